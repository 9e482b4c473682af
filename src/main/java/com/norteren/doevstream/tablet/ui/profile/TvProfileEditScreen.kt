/*
 * Builds a TV profile editor. It has a hub that shows the working name, icon, language and kids
 * settings, full-screen pickers for name, icon and language, and overlay dialogs for deletion, PIN
 * and age. TvProfileEditScreen holds every edit as local Compose state, seeded from the profile it
 * finds in ProfileSelectorViewModel, and uses activeSection to swap the hub for a picker. Each
 * picker reports its choice by callback and returns to the hub. Profile fields are written only
 * when Done is pressed on the hub, while PIN changes go straight to KidsLockViewModel from the PIN
 * dialog.
 */
package com.norteren.doevstream.tablet.ui.profile

import androidx.hilt.navigation.compose.hiltViewModel
import android.graphics.Color as AndroidColor
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.norteren.doevstream.core.network.model.TmdbPerson
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.KidsPinSetupDialog
import com.norteren.doevstream.tablet.ui.components.TvBackButton
import com.norteren.doevstream.tablet.ui.components.touchClickable
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvGlassStyles
import com.norteren.doevstream.tablet.ui.theme.tvGlass
import com.norteren.doevstream.tablet.ui.theme.LocalHazeState
import com.norteren.doevstream.tablet.ui.components.TvEditText
import kotlinx.coroutines.delay
import unnamed.ProfileImageHelper
import unnamed.Profile

/**
 * Confirmation dialog for deleting a profile. It keeps only focus and highlight state, while the
 * busy flag and error text come from the caller. Focus starts on Cancel, so pressing select right
 * after the dialog opens dismisses it rather than deleting.
 */
@Composable
private fun DeleteProfileDialog(
    profileName: String,
    isDeleting: Boolean,
    errorMessage: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Attached to the Cancel button below and targeted by the focus effect.
    val cancelFR = remember { FocusRequester() }
    val glassState = LocalHazeState.current
    // Each button tracks its own focus to switch between the dim and bright fill and to toggle the
    // 2dp white border.
    var cancelFocused by remember { mutableStateOf(false) }
    var deleteFocused by remember { mutableStateOf(false) }

    // A back press does the same as Cancel.
    BackHandler { onDismiss() }

    // Waits 100 ms before the first try and 50 ms before each of the other four, so focus is tried
    // over about 300 ms. Compose's requestFocus throws while the requester is not yet attached to
    // a node. The first success ends the effect; if all five fail, focus stays where the system
    // put it.
    LaunchedEffect(Unit) {
        // The dialog window may not be attached yet, so focusing is retried a few times.
        repeat(5) { attempt ->
            delay(if (attempt == 0) 100L else 50L)
            try {
                cancelFR.requestFocus()
                return@LaunchedEffect
            } catch (_: Exception) {
            }
        }
    }

    // Turning off the platform default width lets the fixed 520dp width below apply.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            modifier = Modifier
                .width(520.dp)
                .clip(RoundedCornerShape(16.dp))
                .tvGlass(glassState, TvGlassStyles.thin, RoundedCornerShape(16.dp))
                .padding(32.dp),
        ) {
            Column {
                Text(
                    text = stringResource(R.string.tv_profile_delete_dialog_title, profileName),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )

                Spacer(Modifier.height(12.dp))

                Text(
                    text = stringResource(R.string.tv_profile_delete_dialog_desc),
                    color = Color.White.copy(alpha = 0.65f),
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )

                // The error row, with its extra spacer, appears only when the caller passes a
                // message, such as the view model's error after a failed delete.
                if (errorMessage != null) {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = errorMessage,
                        color = Color(0xFFED1C24),
                        fontSize = 12.sp,
                    )
                }

                Spacer(Modifier.height(24.dp))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Cancel: touch and D-pad selection both call onDismiss.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                if (cancelFocused) Color.White.copy(alpha = 0.15f) else Color.White.copy(alpha = 0.08f),
                                RoundedCornerShape(8.dp),
                            )
                            .border(if (cancelFocused) 2.dp else 0.dp, Color.White, RoundedCornerShape(8.dp))
                            .focusRequester(cancelFR)
                            .touchClickable(onDismiss)
                            .tvClickable(onClick = onDismiss, onFocusChanged = { cancelFocused = it })
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.tv_profile_cancel),
                            fontWeight = FontWeight.Medium,
                            fontSize = 14.sp,
                            color = Color.White,
                        )
                    }

                    // Delete: both input paths check isDeleting, so presses made while a delete is
                    // running never call onConfirm a second time.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                if (deleteFocused) Color(0xFFED1C24) else Color(0xFFED1C24).copy(alpha = 0.7f),
                                RoundedCornerShape(8.dp),
                            )
                            .border(if (deleteFocused) 2.dp else 0.dp, Color.White, RoundedCornerShape(8.dp))
                            .touchClickable { if (!isDeleting) onConfirm() }
                            .tvClickable(
                                onClick = { if (!isDeleting) onConfirm() },
                                onFocusChanged = { deleteFocused = it },
                            )
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                    ) {
                        // While deleting, a 14dp spinner replaces the label inside the same padded
                        // pill.
                        if (isDeleting) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(14.dp),
                                color = Color.White,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.tv_profile_delete),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 14.sp,
                                color = Color.White,
                            )
                        }
                    }
                }
            }
        }
    }
}

