package com.norteren.doevstream.tablet.ui.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A session handed to this device by the claim_pairing RPC once a phone approved the pairing. */
@Serializable
data class AuthSession(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("expires_in") val expiresIn: Long,
)
