package aws.sdk.kotlin.services.iotthingsgraph.model

/**
 * A limit of the account was reached.
 */
public class LimitExceededException(message: String?) : IoTThingsGraphException(message)
