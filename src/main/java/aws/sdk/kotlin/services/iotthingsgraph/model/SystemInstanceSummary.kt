package aws.sdk.kotlin.services.iotthingsgraph.model

import aws.smithy.kotlin.runtime.time.Instant

public class SystemInstanceSummary private constructor(builder: Builder) {
    /**
     * The ARN of the system instance.
     */
    public val arn: String? = builder.arn
    /**
     * The date when the system instance was created.
     */
    public val createdAt: Instant? = builder.createdAt
    /**
     * The ID of the Greengrass group where the system instance is deployed.
     */
    public val greengrassGroupId: String? = builder.greengrassGroupId
    /**
     * The name of the Greengrass group where the system instance is deployed.
     */
    public val greengrassGroupName: String? = builder.greengrassGroupName
    /**
     * The version of the Greengrass group where the system instance is deployed.
     */
    public val greengrassGroupVersionId: String? = builder.greengrassGroupVersionId
    /**
     * The ID of the system instance.
     */
    public val id: String? = builder.id
    /**
     * The status of the system instance.
     */
    public val status: SystemInstanceDeploymentStatus? = builder.status
    /**
     * The target of the system instance.
     */
    public val target: DeploymentTarget? = builder.target
    /**
     * The date and time when the system instance was last updated.
     */
    public val updatedAt: Instant? = builder.updatedAt

    public class Builder {
        public var arn: String? = null
        public var createdAt: Instant? = null
        public var greengrassGroupId: String? = null
        public var greengrassGroupName: String? = null
        public var greengrassGroupVersionId: String? = null
        public var id: String? = null
        public var status: SystemInstanceDeploymentStatus? = null
        public var target: DeploymentTarget? = null
        public var updatedAt: Instant? = null

        @PublishedApi
        internal fun build(): SystemInstanceSummary = SystemInstanceSummary(this)
    }
}
