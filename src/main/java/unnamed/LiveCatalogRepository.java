package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import kotlin.Result.Failure;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The live catalog of the Live TV tab: the snapshot in memory ([cached]), the bundled one (asset live/channels.json),
 * the last one fetched (its cache file) and the refresh from the server (LiveCatalogRefresh, one at a time).
 */
public final class LiveCatalogRepository {
    public static final Json json = Patterns.json;
    private static final OkHttpClient client = new OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build();

    public final Context context;
    /** The snapshot the page shows; a refresh that saves a newer one replaces it. */
    public volatile LiveCatalogSnapshot cached;
    public volatile boolean refreshing;

    public LiveCatalogRepository(Context context) {
        this.context = context;
    }

    /** Where the last fetched catalog is kept (written through channels_remote.tmp beside it). */
    public final File cacheFile() {
        return new File(new File(this.context.getFilesDir(), "live"), "channels_remote.json");
    }

    /** The catalog JSON at [url], or null when the server doesn't answer it with success. */
    public static String readCachedJson(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        }
    }

    /**
     * Starts a refresh from the server unless one is running (null then); [current] is the snapshot the fetched one must
     * not be older than.
     */
    public final Job refresh(CoroutineScope scope, LiveCatalogSnapshot current) {
        if (this.refreshing) {
            return null;
        }
        this.refreshing = true;
        return BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LiveCatalogRefresh(this, System.currentTimeMillis(), current, null));
    }

    /** The bundled catalog, or the cached one where that is valid and not older (read on a background thread). */
    public final LiveCatalogSnapshot loadSnapshot() {
        LiveCatalogRepository liveCatalog = this;
        liveCatalog.getClass();
        Object bundled;
        try {
            InputStream open = liveCatalog.context.getAssets().open("live/channels.json");
            open.getClass();
            // A bundled asset that is missing or unparsable ends up as a Failure value rather
            // than an exception.
            BufferedReader reader = new BufferedReader(new InputStreamReader(open, Charsets.UTF_8), 8192);
            try {
                bundled = IptvPlaylists.parsePlaylist(TextStreamsKt.readText(reader));
            } catch (Throwable readError) {
                // The read error is passed to closeFinally with the reader and then rethrown, so
                // the outer catch records that original error.
                CloseableKt.closeFinally(reader, readError);
                throw readError;
            }
            reader.close();
        } catch (Throwable th) {
            bundled = new Failure(th);
        }
        Throwable catalogError = bundled instanceof Failure ? ((Failure) bundled).exception : null;
        if (catalogError != null) {
            LogRedactor logRedactor = LogRedactor.INSTANCE;
            LogRedactor.logFailure("bundled catalog unreadable: ", catalogError.getMessage(), "LiveCatalog");
        }
        LiveCatalogSnapshot playlist = new LiveCatalogSnapshot();
        // A failed bundled read falls back to an empty Playlist, so a Playlist is always
        // available for comparison.
        LiveCatalogSnapshot playlist2 = (LiveCatalogSnapshot) (bundled instanceof Failure ? playlist : bundled);
        LiveCatalogSnapshot cached = null;
        if (liveCatalog.cacheFile().exists()) {
            Object parsed;
            try {
                parsed = IptvPlaylists.parsePlaylist(FilesKt.readText(liveCatalog.cacheFile(), Charsets.UTF_8));
            } catch (Throwable th2) {
                parsed = new Failure(th2);
            }
            // A cached file that fails to parse is ignored without logging.
            if (!(parsed instanceof Failure)) {
                cached = (LiveCatalogSnapshot) parsed;
            }
        }
        playlist2.getClass();
        // The cached playlist wins only if it exists, passes isValidPlaylist and is not
        // older than the bundled one; on equal updatedAt the cached copy is returned.
        if (cached == null || !IptvPlaylists.isValidPlaylist(cached) || cached.updatedAt.compareTo(playlist2.updatedAt) < 0) {
            return playlist2;
        }
        return cached;
    }
}
