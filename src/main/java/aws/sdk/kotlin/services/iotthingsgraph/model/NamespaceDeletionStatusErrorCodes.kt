package aws.sdk.kotlin.services.iotthingsgraph.model

public enum class NamespaceDeletionStatusErrorCodes(public val value: String) {
    VALIDATION_FAILED("VALIDATION_FAILED");

    public companion object {
        /**
         * Throws for a value that no constant has.
         */
        public fun fromValue(value: String): NamespaceDeletionStatusErrorCodes = values().first { it.value == value }
    }
}
