package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.UpdateSystemTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class UpdateSystemTemplateOperationDeserializer : HttpDeserialize<UpdateSystemTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateSystemTemplateResponse {
        // A non-2xx status always throws here because the error path returns Nothing, so the
        // builder below only runs for successful responses.
        if (!response.status.isSuccess()) {
            throwUpdateSystemTemplateError(context, response)
        }

        val builder = UpdateSystemTemplateResponse.Builder()

        // A null body leaves summary unset instead of failing.
        response.body.readAll()?.let { deserializeUpdateSystemTemplateOperationBody(builder, it) }

        return builder.build()
    }

}
