package unnamed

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
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Several suspend blocks sharing one class; [variant] selects the body that runs.
 * [suspending] is the state label: false before the first suspension, true after it.
 */
class AddonSuspendBlock : SuspendLambda, SuspendFunction2<Any?, Continuation<Any?>?, Any?> {

    var suspending: Boolean = false
    /**
     * Selects the body in invokeSuspend. Any value outside 0 to 16 runs the last body, and create
     * rebuilds such an instance as 17.
     */
    val variant: Byte
    var arg1: Any? = null
    var arg2: Any? = null
    val arg3: Any?
    val arg4: Any?
    var receiver: Any? = null

    constructor(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        completion: Continuation<Any?>?,
        variant: Byte
    ) : super(2, completion) {
        this.variant = variant
        receiver = p1
        arg1 = p2
        arg2 = p3
        arg3 = p4
        arg4 = p5
    }

    constructor(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        completion: Continuation<Any?>?,
        variant: Byte
    ) : super(2, completion) {
        this.variant = variant
        arg1 = p1
        arg2 = p2
        arg3 = p3
        arg4 = p4
    }

    /**
     * This constructor is fixed to variant 15. arg1 and receiver start empty and are filled when
     * the body first suspends.
     */
    constructor(
        session: DragSession,
        logic: ScrollLogic,
        latest: ObjectRef,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 15
        arg2 = session
        arg3 = logic
        arg4 = latest
    }

    /**
     * Used by variants 16 and 17. arg3 holds the resolver and arg4 the key, while arg1, arg2 and
     * receiver later keep the state saved across the lock wait.
     */
    constructor(
        p1: Any?,
        key: String,
        completion: Continuation<Any?>?,
        variant: Byte
    ) : super(2, completion) {
        this.variant = variant
        arg3 = p1
        arg4 = key
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val done = completion as Continuation<Any?>?
        return when (variant.toInt()) {
            // Variants built with a value take it as receiver, the launching scope. The others
            // keep their captured receiver and ignore value.
            0 -> AddonSuspendBlock(arg1, arg2, arg3, arg4, done, 0).also { it.receiver = value }
            1 -> AddonSuspendBlock(receiver, arg1, arg2, arg3, arg4, done, 1)
            2 -> AddonSuspendBlock(receiver, arg1, arg2, arg3, arg4, done, 2)
            3 -> AddonSuspendBlock(arg1, arg2, arg3, arg4, done, 3).also { it.receiver = value }
            4 -> AddonSuspendBlock(arg1, arg2, arg3, arg4, done, 4).also { it.receiver = value }
            5 -> AddonSuspendBlock(arg1, arg2, arg3, arg4, done, 5).also { it.receiver = value }
            6 -> AddonSuspendBlock(arg1, arg2, arg3, arg4, done, 6).also { it.receiver = value }
            7 -> AddonSuspendBlock(receiver, arg1, arg2, arg3, arg4, done, 7)
            8 -> AddonSuspendBlock(receiver, arg1, arg2, arg3, arg4, done, 8)
            9 -> AddonSuspendBlock(receiver, arg1, arg2, arg3, arg4, done, 9)
            10 -> AddonSuspendBlock(receiver, arg1, arg2, arg3, arg4, done, 10)
            11 -> AddonSuspendBlock(arg1, arg2, arg3, arg4, done, 11).also { it.receiver = value }
            12 -> AddonSuspendBlock(receiver, arg1, arg2, arg3, arg4, done, 12)
            13 -> AddonSuspendBlock(arg1, arg2, arg3, arg4, done, 13).also { it.receiver = value }
            14 -> AddonSuspendBlock(arg1, arg2, arg3, arg4, done, 14).also { it.receiver = value }
            15 -> AddonSuspendBlock(arg2 as DragSession, arg3 as ScrollLogic, arg4 as ObjectRef, done)
                .also { it.receiver = value }
            16 -> AddonSuspendBlock(arg3, arg4 as String, done, 16)
            else -> AddonSuspendBlock(arg3, arg4 as String, done, 17)
        }
    }

