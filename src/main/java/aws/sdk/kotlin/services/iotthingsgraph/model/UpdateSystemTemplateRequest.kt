package aws.sdk.kotlin.services.iotthingsgraph.model

public class UpdateSystemTemplateRequest private constructor(builder: Builder) {
    /**
     * The version of the user's namespace. Defaults to the latest version.
     */
    public val compatibleNamespaceVersion: Long? = builder.compatibleNamespaceVersion
    /**
     * The DefinitionDocument that contains the updated system definition.
     */
    public val definition: DefinitionDocument? = builder.definition
    /**
     * The ID of the system to be updated.
     */
    public val id: String? = builder.id

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateSystemTemplateRequest {
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        public var compatibleNamespaceVersion: Long? = null
        public var definition: DefinitionDocument? = null
        public var id: String? = null

        @PublishedApi
        internal fun build(): UpdateSystemTemplateRequest = UpdateSystemTemplateRequest(this)
    }
}
