package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import com.norteren.doevstream.DoevStreamApp
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.shadows.ShadowUiAutomation

/** Lets the app's background work land: [rounds] turns of the main looper, 50 ms of real time apart. */
fun settle(rounds: Int = 40) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(50)
}

/** Lets [ms] of playback pass: the main looper's clock and real time move on together, 100 ms at a time. */
fun playFor(ms: Long) = repeat((ms / 100).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(100)
}

/** The remote's centre key, pressed and let go: a D-pad device's key events, injected as the system delivers them. */
fun pressRemoteCenter() {
    val remote = InputDeviceBuilder.newBuilder().setId(1).setName("remote").setSources(InputDevice.SOURCE_DPAD)
        .setKeyboardType(InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC).build()
    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
        val now = SystemClock.uptimeMillis()
        val event = KeyEvent(now, now, action, KeyEvent.KEYCODE_DPAD_CENTER, 0, 0, 1, 0, 0, InputDevice.SOURCE_DPAD)
        shadowOf(event).setDevice(remote)
        ShadowUiAutomation.injectInputEvent(event)
    }
}

/** The app's singleton graph, with [profileId] as the active profile. */
fun appGraphWithProfile(app: DoevStreamApp, profileId: String = "p1"): SingletonComponentImpl {
    val component = app.generatedComponent() as SingletonComponentImpl
    runBlocking { (component.appPreferencesProvider.get() as AppPreferences).setActiveProfileId(profileId) }
    return component
}

/** A loopback HTTP server, started: [body] answers each request, null with a 404. */
fun startLocalServer(body: (HttpExchange) -> String?): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val bytes = body(ex)?.toByteArray()
            ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            bytes?.let { ex.responseBody.write(it) }
            ex.close()
        }
        start()
    }
