package aws.sdk.kotlin.services.iotthingsgraph.model

public enum class DeploymentTarget(public val value: String) {
    GREENGRASS("GREENGRASS"),
    CLOUD("CLOUD");

    public companion object {
        /**
         * Throws for a value that no constant has.
         */
        public fun fromValue(value: String): DeploymentTarget = values().first { it.value == value }
    }
}
