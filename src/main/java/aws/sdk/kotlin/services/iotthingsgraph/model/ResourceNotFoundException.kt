package aws.sdk.kotlin.services.iotthingsgraph.model

/**
 * The resource that the request names does not exist.
 */
public class ResourceNotFoundException(message: String?) : IoTThingsGraphException(message)
