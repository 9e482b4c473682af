/*
 * Handles the result broadcast of a package-installer session. A pending user action launches the
 * confirmation intent supplied by the installer. Every status other than pending or success is
 * logged through LogRedactor and reported to InstallState.current.ended. Success itself triggers
 * nothing here.
 */
package com.norteren.doevstream.feature.updater;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import unnamed.InstallState;
import unnamed.LogRedactor;

/** The package installer reports the session status back here. */
public final class InstallStatusReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast without a status counts as STATUS_FAILURE and takes the failure branch.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirm;
            // The typed getParcelableExtra overload exists only from API 33.
            if (Build.VERSION.SDK_INT >= 33) {
                confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            } else {
                confirm = (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            // When the confirmation intent is missing, nothing is started or reported.
            if (confirm != null) {
                try {
                    // NEW_TASK is required to start an activity from a receiver's non-activity
                    // context.
                    context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Throwable ignored) {
                    // No UI to receive the confirmation - end the install as a failure.
                    Log.w("AppUpdate", LogRedactor.redact("install confirmation could not be shown"));
                    InstallState.current.ended(false);
                }
            }
        } else if (status != PackageInstaller.STATUS_SUCCESS) {
            LogRedactor redactor = LogRedactor.INSTANCE;
            Log.w("AppUpdate", LogRedactor.redact("install ended with status " + status));
            // ended gets true only for STATUS_FAILURE_ABORTED and false for every other failure
            // code.
            InstallState.current.ended(status == PackageInstaller.STATUS_FAILURE_ABORTED);
        }
    }
}
