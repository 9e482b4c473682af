package unnamed

import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage
import androidx.lifecycle.ViewModel
import com.norteren.doevstream.core.network.api.TmdbService

/** View model of the view-model graph's key AccountBackdropViewModel; nothing in the app reads it yet. */
class AccountBackdropViewModel(
    private val tmdbService: TmdbService,
    private val accountSession: ActiveProfileLanguage,
) : ViewModel()
