/*
 * Builds the TV home screen from several view models. HomeViewModel supplies the rows, featured
 * title, history, continue watching and My List; MoviesShowsProvider supplies the movie and show
 * rows; TvBillboardTrailerViewModel supplies the trailers; ProfileSelectorViewModel and
 * AppPreferences give the active profile. The selected tab picks the row list. One LazyColumn lays
 * out the billboard, continue watching, the Live TV section, the add-ons entry, the rows and the
 * My Stuff extra, and the top bar, menus, panels and remove dialog are drawn over it. D-pad moves
 * between these areas are wired by hand through focus requesters and activeRow. Settings are
 * written to AppPreferences in coroutines and come back through its flows.
 */
package com.norteren.doevstream.tablet.ui.home

import com.norteren.doevstream.tablet.livetv.FlavorIptvPanel
import com.norteren.doevstream.tablet.vpn.FlavorVpn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import unnamed.tourAnchor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.tablet.BuildConfig
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import com.norteren.doevstream.tablet.ui.theme.TvColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AddonSyncer
import unnamed.AppPreferences
import unnamed.ContentRow
import unnamed.HomeScreenFlags
import unnamed.HomeViewModel
import unnamed.HomeScreenContent
import unnamed.DeviceType
import unnamed.LegalDoc
import unnamed.LiveChannel
import unnamed.LiveScreenArgs
import unnamed.LiveTvScreenUi
import unnamed.LiveTvViewModel
import unnamed.MoviesShowsProvider
import unnamed.stripLineColumn

/**
 * The TV home: the top bar with its tabs, the profile badge and search; the billboard of the
 * featured title; the rows of the selected tab (Home: continue watching, then the home rows and the
 * TMDB rows of MoviesShowsProvider; Movies and Shows: the TMDB rows and the home rows of that type;
 * Adult: [adultRows]; My Stuff: continue watching, the profile's My List, [addonRows] and
 * [myStuffExtraContent]); the remove dialog of a continue-watching card; the profile menu and the
 * settings side panel.
 */
