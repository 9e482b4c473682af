package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import okhttp3.OkHttpClient
import java.io.ByteArrayInputStream
import java.io.File

/** Where the update APK is downloaded to, the client that fetches it, and its signature check. */
class UpdateStore(@JvmField val context: Context) {
    @JvmField
    val client: Lazy<OkHttpClient> = lazy { OkHttpClient() }

    fun dir(): File = File(context.cacheDir, "update")

    /** True when [apk] is signed with the same certificates as the installed app. */
    fun verifySignature(apk: File): Boolean {
        val pm = context.packageManager
        val candidate = pm.getPackageArchiveInfo(apk.path, PackageManager.GET_SIGNING_CERTIFICATES) ?: return false
        val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        return HashUtils.isNonEmptyEqual(certificateHashes(installed), certificateHashes(candidate))
    }

    private fun certificateHashes(info: PackageInfo): Set<String> =
        info.signingInfo?.apkContentsSigners.orEmpty()
            .map { HashUtils.sha256Hex(ByteArrayInputStream(it.toByteArray())) }.toSet()
}
