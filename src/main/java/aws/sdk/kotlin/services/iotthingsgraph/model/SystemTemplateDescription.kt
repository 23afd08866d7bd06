package aws.sdk.kotlin.services.iotthingsgraph.model

public class SystemTemplateDescription private constructor(builder: Builder) {
    /**
     * The definition document of a system.
     */
    public val definition: DefinitionDocument? = builder.definition
    /**
     * An object that contains summary information about a system.
     */
    public val summary: SystemTemplateSummary? = builder.summary
    /**
     * The namespace version against which the system was validated.
     */
    public val validatedNamespaceVersion: Long? = builder.validatedNamespaceVersion

    public class Builder {
        public var definition: DefinitionDocument? = null
        public var summary: SystemTemplateSummary? = null
        public var validatedNamespaceVersion: Long? = null

        @PublishedApi
        internal fun build(): SystemTemplateDescription = SystemTemplateDescription(this)
    }
}
