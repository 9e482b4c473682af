/*
 * Runs one of three suspend bodies that share a single class, picked by state. State 0 writes a
 * device registration value and its timestamp into a preferences editor. State 1 writes a
 * per-profile refresh timestamp. Any other state loads catalog JSON for a timestamp-built channels
 * URL, parses and validates it, and keeps it only if it is at least as new as the given snapshot.
 * If so, it writes the JSON to the cache file through a temporary file and updates the repository.
 * create copies the fields into a new instance bound to the receiver, and invoke always goes
 * through create.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.serialization.json.Json;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// state selects which suspend block this instance runs
public final class LiveCatalogRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds an AppPreferences for states 0 and 1 and a LiveCatalogRepository for state 2; each
     * branch casts it accordingly.
     */
    public final Object repository;
    /**
     * A String (registration value or profile id) for states 0 and 1, or the current
     * LiveCatalogSnapshot for state 2.
     */
    public final Object payload;
    /**
     * Stored as the registration or refresh time in states 0 and 1; in state 2 it only feeds
     * buildChannelsUrl.
     */
    public final long timestamp;
    public final byte state;
    /**
     * Set by create to the receiver: a MutablePreferences in states 0 and 1, a CoroutineScope in
     * state 2.
     */
    public Object scope;

    /**
     * Always produces a state-2 instance.
     */
    public LiveCatalogRefresh(LiveCatalogRepository liveCatalogRepository, long j, LiveCatalogSnapshot liveCatalogSnapshot, Continuation continuation) {
        super(2, continuation);
        this.state = (byte) 2;
        this.repository = liveCatalogRepository;
        this.timestamp = j;
        this.payload = liveCatalogSnapshot;
    }

    /**
     * create calls this only with state 0 or 1.
     */
    public LiveCatalogRefresh(AppPreferences appPreferences, String value, long j, Continuation continuation, byte b) {
        super(2, continuation);
        this.state = b;
        this.repository = appPreferences;
        this.payload = value;
        this.timestamp = j;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.state) {
            case 0:
                // Each branch rebuilds an identical instance on the new continuation and stores
                // the receiver in scope, because invokeSuspend reads it from there.
                LiveCatalogRefresh liveCatalogRefresh = new LiveCatalogRefresh((AppPreferences) this.repository, (String) this.payload, this.timestamp, continuation, (byte) 0);
                liveCatalogRefresh.scope = obj;
                return liveCatalogRefresh;
            case 1:
                LiveCatalogRefresh liveCatalogRefresh2 = new LiveCatalogRefresh((AppPreferences) this.repository, (String) this.payload, this.timestamp, continuation, (byte) 1);
                liveCatalogRefresh2.scope = obj;
                return liveCatalogRefresh2;
            default:
                LiveCatalogRefresh liveCatalogRefresh3 = new LiveCatalogRefresh((LiveCatalogRepository) this.repository, this.timestamp, (LiveCatalogSnapshot) this.payload, continuation);
                liveCatalogRefresh3.scope = obj;
                return liveCatalogRefresh3;
        }
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 0:
                // Every call runs on a fresh instance, so one lambda object can be invoked many
                // times without sharing scope.
                return ((LiveCatalogRefresh) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LiveCatalogRefresh) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LiveCatalogRefresh) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Object parsed;
        switch (this.state) {
            case 0:
                MutablePreferences preferencesEditor = (MutablePreferences) this.scope;
                Unit unit = Unit.INSTANCE;
                // Rethrows if this run was resumed with a failure result, before anything is
                // written.
                ResultKt.throwOnFailure(obj);
                preferencesEditor.set(((AppPreferences) this.repository).getDEVICE_REGISTRATION_KEY(), (String) this.payload);
                // The timestamp is boxed because preference values are stored as objects.
                preferencesEditor.set(((AppPreferences) this.repository).getDEVICE_REGISTERED_AT_KEY(), new Long(this.timestamp));
                return unit;
            case 1:
                MutablePreferences preferencesEditor2 = (MutablePreferences) this.scope;
                Unit unit2 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                AppPreferences appPreferences = (AppPreferences) this.repository;
                String profileId = (String) this.payload;
                appPreferences.getClass();
                // The key embeds the profile id, so each profile keeps its own time; for example
                // "p1" gives "last_movies_shows_refresh_at_p1".
                preferencesEditor2.set(new Preferences.Key("last_movies_shows_refresh_at_" + profileId), new Long(this.timestamp));
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                CoroutineScope coroutineScope3 = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(obj);
                try {
                    LiveCatalogRepository liveCatalogRepository = (LiveCatalogRepository) this.repository;
                    Json json = LiveCatalogRepository.json;
                    String buildChannelsUrl = IptvPlaylists.buildChannelsUrl(this.timestamp);
                    liveCatalogRepository.getClass();
                    // A null result skips parsing and saving, and only the finally block runs.
                    String readCachedJson = LiveCatalogRepository.readCachedJson(buildChannelsUrl);
                    if (readCachedJson != null) {
                        try {
                            // A parse error becomes a Result.Failure, which the next line turns
                            // into null, so it is logged as invalid rather than reaching the outer
                            // catch.
                            parsed = IptvPlaylists.parsePlaylist(readCachedJson);
                        } catch (Throwable th) {
                            parsed = new Result.Failure(th);
                        }
                        LiveCatalogSnapshot liveCatalogSnapshot = (LiveCatalogSnapshot) (parsed instanceof Result.Failure ? null : parsed);
                        LiveCatalogSnapshot liveCatalogSnapshot2 = null;
                        if (liveCatalogSnapshot != null) {
                            Json json2 = LiveCatalogRepository.json;
                            if (IptvPlaylists.isValidPlaylist(liveCatalogSnapshot)) {
                                // A valid parse falls back to the current snapshot unless the next
                                // check picks the new one.
                                liveCatalogSnapshot2 = (LiveCatalogSnapshot) this.payload;
                                liveCatalogSnapshot2.getClass();
                                // Ties favour the new snapshot: equal updatedAt values give
                                // compareTo 0, and 0 passes the check.
                                if (IptvPlaylists.isValidPlaylist(liveCatalogSnapshot) && liveCatalogSnapshot.updatedAt.compareTo(liveCatalogSnapshot2.updatedAt) >= 0) {
                                    liveCatalogSnapshot2 = liveCatalogSnapshot;
                                }
                            }
                        }
                        // Null here means parsing failed or validation rejected the parsed
                        // snapshot.
                        if (liveCatalogSnapshot2 == null) {
                            LogRedactor logRedactor3 = LogRedactor.INSTANCE;
                            Log.w("LiveCatalog", LogRedactor.redact("remote catalog ignored (invalid)"));
                        } else if (liveCatalogSnapshot2 == liveCatalogSnapshot) {
                            File parentFile = ((LiveCatalogRepository) this.repository).cacheFile().getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            // The temporary file sits in the same directory as the cache file, so
                            // the rename stays within one directory.
                            File file = new File(((LiveCatalogRepository) this.repository).cacheFile().getParentFile(), "channels_remote.tmp");
                            FilesKt.writeText(file, readCachedJson, Charsets.UTF_8);
                            // If the rename fails, the old cache file is deleted and the rename is
                            // tried once more.
                            if (!file.renameTo(((LiveCatalogRepository) this.repository).cacheFile())) {
                                ((LiveCatalogRepository) this.repository).cacheFile().delete();
                                file.renameTo(((LiveCatalogRepository) this.repository).cacheFile());
                            }
                            ((LiveCatalogRepository) this.repository).cached = liveCatalogSnapshot;
                            LogRedactor logRedactor = LogRedactor.INSTANCE;
                            Log.i("LiveCatalog", LogRedactor.redact("remote catalog saved (updated " + liveCatalogSnapshot.updatedAt + ")"));
                        }
                    }
                } catch (Exception e2) {
                    LogRedactor logRedactor4 = LogRedactor.INSTANCE;
                    // Only the exception's class name is logged, not its message.
                    Log.w("LiveCatalog", LogRedactor.redact("remote catalog not loaded: ".concat(e2.getClass().getSimpleName())));
                } finally {
                    ((LiveCatalogRepository) this.repository).refreshing = false;
                }
                // The refreshing flag was cleared in finally on every path, including when
                // readCachedJson returns null or an exception is caught.
                return unit3;
        }
    }
}
