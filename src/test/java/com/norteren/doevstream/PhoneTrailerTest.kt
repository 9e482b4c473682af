package com.norteren.doevstream

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.startLocalServer

/**
 * The phone detail's trailer button: the title's trailer ids (here its meta's) open the trailer route, which says there
 * is none when the video's page can't be had (no server answers for it here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneTrailerTest {
    private val backEnd = PhoneDriver.backEnd()

    private val server = startLocalServer { ex ->
        val path = ex.requestURI.path
        when {
            path.endsWith("/manifest.json") -> PhoneRoutesTest.MANIFEST
            path.startsWith("/catalog/") -> """{"metas":[{"id":"tt2","type":"movie","name":"Funny"}]}"""
            path.startsWith("/meta/movie/tt2") ->
                """{"meta":{"id":"tt2","type":"movie","name":"Funny","description":"A comedy.","trailers":[{"source":"yt2","type":"Trailer"}]}}"""
            path.startsWith("/stream/") -> """{"streams":[]}"""
            else -> null
        }
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() {
        backEnd?.stop(0)
        server.stop(0)
    }

    @Test
    fun theTrailerButtonOpensTheTrailerRoute() {
        val phone = PhoneDriver.home(base)
        PhoneDriver.click(phone, "Categories")
        PhoneDriver.awaitShown(phone) { "Funny" in it }
        PhoneDriver.click(phone, "Funny")
        PhoneDriver.awaitShown(phone) { "A comedy." in it && "Trailer" in it }
        PhoneDriver.click(phone, "Trailer")
        PhoneDriver.awaitShown(phone) { "No trailer available" in it && "A comedy." !in it }
    }
}
