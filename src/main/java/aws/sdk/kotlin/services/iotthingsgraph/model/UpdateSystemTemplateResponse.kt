/*
 * Holds the result of a system template update; the Builder is filled field by field, and the
 * internal build copies summary into the immutable response.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class UpdateSystemTemplateResponse private constructor(builder: Builder) {
    /**
     * An object containing summary information about the updated system.
     */
    public val summary: SystemTemplateSummary? = builder.summary

    public class Builder {
        public var summary: SystemTemplateSummary? = null

        @PublishedApi
        internal fun build(): UpdateSystemTemplateResponse = UpdateSystemTemplateResponse(this)
    }
}
