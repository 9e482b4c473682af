package com.norteren.doevstream.tablet.ui.components

/**
 * Steps of the forgotten-PIN reset: the account password (or Google re-verification), then the
 * new PIN, then its confirmation.
 */
internal enum class ForgotPinStep {
    PASSWORD,
    NEW_PIN_ENTER,
    NEW_PIN_CONFIRM,
}
