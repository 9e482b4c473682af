package unnamed;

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
        ParentJob job = px2.d();
        DispatcherRef dispatcher = DispatcherDefaults.primary;
        this.scope = AwaitFetch.newScope(CoroutineContexts.combine(job, CoroutineScopes.background));
        this.json = JsonFactory.create(new ProfileLambda((byte) 2));
        this.mutex = LazyKt.lazy(new ByteSource((byte) 6));
    }

    /**
     * Joins the first 8 bytes of the SHA-256 digest with no separator, each formatted by
     * ProfileLambda.
     */
    public static String sha256Hex(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            Charset charset = wp0.a;
            byte[] bytes = str.getBytes(charset);
            bytes.getClass();
            byte[] digest = messageDigest.digest(bytes);
            digest.getClass();
            return ListUtils.joinItems(ArrayUtils.firstBytes(8, digest), "", null, null, new ProfileLambda((byte) 3), 30);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final OfflineProfiles loadOfflineProfiles() {
        // Once loaded, profiles are served from memory and the file is not read again.
        OfflineProfiles profiles = this.cachedProfiles;
        if (profiles != null) {
            return profiles;
        }
        Object result;
        try {
            File file = new File(this.context.getFilesDir(), "offline_profiles.json");
            // A missing, unreadable or unparseable file returns null without caching, so the next
            // call reads the file again.
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                String text = ComposableLambdas.readFileText(file);
                result = (OfflineProfiles) this.json.b((KSerializer) OfflineProfiles.Companion.serializer(), text);
            } else {
                result = null;
            }
        } catch (Throwable th) {
            // Any read or parse failure is captured here and treated like a missing file.
            result = new fq6(th);
        }
        OfflineProfiles loaded = (OfflineProfiles) (result instanceof fq6 ? null : result);
        if (loaded == null) {
            return null;
        }
        this.cachedProfiles = loaded;
        return loaded;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
