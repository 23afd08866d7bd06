/*
 * Holds the entity IDs and namespace version for a get-entities call as an immutable value that
 * can only be constructed through its Builder. A caller either passes a block to the companion
 * invoke, which fills a fresh Builder and calls build, or calls copy, which seeds a Builder from
 * an existing instance before applying the block. Equality, hashing and the text form all cover
 * both fields.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class GetEntitiesRequest private constructor(builder: Builder) {
    /**
     * The IDs of the entities to get.
     */
    public val ids: List<String>? = builder.ids
    /**
     * The version of the user's namespace.
     */
    public val namespaceVersion: Long? = builder.namespaceVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetEntitiesRequest {
            return Builder().apply(block).build()
        }
    }

    public override fun toString(): String = buildString {
        append("GetEntitiesRequest(")
        append("ids=$ids,")
        append("namespaceVersion=$namespaceVersion)")
    }

    public override fun hashCode(): Int {
        // A null field contributes 0, so with ids null and namespaceVersion 5 the result goes from
        // 0 to 31*0+5 = 5.
        var result = ids?.hashCode() ?: 0
        result = 31 * result + (namespaceVersion?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetEntitiesRequest

        if (ids != other.ids) return false
        if (namespaceVersion != other.namespaceVersion) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetEntitiesRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The IDs of the entities to get.
         */
        public var ids: List<String>? = null
        /**
         * The version of the user's namespace.
         */
        public var namespaceVersion: Long? = null

        public constructor()

        @PublishedApi
        internal constructor(x: GetEntitiesRequest) : this() {
            this.ids = x.ids
            this.namespaceVersion = x.namespaceVersion
        }

        // Marked @PublishedApi so that the public inline copy, whose body is expanded in callers'
        // code, may call this internal function.
        @PublishedApi
        internal fun build(): GetEntitiesRequest = GetEntitiesRequest(this)
    }
}