    override fun invoke(scope: Any?, completion: Continuation<Any?>?): Any? {
        // create returns a fresh instance on every call, so the fields of this instance are never
        // changed by running the body.
        val copy = create(scope, completion) as AddonSuspendBlock
        if (variant.toInt() == 0) {
            // This body never completes on its own.
            copy.invokeSuspend(Unit)
            return COROUTINE_SUSPENDED
        }
        return copy.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val sheet = arg3 as SheetState
                val rows = arg1 as PlaybackRows
                val suspended = COROUTINE_SUSPENDED
                val error: Throwable
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A resumed run always ends in a throw. A failed resume rethrows its
                    // exception, and a successful one raises NothingValueException.
                    error = try {
                        Results.throwOnFailure(result)
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as CoroutineScope?
                    val parent: View = rows.view
                    val frame = ViewFrame(parent)
                    val controller = SheetController(rows.view, ChannelsWrapper(arg4 as PlaybackUi), frame)
                    if (Features.enabled) {
                        // The frame sync job runs in the caller's scope, and only while
                        // Features.enabled is set.
                        CoroutineBuilders.launch(scope, null, null, FrameSyncBlock(sheet, frame, null, 0), 3)
                    }
                    (arg2 as SheetAction?)?.invoke(controller)
                    // The controller is stored on the sheet before show suspends, so the sheet
                    // holds it for as long as show is suspended.
                    sheet.pendingAction = controller
                    error = try {
                        suspending = true
                        rows.show(controller, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // pendingAction is cleared on every path that reaches this point, so the
                // controller does not stay attached once show has ended.
                sheet.pendingAction = null
                throw error
            }
            1 -> {
                val state = receiver as FieldState
                val suspended = COROUTINE_SUSPENDED
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        InputSessions.end(state)
                        throw e
                    }
                } else {
                    Results.throwOnFailure(result)
                    try {
                        val values = FlowUtils.observe(StateReader(arg1 as MutableState<Any?>, 8))
                        val collector = StateCollector(
                            state, arg2 as InputSessionHost, arg3 as FieldOptions, arg4 as ImeHandler, 0
                        )
                        suspending = true
                        if (values.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        InputSessions.end(state)
                        throw e
                    }
                }
                // InputSessions.end runs on every exit: normal completion here, and both catch
                // blocks when setup or the resumed collect fails.
                InputSessions.end(state)
                return Unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val requester = receiver as ViewRequester
                    val value = arg1 as PlayerState
                    val delegate = (arg2 as FieldState).feedPadding
                    val layout = (arg3 as Resolver).totalItems
                    val mapper = arg4 as PositionMapper
                    suspending = true
                    var offset = mapper.mapOffset(Ranges.end(value.currentPosition))
                    // An offset at or past the end of the text steps back one character. With text
                    // length 5, offset 5 measures boundsAt(4).
                    val bounds = if (offset < layout.input.text.value.length) {
                        layout.boundsAt(offset)
                    } else if (offset != 0) {
                        offset--
                        layout.boundsAt(offset)
                    } else {
                        // Nothing to measure: use a one-pixel-wide box with the height of one line.
                        val size = TextMetrics.measure(delegate.style, delegate.density, delegate.fontResolver)
                        // The low 32 bits of the packed measurement are read as an integer and
                        // used as the box height.
                        FeedItem(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    if (requester.request(bounds, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                val scope = receiver as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                val results: Any?
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    results = result
                } else {
                    Results.throwOnFailure(result)
                    val items = arg1 as ArrayList<TmdbDiscoverItem>
                    val limiter = arg2 as RateLimiter
                    val row = arg3 as CachedRow
                    val home = arg4 as HomeViewModel
                    val jobs = ArrayList<Any?>(CollectionUtils.size(items, 10))
                    for (item in items) {
                        // Each item gets its own job sharing the same limiter, row and home. All
                        // jobs must finish before the list is built.
                        jobs.add(CoroutineBuilders.async(scope, null, MutexBlock(limiter, row, home, item, null), 3))
                    }
                    // The scope is dropped from the field before awaiting so it is not held while
                    // suspended.
                    receiver = null
                    suspending = true
                    results = ListUtils.awaitAll(jobs, this)
                    if (results === suspended) {
                        return suspended
                    }
                }
                return ListOps.toResultList(results as Iterable<*>)
            }
            4 -> {
                val scope = receiver as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                val results: Any?
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    results = result
                } else {
                    Results.throwOnFailure(result)
                    val keys = HomeKeys.KIDS_CATEGORIES as Iterable<*>
                    val home = arg1 as HomeViewModel
                    val page = arg2 as CatalogPage
                    val limiter = arg3 as RateLimiter
                    val rows = arg4 as ArrayList<*>
                    val jobs = ArrayList<Any?>(CollectionUtils.size(keys, 10))
                    for (key in keys) {
                        // One job runs per entry of KIDS_CATEGORIES, and every job shares the same
                        // limiter and rows list.
                        jobs.add(CoroutineBuilders.async(scope, null, KidsRowBlock(home, key, page, limiter, rows, null), 3))
                    }
                    receiver = null
                    suspending = true
                    results = ListUtils.awaitAll(jobs, this)
                    if (results === suspended) {
                        return suspended
                    }
                }
                return ListOps.toResultList(results as Iterable<*>)
            }
            5 -> {
                val request = receiver as CacheEntryRequest?
                val suspended = COROUTINE_SUSPENDED
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val decoder = arg1 as CharsetDecoder2
                    val source = arg2 as Dispatcher
                    val provider = arg3 as SerializerProvider
                    val charset = arg4 as Charset
                    // The request is kept in a local and the field is cleared before the decoder
                    // suspends.
                    receiver = null
                    suspending = true
                    if (decoder.collectDecoded(source, provider, charset, request, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                var error: Throwable? = null
                var response: Any? = null
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        Results.throwOnFailure(result)
                        response = result
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    Results.throwOnFailure(result)
                    val viewModel = arg1 as ChannelsViewModel
                    val type = arg2 as String
                    val id = arg3 as String
                    val extra = arg4 as String
                    try {
                        val service: StremioAddonService = viewModel.streamService
                        val url = UrlBuilder.streams(type, id, extra)
                        receiver = null
                        suspending = true
                        response = service.getStreams(url, this)
                        if (response === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Errors from the request or from getAllStreams end as a Failure, and a Failure is
                // returned as null, so callers get null rather than an exception.
                val streams: Any? = if (error == null) {
                    try {
                        (response as StreamResponse).getAllStreams()
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                } else {
                    Failure(error)
                }
                return if (streams !is Failure) streams else null
            }
            7 -> {
                val streams = arg2 as MutableState<Any?>
                val loaded = arg1 as MutableState<Any?>
                val model = receiver as StreamSelectionModel
                val suspended = COROUTINE_SUSPENDED
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Nothing is done when loading has already finished or no streams exist yet.
                    if (loaded.value as Boolean || (streams.value as List<*>).isEmpty()) {
                        return Unit
                    }
                    val wait = WaitForStreamsBlock(model, null, 4)
                    suspending = true
                    // The timeout caps the wait at 8000 ms. Whether or not the wait finishes in
                    // time, loaded is set below.
                    if (FlowUtils.withTimeoutOrNull(8000L, wait, this) === suspended) {
                        return suspended
                    }
                }
                loaded.value = true
                val addonStreams = model.addonStreams
                val localStreams = model.localStreams
                var chosen: StreamOption? = null
                // Automatic choice happens only in ReadyState. Otherwise chosen stays null, and
                // rows and current are left as they are.
                if (model.loadState.value == ReadyState.instance) {
                    val filter = StreamFilter(26)
                    val local = localStreams.state.value as Collection<*>
                    val grouped = ArrayList<Any?>()
                    for (group in (model.groups.value as Map<*, *>).values) {
                        MutableListOps.addAll((group as StreamGroup).streams, grouped)
                    }
                    val candidates = ListOps.plus(grouped, local)
                    // Follow the preferred source order; "addon:" sources may also match addon streams.
                    for (entry in model.settings.sourceOrder.state.value as Iterable<*>) {
                        val source = entry as SourceEntry
                        // Candidates are grouped streams followed by local ones, so a grouped
                        // match wins over a local one with the same source id.
                        chosen = candidates.firstOrNull {
                            (it as StreamOption).sourceId == source.id && filter.invoke(it) as Boolean
                        } as StreamOption?
                        if (chosen == null) {
                            // The "addon:" prefix check is case-sensitive. It is tried only when
                            // no grouped or local candidate matched this entry.
                            chosen = if (StringOps.startsWith(source.id, "addon:", false)) {
                                (addonStreams.state.value as Iterable<*>).firstOrNull {
                                    (it as StreamOption).sourceId == source.id && filter.invoke(it) as Boolean
                                } as StreamOption?
                            } else {
                                null
                            }
                        }
                        if (chosen != null) {
                            break
                        }
                    }
                    // Fallback order is the first addon stream passing the filter, then the first
                    // local stream with no filter applied.
                    if (chosen == null) {
                        chosen = (addonStreams.state.value as Iterable<*>).firstOrNull {
                            filter.invoke(it) as Boolean
                        } as StreamOption?
                        if (chosen == null) {
                            chosen = ListOps.firstOrNull(localStreams.state.value as List<*>) as StreamOption?
                        }
                    }
                    if (chosen != null) {
                        model.select(chosen, StreamFilter(27))
                    }
                }
                if (chosen != null) {
                    val rows = arg3 as MutableState<Any?>
                    val current = arg4 as MutableState<Any?>
                    val list = model.streamsFor(chosen)
                    // When there is no list for the chosen stream, rows falls back to the full
                    // streams value.
                    rows.value = list ?: streams.value
                    // current is cleared when the chosen stream's source is not a PlayableSource.
                    current.value = if (chosen.source is PlayableSource) chosen else null
                }
                return Unit
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val controls = arg3 as MutableState<Any?>
                    // Hidden controls end the job at once. The idle loop runs only while the
                    // controls are visible.
                    if (!(controls.value as ControlsState).visible) {
                        return Unit
                    }
                    suspending = true
                    if (Delays.delay(500L, this) === suspended) {
                        return suspended
                    }
                }
                // Checks every 500 ms; hides once idle for at least 5 s.
                do {
                    val panel = arg4 as MutableState<Any?>
                    // Hiding needs the idle time plus either a panel at LoadState.None or the flag
                    // in receiver cleared. With last activity at 10000 ms, a check at 14500 keeps
                    // waiting and the first check at or after 15000 hides.
                    if ((panel.value as LoadState == LoadState.None || !(receiver as AtomicBoolean).get())
                        && System.currentTimeMillis() - (arg1 as AtomicLong).get() >= 5000L
                    ) {
                        (arg2 as ControlsController).hide()
                        return Unit
                    }
                    suspending = true
                } while (Delays.delay(500L, this) !== suspended)
                return suspended
            }
            9 -> {
                val target = arg4 as MutableState<Any?>
                val suspended = COROUTINE_SUSPENDED
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val state = receiver as LoadState
                    val none = LoadState.None
                    // A non-None state is copied straight to target. Only a change to None waits
                    // 50 ms before acting.
                    if (state != none) {
                        target.value = state
                        return Unit
                    }
                    if (target.value as LoadState == none) {
                        return Unit
                    }
                    suspending = true
                    if (Delays.delay(50L, this) === suspended) {
                        return suspended
                    }
                }
                try {
                    // The ordinal is read after the delay, so it reflects target at that moment.
                    // Ordinals 1, 2 and 3 to 5 each activate a different Closeable2, and any other
                    // ordinal does nothing. Exceptions from activate are dropped, but other
                    // Throwables still propagate.
                    when ((target.value as LoadState).ordinal) {
                        1 -> Closeable2.activate(arg1 as Closeable2)
                        2 -> Closeable2.activate(arg2 as Closeable2)
                        3, 4, 5 -> Closeable2.activate(arg3 as Closeable2)
                    }
                } catch (e: Exception) {
                }
                return Unit
            }
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val position: Any?
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    position = (result as ResultBox).value
                } else {
                    Results.throwOnFailure(result)
                    val remote = (receiver as WatchPositionRepository).remote
                    val first = arg1 as String
                    val second = arg2 as String
                    val third = arg3 as Int?
                    val fourth = arg4 as Int?
                    suspending = true
                    position = remote.fetch(first, second, third, fourth, this)
                    if (position === suspended) {
                        return suspended
                    }
                }
                // A Failure from fetch becomes null.
                return if (position !is Failure) position else null
            }
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                var error: Throwable? = null
                var response: Any? = null
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        Results.throwOnFailure(result)
                        response = result
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    Results.throwOnFailure(result)
                    val base = arg1 as String
                    val catalog = arg2 as CatalogDefinition
                    val extra = arg3 as String
                    val repository = arg4 as KidsRepository2
                    try {
                        val url = UrlBuilder.catalog(base, catalog.type, catalog.id, extra)
                        val service: StremioAddonService = repository.addonService
                        receiver = null
                        suspending = true
                        response = service.getCatalog(url, this)
                        if (response === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                var metas: Any? = if (error == null) {
                    try {
                        (response as CatalogResponse).getMetas()
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                } else {
                    Failure(error)
                }
                // Any failure, from the request or from getMetas, yields an empty list instead of
                // an exception.
                if (ResultBox.exceptionOrNull(metas) != null) {
                    metas = emptyList<Any?>()
                }
                return metas
            }
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val model = receiver as PlayerModel
                    val source = FlowOps.distinct(FlowUtils.observe(ModelReader(model, 2)))
                    val collector = StateCollector(
                        arg1 as MutableState<Any?>, arg2 as MutableState<Any?>, arg3 as MutableState<Any?>, arg4 as SeekHandler, 2
                    )
                    suspending = true
                    if (source.collect(CollectorAdapter(collector, 21), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as CoroutineScope?
                    val pointer = arg1 as PointerScope
                    val block = GestureBlock(
                        scope, arg2 as TapHandler, arg3 as PressState, arg4 as PressScope, null, 2
                    )
                    suspending = true
                    if (Gestures.forEachGesture(pointer, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            14 -> {
                val pointer = arg1 as PointerScope
                val suspended = COROUTINE_SUSPENDED
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val scope = receiver as CoroutineScope?
                    val press = PressScope(pointer)
                    val block = DetectGesturesBlock(
                        scope, press, arg2 as SheetAction?, arg3 as GestureCallback?, arg4 as SheetAction?, null
                    )
                    suspending = true
                    if (Gestures.forEachGesture(pointer, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            15 -> {
                val logic = arg3 as ScrollLogic
                val latest = arg4 as ObjectRef
                val session = arg2 as DragSession
                val suspended = COROUTINE_SUSPENDED
                val scope: ScrollScope
                var target: ObjectRef
                var next: Any?
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = arg1 as ObjectRef
                    scope = receiver as ScrollScope
                    Results.throwOnFailure(result)
                    next = result
                } else {
                    Results.throwOnFailure(result)
                    scope = receiver as ScrollScope
                    val delta = logic.axisValue(logic.singleAxisOffset((latest.element as DragEvent).delta))
                    val sessionLogic = session.logic
                    sessionLogic.consumedValue(
                        sessionLogic.singleAxisOffset(
                            scope.scrollBy(1, sessionLogic.reverseIfNeeded(sessionLogic.toOffset(delta)))
                        )
                    )
                    // The first event is scrolled before anything is received. A drag whose first
                    // event is final never reads from events.
                    if ((latest.element as DragEvent).isFinal) {
                        return Unit
                    }
                    val events = session.events
                    // The scope and the event holder go into fields before suspending because
                    // locals do not survive resumption. The resumed branch reads them back from
                    // receiver and arg1.
                    receiver = scope
                    arg1 = latest
                    suspending = true
                    next = CoroutineBuilders.runSuspending(ReceiveBlock(16, null, events), this)
                    if (next === suspended) {
                        return suspended
                    }
                    target = latest
                }
                // Feed every received drag event to the velocity trackers and scroll by it until the final one.
                while (true) {
                    target.element = next
                    val event = latest.element as DragEvent
                    val trackers = session.velocity
                    val time = event.uptime
                    // The delta packs x as float bits in the high 32 bits and y in the low 32. For
                    // example, the bits of 3f shifted up by 32 and ORed with the bits of -2f give
                    // x = 3f and y = -2f.
                    val offset = event.delta
                    (trackers.x as AxisTracker).addDataPoint(time, Float.fromBits((offset shr 32).toInt()))
                    (trackers.y as AxisTracker).addDataPoint(time, Float.fromBits((offset and 0xffffffffL).toInt()))
                    val pending = DragSession.poll(session.events)
                    if (pending != null) {
                        val pendingTrackers = session.velocity
                        val pendingTime = pending.uptime
                        val pendingOffset = pending.delta
                        (pendingTrackers.x as AxisTracker).addDataPoint(
                            pendingTime, Float.fromBits((pendingOffset shr 32).toInt())
                        )
                        (pendingTrackers.y as AxisTracker).addDataPoint(
                            pendingTime, Float.fromBits((pendingOffset and 0xffffffffL).toInt())
                        )
                        // A pending event is folded into the latest one so a single scrollBy
                        // covers both. Each event still reaches the velocity trackers as its own
                        // sample.
                        latest.element = (latest.element as DragEvent).merge(pending)
                    }
                    val delta = logic.axisValue(logic.singleAxisOffset((latest.element as DragEvent).delta))
                    val sessionLogic = session.logic
                    sessionLogic.consumedValue(
                        sessionLogic.singleAxisOffset(
                            scope.scrollBy(1, sessionLogic.reverseIfNeeded(sessionLogic.toOffset(delta)))
                        )
                    )
                    if ((latest.element as DragEvent).isFinal) {
                        return Unit
                    }
                    val events = session.events
                    receiver = scope
                    arg1 = latest
                    suspending = true
                    next = CoroutineBuilders.runSuspending(ReceiveBlock(16, null, events), this)
                    if (next === suspended) {
                        break
                    }
                    target = latest
                }
                return suspended
            }
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val url: String
                val resolver: LinkResolver
                val lock: AsyncLock
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    url = arg2 as String
                    resolver = arg1 as LinkResolver
                    lock = receiver as AsyncLock
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // A cache hit returns before the cooldown and count checks, and without taking
                    // the lock.
                    val cached = (arg3 as LinkResolver).cache.get(arg4 as String) as ValuePair?
                    if (cached != null) {
                        val first = cached.first as String
                        val second = cached.second as String
                        return Resolved(first, second)
                    }
                    val current = arg3 as LinkResolver
                    // A bot block pauses resolving for five minutes.
                    if (current.blockedAt > 0L && System.currentTimeMillis() - current.blockedAt < 300000L) {
                        val blocked = arg3 as LinkResolver
                        return ResolveError(
                            TextFormat.wrap(
                                Math.max(0L, (300000L - (System.currentTimeMillis() - blocked.blockedAt)) / 60000L),
                                "bot-block cooldown ", "m left"
                            )
                        )
                    }
                    resolver = arg3 as LinkResolver
                    val count = resolver.requestCount
                    // From 500 requests on, every uncached key is refused before the lock is
                    // taken.
                    if (count >= 500) {
                        return ResolveError(TextFormat.prefixed(count, "session limit sc="))
                    }
                    lock = resolver.lock
                    url = arg4 as String
                    // Resolver, url and lock are parked in fields so the resumed branch can
                    // restore them once the lock is granted.
                    receiver = lock
                    arg1 = resolver
                    arg2 = url
                    suspending = true
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // The lock is held only around resolve. finally releases it whether resolve
                // returns or throws.
                try {
                    return resolver.resolve(url)
                } finally {
                    lock.unlock(null)
                }
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val url: String
                val resolver: MirrorResolver
                val lock: AsyncLock
                if (suspending) {
                    if (!suspending) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    url = arg2 as String
                    resolver = arg1 as MirrorResolver
                    lock = receiver as AsyncLock
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Same order as the body above: cache, then cooldown, then request count, then
                    // resolve under the lock.
                    val cached = (arg3 as MirrorResolver).cache.get(arg4 as String) as ValuePair?
                    if (cached != null) {
                        val first = cached.first as String
                        val second = cached.second as String
                        return MirrorResolved(first, second)
                    }
                    val current = arg3 as MirrorResolver
                    // A bot block pauses resolving for five minutes.
                    if (current.blockedAt > 0L && System.currentTimeMillis() - current.blockedAt < 300000L) {
                        val blocked = arg3 as MirrorResolver
                        return MirrorError(
                            TextFormat.wrap(
                                Math.max(0L, (300000L - (System.currentTimeMillis() - blocked.blockedAt)) / 60000L),
                                "bot-block cooldown ", "m left"
                            )
                        )
                    }
                    resolver = arg3 as MirrorResolver
                    val count = resolver.requestCount
                    if (count >= 500) {
                        return MirrorError(TextFormat.prefixed(count, "session limit sc="))
                    }
                    lock = resolver.lock
                    url = arg4 as String
                    receiver = lock
                    arg1 = resolver
                    arg2 = url
                    suspending = true
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // finally releases the lock even when resolve throws.
                try {
                    return resolver.resolve(url)
                } finally {
                    lock.unlock(null)
                }
            }
        }
    }
}
