package com.norteren.doevstream.tablet.ui.components

/**
 * What the PIN pad is for: entering a new PIN, confirming it, or checking a PIN against the
 * stored one.
 */
enum class PinEntryMode {
    SET_ENTER,
    SET_CONFIRM,
    VERIFY,
}
