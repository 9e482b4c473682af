/*
 * A process-wide store of VPN profiles and settings in the vpn_store SharedPreferences. The whole
 * profile list is JSON-encoded and passed through CipherHelper under one key, while settings use
 * six plain keys. Each write updates preferences and then a MutableStateFlow, which feeds
 * profilesFlow (with hidden profiles removed) and settingsFlow. createProfile appends under the
 * store's monitor, may make the new profile active, and signals on events.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.Result.Failure;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class VpnProfileStore {
    public static volatile VpnProfileStore instance;
    public static final Object lock = new Object();
    public final MutableSharedFlow eventChannel;
    public final MutableSharedFlow events;
    public final SharedPreferences prefs;
    public final CipherHelper cipher;
    public final KSerializer profilesSerializer;
    public final Json json;
    public final MutableStateFlow profilesState;
    public final StateFlow profilesFlow;
    public final MutableStateFlow settingsState;
    public final StateFlow settingsFlow;

    /**
     * Returns the full list, hidden profiles included. A missing entry, a null decryption or
     * unparsable JSON each give an empty list instead of an exception.
     */
    public final List loadProfiles() {
        SharedPreferences sharedPreferences = this.prefs;
        List list = null;
        String string = sharedPreferences.getString("profiles", null);
        if (string != null) {
            String decrypted = this.cipher.decrypt(string);
            if (decrypted != null) {
                Object result;
                try {
                    result = (List) this.json.decodeFromString(this.profilesSerializer, decrypted);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                list = (List) (result instanceof Failure ? null : result);
            }
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public VpnProfileStore(Context context) {
        this.prefs = context.getSharedPreferences("vpn_store", 0);
        this.cipher = new CipherHelper(context);
        this.profilesSerializer = BuiltinSerializersKt.ListSerializer(VpnProfile.Companion.serializer());
        this.json = Json.Default;
        List loadProfiles = loadProfiles();
        Iterable iterable = loadProfiles;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (!((VpnProfile) obj).hidden) {
                arrayList.add(obj);
            }
        }
        MutableStateFlow profiles = StateFlowKt.MutableStateFlow(arrayList);
        this.profilesState = profiles;
        this.profilesFlow = FlowKt.asStateFlow(profiles);
        SharedPreferences sharedPreferences = this.prefs;
        String active = sharedPreferences.getString("active", null);
        Object modeResult;
        try {
            String modeName = sharedPreferences.getString("mode", null);
            // A missing mode maps to "", which, like any unknown name, makes valueOf throw, so
            // both cases fall back to APP_ONLY.
            modeResult = VpnMode.valueOf(modeName == null ? "" : modeName);
        } catch (Throwable th) {
            modeResult = new Failure(th);
        }
        VpnMode mode = (VpnMode) (modeResult instanceof Failure ? VpnMode.APP_ONLY : modeResult);
        // When keys are absent, kill switch is on, auto-connect, enabled and sync are off, and
        // active is null.
        boolean killSwitch = sharedPreferences.getBoolean("kill_switch", true);
        boolean autoConnect = sharedPreferences.getBoolean("auto_connect", false);
        boolean enabled = sharedPreferences.getBoolean("enabled", false);
        boolean sync = sharedPreferences.getBoolean("sync", false);
        MutableStateFlow settings = StateFlowKt.MutableStateFlow(new VpnState(active, mode, killSwitch, autoConnect, enabled, sync));
        this.settingsState = settings;
        this.settingsFlow = FlowKt.asStateFlow(settings);
        // There is no replay and eight buffered slots: tryEmit drops the signal when nobody
        // collects, and returns false once eight signals wait for a slow collector.
        MutableSharedFlow signal = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);
        this.eventChannel = signal;
        this.events = signal;
    }

    /** The one store of the process, made on first use under [lock]. */
    public static VpnProfileStore instance(Context context) {
        VpnProfileStore store = instance;
        if (store == null) {
            synchronized (lock) {
                store = instance;
                if (store == null) {
                    // The application context keeps the store from holding on to the caller's own
                    // Context.
                    store = new VpnProfileStore(context.getApplicationContext());
                    instance = store;
                }
            }
        }
        return store;
    }

    public static VpnProfile createProfile(VpnProfileStore vpnProfileStore, String name, String config) {
        long currentTimeMillis = System.currentTimeMillis();
        VpnProfile vpnProfile;
        synchronized (vpnProfileStore) {
            String uuid = UUID.randomUUID().toString();
            // The name is trimmed, replaced by "VPN" when blank and cut to 60 characters, so "
            // Home  " gives "Home" and "   " gives "VPN". The config is also trimmed.
            vpnProfile = new VpnProfile(uuid, StringsKt.take(StringsKt.trim((CharSequence) name).toString().length() == 0 ? "VPN" : StringsKt.trim((CharSequence) name).toString(), 60), StringsKt.trim((CharSequence) config).toString(), currentTimeMillis, false);
            // The new profile is appended to the stored list, so hidden profiles are kept. The
            // monitor makes read, append and save one step against other createProfile calls.
            vpnProfileStore.saveProfiles(CollectionsKt.plus(vpnProfileStore.loadProfiles(), vpnProfile));
            // findProfile sees only visible profiles, so an active id naming a hidden or absent
            // profile also triggers the settings update built from the new id.
            if (((VpnState) vpnProfileStore.settingsState.getValue()).active == null || vpnProfileStore.findProfile(((VpnState) vpnProfileStore.settingsState.getValue()).active) == null) {
                vpnProfileStore.updateSettings(new DeleteAction(uuid, (byte) 0));
            }
            vpnProfileStore.eventChannel.tryEmit(Unit.INSTANCE);
        }
        return vpnProfile;
    }

    /**
     * Returns the first visible profile with this id, or null for a null id or no match.
     */
    public final VpnProfile findProfile(String str) {
        Object obj;
        if (str != null) {
            Iterator it = ((Iterable) this.profilesState.getValue()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((VpnProfile) obj).id, str)) {
                    break;
                }
            }
            return (VpnProfile) obj;
        }
        return null;
    }

    public final void updateSettings(Function1 lambda1) {
        MutableStateFlow mutableStateFlow = this.settingsState;
        VpnState vpnState = (VpnState) lambda1.invoke(mutableStateFlow.getValue());
        // All six fields are written with apply, which updates the in-memory preferences at once
        // and the disk in the background, before the flow changes.
        this.prefs.edit().putString("active", vpnState.active).putString("mode", vpnState.mode.name()).putBoolean("kill_switch", vpnState.killSwitch).putBoolean("auto_connect", vpnState.autoConnect).putBoolean("enabled", vpnState.enabled).putBoolean("sync", vpnState.sync).apply();
        mutableStateFlow.setValue(vpnState);
    }

    public final void saveProfiles(List list) {
        // Storage receives the whole encrypted list, while the state flow receives only the
        // visible profiles.
        this.prefs.edit().putString("profiles", this.cipher.encrypt(this.json.encodeToString(this.profilesSerializer, list))).apply();
        Iterable<Object> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (!((VpnProfile) obj).hidden) {
                arrayList.add(obj);
            }
        }
        this.profilesState.setValue(arrayList);
    }
}
