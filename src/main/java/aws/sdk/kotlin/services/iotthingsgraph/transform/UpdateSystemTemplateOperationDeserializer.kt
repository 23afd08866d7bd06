/*
 * Turns the HTTP response of an UpdateSystemTemplate call into either an
 * UpdateSystemTemplateResponse or a thrown exception. deserialize checks the status first. On a
 * non-success status it hands off to throwUpdateSystemTemplateError, which returns Nothing, so
 * control never reaches the builder. On success the body bytes go to
 * deserializeUpdateSystemTemplateOperationBody, which fills the builder's summary before build()
 * is called.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.iotthingsgraph.model.IoTThingsGraphException
import aws.sdk.kotlin.services.iotthingsgraph.model.UpdateSystemTemplateResponse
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

public class UpdateSystemTemplateOperationDeserializer : HttpDeserialize<UpdateSystemTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateSystemTemplateResponse {
        if (!response.status.isSuccess()) {
            throwUpdateSystemTemplateError(context, response)
        }

        val builder = UpdateSystemTemplateResponse.Builder()

        // If readAll yields null, no body fields are applied and the response is built from an
        // untouched builder.
        response.body.readAll()?.let { deserializeUpdateSystemTemplateOperationBody(builder, it) }

        return builder.build()
    }

}

internal suspend fun throwUpdateSystemTemplateError(context: ExecutionContext, response: HttpResponse): Nothing {
    val errorBytes = response.body.readAll()
    // The body has already been read into errorBytes, so the per-code deserializers get a response
    // that carries those same bytes as its payload.
    val wrappedResponse = response.withPayload(errorBytes)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, errorBytes)
    } catch (ex: Exception) {
        // If the error document itself cannot be parsed, a generic service exception is thrown
        // with the parse failure as its cause and null error details.
        throw IoTThingsGraphException("Failed to parse response as 'awsJson1_1' error", ex).apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // The error code is matched exactly against four names. Any other code, including an
    // unrecognised one, becomes a generic exception carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> IoTThingsGraphException(errorDetails.message)
    }
    // Error metadata is attached to whichever exception was chosen before it is thrown.
    throw exception.apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
}

internal fun deserializeUpdateSystemTemplateOperationBody(builder: UpdateSystemTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptor maps the JSON key "summary" to a struct-typed field. Its index is what
    // findNextFieldIndex returns when that key appears.
    val SUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("summary"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUMMARY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Unknown
        // keys are skipped, so extra fields in the payload do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SUMMARY_DESCRIPTOR.index -> builder.summary = deserializeSystemTemplateSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
