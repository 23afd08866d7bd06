package aws.sdk.kotlin.services.iotthingsgraph.model

public class UploadEntityDefinitionsRequest private constructor(builder: Builder) {
    /**
     * Whether to deprecate all entities in the latest version before uploading the new ones.
     */
    public val deprecateExistingEntities: Boolean = builder.deprecateExistingEntities
    /**
     * The DefinitionDocument that defines the updated entities.
     */
    public val document: DefinitionDocument? = builder.document
    /**
     * Whether to synchronize with the latest version of the public namespace.
     */
    public val syncWithPublicNamespace: Boolean = builder.syncWithPublicNamespace

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UploadEntityDefinitionsRequest {
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        public var deprecateExistingEntities: Boolean = false
        public var document: DefinitionDocument? = null
        public var syncWithPublicNamespace: Boolean = false

        @PublishedApi
        internal fun build(): UploadEntityDefinitionsRequest = UploadEntityDefinitionsRequest(this)
    }
}
