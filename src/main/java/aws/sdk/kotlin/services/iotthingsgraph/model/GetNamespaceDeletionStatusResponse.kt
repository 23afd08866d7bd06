package aws.sdk.kotlin.services.iotthingsgraph.model

public class GetNamespaceDeletionStatusResponse private constructor(builder: Builder) {
    /**
     * An error code returned by the namespace deletion task.
     */
    public val errorCode: NamespaceDeletionStatusErrorCodes? = builder.errorCode
    /**
     * An error message returned by the namespace deletion task.
     */
    public val errorMessage: String? = builder.errorMessage
    /**
     * The ARN of the namespace that is being deleted.
     */
    public val namespaceArn: String? = builder.namespaceArn
    /**
     * The name of the namespace that is being deleted.
     */
    public val namespaceName: String? = builder.namespaceName
    /**
     * The status of the deletion request.
     */
    public val status: NamespaceDeletionStatus? = builder.status

    public class Builder {
        public var errorCode: NamespaceDeletionStatusErrorCodes? = null
        public var errorMessage: String? = null
        public var namespaceArn: String? = null
        public var namespaceName: String? = null
        public var status: NamespaceDeletionStatus? = null

        @PublishedApi
        internal fun build(): GetNamespaceDeletionStatusResponse = GetNamespaceDeletionStatusResponse(this)
    }
}
