package com.norteren.doevstream.tablet.ui.auth

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.DevicePairingRepository
import unnamed.PreviewData

/**
 * Drives the TV pairing flow. At construction, creates a pairing for this device
 * and polls the repository until it is claimed or times out. Once
 * [state].completedToken is non-null, the composable consuming the ViewModel
 * redeems the token via the repository.
 */
class TvPairingViewModel(
    @ApplicationContext private val appContext: Context,
    private val repo: DevicePairingRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(PairingState())
    val state: StateFlow<PairingState> = _state

    private var pairingJob: Job? = null

    init {
        startPairing()
    }

    private val screenVisible = MutableStateFlow(true)

    private fun codePreview(): Boolean = false

    private fun deviceName(): String {
        // A failing lookup is treated like a missing setting and falls through to the build
        // values.
        val settings = runCatching {
            Settings.Global.getString(appContext.contentResolver, Settings.Global.DEVICE_NAME)
        }.getOrNull()
        if (!settings.isNullOrBlank()) return settings
        val manufacturer = Build.MANUFACTURER.orEmpty()
        val model = Build.MODEL.orEmpty()
        // Example: manufacturer "abc", model "Abc Tab" gives "Abc Tab"; model "T1" gives "Abc T1".
        val cap = manufacturer.replaceFirstChar { it.uppercase() }
        return when {
            model.startsWith(cap, ignoreCase = true) -> model
            else -> "$cap $model".trim()
        }
    }

    fun startPairing() {
        // Cancel any earlier run so only one loop polls at a time.
        pairingJob?.cancel()
        // Clears the token, code, error and expired flag from the previous attempt.
        _state.update { PairingState() }
        pairingJob = viewModelScope.launch {
            runCatching {
                val info = repo.createUniquePairing(deviceName())

                // A missing repository code stays null unless codePreview() is true.
                val displayCode = info.displayCode ?: if (codePreview()) PreviewData.displayCode() else null
                _state.update {
                    it.copy(
                        token = info.token,
                        displayCode = displayCode,
                    )
                }

                pollLoop(info.token)
            }.onFailure { e ->
                if (e is CancellationException) throw e
                _state.update { it.copy(error = e.message) }
            }
        }
    }

    /**
     * Polls for a claim of [token] until one arrives or ten minutes pass.
     * Waits while the screen is hidden.
     */
    private suspend fun pollLoop(token: String) {
        fun elapsed(startedAt: Long): Long = System.currentTimeMillis() - startedAt

        val startedAt = System.currentTimeMillis()
        while (true) {
            if (elapsed(startedAt) >= 600_000L) break
            // Polls every 3 s during the first minute, then every 7 s, for at most 10 minutes.
            delay(if (elapsed(startedAt) < 60_000L) 3_000L else 7_000L)
            // Suspend until the screen is visible again.
            if (!screenVisible.value) {
                screenVisible.first { visible -> visible }
            }
            // Checked again because waiting for visibility may have passed the deadline.
            if (elapsed(startedAt) >= 600_000L) break
            val result = repo.claimPairing(token)
            if (result != null) {
                _state.update { it.copy(completedToken = result) }
                // Returning here skips the expired flag below.
                return
            }
        }
        _state.update { it.copy(expired = true) }
    }

    /**
     * The screen reports whether it's currently visible. While it is not, the
     * poll loop waits before the next claim attempt.
     */
    fun setScreenVisible(visible: Boolean) {
        screenVisible.value = visible
    }

    fun onImportFailed(message: String) {
        // Clearing completedToken keeps the consumer from redeeming the same token again.
        _state.update { it.copy(completedToken = null, error = message) }
    }
}
