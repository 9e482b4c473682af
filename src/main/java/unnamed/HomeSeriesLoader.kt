package unnamed

import android.util.Log
import com.norteren.doevstream.core.ui.model.ContentItem
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

// One suspend lambda class serving three jobs, selected by mode:
// 0 loads the "Popular Series" row, 1 runs a block under a mutation lock,
// 2 finishes a network fetch.
class HomeSeriesLoader : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * These slots are reused differently per mode. Anything needed after a suspension must be
     * stored here, because locals do not survive a resume.
     */
    var receiver: Any? = null
    var label: Byte = 0
    var pending: Any? = null
    val mode: Byte
    val secondary: Any?
    val primary: Any?
    var heldFirst: Any? = null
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

    constructor(viewModel: HomeViewModel, context: String, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 0
        secondary = viewModel
        primary = context
    }

    /**
     * The receiver lands in receiver for modes 0 and 2 but in heldSecond for mode 1, where
     * runExclusive reads it as the TaskScope at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (mode.toInt()) {
            0 -> {
                val copy = HomeSeriesLoader(secondary as HomeViewModel, primary as String, completion as Continuation<Any?>)
                copy.receiver = value
                return copy as Continuation<Unit>
            }
            1 -> {
                val copy = HomeSeriesLoader(
                    primary as MutationMutex,
                    secondary as Function1<Any?, Any?>,
                    completion as Continuation<Any?>
                )
                copy.heldSecond = value
                return copy as Continuation<Unit>
            }
            else -> {
                val copy = HomeSeriesLoader(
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

    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (mode.toInt()) {
            0 -> (create(value as TaskScope, completion as Continuation<*>) as HomeSeriesLoader).invokeSuspend(Unit)
            1 -> (create(value as TaskScope, completion as Continuation<*>) as HomeSeriesLoader).invokeSuspend(Unit)
            else -> (create(value as NetworkResponse, completion as Continuation<*>) as HomeSeriesLoader).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (mode.toInt()) {
            0 -> loadPopularSeries(result)
            1 -> runExclusive(result)
            else -> fetchFromNetwork(result)
        }
    }

    private fun loadPopularSeries(result: Any?): Any? {
        val context = primary as String
        val viewModel = secondary as HomeViewModel
        val cacheStore = viewModel.cacheStore
        val httpClient = viewModel.httpClient
        val detailFlow = viewModel.detailFlow
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val step = label.toInt()

        // Step 5 is handled before the range check, which would reject it. Any failure of the
        // cached read yields null rather than an exception.
        if (step == 5) {
            // Resumed after reading the cached fallback list
            val fallbackContext = heldSecond as String
            return try {
                ResultKt.throwOnFailure(result)
                fallbackRow(result, fallbackContext)
            } catch (e: Throwable) {
                null
            }
        }
        if (step < 0 || step > 4) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // On first entry, a row already published in detailFlow is returned without any network
        // call.
        if (step == 0) {
            ResultKt.throwOnFailure(result)
            val existing = detailFlow.value as HomeRow?
            if (existing != null) return existing
        }

        val failure: Exception = try {
            var stage = step
            var value = result
            if (stage != 0) ResultKt.throwOnFailure(value)

            // Fetch top.json first, then new.json
            if (stage == 0) {
                label = 1
                // label is set before each suspending call so the resume enters at the matching
                // stage.
                value = httpClient.fetchCatalog("https://v3-cinemeta.strem.io/catalog/series/top.json", this)
                if (value === suspended) return suspended
                stage = 1
            }
            if (stage == 1) {
                // The top.json list is kept in pending because the local is lost if the next fetch
                // suspends.
                pending = value as List<*>
                label = 2
                value = httpClient.fetchCatalog("https://v3-cinemeta.strem.io/catalog/series/new.json", this)
                if (value === suspended) return suspended
                stage = 2
            }
            if (stage == 2) {
                // Keep the first item of each id and at most 30 items
                val merged = ListUtils.concat(value as List<*>, pending as List<*>)
                val seenIds = HashSet<Any?>()
                val unique = ArrayList<Any?>()
                for (item in merged) {
                    if (seenIds.add((item as ContentItem).id)) {
                        unique.add(item)
                    }
                }
                val items = ListUtils.takeFirst(unique, 30)
                // If both catalogs yield nothing, the cached list is read instead. The held slots
                // are cleared so no stale lists survive the suspension.
                if (items.isEmpty()) {
                    pending = null
                    heldSecond = null
                    heldFirst = null
                    label = 3
                    value = cacheStore.readCached("home_series", this)
                    if (value === suspended) return suspended
                    stage = 3
                } else {
                    pending = null
                    heldSecond = null
                    // Items are parked in heldFirst because the stage 4 resume rebuilds the row
                    // from it.
                    heldFirst = items
                    label = 4
                    // The cache write runs on the background dispatcher and finishes before the
                    // row is published.
                    if (AwaitFetch.runInContext(
                            AppDispatchers.background,
                            SeriesCacheWriter(viewModel, items, null, 0.toByte()),
                            this
                        ) === suspended
                    ) {
                        return suspended
                    }
                    stage = 4
                }
            }
            // A row built from the cache is returned without being published to detailFlow. A null
            // cache gives null.
            if (stage == 3) {
                val cached = value as List<*>? ?: return null
                return HomeRow(1820, "Popular Series", "series", "top", context, null, null, null, cached)
            }

            val items = heldFirst as List<*>
            val row = HomeRow(1820, "Popular Series", "series", "top", context, null, null, null, items)
            // Only a fresh network row is published, so later calls return it at step 0.
            detailFlow.updateState(null, row)
            Log.d("HomeViewModel", LogRedactor.redact("Popular Series: " + items.size + " items via SeriesRepository"))
            return row
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than turned into the cached fallback.
            throw e
        } catch (e: Exception) {
            e
        }

        Log.e("HomeViewModel", LogRedactor.redact("Popular Series fetch failed: " + failure.message))
        return try {
            receiver = null
            pending = null
            // context is kept in heldSecond because the step 5 resume needs it to build the
            // fallback row.
            heldSecond = context
            heldFirst = null
            label = 5
            val cached = cacheStore.readCached("home_series", this)
            if (cached === suspended) return suspended
            fallbackRow(cached, context)
        } catch (e: Throwable) {
            null
        }
    }

    private fun fallbackRow(cached: Any?, context: String): HomeRow? {
        val items = cached as List<*>?
        return if (items != null) {
            HomeRow(1820, "Popular Series", "series", "top", context, null, null, null, items)
        } else {
            null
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
                // The caller's job is wrapped so that a later mutation can cancel this one.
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
                    // The swap is retried while the slot still holds the value read. If another
                    // thread changed it, the outer loop re-reads previous.
                    do {
                        if (current.compareAndSet(previous, mutation)) {
                            if (previous != null) {
                                // The replaced mutation is cancelled only after this one is
                                // installed.
                                previous.job.cancel(MutationInterrupted(0.toByte()))
                            }
                            break@swap
                        }
                    } while (current.get() === previous)
                }
                val suspendMutex = mutationMutex.mutex
                lock = suspendMutex
                block = secondary as Function1<Any?, Any?>
                // State is saved before the lock call, which may suspend.
                heldSecond = mutation
                pending = lock
                receiver = block
                heldFirst = mutationMutex
                label = 1
                // The lock is taken after the swap, so a newer mutation can cancel this one while
                // it is still waiting.
                if (suspendMutex.lock(this) === suspended) return suspended
            }
            1 -> {
                mutationMutex = heldFirst as MutationMutex
                block = receiver as Function1<Any?, Any?>
                lock = pending as MutexLock
                mutation = heldSecond as Mutation
                ResultKt.throwOnFailure(result)
            }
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

        // block stays null on the label 2 resume, so the block runs only once.
        if (block != null) {
            try {
                heldSecond = mutation
                pending = lock
                receiver = mutationMutex
                heldFirst = null
                // label 2 is set first, so if the block suspends, its result or failure arrives in
                // case 2.
                label = 2
                outcome = block.invoke(this)
            } catch (e: Throwable) {
                failure = e
            }
            if (failure == null && outcome === suspended) return suspended
        }

        // Clear this mutation and release the lock whether the block failed or not
        try {
            val current: AtomicReference<Any?> = mutationMutex.currentMutation
            // The slot is cleared only while it still holds this mutation. A newer mutation that
            // replaced it is left in place.
            while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
            }
            if (failure != null) throw failure
        } catch (e: Throwable) {
            // The lock is released on both paths, and a block failure is rethrown after the
            // unlock.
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
        // target stays null on the label 2 resume, so the cache write and status check run only
        // once.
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
                // The outcome of writeToCache replaces resultRef's value, even when the status
                // check below then throws.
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
            target.value = written
            val code = response.code
            // Only 2xx and 304 pass. For example, 204 and 304 continue, while 199 and 300 throw.
            if ((200 > code || code >= 300) && code != 304) {
                throw HttpStatusException(response)
            }
            val snapshot = resultRef.value
            // With a snapshot present, content comes from the cache and the content type from the
            // cached response, so the body is not read.
            if (snapshot != null) {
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
            if (body == null) {
                Errors.illegalState("body == null")
                return null
            }
            // Cleared before suspending. The label 2 resume goes straight to the buffer check.
            pending = null
            label = 2
            read = BodyReader.readAll(body, this)
            if (read === suspended) return suspended
        }

        val buffer = read as BodyBuffer
        // An empty body yields null rather than a result.
        if (buffer.size > 0L) {
            val fileStore = fetcher.fileSystem()
            val content = BufferedContentSource(buffer, fileStore, null)
            val mimeType = NetworkFetcher.resolveMimeType(fetcher.url, response.contentType!!.asString())
            return FetchResult(content, mimeType, source)
        }
        return null
    }
}
