package aws.sdk.kotlin.services.iotthingsgraph.model

import aws.smithy.kotlin.runtime.time.Instant

public class SystemTemplateSummary private constructor(builder: Builder) {
    /**
     * The ARN of the system.
     */
    public val arn: String? = builder.arn
    /**
     * The date when the system was created.
     */
    public val createdAt: Instant? = builder.createdAt
    /**
     * The ID of the system.
     */
    public val id: String? = builder.id
    /**
     * The revision number of the system.
     */
    public val revisionNumber: Long? = builder.revisionNumber

    public class Builder {
        public var arn: String? = null
        public var createdAt: Instant? = null
        public var id: String? = null
        public var revisionNumber: Long? = null

        @PublishedApi
        internal fun build(): SystemTemplateSummary = SystemTemplateSummary(this)
    }
}
