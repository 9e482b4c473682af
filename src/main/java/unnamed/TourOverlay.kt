package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norteren.doevstream.R

// The app tour: TourTrigger asks once whether to take the tour, TourOverlay shows a page's steps
// while tour mode is on and that page is not yet seen. The state lives in TourPrefs.

private val cardColor = Color(0xF2181B22)
private val primaryColor = Color(0xFFE50914)

/** One button of a tour card; the primary one is filled and takes the focus. */
private class TourButton(val label: String, val primary: Boolean, val onClick: () -> Unit)

/**
 * Shows the tour prompt ("Take a tour?") until it is answered: Yes turns tour mode on, No thanks
 * (or Back) leaves it off. Nothing is shown once the prompt was answered.
 */
@Composable
fun TourTrigger(platform: DeviceType, shown: Boolean) {
    val context = LocalContext.current
    // TourPrefs loads the stored state the first time this position is composed.
    remember { TourPrefs.initialize(context) }
    val state by TourPrefs.state.collectAsState()
    if (state.promptAnswered) return

    val decline = { TourPrefs.markPromptAnswered(context) }
    TourDialog(onDismiss = decline) {
        TourCard(
            platform,
            stringResource(R.string.tour2_prompt_title),
            stringResource(R.string.tour2_prompt_body),
            null,
            listOf(
                TourButton(stringResource(R.string.tour2_no_thanks), false, decline),
                TourButton(stringResource(R.string.tour2_yes), true) {
                    TourPrefs.updateState { current ->
                        (current as TourState).copy(promptAnswered = true, tourMode = true)
                    }
                },
            ),
        )
    }
}

/**
 * Shows the tour of page [key] once: while tour mode is on, [key] is not yet seen and [steps] is
 * not empty, it waits up to [waitMillis] for the steps' anchors (runScreenPrefetch), then shows the
 * steps one card at a time. Skip or Done marks the page seen; End tour also turns tour mode off.
 * Only the page holding TourPrefs.pendingKey shows its tour.
 */
@Composable
fun TourOverlay(
    key: String,
    platform: DeviceType,
    steps: List<TourStep>,
    enabled: Boolean = true,
    waitMillis: Int = 1500,
    onComplete: () -> Unit = {},
) {
    val context = LocalContext.current
    remember { TourPrefs.initialize(context) }
    val state by TourPrefs.state.collectAsState()
    // Reset when the key changes, so steps found for another page are never shown.
    val found = remember(key) { mutableStateOf<List<Pair<TourStep, Boolean>>?>(null) }
    val show = enabled && state.tourMode && key !in state.seen && steps.isNotEmpty()

    DisposableEffect(key) { onDispose { TourPrefs.clearPendingKey(key) } }
    LaunchedEffect(show, key) { runScreenPrefetch(show, key, steps, waitMillis, found) }

    val shownSteps = found.value
    if (!show || shownSteps.isNullOrEmpty() || TourPrefs.pendingKey != key) return

    val finish = { endTour: Boolean ->
        TourPrefs.updateState { current ->
            val tourState = current as TourState
            tourState.copy(tourMode = tourState.tourMode && !endTour, seen = tourState.seen + key)
        }
        TourPrefs.clearPendingKey(key)
        found.value = null
        onComplete()
    }
    TourDialog(onDismiss = { finish(false) }) {
        TourSteps(platform, shownSteps, onEnd = { finish(true) }, onSkip = { finish(false) })
    }
}

/** The steps one at a time, with End tour, Skip, Back (after the first) and Next / Done. */
@Composable
private fun TourSteps(
    platform: DeviceType,
    steps: List<Pair<TourStep, Boolean>>,
    onEnd: () -> Unit,
    onSkip: () -> Unit,
) {
    val index = remember { mutableIntStateOf(0) }
    val step = steps[index.intValue].first
    val isLast = index.intValue == steps.size - 1
    val counter = if (steps.size > 1) {
        stringResource(R.string.tour_step_counter, index.intValue + 1, steps.size)
    } else {
        null
    }
    val buttons = buildList {
        add(TourButton(stringResource(R.string.tour2_end), false, onEnd))
        add(TourButton(stringResource(R.string.tour_skip), false, onSkip))
        if (index.intValue > 0) {
            add(TourButton(stringResource(R.string.tour_back), false) { index.intValue -= 1 })
        }
        add(
            TourButton(stringResource(if (isLast) R.string.tour2_done else R.string.tour_next), true) {
                if (isLast) onSkip() else index.intValue += 1
            },
        )
    }
    TourCard(platform, stringResource(step.title), stringResource(step.body), counter, buttons)
}

