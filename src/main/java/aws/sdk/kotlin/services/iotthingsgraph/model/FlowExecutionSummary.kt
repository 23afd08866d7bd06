package aws.sdk.kotlin.services.iotthingsgraph.model

import aws.smithy.kotlin.runtime.time.Instant

public class FlowExecutionSummary private constructor(builder: Builder) {
    /**
     * The date and time when the flow execution summary was created.
     */
    public val createdAt: Instant? = builder.createdAt
    /**
     * The ID of the flow execution.
     */
    public val flowExecutionId: String? = builder.flowExecutionId
    /**
     * The ID of the flow.
     */
    public val flowTemplateId: String? = builder.flowTemplateId
    /**
     * The current status of the flow execution.
     */
    public val status: FlowExecutionStatus? = builder.status
    /**
     * The ID of the system instance that contains the flow.
     */
    public val systemInstanceId: String? = builder.systemInstanceId
    /**
     * The date and time when the flow execution summary was last updated.
     */
    public val updatedAt: Instant? = builder.updatedAt

    public class Builder {
        public var createdAt: Instant? = null
        public var flowExecutionId: String? = null
        public var flowTemplateId: String? = null
        public var status: FlowExecutionStatus? = null
        public var systemInstanceId: String? = null
        public var updatedAt: Instant? = null

        @PublishedApi
        internal fun build(): FlowExecutionSummary = FlowExecutionSummary(this)
    }
}
