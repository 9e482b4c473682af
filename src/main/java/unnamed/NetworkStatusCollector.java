/*
 * Reacts to flow emissions by updating offline-mode state held on an OfflineModeManager. With kind
 * 0, each emission triggers a read of the current connected value. When offline mode is enabled,
 * that value drives updates to the paused, pending-source, pending-switch and offline-since
 * fields, may launch an OfflineCheckAction, and ends with a call to onConnectivityChanged. Any
 * other kind casts the emission to Boolean and calls onConnectivityChanged.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;

public final class NetworkStatusCollector implements FlowCollector {
    public final byte kind;
    public final OfflineModeManager manager;

    public NetworkStatusCollector(OfflineModeManager manager, byte b) {
        this.kind = b;
        this.manager = manager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        OfflineModeManager manager = this.manager;
        switch (kind) {
            case 0:
                ((Number) obj).intValue();
                Boolean value = (Boolean) manager.connectivity.getConnected().getValue();
                MutableStateFlow modeState = manager.modeState;
                if (manager.offlineEnabled) {
                    boolean paused = manager.paused;
                    ConnectionMode online = ConnectionMode.ONLINE;
                    // A pause is consumed once. If the link is down while the mode is ONLINE, the
                    // saved source becomes pending and pendingSwitch is set true. The later block
                    // leaves that true because pendingSource is already filled.
                    if (paused) {
                        manager.paused = false;
                        if (Intrinsics.areEqual(value, Boolean.FALSE) && modeState.getValue() == online) {
                            if (manager.pendingSource == null) {
                                manager.pendingSource = manager.savedSource;
                            }
                            manager.pendingSwitch = true;
                        }
                    }
                    Boolean bool = Boolean.TRUE;
                    // An offlineSince of 0 means no timestamp, so only the first TRUE emission
                    // stamps it and launches the check, until a non-TRUE emission resets it to 0.
                    if (Intrinsics.areEqual(value, bool) && manager.offlineSince == 0) {
                        manager.offlineSince = SystemClock.elapsedRealtime();
                        BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OfflineCheckAction(manager, null, (byte) 3));
                    }
                    if (!Intrinsics.areEqual(value, bool)) {
                        manager.offlineSince = 0L;
                    }
                    // Example: not paused, value FALSE, mode ONLINE, pendingSource null;
                    // pendingSource becomes savedSource, pendingSwitch false, reason OFFLINE.
                    if (Intrinsics.areEqual(value, Boolean.FALSE) && modeState.getValue() == online) {
                        if (manager.pendingSource == null) {
                            manager.pendingSource = manager.savedSource;
                            manager.pendingSwitch = false;
                        }
                        manager.reasonState.setValue(OfflineReason.OFFLINE);
                    }
                    manager.onConnectivityChanged();
                }
                return unit;
            default:
                Boolean connected = (Boolean) obj;
                manager.onConnectivityChanged();
                return unit;
        }
    }
}
