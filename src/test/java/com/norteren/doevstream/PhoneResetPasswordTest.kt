package com.norteren.doevstream

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The phone's "Forgot password?" (the first commit's reset body, ResetPasswordBody): the e-mail step sends the code
 * and gives way to the code step, whose Reset password refuses a code that is too short.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneResetPasswordTest {
    @Test
    fun theCodeIsSentAndAShortCodeIsRefused() {
        val backEnd = PhoneDriver.backEnd()
        try {
            val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            PhoneDriver.awaitShown(phone) { "Continue" in it }
            PhoneDriver.click(phone, "Continue")
            PhoneDriver.awaitShown(phone) { "Forgot password?" in it }
            PhoneDriver.click(phone, "Forgot password?")
            PhoneDriver.awaitShown(phone) { "Send code" in it }

            fill(phone, "me@b.test")
            PhoneDriver.click(phone, "Send code")
            PhoneDriver.awaitShown(phone) { "Enter the code we sent to me@b.test and choose a new password." in it }

            fill(phone, "12", "NewSecret1", "NewSecret1")
            PhoneDriver.click(phone, "Reset password")
            PhoneDriver.awaitShown(phone) { "The code has 6 to 8 digits" in it }
        } finally {
            backEnd?.stop(0)
        }
    }

    /** Types [values] into the screen's fields, in their order on the screen. */
    private fun fill(phone: MainActivity, vararg values: String) {
        val fields = PhoneDriver.nodes(phone.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals("the step's fields", values.size, fields.size)
        values.forEachIndexed { i, text ->
            fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
