/*
 * Walks the phone activity from the welcome screen through sign-in to the sign-up form, then fills
 * the form with four sets of values and reads whether Create account is enabled after each. All
 * reading and clicking goes through the Compose semantics tree: nodes are gathered from every
 * ViewRootForTest under the decor view, and OnClick and SetText actions are invoked directly
 * instead of touching views. After each action the main looper is idled in steps so the screen
 * settles before the next read.
 */
package com.norteren.doevstream

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The phone sign-up form's checks (PhoneSignupScreen, reached from the welcome and the sign-in screen as the phone
 * activity shows them): its Create account button takes a click only with an e-mail and two equal passwords of at
 * least 6 characters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneSignupChecksTest {
    @Test
    fun createAccountWaitsForTheFormsChecks() {
        val phone = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = phone.window.decorView
        assertTrue("no welcome: ${texts(root)}", awaitShown(root) { "Welcome" in it })
        click(root, "Continue")
        // The password field's label is the first commit's slot (SwitchComposable 8).
        assertTrue("no sign-in screen: ${texts(root)}", awaitShown(root) { "Forgot password?" in it && "Password" in it })
        click(root, "Create one")
        assertTrue("no sign-up form: ${texts(root)}", awaitShown(root) { "Confirm password" in it })

        // Each of the first three fills breaks one rule while the other two hold (a length of 3
        // below 6, a differing last character, a whitespace-only e-mail), so a false result pins
        // its cause.
        fill(root, "a@b.test", "abc", "abc")
        assertEquals("a 3-character password", false, createAccountEnabled(root))
        fill(root, "a@b.test", "abcdef", "abcdeg")
        assertEquals("passwords that differ", false, createAccountEnabled(root))
        fill(root, "  ", "abcdef", "abcdef")
        assertEquals("a blank e-mail", false, createAccountEnabled(root))
        fill(root, "a@b.test", "abcdef", "abcdef")
        assertEquals("a filled-in form", true, createAccountEnabled(root))
    }

    /** Types into the form's three fields (e-mail, password, confirmation), in their order on the screen. */
    private fun fill(root: View, email: String, password: String, confirm: String) {
        // Fields are the nodes with a SetText action, in the depth-first order allNodes yields;
        // the count check stops a missing or extra field from shifting the indices below.
        val fields = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals("the form's fields", 3, fields.size)
        listOf(email, password, confirm).forEachIndexed { i, text ->
            fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            idle()
        }
    }

    private fun createAccountEnabled(root: View): Boolean {
        // Compose marks a disabled clickable with the Disabled property, so its absence is read as
        // enabled.
        return !clickable(root, "Create account").config.contains(SemanticsProperties.Disabled)
    }

    private fun click(root: View, text: String) {
        clickable(root, text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The innermost node taking a click that shows [text]. */
    private fun clickable(root: View, text: String): SemanticsNode =
        nodes(root).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && allNodes(n).any { text in textOf(it) } }
            .minBy { allNodes(it).size }

    /**
     * Five rounds of 100 ms looper time plus a 20 ms real sleep give work posted from other
     * threads a chance to arrive before the next read.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun textOf(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(root: View): List<String> = nodes(root).flatMap { textOf(it) }

    /**
     * Walks the view hierarchy to every Compose root and takes its unmerged tree, where a button's
     * label is a child node of the clickable, which is why clickable searches each candidate's
     * descendants for the text.
     */
    private fun nodes(view: View): List<SemanticsNode> = when {
        view is ViewRootForTest -> allNodes(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

    /**
     * Polls up to 100 times, each round advancing the looper 100 ms and sleeping 50 ms, so it
     * gives up after about 10 s of looper time; it returns false instead of failing so the
     * caller's message can list the texts shown.
     */
    private fun awaitShown(root: View, done: (List<String>) -> Boolean): Boolean {
        repeat(100) {
            if (done(texts(root))) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return false
    }
}
