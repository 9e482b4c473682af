package unnamed

import androidx.annotation.StringRes

/** A one-off message for the screen to show as a toast, by string resource. */
data class ToastMessage(@StringRes val resId: Int)
