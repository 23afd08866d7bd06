/*
 * Lists the eight deployment states a system instance can report. Each value equals its constant's
 * name, so fromValue("DEPLOYED_IN_TARGET") returns DEPLOYED_IN_TARGET. fromValue matches exactly
 * and is case-sensitive.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public enum class SystemInstanceDeploymentStatus(public val value: String) {
    NOT_DEPLOYED("NOT_DEPLOYED"),
    BOOTSTRAP("BOOTSTRAP"),
    DEPLOY_IN_PROGRESS("DEPLOY_IN_PROGRESS"),
    DEPLOYED_IN_TARGET("DEPLOYED_IN_TARGET"),
    UNDEPLOY_IN_PROGRESS("UNDEPLOY_IN_PROGRESS"),
    FAILED("FAILED"),
    PENDING_DELETE("PENDING_DELETE"),
    DELETED_IN_TARGET("DELETED_IN_TARGET");

    public companion object {
        /**
         * Throws for a value that no constant has.
         */
        public fun fromValue(value: String): SystemInstanceDeploymentStatus = values().first { it.value == value }
    }
}
