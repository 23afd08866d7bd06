/*
 * Turns an UploadEntityDefinitions HTTP answer into an UploadEntityDefinitionsResponse. A
 * non-success status goes to the shared IoTThingsGraph error path, which never returns. A
 * successful answer's JSON body is scanned for uploadId, the only key it keeps.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.UploadEntityDefinitionsResponse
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

internal class UploadEntityDefinitionsOperationDeserializer : HttpDeserialize<UploadEntityDefinitionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UploadEntityDefinitionsResponse {
        if (!response.status.isSuccess()) throwUploadEntityDefinitionsError(context, response)
        val builder = UploadEntityDefinitionsResponse.Builder()
        // With no body, the builder stays empty and the response's uploadId is unset. The caller
        // gets no error for that.
        response.body.readAll()?.let { deserializeUploadEntityDefinitionsOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * The listed names are the error codes this operation passes to throwIoTThingsGraphError. Its
 * Nothing type means it does not return normally.
 */
private suspend fun throwUploadEntityDefinitionsError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwIoTThingsGraphError(context, response, "InternalFailureException", "InvalidRequestException", "ThrottlingException")

private fun deserializeUploadEntityDefinitionsOperationBody(builder: UploadEntityDefinitionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val UPLOADID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("uploadId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UPLOADID_DESCRIPTOR)
    }

    // Every key other than uploadId is skipped along with its whole value, so the loop reaches the
    // object's end, where null stops it.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                UPLOADID_DESCRIPTOR.index -> builder.uploadId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
