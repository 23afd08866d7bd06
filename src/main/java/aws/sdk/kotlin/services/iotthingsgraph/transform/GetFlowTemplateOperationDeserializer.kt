/*
 * Turns a GetFlowTemplate HTTP response into a GetFlowTemplateResponse. Error statuses go to
 * throwIoTThingsGraphError with four mappable codes. A success body is read whole, and its
 * description object is handed to deserializeFlowTemplateDescriptionDocument, which in turn reads
 * the nested summary and definition.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.GetFlowTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetFlowTemplateOperationDeserializer : HttpDeserialize<GetFlowTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetFlowTemplateResponse {
        // This check must come before any body parsing, because the error thrower consumes the
        // body and never returns.
        if (!response.status.isSuccess()) throwGetFlowTemplateError(context, response)
        val builder = GetFlowTemplateResponse.Builder()
        // A null body leaves the builder empty, so description is not set on the returned
        // response.
        response.body.readAll()?.let { deserializeGetFlowTemplateOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwGetFlowTemplateError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwIoTThingsGraphError(context, response, "InternalFailureException", "InvalidRequestException", "ResourceNotFoundException", "ThrottlingException")

private fun deserializeGetFlowTemplateOperationBody(builder: GetFlowTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
    }

    // Any top-level key other than description is skipped; if description is missing, the response
    // still builds without it.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeFlowTemplateDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
