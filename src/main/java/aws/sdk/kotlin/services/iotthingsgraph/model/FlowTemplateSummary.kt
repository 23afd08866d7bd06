package aws.sdk.kotlin.services.iotthingsgraph.model

import aws.smithy.kotlin.runtime.time.Instant

public class FlowTemplateSummary private constructor(builder: Builder) {
    /**
     * The ARN of the workflow.
     */
    public val arn: String? = builder.arn
    /**
     * The date when the workflow was created.
     */
    public val createdAt: Instant? = builder.createdAt
    /**
     * The ID of the workflow.
     */
    public val id: String? = builder.id
    /**
     * The revision number of the workflow.
     */
    public val revisionNumber: Long? = builder.revisionNumber

    public class Builder {
        public var arn: String? = null
        public var createdAt: Instant? = null
        public var id: String? = null
        public var revisionNumber: Long? = null

        @PublishedApi
        internal fun build(): FlowTemplateSummary = FlowTemplateSummary(this)
    }
}
