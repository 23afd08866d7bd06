package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.CreateFlowTemplateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateFlowTemplateOperationBody(context: ExecutionContext, input: CreateFlowTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPATIBLENAMESPACEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("compatibleNamespaceVersion"))
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("definition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPATIBLENAMESPACEVERSION_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out entirely rather than written as JSON null. A request with only
        // definition set yields {"definition":{...}}.
        input.compatibleNamespaceVersion?.let { field(COMPATIBLENAMESPACEVERSION_DESCRIPTOR, it) }
        input.definition?.let { field(DEFINITION_DESCRIPTOR, it, ::serializeDefinitionDocumentDocument) }
    }
    // If every member is null, this is an empty JSON object.
    return serializer.toByteArray()
}
