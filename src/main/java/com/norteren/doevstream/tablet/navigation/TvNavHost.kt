/*
 * Builds the TV app's single navigation graph and the state it shares, and also decides when and
 * how playback starts. It gathers flows from several Hilt view models at the host level and passes
 * them to every screen. Session status changes move the user between Loading, Welcome, sign-in and
 * the profile selector. Play requests from Home and Detail go either to PlayerActivity through
 * playerLauncher or to an external app through launchExternalPlayer. Each activity result comes
 * back to this host, which either opens a Detail route or stores progress through
 * externalPlayerVm. A blurred, crossfading backdrop is layered under the NavHost and is hidden on
 * routes that paint their own background.
 */
package com.norteren.doevstream.tablet.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import coil.compose.AsyncImage
import com.norteren.doevstream.R
import com.norteren.doevstream.feature.player.PlayerActivity
import com.norteren.doevstream.tablet.ExternalPlayerViewModel
import com.norteren.doevstream.tablet.downloads.FlavorDownloads
import com.norteren.doevstream.tablet.review.FlavorReview
import com.norteren.doevstream.tablet.ui.TvDetailScreen
import com.norteren.doevstream.tablet.ui.TvSearchScreen
import com.norteren.doevstream.tablet.ui.account.TvAccountScreen
import com.norteren.doevstream.tablet.ui.account.TvDevicesScreen
import com.norteren.doevstream.tablet.ui.addons.TvInstallAddonScreen
import com.norteren.doevstream.tablet.ui.auth.AuthMode
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel
import com.norteren.doevstream.tablet.ui.auth.TvAuthBackdropViewModel
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreen
import com.norteren.doevstream.tablet.ui.home.AdultViewModel
import com.norteren.doevstream.tablet.ui.home.MyStuffAddonsViewModel
import com.norteren.doevstream.tablet.ui.home.TvHomeScreen
import com.norteren.doevstream.tablet.ui.home.TvTab
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import com.norteren.doevstream.tablet.ui.profile.TvProfileCreateScreen
import com.norteren.doevstream.tablet.ui.profile.TvProfileEditScreen
import com.norteren.doevstream.tablet.ui.profile.TvProfileSelectorScreen
import com.norteren.doevstream.tablet.ui.theme.TvGlassStyles
import com.norteren.doevstream.tablet.ui.theme.tvGlass
import com.norteren.doevstream.tablet.update.FlavorUpdates
import com.norteren.doevstream.tablet.util.TvDeepLinkViewModel
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.github.jan.supabase.auth.status.SessionStatus as AuthSessionStatus
import unnamed.HomeViewModel
import unnamed.LiveTvViewModel
import com.norteren.doevstream.tablet.ui.theme.LocalHazeState
import unnamed.AppStartupJob
import unnamed.BackfillDependencies
import unnamed.TvAuthBackdrop
import unnamed.TvWelcomeScreen
import unnamed.WelcomeViewModel
import unnamed.baseContentId
import unnamed.stripLineColumn
import unnamed.openLink
import unnamed.resolveAppLanguage
import unnamed.shouldPlayDirectly

/**
 * All view models obtained at this level come from the enclosing ViewModelStoreOwner rather than a
 * back stack entry, so one instance is shared by every destination it is passed to. For example,
 * profileSelectorViewModel serves the selector, create, edit and Home screens alike.
 */