@Composable
fun TvHomeScreen(
    onContentClick: (type: String, id: String, season: Int, episode: Int) -> Unit,
    onResume: (type: String, contentId: String, streamUrl: String?, infoHash: String?) -> Unit,
    onSearchClick: () -> Unit,
    onSwitchProfile: () -> Unit,
    onEditProfile: () -> Unit,
    onDevicesClick: () -> Unit,
    selectedTab: TvTab,
    onTabSelected: (TvTab) -> Unit,
    visibleTabs: List<TvTab>,
    onOpenUrl: (String) -> Unit = {},
    adultRows: List<ContentRow> = emptyList(),
    addonRows: List<ContentRow> = emptyList(),
    myStuffExtraContent: @Composable () -> Unit = {},
    openProfileMenu: Boolean = false,
    onProfileMenuOpened: () -> Unit = {},
    homeViewModel: HomeViewModel = hiltViewModel(),
    onAccountClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Built once from the application context and reused across recompositions. Both the screen
    // and the settings panel read from and write to this instance.
    val prefs = remember { AppPreferences(context.applicationContext) }
    // Each hiltViewModel call returns the view model kept by the current view model store owner,
    // so these instances survive recomposition.
    val trailerVm: TvBillboardTrailerViewModel = hiltViewModel()
    val profileVm: ProfileSelectorViewModel = hiltViewModel()
    val discoverVm: MoviesShowsProvider = hiltViewModel()
    // The add-on panel's view model; made with the screen, it gives a profile without add-ons
    // the built-in ones, whose catalogs the home rows come from.
    val addonsVm: AddonSyncer = hiltViewModel()

    val allRows by homeViewModel.allRowsFlow.collectAsState()
    val movieRows by discoverVm.movieRowsFlow.collectAsState()
    val showRows by discoverVm.showRowsFlow.collectAsState()
    val featured by homeViewModel.featuredContent.collectAsState()
    val watchHistory by homeViewModel.watchHistoryState.collectAsState()
    // A kids profile's age band (null for other profiles) and the rows HomeViewModel loads for it.
    val kidsBand by homeViewModel.errorFlow.collectAsState()
    val kidsRows by homeViewModel.kidsRows.collectAsState()
    // Continue Watching as HomeViewModel's rebuild resolves it (names, pictures, next episode; removed shows left out).
    val continueWatching by homeViewModel.homeStateFlow.collectAsState()
    val myList by homeViewModel.myListFlow.collectAsState()
    val trailerState by trailerVm.state.collectAsState()
    val profileState by profileVm.state.collectAsState()
    // Null until the flow first emits. activeProfile is also null when no loaded profile has this
    // id, and the top bar then gets a null profile.
    val activeProfileId by prefs.activeProfileIdFlow.collectAsState(initial = null)
    val activeProfile = profileState.profiles.firstOrNull { it.id == activeProfileId }

    // Focus targets for the D-pad moves between areas. tab is the top bar, billboard is the Play
    // button, firstRow is continue watching's first card, and live is the Live TV section.
    val tabFocusRequester = remember { FocusRequester() }
    val menuFocusRequester = remember { FocusRequester() }
    val profileFocusRequester = remember { FocusRequester() }
    val billboardFocusRequester = remember { FocusRequester() }
    val firstRowFocusRequester = remember { FocusRequester() }
    val liveFocusRequester = remember { FocusRequester() }

    // The wash colour used until an extracted colour is written for the featured backdrop.
    val ambientColor: MutableState<Color> = remember { mutableStateOf(Color(0xFF151B54)) }
    val profileMenuOpen: MutableState<Boolean> = remember { mutableStateOf(false) }
    val settingsOpen: MutableState<Boolean> = remember { mutableStateOf(false) }
    val addonsOpen: MutableState<Boolean> = remember { mutableStateOf(false) }
    val cwRemoveTarget: MutableState<ContentItem?> = remember { mutableStateOf(null) }
    // The index into rows of the row that may take focus; -1 means none.
    var activeRow by remember { mutableIntStateOf(-1) }

    // The shared flag is up while the home screen is composed.
    DisposableEffect(Unit) {
        HomeScreenFlags.active.value = true
        ResetFlagDisposable()
    }
    // Loads the profile list once, when the screen first composes; activeProfile is found in it.
    LaunchedEffect(Unit) { profileVm.loadProfiles() }
    // Another tab's rows start with none active, so none of them takes the focus from the tabs.
    LaunchedEffect(selectedTab) { activeRow = -1 }

    // The search screen asks for the profile menu through this flag; it is cleared once open.
    LaunchedEffect(openProfileMenu) {
        // Only a true value opens the menu. onProfileMenuOpened lets the caller reset the flag,
        // and because the effect is keyed on it, a later true runs again.
        if (openProfileMenu) {
            profileMenuOpen.value = true
            onProfileMenuOpened()
        }
    }

    // The billboard trailer follows the featured title; none plays on Live TV or My Stuff.
    LaunchedEffect(featured, selectedTab) {
        // Copied into a local val so the null check smart-casts the delegated property.
        val item = featured
        if (item != null && selectedTab != TvTab.LiveTV && selectedTab != TvTab.MyStuff) {
            trailerVm.loadBillboardTrailer(item)
        } else {
            trailerVm.clearBillboardTrailer()
        }
    }

    // The billboard's wash takes the dominant colour of the featured backdrop.
    LaunchedEffect(featured) {
        // Uses the background image first and the poster as fallback. With neither, the effect
        // does nothing and the previous ambient colour stays.
        val imageUrl = featured?.background ?: featured?.poster
        if (imageUrl != null) loadHeroAmbientColor(context, imageUrl, ambientColor)
    }

    // A kids profile on Home sees only kidsRows. Otherwise Home shows allRows, then movieRows,
    // then showRows in that order. Live TV has no rows, because its content is a single list item.
    val rows: List<ContentRow> = when (selectedTab) {
        TvTab.Home -> if (kidsBand != null) kidsRows else allRows + movieRows + showRows
        // Movies and Shows put the provider's rows first, then the home rows whose type is "movie"
        // or "series". Rows of any other type appear only on Home.
        TvTab.Movies -> movieRows + allRows.filter { it.type == "movie" }
        TvTab.Shows -> showRows + allRows.filter { it.type == "series" }
        TvTab.LiveTV -> emptyList()
        TvTab.Adult -> adultRows
        // My Stuff's My List row (none while the list is empty), then the add-ons' rows.
        TvTab.MyStuff -> (if (myList.isEmpty()) emptyList() else listOf(
            ContentRow(id = "my_list", title = stringResource(R.string.tv_home_my_list), hasMore = false,
                items = myList.map { ContentItem(id = it.id, type = it.type, name = it.name, poster = it.poster) })
        )) + addonRows
    }

    // Passes the card's own season and episode, so an episode card opens at that episode.
    fun openItem(item: ContentItem) = onContentClick(item.type, item.id, item.season, item.episode)
    fun resume(entry: WatchHistoryEntity) = onResume(entry.type, entry.id, entry.streamUrl, entry.infoHash)
    // A card resumes its history entry (the card's id, or the show's entry at the card's episode); a card with
    // none (the next episode of a finished one) opens that episode's detail.
    fun openCard(item: ContentItem) {
        // Two lookups in order. First a history entry with the card's exact id. Then one whose id
        // and the card's id are equal after stripLineColumn and that has the same season and
        // episode.
        val entry = watchHistory.firstOrNull { it.id == item.id }
            ?: watchHistory.firstOrNull {
                stripLineColumn(it.id) == stripLineColumn(item.id) && it.season == item.season && it.episode == item.episode
            }
        // With no entry, the detail screen opens with the id after stripLineColumn and the card's
        // season and episode.
        if (entry != null) resume(entry) else onContentClick(item.type, stripLineColumn(item.id), item.season, item.episode)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0B0B0F)),
    ) {
        val listState = rememberLazyListState()
        val hero = featured
        // No billboard on Live TV or My Stuff, or when nothing is featured. The trailer effect
        // above uses the same tab rule.
        val showHero = hero != null && selectedTab != TvTab.LiveTV && selectedTab != TvTab.MyStuff
        // The list items above the rows: billboard, continue watching, Live TV's place, add-ons entry.
        val rowsStart = (if (showHero) 1 else 0) + (if (selectedTab == TvTab.Home || selectedTab == TvTab.MyStuff) 1 else 0) +
            (if (selectedTab == TvTab.LiveTV) 1 else 0) + (if (selectedTab == TvTab.MyStuff) 1 else 0)
        // One focus target per row: the active row takes focus through it (TvContentRowSection).
        val rowFocusRequesters = remember(rows.size) { List(rows.size) { FocusRequester() } }
        // Scrolls to the row's list position, which is rowsStart plus its index. On Home with a
        // featured title, rowsStart is 1 + 1 = 2, so row 0 is item 2. The continue-watching item
        // counts even when empty, because it is always emitted on Home and My Stuff. On Live TV
        // rowsStart is 1. activeRow is set before the scroll starts, so the row can take focus
        // once it is composed.
        fun enterRow(index: Int) {
            activeRow = index
            scope.launch { listState.animateScrollToItem(rowsStart + index) }
        }
        // The 62 dp top padding keeps the first item below the top bar, which is drawn after the
        // list and over it.
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 62.dp, bottom = 48.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // hero != null repeats what showHero already checks, so hero is smart-cast to non-null
            // inside the lambdas below.
            if (hero != null && showHero) {
                item(key = "billboard") {
                    // Play passes the title's season and episode. More info passes 0 and 0, so it
                    // opens the detail screen. Up from either button goes to the tabs.
                    TvBillboard(
                        item = hero,
                        ambientColor = ambientColor.value,
                        trailerVideoUrl = trailerState.billboardTrailerVideoUrl,
                        trailerAudioUrl = trailerState.billboardTrailerAudioUrl,
                        onPlay = { openItem(hero) },
                        onMoreInfo = { onContentClick(hero.type, hero.id, 0, 0) },
                        onTrailerEnded = { trailerVm.onBillboardTrailerEnded() },
                        playFocusRequester = billboardFocusRequester,
                        onUpPressed = { scope.launch { focusLogo(tabFocusRequester) } },
                        onDownPressed = {
                            if (continueWatching.isNotEmpty()) {
                                // Down from the billboard goes to the first continue-watching card
                                // when there is one, otherwise to row 0. With neither there is
                                // nowhere to go and nothing happens. A failed focus request is
                                // ignored.
                                try { firstRowFocusRequester.requestFocus() } catch (e: Exception) {}
                            } else if (rows.isNotEmpty()) {
                                enterRow(0)
                            }
                        },
                    )
                }
            }
            if (selectedTab == TvTab.Home || selectedTab == TvTab.MyStuff) {
                item(key = "continue_watching") {
                    // Its focus is turned off while settings are open. Up goes to the billboard
                    // when it is shown and to the tabs otherwise. Down enters row 0 when any rows
                    // exist. Remove stores the card, which opens CwRemoveDialog.
                    TvTouchCardRow(
                        title = stringResource(R.string.tv_home_continue_watching),
                        items = continueWatching,
                        onOpen = ::openCard,
                        onUpPressed = { scope.launch { if (showHero) focusBillboardAfterDelay(billboardFocusRequester) else focusLogo(tabFocusRequester) } },
                        onDownPressed = { if (rows.isNotEmpty()) enterRow(0) },
                        focusDisabled = settingsOpen.value,
                        firstCardFocusRequester = firstRowFocusRequester,
                        showProgress = true,
                        onRemove = { item -> cwRemoveTarget.value = item },
                        modifier = Modifier.tourAnchor(TOUR_CW),
                    )
                }
            }
            if (selectedTab == TvTab.LiveTV) {
                // The Live TV screen (sources, groups, channels) fills the tab's page; while IPTV playlists have
                // channels its IPTV tab shows the IPTV channel screen, whose back returns to the Live TV tab row.
                item(key = "live_tv") {
                    // These view models are obtained inside the item, so they are requested only
                    // while the Live TV tab is shown.
                    val liveTvViewModel: LiveTvViewModel = hiltViewModel()
                    val iptvViewModel: unnamed.IptvChannelViewModel = hiltViewModel()
                    // The flavour's live catalog becomes the tab's free source; its refresh starts as the tab opens.
                    val liveTvSlots = com.norteren.doevstream.tablet.livetv.FlavorLiveTv.slots()
                    // The effect's own coroutine scope is passed to open. Anything open launches
                    // in it is cancelled when the item leaves composition or the slots change.
                    LaunchedEffect(liveTvSlots) { liveTvSlots.open(this) }
                    // fillParentMaxSize makes the section as large as the list's viewport, so it
                    // fills the tab's page.
                    Box(Modifier.fillParentMaxSize()) {
                        // Back out of the section focuses the tab bar. The channel-chosen callback
                        // given here does nothing.
                        LiveTvScreenUi.renderLiveSection(
                            0f, 0, currentComposer, liveFocusRequester, { scope.launch { focusLogo(tabFocusRequester) } },
                            // The tab plays a chosen channel itself (an add-on channel through its live add-on player).
                            { _: LiveChannel -> },
                            LiveScreenArgs(null, unnamed.FreeTabConfig(iptvViewModel.importer.hasChannels) { focus: FocusRequester, onBackToTabs: () -> Unit, _: (LiveChannel) -> Unit, top: Float ->
                                unnamed.LiveTvScreens.LiveChannelsScreen(iptvViewModel, unnamed.LiveScreenHost(focus, onBackToTabs, top), Modifier.fillMaxHeight(), currentComposer, 0)
                            }),
                            liveTvViewModel, Modifier,
                        )
                    }
                }
            }
            if (selectedTab == TvTab.MyStuff) {
                item(key = "addons_entry") {
                    // Opens the add-on overlay, which is drawn further down over the whole screen.
                    MenuEntry(
                        stringResource(R.string.addons_title),
                        { addonsOpen.value = true },
                        Modifier.padding(start = 48.dp).width(220.dp),
                    )
                }
            }
            // The key joins id, add-on URL, type and title, so rows that share an id but come from
            // different add-ons or types stay separate items. More items are loaded by row title.
            // Focusing any card makes its row active, however the focus arrived. Down from the
            // last row has no handler.
            itemsIndexed(rows, key = { _, row -> "${row.id}|${row.addonBaseUrl}|${row.type}|${row.title}" }) { index, row ->
                TvContentRowSection(
                    row = row,
                    isActive = activeRow == index,
                    onItemClick = ::openItem,
                    onLoadMore = { homeViewModel.loadMoreItems(row.title) },
                    onItemFocused = { if (it != null) activeRow = index },
                    firstCardFocusRequester = rowFocusRequesters.getOrNull(index),
                    onNavigateUp = {
                        if (index > 0) {
                            enterRow(index - 1)
                        } else {
                            // Up from the first row clears activeRow, then tries continue
                            // watching, then the billboard, then the tabs, in that order.
                            activeRow = -1
                            when {
                                continueWatching.isNotEmpty() -> try { firstRowFocusRequester.requestFocus() } catch (e: Exception) {}
                                showHero -> scope.launch { focusBillboardFromRow(billboardFocusRequester) }
                                else -> scope.launch { focusLogo(tabFocusRequester) }
                            }
                        }
                    },
                    onNavigateDown = if (index < rows.lastIndex) ({ enterRow(index + 1) }) else null,
                    selectorTrailerVideoUrl = trailerState.selectorTrailerVideoUrl,
                    onLoadSelectorTrailer = { trailerVm.loadSelectorTrailer(it) },
                    onClearSelectorTrailer = { trailerVm.clearSelectorTrailer() },
                    isObscured = settingsOpen.value,
                )
            }
            // The extra content comes after the rows, so it is not counted in rowsStart.
            if (selectedTab == TvTab.MyStuff) {
                item(key = "my_stuff_extra") { myStuffExtraContent() }
            }
        }

        // Drawn after the list so it sits on top. Down picks the first target that exists: the
        // Live TV section, the billboard, the first continue-watching card, then row 0. Its focus
        // is off while settings are open.
        TvTopNavBar(
            selectedTab = selectedTab,
            onTabSelected = onTabSelected,
            onSearchClick = onSearchClick,
            focusRequester = tabFocusRequester,
            menuFocusRequester = menuFocusRequester,
            menuExpanded = profileMenuOpen.value,
            // Without a billboard (My Stuff) down goes to the first row, as down from the billboard does; on Live TV to its source list or tab row.
            onDownPressed = {
                if (selectedTab == TvTab.LiveTV) try { liveFocusRequester.requestFocus() } catch (e: Exception) {}
                else if (showHero) scope.launch { focusBillboardAfterDelay(billboardFocusRequester) }
                else if (continueWatching.isNotEmpty()) try { firstRowFocusRequester.requestFocus() } catch (e: Exception) {}
                else if (rows.isNotEmpty()) enterRow(0)
            },
            onMenuClick = { settingsOpen.value = true },
            profile = activeProfile,
            profileActive = profileMenuOpen.value,
            onProfileClick = { profileMenuOpen.value = !profileMenuOpen.value },
            profileFocusRequester = profileFocusRequester,
            focusDisabled = settingsOpen.value,
            visibleTabs = visibleTabs,
            modifier = Modifier.background(Color.Black.copy(alpha = 0.5f)),
        )

        // Every menu action closes the menu before calling out. Settings closes the menu and opens
        // the panel in the same click.
        if (profileMenuOpen.value) {
            ProfileMenu(
                onSwitchProfile = { profileMenuOpen.value = false; onSwitchProfile() },
                onEditProfile = { profileMenuOpen.value = false; onEditProfile() },
                onDevices = { profileMenuOpen.value = false; onDevicesClick() },
                onSettings = { profileMenuOpen.value = false; settingsOpen.value = true },
                dismiss = profileMenuOpen,
            )
        }

        // Closing the panel sends focus back to the tab bar. Account closes the panel without
        // moving focus and then calls onAccountClick.
        if (settingsOpen.value) {
            TvSettingsPanel(
                prefs = prefs,
                onClose = {
                    settingsOpen.value = false
                    scope.launch { focusLogoAfterClosePanel(tabFocusRequester) }
                },
                onAccount = { settingsOpen.value = false; onAccountClick() },
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }

        // Gets the screen's addonsVm, so the overlay works on the same view model the screen
        // created. Closing it refocuses the tab bar.
        if (addonsOpen.value) {
            TvAddonsOverlay(
                onClose = {
                    addonsOpen.value = false
                    scope.launch { focusLogoAfterClosePanel(tabFocusRequester) }
                },
                viewModel = addonsVm,
            )
        }

        // Confirm clears the target first and then removes by the card's id. Dismiss only clears
        // it.
        cwRemoveTarget.value?.let { item ->
            CwRemoveDialog(
                title = item.name,
                onConfirm = {
                    cwRemoveTarget.value = null
                    homeViewModel.removeFromContinueWatching(item.id)
                },
                onDismiss = { cwRemoveTarget.value = null },
            )
        }

        // The home's tour (TabletTourSteps), shown once in tour mode, its cards beside the tagged anchors.
        val tourSteps = remember(kidsBand != null) { tvHomeTourSteps(kidsBand != null) }
        // Drawn last in the Box, so the tour cards sit over the list, the bar and the panels.
        HomeScreenContent.renderSection(PAGE_HOME, DeviceType.TABLET, tourSteps, true, 1500, null, currentComposer, 0, 56)
    }
}

