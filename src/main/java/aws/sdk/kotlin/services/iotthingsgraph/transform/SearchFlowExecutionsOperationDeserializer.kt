/*
 * Reads the HTTP response of a SearchFlowExecutions call into a SearchFlowExecutionsResponse. A
 * non-success status goes to the shared error helper, which returns Nothing and so always throws.
 * A success body is read in full and then walked field by field into the response builder. The
 * result carries nextToken and the list of summaries, and each summary is parsed by
 * deserializeFlowExecutionSummaryDocument.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.SearchFlowExecutionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class SearchFlowExecutionsOperationDeserializer : HttpDeserialize<SearchFlowExecutionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SearchFlowExecutionsResponse {
        // The status is checked before the body is read, so an error response never reaches the
        // builder.
        if (!response.status.isSuccess()) {
            throwSearchFlowExecutionsError(context, response)
        }

        val builder = SearchFlowExecutionsResponse.Builder()
        // If readAll gives null, no parsing happens and the builder is built with both fields
        // unset.
        response.body.readAll()?.let { deserializeSearchFlowExecutionsOperationBody(builder, it) }

        return builder.build()
    }
}

/**
 * The four names are the error codes this operation hands to the shared helper.
 */
private suspend fun throwSearchFlowExecutionsError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwIoTThingsGraphError(context, response, "InternalFailureException", "InvalidRequestException", "ResourceNotFoundException", "ThrottlingException")

private fun deserializeSearchFlowExecutionsOperationBody(builder: SearchFlowExecutionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("summaries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SUMMARIES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object ends, which breaks the loop. Keys not in
        // OBJ_DESCRIPTOR fall to skipValue, so unknown fields are passed over without failing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The list is read through the outer deserializer with its own descriptor, and
                // each element is parsed by the summary document function.
                SUMMARIES_DESCRIPTOR.index -> builder.summaries = deserializer.deserializeList(SUMMARIES_DESCRIPTOR, ::deserializeFlowExecutionSummaryDocument)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
