package aws.sdk.kotlin.services.iotthingsgraph.model

/**
 * The resource is still in use.
 */
public class ResourceInUseException(message: String?) : IoTThingsGraphException(message)
