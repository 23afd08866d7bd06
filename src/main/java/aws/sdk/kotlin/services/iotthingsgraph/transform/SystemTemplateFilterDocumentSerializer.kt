/*
 * Writes a SystemTemplateFilter as a JSON object with an optional "name" string and an optional
 * "value" array of strings. Each property that is null is left out rather than written as null.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.SystemTemplateFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSystemTemplateFilterDocument(serializer: Serializer, input: SystemTemplateFilter) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The name is written through its value property, so the JSON holds the underlying string.
        input.name?.let { field(NAME_DESCRIPTOR, it.value) }
        // The list field is emitted only when the list exists; an empty list still produces an
        // empty array, e.g. "value": [].
        if (input.value != null) {
            listField(VALUE_DESCRIPTOR) {
                for (v0 in input.value) {
                    serializeString(v0)
                }
            }
        }
    }
}
