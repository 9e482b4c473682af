package unnamed

import com.norteren.doevstream.core.network.model.StreamObject

/** What AddonStreamFetcher.fetchStreams gives: the add-on's streams, or why there are none. */
sealed class AddonFetchResult {
    data class Success(val streams: List<StreamObject>) : AddonFetchResult()

    /** [message] is a short reason ("timeout", "HTTP 503", …); [code] the HTTP status, if any. */
    data class Failure(val message: String, val code: Int? = null) : AddonFetchResult()

    /** The streams of a success, none for a failure. */
    fun streams(): List<StreamObject> = (this as? Success)?.streams.orEmpty()
}
