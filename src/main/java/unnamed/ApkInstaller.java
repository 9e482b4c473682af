/*
 * Copies a downloaded APK into a PackageInstaller session and commits it, leaving the install
 * outcome to InstallStatusReceiver's broadcast. install runs the whole sequence on the calling
 * thread: create and open a session, stream the file in, commit, then delete the file whatever
 * happened.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import com.norteren.doevstream.feature.updater.InstallStatusReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

/** Hands a downloaded update APK to the package installer (moved out of the SuspendTask grab-bag, its mode 0). */
public final class ApkInstaller {
    public final Context context;

    public ApkInstaller(Context context) {
        this.context = context;
    }

    /** Blocking: call it off the main thread. True when the session was committed. */
    public final boolean install(File apk) {
        ApkInstaller installer = this;
        // Set to true only after commit and close both return without throwing.
        boolean installed = false;
        try {
            try {
                Context context = installer.context;
                PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
                // Mode 1 is MODE_FULL_INSTALL, a complete replacement package rather than a split.
                PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(1);
                params.setAppPackageName(context.getPackageName());
                int sdk = Build.VERSION.SDK_INT;
                // setRequireUserAction exists only from API 31.
                if (sdk >= 31) {
                    params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
                }
                int sessionId = packageInstaller.createSession(params);
                PackageInstaller.Session session = packageInstaller.openSession(sessionId);
                try {
                    FileInputStream input = new FileInputStream(apk);
                    try {
                        // The whole file goes in as one split named "base.apk", its length taken
                        // from the file.
                        OutputStream output = session.openWrite("base.apk", 0L, apk.length());
                        try {
                            ByteStreamsKt.copyTo(input, output, 8192);
                            // fsync makes the written bytes durable before the session is
                            // committed.
                            session.fsync(output);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(output, e);
                            throw e;
                        }
                        output.close();
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(input, e);
                        throw e;
                    }
                    input.close();
                    // The session id is the request code, so each session gets its own
                    // PendingIntent; FLAG_MUTABLE lets the installer add its status extras on API
                    // 31 and up.
                    session.commit(PendingIntent.getBroadcast(context, sessionId,
                            new Intent(context, InstallStatusReceiver.class),
                            (sdk >= 31 ? PendingIntent.FLAG_MUTABLE : 0) | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
                } catch (Throwable e) {
                    // A failed write or commit abandons the session rather than leaving it open.
                    session.abandon();
                    CloseableKt.closeFinally(session, e);
                    throw e;
                }
                session.close();
                installed = true;
            } catch (Exception e) {
                // Only the exception's class name is logged, and install returns false.
                Log.w("AppUpdate", LogRedactor.redact("install session failed: ".concat(e.getClass().getSimpleName())));
            }
        } finally {
            // The APK is deleted on success and failure alike, so a retry needs a new download.
            apk.delete();
        }
        return installed;
    }
}
