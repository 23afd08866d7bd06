package aws.sdk.kotlin.services.iotthingsgraph.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * The base of every error that the service answers with, and of those that can't be read.
 */
public open class IoTThingsGraphException(message: String? = null, cause: Throwable? = null) : AwsServiceException(message, cause)
