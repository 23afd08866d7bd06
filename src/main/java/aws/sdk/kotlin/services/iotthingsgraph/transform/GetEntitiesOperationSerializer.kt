/*
 * Builds the GetEntities request: serializeGetEntitiesOperationBody writes the request fields as a
 * JSON object, and awsJsonRequest wraps those bytes in a POST to the root path.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.GetEntitiesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class GetEntitiesOperationSerializer : HttpSerialize<GetEntitiesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetEntitiesRequest): HttpRequestBuilder =
        awsJsonRequest(serializeGetEntitiesOperationBody(context, input))
}

private fun serializeGetEntitiesOperationBody(context: ExecutionContext, input: GetEntitiesRequest): ByteArray {
    val serializer = JsonSerializer()
    val IDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ids"))
    val NAMESPACEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("namespaceVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDS_DESCRIPTOR)
        field(NAMESPACEVERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ids list omits the key entirely, while an empty list writes "ids": []; elements
        // are written as strings in list order.
        if (input.ids != null) {
            listField(IDS_DESCRIPTOR) {
                for (el0 in input.ids) {
                    serializeString(el0)
                }
            }
        }
        // Example: ids ["a","b"] with namespaceVersion 3 gives
        // {"ids":["a","b"],"namespaceVersion":3}; with namespaceVersion null only the ids key is
        // written.
        input.namespaceVersion?.let { field(NAMESPACEVERSION_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
