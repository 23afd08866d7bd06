/*
 * Turns a SearchEntitiesRequest into a JSON request body. The serializer class hands the request
 * to a private body function, which writes each set field into one JSON object and returns the
 * resulting bytes. Those bytes are passed to awsJsonRequest to form the HttpRequestBuilder. Fields
 * that are null on the request are left out of the object instead of being written as null.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.SearchEntitiesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class SearchEntitiesOperationSerializer : HttpSerialize<SearchEntitiesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SearchEntitiesRequest): HttpRequestBuilder =
        awsJsonRequest(serializeSearchEntitiesOperationBody(context, input))
}

private fun serializeSearchEntitiesOperationBody(context: ExecutionContext, input: SearchEntitiesRequest): ByteArray {
    val serializer = JsonSerializer()
    
        // These descriptors are local, so they are rebuilt on every call. Each pairs a JSON key
        // with the kind of value written under it, and OBJ_DESCRIPTOR groups them so
        // serializeStruct knows the object's fields.
        val ENTITYTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("entityTypes"))
        val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("filters"))
        val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
        val NAMESPACEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("namespaceVersion"))
        val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ENTITYTYPES_DESCRIPTOR)
            field(FILTERS_DESCRIPTOR)
            field(MAXRESULTS_DESCRIPTOR)
            field(NAMESPACEVERSION_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A list that is empty but not null still writes its key, so entityTypes = [] gives
            // "entityTypes": [].
            if (input.entityTypes != null) {
                listField(ENTITYTYPES_DESCRIPTOR) {
                    for (el0 in input.entityTypes) {
                        // Each entity type is written as the string held in its value.
                        serializeString(el0.value)
                    }
                }
            }
            if (input.filters != null) {
                listField(FILTERS_DESCRIPTOR) {
                    for (el0 in input.filters) {
                        // Each filter is written as a nested JSON object by
                        // serializeEntityFilterDocument.
                        serializeSdkSerializable(el0.asSdkSerializable(::serializeEntityFilterDocument))
                    }
                }
            }
            // Nullable scalars go through ?.let, so an unset maxResults, namespaceVersion or
            // nextToken adds no key at all.
            input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
            input.namespaceVersion?.let { field(NAMESPACEVERSION_DESCRIPTOR, it) }
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        }
    
    // The bytes are taken only after serializeStruct has returned and the object is closed.
    return serializer.toByteArray()
}
