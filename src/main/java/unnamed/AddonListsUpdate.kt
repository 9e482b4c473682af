package unnamed

/**
 * What FetchLookupFunction's kind 0 combines: two lists and a map of the add-on flows (not the
 * row change AddonUpdate of AddonStore).
 */
data class AddonListsUpdate(val first: List<*>, val second: List<*>, val entries: Map<*, *>)
