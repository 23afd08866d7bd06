/*
 * Wraps the system instance description from a get reply. It has no invoke and build is internal,
 * so only module code constructs it.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class GetSystemInstanceResponse private constructor(builder: Builder) {
    /**
     * An object that describes the system instance.
     */
    public val description: SystemInstanceDescription? = builder.description

    public class Builder {
        public var description: SystemInstanceDescription? = null

        @PublishedApi
        internal fun build(): GetSystemInstanceResponse = GetSystemInstanceResponse(this)
    }
}
