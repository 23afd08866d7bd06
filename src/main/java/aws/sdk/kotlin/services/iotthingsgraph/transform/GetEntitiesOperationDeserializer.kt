/*
 * Converts a GetEntities HTTP response into a GetEntitiesResponse. A non-success status goes to
 * the shared error thrower with the four codes this operation maps to typed exceptions. Otherwise
 * the whole body is read, and its descriptions list is parsed element by element with
 * deserializeEntityDescriptionDocument.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.GetEntitiesResponse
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

internal class GetEntitiesOperationDeserializer : HttpDeserialize<GetEntitiesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetEntitiesResponse {
        // throwGetEntitiesError returns Nothing, so no line below runs for an error status.
        if (!response.status.isSuccess()) throwGetEntitiesError(context, response)
        val builder = GetEntitiesResponse.Builder()
        // A null body skips parsing and yields a response whose fields keep the builder defaults.
        response.body.readAll()?.let { deserializeGetEntitiesOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwGetEntitiesError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwIoTThingsGraphError(context, response, "InternalFailureException", "InvalidRequestException", "ResourceNotFoundException", "ThrottlingException")

private fun deserializeGetEntitiesOperationBody(builder: GetEntitiesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("descriptions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each array element is handed in turn to deserializeEntityDescriptionDocument, so
                // the list keeps the order of the JSON array; an empty array gives an empty list.
                DESCRIPTIONS_DESCRIPTOR.index -> builder.descriptions = deserializer.deserializeList(DESCRIPTIONS_DESCRIPTOR, ::deserializeEntityDescriptionDocument)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
