package unnamed

/** Where the profile selector takes its avatar choices from. */
object AvatarCatalog {
    /**
     * On: avatars are the popular TMDB persons, fetched when the selector opens. Off: the
     * bundled [avatarPaths] are shown without a request.
     */
    const val ENABLE_EXPERIMENTAL_NETWORK_LOGICS = true

    /** TMDB profile image paths of the bundled avatars; none ship with the app. */
    val avatarPaths: List<String> = emptyList()
}
