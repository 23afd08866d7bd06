/*
 * Wraps a single workflow description in an immutable response value that is created only through
 * its Builder, either by the companion invoke or by copy, which preloads the Builder from an
 * existing response. Besides plain assignment, the Builder offers a nested-block setter so a
 * caller can configure the description inline instead of building it separately. Equality, hashing
 * and the text form cover only that one field.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class GetFlowTemplateResponse private constructor(builder: Builder) {
    /**
     * An object that describes the workflow.
     */
    public val description: FlowTemplateDescription? = builder.description

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetFlowTemplateResponse {
            return Builder().apply(block).build()
        }
    }

    public override fun toString(): String = buildString {
        append("GetFlowTemplateResponse(")
        append("description=$description)")
    }

    public override fun hashCode(): Int {
        return description?.hashCode() ?: 0
    }

    public override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetFlowTemplateResponse

        if (description != other.description) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetFlowTemplateResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * An object that describes the workflow.
         */
        public var description: FlowTemplateDescription? = null

        public constructor()

        @PublishedApi
        internal constructor(x: GetFlowTemplateResponse) : this() {
            this.description = x.description
        }

        @PublishedApi
        internal fun build(): GetFlowTemplateResponse = GetFlowTemplateResponse(this)

        /**
         * An object that describes the workflow.
         */
        public fun description(block: FlowTemplateDescription.Builder.() -> Unit) {
            // Replaces any description already set, including one carried over by copy, with a new
            // one made from the block.
            this.description = FlowTemplateDescription(block)
        }
    }
}
