/*
 * Turns a GetNamespaceDeletionStatus HTTP response into its response object. On an error status
 * only three codes map to typed exceptions, so any other code falls back to the generic
 * IoTThingsGraphException. On success the body's five string fields are read. errorCode and status
 * are converted to their own types with fromValue, and the rest are copied as plain strings.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.GetNamespaceDeletionStatusResponse
import aws.sdk.kotlin.services.iotthingsgraph.model.NamespaceDeletionStatus
import aws.sdk.kotlin.services.iotthingsgraph.model.NamespaceDeletionStatusErrorCodes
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

internal class GetNamespaceDeletionStatusOperationDeserializer : HttpDeserialize<GetNamespaceDeletionStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetNamespaceDeletionStatusResponse {
        // Checked first because the error path reads the body and throws, leaving nothing for the
        // success parser.
        if (!response.status.isSuccess()) throwGetNamespaceDeletionStatusError(context, response)
        val builder = GetNamespaceDeletionStatusResponse.Builder()
        response.body.readAll()?.let { deserializeGetNamespaceDeletionStatusOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Unlike GetEntities and GetFlowTemplate, ResourceNotFoundException is not passed here, so a
 * response with that code becomes a generic IoTThingsGraphException carrying its message.
 */
private suspend fun throwGetNamespaceDeletionStatusError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwIoTThingsGraphError(context, response, "InternalFailureException", "InvalidRequestException", "ThrottlingException")

private fun deserializeGetNamespaceDeletionStatusOperationBody(builder: GetNamespaceDeletionStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // errorCode and errorMessage are ordinary body fields of a successful response; reading them
    // never triggers the exception path.
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val NAMESPACEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceArn"))
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(NAMESPACEARN_DESCRIPTOR)
        field(NAMESPACENAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // Keys may arrive in any order; unknown ones are skipped, and a repeated key keeps its last
    // value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The raw string goes to NamespaceDeletionStatusErrorCodes.fromValue, so how an
                // unfamiliar string is represented depends on that type.
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = NamespaceDeletionStatusErrorCodes.fromValue(deserializeString())
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                NAMESPACEARN_DESCRIPTOR.index -> builder.namespaceArn = deserializeString()
                NAMESPACENAME_DESCRIPTOR.index -> builder.namespaceName = deserializeString()
                // status goes through the same fromValue conversion, here into
                // NamespaceDeletionStatus.
                STATUS_DESCRIPTOR.index -> builder.status = NamespaceDeletionStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
