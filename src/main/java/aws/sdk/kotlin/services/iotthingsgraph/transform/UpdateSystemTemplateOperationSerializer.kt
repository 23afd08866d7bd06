/*
 * Builds the HTTP request for an UpdateSystemTemplate call: a POST to path "/" whose body is a
 * JSON object holding the request's non-null fields. serialize creates the request builder and
 * gets the payload bytes from serializeUpdateSystemTemplateOperationBody. It then sets
 * Content-Type only when no value is already present.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.UpdateSystemTemplateRequest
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

public class UpdateSystemTemplateOperationSerializer : HttpSerialize<UpdateSystemTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateSystemTemplateRequest): HttpRequestBuilder {
         val builder = HttpRequestBuilder()
         builder.method = HttpMethod.POST
         builder.url { path = "/" }
         val payload = serializeUpdateSystemTemplateOperationBody(context, input)
         builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already placed on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }

}

private fun serializeUpdateSystemTemplateOperationBody(context: ExecutionContext, input: UpdateSystemTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptor kinds decide how each value is written: compatibleNamespaceVersion as a long,
    // definition as a nested struct and id as a string.
    val COMPATIBLENAMESPACEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("compatibleNamespaceVersion"))
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("definition"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPATIBLENAMESPACEVERSION_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
    }
    // Each field is written only when the request value is non-null, so a request with only id set
    // produces an object with just the "id" key. The definition value is written through
    // serializeDefinitionDocumentDocument.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.compatibleNamespaceVersion?.let { field(COMPATIBLENAMESPACEVERSION_DESCRIPTOR, it) }
        input.definition?.let { field(DEFINITION_DESCRIPTOR, it, ::serializeDefinitionDocumentDocument) }
        input.id?.let { field(ID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
