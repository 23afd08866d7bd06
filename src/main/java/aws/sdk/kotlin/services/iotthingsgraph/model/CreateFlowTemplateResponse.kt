/*
 * Carries the create reply's summary. There is no companion invoke and build is internal, so only
 * code in this module can make one.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class CreateFlowTemplateResponse private constructor(builder: Builder) {
    /**
     * The summary object that describes the created workflow.
     */
    public val summary: FlowTemplateSummary? = builder.summary

    public class Builder {
        public var summary: FlowTemplateSummary? = null

        @PublishedApi
        internal fun build(): CreateFlowTemplateResponse = CreateFlowTemplateResponse(this)
    }
}
