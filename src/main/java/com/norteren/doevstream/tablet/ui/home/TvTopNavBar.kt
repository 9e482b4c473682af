/*
 * Draws the TV home screen's top bar: a profile badge on the left, a horizontally scrolling row
 * with a search button and one tab per visible TvTab in the middle, and a pulsing logo that opens
 * the menu on the right. TvTopNavBar owns the shared focus state (which tab has focus, whether the
 * tab row has focus, whether search has focus) and passes it down to TvNavBarTab and
 * TvSearchButton, which report focus changes back through callbacks. The caller's focusRequester
 * is attached only to the selected tab, so requesting it always targets that tab. Tab selection
 * follows focus: a tab that gains focus calls onTabSelected unless the row is marked active.
 */
package com.norteren.doevstream.tablet.ui.home

import android.view.KeyEvent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import unnamed.tourAnchor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.vpn.FlavorVpn
import kotlinx.coroutines.delay
import unnamed.Profile

@Composable
fun TvTopNavBar(
    selectedTab: TvTab,
    onTabSelected: (TvTab) -> Unit,
    onSearchClick: () -> Unit = {},
    focusRequester: FocusRequester,
    menuFocusRequester: FocusRequester,
    menuExpanded: Boolean = false,
    onDownPressed: () -> Unit = {},
    onMenuClick: () -> Unit = {},
    onTabsFocused: () -> Unit = {},
    onMenuDownPressed: () -> Unit = {},
    isRowActive: Boolean = false,
    suppressHighlight: Boolean = false,
    requestInitialFocus: Boolean = true,
    searchFocusRequester: FocusRequester? = null,
    onFocusChanged: (Boolean) -> Unit = {},
    onTabNavigate: ((TvTab) -> Unit)? = null,
    profile: Profile? = null,
    profileActive: Boolean = false,
    onProfileFocused: () -> Unit = {},
    onProfileClick: () -> Unit = {},
    onProfileDownPressed: () -> Unit = {},
    profileFocusRequester: FocusRequester? = null,
    focusDisabled: Boolean = false,
    visibleTabs: List<TvTab> = TvTab.entries,
    modifier: Modifier = Modifier,
) {
    // remember keeps the first requestInitialFocus value, so later changes to that argument
    // neither start nor cancel the initial focus request. After a 300 ms wait the selected tab is
    // asked for focus; any exception from the request is ignored and focus stays where it was.
    val shouldRequestInitialFocus = remember { requestInitialFocus }
    if (shouldRequestInitialFocus) {
        LaunchedEffect(Unit) {
            delay(300)
            try { focusRequester.requestFocus() } catch (e: Exception) {}
        }
    }

    // tabsFocused is true while any child of the tab row has focus, including the search button;
    // focusedTab names the tab that holds focus, or null.
    var tabsFocused by remember { mutableStateOf(false) }
    var focusedTab by remember { mutableStateOf<TvTab?>(null) }

    // Without a direct navigation handler, focus resting on another tab is pulled back to the selected one.
    LaunchedEffect(selectedTab, focusedTab) {
        val tab = focusedTab
        // The pull-back applies only when a tab holds focus and the caller gave no onTabNavigate
        // handler.
        if (tab == null || onTabNavigate != null) return@LaunchedEffect
        // If the selected tab is not among visibleTabs, no composable carries focusRequester, so
        // there is nothing to pull focus back to. Example: selectedTab = Movies, focus on Shows,
        // Movies visible: after 50 ms Movies is asked for focus.
        if (tab == selectedTab || !visibleTabs.contains(selectedTab)) return@LaunchedEffect
        delay(50)
        try { focusRequester.requestFocus() } catch (e: Exception) {}
    }

    // A caller-supplied requester wins; otherwise a private one is remembered so the badge always
    // has a requester to attach.
    val profileFr = profileFocusRequester ?: remember { FocusRequester() }

    val configuration = LocalConfiguration.current
    // Widths under 720 dp use 16 dp side padding and 4 dp tab spacing instead of 32 dp and 12 dp.
    val isSmallScreen = configuration.screenWidthDp < 720

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(62.dp)
            .padding(
                start = if (isSmallScreen) 16.dp else 32.dp,
                top = 8.dp,
                end = if (isSmallScreen) 16.dp else 32.dp,
            )
            .onFocusChanged { onFocusChanged(it.hasFocus) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .tourAnchor("tab_home_profiles"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The focus lambda forwards only focus gains, so onProfileFocused is never called when
            // the badge loses focus.
            TvProfileBadge(
                profile,
                profileActive,
                isRowActive,
                onProfileClick,
                { focused -> if (focused) onProfileFocused() },
                profileFr,
                onProfileDownPressed,
                focusDisabled,
            )
        }

        FlavorVpn.Indicator(Modifier.padding(start = 6.dp))

        // weight(1f) gives the tab row all width left between the badge, the indicator and the
        // menu; the inner row scrolls horizontally when its tabs are wider than that.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            val spacing = if (isSmallScreen) 4.dp else 12.dp
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .tourAnchor("tab_home_tabs")
                    .onFocusChanged {
                        // hasFocus is also true when the search button has focus, which is why
                        // TvNavBarTab checks searchFocused separately before drawing the selected
                        // tab's background.
                        tabsFocused = it.hasFocus
                        if (it.hasFocus) {
                            onTabsFocused()
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Declared inside the row so it lives only as long as the tab row's composition.
                var searchFocused by remember { mutableStateOf(false) }

                // Resting on the search button for a second opens search.
                LaunchedEffect(searchFocused) {
                    // The effect restarts on every change of searchFocused, so leaving search
                    // before 1000 ms cancels the pending delay and onSearchClick is not called.
                    // Example: focus arrives, leaves after 600 ms, nothing opens.
                    if (searchFocused) {
                        delay(1000)
                        onSearchClick()
                    }
                }

                TvSearchButton(
                    onClick        = onSearchClick,
                    onDownPressed  = onDownPressed,
                    onFocusChanged = { focused ->
                        if (!isRowActive) {
                            // While the row is active, focus changes are ignored and searchFocused
                            // keeps its last value.
                            searchFocused = focused
                        }
                    },
                    focusRequester = searchFocusRequester,
                    focusDisabled  = focusDisabled,
                )

                // Tabs are drawn in visibleTabs order. The when below must list every TvTab entry,
                // so a new entry needs its own string here.
                visibleTabs.forEach { tab ->
                    val tabName = when (tab) {
                        TvTab.Home    -> stringResource(com.norteren.doevstream.tablet.R.string.tv_nav_home)
                        TvTab.Shows   -> stringResource(com.norteren.doevstream.tablet.R.string.tv_nav_shows)
                        TvTab.Movies  -> stringResource(com.norteren.doevstream.tablet.R.string.tv_nav_movies)
                        TvTab.LiveTV  -> stringResource(com.norteren.doevstream.tablet.R.string.tv_nav_live_tv)
                        TvTab.Adult   -> stringResource(com.norteren.doevstream.tablet.R.string.tv_nav_adult)
                        TvTab.MyStuff -> stringResource(com.norteren.doevstream.tablet.R.string.tv_nav_my_stuff)
                    }
                    // The wrapper Box exists only to give the Live TV tab its tour anchor; every
                    // other tab gets a plain Modifier.
                    Box(
                        modifier = if (tab == TvTab.LiveTV) Modifier.tourAnchor("tab_home_livetv") else Modifier,
                    ) {
                        // Only the selected tab receives focusRequester; the other tabs create
                        // their own requesters inside TvNavBarTab.
                        TvNavBarTab(
                            text              = tabName,
                            isSelected        = selectedTab == tab,
                            rowFocused        = tabsFocused,
                            isRowActive       = isRowActive,
                            searchFocused     = searchFocused,
                            suppressHighlight = suppressHighlight,
                            onClick           = { onTabSelected(tab) },
                            onNavigate        = if (onTabNavigate != null) {
                                { onTabNavigate(tab) }
                            } else {
                                // With no navigation handler, the tab falls back to onClick for
                                // clicks and to moving focus for taps.
                                null
                            },
                            onDownPressed     = onDownPressed,
                            focusDisabled     = focusDisabled,
                            focusRequester    = if (tab == selectedTab) focusRequester else null,
                            onFocusChanged    = { focused ->
                                if (!focused) {
                                    // A tab clears focusedTab only if the record still names it,
                                    // so a late loss from the old tab does not erase a newly
                                    // focused tab that was recorded first.
                                    if (focusedTab == tab) {
                                        focusedTab = null
                                    }
                                } else {
                                    // Recording the focused tab restarts the pull-back effect
                                    // above.
                                    focusedTab = tab
                                }
                            },
                        )
                    }
                }
            }
        }

        // logoFocused is set by the menu's focus callback and drives every glow value below.
        var logoFocused by remember { mutableStateOf(false) }
        // logoFocus eases between 0 and 1 over 220 ms instead of jumping when focus changes.
        val logoFocus by animateFloatAsState(
            targetValue = if (logoFocused) 1f else 0f,
            animationSpec = tween(durationMillis = 220, easing = FastOutSlowInEasing),
            label = "logoFocus",
        )
        // Linear blend from 0.22 to 0.45. Example: logoFocus 0.5 gives 0.22 + 0.23 × 0.5 = 0.335.
        val innerGlowAlpha = 0.22f + (0.45f - 0.22f) * logoFocus
        // Linear blend from 0.55 to 0.95; at logoFocus 0.5 the border's top alpha is 0.75.
        val borderAlpha = 0.55f + (0.95f - 0.55f) * logoFocus
        // pulse runs all the time, going from 0.85 to 1 and back over 1800 ms each way.
        val pulse by rememberInfiniteTransition(label = "logoPulse").animateFloat(
            initialValue = 0.85f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1800, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "pulse",
        )
        // While focused, the glow breathes between 0.85 and 1 times logoFocus. After focus leaves,
        // pulse is replaced by 1, so the glow fades out with logoFocus and ends at 0.
        val glowStrength = (if (logoFocused) pulse else 1f) * logoFocus

        // The menu can take focus only when the row is not active and either focus is enabled or
        // the menu is open, so an open menu stays focusable while the rest of the bar is disabled.
        // Example: focusDisabled true, menuExpanded false, focus is refused.
        Column(
            modifier = Modifier
                .padding(end = 8.dp)
                .tourAnchor("tab_home_menu")
                .focusProperties { canFocus = !isRowActive && (!focusDisabled || menuExpanded) }
                .focusRequester(menuFocusRequester)
                .onKeyEvent { event ->
                    val nativeEvent = event.nativeKeyEvent
                    // Only the key-down of D-pad DOWN is consumed and sent to onMenuDownPressed;
                    // every other key passes on.
                    if (nativeEvent.action == KeyEvent.ACTION_DOWN && nativeEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        onMenuDownPressed()
                        true
                    } else {
                        false
                    }
                }
                .clearAndSetSemantics { role = Role.Button }
                .pointerInput(Unit) {
                    // Taps call onMenuClick directly. tvClickable also receives onMenuClick and is
                    // the only source of logoFocused.
                    detectTapGestures(onTap = { onMenuClick() })
                }
                .tvClickable(
                    onClick        = { onMenuClick() },
                    onFocusChanged = { logoFocused = it },
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .drawBehind {
                        // The glow is centered on the padded logo box. That box is 38 + 2 × 8 = 54
                        // dp, so the radius is 0.85 × 54 ≈ 45.9 dp and reaches past the box edges.
                        val glowCenter = Offset(size.width / 2f, size.height / 2f)
                        val radius = size.minDimension * 0.85f
                        // Both colored stops scale with glowStrength, so at glowStrength 0 the
                        // circle is fully transparent.
                        drawCircle(
                            brush = Brush.radialGradient(
                                0f to Color(0xFFB8D4FF).copy(alpha = 0.55f * glowStrength),
                                0.5f to Color(0xFF6FA8FF).copy(alpha = glowStrength * 0.2f),
                                1f to Color.Transparent,
                                center = glowCenter,
                                radius = radius,
                            ),
                            radius = radius,
                            center = glowCenter,
                        )
                    }
                    .padding(8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A 38 dp tile whose border alpha fades from borderAlpha at the top to 0.18 in the
                // middle and 0.3 at the bottom.
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .border(
                            width = 1.dp,
                            brush = Brush.verticalGradient(
                                0f to Color.White.copy(alpha = borderAlpha),
                                0.5f to Color.White.copy(alpha = 0.18f),
                                1f to Color.White.copy(alpha = 0.3f),
                            ),
                            shape = RoundedCornerShape(10.dp),
                        )
                        .clip(RoundedCornerShape(10.dp)),
                ) {
                    // Crop scaling fills the whole tile; the clip above rounds its corners.
                    Image(
                        painter = painterResource(com.norteren.doevstream.tablet.R.drawable.tablet_ds_icon),
                        contentDescription = "Brightcast",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // A top-down white sheen whose strength follows innerGlowAlpha, fading to
                    // nothing below the middle.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    0f to Color.White.copy(alpha = innerGlowAlpha),
                                    0.45f to Color.White.copy(alpha = 0.06f),
                                    1f to Color.Transparent,
                                )
                            )
                    )
                    // A fixed diagonal highlight band from the top-left to the bottom-right
                    // corner, peaking at the 0.35 stop.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .drawBehind {
                                drawRect(
                                    brush = Brush.linearGradient(
                                        0f to Color.Transparent,
                                        0.35f to Color.White.copy(alpha = 0.18f),
                                        0.45f to Color.White.copy(alpha = 0f),
                                        1f to Color.Transparent,
                                        start = Offset.Zero,
                                        end = Offset(size.width, size.height),
                                    )
                                )
                            }
                    )
                }
            }
            // The arrow points up while the menu is open. clearAndSetSemantics on the column also
            // hides it from accessibility, whatever its own description is.
            Icon(
                imageVector        = if (menuExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier           = Modifier.size(12.dp),
                tint               = Color.White.copy(alpha = 0.6f),
            )
        }
    }
}

