/*
 * Reads a DefinitionDocument from a JSON object, filling a builder key by key and building it once
 * the object ends. Each field descriptor registered on the object descriptor gets an index, and
 * the loop matches each key's index against those indexes.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.DefinitionDocument
import aws.sdk.kotlin.services.iotthingsgraph.model.DefinitionLanguage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDefinitionDocumentDocument(deserializer: Deserializer): DefinitionDocument {
    val builder = DefinitionDocument.Builder()
    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("language"))
    val TEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("text"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LANGUAGE_DESCRIPTOR)
        field(TEXT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // The language string is converted to a DefinitionLanguage with fromValue, while
                // text is stored exactly as read.
                LANGUAGE_DESCRIPTOR.index -> builder.language = DefinitionLanguage.fromValue(deserializeString())
                TEXT_DESCRIPTOR.index -> builder.text = deserializeString()
                // A null index marks the end of the object, and any key with another index is
                // skipped, so extra keys do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
