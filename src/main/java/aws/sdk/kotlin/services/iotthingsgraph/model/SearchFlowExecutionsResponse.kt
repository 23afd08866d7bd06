package aws.sdk.kotlin.services.iotthingsgraph.model

public class SearchFlowExecutionsResponse private constructor(builder: Builder) {
    /**
     * The string that specifies the next page of results.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * An array of objects that contain summary information about each workflow execution in the result set.
     */
    public val summaries: List<FlowExecutionSummary>? = builder.summaries

    public class Builder {
        public var nextToken: String? = null
        public var summaries: List<FlowExecutionSummary>? = null

        @PublishedApi
        internal fun build(): SearchFlowExecutionsResponse = SearchFlowExecutionsResponse(this)
    }
}