/**
 * Covers the whole screen so its pointer handler gets taps outside the menu. It is given the open
 * state itself. The menu column sits 62 dp down, below the top bar.
 */
@Composable
private fun ProfileMenu(
    onSwitchProfile: () -> Unit,
    onEditProfile: () -> Unit,
    onDevices: () -> Unit,
    onSettings: () -> Unit,
    dismiss: MutableState<Boolean>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit, profileDropdownPointerHandler(dismiss)),
    ) {
        Column(
            modifier = Modifier
                .padding(start = 32.dp, top = 62.dp)
                .width(240.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xEE1A1A20))
                .padding(8.dp),
        ) {
            MenuEntry(stringResource(R.string.tv_account_switch_profile), onSwitchProfile)
            MenuEntry(stringResource(R.string.tv_profile_edit_title), onEditProfile)
            MenuEntry(stringResource(com.norteren.doevstream.R.string.devices_manage_button), onDevices)
            MenuEntry(stringResource(R.string.tv_home_settings), onSettings)
        }
    }
}

/**
 * tvClickable makes the entry focusable and clickable and reports its focus. Focused entries are
 * drawn white with black text, the others transparent with primary text.
 */
@Composable
private fun MenuEntry(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    var focused by remember { mutableStateOf(false) }
    Text(
        label,
        color = if (focused) Color.Black else TvColors.textPrimary,
        fontSize = 15.sp,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(if (focused) Color.White else Color.Transparent)
            .tvClickable(onClick = onClick, onFocusChanged = { focused = it })
            .padding(horizontal = 14.dp, vertical = 10.dp),
    )
}

