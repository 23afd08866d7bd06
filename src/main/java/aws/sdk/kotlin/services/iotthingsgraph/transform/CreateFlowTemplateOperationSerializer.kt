package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.CreateFlowTemplateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class CreateFlowTemplateOperationSerializer : HttpSerialize<CreateFlowTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateFlowTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // Payload bytes are always wrapped, even for a request with no fields set.
        var payload = serializeCreateFlowTemplateOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type that an earlier step has already put on the request.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
