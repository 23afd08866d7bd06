package aws.sdk.kotlin.services.iotthingsgraph.model

/**
 * The service failed on its side.
 */
public class InternalFailureException(message: String?) : IoTThingsGraphException(message)
