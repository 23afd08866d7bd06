/*
 * Reads one JSON object into a SystemInstanceDescription, for a caller whose deserializer stands
 * at the start of that object. Keys are matched by descriptor index. definition and summary are
 * nested objects that their own document readers take from the same deserializer, continuing the
 * one token stream, so when they return this loop resumes with the next key of this object.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.SystemInstanceDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSystemInstanceDescriptionDocument(deserializer: Deserializer): SystemInstanceDescription {
    val builder = SystemInstanceDescription.Builder()
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("definition"))
    val FLOWACTIONSROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("flowActionsRoleArn"))
    val S3BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3BucketName"))
    val SUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("summary"))
    val VALIDATEDNAMESPACEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("validatedNamespaceVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITION_DESCRIPTOR)
        field(FLOWACTIONSROLEARN_DESCRIPTOR)
        field(S3BUCKETNAME_DESCRIPTOR)
        field(SUMMARY_DESCRIPTOR)
        field(VALIDATEDNAMESPACEVERSION_DESCRIPTOR)
    }

    // Keys absent from the JSON leave their builder property unset, and unknown keys are skipped.
    // The loop ends when the object closes, leaving the reader just after it for the caller.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested reader must consume the whole definition value, or the next
                // findNextFieldIndex call would read from inside it.
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeDefinitionDocumentDocument(deserializer)
                FLOWACTIONSROLEARN_DESCRIPTOR.index -> builder.flowActionsRoleArn = deserializeString()
                S3BUCKETNAME_DESCRIPTOR.index -> builder.s3BucketName = deserializeString()
                SUMMARY_DESCRIPTOR.index -> builder.summary = deserializeSystemInstanceSummaryDocument(deserializer)
                VALIDATEDNAMESPACEVERSION_DESCRIPTOR.index -> builder.validatedNamespaceVersion = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
