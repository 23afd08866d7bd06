// Stand-in for the maker's service runtime: the base of every service exception.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Carries what the error path parsed from the service's answer, for the caller to read.
 */
public open class AwsServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public var errorCode: String? = null
        internal set
    public var errorMessage: String? = null
        internal set
    public var response: HttpResponse? = null
        internal set
}
