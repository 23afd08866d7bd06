package aws.sdk.kotlin.services.iotthingsgraph.model

import aws.smithy.kotlin.runtime.time.Instant

public class EntityDescription private constructor(builder: Builder) {
    /**
     * The entity ARN.
     */
    public val arn: String? = builder.arn
    /**
     * The time at which the entity was created.
     */
    public val createdAt: Instant? = builder.createdAt
    /**
     * The definition document of the entity.
     */
    public val definition: DefinitionDocument? = builder.definition
    /**
     * The entity ID.
     */
    public val id: String? = builder.id
    /**
     * The entity type.
     */
    public val type: EntityType? = builder.type

    public class Builder {
        public var arn: String? = null
        public var createdAt: Instant? = null
        public var definition: DefinitionDocument? = null
        public var id: String? = null
        public var type: EntityType? = null

        @PublishedApi
        internal fun build(): EntityDescription = EntityDescription(this)
    }
}
