/*
 * Has no fields, so a delete reply always becomes an empty object that only module code can build.
 */
package aws.sdk.kotlin.services.iotthingsgraph.model

public class DeleteFlowTemplateResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): DeleteFlowTemplateResponse = DeleteFlowTemplateResponse(this)
    }
}
