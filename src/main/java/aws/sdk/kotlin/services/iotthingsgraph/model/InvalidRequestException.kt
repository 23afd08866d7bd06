package aws.sdk.kotlin.services.iotthingsgraph.model

/**
 * The request was not valid.
 */
public class InvalidRequestException(message: String?) : IoTThingsGraphException(message)
