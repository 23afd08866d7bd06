package aws.sdk.kotlin.services.iotthingsgraph.model

/**
 * The resource that the request would create exists already.
 */
public class ResourceAlreadyExistsException(message: String?) : IoTThingsGraphException(message)
