package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.iotthingsgraph.model.CreateFlowTemplateResponse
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

internal class CreateFlowTemplateOperationDeserializer : HttpDeserialize<CreateFlowTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateFlowTemplateResponse {
        if (!response.status.isSuccess()) throwCreateFlowTemplateError(context, response)
        val builder = CreateFlowTemplateResponse.Builder()
        response.body.readAll()?.let { deserializeCreateFlowTemplateOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Always throws: either a typed service error matched by error code, or a generic
 * IoTThingsGraphException.
 */
internal suspend fun throwCreateFlowTemplateError(context: ExecutionContext, response: HttpResponse): Nothing {
    // First, pull all the response bytes into memory (so we can inspect them and still have access to parse the body later)
    val body = response.body.readAll()
    // Wrap the response and body into a type we can access to reparse as a specific error
    val errorResponse = response.withPayload(body)

    // Check for an explicit error payload first and if found, don't bother trying to infer the error
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // didn't find a parsable error payload, wrap up the parsing error and include the response body to assist with debugging
        val ex2 = IoTThingsGraphException("Failed to parse response as 'awsJson1_1' error", ex)
        // No error code was parsed, so only the raw response is attached as metadata.
        ex2.setAseErrorMetadata(errorResponse, null)
        throw ex2
    }

    // Codes are compared exactly. Any code not listed here, or a missing one, ends in the generic
    // exception below.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, errorResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, errorResponse)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, errorResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, errorResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, errorResponse)
        // unknown or missing error code: fall back to a generic service exception with the error message
        else -> IoTThingsGraphException(errorDetails.message)
    }
    // Attached for both matched and generic errors, so callers always see the parsed code, message
    // and raw response.
    ex.setAseErrorMetadata(errorResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateFlowTemplateOperationBody(builder: CreateFlowTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The field index comes from its position in the object descriptor, which is what
    // findNextFieldIndex returns below.
    val SUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("summary"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUMMARY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null. Unknown fields are skipped so extra
        // response members do not break parsing. If summary is absent, the builder is left
        // unchanged.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SUMMARY_DESCRIPTOR.index -> builder.summary = deserializeFlowTemplateSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
