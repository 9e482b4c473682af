/*
 * Runs one of several unrelated callbacks, chosen by kind, on the one argument it is given. Each
 * case casts the two captured values and that argument to the types it needs, so a wrong
 * kind-to-value pairing fails with a ClassCastException. The cases measure a grid item, move a
 * lifecycle observer down to its tracker's state, place layout items at offsets, add key and value
 * elements to a descriptor, route touch events, offer fields to a pool, shut down a frame
 * scheduler, or store a previous and current snapshot pair. The fields are final and set only by
 * the constructor, so repeated invoke calls see the same captured values.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;

// One-argument callback; {@code kind} selects which of the handlers below runs.
public final class LibraryFunction1 implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the handler in invoke; values 0 to 28 have their own cases (10, 16 and 25, the DAO
     * inserts, moved to DaoInsertCall) and any other value runs the default case.
     */
    public final byte kind;
    /**
     * First captured value; its type depends on kind and is cast in each case.
     */
    public final Object first;
    /**
     * Second captured value, which may be null in some cases (case 27 accepts a null cause).
     */
    public final Object second;

    public LibraryFunction1(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = kind;
        switch (b) {
            case 0:
                {
                    LottieViewModel measureScope = (LottieViewModel) first;
                    GridItemProvider itemProvider = (GridItemProvider) second;
                    // The argument is the item index; a null argument fails on unboxing.
                    int intValue = (Integer) obj;
                    SpanLayout spanLayout = measureScope.spanLayout;
                    int slotCount = spanLayout.slotCount;
                    int span = spanLayout.spanOf(intValue);
                    // Measures the item with the span its index has in the span layout, passing
                    // lane 0 and constraints built for that span.
                    return itemProvider.measureItem(
                            intValue, 0, span, measureScope.constraintsFor(0, span), itemProvider.placementContext);
                }
            case 1:
                {
                    LifecycleTracker tracker = (LifecycleTracker) first;
                    LifecycleOwner owner = (LifecycleOwner) second;
                    Map.Entry entry = (Map.Entry) obj;
                    // getClass() is used only as a null check, so a null entry throws here before
                    // any dispatch.
                    entry.getClass();
                    LifecycleListener listener = (LifecycleListener) entry.getKey();
                    ObserverState observerState = (ObserverState) entry.getValue();
                    // Walks the observer down one event per pass, dispatching each event, until
                    // its state is no higher than the tracker's. For example, an observer two
                    // states above the tracker gets two passes and two events.
                    while (true) {
                        LifecycleState listenerState = observerState.state;
                        LifecycleState currentState = tracker.state;
                        ArrayList parentStates = tracker.parentStates;
                        // The loop also stops as soon as the tracker reports a new event, leaving
                        // the rest of the catch-up to that later event.
                        if (listenerState.compareTo(currentState) <= 0 || tracker.newEventOccurred) {
                            break;
                        }
                        ObserverMap observerMap = tracker.observerMap;
                        observerMap.getClass();
                        listener.getClass();
                        // A listener that a dispatched callback removed from the map gets no
                        // further events.
                        if (!((HashedEntries) observerMap.entries).contains(listener)) {
                            break;
                        }
                        LifecycleEvents events = LifecycleEvent.Companion;
                        LifecycleState state = observerState.state;
                        events.getClass();
                        LifecycleEvent event = LifecycleEvents.downFrom(state);
                        // A state with no event below it ends the case through fail with the
                        // offending state in the message.
                        if (event == null) {
                            SerializationUtil.fail(observerState.state, "no event down from ");
                            return null;
                        }
                        // The event's target state sits on parentStates only while the observer
                        // handles it and is popped right after.
                        parentStates.add(event.targetState());
                        observerState.dispatchEvent(owner, event);
                        CollectionsKt.removeLast(parentStates);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List keySet = (List) first;
                    PlacementRegistry registry = (PlacementRegistry) second;
                    PlaceScope scope = (PlaceScope) obj;
                    // A null result means there is nothing to place, and the case just returns
                    // Unit.
                    ArrayList placeables = ComposableLambdas.collectPlaceables(keySet, (Function0) registry.offsetProvider);
                    if (placeables != null) {
                        Iterator it = placeables.iterator();
                        while (it.hasNext()) {
                            EpisodeKey episodeKey = (EpisodeKey) it.next();
                            PlaceableItem placeable = (PlaceableItem) episodeKey.first;
                            Function0 offsetProvider = (Function0) episodeKey.second;
                            // An item without an offset provider is placed at packed offset 0.
                            long j = offsetProvider != null ? ((PackedOffset) offsetProvider.invoke()).packedValue : 0L;
                            PlaceScope.placeAtOffset(scope, placeable, j);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    SerializerProvider key = (SerializerProvider) first;
                    SerializerProvider value = (SerializerProvider) second;
                    DescriptorBuilder buildObject = (DescriptorBuilder) obj;
                    buildObject.getClass();
                    // The element order is fixed: key first, then value, each with its own
                    // serializer's descriptor.
                    buildObject.element("key", key.getDescriptor());
                    buildObject.element("value", value.getDescriptor());
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    OffsetNode offsetNode = (OffsetNode) first;
                    PlaceableItem placeable = (PlaceableItem) second;
                    PlaceScope scope = (PlaceScope) obj;
                    // The packed offset keeps x in the high 32 bits and y in the low 32 bits. For
                    // example, 0x0000000A00000014 gives x 10 and y 20. Casting the low half to int
                    // restores a negative y such as 0xFFFFFFFF, which becomes -1.
                    long j2 = ((PackedOffset) offsetNode.offsetLambda.invoke(scope)).packedValue;
                    // rtlAware picks placeAtPosition; otherwise the item is placed through
                    // placeWithLayerAt with a null layer and the arguments shown.
                    if (offsetNode.rtlAware) {
                        PlaceScope.placeAtPosition(
                                scope,
                                placeable,
                                (int) (j2 >> 32),
                                (int) (j2 & 0xFFFFFFFFL));
                    } else {
                        PlaceScope.placeWithLayerAt(scope, placeable, (int) (j2 >> 32), (int) (j2 & 0xFFFFFFFFL),
                                null, 12);
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    NativeFragmentArgs nativeFragmentArgs = (NativeFragmentArgs) first;
                    InteropFilterState filterState = (InteropFilterState) second;
                    MotionEvent motionEvent = (MotionEvent) obj;
                    // Masked action 0 is ACTION_DOWN. Only at a gesture's down event does the
                    // handler's boolean result set the dispatch mode for that gesture. Later
                    // events still reach the handler, but their result is ignored.
                    if (motionEvent.getActionMasked() == 0) {
                        nativeFragmentArgs.dispatchMode = ((Boolean) ((MotionEventHandler) filterState.getHandler())
                                .invoke(motionEvent)).booleanValue()
                                ? DispatchMode.Dispatching
                                : DispatchMode.NotDispatching;
                    } else {
                        ((MotionEventHandler) filterState.getHandler())
                                .invoke(motionEvent);
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    ClassMetadata declaredConstructorMetadata = (ClassMetadata) first;
                    FieldPool fieldPool = (FieldPool) second;
                    FieldEntry field = (FieldEntry) obj;
                    // Only fields the metadata accepts are offered to the pool; others are dropped
                    // silently.
                    if (declaredConstructorMetadata.accepts(field)) {
                        field.getClass();
                        ((FieldPoolImpl) fieldPool).offer(field);
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    FrameScheduler scheduler = (FrameScheduler) first;
                    Throwable th = (Throwable) second;
                    Throwable th2 = (Throwable) obj;
                    // All updates happen under stateLock, so the close cause and the ShutDown
                    // state change together.
                    synchronized (scheduler.stateLock) {
                        if (th != null && th2 != null) {
                            // A cancellation is never attached as suppressed. For example, with th
                            // an IOException and th2 a CancellationException, th stays without
                            // suppressed errors.
                            if (th2 instanceof CancellationException) {
                                th2 = null;
                            }
                            if (th2 != null) {
                                ExceptionsKt.addSuppressed(th, th2);
                            }
                        }
                        // The close cause is set even when th is null, and the state becomes
                        // ShutDown in every case.
                        scheduler.closeCause = th;
                        StateFlowImpl stateFlow = scheduler.stateFlow;
                        stateFlow.getClass();
                        stateFlow.updateState(null, SchedulerState.ShutDown);
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    return ((ResponseUtils.Companion) null).$r8$lambda$Y1y08ow1t71qyW_X_seA_tVzVBA(
                            (Executor) first, (CredentialCallback) second, (CredentialException) obj);
                }
            default:
                {
                    LazyMeasurerDelegate lazyMeasurerDelegate = (LazyMeasurerDelegate) first;
                    LayoutSnapshot previous = (LayoutSnapshot) second;
                    LayoutSnapshot current = (LayoutSnapshot) obj;
                    // Both snapshots go to the delegate as one pair, so a reader sees previous and
                    // current together, with no comparison made here.
                    Pair pair = new Pair(previous, current);
                    lazyMeasurerDelegate.delegate.setValue(pair);
                    return Unit.INSTANCE;
                }
        }
    }
}
