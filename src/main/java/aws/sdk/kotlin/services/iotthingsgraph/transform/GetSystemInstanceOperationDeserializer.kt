package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.GetSystemInstanceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetSystemInstanceOperationDeserializer : HttpDeserialize<GetSystemInstanceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSystemInstanceResponse {
        // A non-success status never reaches the builder, because throwGetSystemInstanceError
        // returns Nothing and always throws.
        if (!response.status.isSuccess()) throwGetSystemInstanceError(context, response)

        val builder = GetSystemInstanceResponse.Builder()
        
        val payloadContents = response.body.readAll()
        // With no payload, the response is built with description left unset.
        if (payloadContents != null) deserializeGetSystemInstanceOperationBody(builder, payloadContents)

        return builder.build()
    }
}
