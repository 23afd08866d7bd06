package aws.sdk.kotlin.services.iotthingsgraph.model

public enum class FlowExecutionStatus(public val value: String) {
    RUNNING("RUNNING"),
    ABORTED("ABORTED"),
    SUCCEEDED("SUCCEEDED"),
    FAILED("FAILED");

    public companion object {
        /**
         * Throws for a value that no constant has.
         */
        public fun fromValue(value: String): FlowExecutionStatus = values().first { it.value == value }
    }
}