/**
 * After 100 ms Cancel asks for focus, so an immediate select cancels rather than removes. A failed
 * request is ignored.
 */
@Composable
private fun CwRemoveDialog(title: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val confirmFocusRequester = remember { FocusRequester() }
    val cancelFocusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        delay(100)
        try { cancelFocusRequester.requestFocus() } catch (e: Exception) {}
    }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF1A1A20))
                .padding(24.dp),
        ) {
            Text(stringResource(R.string.tv_cw_remove_title), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(title, color = Color.White, fontSize = 15.sp)
            Text(stringResource(R.string.tv_cw_remove_body), color = TvColors.textSecondary, fontSize = 14.sp)
            Spacer(Modifier.height(20.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Cancel's key listener is given the confirm entry's requester; Cancel is the
                // first of the two buttons.
                MenuEntry(
                    stringResource(R.string.tv_cw_remove_cancel),
                    onDismiss,
                    Modifier
                        .width(140.dp)
                        .focusRequester(cancelFocusRequester)
                        .onKeyEvent(CwRemoveDialogKeyListener(confirmFocusRequester)),
                )
                MenuEntry(
                    stringResource(R.string.tv_cw_remove_confirm),
                    onConfirm,
                    Modifier.width(140.dp).focusRequester(confirmFocusRequester),
                )
            }
        }
    }
}