/**
 * Draws one nav tab. It holds its own focus flag and works out its look from that flag, the
 * selection and the row's focus. A gain of focus calls onClick, so moving focus along the row
 * selects each tab in turn.
 */
@Composable
private fun TvNavBarTab(
    text: String,
    isSelected: Boolean,
    rowFocused: Boolean,
    isRowActive: Boolean = false,
    searchFocused: Boolean = false,
    suppressHighlight: Boolean = false,
    onClick: () -> Unit,
    onNavigate: (() -> Unit)? = null,
    onDownPressed: () -> Unit = {},
    focusDisabled: Boolean = false,
    focusRequester: FocusRequester? = null,
    onFocusChanged: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Set only through tvClickable's focus callback, and only while the row is not active.
    var tabFocused by remember { mutableStateOf(false) }

    val fallbackFocusRequester = remember { FocusRequester() }
    // The selected tab uses the bar's shared requester and every other tab uses its own, so a tap
    // can move focus to any tab.
    val touchFr = focusRequester ?: fallbackFocusRequester

    // Always-current copies so the pre-installed tap handler never sees stale values.
    val currentOnNavigate by rememberUpdatedState(onNavigate)
    val currentIsRowActive by rememberUpdatedState(isRowActive)
    val currentTouchFr by rememberUpdatedState(touchFr)

    // Example: selected tab while search has focus. rowFocused is true, so the text is
    // highlighted, but showBackground is false. When focus is outside the row, the selected tab
    // looks like every other tab.
    val selectedInFocusedRow = isSelected && rowFocused
    val highlighted = tabFocused || selectedInFocusedRow
    val showBackground = tabFocused || (selectedInFocusedRow && !searchFocused && !suppressHighlight)

    Box(
        modifier = modifier
            .focusProperties { canFocus = !focusDisabled }
            .focusRequester(touchFr)
            .semantics { role = Role.Button }
            // A tap navigates directly when possible, otherwise it moves focus onto the tab.
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        if (!currentIsRowActive) {
                            // Reads the updated copies, because pointerInput(Unit) keeps the
                            // handler it installed at first composition.
                            val navigate = currentOnNavigate
                            if (navigate != null) {
                                navigate()
                            } else {
                                try {
                                    currentTouchFr.requestFocus()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    },
                )
            }
            // D-pad DOWN leaves the bar; Enter navigates when a navigation handler is given.
            .onPreviewKeyEvent { event ->
                val nativeEvent = event.nativeKeyEvent
                // A preview handler runs before tvClickable sees the key. DOWN is consumed on
                // key-down, and confirm keys navigate on key-up only when a handler is given.
                if (nativeEvent.action == KeyEvent.ACTION_DOWN && nativeEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    onDownPressed()
                    true
                } else if (onNavigate != null && nativeEvent.action == KeyEvent.ACTION_UP &&
                    (nativeEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                        nativeEvent.keyCode == KeyEvent.KEYCODE_ENTER ||
                        nativeEvent.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
                ) {
                    onNavigate()
                    true
                } else {
                    false
                }
            }
            .tvClickable(
                onClick = {
                    if (!isRowActive) {
                        // A click navigates when it can and otherwise selects; clicks while the
                        // row is active do nothing.
                        if (onNavigate != null) {
                            onNavigate()
                        } else {
                            onClick()
                        }
                    }
                },
                onFocusChanged = { focused ->
                    if (!isRowActive) {
                        // Focus is mirrored locally and sent up to the bar. Gaining focus also
                        // selects the tab, which is what makes selection follow D-pad movement.
                        tabFocused = focused
                        onFocusChanged(focused)
                        if (focused) {
                            onClick()
                        }
                    }
                },
            ),
    ) {
        // The pill fills the tab's full bounds behind the text.
        if (showBackground) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.White.copy(alpha = 0.18f), CircleShape)
            )
        }

        // Highlighting switches the label from 15 sp normal at 60% white to 21 sp bold at full
        // white.
        Text(
            text       = text,
            color      = if (highlighted) Color.White else Color.White.copy(alpha = 0.6f),
            fontSize   = if (highlighted) 21.sp else 15.sp,
            fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
            modifier   = Modifier.padding(horizontal = 18.dp, vertical = 7.dp),
        )
    }
}

