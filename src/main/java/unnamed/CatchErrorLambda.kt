/*
 * Hands the handlers, the throwable returned by ErrorUtils.unwrap and the possibly null collector
 * to IteratorProcessor.process, then returns that same throwable.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun catchErrorLambda(
    collector: FlowCollector<AiTypeResponse>?,
    cause: Throwable,
    handlers: List<@JvmSuppressWildcards Function1<FlowCollector<AiTypeResponse>, Unit>>,
): Throwable {
    val error = ErrorUtils.unwrap(cause)
    IteratorProcessor.process(handlers, error, collector)
    return error
}