/** The sections of the settings side panel, in the panel's order. */
private enum class SettingsSection(val label: Int) {
    /**
     * Entry order is the panel's order, and the index of each entry is also its index into
     * settingsPanelFRs and lastSettingsIdx.
     */
    Interface(R.string.tv_home_settings_interface),
    Playback(R.string.tv_home_settings_playback),
    Iptv(com.norteren.doevstream.R.string.iptv_settings_title),
    Vpn(com.norteren.doevstream.R.string.vpn_settings_title),
    About(R.string.tv_home_settings_about),
}

/**
 * The settings side panel: a section list, and the open section's settings, each read from and
 * written to [prefs] under its key.
 */
@Composable
private fun TvSettingsPanel(prefs: AppPreferences, onClose: () -> Unit, onAccount: () -> Unit, modifier: Modifier = Modifier) {
    val scope = rememberCoroutineScope()
    // One requester per section, in entries order, so a section index picks its requester.
    val settingsPanelFRs = remember { SettingsSection.entries.map { FocusRequester() } }
    // Index of the last opened section. It is handed to focusSettingsPanel, and it is where focus
    // returns when the IPTV section is closed.
    val lastSettingsIdx = remember { mutableIntStateOf(0) }
    val aboutFirstFR = remember { FocusRequester() }
    val aboutSecondFR = remember { FocusRequester() }
    // Null shows nothing in the right-hand column; choosing a section entry sets it.
    var openSection by remember { mutableStateOf<SettingsSection?>(null) }
    var openedDoc by remember { mutableStateOf<LegalDoc?>(null) }
    // Runs once when the panel opens, with the section requesters and the last index.
    LaunchedEffect(Unit) { focusSettingsPanel(settingsPanelFRs, lastSettingsIdx) }

    // Every flow starts at null. The defaults are applied where each value is used, for example
    // showAdult ?: false and showLiveTv ?: true.
    val appLanguage by prefs.appLanguageFlow.collectAsState(initial = null)
    val wobble by prefs.keyboardWobbleIntensityFlow.collectAsState(initial = null)
    val showAdult by prefs.showAdultContentFlow.collectAsState(initial = null)
    val showLiveTv by prefs.showLiveTvTabFlow.collectAsState(initial = null)
    val autoplayNext by prefs.autoplayNextFlow.collectAsState(initial = null)
    val autoplayPreviews by prefs.autoplayPreviewsFlow.collectAsState(initial = null)
    val defaultPlayer by prefs.defaultPlayerFlow.collectAsState(initial = null)
    val subtitleSize by prefs.subtitleTextSizePercentFlow.collectAsState(initial = null)
    val subtitleBold by prefs.subtitleBoldFlow.collectAsState(initial = null)
    val subtitleTextColor by prefs.subtitleTextColorFlow.collectAsState(initial = null)
    val subtitleBackgroundColor by prefs.subtitleBackgroundColorFlow.collectAsState(initial = null)

    Row(
        modifier = modifier
            .fillMaxHeight()
            .tourAnchor(T_PANEL)
            .background(Color(0xF20E0E12))
            .padding(24.dp),
    ) {
        Column(modifier = Modifier.width(220.dp)) {
            Text(stringResource(R.string.tv_home_settings), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(16.dp))
            SettingsSection.entries.forEachIndexed { index, section ->
                MenuEntry(
                    stringResource(section.label),
                    {
                        // The index is stored before the section opens, so a later refocus lands
                        // on this entry.
                        lastSettingsIdx.intValue = index
                        openSection = section
                    },
                    Modifier.focusRequester(settingsPanelFRs[index]),
                )
            }
            MenuEntry(stringResource(R.string.tv_account_account), onAccount)
            Spacer(Modifier.height(16.dp))
            MenuEntry(stringResource(com.norteren.doevstream.R.string.common_cancel), onClose)
        }
        Spacer(Modifier.width(24.dp))
        Column(modifier = Modifier.width(320.dp)) {
            when (openSection) {
                SettingsSection.Interface -> {
                    // indexOf gives -1 for null or an unknown tag, and that is raised to 0, "en".
                    // The name is shown in the language itself.
                    val langIndex = appLanguages.indexOf(appLanguage).coerceAtLeast(0)
                    val langLocale = java.util.Locale.forLanguageTag(appLanguages[langIndex])
                    CycleSetting(stringResource(R.string.tv_interface_language), langLocale.getDisplayName(langLocale)) {
                        // Wraps round the list: "de" at index 3 moves to "it", and "ko" at index
                        // 14 moves to (15 % 15) = 0, "en".
                        val next = appLanguages[(langIndex + 1) % appLanguages.size]
                        scope.launch { prefs.setAppLanguage(next) }
                    }
                    val wobbleLabels = listOf(R.string.tv_wobble_off, R.string.tv_wobble_subtle, R.string.tv_wobble_medium, R.string.tv_wobble_strong)
                    // A null value shows level 2, and anything outside 0–3 is clamped. The click
                    // writes the next level, wrapping round, so 3 goes to (4 % 4) = 0, Off.
                    val level = (wobble ?: 2).coerceIn(0, 3)
                    CycleSetting(stringResource(R.string.tv_keyboard_wobble), stringResource(wobbleLabels[level])) {
                        scope.launch { prefs.setKeyboardWobbleIntensity(((level + 1) % 4).toFloat()) }
                    }
                    ToggleSetting(stringResource(R.string.tv_settings_show_adult_content), showAdult ?: false) {
                        scope.launch { prefs.setPreference(prefs.SHOW_ADULT_CONTENT_KEY, it) }
                    }
                    ToggleSetting(stringResource(R.string.tv_nav_live_tv), showLiveTv ?: true) {
                        scope.launch { prefs.setPreference(prefs.SHOW_LIVE_TV_TAB_KEY, it) }
                    }
                }
                SettingsSection.Playback -> {
                    ToggleSetting(stringResource(R.string.tv_pb_autoplay_next), autoplayNext ?: true) {
                        scope.launch { prefs.setPreference(prefs.AUTOPLAY_NEXT_KEY, it) }
                    }
                    ToggleSetting(stringResource(R.string.tv_pb_autoplay_previews), autoplayPreviews ?: false) {
                        scope.launch { prefs.setPreference(prefs.AUTOPLAY_PREVIEWS_KEY, it) }
                    }
                    // Only "external" counts as external. Null or any other value shows ExoPlayer,
                    // and a click then writes "external"; a click while external writes
                    // "exoplayer".
                    val external = defaultPlayer == "external"
                    CycleSetting(
                        stringResource(R.string.tv_pb_default_player),
                        stringResource(if (external) R.string.tv_pb_external else R.string.tv_about_player_exoplayer),
                    ) {
                        scope.launch { prefs.setPreference(prefs.DEFAULT_PLAYER_KEY, if (external) "exoplayer" else "external") }
                    }
                    val sizes = listOf(75, 100, 125, 150)
                    val size = subtitleSize ?: 100
                    CycleSetting(stringResource(R.string.tv_pb_subtitle_size), "$size%") {
                        // A size not in the list gets indexOf -1, and the next size is index 0. So
                        // 110 goes to 75, and 150 (index 3) wraps to 75.
                        val next = sizes[(sizes.indexOf(size) + 1) % sizes.size]
                        scope.launch { prefs.setPreference(prefs.SUBTITLE_TEXT_SIZE_PERCENT_KEY, next) }
                    }
                    ToggleSetting(stringResource(R.string.tv_pb_bold_subtitles), subtitleBold ?: false) {
                        scope.launch { prefs.setPreference(prefs.SUBTITLE_BOLD_KEY, it) }
                    }
                    // A null colour is treated as WHITE, and a colour not in the list falls back
                    // to index 0. Each click writes the next colour, so yellow (index 1) goes to
                    // green.
                    val textIndex = subtitleColors.indexOfFirst { it.second == (subtitleTextColor ?: WHITE) }.coerceAtLeast(0)
                    CycleSetting(stringResource(R.string.tv_pb_text_color), stringResource(subtitleColors[textIndex].first)) {
                        val next = subtitleColors[(textIndex + 1) % subtitleColors.size].second
                        scope.launch { prefs.setPreference(prefs.SUBTITLE_TEXT_COLOR_KEY, next) }
                    }
                    // A null value is treated as TRANSPARENT. Unknown values show index 0, and
                    // clicks cycle transparent, black, gray, then round again.
                    val backgroundIndex = subtitleBackgrounds.indexOfFirst { it.second == (subtitleBackgroundColor ?: TRANSPARENT) }.coerceAtLeast(0)
                    CycleSetting(stringResource(R.string.tv_pb_background_color), stringResource(subtitleBackgrounds[backgroundIndex].first)) {
                        val next = subtitleBackgrounds[(backgroundIndex + 1) % subtitleBackgrounds.size].second
                        scope.launch { prefs.setPreference(prefs.SUBTITLE_BACKGROUND_COLOR_KEY, next) }
                    }
                }
                SettingsSection.Iptv -> {
                    // The third callback closes the section and puts focus back on the entry at
                    // lastSettingsIdx. runCatching drops a failed request.
                    FlavorIptvPanel.PanelBody({}, {}, {
                        openSection = null
                        runCatching { settingsPanelFRs[lastSettingsIdx.intValue].requestFocus() }
                    }, {})
                }
                SettingsSection.Vpn -> FlavorVpn.PanelBody()
                SettingsSection.About -> {
                    // The version shown is BuildConfig.VERSION_NAME from the build.
                    Text(
                        stringResource(R.string.tv_about_app_version, BuildConfig.VERSION_NAME),
                        color = TvColors.textSecondary,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(vertical = 8.dp),
                    )
                    MenuEntry(stringResource(R.string.tv_about_terms), { openedDoc = LegalDoc.Terms }, Modifier.focusRequester(aboutFirstFR))
                    MenuEntry(stringResource(R.string.tv_about_privacy), { openedDoc = LegalDoc.Privacy }, Modifier.focusRequester(aboutSecondFR))
                    // Runs when openedDoc changes. A chosen document is handed to focusAboutDoc
                    // with both entries' requesters.
                    LaunchedEffect(openedDoc) {
                        openedDoc?.let { focusAboutDoc(it, aboutFirstFR, aboutSecondFR) }
                    }
                }
                null -> {}
            }
        }
    }
}

