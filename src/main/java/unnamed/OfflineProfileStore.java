/*
 * Keeps an in-memory copy of offline profiles read from a JSON file in the app's files directory,
 * and offers a short string helper built on SHA-256. loadOfflineProfiles returns the cached value
 * once a load has succeeded, and until then each call rereads and decodes the file. The
 * constructor sets up a coroutine scope on the IO dispatcher, a configured Json instance and a
 * lazily created mutex.
 */
package unnamed;

import kotlinx.serialization.json.JsonKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;
import kotlin.text.Charsets;
import kotlin.io.FilesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.Result;
import android.content.Context;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import kotlinx.serialization.json.Json;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

public final class OfflineProfileStore {
    public final Context context;
    /**
     * Volatile, so a value cached by one thread is seen by later calls on other threads; it stays
     * null until a load succeeds.
     */
    public volatile OfflineProfiles cachedProfiles;
    public final WatchProfileRepository dataStore;
    public final Json json;
    public final Lazy mutex;
    public boolean profilesLoaded;
    public final CoroutineScope scope;

    public OfflineProfileStore(Context context, WatchProfileRepository watchProfileRepository) {
        context.getClass();
        watchProfileRepository.getClass();
        this.context = context;
        this.dataStore = watchProfileRepository;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        // A SupervisorJob keeps one failing child coroutine from cancelling the rest of the scope.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
        this.json = JsonKt.Json(Json.Default, new ProfileLambda((byte) 2));
        this.mutex = LazyKt.lazy(new ByteSource((byte) 6));
    }

    public static String sha256Hex(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = str.getBytes(charset);
            bytes.getClass();
            byte[] digest = messageDigest.digest(bytes);
            digest.getClass();
            // Only the first 8 of the 32 digest bytes are joined, with no separator, prefix or
            // postfix, and ProfileLambda turns each byte into text. A limit of -1 means no
            // truncation, so "..." is never appended.
            return CollectionsKt.joinToString(ArraysKt.take(digest, 8), "", "", "", -1, "...", new ProfileLambda((byte) 3));
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as it is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final OfflineProfiles loadOfflineProfiles() {
        OfflineProfiles profiles = this.cachedProfiles;
        if (profiles != null) {
            return profiles;
        }
        Object result;
        try {
            File file = new File(this.context.getFilesDir(), "offline_profiles.json");
            // A missing file yields null without any error.
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                String text = FilesKt.readText(file, Charsets.UTF_8);
                result = (OfflineProfiles) this.json.decodeFromString((KSerializer) OfflineProfiles.Companion.serializer(), text);
            } else {
                result = null;
            }
        } catch (Throwable th) {
            // Read and decode failures are swallowed here and also end as null.
            result = new Result.Failure(th);
        }
        OfflineProfiles loaded = (OfflineProfiles) (result instanceof Result.Failure ? null : result);
        // A null result is not cached, so the next call tries the file again.
        if (loaded == null) {
            return null;
        }
        this.cachedProfiles = loaded;
        return loaded;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape undeclared; the RuntimeException return
        // type exists only so callers can write throw sneakyThrow(...), and the method never
        // actually returns.
        throw (T) thrown;
    }
}
