/*
 * Runs a five-argument suspend lambda that converts a call's content into a response. apply stores
 * the call, content and type descriptor in a fresh instance and starts it; invokeSuspend reads the
 * request charset and URL, clears those fields and returns ResponseConverter.convert's result or
 * the suspension marker.
 */
package unnamed

import java.nio.charset.Charset
import java.util.ArrayList
import kotlin.coroutines.Continuation

class FileDownloader(
    val scope: PluginScope,
    completion: Continuation<Any?>?,
    val second: ArrayList<Any?>,
    val first: Set<Any?>
) : SuspendLambda(5, completion), QuintFunction<Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set just before the converter call, so a resume only rethrows a failure or returns the
     * converter's result.
     */
    var started = false
    var dispatcher: HostScope? = null
    var session: SessionBody? = null
    var body: TypeDescriptor? = null

    override fun invokeSuspend(result: Any?): Any? {
        val dispatcher = this.dispatcher
        val session = this.session
        val body = this.body
        if (started) {
            if (started) {
                ResultKt.throwOnFailure(result)
                return result
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultKt.throwOnFailure(result)
        // Without a value from PairUtils.contentTypeOf the lambda ends with null and the converter
        // is never called.
        val source = PairUtils.contentTypeOf(dispatcher) ?: return null
        val charset: Charset = CharsetResolver.charsetOf(dispatcher!!.call().request().headers())
        val url = dispatcher.call().request().getUrl()
        this.dispatcher = null
        this.session = null
        this.body = null
        started = true
        val response = ResponseConverter.convert(first, second, url, body, session, source, charset, this)
        if (response === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return response
    }

    override fun apply(context: Any?, call: Any?, content: Any?, typeInfo: Any?, completion: Any?): Any? {
        val hostScope = call as HostScope
        val sessionBody = content as SessionBody
        val descriptor = typeInfo as TypeDescriptor
        val continuation = completion as Continuation<Any?>
        // A new instance per call keeps each call's fields separate.
        val copy = FileDownloader(scope, continuation, second, first)
        copy.dispatcher = hostScope
        copy.session = sessionBody
        copy.body = descriptor
        return copy.invokeSuspend(Unit)
    }
}
