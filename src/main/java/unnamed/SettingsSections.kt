package unnamed

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.media3.common.MediaLibraryInfo
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.auth.AccountDeleteState

/** How the support dialogs offer contact: a phone opens the link, a TV shows it to scan. */
enum class ContactMethod { Phone, Tv }

/** A document of the about section whose dialog is open (its title and where it is served). */
class SupportItem(@JvmField val titleRes: Int, @JvmField val link: String)

/** The phone settings screen's dialog buttons and card rows (ActionContent, ContentLambda3, AboutContent). */
object SettingsSections {
    /** The delete-account dialog's confirm button; while the deletion runs it reads "Deleting…". */
    @JvmStatic
    @Composable
    fun deleteConfirmButton(model: BackfillDependencies, deleteState: State<Any?>) {
        val deleting = deleteState.value is AccountDeleteState.Deleting
        TextButton(onClick = { model.deleteAccount() }, enabled = !deleting) {
            Text(
                stringResource(if (deleting) R.string.account_deleting else R.string.account_delete_button),
                color = Color(ColorDefaults.accent.toULong()),
            )
        }
    }

    /** The delete-account dialog's Cancel. */
    @JvmStatic
    @Composable
    fun deleteDismissButton(model: BackfillDependencies, dialog: MutableState<Any?>) {
        TextButton(onClick = { dialog.value = false; model.resetDeleteState() }) { Text(stringResource(R.string.common_cancel)) }
    }

    /** The clear-history dialog's Clear: the watch history goes, the dialog closes. */
    @JvmStatic
    @Composable
    fun clearHistoryButton(model: BackfillDependencies, dialog: MutableState<Any?>) {
        TextButton(onClick = { model.clearHistory(); dialog.value = false }) {
            Text(stringResource(R.string.settings_clear_history_confirm_action), color = Color(ColorDefaults.accent.toULong()))
        }
    }

    /** The support card: its row opens the support dialog. */
    @JvmStatic
    @Composable
    fun supportRows(onSupport: () -> Unit, context: Context, dialog: MutableState<Any?>) {
        SettingsScreens.clickableRow(stringResource(R.string.support_button), { dialog.value = true }, currentComposer, 0)
    }

    /** The about card: the app's version, the player's, the update note and the legal documents. */
    @JvmStatic
    @Composable
    fun aboutRows(version: String?, updateInfo: String?, onAboutClick: () -> Unit, selected: MutableState<Any?>) {
        SettingsScreens.labeledItem(stringResource(R.string.settings_version), version.orEmpty(), onAboutClick, currentComposer, 0, 0)
        SettingsScreens.divider(currentComposer, 0)
        SettingsScreens.labeledItem(stringResource(R.string.settings_exoplayer_version), MediaLibraryInfo.VERSION, null, currentComposer, 0, 4)
        if (updateInfo != null) {
            SettingsScreens.divider(currentComposer, 0)
            SettingsScreens.labeledItem(stringResource(R.string.update_check), updateInfo, onAboutClick, currentComposer, 0, 0)
        }
        for ((title, doc) in listOf(R.string.legal_terms to "terms", R.string.legal_privacy to "privacy")) {
            SettingsScreens.divider(currentComposer, 0)
            SettingsScreens.clickableRow(stringResource(title), { selected.value = SupportItem(title, LegalRepository.BASE_URL + doc) }, currentComposer, 0)
        }
    }
}

/** The support section's dialogs. */
object SupportDialogs {
    /** Support: the link is opened (a phone) or shown to scan. */
    @JvmStatic
    @Composable
    fun contactDialog(method: ContactMethod, onDismiss: () -> Unit, onOpen: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                if (method == ContactMethod.Phone) TextButton(onClick = { onOpen(); onDismiss() }) { Text(stringResource(R.string.support_button)) }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.legal_close)) } },
            title = { Text(stringResource(R.string.support_title)) },
            text = { Text(stringResource(R.string.support_scan)) },
        )
    }

    /** A document of the about section: its title and where it is served. */
    @JvmStatic
    @Composable
    fun detailDialog(item: SupportItem, method: ContactMethod, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.legal_close)) } },
            title = { Text(stringResource(item.titleRes)) },
            text = { Text(item.link) },
        )
    }
}
