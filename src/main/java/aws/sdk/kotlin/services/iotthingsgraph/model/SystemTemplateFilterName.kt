package aws.sdk.kotlin.services.iotthingsgraph.model

public enum class SystemTemplateFilterName(public val value: String) {
    FLOW_TEMPLATE_ID("FLOW_TEMPLATE_ID");

    public companion object {
        /**
         * Throws for a value that no constant has.
         */
        public fun fromValue(value: String): SystemTemplateFilterName = values().first { it.value == value }
    }
}
