/*
 * Holds up to five untyped argument slots and a byte that picks which suspend body runs. invoke
 * never runs the instance it is called on: create builds a fresh copy with the same slots, places
 * the scope in receiver where the variant needs it, and invokeSuspend runs on that copy. Only
 * variant 11 has a body here. It builds a catalog URL from a base string, a CatalogDefinition and
 * an extra string, fetches it through the view model's addon service, and returns the response's
 * metas, or an empty list on any failure other than cancellation.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import android.view.View
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.model.CatalogDefinition
import com.norteren.doevstream.core.network.model.CatalogResponse
import com.norteren.doevstream.core.network.model.StreamResponse
import com.norteren.doevstream.core.network.model.TmdbDiscoverItem
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Several suspend blocks sharing one class; [variant] selects the body that runs. (The library
 * blocks R8 merged into this class are in TextGestureSuspendBlock.kt; the bodies of the variants
 * that no built file constructs wait in AddonSuspendBlockOthers.kt.)
 */
class AddonSuspendBlock<T> : suspend (CoroutineScope) -> T {

    /**
     * Selects the body in invokeSuspend. Any value outside 3 to 16 runs the last body, and create
     * rebuilds such an instance as 17.
     */
    val variant: Byte
    var arg1: Any? = null
    var arg2: Any? = null
    val arg3: Any?
    val arg4: Any?
    var receiver: Any? = null

    /**
     * Puts p1 in receiver and shifts p2 to p5 into arg1 to arg4, so create uses it for variants 7,
     * 8, 9, 10 and 12 to carry the current receiver over; completion is not stored.
     */
    constructor(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        completion: Continuation<Any?>?,
        variant: Byte
    ) {
        this.variant = variant
        receiver = p1
        arg1 = p2
        arg2 = p3
        arg3 = p4
        arg4 = p5
    }

    /**
     * Leaves receiver null; create fills it with the scope afterwards for variants 3, 4, 6 and 11.
     */
    constructor(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        completion: Continuation<Any?>?,
        variant: Byte
    ) {
        this.variant = variant
        arg1 = p1
        arg2 = p2
        arg3 = p3
        arg4 = p4
    }

    /**
     * Sets only arg3 and arg4, so arg1, arg2 and receiver stay null.
     */
    constructor(
        p1: Any?,
        key: String,
        completion: Continuation<Any?>?,
        variant: Byte
    ) {
        this.variant = variant
        arg3 = p1
        arg4 = key
    }

    /**
     * Variants 5, 13, 14 and 15 also reach the else branch and come back as 17, and that branch
     * and 16 throw ClassCastException if arg4 is not a String.
     */
    fun create(value: Any?, completion: Continuation<*>?): AddonSuspendBlock<T> {
        val done = completion as Continuation<Any?>?
        return when (variant.toInt()) {
            3 -> AddonSuspendBlock<T>(arg1, arg2, arg3, arg4, done, 3).also { it.receiver = value }
            4 -> AddonSuspendBlock<T>(arg1, arg2, arg3, arg4, done, 4).also { it.receiver = value }
            6 -> AddonSuspendBlock<T>(arg1, arg2, arg3, arg4, done, 6).also { it.receiver = value }
            7 -> AddonSuspendBlock<T>(receiver, arg1, arg2, arg3, arg4, done, 7)
            8 -> AddonSuspendBlock<T>(receiver, arg1, arg2, arg3, arg4, done, 8)
            9 -> AddonSuspendBlock<T>(receiver, arg1, arg2, arg3, arg4, done, 9)
            10 -> AddonSuspendBlock<T>(receiver, arg1, arg2, arg3, arg4, done, 10)
            11 -> AddonSuspendBlock<T>(arg1, arg2, arg3, arg4, done, 11).also { it.receiver = value }
            12 -> AddonSuspendBlock<T>(receiver, arg1, arg2, arg3, arg4, done, 12)
            16 -> AddonSuspendBlock<T>(arg3, arg4 as String, done, 16)
            else -> AddonSuspendBlock<T>(arg3, arg4 as String, done, 17)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T {
        // The copy starts from the same slots and has its receiver set to the scope, so clearing
        // receiver later leaves this instance unchanged.
        val copy = create(scope, null)
        return copy.invokeSuspend(Unit) as T
    }

    suspend fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            11 -> {
                var error: Throwable? = null
                var response: Any? = null
                val base = arg1 as String
                val catalog = arg2 as CatalogDefinition
                val extra = arg3 as String
                val repository = arg4 as SearchViewModel
                try {
                    val url = UrlBuilder.catalog(base, catalog.type, catalog.id, extra)
                    val service: StremioAddonService = repository.addonService
                    // Drops the copy's reference to the scope before the suspending network call.
                    receiver = null
                    response = service.getCatalog(url)
                } catch (e: Throwable) {
                    // Cancellation is rethrown so a cancelled search propagates instead of turning
                    // into an empty result.
                    if (e is CancellationException) throw e
                    error = e
                }
                // A response that is not a CatalogResponse makes the cast throw, which is also
                // caught here as a failure.
                var metas: Result<Any?> = if (error == null) {
                    try {
                        Result.success((response as CatalogResponse).metas)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    Result.failure(error)
                }
                // Every failure becomes an empty list. For example, if getCatalog throws an
                // IOException, error is set, metas is a failure, and the caller receives an empty
                // list.
                if (metas.exceptionOrNull() != null) {
                    metas = Result.success(emptyList<Any?>())
                }
                return metas.getOrNull()
            }
            // Only the add-on search (11) is built; the other variants' bodies are in
            // AddonSuspendBlockOthers.kt, which waits for their classes.
            else -> throw IllegalStateException("AddonSuspendBlock variant $variant is not built")
        }
    }
}
