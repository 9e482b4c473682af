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
 * Library suspend blocks that R8 merged into AddonSuspendBlock, moved here; [variant] selects the
 * body: 0 compose text input session (startInputMethod), 1 text field state collection,
 * 2 bring-into-view of the cursor rectangle, 5 ktor content-negotiation decoding, 13 and 14
 * compose tap-gesture detection, 15 compose draggable scroll handling.
 * [suspending] is the state label: false before the first suspension, true after it.
 */
class TextGestureSuspendBlock : SuspendLambda, SuspendFunction2<Any?, Continuation<Any?>?, Any?> {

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

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val done = completion as Continuation<Any?>?
        return when (variant.toInt()) {
            // Variants built with a value take it as receiver, the launching scope. The others
            // keep their captured receiver and ignore value.
            0 -> TextGestureSuspendBlock(arg1, arg2, arg3, arg4, done, 0).also { it.receiver = value }
            1 -> TextGestureSuspendBlock(receiver, arg1, arg2, arg3, arg4, done, 1)
            2 -> TextGestureSuspendBlock(receiver, arg1, arg2, arg3, arg4, done, 2)
            5 -> TextGestureSuspendBlock(arg1, arg2, arg3, arg4, done, 5).also { it.receiver = value }
            13 -> TextGestureSuspendBlock(arg1, arg2, arg3, arg4, done, 13).also { it.receiver = value }
            14 -> TextGestureSuspendBlock(arg1, arg2, arg3, arg4, done, 14).also { it.receiver = value }
            15 -> TextGestureSuspendBlock(arg2 as DragSession, arg3 as ScrollLogic, arg4 as ObjectRef, done)
                .also { it.receiver = value }
            else -> throw IllegalStateException("variant " + variant)
        }
    }

    override fun invoke(scope: Any?, completion: Continuation<Any?>?): Any? {
        // create returns a fresh instance on every call, so the fields of this instance are never
        // changed by running the body.
        val copy = create(scope, completion) as TextGestureSuspendBlock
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
            else -> throw IllegalStateException("variant " + variant)
        }
    }
}
