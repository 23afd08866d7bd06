/*
 * Turns the HTTP response of a DeleteFlowTemplate call into either an empty response object or a
 * thrown exception. On a success status the body is never read. Otherwise the error path reads the
 * body, extracts the error code and message, and maps the code to a typed exception.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.iotthingsgraph.model.DeleteFlowTemplateResponse
import aws.sdk.kotlin.services.iotthingsgraph.model.IoTThingsGraphException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteFlowTemplateOperationDeserializer : HttpDeserialize<DeleteFlowTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteFlowTemplateResponse {
        if (!response.status.isSuccess()) throwDeleteFlowTemplateError(context, response)

        val builder = DeleteFlowTemplateResponse.Builder()
        return builder.build()
    }
}

private suspend fun throwDeleteFlowTemplateError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once and rewrapped with withPayload, so both the typed exception
    // deserializers and the error metadata work from the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error body cannot be parsed, a generic exception is thrown with the parse failure as
    // its cause and metadata taken from the response but with no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = IoTThingsGraphException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    // Four known codes map to their own exception types, and any other code becomes a generic
    // IoTThingsGraphException carrying the parsed message.
    val e = when (errorDetails.code) {
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> IoTThingsGraphException(errorDetails.message)
    }
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}
