/*
 * Drives IoTThingsGraphClient end to end against a local server that ServiceStandIn starts from
 * stubs/seed.json. It checks both successful answers and the service exceptions raised for
 * failures. A new class instance, and so a new server, is made for each test and stopped
 * afterward, so each test sees the seeded data plus only what it creates itself. The shared
 * requests are a flow template whose id sits inside its definition text, and an upload of one
 * document naming a device model, a device, an action and a query.
 */
package aws.sdk.kotlin.services.iotthingsgraph

import aws.sdk.kotlin.services.iotthingsgraph.model.*
import aws.sdk.kotlin.services.iotthingsgraph.transform.DeleteFlowTemplateOperationDeserializer
import aws.sdk.kotlin.services.iotthingsgraph.transform.GetFlowTemplateOperationDeserializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import standin.ServiceStandIn
import java.io.File
import kotlin.test.*

class IoTThingsGraphClientTest {
    private val server = ServiceStandIn(File("stubs/seed.json")).start()
    // The client targets whatever port the server reports, so no fixed port is needed.
    private val client = IoTThingsGraphClient("http://localhost:${server.address.port}")
    private val flow = "urn:tdm:local:workflow:Door"
    private val create = CreateFlowTemplateRequest {
        compatibleNamespaceVersion = 3
        // The workflowType id inside the text equals flow, and later tests look the template up by
        // that id.
        definition = DefinitionDocument { text = """{ query Door @workflowType(id: "$flow") { } }""" }
    }
    private val sensor = "urn:tdm:local:deviceModel:MotionSensor"
    private val camera = "urn:tdm:local:device:Camera"
    private val snap = "urn:tdm:local:action:Snap"
    private val instance = "urn:tdm:local:deployment:Room1"

    private suspend fun upload(text: String, deprecate: Boolean = false) = client.uploadEntityDefinitions(UploadEntityDefinitionsRequest {
        deprecateExistingEntities = deprecate
        document = DefinitionDocument { this.text = text }
    })

    // The entities are declared in this order, and the paging test expects search results to
    // follow it.
    private suspend fun uploadAll() = upload("""{ @deviceModel(id: "$sensor") @device(id: "$camera") @action(id: "$snap") @query(id: "q") }""")

    @AfterTest
    fun stop() = server.stop(0)

    @Test
    fun createFlowTemplateTakesTheIdFromTheDefinition() = runBlocking<Unit> {
        assertEquals(1, client.createFlowTemplate(create).summary?.revisionNumber)
        val again = assertFailsWith<ResourceAlreadyExistsException> { client.createFlowTemplate(create) }
        assertEquals("ResourceAlreadyExistsException", again.errorCode)
        assertEquals("Flow template $flow exists already", again.message)
    }

    @Test
    fun getFlowTemplateReadsBackTheDefinition() = runBlocking<Unit> {
        client.createFlowTemplate(create)
        val description = client.getFlowTemplate(GetFlowTemplateRequest { id = flow }).description!!
        assertEquals(flow, description.summary?.id)
        assertEquals(create.definition?.text, description.definition?.text)
        assertEquals(3, description.validatedNamespaceVersion)
        // Only revision 1 exists after one create, so asking for revision 2 is expected to fail.
        assertFailsWith<ResourceNotFoundException> { client.getFlowTemplate(GetFlowTemplateRequest { id = flow; revisionNumber = 2 }) }
    }

    @Test
    fun deleteFlowTemplateRemovesIt() = runBlocking<Unit> {
        client.createFlowTemplate(create)
        client.deleteFlowTemplate(DeleteFlowTemplateRequest { id = flow })
        assertFailsWith<InvalidRequestException> { client.deleteFlowTemplate(DeleteFlowTemplateRequest { id = flow }) }
    }

    @Test
    fun errorsWithAnUnknownCodeOrNoJsonBodyGiveTheServiceException() = runBlocking {
        for (deserializer in listOf(DeleteFlowTemplateOperationDeserializer(), GetFlowTemplateOperationDeserializer())) {
            // The code is expected back as the part between '#' and ':', which is
            // LimitExceededException. No modeled exception matches it, so the plain
            // IoTThingsGraphException class is expected.
            val unknown = """{"__type":"aws#LimitExceededException:x","message":"too many"}"""
            val generic = assertFailsWith<IoTThingsGraphException> { deserializer.deserialize(ExecutionContext(), errorResponse(unknown)) }
            assertEquals(IoTThingsGraphException::class, generic::class)
            assertEquals("LimitExceededException", generic.errorCode)
            assertEquals("too many", generic.message)
            // A body that is not JSON still gives IoTThingsGraphException, and the test requires
            // it to carry a cause.
            val unparsed = assertFailsWith<IoTThingsGraphException> { deserializer.deserialize(ExecutionContext(), errorResponse("<html>")) }
            assertNotNull(unparsed.cause)
        }
    }

    private fun errorResponse(body: String) = HttpResponse(HttpStatusCode(400), Headers(), ByteArrayContent(body.toByteArray()))

