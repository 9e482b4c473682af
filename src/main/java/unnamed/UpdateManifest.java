/*
 * Fetches the update manifest over HTTP on the calling thread, using a fresh client (5 s connect,
 * 8 s read, 12 s overall) and a no-cache request. It reads at most 256 KiB plus one byte of the
 * body and returns it as UTF-8 text. Any thrown error is wrapped in a Failure, logged by its class
 * name only, and null is returned.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.Result.Failure;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

/** Reads the update manifest latest.json (moved out of the AppStartupJob grab-bag, its last kind). */
public final class UpdateManifest {
    private UpdateManifest() {
    }

    /** Blocking: the manifest's text, or null when it is unavailable or larger than 256 KiB. */
    public static String fetch() {
        // Stays null unless an accepted response body is read.
        String str = null;
        OkHttpClient build = new OkHttpClient.Builder().connectTimeout(5L, TimeUnit.SECONDS).readTimeout(8L, TimeUnit.SECONDS).callTimeout(12L, TimeUnit.SECONDS).build();
        build.getClass();
        Object result;
        try {
            Response execute = build.newCall(new Request.Builder().url("https://downloads.vendor.example/latest.json").header("Cache-Control", "no-cache").build()).execute();
            try {
                // A declared length over 262144 bytes is refused before reading. An unknown length
                // (-1) passes here and is caught by the read cap below.
                if (execute.isSuccessful() && execute.body().contentLength() <= 262144) {
                    InputStream byteStream = execute.body().byteStream();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] bArr = new byte[8192];
                    long j = 0;
                    // Reading stops at 262145 bytes, one past the limit, so an oversize body is
                    // caught without reading all of it: a 300000-byte body stops at 262145 and is
                    // dropped.
                    while (j < 262145) {
                        int read = byteStream.read(bArr, 0, (int) Math.min(8192L, 262145 - j));
                        if (read < 0) {
                            break;
                        }
                        byteArrayOutputStream.write(bArr, 0, read);
                        j += read;
                    }
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    byteArray.getClass();
                    if (byteArray.length > 262144) {
                        byteArray = null;
                    }
                    if (byteArray != null) {
                        str = new String(byteArray, Charsets.UTF_8);
                    }
                }
            } catch (Throwable th3) {
                // The response is closed with the error attached before rethrowing, so the outer
                // catch still gets the original throwable.
                CloseableKt.closeFinally(execute, th3);
                throw th3;
            }
            execute.close();
            result = str;
        } catch (Throwable th4) {
            result = new Failure(th4);
        }
        // result holds the text, null for a refused response, or a Failure; only a Failure is
        // logged.
        Throwable fetchError = result instanceof Failure ? ((Failure) result).exception : null;
        if (fetchError == null) {
            return (String) result;
        }
        LogRedactor logRedactor2 = LogRedactor.INSTANCE;
        Log.w("AppUpdate", LogRedactor.redact("latest.json not available: " + fetchError.getClass().getSimpleName()));
        return null;
    }
}