/** The app's interface languages, in the order of its language lists (LanguageRegistry). */
private val appLanguages = listOf("en", "es", "fr", "de", "it", "pt", "nl", "pl", "tr", "ru", "ar", "hi", "zh", "ja", "ko")

/**
 * The literal is a Long above Int range, so toInt() keeps its 32 bits and gives -1, an opaque
 * white ARGB Int. TRANSPARENT is 0, all channels clear.
 */
private val WHITE = 0xFFFFFFFF.toInt()
private val TRANSPARENT = 0x00000000

/** Subtitle text colours (label, ARGB) in the picker's order. */
private val subtitleColors = listOf(
    R.string.tv_sub_color_white to WHITE,
    R.string.tv_sub_color_yellow to 0xFFFFFF00.toInt(),
    R.string.tv_sub_color_green to 0xFF00FF00.toInt(),
    R.string.tv_sub_color_cyan to 0xFF00FFFF.toInt(),
    R.string.tv_sub_color_blue to 0xFF0000FF.toInt(),
    R.string.tv_sub_color_magenta to 0xFFFF00FF.toInt(),
    R.string.tv_sub_color_red to 0xFFFF0000.toInt(),
    R.string.tv_sub_color_orange to 0xFFFFA500.toInt(),
    R.string.tv_sub_color_gray to 0xFF808080.toInt(),
    R.string.tv_sub_color_black to 0xFF000000.toInt(),
)

/** Subtitle background colours (label, ARGB): none, or a half-opaque black or gray. */
private val subtitleBackgrounds = listOf(
    R.string.tv_sub_color_transparent to TRANSPARENT,
    R.string.tv_sub_color_black to 0x80000000.toInt(),
    R.string.tv_sub_color_gray to 0x80808080.toInt(),
)

/**
 * Shows Enabled or Disabled and passes the opposite of the current value, so each click flips it.
 */
@Composable
private fun ToggleSetting(label: String, value: Boolean, onChange: (Boolean) -> Unit) {
    CycleSetting(label, stringResource(if (value) R.string.tv_enabled else R.string.tv_disabled)) { onChange(!value) }
}

/**
 * Label on the left takes the spare width; the value sits at the right. A focused row gets a 15 %
 * white background.
 */
@Composable
private fun CycleSetting(label: String, value: String, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(if (focused) Color.White.copy(alpha = 0.15f) else Color.Transparent)
            .tvClickable(onClick = onClick, onFocusChanged = { focused = it })
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = TvColors.textPrimary, fontSize = 15.sp, modifier = Modifier.weight(1f))
        Text(value, color = TvColors.textSecondary, fontSize = 14.sp)
    }
}
