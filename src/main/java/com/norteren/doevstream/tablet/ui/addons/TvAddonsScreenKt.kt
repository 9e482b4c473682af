/*
 * Shows the add-on management screen for a D-pad layout: a header with a back button, a card where
 * a manifest URL is typed and submitted, a count of installed add-ons, and then either a
 * placeholder or one row per add-on. Data comes in from the AddonSyncer view model through its
 * uiState and addons flows. User actions go back out through its onUrlChanged, submit,
 * setAddonEnabled, remove and clearError calls. Removal takes two steps: a row's delete button
 * only stores the add-on in addonToRemove, which opens a confirmation overlay, and only that
 * overlay's Remove button calls viewModel.remove. Focus is moved with FocusRequesters after short
 * delays, because the targets must be composed before they can take focus.
 */
package com.norteren.doevstream.tablet.ui.addons

import androidx.hilt.navigation.compose.hiltViewModel
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.dpad
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors
import com.norteren.doevstream.tablet.ui.theme.TvGlassStyles
import com.norteren.doevstream.tablet.ui.theme.tvGlass
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.delay
import unnamed.AddonSyncer
import com.norteren.doevstream.tablet.ui.theme.LocalHazeState
import com.norteren.doevstream.tablet.ui.components.TvEditText

/**
 * Draws one add-on as a glass card row: a logo or fallback icon, the name and optional
 * description, an enabled/disabled pill and a delete button. The row never changes the add-on
 * itself. The pill passes the negated current flag to onToggleEnabled, and the delete button calls
 * onRemove, so the caller decides what happens. Both focus flags are held in remember, so they
 * survive recomposition of the same row but reset when the row leaves composition.
 */
