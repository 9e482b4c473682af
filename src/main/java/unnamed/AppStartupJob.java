/*
 * Runs one of several short coroutine bodies, chosen by kind, over a single target object. invoke
 * never runs the current instance: it builds a fresh one through create and runs invokeSuspend on
 * it with Unit. create casts target to the type that the kind expects, so a target of the wrong
 * type fails there with ClassCastException before any body runs. Each body first rethrows a failed
 * Result, then does one of the following: marks welcome preferences, loads a catalog snapshot,
 * notifies a view model, starts a history backfill, or fetches the update manifest.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Result.Failure;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlinx.serialization.json.Json;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.ViewModelKt;

/**
 * Each kind selects one coroutine body and fixes the runtime type of target; any kind above 8 is
 * treated as the last (default) body. Kinds 1, 5 and 7 (library bodies) moved to
 * AppStartupJobLibraryKinds, kinds 2 and 8 (app bodies over members no file holds) to
 * AppStartupJobAppKinds.
 */
public final class AppStartupJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the branch in all three switches. create turns every value other than 0, 3, 4 or 6
     * into 9, so those values end up in the default body.
     */
    public final byte kind;
    /**
     * Its runtime type depends on kind: Context for 0, LiveCatalogRepository for 3,
     * EmailCodeViewModel for 4, BackfillDependencies for 6, and CacheStore for every other value,
     * even though the default body never reads it.
     */
    public final Object target;

    public AppStartupJob(byte b, Continuation continuation, Object obj) {
        // The arity 2 matches the two arguments invoke receives, a scope and a continuation.
        super(2, continuation);
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 3 and the default return the body's result; all other kinds discard it and return
        // Unit.
        switch (this.kind) {
            case 0:
                ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only kind, target and the new continuation carry over to
        // the copy.
        switch (this.kind) {
            case 0:
                return new AppStartupJob((byte) 0, continuation, (Context) this.target);
            case 3:
                return new AppStartupJob((byte) 3, continuation, (LiveCatalogRepository) this.target);
            case 4:
                return new AppStartupJob((byte) 4, continuation, (EmailCodeViewModel) this.target);
            case 6:
                return new AppStartupJob((byte) 6, continuation, (BackfillDependencies) this.target);
            default:
                return new AppStartupJob((byte) 9, continuation, (CacheStore) this.target);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = null;
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Context context = TourPrefs.appContext;
                Context context2 = (Context) this.target;
                // The prompt is marked answered before the welcome flag is touched. The flag lives
                // in the private (mode 0) app_welcome file, opened through the application
                // context.
                TourPrefs.markPromptAnswered(context2);
                SharedPreferences sharedPreferences = context2.getApplicationContext().getSharedPreferences("app_welcome", 0);
                // Writes only while the flag is still false, so later runs make no edit. apply
                // saves asynchronously.
                if (!sharedPreferences.getBoolean("done", false)) {
                    sharedPreferences.edit().putBoolean("done", true).apply();
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                // The snapshot is the coroutine's result, which is why invoke returns kind 3's
                // value instead of Unit.
                return ((LiveCatalogRepository) this.target).loadSnapshot();
            case 4:
                ResultKt.throwOnFailure(obj);
                ((EmailCodeViewModel) this.target).onSignupCodeShown();
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                BackfillDependencies backfillDependencies = (BackfillDependencies) this.target;
                // Backfills only when no backfill was started yet (syncHistory sets backfillStarted).
                if (!backfillDependencies.backfillStarted) {
                    backfillDependencies.syncHistory();
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // The manifest fetch result becomes the coroutine's result; target plays no part
                // here.
                return UpdateManifest.fetch();
        }
    }
}
