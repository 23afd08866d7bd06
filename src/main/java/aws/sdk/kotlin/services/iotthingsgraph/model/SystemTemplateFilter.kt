package aws.sdk.kotlin.services.iotthingsgraph.model

public class SystemTemplateFilter private constructor(builder: Builder) {
    /**
     * The name of the system search filter field.
     */
    public val name: SystemTemplateFilterName? = builder.name
    /**
     * The values to match: any one of them matches.
     */
    public val value: List<String>? = builder.value

    public class Builder {
        public var name: SystemTemplateFilterName? = null
        public var value: List<String>? = null

        @PublishedApi
        internal fun build(): SystemTemplateFilter = SystemTemplateFilter(this)
    }
}
