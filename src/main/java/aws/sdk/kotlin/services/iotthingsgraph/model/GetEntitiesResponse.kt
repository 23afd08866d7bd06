/*
 * Wraps the list of entity descriptions from a get-entities call in an immutable value that is
 * built only through its Builder. It is created either fresh through the companion invoke or
 * seeded from an existing response by copy. Equality, hashing and the text form rest on that one
 * list, so two responses whose lists are equal compare equal.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class GetEntitiesResponse private constructor(builder: Builder) {
    /**
     * An array of entity description objects.
     */
    public val descriptions: List<EntityDescription>? = builder.descriptions

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetEntitiesResponse {
            return Builder().apply(block).build()
        }
    }

    public override fun toString(): String = buildString {
        append("GetEntitiesResponse(")
        append("descriptions=$descriptions)")
    }

    public override fun hashCode(): Int {
        return descriptions?.hashCode() ?: 0
    }

    public override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        // Because this compares runtime classes rather than using an is check, an instance of any
        // other class never equals this one.
        if (other == null || this::class != other::class) return false

        other as GetEntitiesResponse

        if (descriptions != other.descriptions) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetEntitiesResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * An array of entity description objects.
         */
        public var descriptions: List<EntityDescription>? = null

        public constructor()

        @PublishedApi
        internal constructor(x: GetEntitiesResponse) : this() {
            this.descriptions = x.descriptions
        }

        @PublishedApi
        internal fun build(): GetEntitiesResponse = GetEntitiesResponse(this)
    }
}
