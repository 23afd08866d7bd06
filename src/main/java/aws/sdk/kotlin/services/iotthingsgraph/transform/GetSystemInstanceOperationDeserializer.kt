/*
 * Turns the HTTP response of the system instance lookup into a GetSystemInstanceResponse or a
 * thrown exception. The deserializer class checks the status first. Any non-success status goes to
 * throwGetSystemInstanceError, which parses the JSON error, maps its code to a typed exception and
 * attaches error metadata. On success the body is read once and, if present, passed to
 * deserializeGetSystemInstanceOperationBody, which fills the builder's description.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.iotthingsgraph.model.GetSystemInstanceResponse
import aws.sdk.kotlin.services.iotthingsgraph.model.IoTThingsGraphException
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

internal class GetSystemInstanceOperationDeserializer : HttpDeserialize<GetSystemInstanceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSystemInstanceResponse {
        // throwGetSystemInstanceError returns Nothing, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwGetSystemInstanceError(context, response)

        val builder = GetSystemInstanceResponse.Builder()
        
        val payloadContents = response.body.readAll()
        // A null body leaves the builder untouched, so build() yields a response with description
        // unset.
        if (payloadContents != null) deserializeGetSystemInstanceOperationBody(builder, payloadContents)

        return builder.build()
    }
}

internal suspend fun throwGetSystemInstanceError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payloadContents = response.body.readAll()
    // The payload already read is wrapped back into a response so the per-error deserializers
    // below can read it again.
    val wrappedResponse = response.withPayload(payloadContents)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payloadContents)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic service exception is thrown with the parse
        // failure as its cause, and its metadata carries no error details.
        IoTThingsGraphException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
            .let { throw it }
    }

    // Known error codes get their typed exception; any other code falls back to a generic
    // exception carrying the parsed message.
    val errorException = when (errorDetails.code) {
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> IoTThingsGraphException(errorDetails.message)
    }.apply {
        // Metadata is attached to every exception from the when, typed or generic, before it is
        // thrown.
        setAseErrorMetadata(wrappedResponse, errorDetails)
    }

    throw errorException
}

internal fun deserializeGetSystemInstanceOperationBody(builder: GetSystemInstanceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only description is described, so every other top-level JSON field falls to skipValue in the
    // loop below.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DESCRIPTION_DESCRIPTOR)
        }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeSystemInstanceDescriptionDocument(deserializer)
                // findNextFieldIndex returns null at the end of the object, which ends the loop.
                null -> break@loop
                else -> skipValue()
                }
        }
    }
}
