/*
 * Holds the input of a flow template create call as read-only values copied once from a Builder.
 * Callers make one through the companion invoke, whose lambda sets builder fields. Any field the
 * lambda leaves unset stays null.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class CreateFlowTemplateRequest private constructor(builder: Builder) {
    /**
     * The namespace version in which the workflow is to be created.
     */
    public val compatibleNamespaceVersion: Long? = builder.compatibleNamespaceVersion
    /**
     * The workflow DefinitionDocument.
     */
    public val definition: DefinitionDocument? = builder.definition

    public companion object {
        /**
         * A new Builder is made for each call, so the lambda's settings never leak into another
         * request.
         */
        public operator fun invoke(block: Builder.() -> Unit): CreateFlowTemplateRequest {
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        public var compatibleNamespaceVersion: Long? = null
        public var definition: DefinitionDocument? = null

        /**
         * build is internal, so code outside the module gets instances only through invoke.
         */
        @PublishedApi
        internal fun build(): CreateFlowTemplateRequest = CreateFlowTemplateRequest(this)
    }
}