@Composable
private fun TvAddonItem(
    entity: AddonEntity,
    hazeState: HazeState?,
    onToggleEnabled: (Boolean) -> Unit,
    onRemove: () -> Unit,
): Unit {
    // Focus state of the enable/disable pill
    val enabledState = remember { mutableStateOf(false) }
    // Focus state of the remove button
    val focusedState = remember { mutableStateOf(false) }
    // isEnabled is an integer, and only the value 1 counts as enabled. Any other value shows the
    // Disabled label, and pressing the pill then sends true.
    val enabled = entity.isEnabled == 1
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(cardShape)
            .tvGlass(hazeState, TvGlassStyles.regular, cardShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // A null logo falls back to a tinted box of the same 52dp size, so names stay aligned
        // whether or not an add-on has a logo.
        if (entity.logo != null) {
            AsyncImage(
                model = entity.logo,
                contentDescription = stringResource(
                    R.string.addons_logo_description,
                    entity.name
                ),
                modifier = Modifier.Companion
                    .size(52.dp)
                    .clip(RoundedCornerShape(10.dp))
            )
        } else {
            // The fallback box clips to the same 10dp rounded shape as the image, so both variants
            // look alike.
            Box(
                modifier = Modifier.Companion
                    .size(52.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(TvColors.brandRed.copy(alpha = 0.2f)),
                contentAlignment = Alignment.Companion.Center
            ) {
                // A null contentDescription marks the icon as decorative; the add-on name is
                // already read from the text beside it.
                Icon(
                    imageVector = Icons.Default.Extension,
                    contentDescription = null as String?,
                    modifier = Modifier.Companion.size(28.dp),
                    tint = TvColors.brandRed
                )
            }
        }
        // Fixed spacers around the text column keep it apart from the logo and the pill at any
        // text length.
        Spacer(modifier = Modifier.Companion.width(16.dp))
        // weight(1f) gives this column all the width left after the fixed-size logo, spacers, pill
        // and delete button, so a long name wraps or truncates instead of pushing the buttons off
        // the row.
        Column(modifier = Modifier.Companion.weight(1f)) {
            Text(
                text = entity.name,
                color = TvColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Companion.SemiBold
            )
            // Copying description to a local value lets the null check smart-cast it for the Text
            // below.
            val description = entity.description
            // A description is shown only when it is non-null, and it is capped at two lines so
            // rows stay a similar height.
            if (description != null) {
                Text(
                    text = description,
                    color = TvColors.textSecondary,
                    fontSize = 13.sp,
                    maxLines = 2
                )
            }
        }
        Spacer(modifier = Modifier.Companion.width(16.dp))
        // Modifier order matters here: padding comes after tvClickable, so the clickable and focus
        // area includes the padded space around the label, and the border is drawn on the clipped
        // pill outline.
        Box(
            modifier = Modifier.Companion
                .clip(pillShape)
                .background(
                    when {
                        // The fill depends on both the enabled flag and focus. Enabled and focused
                        // gives a solid green, enabled and unfocused a lighter green at 75% alpha,
                        // disabled and focused a mid grey, and disabled and unfocused the darkest
                        // grey. A white 2dp border is added only while focused.
                        enabled && enabledState.value -> Color(0xFF2E7D32)
                        enabled -> Color(0xFF388E3C).copy(alpha = 0.75f)
                        enabledState.value -> Color(0xFF555555)
                        else -> Color(0xFF383838)
                    }, pillShape
                )
                .border(if (enabledState.value) 2.dp else 0.dp, Color.Companion.White, pillShape)
                .tvClickable(
                    onClick = { onToggleEnabled(!enabled) },
                    onFocusChanged = { focused -> enabledState.value = focused })
                .padding(18.dp, 8.dp),
            contentAlignment = Alignment.Companion.Center
        ) {
            // The label shows the stored enabled state, not focus, so it changes only after the
            // view model updates the add-on and the list emits again.
            Text(
                text = stringResource(
                    if (enabled) R.string.addons_enabled else R.string.addons_disabled
                ),
                color = Color.Companion.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Companion.Medium
            )
        }
        // The 12dp gap separates the pill from the delete button so their focus borders do not
        // touch.
        Spacer(modifier = Modifier.Companion.width(12.dp))
        // The delete button has a fixed size of 44dp. When focused, it gets a dark red fill, a
        // brandRed border and a brandRed icon; when unfocused, it is a faint white square with a
        // semi-transparent white icon.
        Box(
            modifier = Modifier.Companion
                .size(44.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(
                    if (focusedState.value) Color(0xFF4A0610) else Color.Companion.White.copy(alpha = 0.07f)
                )
                .border(
                    if (focusedState.value) 2.dp else 0.dp,
                    if (focusedState.value) TvColors.brandRed else Color.Companion.Transparent,
                    RoundedCornerShape(10.dp)
                )
                .tvClickable(onClick = onRemove, onFocusChanged = { focused ->
                    focusedState.value = focused
                }),
            contentAlignment = Alignment.Companion.Center) {
            // The content description includes the add-on name, so accessibility services can tell
            // apart the delete buttons of different rows.
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = stringResource(
                    R.string.addons_remove_description,
                    entity.name
                ),
                modifier = Modifier.Companion.size(20.dp),
                tint = if (focusedState.value) TvColors.brandRed else Color.Companion.White.copy(alpha = 0.6f)
            )
        }
    }
}

/**
 * Screen entry point. By default, hiltViewModel supplies the AddonSyncer from the nearest
 * ViewModelStoreOwner, so the URL text and the install state last as long as that owner. onBack is
 * called both by the system back action and by the header's back button.
 */
@Composable
public fun TvAddonsScreen(
    onBack: () -> Unit,
    viewModel: AddonSyncer = hiltViewModel()
): Unit {
    // collectAsState turns the view model's flows into Compose state; every new value recomposes
    // the parts that read state.value or addons.value.
    val state = viewModel.uiState.collectAsState()
    val addons = viewModel.addons.collectAsState()
    val hazeState = LocalHazeState.current
    // null means no dialog is open. A non-null entity is the add-on waiting for confirmation, and
    // it also drives the focus effect below.
    val addonToRemove = remember { mutableStateOf<AddonEntity?>(null) }
    // cancelFR and removeFR are attached to the two dialog buttons, so they can only take focus
    // while the dialog is composed.
    val cancelFR = remember { FocusRequester() }
    val removeFR = remember { FocusRequester() }
    // Set by the URL box's focus callback; it only controls the border style.
    val urlFocused = remember { mutableStateOf(false) }
    // A one-slot holder for the EditText built by the AndroidView factory, so the Compose focus
    // callback can reach the native view. It stays null until the factory has run, and the ?. call
    // below then does nothing.
    val texts = remember { arrayOfNulls<EditText>(1) }
    val backFR = remember { FocusRequester() }
    // The hint is resolved here because stringResource is composable and cannot be called inside
    // the non-composable factory and update lambdas.
    val hint = stringResource(R.string.hint_manifest_url)
    // Hides the status message a few seconds after it appears
    LaunchedEffect(state.value.statusMessage) {
        // The effect is keyed on statusMessage, so a new message cancels any pending wait and
        // starts a fresh 3000ms countdown. When the message becomes null, the running coroutine is
        // cancelled and clearError is not called again.
        if (state.value.statusMessage != null) {
            delay(3000L)
            viewModel.clearError()
        }
    }
    // Moves focus into the removal dialog once it is shown
    LaunchedEffect(addonToRemove.value) {
        // A null value means the dialog is closed, so there is nothing to focus.
        if (addonToRemove.value == null) return@LaunchedEffect
        // The 50ms wait gives the overlay time to be composed and attach cancelFR. Calling
        // requestFocus on an unattached FocusRequester throws, which is why the call is wrapped
        // and any failure simply leaves focus where it was.
        delay(50L)
        try {
            cancelFR.requestFocus()
        } catch (ignored: Exception) {
        }
    }
    // Keyed on Unit, so it runs once when the screen enters composition. It waits 150ms and then
    // puts D-pad focus on the header's back button.
    LaunchedEffect(Unit) {
        delay(150L)
        try {
            backFR.requestFocus()
        } catch (ignored: Exception) {
        }
    }
    // While this screen is composed, BackHandler takes the system back event and routes it to the
    // same onBack callback as the header button.
    BackHandler { onBack() }
    Box(modifier = Modifier.Companion.fillMaxSize()) {
        // All content sits in one LazyColumn: the header, the install card, the count and then the
        // list or placeholder. The confirmation overlay comes after it in the same Box, so it is
        // drawn on top.
        LazyColumn(
            modifier = Modifier.Companion.fillMaxSize(),
            contentPadding = PaddingValues(80.dp, 48.dp, 80.dp, 80.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Header row. Its back button is the target of the initial focus effect.
            item {
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // This focus flag lives inside the lazy item, so it resets if the header
                    // scrolls out of composition and comes back.
                    val backFocused = remember { mutableStateOf(false) }
                    // focusRequester(backFR) sits before tvClickable in the chain, so backFR
                    // targets the button that shows the focus border.
                    Box(
                        modifier = Modifier.Companion
                            .size(44.dp)
                            .clip(CircleShape)
                            .background(
                                if (backFocused.value) Color.Companion.White.copy(alpha = 0.2f)
                                else Color.Companion.White.copy(alpha = 0.08f)
                            )
                            .border(if (backFocused.value) 2.dp else 0.dp, Color.Companion.White, CircleShape)
                            .focusRequester(backFR)
                            .tvClickable(onClick = onBack, onFocusChanged = { focused ->
                                backFocused.value = focused
                            }),
                        contentAlignment = Alignment.Companion.Center
                    ) {
                        // The description string comes from the com.norteren.doevstream R class,
                        // not the tablet module's R.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(com.norteren.doevstream.R.string.common_back),
                            modifier = Modifier.Companion.size(22.dp),
                            tint = Color.Companion.White
                        )
                    }
                    Spacer(modifier = Modifier.Companion.width(20.dp))
                    Icon(
                        imageVector = Icons.Default.Extension,
                        contentDescription = null as String?,
                        modifier = Modifier.Companion.size(28.dp),
                        tint = TvColors.brandRed
                    )
                    Spacer(modifier = Modifier.Companion.width(12.dp))
                    Text(
                        text = stringResource(R.string.addons_title),
                        color = TvColors.textPrimary,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Companion.Bold
                    )
                }
            }
            // Install card: a title, a URL field or installing indicator, then optional error and
            // status lines.
            item {
                Column(modifier = Modifier.Companion) {
                    Box(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .clip(cardShape)
                            .tvGlass(hazeState, TvGlassStyles.regular, cardShape)
                            .padding(20.dp)
                    ) {
                        Column(modifier = Modifier.Companion) {
                            Text(
                                text = stringResource(R.string.addons_install_title),
                                color = TvColors.textPrimary,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Companion.SemiBold
                            )
                            Spacer(modifier = Modifier.Companion.height(12.dp))
                            // The border is 2dp when focused and 1dp otherwise; animateContentSize
                            // smooths size changes, such as switching between the field and the
                            // installing row.
                            val borderW = if (urlFocused.value) 2.dp else 1.dp
                            // This box watches focus reported to it. Whenever it becomes focused,
                            // it forwards focus to the stored native EditText so typing reaches
                            // that view.
                            Box(
                                modifier = Modifier.Companion
                                    .fillMaxWidth()
                                    .background(Color.Companion.White.copy(alpha = 0.08f), buttonShape)
                                    .border(
                                        borderW,
                                        if (urlFocused.value) Color.Companion.White
                                        else Color.Companion.White.copy(alpha = 0.25f),
                                        buttonShape
                                    )
                                    .animateContentSize()
                                    .onFocusChanged { focusState ->
                                        urlFocused.value = focusState.isFocused
                                        // Hands focus over to the native text field
                                        if (focusState.isFocused) {
                                            texts[0]?.requestFocus()
                                        }
                                    }
                                    .padding(4.dp, 2.dp)
                            ) {
                                // While installing is true, the field is replaced by a spinner and
                                // a label, so no new URL can be typed or submitted until the
                                // install ends.
                                if (state.value.installing) {
                                    Row(
                                        modifier = Modifier.Companion.padding(12.dp, 12.dp),
                                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                                        verticalAlignment = Alignment.Companion.CenterVertically
                                    ) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.Companion.size(16.dp),
                                            color = Color.Companion.White,
                                            strokeWidth = 2.dp
                                        )
                                        Text(
                                            text = stringResource(R.string.addons_installing),
                                            color = TvColors.textSecondary,
                                            fontSize = 14.sp
                                        )
                                    }
                                } else {
                                    // The native TvEditText is hosted through AndroidView. factory
                                    // runs each time this AndroidView enters composition,
                                    // including after installing turns false again, and update
                                    // runs on recompositions that read changed state.
                                    AndroidView(
                                        factory = { context ->
                                            TvEditText(context).apply {
                                                // The on-screen keyboard does not open just because
                                                // the field gains focus.
                                                showSoftInputOnFocus = false
                                                inputType = 17
                                                imeOptions = 6
                                                this.hint = hint
                                                setHintTextColor(android.graphics.Color.argb(128, 255, 255, 255))
                                                setTextColor(android.graphics.Color.WHITE)
                                                setBackgroundColor(android.graphics.Color.TRANSPARENT)
                                                // The property setter takes scaled pixels, while
                                                // setPadding below takes raw pixels, so the 12
                                                // padding does not scale with screen density.
                                                textSize = 14f
                                                maxLines = 2
                                                isFocusable = true
                                                isFocusableInTouchMode = true
                                                setPadding(12, 12, 12, 12)
                                                // Every edit goes to viewModel.onUrlChanged, with a
                                                // null Editable sent as an empty string. This is the
                                                // only way typed text reaches the view model.
                                                addTextChangedListener(object : TextWatcher {
                                                    public override fun afterTextChanged(s: Editable?) {
                                                        viewModel.onUrlChanged(s?.toString() ?: "")
                                                    }

                                                    public override fun beforeTextChanged(
                                                        s: CharSequence?,
                                                        start: Int,
                                                        count: Int,
                                                        after: Int
                                                    ) {
                                                    }

                                                    public override fun onTextChanged(
                                                        s: CharSequence?,
                                                        start: Int,
                                                        before: Int,
                                                        count: Int
                                                    ) {
                                                    }
                                                })
                                                // When the editor action id equals the value given
                                                // to imeOptions, viewModel.submit runs and the event
                                                // is reported as handled by returning true. Any
                                                // other action returns false and is left to the
                                                // default handling.
                                                setOnEditorActionListener { view, actionId, event ->
                                                    if (actionId == 6) {
                                                        viewModel.submit()
                                                        true
                                                    } else {
                                                        false
                                                    }
                                                }
                                                // The view is stored so the Compose focus callback
                                                // above can reach it.
                                                texts[0] = this
                                            }
                                        },
                                        modifier = Modifier.Companion.fillMaxWidth(),
                                        update = { field ->
                                            if (field.text.toString() != state.value.url) {
                                                // The text is written back only when it differs from
                                                // state.url, for example after the view model resets
                                                // the URL. This stops every keystroke from resetting
                                                // the text and cursor. setText fires the
                                                // TextWatcher, which sends the same value back to
                                                // onUrlChanged, and the equality check then ends the
                                                // loop. setSelection puts the cursor at the end of
                                                // the new text.
                                                field.setText(state.value.url)
                                                field.setSelection(state.value.url.length)
                                            }
                                            val currentHint = field.hint
                                            if (currentHint?.toString() != hint) {
                                                // The hint is reapplied only when the resolved
                                                // string changes, such as after a locale change, so
                                                // unchanged recompositions do not touch the view.
                                                field.hint = hint
                                            }
                                        }
                                    )
                                }
                            }
                            // urlError is shown under the field in an error colour, and
                            // statusMessage in green. Both can appear at once because they are
                            // checked separately.
                            state.value.urlError?.let { error ->
                                Spacer(modifier = Modifier.Companion.height(8.dp))
                                Text(
                                    text = error,
                                    color = Color(0xFFCF6679),
                                    fontSize = 13.sp
                                )
                            }
                            state.value.statusMessage?.let { message ->
                                Spacer(modifier = Modifier.Companion.height(8.dp))
                                Text(
                                    text = message,
                                    color = Color(0xFF4CAF50),
                                    fontSize = 13.sp
                                )
                            }
                        }
                    }
                }
            }
            // The installed count is filled into a format string with the current list size, so 0
            // shows while the placeholder is visible.
            item {
                Text(
                    text = stringResource(
                        R.string.addons_installed_count,
                        addons.value.size
                    ),
                    modifier = Modifier.Companion.padding(top = 8.dp),
                    color = TvColors.textSecondary,
                    fontSize = 16.sp
                )
            }
            // An empty list produces a single placeholder item. Otherwise there is one item per
            // add-on, keyed by id, so each row's remembered focus state follows its add-on when
            // the list changes. Duplicate ids would break LazyColumn, which requires unique keys.
            if (addons.value.isEmpty()) {
                item {
                    Box(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .clip(cardShape)
                            .tvGlass(hazeState, TvGlassStyles.ultraThin, cardShape)
                            .padding(40.dp),
                        contentAlignment = Alignment.Companion.Center
                    ) {
                        // The placeholder centres an icon, a headline and a hint line inside an
                        // ultra-thin glass card.
                        Column(horizontalAlignment = Alignment.Companion.CenterHorizontally) {
                            Icon(
                                imageVector = Icons.Default.Extension,
                                contentDescription = null as String?,
                                modifier = Modifier.Companion.size(48.dp),
                                tint = TvColors.textTertiary
                            )
                            Spacer(modifier = Modifier.Companion.height(12.dp))
                            Text(
                                text = stringResource(R.string.addons_no_addons_installed),
                                color = TvColors.textSecondary,
                                fontSize = 16.sp
                            )
                            Text(
                                text = stringResource(R.string.tablet_addons_install_hint),
                                color = TvColors.textTertiary,
                                fontSize = 13.sp
                            )
                        }
                    }
                }
            } else {
                // Toggling goes straight to setAddonEnabled with the row's id. Removing only opens
                // the confirmation overlay by storing the entity.
                items(
                    items = addons.value,
                    key = { addon -> addon.id }
                ) { entity ->
                    TvAddonItem(
                        entity = entity,
                        hazeState = hazeState,
                        onToggleEnabled = { enabled ->
                            viewModel.setAddonEnabled(entity.id, enabled)
                        },
                        onRemove = {
                            addonToRemove.value = entity
                        }
                    )
                }
            }
        }
        // Reading addonToRemove once into a local value gives a smart-cast non-null entity. The
        // dialog text and the Remove click both use that captured value, even if the state changes
        // later.
        val entity = addonToRemove.value
        if (entity != null) {
            // A full-size black scrim at 75% alpha dims the list behind the centred 440dp dialog
            // card.
            Box(
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .background(Color.Companion.Black.copy(alpha = 0.75f)),
                contentAlignment = Alignment.Companion.Center
            ) {
                Box(
                    modifier = Modifier.Companion
                        .width(440.dp)
                        .clip(cardShape)
                        .tvGlass(hazeState, TvGlassStyles.regular, cardShape)
                        .padding(28.dp)
                ) {
                    Column(modifier = Modifier.Companion) {
                        Text(
                            text = stringResource(R.string.addons_remove_title),
                            color = TvColors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Companion.Bold
                        )
                        Spacer(modifier = Modifier.Companion.height(8.dp))
                        Text(
                            text = stringResource(
                                R.string.tablet_addons_remove_confirm,
                                entity.name
                            ),
                            color = TvColors.textSecondary,
                            fontSize = 15.sp
                        )
                        Spacer(modifier = Modifier.Companion.height(24.dp))
                        // Both buttons use weight(1f), so each takes half the row after the 12dp
                        // gap.
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            val cancelFocused = remember { mutableStateOf(false) }
                            // The cancel button has its own key handler: on the matching key-down
                            // event, it requests removeFR and returns true so the event is
                            // consumed. Any other key returns false and passes on to tvClickable
                            // and normal handling.
                            Box(modifier = Modifier.Companion
                                .weight(1f)
                                .clip(buttonShape)
                                .background(
                                    Color.Companion.White.copy(alpha = if (cancelFocused.value) 0.2f else 0.1f),
                                    buttonShape
                                )
                                .border(if (cancelFocused.value) 2.dp else 0.dp, Color.Companion.White, buttonShape)
                                .focusRequester(cancelFR)
                                .onKeyEvent { event ->
                                    val nativeKeyEvent = event.nativeKeyEvent
                                    // D-pad right moves focus to the remove button
                                    if (nativeKeyEvent.action == 0 && dpad(nativeKeyEvent.keyCode) == 22) {
                                        // If removeFR is not attached, the failure is ignored but
                                        // the key is still reported as handled.
                                        try {
                                            removeFR.requestFocus()
                                        } catch (ignored: Exception) {
                                        }
                                        true
                                    } else {
                                        false
                                    }
                                }
                                .tvClickable(
                                    onClick = { addonToRemove.value = null },
                                    onFocusChanged = { focused -> cancelFocused.value = focused })
                                .padding(vertical = 14.dp),
                                contentAlignment = Alignment.Companion.Center) {
                                // Clicking Cancel only sets addonToRemove to null, which closes
                                // the dialog and leaves the add-on untouched.
                                Text(
                                    text = stringResource(com.norteren.doevstream.R.string.common_cancel),
                                    color = Color.Companion.White,
                                    fontWeight = FontWeight.Companion.SemiBold
                                )
                            }
                            // Each dialog button keeps its own focus flag, created fresh whenever
                            // the dialog opens.
                            val removeFocused = remember { mutableStateOf(false) }
                            // The Remove button mirrors Cancel's key handling in the other
                            // direction. Clicking it calls viewModel.remove with the captured
                            // entity's id and then clears addonToRemove, so the dialog closes in
                            // the same click.
                            Box(
                                modifier = Modifier.Companion
                                    .weight(1f)
                                    .clip(buttonShape)
                                    .background(
                                        if (removeFocused.value) TvColors.brandRed
                                        else TvColors.brandRed.copy(alpha = 0.75f),
                                        buttonShape
                                    )
                                    .border(if (removeFocused.value) 2.dp else 0.dp, Color.Companion.White, buttonShape)
                                    .focusRequester(removeFR)
                                    .onKeyEvent { event ->
                                        val nativeKeyEvent = event.nativeKeyEvent
                                        // D-pad left moves focus back to the cancel button
                                        if (nativeKeyEvent.action == 0 && dpad(nativeKeyEvent.keyCode) == 21) {
                                            try {
                                                cancelFR.requestFocus()
                                            } catch (ignored: Exception) {
                                            }
                                            true
                                        } else {
                                            false
                                        }
                                    }
                                    .tvClickable(
                                        onClick = { viewModel.remove(entity.id); addonToRemove.value = null },
                                        onFocusChanged = { focused -> removeFocused.value = focused })
                                    .padding(vertical = 14.dp),
                                contentAlignment = Alignment.Companion.Center
                            ) {
                                Text(
                                    text = stringResource(com.norteren.doevstream.R.string.common_remove),
                                    color = Color.Companion.White,
                                    fontWeight = FontWeight.Companion.SemiBold
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shared corner shapes: cardShape is used for the glass cards, the add-on rows and the dialog,
 * buttonShape for the URL box and the dialog buttons, and pillShape only for the enable pill.
 * Clip, background and border use the same shape so their outlines match.
 */
private val cardShape: RoundedCornerShape = RoundedCornerShape(16.dp)
private val buttonShape: RoundedCornerShape = RoundedCornerShape(8.dp)
private val pillShape: RoundedCornerShape = RoundedCornerShape(20.dp)
