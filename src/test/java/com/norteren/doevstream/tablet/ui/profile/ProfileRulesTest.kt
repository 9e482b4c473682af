/*
 * Checks two profile rules without the app's UI: PinVerifier's wrong-PIN cooldown on a clock the
 * test controls, and CertificationRepository's kids filter. The filter is tested once from Room's
 * rating cache and once from a loopback TMDB server. Each repository test builds its own in-memory
 * database and closes it at the end. These tests run on the test thread, so the databases allow
 * main-thread queries.
 */
package com.norteren.doevstream.tablet.ui.profile

import android.app.Application
import androidx.room.Room
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.ContentRatingCacheEntity
import com.norteren.doevstream.core.network.api.TmdbService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AgeRating
import unnamed.CertificationRepository
import unnamed.PinAcceptedResult
import unnamed.PinCooldownResult
import unnamed.PinVerifier
import unnamed.WrongPinResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileRulesTest {

    @Test
    fun fiveWrongPinsStartACooldownThatRefusesEvenTheRightPin() {
        // The clock is a variable the test moves in milliseconds, so the cooldown is stepped
        // without waiting.
        var now = 1_000_000L
        val verifier = PinVerifier { now }
        repeat(4) { assertEquals(WrongPinResult, verifier.verify("0000", "1234")) }
        // Four wrong tries give WrongPinResult; the fifth starts a 30-second cooldown.
        assertEquals(PinCooldownResult(30), verifier.verify("0000", "1234"))
        now += 10_000L
        // 10 s later, 20 s remain and even the right PIN is refused.
        assertEquals(PinCooldownResult(20), verifier.verify("1234", "1234"))
        now += 20_000L
        // At 30 s after the fifth try, the right PIN is accepted.
        assertEquals(PinAcceptedResult, verifier.verify("1234", "1234"))
    }

    @Test
    fun kidsFilterKeepsTitlesRatedForTheProfileAgeAndBlocksUnratedOnes() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DoevDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.contentRatingCacheDao()
        // Cached ratings, PG for tt1 and TV-14 for tt2, are what the filter reads for those two
        // titles.
        dao.upsert(ContentRatingCacheEntity("tt1", 1, "movie", "PG", version = 2))
        dao.upsert(ContentRatingCacheEntity("tt2", 2, "tv", "TV-14", version = 2))
        // Nothing listens here, so a title missing from the cache finds no rating.
        val tmdb = Retrofit.Builder().baseUrl("http://127.0.0.1:9/3/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(TmdbService::class.java)
        val repo = CertificationRepository(tmdb, dao)

        val eightYearOld = AgeRating.fromAge(8)
        // Age 8 allows PG but not TV-14, and age 15 allows TV-14. An uncached title with no
        // reachable TMDB is blocked, and AgeRating.DEFAULT blocks even PG.
        assertTrue(repo.isCertificationAllowed("tt1", eightYearOld))
        assertFalse(repo.isCertificationAllowed("tt2", eightYearOld))
        assertTrue(repo.isCertificationAllowed("tt2", AgeRating.fromAge(15)))
        assertFalse(repo.isCertificationAllowed("tt3", AgeRating.fromAge(15)))
        assertFalse(repo.isCertificationAllowed("tt1", AgeRating.DEFAULT))
        db.close()
    }

    @Test
    fun aMovieIsRatedByTheCertificationOfItsUsRelease() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers only the find lookup for tt7 and its release dates; any other path gets 404 with
        // no body.
        server.createContext("/3/") { ex ->
            val body = when (ex.requestURI.path) {
                "/3/find/tt7" -> """{"movie_results":[{"id":7}],"tv_results":[]}"""
                "/3/movie/7/release_dates" -> """{"id":7,"results":[{"iso_3166_1":"GB","release_dates":[{"certification":"15"}]},""" +
                    """{"iso_3166_1":"US","release_dates":[{"certification":""},{"certification":"PG"}]}]}"""
                else -> ""
            }.toByteArray()
            ex.sendResponseHeaders(if (body.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DoevDatabase::class.java)
            .allowMainThreadQueries().build()
        val tmdb = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/3/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(TmdbService::class.java)
        val repo = CertificationRepository(tmdb, db.contentRatingCacheDao())

        // The US entry wins over GB's 15, and its empty certification is passed over for PG.
        assertEquals("PG", repo.certificationFor("tt7"))
        // The fetched PG then passes for age 8 but not for DEFAULT.
        assertTrue(repo.isCertificationAllowed("tt7", AgeRating.fromAge(8)))
        assertFalse(repo.isCertificationAllowed("tt7", AgeRating.DEFAULT))
        server.stop(0)
        db.close()
    }
}
