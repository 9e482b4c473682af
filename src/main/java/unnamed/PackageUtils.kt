/*
 * Checks whether a package is present through PackageManager. Java calls it as
 * PackageUtils.isInstalled.
 */
@file:JvmName("PackageUtils")

package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Whether the app [packageName] is installed. */
fun isInstalled(context: Context, packageName: String): Boolean = try {
    // Only NameNotFoundException maps to false.
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
