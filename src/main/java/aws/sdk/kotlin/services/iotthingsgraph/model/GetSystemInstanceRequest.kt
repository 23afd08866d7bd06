/*
 * Names the system instance to fetch by its id. It is built through the companion invoke, and id
 * stays null unless the lambda sets it.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class GetSystemInstanceRequest private constructor(builder: Builder) {
    /**
     * The ID of the system instance to be retrieved.
     */
    public val id: String? = builder.id

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetSystemInstanceRequest {
            // Every call gets its own Builder, so two requests never share an id.
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        public var id: String? = null

        @PublishedApi
        internal fun build(): GetSystemInstanceRequest = GetSystemInstanceRequest(this)
    }
}