// Supported languages with their native names
data class LanguageOption(val code: String, val name: String, val nativeName: String)

/**
 * The fixed list of 15 languages offered by LanguageSubScreen, in display order. The first entry
 * gets initial focus there, and the code field is the value stored as the profile's languageCode.
 */
private val supportedLanguages = listOf(
    LanguageOption("en", "English", "English"),
    LanguageOption("es", "Spanish", "Español"),
    LanguageOption("fr", "French", "Français"),
    LanguageOption("de", "German", "Deutsch"),
    LanguageOption("it", "Italian", "Italiano"),
    LanguageOption("pt", "Portuguese", "Português"),
    LanguageOption("ja", "Japanese", "日本語"),
    LanguageOption("ko", "Korean", "한국어"),
    LanguageOption("zh", "Chinese", "中文"),
    LanguageOption("hi", "Hindi", "हिन्दी"),
    LanguageOption("ar", "Arabic", "العربية"),
    LanguageOption("ru", "Russian", "Русский"),
    LanguageOption("tr", "Turkish", "Türkçe"),
    LanguageOption("nl", "Dutch", "Nederlands"),
    LanguageOption("pl", "Polish", "Polski"),
)

/** The native name of a supported language code; other codes are shown as they are. */
private fun languageDisplayName(code: String): String =
    supportedLanguages.find { it.code == code }?.nativeName ?: code

/**
 * One hub menu row: an emoji and a label in a 40dp pill at 70% of the parent's width, inverted to
 * a white fill with black text while focused. The optional focusRequester lets EditHub move focus
 * here. Rows built without one, such as the PIN and age rows, cannot be focused from code.
 */
@Composable
private fun PillRow(
    label: String,
    icon: String,
    onClick: () -> Unit,
    focusRequester: FocusRequester? = null,
) {
    var isFocused by remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth(0.7f)
            .height(40.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(if (isFocused) Color.White else Color.Transparent, RoundedCornerShape(20.dp))
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .touchClickable(onClick)
            .tvClickable(onClick = onClick, onFocusChanged = { isFocused = it })
            .padding(horizontal = 16.dp),
    ) {
        Text(
            icon,
            color = if (isFocused) Color.Black else Color.White.copy(alpha = 0.7f),
            fontSize = 24.sp,
        )
        Spacer(Modifier.width(12.dp))
        Text(
            label,
            fontWeight = FontWeight.Medium,
            color = if (isFocused) Color.Black else Color.White.copy(alpha = 0.7f),
            fontSize = 15.sp,
        )
    }
}

/**
 * Full-screen name entry. Typed text is kept in editText, which starts from currentName, and is
 * handed to onApply only when the Done button is pressed. Leaving by back reports nothing, so the
 * hub keeps its previous name.
 */
