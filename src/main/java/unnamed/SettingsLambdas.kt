package unnamed

import androidx.compose.runtime.Composable

/**
 * Content blocks of the settings screen's dialogs that capture nothing. The confirm slot of a row's option dialog
 * (colorOption, expandableList) is empty: a tap on an option, or outside the dialog, closes it.
 */
object SettingsLambdas {
    @JvmField
    val colorDialogDismiss: @Composable () -> Unit = {}

    @JvmField
    val optionDialogDismiss: @Composable () -> Unit = {}
}
