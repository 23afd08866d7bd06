package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.UploadEntityDefinitionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class UploadEntityDefinitionsOperationSerializer : HttpSerialize<UploadEntityDefinitionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UploadEntityDefinitionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeUploadEntityDefinitionsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // The body is always sent; even with every field omitted, the serializer still yields an
        // empty JSON object.
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder untouched; otherwise the
            // JSON 1.1 media type is applied.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
