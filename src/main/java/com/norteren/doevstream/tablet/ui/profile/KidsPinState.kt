package com.norteren.doevstream.tablet.ui.profile

/** The account's Kids-mode app PIN as KidsLockViewModel knows it. */
sealed interface KidsPinState {
    /** Being fetched. */
    data object Loading : KidsPinState

    /** Fetched or saved; [hash] is the stored PIN, null when none is set. */
    data class Known(val hash: String?) : KidsPinState

    /** Neither the server nor the last sync gave a PIN. */
    data object Unavailable : KidsPinState
}
