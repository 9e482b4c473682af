package unnamed

import com.norteren.doevstream.core.network.model.StreamBehaviorHints
import com.norteren.doevstream.core.network.model.StreamObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the detail page orders an add-on's streams and which release names it sets aside. */
class StreamRankingTest {
    private fun stream(title: String) = StreamObject(name = "Addon", title = title, url = "http://x/$title")

    @Test
    fun preferredLanguageFirstOrQualityFirst() {
        val german720 = stream("Show German 720p")
        val english2160 = stream("Show English 2160p")
        val german1080 = stream("Show German 1080p")
        val cam = stream("Show German HDCAM 1080p")
        val streams = listOf(english2160, cam, german720, german1080)

        // Language first: the German streams by quality, the camera copy last among them.
        assertEquals(listOf(german1080, german720, cam, english2160), MetaMapper.rankStreams("de-DE", streams, true))
        // Quality first: 2160p leads whatever its language.
        assertEquals(listOf(english2160, german1080, german720, cam), MetaMapper.rankStreams("de", streams, false))
    }

    @Test
    fun subtitleLanguagesAreNotAudio() {
        val subsOnly = stream("Show 1080p English | Subs: German")
        val german = stream("Show German 720p")
        // German named only as a subtitle does not make the stream German.
        assertEquals(listOf(german, subsOnly), MetaMapper.rankStreams("de", listOf(subsOnly, german), true))
    }

    @Test
    fun releaseOfAnotherEpisodeOrYearIsMismatched() {
        val s01e05 = StreamObject(behaviorHints = StreamBehaviorHints(filename = "Show.S01E05.1080p.WEB.mkv"))
        assertTrue(StreamFilter.isMismatchedRelease(s01e05, "tt1:1:6", null, null, null))
        assertFalse(StreamFilter.isMismatchedRelease(s01e05, "tt1:1:5", null, null, null))

        val movie = StreamObject(title = "Heat 1995 1080p BluRay")
        assertFalse(StreamFilter.isMismatchedRelease(movie, "tt2", null, null, MovieTitleInfo("Heat", 1995)))
        assertTrue(StreamFilter.isMismatchedRelease(movie, "tt2", null, null, MovieTitleInfo("Heat", 2024)))
    }
}
