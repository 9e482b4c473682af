/*
 * Names the steps of the PIN setup flow, from choice to confirmation.
 */
package com.norteren.doevstream.tablet.ui.components

internal enum class PinSetupStep {
    CHOICE,
    SET_ENTER,
    SET_CONFIRM,
    REMOVE_CONFIRM,
}
