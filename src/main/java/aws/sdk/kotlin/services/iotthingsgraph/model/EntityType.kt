/*
 * Lists the ten kinds of entity. Each value equals its constant's name, so
 * fromValue("DEVICE_MODEL") returns DEVICE_MODEL. fromValue scans the constants in declaration
 * order for the first match.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public enum class EntityType(public val value: String) {
    DEVICE("DEVICE"),
    SERVICE("SERVICE"),
    DEVICE_MODEL("DEVICE_MODEL"),
    CAPABILITY("CAPABILITY"),
    STATE("STATE"),
    ACTION("ACTION"),
    EVENT("EVENT"),
    PROPERTY("PROPERTY"),
    MAPPING("MAPPING"),
    ENUM("ENUM");

    public companion object {
        /**
         * Throws for a value that no constant has.
         */
        public fun fromValue(value: String): EntityType = values().first { it.value == value }
    }
}
