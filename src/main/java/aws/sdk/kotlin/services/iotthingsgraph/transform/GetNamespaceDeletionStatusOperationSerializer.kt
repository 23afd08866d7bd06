/*
 * Builds the HTTP request for the namespace deletion status call as a POST to the root path; the
 * input is never read, so no body or Content-Type header is set here.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.GetNamespaceDeletionStatusRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class GetNamespaceDeletionStatusOperationSerializer : HttpSerialize<GetNamespaceDeletionStatusRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetNamespaceDeletionStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        
        builder.method = HttpMethod.POST
        // Only the path is set; the other URL parts keep the builder's defaults.
        builder.url {
            path = "/"
        }
        
        return builder
    }
}
