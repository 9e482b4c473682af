/*
 * Sends an HTTP request with Expect handling: the headers go out first, and the body is held back
 * until the server answers or a one-second wait ends. The response is then read on callContext. A
 * 417 reply causes the whole request to be written again without the Expect header, and a 100
 * reply releases the body. Any other early reply ends the exchange with that reply.
 */
package unnamed

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext

class ExpectContinueExchange(
    private val request: RequestData,
    private val output: OutputChannel,
    private val overProxy: Boolean,
    private val requestTime: Timestamp,
    private val input: InputChannel,
    private val rawInput: InputChannel,
    private val callContext: CoroutineContext
) {

    suspend fun run(): ResponseData {
        writeHeaders(request, output, overProxy, true)

        // Wait up to a second for the server to answer before the body is sent.
        val answered = withTimeoutOrNull(1000L) { input.awaitContent() }
        // A null result means the timeout elapsed with no server reply, so the body is sent
        // anyway.
        if (answered == null) {
            writeBody(request, output, callContext, true)
        } else {
            val responseData = withContext(callContext) {
                readResponse(requestTime, request, input, rawInput, callContext)
            }
            when (responseData.status) {
                HttpStatus.ExpectationFailed -> {
                    val url = UrlBuilder()
                    val headers = HeadersBuilder()
                    val executionContext = SupervisorJob()
                    val attributes = Attributes()
                    val bodyType = attributes.getOrNull(bodyTypeKey)
                    if (bodyType != null) {
                        attributes.put(bodyTypeKey, bodyType)
                    } else {
                        attributes.remove(bodyTypeKey)
                    }
                    url.takeFrom(request.url)
                    headers.appendAll(request.headers)
                    attributes.putAll(request.attributes)
                    // The request is sent again without the Expect header.
                    headers.remove("Expect")
                    // The retry copies URL, method, headers, body and attributes from the original
                    // request but runs under a new SupervisorJob.
                    val retryRequest = RequestData(
                        url.build(),
                        request.method,
                        headers.build(),
                        request.body,
                        executionContext,
                        attributes
                    )
                    withContext(callContext) {
                        writeRequest(retryRequest, output, overProxy, true, callContext)
                    }
                }
                HttpStatus.Continue -> writeBody(request, output, callContext, true)
                else -> {
                    // The output is closed without sending the body, and the early response is
                    // returned instead of reading another.
                    output.flushAndClose()
                    return responseData
                }
            }
        }
        // After the body or the retry has been written, the response is read from the input.
        return withContext(callContext) {
            readResponse(requestTime, request, input, rawInput, callContext)
        }
    }
}
