/*
 * Builds the HTTP request for the system instance lookup: a POST to the root path whose body is a
 * JSON object holding the request's id. The serializer class calls
 * serializeGetSystemInstanceOperationBody for the bytes, wraps them as the body and sets the JSON
 * 1.1 content type.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.GetSystemInstanceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class GetSystemInstanceOperationSerializer : HttpSerialize<GetSystemInstanceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetSystemInstanceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeGetSystemInstanceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already set on the builder untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

internal fun serializeGetSystemInstanceOperationBody(context: ExecutionContext, input: GetSystemInstanceRequest): ByteArray  {
    val serializer = JsonSerializer()
    // The descriptor is rebuilt on each call and maps the id property to the JSON key "id".
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ID_DESCRIPTOR)
        }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null id is left out, so a request without an id serializes to an empty JSON object,
        // {}.
        input.id?.let { field(ID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
