package unnamed

/** The search screen's type filter; its chips read All, Movies, Series and Channels. */
enum class SearchFilter { ALL, MOVIE, SERIES, TV }
