package unnamed

import android.os.Looper
import com.norteren.doevstream.DoevStreamApp
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Lets the app's background work land: [rounds] turns of the main looper, 50 ms of real time apart. */
fun settle(rounds: Int = 40) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(50)
}

/** The app's singleton graph, with [profileId] as the active profile. */
fun appGraphWithProfile(app: DoevStreamApp, profileId: String = "p1"): SingletonComponentImpl {
    val component = app.generatedComponent() as SingletonComponentImpl
    runBlocking { (component.appPreferencesProvider.get() as AppPreferences).setActiveProfileId(profileId) }
    return component
}
