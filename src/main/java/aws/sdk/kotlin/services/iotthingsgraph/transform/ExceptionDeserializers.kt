/*
 * Turns an error response into the matching typed service exception. Each deserializer class
 * ignores the execution context and builds its exception only from the message that
 * deserializeErrorMessage extracts from the JSON body. Callers such as throwIoTThingsGraphError
 * choose which class to run from the parsed error code and attach the error metadata afterwards.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.InternalFailureException
import aws.sdk.kotlin.services.iotthingsgraph.model.InvalidRequestException
import aws.sdk.kotlin.services.iotthingsgraph.model.LimitExceededException
import aws.sdk.kotlin.services.iotthingsgraph.model.ResourceAlreadyExistsException
import aws.sdk.kotlin.services.iotthingsgraph.model.ResourceInUseException
import aws.sdk.kotlin.services.iotthingsgraph.model.ResourceNotFoundException
import aws.sdk.kotlin.services.iotthingsgraph.model.ThrottlingException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads `message` from an error body; the caller has already wrapped the body so it can be read again.
 */
private fun deserializeErrorMessage(response: HttpResponse): String? {
    // A missing body yields a null message rather than an error, so the exception is still
    // created.
    val payload = response.body.readAll() ?: return null
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    // Stays null when the body has no message key; if message appears twice, the later value wins.
    var message: String? = null
    // Only message is read; every other key is skipped with skipValue, so extra members in an
    // error body do not break parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Returned even when null, so each exception constructor must accept a missing message, as the
    // String? parameter of ThrottlingException does.
    return message
}

/**
 * Every class below follows one pattern: a single exception type built from the body's message,
 * with the code and raw response attached later by the caller's setAseErrorMetadata.
 */
internal class InternalFailureExceptionDeserializer : HttpDeserialize<InternalFailureException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = InternalFailureException(deserializeErrorMessage(response))
}

internal class InvalidRequestExceptionDeserializer : HttpDeserialize<InvalidRequestException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = InvalidRequestException(deserializeErrorMessage(response))
}

internal class LimitExceededExceptionDeserializer : HttpDeserialize<LimitExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = LimitExceededException(deserializeErrorMessage(response))
}

internal class ResourceAlreadyExistsExceptionDeserializer : HttpDeserialize<ResourceAlreadyExistsException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = ResourceAlreadyExistsException(deserializeErrorMessage(response))
}

internal class ResourceInUseExceptionDeserializer : HttpDeserialize<ResourceInUseException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = ResourceInUseException(deserializeErrorMessage(response))
}

internal class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = ResourceNotFoundException(deserializeErrorMessage(response))
}

internal class ThrottlingExceptionDeserializer : HttpDeserialize<ThrottlingException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = ThrottlingException(deserializeErrorMessage(response))
}
