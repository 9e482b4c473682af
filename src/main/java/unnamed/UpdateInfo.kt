package unnamed

/** One app's entry of the update manifest latest.json (UpdateJsonParser.parseUpdateInfo). */
data class UpdateInfo(
    @JvmField val appId: String,
    @JvmField val versionCode: Int,
    @JvmField val versionName: String,
    @JvmField val url: String,
    @JvmField val sha256: String,
    @JvmField val size: Long,
    @JvmField val minVersionCode: Int?,
    @JvmField val whatsNew: Map<String, String>,
)
