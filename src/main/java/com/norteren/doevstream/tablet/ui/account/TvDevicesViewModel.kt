package com.norteren.doevstream.tablet.ui.account

import android.content.Context
import com.norteren.doevstream.R
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AppPreferences
import unnamed.AuthRepository2
import com.norteren.doevstream.core.supabase.RemoteDevice
import unnamed.DeviceRepository

/**
 * Account > Devices management (TV-only).
 *  - remove action uses [RemoveState] (in-row spinner + error state);
 *  - this view model does not guard against removing the current device,
 *    so callers must not offer that action for it.
 */
class TvDevicesViewModel(
    @ApplicationContext private val appContext: Context,
    private val deviceRepository: DeviceRepository,
    private val appPreferences: AppPreferences,
    private val authRepo: AuthRepository2,
) : ViewModel() {

    sealed interface UiState {
        object Loading : UiState
        /** [currentDeviceId] is resolved asynchronously by the load coroutine. */
        data class Loaded(val devices: List<RemoteDevice>, val currentDeviceId: String) : UiState
        object Empty : UiState
        object Error : UiState
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** Single-row remove flight. Idle when nothing is in flight. */
    sealed interface RemoveState {
        data object Idle : RemoveState
        data class Removing(val deviceId: String) : RemoveState
        data class Error(val deviceId: String, val message: String) : RemoveState
    }

    private val _removeState = MutableStateFlow<RemoveState>(RemoveState.Idle)
    val removeState: StateFlow<RemoveState> = _removeState.asStateFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            // Every load, including the one after a removal, shows Loading again before the result
            // arrives.
            _uiState.value = UiState.Loading
            // The device id is resolved before fetching so the sort below can put the current
            // device first, even when it is the oldest registration.
            val currentDeviceId = appPreferences.getOrCreateDeviceId()
            deviceRepository.getDevices()
                .onSuccess { devices ->
                    _uiState.value = if (devices.isEmpty()) {
                        // An empty list becomes Empty rather than Loaded with no rows.
                        UiState.Empty
                    } else {
                        // Current first, then most recently registered.
                        val ordered = devices.sortedWith(
                            compareByDescending<RemoteDevice> { it.deviceId == currentDeviceId }
                                .thenByDescending { it.createdAt }
                        )
                        UiState.Loaded(ordered, currentDeviceId)
                    }
                }
                .onFailure {
                    _uiState.value = UiState.Error
                }
        }
    }


    /**
     * Remove a device. On success the list is reloaded; on failure the
     * error message (or a generic one) is exposed through [removeState].
     */
    fun removeDevice(deviceId: String) {
        viewModelScope.launch {
            // One shared state means a second removal replaces the first row's spinner or error.
            _removeState.value = RemoveState.Removing(deviceId)
            deviceRepository.deleteDevice(deviceId)
                .onSuccess {
                    // Idle is set before reloading so the row spinner clears even if the reload
                    // fails.
                    _removeState.value = RemoveState.Idle
                    load()
                }
                .onFailure { e ->
                    val message = e.message ?: appContext.getString(R.string.common_unknown_error)
                    _removeState.value = RemoveState.Error(deviceId, message)
                }
        }
    }

    fun resetRemoveError() {
        // Only an error is cleared, so an in-flight Removing state is never reset here.
        if (_removeState.value is RemoveState.Error) {
            _removeState.value = RemoveState.Idle
        }
    }

    fun retry() {
        load()
    }
}
