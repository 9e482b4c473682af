package unnamed

/**
 * Where a Live TV channel plays from: an add-on stream ([StreamSource]), another installed app
 * ([InternalSource]), a YouTube live video ([YouTubeChannelId]) or an IPTV playlist channel
 * ([DirectSourceKey]).
 */
interface ChannelSource
