package unnamed

/**
 * The text fields of the IPTV playlist editor, in the order of their labels: the playlist form (name, M3U URL,
 * Xtream server, user and password, guide URL, user agent), a playlist's new name, the sync passphrase and its
 * confirmation, and a further guide URL of a playlist.
 */
enum class FieldKey { Name, Url, Server, User, Pass, Epg, Ua, Rename, SyncPass, SyncConfirm, Guide }
