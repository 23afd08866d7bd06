/*
 * Carries no fields, since its Builder has no properties. A caller still builds it through invoke,
 * and the lambda can set nothing.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class GetNamespaceDeletionStatusRequest private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetNamespaceDeletionStatusRequest {
            return Builder().apply(block).build()
        }
    }

    public class Builder {
        @PublishedApi
        internal fun build(): GetNamespaceDeletionStatusRequest = GetNamespaceDeletionStatusRequest(this)
    }
}
