package unnamed

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import com.norteren.doevstream.MainActivity
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import com.norteren.doevstream.tablet.ui.profile.TvProfileCreateScreen
import com.norteren.doevstream.tablet.ui.profile.TvProfileSelectorScreen
import kotlinx.coroutines.launch

/**
 * The phone's profile screens, shown by the profile selector host's routes. They are the app's
 * profile screens (touch and remote alike) on the host's one ProfileSelectorViewModel.
 */
object ProfileScreens {
    /**
     * "Who's watching?". Choosing a profile makes it the active one (ProfileSelectorViewModel.selectProfile) and
     * takes the lock off (the lock action is offered again), and AppHost then leaves the selector; sign-out goes through the auth view model's repository.
     */
    @JvmStatic
    @Composable
    fun profileScreen(
        viewModel: ProfileSelectorViewModel,
        authViewModel: AuthViewModel3,
        onAddProfile: () -> Unit,
        onEditProfile: (String) -> Unit,
    ) {
        val scope = rememberCoroutineScope()
        val activity = LocalActivity.current
        TvProfileSelectorScreen(
            onProfileSelected = { (activity as? MainActivity)?.activeProfileFlags?.truthFlow?.value = true },
            onAddProfile = onAddProfile,
            onEditProfile = onEditProfile,
            onSignOut = { scope.launch { authViewModel.authRepo.signOut() } },
            onBack = { activity?.finish() },
            viewModel = viewModel,
        )
    }

    /** Create a profile; [onDone] when it is saved or left. */
    @JvmStatic
    @Composable
    fun screen(viewModel: ProfileSelectorViewModel, onDone: () -> Unit) {
        TvProfileCreateScreen(onDone, viewModel)
    }

    /** Edit (or delete) the profile [profileId] in the phone editor; [onDone] when it is saved, deleted or left. */
    @JvmStatic
    @Composable
    fun edit(profileId: String, viewModel: ProfileSelectorViewModel, onDone: () -> Unit) {
        ProfileEditorComposables.renderSearchResult(profileId, viewModel, onDone, currentComposer, 0)
    }
}
