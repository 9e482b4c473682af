/*
 * Runs a fake watch_profiles back end on the host and port of the app's supabase_url setting,
 * holding Gus and Ann. It imports a signed-in session and drives the editor through semantics
 * actions to rename Gus to Gustav and then delete that profile. After each step the test checks
 * both the selector's shown texts and the rows the back end holds. The rows list is shared by the
 * server's handler thread and the test thread, so every read and write of it happens inside
 * synchronized(rows).
 */
package com.norteren.doevstream

import com.norteren.doevstream.PhoneDriver.awaitInWindows
import com.norteren.doevstream.PhoneDriver.texts
import com.norteren.doevstream.PhoneDriver.windowNodes
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.norteren.doevstream.core.di.AppModule
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.SingletonComponentImpl

/**
 * The phone profile editor, reached from "Who's watching?": a profile renamed there is saved, and deleted there is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneProfileEditorTest {
    // The account's watch_profiles at the address the app's settings name, kept as the Supabase project keeps them.
    private val rows = mutableListOf<Map<String, JsonElement>>(
        mapOf("id" to JsonPrimitive("p1"), "user_id" to JsonPrimitive("u1"), "name" to JsonPrimitive("Gus")),
        mapOf("id" to JsonPrimitive("p2"), "user_id" to JsonPrimitive("u1"), "name" to JsonPrimitive("Ann")),
    )
    /**
     * The server binds where the app's client sends its requests, because both take that address
     * from the same setting.
     */
    private val backEnd: HttpServer = run {
        val url = URI(AppModule.setting(RuntimeEnvironment.getApplication(), "supabase_url"))
        HttpServer.create(InetSocketAddress(url.host, url.port), 0).apply {
            createContext("/") { ex ->
                val id = Regex("(?:^|&)id=eq\\.([^&]+)").find(ex.requestURI.rawQuery.orEmpty())?.groupValues?.get(1)
                // The body is read for every method and is empty for a plain fetch.
                val sent = ex.requestBody.readBytes().decodeToString()
                val body = synchronized(rows) {
                    // Any path other than watch_profiles is answered with an empty array.
                    if (!ex.requestURI.path.endsWith("/watch_profiles")) "[]"
                    else when (ex.requestMethod) {
                        "PATCH" -> {
                            val i = rows.indexOfFirst { it.field("id") == id }
                            // Adding the sent object to the stored map lets the sent keys replace
                            // the old ones. For example, {"name":"Gustav"} changes the name and
                            // keeps id and user_id. The row keeps its place in the list, and the
                            // updated row is answered as a one-element array.
                            rows[i] = rows[i] + Json.parseToJsonElement(sent).jsonObject
                            "[${JsonObject(rows[i])}]"
                        }
                        "DELETE" -> { rows.removeAll { it.field("id") == id }; "[]" }
                        else -> rows.joinToString(",", "[", "]") { JsonObject(it).toString() }
                    }
                }.toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                // The length given is the byte count of the UTF-8 body.
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    /**
     * Gives the primitive's content, or null when the key is missing or its value is not a
     * primitive.
     */
    private fun Map<String, JsonElement>.field(key: String) = (this[key] as? JsonPrimitive)?.content

    @After
    fun tearDown() = backEnd.stop(0)

    @OptIn(ExperimentalTime::class)
    @Test
    fun aProfileIsRenamedThenDeletedInThePhoneEditor() {
        val graph = (RuntimeEnvironment.getApplication() as DoevStreamApp).generatedComponent() as SingletonComponentImpl
        // The session signs the app in as u1, with autoRefresh off so it is never refreshed on its
        // own.
        runBlocking {
            (graph.supabaseClientProvider.get() as SupabaseClient).auth.importSession(
                UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1", email = "me@b.test")),
                autoRefresh = false,
            )
        }
        val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ann appearing shows that the rows were fetched from the fake back end.
        PhoneDriver.awaitShown(phone) { "Who's watching?" in it && "Ann" in it }

        // This takes the first node described as Edit profile; the later assertion shows that it
        // opened Gus.
        clickDescribed("Edit profile")
        awaitInWindows { "Kids profile" in it }
        // The name field is found by its current text, and SetText replaces that text.
        val field = windowNodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Gus" }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Gustav"))
        clickText("Save")
        PhoneDriver.awaitShown(phone) { "Who's watching?" in it && "Gustav" in it }
        // The order stays Gustav then Ann because the PATCH replaced the row in place.
        assertEquals(listOf("Gustav", "Ann"), synchronized(rows) { rows.map { it.field("name") } })

        clickDescribed("Edit profile")
        awaitInWindows { "Delete profile" in it }
        clickText("Delete profile")
        awaitInWindows { "Delete profile?" in it }
        // The confirm dialog's button has the same text as the editor's button, so the last match
        // is taken.
        clickText("Delete profile", last = true)
        PhoneDriver.awaitShown(phone) { "Who's watching?" in it && "Gustav" !in it && "Ann" in it }
        assertEquals(listOf("Ann"), synchronized(rows) { rows.map { it.field("name") } })
    }

    /**
     * Matches a node when one of its content descriptions equals the given text exactly.
     */
    private fun clickDescribed(description: String) = click(windowNodes().first {
        description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    })

    private fun clickText(text: String, last: Boolean = false) =
        windowNodes().filter { text in texts(it) }.let { click(if (last) it.last() else it.first()) }

    /**
     * Text often sits on a child of the clickable node, so the search climbs parents until a node
     * has OnClick. It throws at the root if no ancestor has one. The looper then moves 100 ms so
     * the click's effects run.
     */
    private fun click(found: SemanticsNode) {
        var node = found
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
