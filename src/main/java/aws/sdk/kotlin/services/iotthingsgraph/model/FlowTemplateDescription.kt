package aws.sdk.kotlin.services.iotthingsgraph.model

public class FlowTemplateDescription private constructor(builder: Builder) {
    /**
     * A workflow's definition document.
     */
    public val definition: DefinitionDocument? = builder.definition
    /**
     * An object that contains summary information about a workflow.
     */
    public val summary: FlowTemplateSummary? = builder.summary
    /**
     * The version of the user's namespace against which the workflow was validated.
     */
    public val validatedNamespaceVersion: Long? = builder.validatedNamespaceVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FlowTemplateDescription {
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        public var definition: DefinitionDocument? = null
        public var summary: FlowTemplateSummary? = null
        public var validatedNamespaceVersion: Long? = null

        @PublishedApi
        internal fun build(): FlowTemplateDescription = FlowTemplateDescription(this)
    }
}
