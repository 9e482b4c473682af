package com.norteren.doevstream.tablet.ui.auth

/** The QR pairing card's state, driven by [TvPairingViewModel]. */
data class PairingState(
    /** The pairing token the QR code carries. */
    val token: String? = null,
    /** The short code typed on the phone, when the pairing row has one. */
    val displayCode: String? = null,
    /** The session handed over once a phone claimed the pairing. */
    val completedToken: AuthSession? = null,
    val error: String? = null,
    val expired: Boolean = false,
)
