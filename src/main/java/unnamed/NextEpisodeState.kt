package unnamed

/** The player's next-episode prompt: not shown, showing (its countdown running) or dismissed. */
enum class NextEpisodeState { IDLE, SHOWING, DISMISSED }
