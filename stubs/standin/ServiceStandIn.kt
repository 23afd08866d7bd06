// Stand-in for the IoT Things Graph service (the host): a localhost HTTP server that answers the
// awsJson1_1 POSTs of the operations this library has, keeps its state in memory, and loads what
// none of them creates (system templates, system instances, flow executions, the namespace) from
// a seed file. Errors are answered as HTTP 400 with {"__type", "message"} and X-Amzn-ErrorType.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.util.UUID

private val json = ObjectMapper()

private class ServiceError(val code: String, message: String) : Exception(message)

private val ENTITY_TYPES = "DEVICE SERVICE DEVICE_MODEL CAPABILITY STATE ACTION EVENT PROPERTY MAPPING ENUM".split(" ")
private val WORKFLOW_ID = Regex("""@workflowType\(id:\s*"([^"]+)"""")
private val ENTITY_ID = Regex("""@(\w+)\(id:\s*"([^"]+)"""")

private fun obj(vararg fields: Pair<String, Any?>): ObjectNode = json.valueToTree(fields.filter { it.second != null }.toMap())

private fun JsonNode.text(name: String): String? = get(name)?.asText()

private fun now() = BigDecimal.valueOf(System.currentTimeMillis(), 3)

/**
 * Every ARN gets the fixed region "local" and the fixed account shown here, while ARNs from the
 * real service carry the caller's region and account.
 */
private fun arn(kind: String, id: String) = "arn:aws:iotthingsgraph:local:000000000000:$kind/${id.substringAfterLast(':')}"

private fun notFound(what: String, id: String?) = ServiceError("ResourceNotFoundException", "$what $id not found")

public class ServiceStandIn(seedFile: File) {
    private val seed = json.readTree(seedFile)
    private val flowTemplates = LinkedHashMap<String, ObjectNode>()
    private val entities = LinkedHashMap<String, ObjectNode>()
    private val systemTemplates = seed["systemTemplates"].associateBy { it["summary"].text("id") }
    private val systemInstances = seed["systemInstances"].associateBy { it["summary"].text("id") }

    /**
     * Serves on localhost:[port]; port 0 takes a free one.
     */
    public fun start(port: Int = 0): HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/") { exchange -> exchange.use(::answer) }
        start()
    }

    private fun answer(exchange: HttpExchange) {
        val bytes = exchange.requestBody.readAllBytes()
        val input = if (bytes.isEmpty()) obj() else json.readTree(bytes)
        val operation = exchange.requestHeaders.getFirst("X-Amz-Target")?.substringAfter('.')
        val (status, body) = try {
            200 to handle(operation, input)
        } catch (e: Exception) {
            val code = (e as? ServiceError)?.code ?: "InternalFailureException"
            exchange.responseHeaders.add("X-Amzn-ErrorType", code)
            // Every failure, including the InternalFailureException fallback, is answered with
            // HTTP 400, whereas AWS services answer internal failures with a 5xx status.
            400 to obj("__type" to code, "message" to e.message)
        }
        val out = json.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        exchange.sendResponseHeaders(status, out.size.toLong())
        exchange.responseBody.write(out)
    }

    @Synchronized
    private fun handle(operation: String?, input: JsonNode): JsonNode = when (operation) {
        "CreateFlowTemplate" -> createFlowTemplate(input)
        "GetFlowTemplate" -> obj("description" to (flowTemplates[input.text("id")]
            ?.takeIf { input["revisionNumber"] == null || it["summary"]["revisionNumber"].asLong() == input["revisionNumber"].asLong() }
            ?: throw notFound("Flow template", input.text("id"))))
        "DeleteFlowTemplate" -> flowTemplates.remove(input.text("id"))?.let { obj() }
            ?: throw ServiceError("InvalidRequestException", "Flow template ${input.text("id")} does not exist")
        "UploadEntityDefinitions" -> uploadEntityDefinitions(input)
        "GetEntities" -> obj("descriptions" to input["ids"].map { entities[it.asText()] ?: throw notFound("Entity", it.asText()) })
        "SearchEntities" -> searchEntities(input)
        "UpdateSystemTemplate" -> updateSystemTemplate(input)
        "GetSystemInstance" -> obj("description" to (systemInstances[input.text("id")] ?: throw notFound("System instance", input.text("id"))))
        "SearchFlowExecutions" -> searchFlowExecutions(input)
        "GetNamespaceDeletionStatus" -> seed["namespace"]
        else -> throw ServiceError("InvalidRequestException", "Unknown operation $operation")
    }

    private fun createFlowTemplate(input: JsonNode): JsonNode {
        val definition = input["definition"]
        val id = WORKFLOW_ID.find(definition?.text("text").orEmpty())?.groupValues?.get(1)
            ?: throw ServiceError("InvalidRequestException", "The definition has no @workflowType id")
        if (id in flowTemplates) throw ServiceError("ResourceAlreadyExistsException", "Flow template $id exists already")
        val summary = obj("id" to id, "arn" to arn("Workflow", id), "revisionNumber" to 1, "createdAt" to now())
        flowTemplates[id] = obj("summary" to summary, "definition" to definition, "validatedNamespaceVersion" to input["compatibleNamespaceVersion"])
        return obj("summary" to summary)
    }

    private fun uploadEntityDefinitions(input: JsonNode): JsonNode {
        val document = input["document"]
        val found = ENTITY_ID.findAll(document?.text("text").orEmpty()).mapNotNull { match ->
            val type = match.groupValues[1].replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase()
            if (type in ENTITY_TYPES) match.groupValues[2] to type else null
        }.toList()
        if (found.isEmpty()) throw ServiceError("InvalidRequestException", "The document defines no entity")
        if (input["deprecateExistingEntities"]?.asBoolean() == true) entities.clear()
        for ((id, type) in found) {
            entities[id] = obj("id" to id, "arn" to arn(type, id), "type" to type, "createdAt" to now(), "definition" to document)
        }
        return obj("uploadId" to UUID.randomUUID().toString())
    }

    private fun searchEntities(input: JsonNode): JsonNode {
        val types = input["entityTypes"]?.map { it.asText() }
        val filters = input["filters"]?.toList().orEmpty()
        return page(input, "descriptions", entities.values.filter { entity ->
            val name = entity.text("id")!!.substringAfterLast(':')
            (types == null || entity.text("type") in types) &&
                filters.all { it.text("name") != "NAME" || it["value"].any { value -> value.asText() == name } }
        })
    }

    private fun updateSystemTemplate(input: JsonNode): JsonNode {
        val template = systemTemplates[input.text("id")] as ObjectNode? ?: throw notFound("System template", input.text("id"))
        input["definition"]?.let { template.set<JsonNode>("definition", it) }
        input["compatibleNamespaceVersion"]?.let { template.set<JsonNode>("validatedNamespaceVersion", it) }
        val summary = template["summary"] as ObjectNode
        summary.put("revisionNumber", summary["revisionNumber"].asLong() + 1)
        return obj("summary" to summary)
    }

    private fun searchFlowExecutions(input: JsonNode): JsonNode {
        val instance = input.text("systemInstanceId") ?: throw ServiceError("InvalidRequestException", "systemInstanceId is required")
        val start = input["startTime"]?.decimalValue()
        val end = input["endTime"]?.decimalValue()
        return page(input, "summaries", seed["flowExecutions"].filter {
            val createdAt = it["createdAt"].decimalValue()
            it.text("systemInstanceId") == instance &&
                (input["flowExecutionId"] == null || it.text("flowExecutionId") == input.text("flowExecutionId")) &&
                (start == null || createdAt >= start) && (end == null || createdAt <= end)
        })
    }

    /**
     * One page of [items] under [key], from the offset in nextToken, with the next page's offset
     * as nextToken while items remain.
     */
    private fun page(input: JsonNode, key: String, items: List<JsonNode>): JsonNode {
        val from = input.text("nextToken")?.toInt() ?: 0
        val to = minOf(items.size, from + (input["maxResults"]?.asInt() ?: items.size))
        return obj(key to items.subList(from, to), "nextToken" to if (to < items.size) to.toString() else null)
    }
}

/**
 * Arguments: the port (8080 if none) and the seed file (stubs/seed.json if none).
 */
public fun main(args: Array<String>) {
    val server = ServiceStandIn(File(args.getOrElse(1) { "stubs/seed.json" })).start(args.getOrElse(0) { "8080" }.toInt())
    println("IoT Things Graph stand-in listening on http://localhost:${server.address.port}")
}
