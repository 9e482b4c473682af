package unnamed

import android.os.Build
import android.view.View
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Case 1 of ProfileFlowCollector, moved out of it: compose-foundation's stylus handwriting hand-off,
 * the collector of the text input session's stylus trigger
 * (AndroidLegacyPlatformTextInputServiceAdapter.startInput's collector, with
 * InputMethodManagerImpl.startStylusHandwriting inlined: from SDK 34, Api34StartStylusHandwriting on
 * the platform InputMethodManager and the view). The real library class is the one that is built.
 */
class ProfileFlowCollectorLibraryCases(
    val owner: Any,
    val caseIndex: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex.toInt()) {
            1 -> {
                val helper = owner as InputMethodManagerImpl
                // Below SDK 34 nothing happens.
                if (Build.VERSION.SDK_INT >= 34) {
                    helper.inputMethodManager().startStylusHandwriting(helper.view as View)
                }
            }

        }
    }
}
