package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel

/** View model of the view-model graph's key AccountLinkViewModel; nothing in the app reads it yet. */
class AccountLinkViewModel(
    private val context: Context,
    private val deviceInfoSource: DeviceInfoSource,
    private val authRepository: AuthRepository2,
    private val devicePairingRepository: DevicePairingRepository,
) : ViewModel()
