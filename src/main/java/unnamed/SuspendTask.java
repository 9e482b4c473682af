/*
 * Runs one of many small coroutine bodies, chosen by the mode byte, as a two-argument suspend
 * lambda. invoke calls create to build a fresh task bound to the given scope or provider and
 * continuation, then runs that copy's invokeSuspend with Unit. Each body calls throwOnFailure on
 * the incoming result before its work. Any throwable escapes unwrapped through sneakyThrow. Some
 * bodies only start further coroutines or update shared flows, so their effects outlive the call.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Network;
import android.os.Build;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import com.norteren.doevstream.core.network.model.StreamBehaviorHints;
import com.norteren.doevstream.core.network.model.StreamObject;
import com.norteren.doevstream.core.network.model.StreamTitleContext;
import com.norteren.doevstream.feature.updater.InstallStatusReceiver;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

/**
 * One class holds eighteen suspend bodies, chosen by mode (mode 0's install moved to ApkInstaller, mode 8's IPTV
 * warm-up to IptvWarmupTask, the library bodies 7, 9 and 15 to SuspendTaskLibraryCases). What receiver and argument hold depends
 * on the mode, and each branch casts them to the type it expects.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body that create, invoke and invokeSuspend run.
     */
    public final byte mode;
    public final Object argument;
    /**
     * This field is not final because modes 1, 2 and 17 build a task without it, and create
     * assigns it right after construction.
     */
    public Object receiver;

    public SuspendTask(Object receiver, Object argument, Continuation continuation, byte mode) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, continuation);
        this.mode = mode;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Modes 1, 2 and 17 take the receiver passed to this call. The others copy this
     * task's receiver. Every mode above 16 builds a mode 17 task.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        Object argument = this.argument;
        switch (this.mode) {
            case 0:
                return new SuspendTask((ApkInstaller)this.receiver, (File)argument, continuation, (byte)0);
            case 1: {
                SuspendTask task = new SuspendTask((byte)1, continuation, (JobSlot)argument);
                task.receiver = receiver;
                return task;
            }
            case 2: {
                SuspendTask task = new SuspendTask(continuation, (Function1)argument);
                task.receiver = receiver;
                return task;
            }
            case 3:
                return new SuspendTask((WatchHistory)this.receiver, (StreamTitleContext)argument, continuation, (byte)3);
            case 4:
                return new SuspendTask((WatchHistory)this.receiver, (StreamObject)argument, continuation, (byte)4);
            case 5:
                return new SuspendTask((List)this.receiver, (MutableFlag)argument, continuation, (byte)5);
            case 6:
                return new SuspendTask((Context)this.receiver, (String)argument, continuation, (byte)6);
            case 10:
                return new SuspendTask((DownloadsContext)this.receiver, (String)argument, continuation, (byte)10);
            case 11:
                return new SuspendTask((MutableFlag)this.receiver, (Context)argument, continuation, (byte)11);
            case 12:
                return new SuspendTask((AccountViewModel)this.receiver, (String)argument, continuation, (byte)12);
            case 13:
                return new SuspendTask((ExoPlayer)this.receiver, (MutableFlag)argument, continuation, (byte)13);
            case 14:
                return new SuspendTask((ApiHolder)this.receiver, (AddonSearchState)argument, continuation, (byte)14);
            case 16:
                return new SuspendTask((StoreHolder)this.receiver, (String)argument, continuation, (byte)16);
            default: {
                SuspendTask task = new SuspendTask((byte)17, continuation, (WireGuardVpnManager)argument);
                task.receiver = receiver;
                return task;
            }
        }
    }

    /**
     * Modes 0, 1, 2 and 6 hand back the body's result. Every other mode discards it and
     * always returns Unit.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // Each branch runs a new task built by create, not this instance, so this task's own
        // fields are not changed by the body.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                return ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
            case 1:
                return ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
            case 2:
                // For mode 2, the first argument is a DatabaseProvider rather than a scope. create
                // stores it as the receiver, which invokeSuspend later casts.
                return ((SuspendTask)this.create((DatabaseProvider)object, (Continuation)object2)).invokeSuspend(unit);
            case 3:
                ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
            case 10:
                ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            case 11:
                ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            case 13:
                ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            case 14:
                ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            case 16:
                ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
            default:
                ((SuspendTask)this.create((CoroutineScope2)object, (Continuation)object2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Every body runs inside this try, so any throwable, checked or not, reaches sneakyThrow
        // and is rethrown as is.
        try {
            switch (this.mode) {
                case 0: {
                    ApkInstaller installer = (ApkInstaller)this.receiver;
                    File apk = (File)this.argument;
                    ResultKt.throwOnFailure(object);
                    // Whatever install returns becomes the coroutine's result, and invoke hands it
                    // back.
                    return installer.install(apk);
                }
                case 1: {
                    ResultKt.throwOnFailure(object);
                    CoroutineScope2 scope = (CoroutineScope2)this.receiver;
                    JobSlot jobSlot = (JobSlot)this.argument;
                    // Takes the previous handle out of the slot, leaving the slot null, and passes
                    // it to the new JobSlotTask.
                    ScopeHandle previous = (ScopeHandle)jobSlot.slot.getAndSet(null);
                    AtomicReference slot = jobSlot.slot;
                    JobHandle job = Collections2.launch(scope, null, null, new JobSlotTask(previous, jobSlot, null, (byte)3), 3);
                    // Store the new job only while the slot is still empty.
                    while (true) {
                        if (slot.compareAndSet(null, job)) {
                            return true;
                        }
                        // A failed swap with a non-null slot means another caller stored its job
                        // first, so this call returns false. The new job has still been launched;
                        // false only means it is not recorded in the slot. If the slot reads null
                        // again, the loop retries.
                        if (slot.get() != null) {
                            return false;
                        }
                    }
                }
                case 2: {
                    ResultKt.throwOnFailure(object);
                    DatabaseProvider provider = (DatabaseProvider)this.receiver;
                    // The cast to DatabaseProviderImpl means any other DatabaseProvider
                    // implementation fails here with ClassCastException.
                    Database database = ((DatabaseProviderImpl)provider).getDatabase();
                    // The callback's return value for this database becomes the coroutine result.
                    return ((Function1)this.argument).invoke(database);
                }
                case 3: {
                    ResultKt.throwOnFailure(object);
                    WatchHistory history = (WatchHistory)this.receiver;
                    String contentId = ((StreamTitleContext)this.argument).getContentId();
                    // CoroutineTask2 is launched only when progressFlow has no key for this
                    // content id; a call for an id already present does nothing.
                    if (!((Map)history.progressFlow.getValue()).containsKey(contentId)) {
                        Collections2.launch(Collections2.viewModelScope(history), null, null, new CoroutineTask2(history, contentId, null, (byte)5), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultKt.throwOnFailure(object);
                    WatchHistory history = (WatchHistory)this.receiver;
                    StreamObject stream = (StreamObject)this.argument;
                    ValueFlow videoSizes = history.videoSizes;
                    String url = stream.getUrl();
                    // Streams without a URL, or whose URL already has an entry in videoSizes, are
                    // skipped.
                    if (url != null && !((Map)videoSizes.getValue()).containsKey(url)) {
                        Long knownSize = null;
                        StreamBehaviorHints hints = stream.getBehaviorHints();
                        if (hints != null) {
                            Number videoSize = hints.getVideoSize();
                            // Only a positive hinted size counts; a zero, negative or missing hint
                            // leaves knownSize null. For example, a hint of 0 stores -1 and starts
                            // a LaunchTask.
                            if (videoSize != null && videoSize.longValue() > 0L) {
                                knownSize = videoSize.longValue();
                            }
                        }
                        // -1 marks a size that still has to be fetched.
                        Long size = knownSize != null ? knownSize : Long.valueOf(-1L);
                        Object current;
                        Map updated;
                        // This is a copy-on-write update, retried until compareAndSet succeeds, so
                        // a change made between the read and the write is not overwritten. An
                        // empty map becomes a single-entry map; a non-empty one is copied into a
                        // LinkedHashMap that keeps insertion order.
                        do {
                            current = videoSizes.getValue();
                            Map map = (Map)current;
                            if (map.isEmpty()) {
                                updated = Collections.singletonMap(url, size);
                            } else {
                                LinkedHashMap copy = new LinkedHashMap(map);
                                copy.put(url, size);
                                updated = copy;
                            }
                        } while (!videoSizes.compareAndSet(current, updated));
                        // A LaunchTask for this URL starts only when the hints gave no usable
                        // size.
                        if (knownSize == null) {
                            Collections2.launch(Collections2.viewModelScope(history), null, null, new LaunchTask(history, url, null, (byte)24), 3);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5:
                    ResultKt.throwOnFailure(object);
                    FlagSync.sync((List)this.receiver, (MutableFlag)this.argument);
                    return Unit.INSTANCE;
                case 6: {
                    ResultKt.throwOnFailure(object);
                    Context context = (Context)this.receiver;
                    String language = (String)this.argument;
                    List fallback = CollectionsKt.emptyList();
                    // Lower-casing with Locale.ROOT gives the same result on any device locale.
                    // For example, "PT" becomes "pt". A code not in supportedLanguages falls back
                    // to "en".
                    String lowered = language.toLowerCase(Locale.ROOT);
                    String code = LocaleFiles.supportedLanguages.contains(lowered) ? lowered : "en";
                    // Each file group tries the chosen language, then English, then the empty
                    // list, so neither common nor flavor ends up null.
                    List common = LocaleFiles.load(context, "common", code);
                    if (common == null) {
                        common = LocaleFiles.load(context, "common", "en");
                        if (common == null) {
                            common = fallback;
                        }
                    }
                    List flavor = LocaleFiles.load(context, "flavor", code);
                    if (flavor == null) {
                        flavor = LocaleFiles.load(context, "flavor", "en");
                        if (flavor == null) {
                            flavor = fallback;
                        }
                    }
                    // Flavor entries come first, and distinctBy keeps the first element per key
                    // from UniqueSelector, so a flavor entry wins over a common entry with the
                    // same key.
                    return CollectionsKt.distinctBy(CollectionsKt.plus(flavor, common), new UniqueSelector((byte)14));
                }
                case 10: {
                    ResultKt.throwOnFailure(object);
                    OfflineModeManager manager = ((DownloadsContext)this.receiver).offlineManager;
                    String source = (String)this.argument;
                    // A source equal to the saved one changes nothing, so reporting the same
                    // source again is ignored.
                    if (!Intrinsics.areEqual(source, manager.savedSource)) {
                        manager.savedSource = source;
                        String pending = manager.pendingSource;
                        // The pending switch is flagged only when a different source is already
                        // pending. With no pending source, the change only updates savedSource and
                        // calls onConnectivityChanged.
                        if (pending != null && !Intrinsics.areEqual(source, pending)) {
                            manager.pendingSwitch = true;
                        }
                        manager.onConnectivityChanged();
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    ResultKt.throwOnFailure(object);
                    // Only the first entry of the flag's list is used; an empty list makes this
                    // mode do nothing.
                    String first = (String)CollectionsKt.firstOrNull((List)((MutableFlag)this.receiver).getValue());
                    if (first != null) {
                        Context context = (Context)this.argument;
                        ProgressLoader loader = ProgressFlows.of(context);
                        ProgressTargetBuilder builder = new ProgressTargetBuilder(context);
                        builder.key = first;
                        ProgressTarget target = builder.build();
                        // Collection runs in the loader's own scope with the context contextFlow
                        // holds at this moment, not in this coroutine.
                        Collections2.launchIn(loader.scope, (CoroutineContext)loader.holder.contextFlow.getValue(), new ProgressCollector(loader, target, null, (byte)0), 2);
                    }
                    return Unit.INSTANCE;
                }
                case 12:
                    ResultKt.throwOnFailure(object);
                    ((AccountViewModel)this.receiver).resetWithEmail((String)this.argument);
                    return Unit.INSTANCE;
                case 13: {
                    ResultKt.throwOnFailure(object);
                    ComposeState state = (MutableFlag)this.argument;
                    // The player is stopped only when the current UI state has a session; the cast
                    // assumes the flag holds a PlayerUiState.
                    if (((PlayerUiState)state.getValue()).session != null) {
                        ((ExoPlayer)this.receiver).stop();
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    ResultKt.throwOnFailure(object);
                    ApiHolder holder = (ApiHolder)this.receiver;
                    AddonSearchState searchState = (AddonSearchState)this.argument;
                    // Each call creates a new ResultHolder and passes it to the launched
                    // CoroutineTask together with the search state and the holder.
                    ResultHolder resultHolder = new ResultHolder((byte)1);
                    Collections2.launch(Collections2.viewModelScope(holder), null, null, new CoroutineTask(searchState, resultHolder, holder, null, (byte)28), 3);
                    return Unit.INSTANCE;
                }
                case 16:
                    ResultKt.throwOnFailure(object);
                    ((StoreWrapper)((StoreHolder)this.receiver).store).update((String)this.argument);
                    return Unit.INSTANCE;
                default: {
                    ResultKt.throwOnFailure(object);
                    WireGuardVpnManager manager = (WireGuardVpnManager)this.argument;
                    // Sends a DNS query over the VPN network to check reachability. With no
                    // network or no DNS server, the check counts as failed and nothing is sent.
                    Network network = manager.network;
                    InetAddress dnsServer = manager.dnsServer;
                    boolean reachable;
                    if (network != null && dnsServer != null) {
                        Object result;
                        try {
                            DatagramSocket socket = new DatagramSocket();
                            boolean answered;
                            try {
                                // Binding sends the UDP socket through this Network. The 4000 ms
                                // timeout makes receive throw instead of blocking with no limit,
                                // and the outer catch turns that into a failure.
                                network.bindSocket(socket);
                                socket.setSoTimeout(4000);
                                byte[] query = DnsQueries.buildQuery();
                                socket.send(new DatagramPacket(query, query.length, dnsServer, 53));
                                // 512 bytes is the standard DNS message limit over UDP; a longer
                                // reply does not fit the buffer.
                                byte[] response = new byte[512];
                                DatagramPacket packet = new DatagramPacket(response, 512);
                                socket.receive(packet);
                                // A reply must carry a header and echo the query id.
                                answered = packet.getLength() > 12 && response[0] == query[0] && response[1] == query[1];
                            } catch (Throwable e) {
                                // On error, the socket is closed with the throwable attached, and
                                // the throwable is rethrown to the outer catch.
                                CloseableUtils.closeFinally(socket, e);
                                throw e;
                            }
                            socket.close();
                            result = answered;
                        } catch (Throwable e) {
                            result = new ResultFailure(e);
                        }
                        // Any thrown error, a timeout included, turns into false here instead of
                        // propagating.
                        reachable = (Boolean)(result instanceof ResultFailure ? Boolean.FALSE : result);
                    } else {
                        reachable = false;
                    }
                    // Failures accumulate, and one success resets the count. For example, fail,
                    // fail, succeed gives counts of 1, 2, then 0.
                    manager.failureCount = !reachable ? manager.failureCount + 1 : 0;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The call never returns normally, so the throw keyword only satisfies the compiler;
            // the original throwable leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This is the mode 2 constructor; receiver stays null until create assigns it.
     */
    public SuspendTask(Continuation continuation, Function1 function1Like) {
        super(2, continuation);
        this.mode = 2;
        this.argument = function1Like;
    }

    /**
     * create uses this constructor for modes 1 and 17; receiver is left null for the caller to
     * set.
     */
    public SuspendTask(byte b, Continuation continuation, Object object) {
        super(2, continuation);
        this.mode = b;
        this.argument = object;
    }

    /**
     * The cast to T is unchecked and erased at runtime, so a checked exception passes through
     * without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
