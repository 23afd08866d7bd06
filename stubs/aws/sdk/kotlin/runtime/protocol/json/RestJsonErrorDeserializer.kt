// Stand-in for the maker's protocol runtime: reads the code and message of a JSON error answer.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.databind.ObjectMapper

public object RestJsonErrorDeserializer {
    private val json = ObjectMapper()

    /**
     * Throws when [payload] is not JSON.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.let(json::readTree)
        val code = headers["X-Amzn-ErrorType"] ?: body?.get("__type")?.asText() ?: body?.get("code")?.asText()
        val message = body?.get("message") ?: body?.get("Message")
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), message?.asText())
    }
}
