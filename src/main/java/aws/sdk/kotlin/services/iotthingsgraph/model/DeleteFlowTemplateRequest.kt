/*
 * Names the flow template to delete by its id. It is built through the companion invoke, and id
 * stays null if the lambda does not set it.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class DeleteFlowTemplateRequest private constructor(builder: Builder) {
    /**
     * The ID of the workflow to be deleted.
     */
    public val id: String? = builder.id

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteFlowTemplateRequest {
            // Each invocation builds from a new Builder, so instances never share settings.
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        public var id: String? = null

        @PublishedApi
        internal fun build(): DeleteFlowTemplateRequest = DeleteFlowTemplateRequest(this)
    }
}
