package aws.sdk.kotlin.services.iotthingsgraph.model

import aws.smithy.kotlin.runtime.time.Instant

public class FlowExecutionMessage private constructor(builder: Builder) {
    /**
     * The type of flow event.
     */
    public val eventType: FlowExecutionEventType? = builder.eventType
    /**
     * The unique identifier of the message.
     */
    public val messageId: String? = builder.messageId
    /**
     * A string containing information about the flow event.
     */
    public val payload: String? = builder.payload
    /**
     * The date and time when the message was last updated.
     */
    public val timestamp: Instant? = builder.timestamp

    public class Builder {
        public var eventType: FlowExecutionEventType? = null
        public var messageId: String? = null
        public var payload: String? = null
        public var timestamp: Instant? = null

        @PublishedApi
        internal fun build(): FlowExecutionMessage = FlowExecutionMessage(this)
    }
}
