/*
 * Builds the GetFlowTemplate request body as a JSON object of id and revisionNumber, and
 * awsJsonRequest wraps it in a POST to the root path.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.GetFlowTemplateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class GetFlowTemplateOperationSerializer : HttpSerialize<GetFlowTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetFlowTemplateRequest): HttpRequestBuilder =
        awsJsonRequest(serializeGetFlowTemplateOperationBody(context, input))
}

private fun serializeGetFlowTemplateOperationBody(context: ExecutionContext, input: GetFlowTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val REVISIONNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("revisionNumber"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(REVISIONNUMBER_DESCRIPTOR)
    }
    // Each field is written only when non-null: id "t1" with revisionNumber null gives
    // {"id":"t1"}, and both null give {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.id?.let { field(ID_DESCRIPTOR, it) }
        input.revisionNumber?.let { field(REVISIONNUMBER_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