@Composable
fun TvNavHost() {
    // The returned instance is discarded; the call only makes sure this view model is created, or
    // found, in the host's store while the graph is composed.
    hiltViewModel<BackfillDependencies>()
    FlavorUpdates.Host()
    val authViewModel: AuthViewModel = hiltViewModel()
    val profileSelectorViewModel: ProfileSelectorViewModel = hiltViewModel()
    // activeProfileId reads null until the flow first emits; the profile callback on Home then
    // falls back to the selector instead of the edit screen.
    val activeProfileId by profileSelectorViewModel.activeProfileId.collectAsState(initial = null)
    // Only the class of this value keys the session effect below, not the value itself.
    val sessionStatus by authViewModel.sessionStatus.collectAsState()
    val deepLinkVm: TvDeepLinkViewModel = hiltViewModel()
    // Stays non-null while an addon link waits, until consumeAddonUrl is called in the effect
    // below.
    val pendingAddonUrl by deepLinkVm.pendingAddonUrl.collectAsState()
    val scope = rememberCoroutineScope()
    // A single remembered HazeState links the blur source (the backdrop) with the glass overlay
    // that blurs it, and it is provided to descendants through LocalHazeState.
    val hazeState = remember { HazeState() }
    val backdropViewModel: TvAuthBackdropViewModel = hiltViewModel()
    val backdropUrls by backdropViewModel.backdropUrls.collectAsState()
    // backdropIndex is used with getOrNull, so an empty list or an index past the end gives null
    // and no image is drawn.
    val backdropIndex by backdropViewModel.currentIndex.collectAsState()
    val navController = rememberNavController()
    val context = LocalContext.current
    val homeViewModel: HomeViewModel = hiltViewModel()
    // Used by the Home play callbacks to look up a title, poster, season and episode by content
    // id.
    val watchHistory by homeViewModel.watchHistoryState.collectAsState()
    val externalPlayerVm: ExternalPlayerViewModel = hiltViewModel()
    // Only the exact value "external" routes playback through launchExternalPlayer; any other
    // value uses PlayerActivity.
    val defaultPlayer by externalPlayerVm.defaultPlayer.collectAsState()

    // Held here rather than inside TvHomeScreen, so it survives Home leaving composition and the
    // Search screen can set it before popping back.
    var selectedTab by remember { mutableStateOf(TvTab.Home) }
    // Set by the search screen, consumed by the home screen
    var openProfileMenu by remember { mutableStateOf(false) }

    val showLiveTv by hiltViewModel<LiveTvViewModel>().showLiveTv.collectAsState()
    val adultVm: AdultViewModel = hiltViewModel()
    val showAdultTab by adultVm.showAdultTab.collectAsState()
    val adultRows by adultVm.adultRows.collectAsState()
    val isKids by adultVm.isKids.collectAsState()
    val addonRows by hiltViewModel<MyStuffAddonsViewModel>().addonRows.collectAsState()

    // Recomputed only when one of the two flags changes, and it keeps the declaration order of
    // TvTab.entries. Example: if showLiveTv is false and showAdultTab is true, every entry except
    // LiveTV stays.
    val visibleTabs = remember(showLiveTv, showAdultTab) {
        TvTab.entries.filter { tab ->
            when (tab) {
                TvTab.LiveTV -> showLiveTv
                TvTab.Adult -> showAdultTab
                else -> true
            }
        }
    }

    // Fall back to Home when the selected tab is no longer visible
    LaunchedEffect(visibleTabs, selectedTab) {
        // Example: the user is on the Adult tab and showAdultTab turns false. The tab leaves
        // visibleTabs, this effect reruns, and selectedTab becomes Home.
        if (!visibleTabs.contains(selectedTab)) {
            selectedTab = TvTab.Home
        }
    }

    val backStackEntry by navController.currentBackStackEntryAsState()
    // destination.route is the route pattern, not the filled-in path, so argument values never
    // show up here; this is why the Detail checks use a prefix match. It is null until the graph
    // sets its first destination.
    val currentRoute = backStackEntry?.destination?.route

    val downloads = FlavorDownloads

    // The key changes whenever either the route or the tab changes. Before the first destination
    // is set, it reads "null|Home".
    downloads.ReportScreen("$currentRoute|$selectedTab")

    // The condition holds only while Home is the current destination. The callback switches to the
    // MyStuff tab first, then pushes the downloads route; launchSingleTop stops a second copy if
    // that route is already on top.
    downloads.OpenDownloadsWhenBackOnline(currentRoute == TvScreen.Home.route) {
        selectedTab = TvTab.MyStuff
        navController.navigate("tv_downloads") { launchSingleTop = true }
    }

    // Addon install links are only taken up on these routes; kids profiles drop them
    LaunchedEffect(pendingAddonUrl, currentRoute) {
        // The value is copied to a local so it can be smart-cast after the null check.
        val url = pendingAddonUrl
        if (url != null) {
            val canHandle = currentRoute == TvScreen.Home.route ||
                currentRoute?.startsWith("tv_detail") == true ||
                currentRoute == TvScreen.Search.route ||
                currentRoute == TvScreen.Devices.route
            // Off these routes the URL stays pending. Because currentRoute is a key, the effect
            // reruns and handles the URL once the user reaches one of them, for example when
            // Loading gives way to Home.
            if (!canHandle) return@LaunchedEffect
            // The URL is consumed before the kids check, so the restart caused by the navigate
            // below, or a kids profile, never handles the same URL twice.
            deepLinkVm.consumeAddonUrl()
            // Reads the flow's current value at this moment, not the isKids snapshot from the last
            // composition.
            if (!adultVm.isKids.value) {
                navController.navigate(TvScreen.InstallAddon.createRoute(url))
            }
        }
    }

    // Read during composition; the session effect captures whatever value this has when the effect
    // starts.
    val returningFromOffline = downloads.returningFromOffline()

    // Keyed on the kind of status: a new session of the same kind (a token refresh, or the password
    // check of the PIN reset signing in again) does not send the user back to the profile selector.
    LaunchedEffect(sessionStatus::class) {
        // Any status other than these two (the else branch) leaves the current route alone, so the
        // blank Loading placeholder can stay up.
        when (sessionStatus) {
            is AuthSessionStatus.Authenticated -> {
                // Signed in, the welcome is over: the tour prompt counts as answered and app_welcome "done" is stored.
                launch(block = AppStartupJob(0, null, context) as suspend CoroutineScope.() -> Unit)
                // The lambda keeps the value read when the effect started, and the effect only
                // restarts when sessionStatus changes. A later change in the offline state alone
                // does not trigger this.
                // Back from offline mode this host starts anew on Loading: sessionRouteCheck takes a user with an
                // active profile to Home (where OpenDownloadsWhenBackOnline opens the downloads), else to the selector.
                if (returningFromOffline) return@LaunchedEffect sessionRouteCheck(navController, true, profileSelectorViewModel, context, mutableStateOf(sessionStatus))
                // popUpTo(0) with inclusive clears the whole back stack, including Loading. The
                // selector then has no previous entry, so its back handler finishes the activity.
                navController.navigate(TvScreen.ProfileSelector.route) {
                    popUpTo(0) { inclusive = true }
                }
            }
            // sessionRouteCheck: Welcome until app_welcome is "done", then the sign-in landing.
            is AuthSessionStatus.NotAuthenticated -> sessionRouteCheck(navController, returningFromOffline, profileSelectorViewModel, context, mutableStateOf(sessionStatus))
            else -> Unit
        }
    }

    // The handler is created with the current kids flag and is called from playerLauncher's result
    // callback with a completed count and an eligibility flag.
    val onPlayerResult = FlavorReview.rememberPlayerResultHandler(isKids)

    val playerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // Only RESULT_OK is handled; a cancelled or failed return from the player changes nothing
        // here.
        if (result.resultCode == Activity.RESULT_OK) {
            val type = data?.getStringExtra("result_type")
            val id = data?.getStringExtra("result_id")
            // A missing extra or missing data both give 0, and a season of 0 means the result does
            // not name an episode.
            val season = data?.getIntExtra("result_season", 0) ?: 0
            val episode = data?.getIntExtra("result_episode", 0) ?: 0
            val source = data?.getStringExtra("launch_source")
            // The second argument is true only when an id came back and the launch source was
            // neither "resume" nor "download". Example: a Detail launch that returns an id gives
            // true; a Continue Watching launch gives false.
            onPlayerResult(
                data?.getIntExtra("result_completed_count", 0) ?: 0,
                id != null && source != "resume" && source != "download",
            )
            // No navigation happens for launches that came from an episode, from Detail or from
            // resume, because those screens are already on the stack or were never left for one.
            // Any other source, including a missing one, opens the title. Example: type "series",
            // season 2, episode 5 opens the Detail route with that episode preselected; a movie
            // with an id opens the plain Detail route.
            if (source != "episode" && source != "detail" && source != "resume") {
                if (type == "series" && id != null && season > 0) {
                    navController.navigate(
                        TvScreen.Detail.createRouteWithEpisode(type, id, season, episode)
                    )
                } else if (type != null && id != null) {
                    navController.navigate(TvScreen.Detail.createRoute(type, id))
                }
            }
        }
    }

    // The external player's result does not say what was playing, so the metadata is stored here
    // before launch. The result callback and a failed launch both clear it, so at most one
    // external playback is tracked at a time.
    var pendingExtMeta by remember { mutableStateOf<ExternalPlayMeta?>(null) }

    val externalPlayerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val meta = pendingExtMeta ?: return@rememberLauncherForActivityResult
        // The metadata is cleared before the data is checked, so a result without data still
        // consumes it.
        pendingExtMeta = null
        val data = result.data ?: return@rememberLauncherForActivityResult
        // -1 marks an absent extra for both the position and the duration.
        var position = data.getLongExtra("extra_position", -1L)
        val extraDuration = data.getLongExtra("extra_duration", -1L)
        var completed = false
        var duration: Long
        // When a position is present, the duration counts only if it is positive, and reaching the
        // duration marks the item completed. Example: position 5400000 with duration 5400000 gives
        // completed = true.
        if (position >= 0L) {
            duration = if (extraDuration > 0L) extraDuration else 0L
            if (extraDuration > 0L && position >= extraDuration) {
                completed = true
            }
        } else {
            position = 0L
            duration = 0L
        }
        // Players that report "end_by" / "position" / "duration" instead
        if (position == 0L && !completed) {
            // A player that reports completion this way gets its position set to the reported
            // duration, so the stored progress sits at the end. Example: duration 1200000 sets
            // both position and duration to 1200000. Without a positive duration, both stay 0 but
            // the item is still completed.
            if (data.getStringExtra("end_by") == "playback_completion") {
                val endDuration = data.getIntExtra("duration", -1)
                if (endDuration > 0) {
                    position = endDuration.toLong()
                    duration = position
                }
                completed = true
            } else {
                // This also runs when extra_position was present but 0. Only a positive int
                // position replaces the values.
                val intPosition = data.getIntExtra("position", -1)
                val intDuration = data.getIntExtra("duration", -1)
                if (intPosition > 0) {
                    position = intPosition.toLong()
                    duration = if (intDuration > 0) intDuration.toLong() else 0L
                }
            }
        }
        // A result with zero progress and no completion stores nothing.
        if (position > 0L || completed) {
            externalPlayerVm.handleResult(
                meta.type,
                meta.contentId,
                meta.title,
                meta.poster,
                meta.season,
                meta.episode,
                position,
                duration,
                completed,
            )
        }
    }

    // Only a non-empty streamUrl goes to an external app. A null or empty URL, for example when
    // only infoHash is given, goes straight to PlayerActivity with the info hash.
    fun launchExternalPlayer(
        type: String,
        contentId: String,
        title: String,
        poster: String?,
        season: Int,
        episode: Int,
        streamUrl: String?,
        infoHash: String?,
    ) {
        if (!streamUrl.isNullOrEmpty()) {
            // This must be set before the coroutine launches the intent, so the result callback
            // can find it.
            pendingExtMeta = ExternalPlayMeta(type, contentId, title, poster, season, episode)
            homeViewModel.restoreHidden(contentId)
            scope.launch {
                // The resume lookup runs in the composition's coroutine scope, and the intent is
                // built only after it returns.
                val resumePosition = externalPlayerVm.getResumePosition(contentId, season, episode)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(Uri.parse(streamUrl), "video/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra("title", title)
                    if (resumePosition > 0L) {
                        // Only a positive resume position is sent, narrowed with toInt();
                        // otherwise the external app starts from its own default.
                        putExtra("position", resumePosition.toInt())
                    }
                    // What comes back is parsed by externalPlayerLauncher's callback, which reads
                    // extra_position/extra_duration or end_by/position/duration.
                    putExtra("return_result", true)
                }
                // launch throws when no installed app can handle the intent; the catch turns that
                // into an in-app fallback.
                try {
                    externalPlayerLauncher.launch(intent)
                } catch (e: Exception) {
                    // No external player available: fall back to the in-app player
                    pendingExtMeta = null
                    Toast.makeText(
                        context,
                        context.getString(R.string.player_none_installed),
                        Toast.LENGTH_SHORT,
                    ).show()
                    // The fallback sends no infoHash, since this branch is only reached with a
                    // non-empty streamUrl.
                    playerLauncher.launch(
                        Intent(context, PlayerActivity::class.java).apply {
                            putExtra("landscape", true)
                            putExtra("type", type)
                            putExtra("contentId", contentId)
                            putExtra("title", title)
                            putExtra("poster", poster)
                            putExtra("streamUrl", streamUrl)
                            putExtra("launch_source", "detail")
                            if (season > 0) putExtra("season", season)
                            if (episode > 0) putExtra("episode", episode)
                        }
                    )
                }
            }
            // The return stops the in-app launch below from also running; the external launch
            // completes later, inside the coroutine.
            return
        }
        // In-app path for a missing stream URL; infoHash is passed so PlayerActivity has something
        // to play from.
        playerLauncher.launch(
            Intent(context, PlayerActivity::class.java).apply {
                putExtra("landscape", true)
                putExtra("type", type)
                putExtra("contentId", contentId)
                putExtra("title", title)
                putExtra("poster", poster)
                putExtra("streamUrl", streamUrl)
                putExtra("infoHash", infoHash)
                putExtra("launch_source", "detail")
                if (season > 0) putExtra("season", season)
                if (episode > 0) putExtra("episode", episode)
            }
        )
    }

    // Whether the current route's background covers the shared backdrop
    val routeCoversBackdrop = if (currentRoute != null) {
        // The prefix match covers every Detail pattern. The other routes are compared for exact
        // equality.
        currentRoute.startsWith("tv_detail") ||
            currentRoute == TvScreen.ProfileSelector.route ||
            currentRoute == TvScreen.Loading.route ||
            currentRoute == TvScreen.AuthLanding.route ||
            currentRoute == TvScreen.Login.route ||
            currentRoute == TvScreen.Signup.route
    } else {
        // Before the graph has a destination, the route counts as covering, so no backdrop is
        // shown on the first frames.
        true
    }

    // Starts hidden, so the first frame draws no backdrop until the effect below decides.
    var globalBackdropHidden by remember { mutableStateOf(true) }
    // Show immediately; hide only after a short delay
    LaunchedEffect(routeCoversBackdrop) {
        // Hiding waits 300 ms so the backdrop stays under the incoming screen while its 200 ms
        // fade-in runs. If the key flips back within that time, the effect is cancelled and the
        // hide never happens.
        if (routeCoversBackdrop) {
            delay(300L)
            globalBackdropHidden = true
        } else {
            globalBackdropHidden = false
        }
    }

    CompositionLocalProvider(LocalHazeState provides hazeState) {
        Box(Modifier.fillMaxSize()) {
            if (!globalBackdropHidden) {
                // haze marks this box as the blur source that tvGlass blurs on the overlay below.
                Box(Modifier.fillMaxSize().haze(hazeState)) {
                    // The crossfade is keyed on the URL itself, so a change of index that lands on
                    // the same URL does not animate. A null URL fades to an empty frame.
                    Crossfade(
                        targetState = backdropUrls.getOrNull(backdropIndex),
                        animationSpec = tween(800),
                        label = "globalBackdropFade",
                    ) { url ->
                        if (url != null) {
                            AsyncImage(
                                model = url,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
            }
            // The glass layer and the 25% black layer are always drawn, even while the backdrop is
            // hidden.
            Box(Modifier.fillMaxSize().tvGlass(hazeState, TvGlassStyles.regular, RectangleShape))
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.25f), RectangleShape))

            // The graph starts on Loading. Every destination uses a 200 ms fade-in and a 150 ms
            // fade-out unless it overrides them, as Welcome and AuthLanding do.
            NavHost(
                navController = navController,
                startDestination = TvScreen.Loading.route,
                modifier = Modifier.fillMaxSize(),
                enterTransition = { fadeIn(tween(200)) },
                exitTransition = { fadeOut(tween(150)) },
                popEnterTransition = { fadeIn(tween(200)) },
                popExitTransition = { fadeOut(tween(150)) },
            ) {
                // A blank placeholder until the session effect above replaces it with Welcome, the sign-in landing or
                // the profile selector.
                composable(TvScreen.Loading.route) {
                    Box(Modifier.fillMaxSize())
                }

                // The 450 ms exit fade matches the 450 ms enter fade on AuthLanding, which is
                // where the language choice leads.
                composable(
                    TvScreen.Welcome.route,
                    exitTransition = { fadeOut(tween(450)) },
                ) {
                    val welcomeViewModel: WelcomeViewModel = hiltViewModel()
                    val initialLanguage = remember {
                        // The language comes from the system resources, so it follows the device
                        // locale rather than any app override. remember computes it once per
                        // entry.
                        resolveAppLanguage(Resources.getSystem().configuration.locales[0].language)
                    }
                    TvWelcomeScreen(
                        initialLanguage,
                        { language ->
                            welcomeViewModel.selectLanguage(language) {
                                navController.navigate(TvScreen.AuthLanding.route) {
                                    popUpTo(0) { inclusive = true }
                                }
                            }
                        },
                    ) {
                        // The trailing lambda supplies the backdrop drawn behind the welcome
                        // screen.
                        TvAuthBackdrop(backdropUrls)
                    }
                }

                composable(
                    TvScreen.AuthLanding.route,
                    enterTransition = { fadeIn(tween(450)) },
                ) {
                    // AuthLanding is usually reached with the stack cleared, so with no previous
                    // entry, back finishes the activity instead of popping an empty stack.
                    TvAuthScreen(authViewModel, initialMode = AuthMode.SignIn) {
                        if (navController.previousBackStackEntry != null) {
                            navController.popBackStack()
                        } else {
                            context.findActivity()?.finish()
                        }
                    }
                }

                composable(TvScreen.Login.route) {
                    // Login and Signup are pushed on top of another route, so their back action
                    // simply pops.
                    TvAuthScreen(authViewModel, initialMode = AuthMode.SignIn) {
                        navController.popBackStack()
                    }
                }

                composable(TvScreen.Signup.route) {
                    TvAuthScreen(authViewModel, initialMode = AuthMode.SignUp) {
                        navController.popBackStack()
                    }
                }

                composable(TvScreen.ProfileSelector.route) {
                    TvProfileSelectorScreen(
                        {
                            // The selector is popped as Home is pushed, so back from Home does not
                            // return to it.
                            navController.navigate(TvScreen.Home.route) {
                                popUpTo(TvScreen.ProfileSelector.route) { inclusive = true }
                            }
                        },
                        { navController.navigate(TvScreen.ProfileCreate.route) },
                        { profileId -> navController.navigate(TvScreen.ProfileEdit.createRoute(profileId)) },
                        { authViewModel.logout() },
                        {
                            if (navController.previousBackStackEntry != null) {
                                navController.popBackStack()
                            } else {
                                context.findActivity()?.finish()
                            }
                        },
                        profileSelectorViewModel,
                    )
                }

                composable(TvScreen.ProfileCreate.route) {
                    TvProfileCreateScreen({ navController.popBackStack() }, profileSelectorViewModel)
                }

                composable(
                    TvScreen.ProfileEdit.route,
                    arguments = listOf(navArgument("profileId") { type = NavType.StringType }),
                ) { entry ->
                    val profileId = entry.arguments?.getString("profileId")
                    // A missing profileId composes nothing for this entry.
                    if (profileId != null) {
                        TvProfileEditScreen(
                            profileId,
                            { navController.popBackStack() },
                            { deleted ->
                                if (deleted) {
                                    // After a deletion the stack is cleared and the selector
                                    // opened fresh; a plain save only pops.
                                    navController.navigate(TvScreen.ProfileSelector.route) {
                                        popUpTo(0) { inclusive = true }
                                    }
                                } else {
                                    navController.popBackStack()
                                }
                            },
                            profileSelectorViewModel,
                        )
                    }
                }

                composable(TvScreen.Home.route) {
                    TvHomeScreen(
                        { type, id, season, episode ->
                            if (shouldPlayDirectly(type, id)) {
                                val entry = watchHistory.firstOrNull { it.id == id }
                                playerLauncher.launch(
                                    Intent(context, PlayerActivity::class.java).apply {
                                        putExtra("landscape", true)
                                        putExtra("type", type)
                                        putExtra("contentId", id)
                                        putExtra("title", entry?.name ?: "")
                                        putExtra("poster", entry?.poster)
                                        putExtra("launch_source", "detail")
                                    }
                                )
                            } else {
                                // The tab becomes the Detail route's contentSource. Example: the
                                // LiveTV tab gives "live_tv", and Home or MyStuff give "".
                                val contentSource = when (selectedTab) {
                                    TvTab.LiveTV -> "live_tv"
                                    TvTab.Adult -> "adult"
                                    else -> ""
                                }
                                navController.navigate(
                                    if (season > 0) {
                                        TvScreen.Detail.createRouteWithEpisode(type, id, season, episode, contentSource)
                                    } else {
                                        TvScreen.Detail.createRoute(type, id, contentSource)
                                    }
                                )
                            }
                        },
                        { type, contentId, streamUrl, infoHash ->
                            val entry = watchHistory.firstOrNull { it.id == contentId }
                            // A row pulled from another install has no name: the title is then its card's (the rebuild's).
                            val title = entry?.name?.ifBlank { null }
                                ?: homeViewModel.homeStateFlow.value.firstOrNull { stripLineColumn(it.id) == stripLineColumn(contentId) }?.name ?: ""
                            // The title comes from the history name, and a blank name falls
                            // through to the Home row whose id matches after stripLineColumn on
                            // both sides, or else to "". Series ids are reduced with
                            // baseContentId; other types keep the full id.
                            val playbackId = if (type == "series") baseContentId(contentId) else contentId
                            if (defaultPlayer == "external") {
                                launchExternalPlayer(
                                    type,
                                    playbackId,
                                    title,
                                    entry?.poster,
                                    entry?.season ?: 0,
                                    entry?.episode ?: 0,
                                    streamUrl,
                                    infoHash,
                                )
                            } else {
                                playerLauncher.launch(
                                    Intent(context, PlayerActivity::class.java).apply {
                                        putExtra("landscape", true)
                                        putExtra("type", type)
                                        putExtra("contentId", playbackId)
                                        putExtra("title", title)
                                        putExtra("streamUrl", streamUrl)
                                        putExtra("infoHash", infoHash)
                                        // "resume" keeps the result handler from navigating and
                                        // makes its second argument to onPlayerResult false.
                                        putExtra("launch_source", "resume")
                                        // Season and episode are sent only for an entry with a
                                        // positive season; the episode is then sent even when it
                                        // is 0.
                                        if (entry != null && entry.season > 0) {
                                            putExtra("season", entry.season)
                                            putExtra("episode", entry.episode)
                                        }
                                    }
                                )
                            }
                        },
                        { navController.navigate(TvScreen.Search.route) },
                        {
                            // Runs in the composition scope, so the selector opens only after
                            // clearActiveProfileId has returned; popUpTo(0) leaves it as the only
                            // entry.
                            scope.launch {
                                profileSelectorViewModel.clearActiveProfileId()
                                navController.navigate(TvScreen.ProfileSelector.route) {
                                    popUpTo(0) { inclusive = true }
                                }
                            }
                        },
                        {
                            // Copied to a local for the smart cast. A null id, for example before
                            // the flow's first emission, opens the selector instead of the edit
                            // screen.
                            val profileId = activeProfileId
                            if (profileId != null) {
                                navController.navigate(TvScreen.ProfileEdit.createRoute(profileId))
                            } else {
                                navController.navigate(TvScreen.ProfileSelector.route)
                            }
                        },
                        { navController.navigate(TvScreen.Devices.route) },
                        selectedTab,
                        { tab -> selectedTab = tab },
                        visibleTabs,
                        onOpenUrl = { url -> openLink(context, url) },
                        adultRows = adultRows,
                        addonRows = addonRows,
                        myStuffExtraContent = {
                            downloads.MyStuffEntry {
                                // The literal route must match the composable("tv_downloads")
                                // destination and the one opened from OpenDownloadsWhenBackOnline.
                                navController.navigate("tv_downloads") { launchSingleTop = true }
                            }
                        },
                        openProfileMenu = openProfileMenu,
                        onProfileMenuOpened = { openProfileMenu = false },
                        homeViewModel = homeViewModel,
                        onAccountClick = { navController.navigate(TvScreen.Account.route) },
                    )
                }

                // Every argument has a default, so a route built without contentSource or an
                // episode still resolves to "" or 0.
                composable(
                    TvScreen.Detail.route,
                    arguments = listOf(
                        navArgument("type") {
                            type = NavType.StringType
                            defaultValue = ""
                        },
                        navArgument("id") {
                            type = NavType.StringType
                            defaultValue = ""
                        },
                        navArgument("preselectSeason") {
                            type = NavType.IntType
                            defaultValue = 0
                        },
                        navArgument("preselectEpisode") {
                            type = NavType.IntType
                            defaultValue = 0
                        },
                        navArgument("contentSource") {
                            type = NavType.StringType
                            defaultValue = ""
                        },
                    ),
                ) { entry ->
                    val type = entry.arguments?.getString("type") ?: ""
                    val id = entry.arguments?.getString("id") ?: ""
                    // A missing Bundle gives 0, the same as an unselected season.
                    val preselectSeason = entry.arguments?.getInt("preselectSeason") ?: 0
                    val preselectEpisode = entry.arguments?.getInt("preselectEpisode") ?: 0
                    val contentSource = entry.arguments?.getString("contentSource") ?: ""
                    TvDetailScreen(
                        type,
                        id,
                        preselectSeason,
                        preselectEpisode,
                        contentSource,
                        { navController.popBackStack() },
                        { streamUrl, infoHash, title, poster, season, episode ->
                            if (defaultPlayer == "external") {
                                // External playback uses the Detail route's type and id as given,
                                // with no baseContentId reduction.
                                launchExternalPlayer(type, id, title, poster, season, episode, streamUrl, infoHash)
                            } else {
                                playerLauncher.launch(
                                    Intent(context, PlayerActivity::class.java).apply {
                                        putExtra("landscape", true)
                                        putExtra("type", type)
                                        putExtra("contentId", id)
                                        putExtra("title", title)
                                        putExtra("poster", poster)
                                        putExtra("streamUrl", streamUrl)
                                        putExtra("infoHash", infoHash)
                                        putExtra("launch_source", "detail")
                                        // Only this in-app Detail launch sends content_source; the
                                        // external and resume launches do not.
                                        putExtra("content_source", contentSource)
                                        if (season > 0) putExtra("season", season)
                                        if (episode > 0) putExtra("episode", episode)
                                    }
                                )
                            }
                        },
                        { otherType, otherId ->
                            navController.navigate(TvScreen.Detail.createRoute(otherType, otherId))
                        },
                    )
                }

                composable(TvScreen.Search.route) {
                    TvSearchScreen(
                        { type, id -> navController.navigate(TvScreen.Detail.createRoute(type, id)) },
                        { navController.popBackStack() },
                        { tab ->
                            selectedTab = tab
                            navController.popBackStack()
                        },
                        visibleTabs,
                        {
                            openProfileMenu = true
                            navController.popBackStack()
                        },
                    )
                }

                // This is a literal route with no TvScreen entry; it must stay in sync with the
                // two navigate("tv_downloads") calls.
                composable("tv_downloads") {
                    downloads.DownloadsPage(PaddingValues(top = 16.dp, bottom = 32.dp)) {
                        navController.popBackStack()
                    }
                }

                composable(TvScreen.Devices.route) {
                    // The Devices screen is also a route where a pending addon link is picked up.
                    TvDevicesScreen({ navController.popBackStack() })
                }

                composable(TvScreen.Account.route) {
                    TvAccountScreen(
                        { navController.popBackStack() },
                        {
                            // Same sequence as the Home profile switch: clear the active profile,
                            // then open the selector on an emptied stack.
                            scope.launch {
                                profileSelectorViewModel.clearActiveProfileId()
                                navController.navigate(TvScreen.ProfileSelector.route) {
                                    popUpTo(0) { inclusive = true }
                                }
                            }
                        },
                        { navController.navigate(TvScreen.Devices.route) },
                    )
                }

                composable(
                    TvScreen.InstallAddon.route,
                    arguments = listOf(
                        navArgument("url") {
                            type = NavType.StringType
                            defaultValue = ""
                        },
                    ),
                ) {
                    // Kids profiles are popped off this route as soon as it composes, even when it
                    // was reached other than through the addon effect. LaunchedEffect(Unit) runs
                    // once per composition of this entry. The url argument is declared but not
                    // read in this block.
                    if (isKids) {
                        LaunchedEffect(Unit) {
                            navController.popBackStack()
                        }
                    } else {
                        TvInstallAddonScreen({ navController.popBackStack() })
                    }
                }
            }
        }
    }
}

/** Walk up the ContextWrapper chain to find the hosting Activity. */
private fun Context.findActivity(): Activity? {
    var context = this
    // Each step unwraps one ContextWrapper layer. The loop stops at the first Activity, or returns
    // null at a context that is neither an Activity nor a wrapper, such as the base of an
    // Application.
    while (context !is Activity) {
        if (context !is ContextWrapper) return null
        context = context.baseContext
    }
    return context
}
