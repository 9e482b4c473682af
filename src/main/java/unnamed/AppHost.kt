package unnamed

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norteren.doevstream.MainActivity
import com.norteren.doevstream.R

/**
 * The phone's screen host, shown once the session is known. Signed out (after a sign-out from
 * within the app, which the session gate leaves to this host) it shows the sign-in flow. Until a
 * profile is active (none is after a sign-in: the signed-out effect forgets the last one) it shows
 * the profile selector host; choosing a profile there makes it the active one. Then it hosts the
 * phone's main graph (PhoneNavGraph). [onLock] is given only while the lock action is offered; the lock shows the
 * profile selector again.
 */
object AppHost {
    @JvmStatic
    @Composable
    fun Content(onLock: (() -> Unit)? = null) {
        val activity = LocalActivity.current as MainActivity
        val session by activity.activeProfileFlags.authState.collectAsState()
        if (session == AuthPhase.SIGNED_OUT) {
            PhoneAuthFlow.fallbackScreen()
            return
        }
        val activeProfileId by activity.dependencyHolder.activeProfileIdFlow.collectAsState(initial = null)
        // Locked (the lock action taken, so none is given) the selector shows over the active profile: leaving a
        // kids profile there for another one asks for the app PIN; choosing a profile unlocks (ProfileScreens).
        if (activeProfileId == null || onLock == null) {
            ProfileSelectorHost.profileSelector(currentComposer, 0)
            return
        }
        // The phone's main graph, from "home". Its screens' shell (the scaffold that would hand the
        // graph its type state, text and the state of the live_tv, adult and add-on routes) is in
        // no file of the first commit: those stay null, and the route bodies don't read them.
        val navController = rememberNavController()
        val homeViewModel: HomeViewModel = hiltViewModel()
        val catalogBuilder: CatalogBuilder = hiltViewModel()
        val context = LocalContext.current
        val graph = remember(navController, homeViewModel, catalogBuilder) {
            PhoneNavGraph(navController, null, null, activity.dependencyHolder, context, homeViewModel, null, catalogBuilder)
        }
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            NavHost(navController, startDestination = "home", modifier = Modifier.weight(1f)) { graph.invoke(this) }
            if (onLock != null) {
                TextButton(onClick = onLock) { Text(stringResource(R.string.phone_app_lock)) }
            }
        }
    }
}
