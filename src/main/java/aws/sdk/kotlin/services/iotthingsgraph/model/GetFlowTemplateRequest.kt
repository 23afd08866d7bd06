/*
 * Carries a workflow ID and revision number as an immutable request value that is built only
 * through its Builder. The companion invoke applies a block to an empty Builder, while copy starts
 * the Builder from this instance's fields so the block only needs to set what changes. Both fields
 * are nullable, and nothing here checks that either one is set.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class GetFlowTemplateRequest private constructor(builder: Builder) {
    /**
     * The ID of the workflow to be retrieved.
     */
    public val id: String? = builder.id
    /**
     * The revision number of the workflow to be retrieved.
     */
    public val revisionNumber: Long? = builder.revisionNumber

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetFlowTemplateRequest {
            return Builder().apply(block).build()
        }
    }

    public override fun toString(): String = buildString {
        append("GetFlowTemplateRequest(")
        append("id=$id,")
        append("revisionNumber=$revisionNumber)")
    }

    public override fun hashCode(): Int {
        // With id null and revisionNumber 2, the hash becomes 0 and then 31*0+2 = 2.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (revisionNumber?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetFlowTemplateRequest

        if (id != other.id) return false
        if (revisionNumber != other.revisionNumber) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetFlowTemplateRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The ID of the workflow to be retrieved.
         */
        public var id: String? = null
        /**
         * The revision number of the workflow to be retrieved.
         */
        public var revisionNumber: Long? = null

        public constructor()

        @PublishedApi
        internal constructor(x: GetFlowTemplateRequest) : this() {
            this.id = x.id
            this.revisionNumber = x.revisionNumber
        }

        @PublishedApi
        internal fun build(): GetFlowTemplateRequest = GetFlowTemplateRequest(this)
    }
}
