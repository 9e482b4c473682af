package unnamed

import android.content.Context
import android.text.format.Formatter
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The pieces SettingsComponents' composables hand to the composer: click callbacks, the
// downloads settings content, the delete-all dialog's parts and the usage job started when the section shows.

/** Storage of the downloads: bytes the downloads hold and bytes still free on the download volume. */
data class DownloadStorage(val usedBytes: Long, val freeBytes: Long)

object SettingsParts {
    /**
     * The section's rows: the two download preferences (written through PreferenceToggle: 0 mobile data, 1 delete
     * after watching), the storage used and free (stateD), and the delete-all action that opens the dialog.
     */
    @JvmStatic
    fun content(
        vm: SessionViewModel, tablet: Boolean, mobileData: State<Boolean>, deleteAfterWatching: State<Boolean>,
        storage: State<Any?>, showDeleteAllDialog: MutableState<Boolean>,
    ): @Composable () -> Unit = {
        val context = LocalContext.current
        SettingsComponents.showInfoRow(
            stringResource(R.string.dl_settings_mobile_data), stringResource(R.string.dl_settings_mobile_data_desc),
            mobileData.value, PreferenceToggle(vm, 0), currentComposer, 0,
        )
        SettingsComponents.showInfoRow(
            stringResource(R.string.dl_settings_delete_watched), stringResource(R.string.dl_settings_delete_watched_desc),
            deleteAfterWatching.value, PreferenceToggle(vm, 1), currentComposer, 0,
        )
        val usage = storage.value as? DownloadStorage
        SettingsComponents.showEntryRow(
            tablet, stringResource(R.string.dl_settings_storage),
            if (usage == null) "" else stringResource(
                R.string.dl_settings_storage_usage,
                Formatter.formatShortFileSize(context, usage.usedBytes), Formatter.formatShortFileSize(context, usage.freeBytes),
            ),
            currentComposer, 0,
        )
        Text(
            stringResource(R.string.dl_settings_delete_all),
            modifier = Modifier.fillMaxWidth().clickable { showDeleteAllDialog.value = true }.padding(horizontal = 16.dp, vertical = 16.dp),
            color = Color(0xFFE50914),
            fontSize = 15.sp,
        )
    }

    /** Confirm button: closes the dialog, then deletes every download and toasts [message] when done. */
    @JvmStatic
    fun deleteAllConfirm(vm: SessionViewModel, context: Context, message: String, dialog: MutableState<Boolean>): @Composable () -> Unit = {
        TextButton(onClick = {
            dialog.value = false
            vm.viewModelScope.launch {
                val repository = vm.repository
                repository.entityStore.getAll().forEach { repository.delete(it.id) }
                vm.stateC.value = loadStorage(repository)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }) { Text(stringResource(R.string.dl_settings_delete_all_confirm)) }
    }

    /** Dismiss button: closes the dialog. */
    @JvmStatic
    fun dismissButton(dialog: MutableState<Boolean>): @Composable () -> Unit = {
        TextButton(onClick = { dialog.value = false }) { Text(stringResource(R.string.common_cancel)) }
    }

    @JvmField
    val title: @Composable () -> Unit = { Text(stringResource(R.string.dl_settings_delete_all_title)) }

    @JvmField
    val text: @Composable () -> Unit = { Text(stringResource(R.string.dl_settings_delete_all_body)) }

    /** LaunchedEffect block: measures the downloads' storage in the view model's scope and publishes it to stateC. */
    @JvmStatic
    fun storageUsageJob(vm: SessionViewModel): suspend CoroutineScope.() -> Unit = {
        vm.viewModelScope.launch { vm.stateC.value = loadStorage(vm.repository) }
    }

    private suspend fun loadStorage(repository: DownloadRepository): DownloadStorage {
        val used = repository.entityStore.getAll().sumOf { it.downloadedBytes.coerceAtLeast(0L) }
        return DownloadStorage(used, withContext(Dispatchers.IO) { repository.getFreeSpace() })
    }
}

/** A tap on a switch row: hands the opposite of the shown state to the row's listener. */
class InfoRowCallback(private val onCheckedChange: (Boolean) -> Unit, private val checked: Boolean) : () -> Unit {
    override fun invoke() = onCheckedChange(!checked)
}

/** Closes a dialog shown while [flag] is true. */
class HideDialogAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
