/*
 * A suspend lambda that runs one of two bodies chosen by mode, written as a resumable state
 * machine. label records where to resume, and the fields hold the locals across each suspension.
 * In mode 1, it installs a new Mutation in the mutex's shared currentMutation and cancels the one
 * it replaces. It then takes the lock, runs the block with this lambda as its continuation, and
 * finally clears its mutation and unlocks. In mode 2, it writes the response to the cache and
 * checks the status code. It then builds a FetchResult from the cache snapshot, or else from the
 * fully read body. invoke always goes through create, so each call runs on a fresh copy.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

// Two library suspend lambdas that R8 merged into HomeSeriesLoader, moved here, selected by mode:
// 1 runs a block under a mutation lock (compose foundation MutatorMutex.mutate),
// 2 finishes a network fetch (coil3-network NetworkFetcher.fetch).
class MutatorFetchLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * In mode 2 this holds the NetworkResponse argument. In mode 1 it holds the block and then the
     * mutex across suspensions.
     */
    var receiver: Any? = null
    /**
     * Resume point: 0 on first run, 1 after the first suspension and 2 after the second. Any other
     * value is reported as a resume before invoke.
     */
    var label: Byte = 0
    /**
     * In mode 1 this holds the lock. In mode 2 it holds resultRef during the cache write and is
     * cleared before the body is read.
     */
    var pending: Any? = null
    /**
     * Each dispatch treats any value other than 1 as mode 2.
     */
    val mode: Byte
    val secondary: Any?
    val primary: Any?
    var heldFirst: Any? = null
    /**
     * In mode 2 this is the fetcher. In mode 1 it first holds the scope argument and is then
     * replaced by the Mutation.
     */
    var heldSecond: Any? = null

    constructor(
        resultRef: ValueRef,
        fetcher: NetworkFetcher,
        cacheResponseRef: ValueRef,
        request: NetworkRequest,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        mode = 2
        heldFirst = resultRef
        heldSecond = fetcher
        primary = cacheResponseRef
        secondary = request
    }

    constructor(mutationMutex: MutationMutex, block: Function1<Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 1
        primary = mutationMutex
        secondary = block
    }

    /**
     * Builds a copy with the same captured values, so every invocation has its own label and
     * fields. The argument goes into heldSecond in mode 1 and into receiver in mode 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (mode.toInt()) {
            1 -> {
                val copy = MutatorFetchLambda(
                    primary as MutationMutex,
                    secondary as Function1<Any?, Any?>,
                    completion as Continuation<Any?>
                )
                copy.heldSecond = value
                return copy as Continuation<Unit>
            }
            else -> {
                val copy = MutatorFetchLambda(
                    heldFirst as ValueRef,
                    heldSecond as NetworkFetcher,
                    primary as ValueRef,
                    secondary as NetworkRequest,
                    completion as Continuation<Any?>
                )
                copy.receiver = value
                return copy as Continuation<Unit>
            }
        }
    }

    /**
     * The argument is cast to TaskScope or NetworkResponse by mode, and a mismatch throws. The run
     * starts with Unit as the resume result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (mode.toInt()) {
            1 -> (create(value as TaskScope, completion as Continuation<*>) as MutatorFetchLambda).invokeSuspend(Unit)
            else -> (create(value as NetworkResponse, completion as Continuation<*>) as MutatorFetchLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (mode.toInt()) {
            1 -> runExclusive(result)
            else -> fetchFromNetwork(result)
        }
    }

    private fun runExclusive(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val mutationMutex: MutationMutex
        val lock: MutexLock
        val mutation: Mutation
        var block: Function1<Any?, Any?>? = null
        var outcome: Any? = null
        var failure: Throwable? = null

        when (label.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The Mutation wraps the scope's job so that a later mutation on the same mutex
                // can cancel this one.
                val job = (heldSecond as TaskScope).context().get(ContextKeys.job) as WorkJob
                mutation = Mutation(job)
                mutationMutex = primary as MutationMutex
                val current: AtomicReference<Any?> = mutationMutex.currentMutation
                // Install this mutation, cancelling the one it replaces
                swap@ while (true) {
                    val previous = current.get() as Mutation?
                    if (previous != null) {
                        val priority = MutationPriority.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    do {
                        // Replaces previous only if it is still current, and on success cancels
                        // previous with MutationInterrupted. If another thread changed the
                        // reference, the inner loop ends and the outer loop reads it again.
                        if (current.compareAndSet(previous, mutation)) {
                            if (previous != null) {
                                previous.job.cancel(MutationInterrupted(0.toByte()))
                            }
                            break@swap
                        }
                    } while (current.get() === previous)
                }
                val suspendMutex = mutationMutex.mutex
                lock = suspendMutex
                block = secondary as Function1<Any?, Any?>
                heldSecond = mutation
                pending = lock
                receiver = block
                heldFirst = mutationMutex
                label = 1
                // On suspension, the saved fields above let the resume at label 1 restore the
                // locals.
                if (suspendMutex.lock(this) === suspended) return suspended
            }
            1 -> {
                mutationMutex = heldFirst as MutationMutex
                block = receiver as Function1<Any?, Any?>
                lock = pending as MutexLock
                mutation = heldSecond as Mutation
                ResultKt.throwOnFailure(result)
            }
            // Resuming after the block suspended. block stays null here, so the block is not
            // rerun; its result or failure goes straight to cleanup.
            2 -> {
                mutationMutex = receiver as MutationMutex
                lock = pending as MutexLock
                mutation = heldSecond as Mutation
                try {
                    ResultKt.throwOnFailure(result)
                    outcome = result
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (block != null) {
            try {
                heldSecond = mutation
                pending = lock
                receiver = mutationMutex
                heldFirst = null
                label = 2
                // The block gets this lambda as continuation. If it suspends, the run resumes at
                // label 2.
                outcome = block.invoke(this)
            } catch (e: Throwable) {
                failure = e
            }
            // A failure skips this return and goes to cleanup.
            if (failure == null && outcome === suspended) return suspended
        }

        // Clear this mutation and release the lock whether the block failed or not
        try {
            val current: AtomicReference<Any?> = mutationMutex.currentMutation
            // Clears the reference only while it still holds this mutation. If a newer mutation
            // replaced it, the CAS fails, get() differs and the loop ends with the newer one kept.
            while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
            }
            if (failure != null) throw failure
        } catch (e: Throwable) {
            // The lock is released on both the failure path and the success path. A failure is
            // rethrown only after unlocking.
            lock.unlock(null)
            throw e
        }
        lock.unlock(null)
        return outcome
    }

    private fun fetchFromNetwork(result: Any?): Any? {
        val cacheResponseRef = primary as ValueRef
        val resultRef = heldFirst as ValueRef
        val fetcher = heldSecond as NetworkFetcher
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val source = LoadSource.NETWORK
        val response: NetworkResponse
        var target: ValueRef? = null
        var written: Any? = null
        var read: Any? = null

        when (label.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(result)
                response = receiver as NetworkResponse
                val snapshot = resultRef.value as CacheSnapshot?
                val cachedResponse = cacheResponseRef.value as NetworkResponse?
                pending = resultRef
                label = 1
                // The snapshot and the cached response may be null. The value returned is stored
                // back into resultRef.
                written = fetcher.writeToCache(snapshot, cachedResponse, response, this)
                if (written === suspended) return suspended
                target = resultRef
            }
            1 -> {
                target = pending as ValueRef
                response = receiver as NetworkResponse
                ResultKt.throwOnFailure(result)
                written = result
            }
            2 -> {
                response = receiver as NetworkResponse
                ResultKt.throwOnFailure(result)
                read = result
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (target != null) {
            // Later reads of resultRef see the snapshot just written.
            target.value = written
            val code = response.code
            // Accepts 200 to 299 and 304. For example, 204 and 304 pass, while 199 and 404 throw
            // HttpStatusException with the response.
            if ((200 > code || code >= 300) && code != 304) {
                throw HttpStatusException(response)
            }
            val snapshot = resultRef.value
            // With a snapshot, the content comes from the cache and the body is not read.
            if (snapshot != null) {
                // Refreshes the cached response so its content type can feed the mime lookup.
                cacheResponseRef.value = fetcher.readCachedResponse(snapshot as CacheSnapshot)
                val currentSnapshot = resultRef.value
                val contentSource = fetcher.toSource(currentSnapshot as CacheSnapshot)
                val url = fetcher.url
                var contentType: String? = null
                val cachedResponse = cacheResponseRef.value as NetworkResponse?
                if (cachedResponse != null) {
                    val type = cachedResponse.contentType
                    if (type != null) {
                        contentType = type.asString()
                    }
                }
                val mimeType = NetworkFetcher.resolveMimeType(url, contentType)
                return FetchResult(contentSource, mimeType, source)
            }
            val body = response.body
            // Without a snapshot, a body is required.
            if (body == null) {
                Errors.illegalState("body == null")
                return null
            }
            pending = null
            // The body read resumes at label 2. target is then null, so control goes straight to
            // the buffer check.
            label = 2
            read = BodyReader.readAll(body, this)
            if (read === suspended) return suspended
        }

        val buffer = read as BodyBuffer
        // An empty body yields null rather than a FetchResult.
        if (buffer.size > 0L) {
            val fileStore = fetcher.fileSystem()
            val content = BufferedContentSource(buffer, fileStore, null)
            // This path takes the content type from the live response, not from the cache.
            val mimeType = NetworkFetcher.resolveMimeType(fetcher.url, response.contentType?.asString())
            return FetchResult(content, mimeType, source)
        }
        return null
    }
}
