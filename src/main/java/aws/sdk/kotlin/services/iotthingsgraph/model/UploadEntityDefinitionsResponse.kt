/*
 * Carries the ID of an entity definition upload; the internal build copies uploadId from a Builder
 * into the immutable response.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class UploadEntityDefinitionsResponse private constructor(builder: Builder) {
    /**
     * The ID that specifies the upload action.
     */
    public val uploadId: String? = builder.uploadId

    public class Builder {
        public var uploadId: String? = null

        @PublishedApi
        internal fun build(): UploadEntityDefinitionsResponse = UploadEntityDefinitionsResponse(this)
    }
}