// ── Search button ─────────────────────────────────────────────────────────────
@Composable
private fun TvSearchButton(
    onClick: () -> Unit,
    onDownPressed: () -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    focusRequester: FocusRequester? = null,
    focusDisabled: Boolean = false,
) {
    // Tracks this button's own focus; it only tints the background and is also reported upward.
    var focused by remember { mutableStateOf(false) }

    // The circular clip also bounds the 15% white focus tint.
    Box(
        modifier = Modifier
            .size(42.dp)
            .clip(CircleShape)
            .background(
                if (focused) Color.White.copy(alpha = 0.15f)
                else Color.Transparent
            )
            .focusProperties { canFocus = !focusDisabled }
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onKeyEvent { event ->
                val nativeEvent = event.nativeKeyEvent
                // Only the key-down of D-pad DOWN is consumed and sent to onDownPressed.
                if (nativeEvent.action == KeyEvent.ACTION_DOWN && nativeEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    onDownPressed()
                    true
                } else {
                    false
                }
            }
            .semantics { role = Role.Button }
            .pointerInput(Unit) {
                // Taps open search directly, and tvClickable receives the same onClick.
                detectTapGestures(onTap = { onClick() })
            }
            .tvClickable(
                onClick        = onClick,
                onFocusChanged = {
                    focused = it
                    onFocusChanged(it)
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon carries the only accessibility label the button has.
        Icon(
            imageVector        = Icons.Default.Search,
            contentDescription = stringResource(R.string.common_search),
            modifier           = Modifier.size(28.dp),
            tint               = Color.White,
        )
    }
}
