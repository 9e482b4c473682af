package unnamed

import com.norteren.doevstream.core.network.model.TraktShowProgressResponse

/** A show's Trakt watched progress and when it was fetched (epoch ms). */
data class CachedProgress(val progress: TraktShowProgressResponse?, val savedAt: Long)
