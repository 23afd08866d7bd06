package aws.sdk.kotlin.services.iotthingsgraph.model

/**
 * The rate of requests was too high.
 */
public class ThrottlingException(message: String?) : IoTThingsGraphException(message)
