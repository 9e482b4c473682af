/*
 * Callback interface pairing a coroutine context with an untyped resume.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface Continuation<T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
