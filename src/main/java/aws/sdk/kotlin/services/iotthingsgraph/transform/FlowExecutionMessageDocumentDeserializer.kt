/*
 * Reads one FlowExecutionMessage structure field by field into a builder and returns the built
 * object. The field descriptors are registered in OBJ_DESCRIPTOR, and the loop matches each
 * incoming field's index against them. eventType is mapped through
 * FlowExecutionEventType.fromValue, the timestamp through Instant.fromEpochSeconds, and messageId
 * and payload are kept as plain strings.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.FlowExecutionEventType
import aws.sdk.kotlin.services.iotthingsgraph.model.FlowExecutionMessage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeFlowExecutionMessageDocument(deserializer: Deserializer): FlowExecutionMessage {
    val builder = FlowExecutionMessage.Builder()
    val EVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventType"))
    val MESSAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("messageId"))
    val PAYLOAD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("payload"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("timestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTTYPE_DESCRIPTOR)
        field(MESSAGEID_DESCRIPTOR)
        field(PAYLOAD_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // Fields missing from the input leave their builder property unset; if a field
            // repeats, the later assignment overwrites the earlier one.
            when (findNextFieldIndex()) {
                EVENTTYPE_DESCRIPTOR.index -> builder.eventType = FlowExecutionEventType.fromValue(deserializeString())
                MESSAGEID_DESCRIPTOR.index -> builder.messageId = deserializeString()
                PAYLOAD_DESCRIPTOR.index -> builder.payload = deserializeString()
                // timestamps arrive as epoch-seconds strings
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = Instant.fromEpochSeconds(deserializeString())
                // A null index means the structure has no more fields and is the only exit from
                // the loop; any other unmatched index falls to skipValue below, so the reader
                // moves past that value before the next lookup.
                null -> break
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
