/*
 * After 100 ms, focuses the first requester for Terms and the second for any other document,
 * ignoring any exception requestFocus throws.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import unnamed.LegalDoc

internal suspend fun focusAboutDoc(doc: LegalDoc, aboutFirstFR: FocusRequester, aboutSecondFR: FocusRequester) {
    delay(100)
    try { if (doc == LegalDoc.Terms) aboutFirstFR.requestFocus() else aboutSecondFR.requestFocus() } catch (e: Exception) {}
}
