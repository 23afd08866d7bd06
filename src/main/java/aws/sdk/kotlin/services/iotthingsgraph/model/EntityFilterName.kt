/*
 * Names the fields an EntityFilter can match on. fromValue compares strings exactly, so
 * fromValue("NAMESPACE") returns NAMESPACE, while "namespace" matches no constant.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public enum class EntityFilterName(public val value: String) {
    NAME("NAME"),
    NAMESPACE("NAMESPACE"),
    SEMANTIC_TYPE_PATH("SEMANTIC_TYPE_PATH"),
    REFERENCED_ENTITY_ID("REFERENCED_ENTITY_ID");

    public companion object {
        /**
         * Throws for a value that no constant has.
         */
        public fun fromValue(value: String): EntityFilterName = values().first { it.value == value }
    }
}
