package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.CreateFlowTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateFlowTemplateOperationDeserializer : HttpDeserialize<CreateFlowTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateFlowTemplateResponse {
        if (!response.status.isSuccess()) throwCreateFlowTemplateError(context, response)
        val builder = CreateFlowTemplateResponse.Builder()
        response.body.readAll()?.let { deserializeCreateFlowTemplateOperationBody(builder, it) }
        return builder.build()
    }
}
