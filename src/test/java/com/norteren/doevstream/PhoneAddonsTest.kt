package com.norteren.doevstream

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.norteren.doevstream.core.database.DoevDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AddonSyncManager
import unnamed.SingletonComponentImpl
import unnamed.startLocalServer

/** The phone's Add-ons route (AddonSyncer): an add-on installed from its manifest URL is listed and turned off. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneAddonsTest {
    private val backEnd = PhoneDriver.backEnd()

    private val server = startLocalServer { ex ->
        when (ex.requestURI.path) {
            "/other/manifest.json" -> """{"id":"other","name":"Other","version":"1","types":["movie"],"resources":["stream"]}"""
            "/manifest.json" -> PhoneRoutesTest.MANIFEST
            else -> """{"metas":[]}"""
        }
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() {
        backEnd?.stop(0)
        server.stop(0)
    }

    @Test
    fun anAddonInstalledFromItsUrlIsListedAndTurnedOff() {
        val phone = PhoneDriver.home(base)
        // The screen's own pull of the profile's add-ons runs first here (the screen's is then held off by the cooldown):
        // a pull that ends after the install removes the add-on that its server list does not hold yet.
        val sync = (phone.application as DoevStreamApp).generatedComponent() as SingletonComponentImpl
        runBlocking { (sync.addonSyncManagerProvider.get() as AddonSyncManager).pullAddons("p1", "test") }
        PhoneDriver.click(phone, "Add-ons")
        PhoneDriver.awaitShown(phone) { "Install" in it }
        PhoneDriver.nodes(phone.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("$base/other/manifest.json"))
        PhoneDriver.click(phone, "Install")
        PhoneDriver.awaitShown(phone) { "Other installed" in it && "Other" in it }
        PhoneDriver.click(phone, "Other")
        PhoneDriver.awaitShown(phone) { "Disabled" in it }
        val graph = (phone.application as DoevStreamApp).generatedComponent() as SingletonComponentImpl
        val stored = runBlocking { (graph.databaseProvider.get() as DoevDatabase).addonDao().addonsFor("p1").first() }
        assertEquals(0, stored.first { it.name == "Other" }.isEnabled)
    }

}