    @Test
    fun uploadEntityDefinitionsKeepsEachEntityOfTheDocument() = runBlocking<Unit> {
        assertNotNull(uploadAll().uploadId)
        // Uploading with deprecate set is expected to drop the entities of the earlier document,
        // so the sensor can no longer be fetched.
        upload("""@state(id: "urn:tdm:local:state:On")""", deprecate = true)
        assertFailsWith<ResourceNotFoundException> { client.getEntities(GetEntitiesRequest { ids = listOf(sensor) }) }
        assertFailsWith<InvalidRequestException> { upload("{}") }
    }

    @Test
    fun getEntitiesDescribesEachId() = runBlocking {
        uploadAll()
        val descriptions = client.getEntities(GetEntitiesRequest { ids = listOf(snap, sensor) }).descriptions!!
        // Descriptions come back in the order of the ids asked for, with snap first, not in upload
        // order.
        assertEquals(listOf(EntityType.ACTION, EntityType.DEVICE_MODEL), descriptions.map { it.type })
        // The expected ARN joins the type name and the last part of the sensor's urn.
        assertEquals("arn:aws:iotthingsgraph:local:000000000000:DEVICE_MODEL/MotionSensor", descriptions[1].arn)
        // The camera id appears only in another part of the uploaded document, so the action's
        // definition text is expected to hold more than the action's own part.
        assertEquals(true, descriptions[0].definition?.text?.contains(camera))
    }

    @Test
    fun searchEntitiesFiltersByNameAndPages() = runBlocking {
        uploadAll()
        val search = { token: String?, filter: EntityFilter? ->
            SearchEntitiesRequest {
                entityTypes = listOf(EntityType.DEVICE_MODEL, EntityType.DEVICE, EntityType.ACTION)
                // listOfNotNull(null) gives an empty filter list rather than a list holding null.
                filters = listOfNotNull(filter)
                maxResults = 2
                nextToken = token
            }
        }
        val first = client.searchEntities(search(null, null))
        // With maxResults 2, the three matching entities split into pages of two and one. The
        // query entity is not among the requested types.
        assertEquals(listOf(sensor, camera), first.descriptions?.map { it.id })
        val second = client.searchEntities(search(first.nextToken, null))
        assertEquals(listOf(snap), second.descriptions?.map { it.id })
        assertNull(second.nextToken)
        val named = client.searchEntities(search(null, EntityFilter { name = EntityFilterName.NAME; value = listOf("Snap", "Other") }))
        assertEquals(listOf(snap), named.descriptions?.map { it.id })
    }

    @Test
    fun updateSystemTemplateAddsARevision() = runBlocking<Unit> {
        val update = { system: String -> UpdateSystemTemplateRequest { id = system; definition = DefinitionDocument { text = "{}" } } }
        // The seeded Room template is expected to reach revision 2 after one update.
        assertEquals(2, client.updateSystemTemplate(update("urn:tdm:local:system:Room")).summary?.revisionNumber)
        assertFailsWith<ResourceNotFoundException> { client.updateSystemTemplate(update("urn:none")) }
    }

    @Test
    fun getSystemInstanceDescribesIt() = runBlocking {
        val description = client.getSystemInstance(GetSystemInstanceRequest { id = instance }).description!!
        assertEquals(SystemInstanceDeploymentStatus.DEPLOYED_IN_TARGET, description.summary?.status)
        assertEquals(1600000200, description.summary?.updatedAt?.epochSeconds)
        assertEquals("room-deployments", description.s3BucketName)
        assertEquals(1, description.validatedNamespaceVersion)
    }

    @Test
    fun searchFlowExecutionsNarrowsByTimeAndPages() = runBlocking<Unit> {
        val search = { token: String? ->
            SearchFlowExecutionsRequest {
                systemInstanceId = instance
                startTime = Instant.fromEpochSeconds("1600001500")
                endTime = Instant.fromEpochSeconds("1600003000")
                maxResults = 1
                nextToken = token
            }
        }
        val first = client.searchFlowExecutions(search(null))
        // With maxResults 1 and the window 1600001500 to 1600003000, the first page holds one
        // execution, expected to be FAILED. Its token leads to exec-3.
        assertEquals(FlowExecutionStatus.FAILED, first.summaries?.single()?.status)
        assertEquals(listOf("exec-3"), client.searchFlowExecutions(search(first.nextToken)).summaries?.map { it.flowExecutionId })
        // A request with no fields set is rejected with InvalidRequestException.
        assertFailsWith<InvalidRequestException> { client.searchFlowExecutions(SearchFlowExecutionsRequest {}) }
    }

    @Test
    fun getNamespaceDeletionStatusAnswersTheNamespace() = runBlocking {
        val status = client.getNamespaceDeletionStatus(GetNamespaceDeletionStatusRequest {})
        assertEquals(NamespaceDeletionStatus.IN_PROGRESS, status.status)
        assertEquals("home", status.namespaceName)
    }
}
