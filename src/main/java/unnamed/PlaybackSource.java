package unnamed;

/**
 * Three ways a playback target is given. Declaration order fixes each ordinal.
 */
public enum PlaybackSource {
   ChannelLive,
   VideoId,
   DirectUrl
}
