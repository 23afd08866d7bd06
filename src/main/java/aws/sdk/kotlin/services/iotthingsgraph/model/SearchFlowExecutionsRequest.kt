package aws.sdk.kotlin.services.iotthingsgraph.model

import aws.smithy.kotlin.runtime.time.Instant

public class SearchFlowExecutionsRequest private constructor(builder: Builder) {
    /**
     * The date and time of the latest flow execution to return.
     */
    public val endTime: Instant? = builder.endTime
    /**
     * The ID of a flow execution.
     */
    public val flowExecutionId: String? = builder.flowExecutionId
    /**
     * The maximum number of results to return in the response.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * The string that specifies the next page of results.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * The date and time of the earliest flow execution to return.
     */
    public val startTime: Instant? = builder.startTime
    /**
     * The ID of the system instance that contains the flow.
     */
    public val systemInstanceId: String? = builder.systemInstanceId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SearchFlowExecutionsRequest {
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        public var endTime: Instant? = null
        public var flowExecutionId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var startTime: Instant? = null
        public var systemInstanceId: String? = null

        @PublishedApi
        internal fun build(): SearchFlowExecutionsRequest = SearchFlowExecutionsRequest(this)
    }
}
