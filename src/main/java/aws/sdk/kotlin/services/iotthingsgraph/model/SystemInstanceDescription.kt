package aws.sdk.kotlin.services.iotthingsgraph.model

public class SystemInstanceDescription private constructor(builder: Builder) {
    /**
     * The definition document of the system instance.
     */
    public val definition: DefinitionDocument? = builder.definition
    /**
     * The ARN of the IAM role that the system instance uses to access the cloud resources of its flows.
     */
    public val flowActionsRoleArn: String? = builder.flowActionsRoleArn
    /**
     * The Amazon Simple Storage Service bucket where information about a system instance is stored.
     */
    public val s3BucketName: String? = builder.s3BucketName
    /**
     * An object that contains summary information about a system instance.
     */
    public val summary: SystemInstanceSummary? = builder.summary
    /**
     * The version of the user's namespace against which the system instance was validated.
     */
    public val validatedNamespaceVersion: Long? = builder.validatedNamespaceVersion

    public class Builder {
        public var definition: DefinitionDocument? = null
        public var flowActionsRoleArn: String? = null
        public var s3BucketName: String? = null
        public var summary: SystemInstanceSummary? = null
        public var validatedNamespaceVersion: Long? = null

        @PublishedApi
        internal fun build(): SystemInstanceDescription = SystemInstanceDescription(this)
    }
}
