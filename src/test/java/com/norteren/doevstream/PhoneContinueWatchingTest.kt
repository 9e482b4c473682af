package com.norteren.doevstream

import com.norteren.doevstream.core.ui.model.ContentItem
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.HomeViewModel
import unnamed.startLocalServer

/**
 * The phone home's continue-watching row (ComposableBlock kind 0) shows HomeViewModel's continue-watching list over
 * the home's rows; a series card resumes on its episode's page, whose streams come from the profile's add-ons, which
 * the home pulls from the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneContinueWatchingTest {
    // The profile's add-ons on the account (user_addons rows): the Library and one installed on another device, whose
    // streams only it has.
    private val backEnd = PhoneDriver.backEnd { path ->
        if (!path.endsWith("/user_addons")) "[]" else listOf("manifest.json" to "Library", "other/manifest.json" to "Other")
            .joinToString(",", "[", "]") { (url, name) -> """{"user_id":"u1","profile_id":"p1","manifest_url":"$base/$url","name":"$name"}""" }
    }

    private val server = startLocalServer { ex ->
        val path = ex.requestURI.path
        when {
            path == "/other/manifest.json" -> """{"id":"other","name":"Other","version":"1","types":["series"],"resources":["stream"]}"""
            path.startsWith("/other/stream/") -> """{"streams":[{"name":"Other","title":"HL 1080p","url":"http://127.0.0.1:9/hl.mp4"}]}"""
            path.endsWith("/manifest.json") -> PhoneRoutesTest.MANIFEST
            path.startsWith("/catalog/") -> """{"metas":[{"id":"tt2","type":"movie","name":"Funny"}]}"""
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
    fun theRowShowsTheListAndASeriesCardOpensItsEpisode() {
        val phone = PhoneDriver.home(base)
        PhoneDriver.awaitShown(phone) { "Funny" in it }
        val home = phone.viewModelStore.keys().map { phone.viewModelStore[it] }.filterIsInstance<HomeViewModel>().single()
        home.homeStateFlow.value = listOf(
            ContentItem("tt5:1:2", "series", "Harbor Lights", subtitle = "S01E02 • 40%", progressPercent = 40, season = 1, episode = 2),
        )
        PhoneDriver.awaitShown(phone) { "Continue Watching" in it && "Harbor Lights" in it && "S01E02 • 40%" in it && "Funny" in it }
        PhoneDriver.click(phone, "Harbor Lights")
        PhoneDriver.awaitShown(phone) { "S1 E2" in it && "Harbor Lights" in it && "HL 1080p" in it && "Continue Watching" !in it }
    }
}
