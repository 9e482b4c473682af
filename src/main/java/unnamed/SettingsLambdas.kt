package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norteren.doevstream.R

/**
 * Content blocks of the settings screen's dialogs that capture nothing. The confirm slot of a row's option dialog
 * (colorOption, expandableList) is empty: a tap on an option, or outside the dialog, closes it.
 */
object SettingsLambdas {
    @JvmField
    val colorDialogDismiss: @Composable () -> Unit = {}

    @JvmField
    val optionDialogDismiss: @Composable () -> Unit = {}

    /** settingsScreen's sectionStates when none is given. */
    @JvmField
    val noSectionStates: @Composable (Map<String, Boolean>) -> Unit = {}

    /** settingsScreen's footer when none is given. */
    @JvmField
    val noFooter: @Composable () -> Unit = {}

    @JvmField
    val eventDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.account_delete_title)) }

    @JvmField
    val historyDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.settings_clear_history_confirm_title)) }

    @JvmField
    val historyDialogText: @Composable () -> Unit = { Text(stringResource(R.string.settings_clear_history_confirm_body)) }

    @JvmField
    val traktConnectLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.settings_trakt_connect)) }

    @JvmField
    val traktDisconnectLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.settings_trakt_disconnect)) }

    @JvmField
    val cancelLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_cancel)) }
}
