/*
 * Reads a FlowExecutionSummary structure into a builder, taking its fields in whatever order they
 * arrive and returning the built summary. Six field descriptors are registered in OBJ_DESCRIPTOR,
 * and the loop dispatches on each field's index. status goes through
 * FlowExecutionStatus.fromValue, createdAt and updatedAt go through Instant.fromEpochSeconds, and
 * the other fields are kept as plain strings.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.FlowExecutionStatus
import aws.sdk.kotlin.services.iotthingsgraph.model.FlowExecutionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeFlowExecutionSummaryDocument(deserializer: Deserializer): FlowExecutionSummary {
    val builder = FlowExecutionSummary.Builder()
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val FLOWEXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("flowExecutionId"))
    val FLOWTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("flowTemplateId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val SYSTEMINSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("systemInstanceId"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(FLOWEXECUTIONID_DESCRIPTOR)
        field(FLOWTEMPLATEID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SYSTEMINSTANCEID_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
    }

    // Properties absent from the input stay unset in the builder, and a repeated field keeps its
    // last value, since each arm only assigns.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // timestamps arrive as epoch-seconds strings
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                FLOWEXECUTIONID_DESCRIPTOR.index -> builder.flowExecutionId = deserializeString()
                FLOWTEMPLATEID_DESCRIPTOR.index -> builder.flowTemplateId = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = FlowExecutionStatus.fromValue(deserializeString())
                SYSTEMINSTANCEID_DESCRIPTOR.index -> builder.systemInstanceId = deserializeString()
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = Instant.fromEpochSeconds(deserializeString())
                // findNextFieldIndex returns null once the structure is exhausted, which breaks
                // the loop; unknown field indexes are consumed with skipValue, so unrecognised
                // input does not stop reading.
                null -> break
                else -> skipValue()
            }
        }
    }
    // Runs after the loop whether or not any field was read.
    return builder.build()
}
