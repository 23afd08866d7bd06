/*
 * Turns a SearchEntities HTTP answer into a SearchEntitiesResponse. A non-success status goes to
 * the shared IoTThingsGraph error path, which never returns. Otherwise the JSON body, when there
 * is one, is read key by key into a builder. Each key is matched against its descriptor's index in
 * OBJ_DESCRIPTOR, and each element of the descriptions array goes to
 * deserializeEntityDescriptionDocument.
 */
package aws.sdk.kotlin.services.iotthingsgraph.transform

import aws.sdk.kotlin.services.iotthingsgraph.model.SearchEntitiesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class SearchEntitiesOperationDeserializer : HttpDeserialize<SearchEntitiesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SearchEntitiesResponse {
        if (!response.status.isSuccess()) throwSearchEntitiesError(context, response)
        val builder = SearchEntitiesResponse.Builder()
        // A missing body leaves the builder untouched, so build() gives a response with both
        // descriptions and nextToken unset.
        response.body.readAll()?.let { deserializeSearchEntitiesOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * The Nothing return type means this call never returns normally. The three names are the error
 * codes this operation hands to throwIoTThingsGraphError.
 */
private suspend fun throwSearchEntitiesError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwIoTThingsGraphError(context, response, "InternalFailureException", "InvalidRequestException", "ThrottlingException")

private fun deserializeSearchEntitiesOperationBody(builder: SearchEntitiesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("descriptions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTIONS_DESCRIPTOR.index -> builder.descriptions = deserializer.deserializeList(DESCRIPTIONS_DESCRIPTOR, ::deserializeEntityDescriptionDocument)
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // null marks the end of the object. Keys with no descriptor are skipped, so an
                // extra field in the answer does not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
