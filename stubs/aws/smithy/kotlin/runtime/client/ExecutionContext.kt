// Stand-in for the maker's client runtime: the context that one operation call carries.
package aws.smithy.kotlin.runtime.client

public class ExecutionContext
