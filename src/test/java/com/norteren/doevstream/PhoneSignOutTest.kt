/*
 * Drives the phone MainActivity under Robolectric from a signed-in session with no profile to the
 * signed-out screens. A session is imported into the app's own Supabase client, taken from the
 * singleton component, before the activity is built, so the session gate opens on the profile
 * selector. Clicking Sign out must then bring back the welcome text with the selector's heading
 * gone.
 */
package com.norteren.doevstream

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.SingletonComponentImpl

/** Signed in on a phone with no profile active: Sign out on the profile selector leads back to the sign-in flow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneSignOutTest {
    // No profiles yet, and sign-out answered.
    private val server = PhoneDriver.backEnd()

    @After
    fun tearDown() {
        // The back end can be null, so it is stopped only when one was started.
        server?.stop(0)
    }

    @OptIn(ExperimentalTime::class)
    @Test
    fun signOutFromTheSelectorLeadsBackToTheSignInFlow() {
        val component = (RuntimeEnvironment.getApplication() as DoevStreamApp).generatedComponent() as SingletonComponentImpl
        // The session is imported before the activity exists, so the gate sees a signed-in user on
        // its first look; autoRefresh is off so the client starts no token refresh of its own.
        runBlocking {
            (component.supabaseClientProvider.get() as SupabaseClient).auth.importSession(
                UserSession(accessToken = "at0", refreshToken = "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1", email = "me@b.test")),
                autoRefresh = false,
            )
        }
        val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PhoneDriver.awaitShown(phone) { "Who's watching?" in it }

        PhoneDriver.click(phone, "Sign out")
        // The selector's heading must also be gone, so a screen still showing it next to some
        // Welcome text does not pass.
        PhoneDriver.awaitShown(phone) { "Welcome" in it && "Who's watching?" !in it }
    }
}
