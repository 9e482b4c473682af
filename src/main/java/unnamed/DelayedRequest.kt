/*
 * Sends the pending request over http with a delay spec that carries the given timeout.
 */
package unnamed

public suspend fun Owner.delayedRequest(
    request: PendingRequest,
    timeout: Long
): Any? {
    val timeSpec = DelaySpec(3.toByte(), timeout)
    return http.send(request, timeSpec)
}
