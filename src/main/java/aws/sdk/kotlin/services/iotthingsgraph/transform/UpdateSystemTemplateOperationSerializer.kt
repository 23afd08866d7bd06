package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.UpdateSystemTemplateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

public class UpdateSystemTemplateOperationSerializer : HttpSerialize<UpdateSystemTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateSystemTemplateRequest): HttpRequestBuilder {
         val builder = HttpRequestBuilder()
         builder.method = HttpMethod.POST
         // The path is always the root, and the request fields travel only in the serialized body.
         builder.url { path = "/" }
         val payload = serializeUpdateSystemTemplateOperationBody(context, input)
         builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already on the builder. Otherwise the awsJson 1.1
        // media type is added.
        if (!(builder.body is HttpBody.Empty)) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }

}
