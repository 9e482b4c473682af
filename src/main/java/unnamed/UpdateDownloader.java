/*
 * Runs one update download as a coroutine body: it empties the update directory, checks free space
 * against the announced size, streams info.url into update.apk.part while feeding a SHA-256 digest
 * and reporting progress, then accepts the file only if the hex digest matches info.sha256 and
 * store.verifySignature passes, renaming it to update.apk. Network and file failures become
 * returned values (Downloaded, Rejected, HttpError, InsufficientStorage, Offline or Retry), while
 * cancellation is rethrown after the part file is deleted. invoke goes through create, so each run
 * gets its own instance holding the CoroutineScope polled for cancellation.
 */
package unnamed;

import kotlinx.coroutines.JobKt;
import kotlin.io.CloseableKt;
import kotlin.collections.ArraysKt;
import kotlin.Result.Failure;
import android.net.ConnectivityManager;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CancellationException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/** Downloads the update APK for [info] after checking free space, then verifies its SHA-256 and signing certificate. */
public final class UpdateDownloader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Supplies the update directory, the lazily held HTTP client, the Android context and the
     * signature check.
     */
    public final UpdateStore store;
    /**
     * Gives the download url, the expected size used for the space and size limits, and the
     * expected sha256 string.
     */
    public final UpdateInfo info;
    /**
     * Receives (downloaded, total) as two Long values, on the thread running the download loop.
     */
    public final Function2 onProgress;

    public UpdateDownloader(UpdateStore updateStore, UpdateInfo updateInfo, Function2 progressListener,
            Continuation continuation) {
        super(2, continuation);
        this.store = updateStore;
        this.info = updateInfo;
        this.onProgress = progressListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the three inputs into a new instance and stores obj as its scope, leaving this
        // instance unchanged.
        UpdateDownloader updateDownloader = new UpdateDownloader(this.store, this.info, this.onProgress, continuation);
        updateDownloader.scope = obj;
        return updateDownloader;
    }

    /**
     * Set through create before invokeSuspend runs; its coroutine context is checked for
     * cancellation before every read.
     */
    public Object scope;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateDownloader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        File part;
        Object online;
        UpdateStore updateStore = this.store;
        UpdateInfo updateInfo = this.info;
        long size = updateInfo.size;
        CoroutineScope scope = (CoroutineScope) this.scope;
        // If the coroutine was resumed with a failure, this rethrows it before any file is
        // touched.
        ResultKt.throwOnFailure(outcome);
        // Creates the directory if needed and deletes every file in it, so an earlier update.apk
        // or leftover part file never survives into this run; listFiles returns null when the
        // directory cannot be listed, which skips the cleanup.
        updateStore.dir().mkdirs();
        File[] listFiles = updateStore.dir().listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                file.delete();
            }
        }
        Object availableBytes;
        try {
            // A StatFs error is caught and kept as a Failure value instead of aborting the
            // download.
            availableBytes = new Long(new StatFs(updateStore.dir().getPath()).getAvailableBytes());
        } catch (Throwable th) {
            availableBytes = new Failure(th);
        }
        // Unknown free space does not block the download
        if (availableBytes instanceof Failure) {
            availableBytes = new Long(Long.MAX_VALUE);
        }
        // Needs the announced size plus the larger of 10% of size and 20 MiB. For size 52428800
        // the 10% is 5242880, so the 20 MiB margin applies and 73400320 bytes must be free; for
        // size 524288000 the margin is 52428800 and 576716800 bytes are needed.
        if (((Number) availableBytes).longValue() >= size + Math.max(size / 10, 20971520L)) {
            part = new File(updateStore.dir(), "update.apk.part");
            try {
                MessageDigest messageDigest;
                try {
                    messageDigest = MessageDigest.getInstance("SHA-256");
                } catch (NoSuchAlgorithmException e) {
                    // The IOException handlers below do not catch this, so a missing algorithm
                    // leaves the method as an exception.
                    throw sneakyThrow(e);
                }
                OkHttpClient okHttpClient = (OkHttpClient) updateStore.client.getValue();
                Request.Builder builder = new Request.Builder();
                builder.url(updateInfo.url);
                Response response = okHttpClient.newCall(builder.build()).execute();
                Function2 progressListener = this.onProgress;
                // Set when the download stops early; returned once the response is closed
                Object earlyResult = null;
                try {
                    if (response.isSuccessful()) {
                        // contentLength is -1 when the length is unknown; non-positive values are
                        // dropped so total falls back to info.size.
                        Long l = new Long(response.body().contentLength());
                        if (l.longValue() <= 0) {
                            l = null;
                        }
                        long total = l != null ? l.longValue() : size;
                        InputStream input = response.body().byteStream();
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(part);
                            try {
                                byte[] buffer = new byte[65536];
                                long downloaded = 0;
                                long lastReported = 0;
                                while (true) {
                                    // Throws CancellationException once the job is cancelled,
                                    // stopping between chunks; the outer catch deletes the part
                                    // file and rethrows it.
                                    JobKt.ensureActive(scope.getCoroutineContext());
                                    int read = input.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                    // The digest is fed exactly the bytes written, so the hash
                                    // covers the whole file content.
                                    messageDigest.update(buffer, 0, read);
                                    downloaded += read;
                                    // Reports after more than 262144 new bytes, plus once when
                                    // downloaded equals total. With full 65536-byte reads and
                                    // total 1000000, reports fire at 327680, 655360, 983040 and
                                    // 1000000.
                                    if (downloaded - lastReported > 262144 || downloaded == total) {
                                        progressListener.invoke(new Long(downloaded), new Long(total));
                                        lastReported = downloaded;
                                    }
                                    // Far more data than announced: stop
                                    if (downloaded > 2 * size) {
                                        earlyResult = Rejected.INSTANCE;
                                        break;
                                    }
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(fileOutputStream, th);
                                    throw th2;
                                }
                            }
                            fileOutputStream.close();
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                CloseableKt.closeFinally(input, th3);
                                throw th4;
                            }
                        }
                        input.close();
                    } else {
                        LogRedactor logRedactor3 = LogRedactor.INSTANCE;
                        // A non-2xx status is logged through redact, and the method returns
                        // HttpError once the response is closed.
                        Log.w("AppUpdate", LogRedactor.redact("download failed: HTTP " + response.code()));
                        HttpError httpError = HttpError.INSTANCE;
                        earlyResult = httpError;
                    }
                } catch (Throwable th5) {
                    try {
                        throw th5;
                    } catch (Throwable th6) {
                        CloseableKt.closeFinally(response, th5);
                        throw th6;
                    }
                }
                response.close();
                // Early results are returned only after the response is closed, and the part file
                // is deleted first so no partial or oversize file remains.
                if (earlyResult != null) {
                    part.delete();
                    return earlyResult;
                }
                byte[] digest = messageDigest.digest();
                digest.getClass();
                // Digest bytes are joined with no separator, each rendered by HexByteFormatter,
                // and the result must equal info.sha256 exactly, as String.equals is
                // case-sensitive.
                if (!ArraysKt.joinToString(digest, "", "", "", -1, "...", new HexByteFormatter((byte) 15)).equals(updateInfo.sha256)) {
                    LogRedactor logRedactor = LogRedactor.INSTANCE;
                    Log.w("AppUpdate", LogRedactor.redact("download rejected: SHA-256 does not match latest.json"));
                } else {
                    // The signature is checked only after the hash matches; on success the part
                    // file becomes update.apk and that File is returned.
                    if (updateStore.verifySignature(part)) {
                        File file2 = new File(updateStore.dir(), "update.apk");
                        part.renameTo(file2);
                        return new Downloaded(file2);
                    }
                    LogRedactor logRedactor2 = LogRedactor.INSTANCE;
                    Log.w("AppUpdate", LogRedactor.redact("download rejected: not signed with this app's certificate"));
                }
                // Both the hash mismatch and the signature failure fall through to here.
                part.delete();
                return Rejected.INSTANCE;
            } catch (CancellationException e) {
                part.delete();
                throw e;
            } catch (UnknownHostException unused) {
            } catch (IOException e) {
                part.delete();
                try {
                    // Any error in the connectivity lookup counts as offline. With an active
                    // network the method returns Retry, otherwise Offline.
                    online = updateStore.context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
                } catch (Throwable th7) {
                    online = new Failure(th7);
                }
                boolean isOnline = ((Boolean) (online instanceof Failure ? Boolean.FALSE : online)).booleanValue();
                LogRedactor logRedactor4 = LogRedactor.INSTANCE;
                Log.w("AppUpdate", LogRedactor.redact("download failed: " + e.getClass().getSimpleName() + " (online=" + isOnline + ")"));
                if (!isOnline) {
                    return Offline.INSTANCE;
                }
                return Retry.INSTANCE;
            }
        } else {
            return new InsufficientStorage(size);
        }
        // Reached only from the UnknownHostException catch, as every other path inside the try
        // returns or throws.
        part.delete();
        return Offline.INSTANCE;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so the call site can be written as throw
        // sneakyThrow(e), ending the catch for Java's flow checks; the method itself never
        // returns.
        throw (T) thrown;
    }
}
