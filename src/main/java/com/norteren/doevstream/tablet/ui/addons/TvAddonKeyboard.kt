package com.norteren.doevstream.tablet.ui.addons

import androidx.compose.runtime.MutableIntState

/**
 * One key of the add-on panel's on-screen keyboard: its label, the text it types, and the text a
 * long press types instead, when it has one (e.g. an upper-case letter or a symbol).
 */
data class AddonKeyDef(val label: String, val text: String = label, val alternate: String? = null)

/**
 * A key press: counts it in [presses] (what the key's press animation follows) and types the key's
 * text. Returns Unit as an object, for the compiled key lambdas that return it.
 */
fun runKeyAction(onKey: (String) -> Unit, key: AddonKeyDef, presses: MutableIntState): Any {
    presses.intValue += 1
    onKey(key.text)
    return Unit
}

/** A long press: like [runKeyAction], typing the key's alternate text when it has one. */
fun runAlternateKeyAction(onKey: (String) -> Unit, key: AddonKeyDef, presses: MutableIntState): Any {
    presses.intValue += 1
    onKey(key.alternate ?: key.text)
    return Unit
}
