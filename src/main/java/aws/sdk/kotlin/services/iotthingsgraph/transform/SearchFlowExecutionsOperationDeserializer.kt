package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.SearchFlowExecutionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class SearchFlowExecutionsOperationDeserializer : HttpDeserialize<SearchFlowExecutionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SearchFlowExecutionsResponse {
        // Non-success statuses go to the error path before any body is parsed as a successful
        // response.
        if (!response.status.isSuccess()) {
            throwSearchFlowExecutionsError(context, response)
        }

        val builder = SearchFlowExecutionsResponse.Builder()
        // When readAll yields null, body parsing is skipped and the response is built with no
        // fields set.
        response.body.readAll()?.let { deserializeSearchFlowExecutionsOperationBody(builder, it) }

        return builder.build()
    }
}
