/*
 * Shared request and error plumbing for the JSON operations. Operation serializers produce their
 * body bytes and pass them to awsJsonRequest. Operation deserializers, on an error status, call
 * throwIoTThingsGraphError with the codes their operation maps, and exceptionDeserializers links
 * each code to its typed reader.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.iotthingsgraph.model.IoTThingsGraphException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * A POST to the root path carrying [payload] as its JSON body.
 */
internal fun awsJsonRequest(payload: ByteArray): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
    builder.method = HttpMethod.POST
    builder.url {
        path = "/"
    }
    builder.body = ByteArrayContent(payload)
    builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    return builder
}

/**
 * Every code a caller passes in codes must have an entry here, because the lookup below uses
 * getValue, which throws NoSuchElementException for a missing key.
 */
private val exceptionDeserializers: Map<String, HttpDeserialize<out IoTThingsGraphException>> = mapOf(
    "InternalFailureException" to InternalFailureExceptionDeserializer(),
    "InvalidRequestException" to InvalidRequestExceptionDeserializer(),
    "ResourceNotFoundException" to ResourceNotFoundExceptionDeserializer(),
    "ThrottlingException" to ThrottlingExceptionDeserializer(),
)

/**
 * Always throws: the typed exception of the error code when it is among [codes], else a generic
 * IoTThingsGraphException; both carry the parsed code, message and raw response.
 */
internal suspend fun throwIoTThingsGraphError(context: ExecutionContext, response: HttpResponse, vararg codes: String): Nothing {
    // The body is read fully once and wrapped, so the error parser and a typed deserializer can
    // each read the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw IoTThingsGraphException("Failed to parse response as 'awsJson1_1' error", ex).apply { setAseErrorMetadata(wrappedResponse, null) }
    }
    // A code is used only if it is non-null and listed in codes. For example, GetEntities passing
    // "ThrottlingException" yields ThrottlingException. A "LimitExceededException" code there, or
    // no code at all, yields the generic exception with the parsed message.
    val ex = errorDetails.code?.takeIf { it in codes }?.let { exceptionDeserializers.getValue(it).deserialize(context, wrappedResponse) }
        ?: IoTThingsGraphException(errorDetails.message)
    throw ex.apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
}
