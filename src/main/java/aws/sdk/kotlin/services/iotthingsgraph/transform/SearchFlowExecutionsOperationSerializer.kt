/*
 * Writes a SearchFlowExecutionsRequest as one JSON object and hands the bytes to awsJsonRequest,
 * whose HttpRequestBuilder is the serializer's result. Each descriptor pairs a property with its
 * JSON key. serializeStruct opens the object, its block writes the properties that are set, and
 * the object is closed before toByteArray reads the buffer.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.SearchFlowExecutionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class SearchFlowExecutionsOperationSerializer : HttpSerialize<SearchFlowExecutionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SearchFlowExecutionsRequest): HttpRequestBuilder =
        awsJsonRequest(serializeSearchFlowExecutionsOperationBody(context, input))
}

private fun serializeSearchFlowExecutionsOperationBody(context: ExecutionContext, input: SearchFlowExecutionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endTime"))
    val FLOWEXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("flowExecutionId"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val SYSTEMINSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("systemInstanceId"))
    // The order of field() calls fixes each descriptor's index. Keys are written under the
    // descriptor's JSON name, in the order of the statements in the block below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDTIME_DESCRIPTOR)
        field(FLOWEXECUTIONID_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(SYSTEMINSTANCEID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // timestamps go out as epoch seconds
        input.endTime?.let { field(ENDTIME_DESCRIPTOR, it.epochSeconds) }
        // Properties left null are omitted rather than written as JSON null, so a request with
        // nothing set gives an empty object.
        input.flowExecutionId?.let { field(FLOWEXECUTIONID_DESCRIPTOR, it) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // For example, a startTime built from epoch seconds 1600001500 is written under the key
        // startTime with that number.
        input.startTime?.let { field(STARTTIME_DESCRIPTOR, it.epochSeconds) }
        input.systemInstanceId?.let { field(SYSTEMINSTANCEID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
