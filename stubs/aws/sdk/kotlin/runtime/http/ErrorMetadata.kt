// Stand-in for the maker's service runtime: the parsed error and how it is attached to an exception.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class ErrorDetails(public val code: String?, public val message: String?)

public fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, details: ErrorDetails?) {
    this.response = response
    errorCode = details?.code
    errorMessage = details?.message
}

/**
 * The same answer with [payload] as a body that can be read again.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let(::ByteArrayContent) ?: HttpBody.Empty)
