package aws.sdk.kotlin.services.iotthingsgraph.model

public class EntityFilter private constructor(builder: Builder) {
    /**
     * The name of the entity search filter field.
     */
    public val name: EntityFilterName? = builder.name
    /**
     * The values to match: any one of them matches.
     */
    public val value: List<String>? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EntityFilter {
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        public var name: EntityFilterName? = null
        public var value: List<String>? = null

        @PublishedApi
        internal fun build(): EntityFilter = EntityFilter(this)
    }
}
