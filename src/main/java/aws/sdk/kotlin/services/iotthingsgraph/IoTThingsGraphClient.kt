/*
 * Wraps service operations as suspend functions that each pass their request, a matching
 * serializer and a matching deserializer to one private call method. call turns the input into an
 * HTTP request, tags it with an X-Amz-Target header naming the operation, sends it to the endpoint
 * and decodes the reply into the typed response. Apart from the endpoint, the client keeps no
 * state between calls. Each call gets a fresh ExecutionContext that is shared only by that call's
 * serializer and deserializer.
 */
package aws.sdk.kotlin.services.iotthingsgraph

import aws.sdk.kotlin.services.iotthingsgraph.model.*
import aws.sdk.kotlin.services.iotthingsgraph.transform.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.send

/**
 * Calls the IoT Things Graph service at [endpoint], a URL such as "http://localhost:8080".
 * Requests are sent unsigned.
 */
public class IoTThingsGraphClient(private val endpoint: String) {
    /**
     * Every public method follows this pattern, so adding an operation takes its name, its request
     * and response types, and its transform pair, all kept in step.
     */
    public suspend fun createFlowTemplate(input: CreateFlowTemplateRequest): CreateFlowTemplateResponse =
        call("CreateFlowTemplate", input, CreateFlowTemplateOperationSerializer(), CreateFlowTemplateOperationDeserializer())

    public suspend fun getFlowTemplate(input: GetFlowTemplateRequest): GetFlowTemplateResponse =
        call("GetFlowTemplate", input, GetFlowTemplateOperationSerializer(), GetFlowTemplateOperationDeserializer())

    public suspend fun deleteFlowTemplate(input: DeleteFlowTemplateRequest): DeleteFlowTemplateResponse =
        call("DeleteFlowTemplate", input, DeleteFlowTemplateOperationSerializer(), DeleteFlowTemplateOperationDeserializer())

    public suspend fun uploadEntityDefinitions(input: UploadEntityDefinitionsRequest): UploadEntityDefinitionsResponse =
        call("UploadEntityDefinitions", input, UploadEntityDefinitionsOperationSerializer(), UploadEntityDefinitionsOperationDeserializer())

    public suspend fun getEntities(input: GetEntitiesRequest): GetEntitiesResponse =
        call("GetEntities", input, GetEntitiesOperationSerializer(), GetEntitiesOperationDeserializer())

    public suspend fun searchEntities(input: SearchEntitiesRequest): SearchEntitiesResponse =
        call("SearchEntities", input, SearchEntitiesOperationSerializer(), SearchEntitiesOperationDeserializer())

    public suspend fun updateSystemTemplate(input: UpdateSystemTemplateRequest): UpdateSystemTemplateResponse =
        call("UpdateSystemTemplate", input, UpdateSystemTemplateOperationSerializer(), UpdateSystemTemplateOperationDeserializer())

    public suspend fun getSystemInstance(input: GetSystemInstanceRequest): GetSystemInstanceResponse =
        call("GetSystemInstance", input, GetSystemInstanceOperationSerializer(), GetSystemInstanceOperationDeserializer())

    public suspend fun searchFlowExecutions(input: SearchFlowExecutionsRequest): SearchFlowExecutionsResponse =
        call("SearchFlowExecutions", input, SearchFlowExecutionsOperationSerializer(), SearchFlowExecutionsOperationDeserializer())

    public suspend fun getNamespaceDeletionStatus(input: GetNamespaceDeletionStatusRequest): GetNamespaceDeletionStatusResponse =
        call("GetNamespaceDeletionStatus", input, GetNamespaceDeletionStatusOperationSerializer(), GetNamespaceDeletionStatusOperationDeserializer())

    /**
     * The operation string must match the service's operation name exactly, because it goes into
     * the target header unchanged.
     */
    private suspend fun <I, O> call(operation: String, input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        // The serializer and the deserializer receive the same context, so whatever the first one
        // stores in it, the second one can read.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // Set after serialization, on the request that the serializer returned. For example,
        // "GetFlowTemplate" gives "IotThingsGraphFrontEndService.GetFlowTemplate".
        request.headers["X-Amz-Target"] = "IotThingsGraphFrontEndService.$operation"
        // The raw reply from the endpoint is decoded with the same context. Any failure from
        // sending or decoding reaches the caller unchanged.
        return deserializer.deserialize(context, request.send(endpoint))
    }
}
