package unnamed

import com.norteren.doevstream.core.network.model.TrailerItem
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import org.json.JSONObject

// Suspend block of DetailViewModel.searchTrailers: runs one YouTube Data API search request
// (blocking, so the caller runs it on Dispatchers.IO) and turns the video results into trailers.
class YouTubeSearchRequest(private val viewModel: DetailViewModel, private val url: String) : suspend (CoroutineScope) -> List<TrailerItem> {

    /**
     * Keeps the results' order; results without a video id (channels, playlists) are skipped, and
     * a body without "items" (an API error) gives an empty list.
     */
    override suspend fun invoke(p1: CoroutineScope): List<TrailerItem> {
        viewModel.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body?.string() ?: return emptyList()
            val items = JSONObject(body).optJSONArray("items") ?: return emptyList()
            return (0 until items.length()).mapNotNull { i ->
                val videoId = items.optJSONObject(i)?.optJSONObject("id")?.optString("videoId")
                    ?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                TrailerItem(source = videoId, type = "Trailer")
            }
        }
    }
}
