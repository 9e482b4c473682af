package unnamed

/**
 * A streaming service of the Movies and Shows rows: [id] names its rows in the cache and
 * [watchProviderIds] are its TMDB watch-provider ids as TMDB's with_watch_providers takes them
 * ("|" means any of).
 */
data class ProviderEntry(val id: String, val name: String, val watchProviderIds: String)

/** The services that get a Top 10 and a newest row each, in row order. */
object ProviderList : List<ProviderEntry> by listOf(
    ProviderEntry("netflix", "Netflix", "8"),
    ProviderEntry("prime", "Prime Video", "9|119"),
    ProviderEntry("disney", "Disney+", "337"),
    ProviderEntry("apple", "Apple TV+", "350"),
    ProviderEntry("max", "Max", "1899|384"),
)
