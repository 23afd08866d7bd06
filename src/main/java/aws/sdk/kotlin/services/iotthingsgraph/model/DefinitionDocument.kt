package aws.sdk.kotlin.services.iotthingsgraph.model

public class DefinitionDocument private constructor(builder: Builder) {
    /**
     * The language used to define the entity.
     */
    public val language: DefinitionLanguage? = builder.language
    /**
     * The GraphQL text that defines the entity.
     */
    public val text: String? = builder.text

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DefinitionDocument {
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        public var language: DefinitionLanguage? = null
        public var text: String? = null

        @PublishedApi
        internal fun build(): DefinitionDocument = DefinitionDocument(this)
    }
}
