/*
 * Reads a flow template description object into its builder. The definition and summary
 * sub-objects go to their own readers on the same deserializer, and validatedNamespaceVersion is
 * read as a Long. GetFlowTemplate's body reader calls this for its description field.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.FlowTemplateDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFlowTemplateDescriptionDocument(deserializer: Deserializer): FlowTemplateDescription {
    val builder = FlowTemplateDescription.Builder()
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("definition"))
    val SUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("summary"))
    val VALIDATEDNAMESPACEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("validatedNamespaceVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITION_DESCRIPTOR)
        field(SUMMARY_DESCRIPTOR)
        field(VALIDATEDNAMESPACEVERSION_DESCRIPTOR)
    }

    // Unknown keys are skipped and a key seen twice keeps its last value; a missing summary or
    // definition leaves that builder field at its default.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeDefinitionDocumentDocument(deserializer)
                SUMMARY_DESCRIPTOR.index -> builder.summary = deserializeFlowTemplateSummaryDocument(deserializer)
                VALIDATEDNAMESPACEVERSION_DESCRIPTOR.index -> builder.validatedNamespaceVersion = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
