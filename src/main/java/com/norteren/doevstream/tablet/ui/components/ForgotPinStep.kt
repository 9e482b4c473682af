package com.norteren.doevstream.tablet.ui.components

/** Steps of the forgot-PIN dialog: the account check, then the new PIN and its confirmation. */
internal enum class ForgotPinStep {
    PASSWORD,
    NEW_PIN_ENTER,
    NEW_PIN_CONFIRM,
}
