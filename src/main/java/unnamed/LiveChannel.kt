package unnamed

/** A channel the Live TV screen shows; [id] carries its source prefix ("iptv:…", "yt:…"), so it is also its mark key. */
data class LiveChannel(val id: String, val title: String, val logoUrl: String? = null, @JvmField val source: ChannelSource? = null) {
    val key: String get() = id
}
