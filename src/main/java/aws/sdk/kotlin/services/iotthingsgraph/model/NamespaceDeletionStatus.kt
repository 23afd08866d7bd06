package aws.sdk.kotlin.services.iotthingsgraph.model

public enum class NamespaceDeletionStatus(public val value: String) {
    IN_PROGRESS("IN_PROGRESS"),
    SUCCEEDED("SUCCEEDED"),
    FAILED("FAILED");

    public companion object {
        /**
         * Throws for a value that no constant has.
         */
        public fun fromValue(value: String): NamespaceDeletionStatus = values().first { it.value == value }
    }
}
