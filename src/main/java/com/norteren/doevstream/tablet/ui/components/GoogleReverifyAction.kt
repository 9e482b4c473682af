/*
 * Re-verifies the user with Google by requesting a credential from GoogleAuthHelper, passing it to
 * the verifier, clearing the busy flag, and then acting on the verifier's Int result.
 */
package com.norteren.doevstream.tablet.ui.components

import android.app.Activity
import android.content.Context
import unnamed.GoogleAuthHelper
import unnamed.GoogleSignInResult
import androidx.compose.runtime.MutableState

internal class GoogleReverifyAction(
    private val activity: Activity?,
    private val context: Context,
    private val onVerifyGoogle: suspend (GoogleSignInResult) -> Int?,
    private val onVerified: () -> Unit,
    private val busy: MutableState<Boolean>,
    private val errorRes: MutableState<Int?>,
) {
    suspend fun run() {
        // Falls back to the plain context when no activity is given.
        val act = activity ?: context
        val result = onVerifyGoogle(GoogleAuthHelper.instance.requestCredential(act))
        busy.value = false
        // A null result means verified, -1 leaves the state as it is with no error, and any other
        // value is stored in errorRes.
        when (result) {
            null -> onVerified()
            -1 -> { }
            else -> errorRes.value = result
        }
    }
}
