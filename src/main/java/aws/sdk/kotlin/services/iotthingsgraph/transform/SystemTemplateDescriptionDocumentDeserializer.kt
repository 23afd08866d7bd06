/*
 * Builds a SystemTemplateDescription from one JSON object. It follows the same descriptor-and-loop
 * pattern as the other deserializers, but two of its fields are nested objects. Those are handed
 * to their own document deserializers, which read from the same Deserializer at its current
 * position and return a finished model.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.SystemTemplateDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSystemTemplateDescriptionDocument(deserializer: Deserializer): SystemTemplateDescription {
    val builder = SystemTemplateDescription.Builder()
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("definition"))
    val SUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("summary"))
    val VALIDATEDNAMESPACEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("validatedNamespaceVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITION_DESCRIPTOR)
        field(SUMMARY_DESCRIPTOR)
        field(VALIDATEDNAMESPACEVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested definition object is read fully by the delegated function before the
                // loop asks for the next key, so the stream stays positioned correctly.
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeDefinitionDocumentDocument(deserializer)
                SUMMARY_DESCRIPTOR.index -> builder.summary = deserializeSystemTemplateSummaryDocument(deserializer)
                // This value is read as a JSON number into a Long, unlike the string fields
                // elsewhere.
                VALIDATEDNAMESPACEVERSION_DESCRIPTOR.index -> builder.validatedNamespaceVersion = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
