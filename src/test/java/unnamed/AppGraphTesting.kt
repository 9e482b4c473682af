package unnamed

import android.os.Looper
import com.norteren.doevstream.DoevStreamApp
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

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