@Composable
private fun TourDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false),
        content = content,
    )
}

/**
 * The tour card: an optional small line above ([subtitle], the step counter), the bold [title],
 * the [body] and a centred row of [buttons]. Sizes per device: TV 24sp / 20sp at 500dp, tablet
 * 19sp / 16sp at 420dp, phone 17sp / 15sp at 320dp.
 */
@Composable
private fun TourCard(
    platform: DeviceType,
    title: String,
    body: String,
    subtitle: String?,
    buttons: List<TourButton>,
) {
    val tv = platform == DeviceType.TV
    val titleSize = when (platform) {
        DeviceType.TV -> 24.sp
        DeviceType.TABLET -> 19.sp
        else -> 17.sp
    }
    val bodySize = when (platform) {
        DeviceType.TV -> 20.sp
        DeviceType.TABLET -> 16.sp
        else -> 15.sp
    }
    val maxWidth = when (platform) {
        DeviceType.TV -> 500.dp
        DeviceType.TABLET -> 420.dp
        else -> 320.dp
    }
    val shape = RoundedCornerShape(18.dp)
    val focus = remember { FocusRequester() }
    // The primary button takes the focus when the card appears and again on each new step.
    LaunchedEffect(title) { runCatching { focus.requestFocus() } }

    Column(
        modifier = Modifier
            .widthIn(max = maxWidth)
            .width(maxWidth)
            .background(cardColor, shape)
            .border(1.dp, Brush.linearGradient(listOf(Color.White.copy(alpha = 0.28f), Color.White.copy(alpha = 0.06f))), shape)
            .padding(horizontal = if (tv) 26.dp else 18.dp, vertical = if (tv) 22.dp else 16.dp),
    ) {
        if (subtitle != null) {
            Text(subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = if (tv) 15.sp else 12.sp)
            Spacer(Modifier.height(4.dp))
        }
        Text(title, color = Color.White, fontSize = titleSize, fontWeight = FontWeight.Bold, lineHeight = titleSize * 1.2f)
        Spacer(Modifier.height(if (tv) 10.dp else 8.dp))
        Text(body, color = Color.White.copy(alpha = 0.92f), fontSize = bodySize, lineHeight = bodySize * 1.35f)
        Spacer(Modifier.height(if (tv) 20.dp else 14.dp))
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(if (tv) 10.dp else 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (button in buttons) {
                TourCardButton(button, tv, if (button.primary) Modifier.focusRequester(focus) else Modifier)
            }
        }
    }
}

@Composable
private fun TourCardButton(button: TourButton, tv: Boolean, modifier: Modifier) {
    val interactions = remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    val shape = RoundedCornerShape(50)
    val background = when {
        button.primary && focused -> Color.White
        button.primary -> primaryColor
        focused -> Color.White.copy(alpha = 0.22f)
        else -> Color.Transparent
    }
    Text(
        button.label,
        color = if (button.primary && focused) Color.Black else Color.White,
        fontSize = if (tv) 17.sp else 14.sp,
        fontWeight = if (button.primary) FontWeight.Bold else FontWeight.Medium,
        modifier = modifier
            .background(background, shape)
            .then(if (focused && !button.primary) Modifier.border(2.dp, Color.White, shape) else Modifier)
            .clickable(interactionSource = interactions, indication = null, onClick = button.onClick)
            .padding(horizontal = if (tv) 18.dp else 12.dp, vertical = if (tv) 10.dp else 7.dp),
    )
}