@Composable
private fun NameSubScreen(
    currentName: String,
    onApply: (String) -> Unit,
) {
    var editText by remember { mutableStateOf(currentName) }
    val editTextRef = remember { arrayOfNulls<EditText>(1) }
    val doneFR = remember { FocusRequester() }
    var isFocused by remember { mutableStateOf(false) }
    var doneFocused by remember { mutableStateOf(false) }
    // Resolved here because the AndroidView factory and update lambdas are not composable and
    // cannot call stringResource.
    val hint = stringResource(R.string.hint_profile_name_example)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.width(480.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.tv_profile_edit_name_title),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(Modifier.height(24.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(8.dp))
                    .border(
                        if (isFocused) 2.dp else 1.dp,
                        if (isFocused) Color.White else Color.White.copy(alpha = 0.25f),
                        RoundedCornerShape(8.dp),
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp),
            ) {
                // A native EditText is used so that the TV IME and D-pad focus behave predictably.
                AndroidView(
                    factory = { context ->
                        TvEditText(context).apply {
                            // Focus landing on the field does not by itself open the on-screen
                            // keyboard.
                            showSoftInputOnFocus = false
                            // Asks the keyboard to capitalise the first letter of each word.
                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                            imeOptions = EditorInfo.IME_ACTION_DONE
                            setHint(hint)
                            // Alpha 102 of 255 gives the hint roughly 40% white.
                            setHintTextColor(AndroidColor.argb(102, 255, 255, 255))
                            setTextColor(AndroidColor.WHITE)
                            setBackgroundColor(AndroidColor.TRANSPARENT)
                            textSize = 16f
                            setSingleLine(true)
                            isFocusable = true
                            isFocusableInTouchMode = true
                            // These padding values are raw pixels, not dp.
                            setPadding(12, 12, 12, 12)
                            // The view starts with the current name and the cursor at its end, so
                            // typing appends to it.
                            setText(currentName)
                            setSelection(currentName.length)
                            // View focus feeds Compose state, which switches the outer box between
                            // a 2dp white border and a faint 1dp border.
                            setOnFocusChangeListener { _, hasFocus -> isFocused = hasFocus }
                            addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                                // Every edit copies the text into editText; a null Editable
                                // becomes an empty string.
                                override fun afterTextChanged(s: Editable?) {
                                    editText = s?.toString() ?: ""
                                }
                            })
                            // The keyboard's Done action moves focus to the Done button without
                            // applying the name; returning true consumes the action. Any other
                            // action returns false and keeps its default handling.
                            setOnEditorActionListener { _, actionId, _ ->
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    // Swallowed because requestFocus throws if the button's
                                    // requester is not attached yet.
                                    try {
                                        doneFR.requestFocus()
                                    } catch (_: Exception) {
                                    }
                                    true
                                } else {
                                    false
                                }
                            }
                            editTextRef[0] = this
                        }
                    },
                    update = { view ->
                        if (view.text.toString() != editText) {
                            // Runs only when Compose state and view text differ. After typing,
                            // afterTextChanged has already made them equal, so this is skipped and
                            // the cursor stays put. Without the check, each recomposition would
                            // call setText, move the cursor to the end and fire the watcher again.
                            view.setText(editText)
                            view.setSelection(editText.length)
                        }
                        if (view.hint?.toString() != hint) {
                            // The factory runs once per view, so a later change to the resolved
                            // hint string is applied here.
                            view.hint = hint
                        }
                    },
                )
            }

            Spacer(Modifier.height(24.dp))

            // Done sends editText as is, blank included; the caller decides whether to accept it.
            Box(
                modifier = Modifier
                    .height(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(
                        if (doneFocused) Color.White else Color.White.copy(alpha = 0.15f),
                        RoundedCornerShape(22.dp),
                    )
                    .focusRequester(doneFR)
                    .touchClickable { onApply(editText) }
                    .tvClickable(onClick = { onApply(editText) }, onFocusChanged = { doneFocused = it })
                    .padding(horizontal = 28.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.tv_profile_done),
                    color = if (doneFocused) Color.Black else Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * Grid of portrait icons built from popularPeople. People without a profilePath are dropped, and
 * the rest are laid out six per row. Picking a cell reports its w342 image URL and returns to the
 * hub. A cell whose URL equals currentIcon gets a red border, which takes precedence over the
 * white focus border.
 */
@Composable
private fun IconSubScreen(
    popularPeople: List<TmdbPerson>,
    currentIcon: String?,
    onSelect: (String) -> Unit,
) {
    val firstCellFR = remember { FocusRequester() }

    // After 200 ms, focuses the top-left cell. If no person has a photo, no cell holds the
    // requester, so requestFocus throws and the exception is swallowed.
    LaunchedEffect(Unit) {
        delay(200)
        try {
            firstCellFR.requestFocus()
        } catch (_: Exception) {
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 80.dp, vertical = 56.dp),
    ) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Text(
                text = stringResource(R.string.tv_profile_choose_icon_title),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(Modifier.height(24.dp))

            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Blank paths are excluded as well as null ones, so every cell has a real image
                // path.
                val withPhoto = popularPeople.filter { !it.profilePath.isNullOrBlank() }

                // With 14 people with photos, chunked(6) gives rows of 6, 6 and 2.
                withPhoto.chunked(6).forEachIndexed { rowIndex, row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        row.forEachIndexed { columnIndex, person ->
                            val iconUrl = ProfileImageHelper.buildUrl(person.profilePath ?: "", "w342")
                            val isSelected = currentIcon == iconUrl
                            // Focus state is remembered per cell position in the loop.
                            var isFocused by remember { mutableStateOf(false) }
                            // Only the top-left cell carries firstCellFR.
                            val isFirst = rowIndex == 0 && columnIndex == 0
                            // The scale modifier draws a focused 100dp cell at 110dp without
                            // changing the layout, so neighbouring cells do not move.
                            val scale = if (isFocused) 1.1f else 1.0f
                            Box(
                                modifier = Modifier
                                    .size(100.dp)
                                    .scale(scale)
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(Color.Black)
                                    .then(
                                        if (isSelected) Modifier.border(3.dp, Color(0xFFE50914), RoundedCornerShape(4.dp))
                                        else if (isFocused) Modifier.border(3.dp, Color.White, RoundedCornerShape(4.dp))
                                        else Modifier
                                    )
                                    .then(if (isFirst) Modifier.focusRequester(firstCellFR) else Modifier)
                                    .touchClickable { onSelect(iconUrl) }
                                    .tvClickable(onClick = { onSelect(iconUrl) }, onFocusChanged = { isFocused = it }),
                            ) {
                                AsyncImage(
                                    model = ProfileImageHelper.imageModel(ProfileImageHelper.buildUrl(person.profilePath ?: "", "w185")),
                                    contentDescription = person.name,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                        }
                        // Pad short rows so the grid keeps its column layout.
                        repeat(6 - row.size) {
                            // For a last row of 2 this adds 4 empty 100dp boxes; a full row gets 6
                            // − 6 = 0.
                            Box(Modifier.size(100.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-screen language list. Selecting a row reports its code and returns to the hub. Initial
 * focus goes to the first row, English, not to the selected language.
 */
@Composable
private fun LanguageSubScreen(
    selectedLanguage: String,
    onSelect: (String) -> Unit,
) {
    val firstLangFR = remember { FocusRequester() }

    LaunchedEffect(Unit) {
        delay(200)
        try {
            firstLangFR.requestFocus()
        } catch (_: Exception) {
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 80.dp, vertical = 56.dp),
    ) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Text(
                text = stringResource(R.string.tv_profile_choose_language_title),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(Modifier.height(24.dp))

            supportedLanguages.forEachIndexed { index, lang ->
                var isFocused by remember { mutableStateOf(false) }
                // Compares codes, so an unknown selectedLanguage leaves no row marked.
                val isSelected = selectedLanguage == lang.code
                // A selected row keeps its translucent fill and white text even when focused, so
                // white text on a white pill never happens. For example, with "en" selected,
                // focusing "fr" gives a white pill with black text, while focusing "en" keeps the
                // 25% fill.
                val highlighted = isFocused && !isSelected

                Row(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .height(48.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(
                            if (isSelected) Color.White.copy(alpha = 0.25f)
                            else if (isFocused) Color.White
                            else Color.Transparent,
                            RoundedCornerShape(24.dp),
                        )
                        .then(if (index == 0) Modifier.focusRequester(firstLangFR) else Modifier)
                        .touchClickable { onSelect(lang.code) }
                        .tvClickable(onClick = { onSelect(lang.code) }, onFocusChanged = { isFocused = it })
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = lang.name,
                        modifier = Modifier.weight(1f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (highlighted) Color.Black else Color.White,
                    )
                    Text(
                        text = lang.nativeName,
                        fontSize = 13.sp,
                        color = if (highlighted) Color.Black.copy(alpha = 0.6f) else Color.White.copy(alpha = 0.55f),
                    )
                    // The checkmark, with its leading spacer, is shown only on the selected row.
                    if (isSelected) {
                        Spacer(Modifier.width(12.dp))
                        Text(
                            text = "✓",
                            fontSize = 18.sp,
                            color = if (highlighted) Color.Black else Color.White,
                        )
                    }
                }
                // Separates rows by 8dp; the list scrolls through the parent Column's
                // verticalScroll.
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Hub of the editor. The left column holds the name, icon and language pills, the kids toggle with
 * its PIN and age rows, and the Done and Delete buttons. The right column previews the avatar,
 * name and language. Apart from focus flags it holds no state: every value arrives as a parameter,
 * and every action leaves through a callback.
 */
@Composable
private fun EditHub(
    profile: Profile?,
    name: String,
    icon: String?,
    languageCode: String,
    isKids: Boolean,
    age: Int?,
    hasPin: Boolean,
    onEditPin: () -> Unit,
    onUserAge: () -> Unit,
    onEditName: () -> Unit,
    onEditIcon: () -> Unit,
    onEditLanguage: () -> Unit,
    onEditParentalControl: () -> Unit,
    onDone: () -> Unit,
    onDelete: () -> Unit,
    refocusSection: EditSection? = null,
) {
    // Three requesters, so the effect below can return focus to the pill of the section the user
    // last opened.
    val namePillFR = remember { FocusRequester() }
    val iconPillFR = remember { FocusRequester() }
    val languagePillFR = remember { FocusRequester() }

    // Return focus to the pill of the section the user came back from.
    LaunchedEffect(Unit) {
        delay(200)
        // EditHub leaves composition while a picker is shown, so this effect runs again on every
        // return. After the icon picker, refocusSection is Icon and the icon pill gets focus.
        // After the name screen, Name falls through to else and the name pill gets focus, as on
        // first entry when the value is null.
        val target = when (refocusSection) {
            EditSection.Icon -> iconPillFR
            EditSection.Language -> languagePillFR
            else -> namePillFR
        }
        try {
            target.requestFocus()
        } catch (_: Exception) {
        }
    }

    // Color.parseColor throws IllegalArgumentException on a malformed string, and runCatching then
    // falls back to red. A missing avatarColor parses the same red. The value is recomputed only
    // when avatarColor changes.
    val accentColor = remember(profile?.avatarColor) {
        runCatching { Color(AndroidColor.parseColor(profile?.avatarColor ?: "#E50914")) }
            .getOrDefault(Color(0xFFE50914))
    }
    // A code outside supportedLanguages is replaced by "en" before the lookup, so for "sv" the
    // preview shows "English" rather than the raw code.
    val languageDisplayName = languageDisplayName(
        supportedLanguages.find { it.code == languageCode }?.code ?: "en"
    )
    // Compact when the screen is under 720dp wide. At 600dp this gives 24dp side padding, 84dp top
    // padding, a 16dp gap and a 220dp preview column. At 960dp it gives 80dp, 28dp, 40dp and
    // 320dp.
    val isCompact = LocalConfiguration.current.screenWidthDp < 720

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = if (isCompact) 24.dp else 80.dp,
                top = if (isCompact) 84.dp else 28.dp,
                end = if (isCompact) 24.dp else 80.dp,
                bottom = 20.dp,
            ),
    ) {
        Row(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.tv_profile_edit_title),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.tv_profile_edit_subtitle),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                )
                Spacer(Modifier.height(16.dp))

                // The three main pills get requesters so the focus effect can target them.
                PillRow(stringResource(R.string.tv_profile_pill_name), "👤", onEditName, namePillFR)
                Spacer(Modifier.height(6.dp))
                PillRow(stringResource(R.string.tv_profile_pill_icon), "😊", onEditIcon, iconPillFR)
                Spacer(Modifier.height(6.dp))
                PillRow(stringResource(R.string.tv_profile_pill_language), "🌐", onEditLanguage, languagePillFR)
                Spacer(Modifier.height(10.dp))

                // The kids checkbox row flips the kids flag through onEditParentalControl. It has
                // no background of its own, so focus shows only as a thicker, brighter border on
                // the 24dp box.
                var kidsFocused by remember { mutableStateOf(false) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .height(40.dp)
                        .touchClickable(onEditParentalControl)
                        .tvClickable(onClick = onEditParentalControl, onFocusChanged = { kidsFocused = it }),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(if (isKids) Color.White else Color.Transparent, RoundedCornerShape(4.dp))
                            .border(
                                if (kidsFocused) 2.dp else 1.5.dp,
                                if (kidsFocused) Color.White else Color.White.copy(alpha = 0.5f),
                                RoundedCornerShape(4.dp),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (isKids) {
                            Text(
                                text = "✓",
                                color = Color.Black,
                                fontSize = 18.sp,
                            )
                        }
                    }
                    Spacer(Modifier.width(12.dp))
                    Text(
                        text = stringResource(R.string.tv_profile_for_kids),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }

                // PIN and age rows appear only for kids profiles. Turning kids off hides them but
                // leaves the age value as it is.
                if (isKids) {
                    Spacer(Modifier.height(6.dp))
                    // The label reports whether a PIN is set. This pill gets no focusRequester, so
                    // focus is never moved here from code.
                    PillRow(
                        if (hasPin) stringResource(com.norteren.doevstream.R.string.pin_on)
                        else stringResource(com.norteren.doevstream.R.string.pin_set_required),
                        "🔒",
                        onEditPin,
                    )
                    // A red note explains that a PIN is still required.
                    if (!hasPin) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = stringResource(com.norteren.doevstream.R.string.pin_required_note),
                            color = Color(0xFFED1C24),
                            fontSize = 12.sp,
                        )
                    }
                    Spacer(Modifier.height(6.dp))
                    // With an age, the kids_age_value string is formatted with it; without one,
                    // the set-required label is used and the red note below is shown.
                    val ageLabel = age?.let { stringResource(com.norteren.doevstream.R.string.kids_age_value, it) }
                        ?: stringResource(com.norteren.doevstream.R.string.kids_age_set_required)
                    PillRow(ageLabel, "🎂", onUserAge)
                    if (age == null) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = stringResource(com.norteren.doevstream.R.string.kids_age_required_note),
                            color = Color(0xFFED1C24),
                            fontSize = 12.sp,
                        )
                    }
                }

                Spacer(Modifier.height(14.dp))

                // A kids profile needs both a PIN and an age before it can be saved.
                val canSave = !isKids || (hasPin && age != null)
                var doneFocused by remember { mutableStateOf(false) }
                var deleteFocused by remember { mutableStateOf(false) }
                // Done never fails silently. When saving is blocked, it opens the first missing
                // requirement instead. Kids on with no PIN opens the PIN dialog. A PIN but no age
                // opens the age dialog. Kids off, or both set, calls onDone.
                val onDoneClick: () -> Unit = {
                    if (canSave) {
                        onDone()
                    } else if (!hasPin) {
                        onEditPin()
                    } else {
                        onUserAge()
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // When saving is blocked, the button is dimmed and its focus highlight is
                    // suppressed, but it stays focusable and clickable so the redirect above still
                    // works.
                    Box(
                        modifier = Modifier
                            .height(38.dp)
                            .clip(RoundedCornerShape(19.dp))
                            .background(
                                if (!canSave) Color.White.copy(alpha = 0.1f)
                                else if (doneFocused) Color.White
                                else Color.White.copy(alpha = 0.15f),
                                RoundedCornerShape(19.dp),
                            )
                            .touchClickable(onDoneClick)
                            .tvClickable(onClick = onDoneClick, onFocusChanged = { doneFocused = it })
                            .padding(horizontal = 28.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.tv_profile_done),
                            color = if (!canSave) Color.White.copy(alpha = 0.4f)
                            else if (doneFocused) Color.Black
                            else Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // Delete only asks the caller to show the confirmation dialog; nothing is
                    // removed here.
                    Box(
                        modifier = Modifier
                            .touchClickable(onDelete)
                            .tvClickable(onClick = onDelete, onFocusChanged = { deleteFocused = it })
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.tv_profile_delete_profile),
                            color = if (deleteFocused) Color(0xFFED1C24) else Color(0xFFED1C24).copy(alpha = 0.7f),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textDecoration = if (deleteFocused) TextDecoration.Underline else null,
                        )
                    }
                }
            }

            Spacer(Modifier.width(if (isCompact) 16.dp else 40.dp))

            Box(
                modifier = Modifier
                    .width(if (isCompact) 220.dp else 320.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // When ProfileImageHelper.imageModel returns null for the icon, the box is
                    // filled with the accent colour and shows an initial. Otherwise a black box
                    // holds the cropped image.
                    Box(
                        modifier = Modifier
                            .size(200.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                if (ProfileImageHelper.imageModel(icon) == null) accentColor else Color.Black,
                                RoundedCornerShape(8.dp),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (ProfileImageHelper.imageModel(icon) != null) {
                            AsyncImage(
                                model = ProfileImageHelper.imageModel(icon),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            // Shows the uppercased first character, so "ana" shows "A"; an empty
                            // name shows "?".
                            Text(
                                text = name.firstOrNull()?.uppercaseChar()?.toString() ?: "?",
                                color = Color.White,
                                fontSize = 80.sp,
                            )
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    // A blank name shows the placeholder string instead.
                    Text(
                        text = if (name.isBlank()) stringResource(R.string.tv_profile_placeholder) else name,
                        color = Color.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = languageDisplayName,
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}

/**
 * Editor entry point for the profile with profileId. If that id is not in the view model's list,
 * the fields start as an empty name, no icon, "en", not kids and no age. activeSection chooses
 * what fills the screen, and separate flags layer the delete, PIN and age dialogs and the back
 * button over it. onProfileDeleted receives the flag from deleteProfile; by default it calls
 * onBack whatever that flag is.
 */
@Composable
fun TvProfileEditScreen(
    profileId: String,
    onBack: () -> Unit,
    onProfileDeleted: (Boolean) -> Unit = { onBack() },
    viewModel: ProfileSelectorViewModel = hiltViewModel(),
    languageViewModel: LocaleViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // Looked up again on every state emission; null when the id is absent.
    val profile = state.profiles.find { it.id == profileId }

    // The edit fields are keyed on profile, so when the looked-up profile changes by equality they
    // are reseeded from it and any unsaved edits are dropped.
    var name by remember(profile) { mutableStateOf(profile?.name ?: "") }
    var icon by remember(profile) { mutableStateOf(profile?.avatarImageUrl) }
    var languageCode by remember(profile) { mutableStateOf(profile?.languageCode ?: "en") }
    var isKids by remember(profile) { mutableStateOf(profile?.isKids ?: false) }
    var userAge by remember(profile) { mutableStateOf(profile?.ageRating) }

    val kidsLockVm: KidsLockViewModel = hiltViewModel()
    // Read by the hub and by the PIN dialog to decide whether a PIN exists.
    val pinState by kidsLockVm.pinState.collectAsState()

    var pinSetupVisible by remember { mutableStateOf(false) }
    var showAgeDialog by remember { mutableStateOf(false) }
    // The screen always opens on the hub.
    var activeSection by remember { mutableStateOf(EditSection.Hub) }
    // The picker opened most recently; the hub uses it to place focus when it is shown again.
    var refocusSection by remember { mutableStateOf<EditSection?>(null) }
    var isDeleteDialogVisible by remember { mutableStateOf(false) }

    // Back from a picker returns to the hub without applying anything. Back from the hub calls
    // onBack and drops unsaved edits.
    BackHandler {
        if (activeSection != EditSection.Hub) {
            activeSection = EditSection.Hub
        } else {
            onBack()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        when (activeSection) {
            EditSection.Hub -> {
                // Only a Known pin state with a non-blank hash counts as having a PIN; any other
                // state counts as none.
                val hasPin = !(pinState as? KidsPinState.Known)?.hash.isNullOrBlank()
                // The picker callbacks set refocusSection together with activeSection so focus can
                // return to the right pill. onDone first applies languageCode through
                // languageViewModel, then calls updateProfile with the local values, the stored
                // avatarColor (or red), and onBack as the last argument.
                EditHub(
                    profile = profile,
                    name = name,
                    icon = icon,
                    languageCode = languageCode,
                    isKids = isKids,
                    age = userAge,
                    hasPin = hasPin,
                    onEditPin = {
                        pinSetupVisible = true
                    },
                    onUserAge = {
                        showAgeDialog = true
                    },
                    onEditName = {
                        refocusSection = EditSection.Name
                        activeSection = EditSection.Name
                    },
                    onEditIcon = {
                        refocusSection = EditSection.Icon
                        activeSection = EditSection.Icon
                    },
                    onEditLanguage = {
                        refocusSection = EditSection.Language
                        activeSection = EditSection.Language
                    },
                    onEditParentalControl = {
                        isKids = !isKids
                    },
                    onDone = {
                        languageViewModel.setLanguage(languageCode)
                        var trimmedName = name.trim()
                        if (trimmedName.isBlank()) {
                            // The name is trimmed, so " Ana " is saved as "Ana". A name that is
                            // blank after trimming falls back to the stored name, or to an empty
                            // string if the profile was not found.
                            trimmedName = profile?.name ?: ""
                        }
                        viewModel.updateProfile(
                            profileId,
                            trimmedName,
                            profile?.avatarColor ?: "#E50914",
                            null,
                            isKids,
                            userAge,
                            icon,
                            languageCode,
                            onBack,
                        )
                    },
                    onDelete = {
                        isDeleteDialogVisible = true
                    },
                    refocusSection = refocusSection,
                )
            }

            // Name editor, seeded with the current working name.
            EditSection.Name -> {
                NameSubScreen(
                    currentName = name,
                    onApply = { newName ->
                        if (newName.isNotBlank()) {
                            // A blank entry leaves the name unchanged, but the screen still
                            // returns to the hub.
                            name = newName
                        }
                        activeSection = EditSection.Hub
                    },
                )
            }

            // The grid is drawn from the view model's popularPeople. A choice replaces the icon
            // URL only locally until Done.
            EditSection.Icon -> {
                IconSubScreen(
                    popularPeople = state.popularPeople,
                    currentIcon = icon,
                    onSelect = { selected ->
                        icon = selected
                        activeSection = EditSection.Hub
                    },
                )
            }

            // Language choice changes only the working code; the app language changes in onDone.
            EditSection.Language -> {
                LanguageSubScreen(
                    selectedLanguage = languageCode,
                    onSelect = { code ->
                        languageCode = code
                        activeSection = EditSection.Hub
                    },
                )
            }
        }

        // The delete dialog is drawn only over the hub. Its spinner follows state.isLoading and
        // its error follows state.error. Dismissing also clears the view model's error, so an old
        // message does not reappear the next time the dialog opens.
        if (isDeleteDialogVisible && activeSection == EditSection.Hub) {
            DeleteProfileDialog(
                profileName = profile?.name ?: "",
                isDeleting = state.isLoading,
                errorMessage = state.error,
                onDismiss = {
                    isDeleteDialogVisible = false
                    viewModel.clearError()
                },
                onConfirm = {
                    viewModel.deleteProfile(profileId) { deleted ->
                        isDeleteDialogVisible = false
                        // The dialog is hidden first, then the deletion result is passed on.
                        onProfileDeleted(deleted)
                    }
                },
            )
        }

        // The back button is hidden while the delete dialog is up. When shown, it follows the same
        // hub-or-leave rule as the system back handler.
        if (!isDeleteDialogVisible) {
            TvBackButton(
                {
                    if (activeSection != EditSection.Hub) {
                        activeSection = EditSection.Hub
                    } else {
                        onBack()
                    }
                },
                Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp),
            )
        }

        // PIN changes take effect through kidsLockVm as soon as the dialog reports them,
        // independent of Done. The dialog receives the isSuccess of setPin and clearPin.
        if (pinSetupVisible) {
            // Uses the same rule as the hub: a Known state with a non-blank hash.
            val hasPin = !(pinState as? KidsPinState.Known)?.hash.isNullOrBlank()
            KidsPinSetupDialog(
                hasPin,
                { pin -> kidsLockVm.setPin(pin).isSuccess },
                { kidsLockVm.clearPin().isSuccess },
                { pinSetupVisible = false },
            )
        }

        // The age dialog starts from the working age. Confirming only updates the local userAge,
        // which is saved with the rest on Done; cancelling closes without change.
        if (showAgeDialog) {
            TvAgeSetupDialog(
                userAge,
                { newAge ->
                    userAge = newAge
                    // Closing after a confirmed age recomposes the hub, which may now allow saving
                    // a kids profile.
                    showAgeDialog = false
                },
                { showAgeDialog = false },
            )
        }
    }
}
