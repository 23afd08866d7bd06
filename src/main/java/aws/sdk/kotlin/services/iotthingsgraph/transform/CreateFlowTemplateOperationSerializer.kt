/*
 * Builds the HTTP request for the CreateFlowTemplate operation: a POST to the root path whose body
 * is the JSON bytes produced by serializeCreateFlowTemplateOperationBody. That function describes
 * the two request fields, writes each one that is non-null, and hands the definition to
 * serializeDefinitionDocumentDocument.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.CreateFlowTemplateRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreateFlowTemplateOperationSerializer : HttpSerialize<CreateFlowTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateFlowTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeCreateFlowTemplateOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type header that is already present untouched, so only
        // requests without one get the JSON 1.1 type.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeCreateFlowTemplateOperationBody(context: ExecutionContext, input: CreateFlowTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a field with its JSON key and kind; both are registered in
    // OBJ_DESCRIPTOR before serializeStruct writes fields against them.
    val COMPATIBLENAMESPACEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("compatibleNamespaceVersion"))
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("definition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPATIBLENAMESPACEVERSION_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null inputs are omitted from the object rather than written as JSON null.
        input.compatibleNamespaceVersion?.let { field(COMPATIBLENAMESPACEVERSION_DESCRIPTOR, it) }
        input.definition?.let { field(DEFINITION_DESCRIPTOR, it, ::serializeDefinitionDocumentDocument) }
    }
    return serializer.toByteArray()
}
