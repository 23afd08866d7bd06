/*
 * Builds the HTTP request for the UploadEntityDefinitions operation, a POST to the root path with
 * a JSON body. The serializer class calls the top-level body function, then wraps the returned
 * bytes as the request body and adds a Content-Type header. The body function describes three
 * fields with descriptors, writes only those that are set, and hands the nested document to
 * serializeDefinitionDocumentDocument.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.UploadEntityDefinitionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class UploadEntityDefinitionsOperationSerializer : HttpSerialize<UploadEntityDefinitionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UploadEntityDefinitionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeUploadEntityDefinitionsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds the JSON 1.1 type
            // only when none is present.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeUploadEntityDefinitionsOperationBody(context: ExecutionContext, input: UploadEntityDefinitionsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JsonSerialName values become the JSON keys, so renaming one changes the wire format.
    val DEPRECATEEXISTINGENTITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("deprecateExistingEntities"))
    val DOCUMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("document"))
    val SYNCWITHPUBLICNAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("syncWithPublicNamespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEPRECATEEXISTINGENTITIES_DESCRIPTOR)
        field(DOCUMENT_DESCRIPTOR)
        field(SYNCWITHPUBLICNAMESPACE_DESCRIPTOR)
    }
    // For example, deprecateExistingEntities false, syncWithPublicNamespace true and a null
    // document produce an object whose only key is syncWithPublicNamespace, set to true.
    val objWriter = serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // flags are only written when set
        if (input.deprecateExistingEntities) field(DEPRECATEEXISTINGENTITIES_DESCRIPTOR, input.deprecateExistingEntities)
        // A null document is left out entirely rather than written as a JSON null.
        input.document?.let { field(DOCUMENT_DESCRIPTOR, it, ::serializeDefinitionDocumentDocument) }
        if (input.syncWithPublicNamespace) field(SYNCWITHPUBLICNAMESPACE_DESCRIPTOR, input.syncWithPublicNamespace)
    }
    // The struct is closed before toByteArray so that the returned bytes hold a complete object.
    objWriter.endStruct()
    return serializer.toByteArray()
}
