import aws.sdk.kotlin.services.iotthingsgraph.IoTThingsGraphClient
import aws.sdk.kotlin.services.iotthingsgraph.model.CreateFlowTemplateRequest
import aws.sdk.kotlin.services.iotthingsgraph.model.DefinitionDocument
import aws.sdk.kotlin.services.iotthingsgraph.model.DefinitionLanguage
import aws.sdk.kotlin.services.iotthingsgraph.model.DeleteFlowTemplateRequest
import aws.sdk.kotlin.services.iotthingsgraph.model.GetFlowTemplateRequest
import kotlinx.coroutines.runBlocking

/**
 * Creates a flow template, reads it back and deletes it. The argument is the service's URL.
 */
fun main(args: Array<String>) = runBlocking {
    val client = IoTThingsGraphClient(args.getOrElse(0) { "http://localhost:8080" })
    val created = client.createFlowTemplate(CreateFlowTemplateRequest {
        definition = DefinitionDocument {
            language = DefinitionLanguage.GRAPHQL
            text = """{ query Snap @workflowType(id: "urn:tdm:local/000000000000/default:workflow:Snap") { } }"""
        }
    })
    // When the create reply has no summary, id is null and is passed as null to both later
    // requests.
    val id = created.summary?.id
    // The builder's id must be reached through this, because a bare id here resolves to the local
    // val and assigning to it would not compile.
    val description = client.getFlowTemplate(GetFlowTemplateRequest { this.id = id }).description
    println("id: ${description?.summary?.id}")
    println("revision: ${description?.summary?.revisionNumber}")
    println("definition: ${description?.definition?.text}")
    // Deletes the template that was created above, so repeated runs start from the same state.
    client.deleteFlowTemplate(DeleteFlowTemplateRequest { this.id = id })
    println("deleted")
}
