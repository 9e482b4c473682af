package unnamed

/** The playback speed the player controls offer (VideoPlayerLambda builds 1.0, enabled). */
class SpeedSettings(val speed: Float, val enabled: Boolean)
