package aws.sdk.kotlin.services.iotthingsgraph.model

public enum class DefinitionLanguage(public val value: String) {
    GRAPHQL("GRAPHQL");

    public companion object {
        /**
         * Throws for a value that no constant has.
         */
        public fun fromValue(value: String): DefinitionLanguage = values().first { it.value == value }
    }
}
