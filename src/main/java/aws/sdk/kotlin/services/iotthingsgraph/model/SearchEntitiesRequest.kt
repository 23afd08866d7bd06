package aws.sdk.kotlin.services.iotthingsgraph.model

public class SearchEntitiesRequest private constructor(builder: Builder) {
    /**
     * The entity types for which to search.
     */
    public val entityTypes: List<EntityType>? = builder.entityTypes
    /**
     * Filters that narrow the search: different names are joined by AND, the values of one filter by OR.
     */
    public val filters: List<EntityFilter>? = builder.filters
    /**
     * The maximum number of results to return in the response.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * The version of the user's namespace.
     */
    public val namespaceVersion: Long? = builder.namespaceVersion
    /**
     * The string that specifies the next page of results.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SearchEntitiesRequest {
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        public var entityTypes: List<EntityType>? = null
        public var filters: List<EntityFilter>? = null
        public var maxResults: Int? = null
        public var namespaceVersion: Long? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): SearchEntitiesRequest = SearchEntitiesRequest(this)
    }
}
