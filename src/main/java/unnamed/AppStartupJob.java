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
 * treated as the last (default) body.
 */
public final class AppStartupJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final byte kind;
    public final Object target;

    public AppStartupJob(byte b, Continuation continuation, Object obj) {
        super(2, continuation);
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 1, 3, 5 and the default return the body's result; all other kinds discard it and
        // return Unit.
        switch (this.kind) {
            case 0:
                ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                return ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((AppStartupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same kind and target, so target must already have the type that
        // kind's cast expects, or a ClassCastException follows.
        switch (this.kind) {
            case 0:
                return new AppStartupJob((byte) 0, continuation, (Context) this.target);
            case 1:
                return new AppStartupJob((byte) 1, continuation, (DiskLruCache) this.target);
            case 2:
                return new AppStartupJob((byte) 2, continuation, (SessionViewModel) this.target);
            case 3:
                return new AppStartupJob((byte) 3, continuation, (LiveCatalogRepository) this.target);
            case 4:
                return new AppStartupJob((byte) 4, continuation, (EmailCodeViewModel) this.target);
            case 5:
                return new AppStartupJob((byte) 5, continuation, (ClassifierTask) this.target);
            case 6:
                return new AppStartupJob((byte) 6, continuation, (BackfillDependencies) this.target);
            case 7:
                return new AppStartupJob((byte) 7, continuation, (AuthApi) this.target);
            case 8:
                return new AppStartupJob((byte) 8, continuation, (SettingsViewModel) this.target);
            default:
                return new AppStartupJob((byte) 9, continuation, (CacheStore) this.target);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stays null unless the default body reads an accepted response body.
        String str = null;
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Context context = TourPrefs.appContext;
                Context context2 = (Context) this.target;
                // The prompt is marked answered before the welcome flag is written.
                TourPrefs.markPromptAnswered(context2);
                SharedPreferences sharedPreferences = context2.getApplicationContext().getSharedPreferences("app_welcome", 0);
                // The flag is written only when it is still false, so repeated runs issue no
                // further edits.
                if (!sharedPreferences.getBoolean("done", false)) {
                    sharedPreferences.edit().putBoolean("done", true).apply();
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                DiskLruCache diskLruCache = (DiskLruCache) this.target;
                // Everything below holds the lock on s and does nothing unless x is set and y is
                // not.
                synchronized (diskLruCache.s) {
                    if (diskLruCache.x && !diskLruCache.y) {
                        try {
                            diskLruCache.C();
                        } catch (IOException unused) {
                            // A failure here only sets z; the G step below is still attempted.
                            diskLruCache.z = true;
                        }
                        try {
                            // G runs only once u has reached 2000.
                            if (diskLruCache.u >= 2000) {
                                diskLruCache.G();
                            }
                        } catch (IOException unused2) {
                            // A failure of G sets A and replaces v with a new ef6 built on da0(0).
                            diskLruCache.A = true;
                            da0 sink = new da0(0);
                            diskLruCache.v = new ef6(sink);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                SessionViewModel sessionViewModel = (SessionViewModel) this.target;
                BuildersKt.launch(ViewModelKt.getViewModelScope(sessionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateMachineContinuation((byte) 26, null, sessionViewModel));
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                return ((LiveCatalogRepository) this.target).loadSnapshot();
                ResultKt.throwOnFailure(obj);
                ((EmailCodeViewModel) this.target).onSignupCodeShown();
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                ClassifierTask classifierTask = (ClassifierTask) this.target;
                // Stores the new classifier on the task and also returns it.
                return classifierTask.classifier = ApiCompat.createTextClassifier(classifierTask.context, classifierTask.config);
            case 6:
                ResultKt.throwOnFailure(obj);
                BackfillDependencies backfillDependencies = (BackfillDependencies) this.target;
                // Only checks backfillStarted; nothing here sets it, so two quick calls can both
                // launch.
                if (!backfillDependencies.backfillStarted) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(backfillDependencies), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackfillSuspendLambda(backfillDependencies, null, (byte) 4));
                }
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                AuthApi authApi = (AuthApi) this.target;
                AuthApiImpl authApiImpl = (AuthApiImpl) authApi;
                // reset runs before the state goes back to INITIAL.
                authApiImpl.reset();
                authApiImpl.setState(AuthState.INITIAL);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                ((SettingsViewModel) this.target).source.refresh();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return UpdateManifest.fetch();
        }
    }
}
