package aws.sdk.kotlin.services.iotthingsgraph.model

public class SearchEntitiesResponse private constructor(builder: Builder) {
    /**
     * An array of descriptions for each entity returned in the search result.
     */
    public val descriptions: List<EntityDescription>? = builder.descriptions
    /**
     * The string that specifies the next page of results.
     */
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var descriptions: List<EntityDescription>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): SearchEntitiesResponse = SearchEntitiesResponse(this)
    }
}
