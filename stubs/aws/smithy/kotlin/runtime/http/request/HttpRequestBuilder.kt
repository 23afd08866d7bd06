// Stand-in for the maker's HTTP runtime: a request being built, and its sending through the JDK's
// java.net.http client.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

public class UrlBuilder {
    public var path: String = "/"
}

public class HttpRequestBuilder {
    /**
     * Defaults to POST here; smithy-kotlin's builder defaults to GET.
     */
    public var method: HttpMethod = HttpMethod.POST
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

private val client = HttpClient.newHttpClient()

/**
 * Sends the request to [endpoint], with the builder's path appended, and reads the whole answer.
 */
public suspend fun HttpRequestBuilder.send(endpoint: String): HttpResponse {
    val request = HttpRequest.newBuilder(URI(endpoint.trimEnd('/') + url.path))
    headers.forEach { (name, value) -> request.header(name, value) }
    val payload = body.readAll()
    request.method(method.name, payload?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
    val answer = client.sendAsync(request.build(), BodyHandlers.ofByteArray()).await()
    val answerHeaders = Headers()
    // Keeps only each header's first value; smithy-kotlin's Headers hold every value of a name.
    answer.headers().map().forEach { (name, values) -> answerHeaders[name] = values.first() }
    val answerBody = answer.body().takeIf { it.isNotEmpty() }?.let(::ByteArrayContent) ?: HttpBody.Empty
    return HttpResponse(HttpStatusCode(answer.statusCode()), answerHeaders, answerBody)
}
