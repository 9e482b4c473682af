/*
 * Three suspend helpers back a settings screen. runSettingsFlow runs a device-code authorization
 * from start to end: it reads the active profile, requests a code, publishes the user code and URL
 * into the shared repo.traktState, polls for a token, then records the outcome. animateValue moves
 * an Animatable to the whole-number part of a state value. setAppLanguage always saves the chosen
 * language, and only when asked does it push a resolved tag to the active profile.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.TraktDeviceCodeRequest
import com.norteren.doevstream.core.network.model.TraktDeviceCodeResponse
import java.util.concurrent.CancellationException
import androidx.compose.ui.unit.LayoutDirection
import com.norteren.doevstream.tablet.ui.profile.localizedContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun runSettingsFlow(repo: BackfillDependencies) {
    val prefs = repo.settingsStore
    val trakt = repo.traktAuth
    val state = repo.traktState

    // Without an active profile there is nothing to authorize against. The error text is resolved
    // through a left-to-right localized context built from a copy of the current configuration,
    // and the function returns before any network call.
    val profileId = prefs.activeProfileIdFlow.first() ?: run {
        state.update {
            val context = repo.context
            val configuration = Configuration(context.resources.configuration)
            it.copy(
                isAuthorizing = false,
                error = localizedString(
                    localizedContext(LayoutDirection.Ltr, context, configuration),
                    R.string.error_no_active_profile
                )
            )
        }
        return
    }

    // The previous code, URL and error are cleared before the request so stale values from an
    // earlier attempt never show. expiresIn is kept until the response replaces it.
    state.update { it.copy(isAuthorizing = true, userCode = null, verificationUrl = null, error = null) }
    try {
        val response: TraktDeviceCodeResponse = trakt.service.getDeviceCode(TraktDeviceCodeRequest(trakt.clientId))
        state.update {
            it.copy(
                userCode = response.userCode,
                verificationUrl = response.verificationUrl,
                expiresIn = response.expiresIn
            )
        }

        // This suspends until polling ends. The username is fetched only on success, and for the
        // profile captured at the start.
        val success = trakt.pollForToken(response.interval, response.deviceCode, profileId)
        if (success) {
            trakt.fetchUsername(profileId)
        }

        // The profile may have changed while polling. The result then leaves isConnected alone.
        // Polling has ended either way, so authorizing is turned off.
        val currentProfileId = prefs.activeProfileIdFlow.first()
        val stillUsingSameProfile = currentProfileId == profileId
        // On failure, userCode and expiresIn stay visible. verificationUrl is never cleared on
        // this path.
        state.update {
            it.copy(
                isConnected = if (stillUsingSameProfile) success else it.isConnected,
                isAuthorizing = false,
                userCode = if (success) null else it.userCode,
                expiresIn = if (success) null else it.expiresIn
            )
        }
    } catch (e: CancellationException) {
        // Cancellation clears every code field and rethrows, so the caller still sees the
        // cancellation. This catch must come before the Exception catch, or cancellation would be
        // reported as an ordinary error.
        state.update { it.copy(isAuthorizing = false, userCode = null, verificationUrl = null, expiresIn = null) }
        throw e
    } catch (e: Exception) {
        // Any other failure, from the code request or from polling, ends authorizing and shows the
        // exception message, which may be null.
        state.update {
            it.copy(
                isAuthorizing = false,
                error = e.message
            )
        }
    }
}

internal suspend fun animateValue(animatable: Animatable<Float, AnimationVector1D>, targetState: MutableState<*>, snap: Boolean) {
    // The state value must be a Number, or the cast throws. For example, 2.7 becomes 2 and then
    // 2.0f, because toInt truncates toward zero.
    val target = (targetState.value as Number).toInt().toFloat()
    if (snap) {
        animatable.snapTo(target)
    } else {
        // A damping ratio below 1 lets the value overshoot slightly before it settles.
        val landing = spring<Float>(
            dampingRatio = 0.85f,
            stiffness = 400f
        )
        animatable.animateTo(targetValue = target, animationSpec = landing)
    }
}

internal suspend fun setAppLanguage(repo: BackfillDependencies, code: String, apply: Boolean) {
    val prefs = repo.settingsStore
    Log.d("SettingsVM", LogRedactor.redact("setAppLanguage called with code='$code'"))
    // The code is saved on the IO dispatcher whether or not apply is set.
    withContext(Dispatchers.IO) {
        prefs.setAppLanguage(code)
    }
    if (!apply) return
    // With no active profile, the language stays saved but is not applied.
    val profileId = prefs.activeProfileIdFlow.first() ?: return
    // A blank code follows the device language when it is supported.
    val tag = if (code.isBlank()) {
        val deviceLang = Resources.getSystem().configuration.locales[0].language
        // For example, a device language of "de" is used only if it is in supportedLanguageCodes.
        // Otherwise the tag falls back to "en".
        if (deviceLang in supportedLanguageCodes) deviceLang else "en"
    } else {
        code
    }
    repo.watchProfileRepository.setLanguageCode(profileId, tag)
}
