/*
 * Builds the profile creation form: a name typed into a native text field, one of nine preset
 * colours, an optional avatar photo, and a kids-profile switch that also requires a PIN and an
 * age. All form values live in local remembered state. ProfileSelectorViewModel supplies the photo
 * list, the loading flag and the error text. KidsLockViewModel supplies the PIN state that decides
 * whether a kids profile can be saved. The Create button reads all of this to compute canSave, and
 * then either calls createProfile or opens the dialog for whichever kids requirement is still
 * missing. Each tappable element has both touchClickable and tvClickable, so touch and
 * remote-control clicks run the same action.
 */
package com.norteren.doevstream.tablet.ui.profile

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.norteren.doevstream.tablet.ui.theme.LocalHazeState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.KidsPinSetupDialog
import com.norteren.doevstream.tablet.ui.components.TvBackButton
import com.norteren.doevstream.tablet.ui.components.TvEditText
import com.norteren.doevstream.tablet.ui.components.touchClickable
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors
import com.norteren.doevstream.tablet.ui.theme.TvGlassStyles
import com.norteren.doevstream.tablet.ui.theme.tvGlass
import unnamed.ProfileImageHelper

/**
 * The card, field and button shapes are defined once at file level, so each recomposition reuses
 * the same shape objects instead of creating new ones.
 */
private val cardShape = RoundedCornerShape(16.dp)
private val fieldShape = RoundedCornerShape(8.dp)
private val btnShape = RoundedCornerShape(8.dp)

// Colores predefinidos: hex + nombre legible
private val presetColors = listOf(
    "#E50914" to R.string.tv_color_red,
    "#1565C0" to R.string.tv_color_blue,
    "#2E7D32" to R.string.tv_color_green,
    "#F9A825" to R.string.tv_color_yellow,
    "#6A1B9A" to R.string.tv_color_purple,
    "#AD1457" to R.string.tv_color_pink,
    "#00695C" to R.string.tv_color_teal,
    "#E65100" to R.string.tv_color_orange,
    "#424242" to R.string.tv_color_gray
)

// Formulario nombre + color + foto + opciones infantiles.
@Composable
fun TvProfileCreateScreen(
    onBack    : () -> Unit,
    viewModel : ProfileSelectorViewModel = hiltViewModel()
) {
    // Only popularPeople, isLoading and error are read from this state: the photo gallery, the
    // Create button spinner and guard, and the error line below the button.
    val s by viewModel.state.collectAsState()
    // The PIN is kept through this view model rather than in the form's own state; only its
    // pinState is read here, to tell whether a PIN hash exists.
    val kidsLockViewModel: KidsLockViewModel = hiltViewModel()
    val kidsLockState by kidsLockViewModel.pinState.collectAsState()
    // The app language is sent with the new profile; a blank value is replaced by "en" when
    // createProfile is called.
    val appLanguage by hiltViewModel<LocaleViewModel>().appLanguage.collectAsState()

    // These values use remember rather than rememberSaveable, so they survive recomposition but
    // are reset when the composable leaves composition or the activity is recreated.
    var showPinDialog     by remember { mutableStateOf(false) }
    var name              by remember { mutableStateOf("") }
    var selectedColor     by remember { mutableStateOf(presetColors[0].first) }
    var selectedAvatarUrl by remember { mutableStateOf<String?>(null) }
    var isKidsProfile     by remember { mutableStateOf(false) }
    var editAgeVerified   by remember { mutableStateOf<Int?>(null) }
    var showAgeModal      by remember { mutableStateOf(false) }
    var isNameFocused     by remember { mutableStateOf(false) }
    val nameEditText      = remember { arrayOfNulls<android.widget.EditText?>(1) }
    val createFocusRequester = remember { FocusRequester() }
    // The haze state feeds tvGlass, which draws the card's glass background.
    val hazeState        = LocalHazeState.current
    // The hint is resolved here because stringResource only works in composable scope, and the
    // AndroidView factory lambda is not composable; update compares against this value so a
    // changed resource reaches the view.
    val namePlaceholder  = stringResource(R.string.hint_profile_name_example)

    // System back is routed to onBack, the same action as TvBackButton, so both ways of leaving
    // behave alike.
    BackHandler { onBack() }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The card has a fixed 640dp width; after 36dp padding on each side, the content is 568dp
        // wide, which every row below has to fit into.
        Column(
            modifier = Modifier
                .width(640.dp)
                .clip(cardShape)
                .tvGlass(hazeState, TvGlassStyles.thin, cardShape)
                .padding(36.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Título
            Text(
                text       = stringResource(R.string.profile_create_title),
                fontSize   = 26.sp,
                fontWeight = FontWeight.Bold,
                color      = Color.White
            )
            Spacer(Modifier.height(28.dp))

            // ── Nombre — EditText nativo ─────────────────────────────────────
            Text(
                text       = stringResource(com.norteren.doevstream.R.string.common_name),
                fontSize   = 13.sp,
                color      = Color.White.copy(alpha = 0.6f),
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(6.dp))

            // The border width and colour follow isNameFocused, which only the native view's focus
            // listener sets; Compose focus does not drive it.
            Box(
                modifier = Modifier
                    .background(Color.White.copy(alpha = 0.08f), fieldShape)
                    .border(
                        width = if (isNameFocused) 2.dp else 1.dp,
                        color = if (isNameFocused) Color.White else Color.White.copy(alpha = 0.25f),
                        shape = fieldShape
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp)
            ) {
                // State goes both ways across this bridge: the TextWatcher copies typed text into
                // name, and update writes name back into the view only when the two differ, so the
                // cursor is not reset on every recomposition.
                AndroidView(
                    factory = { ctx ->
                        TvEditText(ctx).apply {
                            // Moving focus onto the field does not open the soft keyboard, so
                            // navigating through the form with the remote doesn't pop it up.
                            showSoftInputOnFocus = false
                            // TYPE_TEXT_FLAG_CAP_WORDS asks the keyboard to start each word with a
                            // capital letter.
                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                            imeOptions = EditorInfo.IME_ACTION_DONE
                            hint = namePlaceholder
                            // An alpha of 102 out of 255 is about 40% opacity, so the hint shows
                            // as dimmed white.
                            setHintTextColor(android.graphics.Color.argb(102, 255, 255, 255))
                            setTextColor(android.graphics.Color.WHITE)
                            setBackgroundColor(android.graphics.Color.TRANSPARENT)
                            textSize = 16f
                            // A single-line field sends the Done editor action instead of
                            // inserting a newline, which the listener below relies on.
                            setSingleLine(true)
                            setFocusable(true)
                            setFocusableInTouchMode(true)
                            setPadding(12, 12, 12, 12)

                            // The native focus callback writes Compose state directly, which
                            // triggers the border redraw above.
                            setOnFocusChangeListener { _, hasFocus -> isNameFocused = hasFocus }
                            addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(s: CharSequence?, p: Int, c: Int, a: Int) {}
                                override fun onTextChanged(s: CharSequence?, p: Int, b: Int, c: Int) {}
                                override fun afterTextChanged(s: Editable?) {
                                    // A null Editable is stored as an empty string, so name is
                                    // never null and isNotBlank keeps working.
                                    name = s?.toString() ?: ""
                                }
                            })
                            // "Hecho" en el teclado pasa el foco al botón de crear
                            setOnEditorActionListener { _, actionId, _ ->
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    // requestFocus can throw if the Create button's FocusRequester
                                    // is not attached yet; the exception is swallowed, and the
                                    // action is still reported as handled by returning true.
                                    try {
                                        createFocusRequester.requestFocus()
                                    } catch (_: Exception) {}
                                    true
                                } else false
                            }
                            nameEditText[0] = this
                        }
                    },
                    update = { editText ->
                        if (editText.text.toString() != name) {
                            // setText fires the TextWatcher again, which stores the same string
                            // into name, so this does not loop; setSelection then puts the cursor
                            // at the end, for example at index 3 for "Ana".
                            editText.setText(name)
                            editText.setSelection(name.length)
                        }
                        if (editText.hint?.toString() != namePlaceholder) {
                            // The hint is reassigned only when the resolved string changed, for
                            // example after a language change, which avoids needless view updates.
                            editText.hint = namePlaceholder
                        }
                    }
                )
            }

            Spacer(Modifier.height(24.dp))

            // ── Selector de color ─────────────────────────────────────────────
            Text(
                text       = stringResource(R.string.profile_color),
                fontSize   = 13.sp,
                color      = Color.White.copy(alpha = 0.6f),
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(10.dp))

            // Nine swatches at 32dp with 10dp gaps take 9×32 + 8×10 = 368dp, plus 4dp when one is
            // selected at 36dp, well inside the 568dp content width.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                presetColors.forEach { (hex, _) ->
                    val dot = runCatching { Color(android.graphics.Color.parseColor(hex)) }
                        .getOrDefault(Color(0xFFE50914))
                    // Selection is compared by hex string, and that same string is what
                    // createProfile receives as the colour.
                    val isElementSelected = selectedColor == hex
                    // Each swatch keeps its own focus flag; remember is tied to call position,
                    // which stays stable because presetColors is a fixed list.
                    var isElementFocused by remember { mutableStateOf(false) }

                    // The selected swatch grows to 36dp with a 3dp border; a focused but
                    // unselected swatch gets a 2dp border; any other swatch has no border.
                    Box(
                        modifier = Modifier
                            .size(if (isElementSelected) 36.dp else 32.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(dot, RoundedCornerShape(6.dp))
                            .border(
                                width = if (isElementSelected) 3.dp else if (isElementFocused) 2.dp else 0.dp,
                                color = Color.White,
                                shape = RoundedCornerShape(6.dp)
                            )
                            .touchClickable { selectedColor = hex }
                            .tvClickable(
                                onClick        = { selectedColor = hex },
                                onFocusChanged = { isElementFocused = it }
                            )
                    )
                }
            }

            Spacer(Modifier.height(24.dp))

            // ── Galería de fotos ──────────────────────────────────────────────
            Text(
                text       = stringResource(R.string.profile_choose_photo),
                fontSize   = 13.sp,
                color      = Color.White.copy(alpha = 0.6f),
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(10.dp))

            // People without a profile path are dropped; if none are left, the whole gallery is
            // skipped and selectedAvatarUrl stays null.
            val profileImagePeople = s.popularPeople.filter { !it.profilePath.isNullOrBlank() }

            if (profileImagePeople.isNotEmpty()) {
                // The photos are laid out in rows of six, so 14 people become rows of 6, 6 and 2;
                // each row is 6×80 + 5×12 = 540dp wide, which fits the 568dp content.
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Filas de 6; la última se completa con huecos vacíos
                    profileImagePeople.chunked(6).forEach { rowPeople ->
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            rowPeople.forEach { person ->
                                val imageUrl = ProfileImageHelper.buildUrl(person.profilePath ?: "", "w342")
                                // The stored selection is the w342 URL, while the thumbnail loads
                                // w185; the comparison uses the same w342 build, so the highlight
                                // matches what will be saved.
                                val isSelected = selectedAvatarUrl == imageUrl
                                var isElementFocused by remember { mutableStateOf(false) }
                                // A focused photo is scaled up to 1.1. scale comes before clip and
                                // border in the chain, so the border grows with the image.
                                val scale = if (isElementFocused) 1.1f else 1f

                                Box(
                                    modifier = Modifier
                                        .size(80.dp)
                                        .scale(scale)
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(Color.DarkGray)
                                        .then(
                                            if (isSelected) {
                                                // The red selected border takes precedence over the
                                                // white focus border when a photo is both selected
                                                // and focused.
                                                Modifier.border(3.dp, Color(0xFFE50914), RoundedCornerShape(4.dp))
                                            } else if (isElementFocused) {
                                                Modifier.border(3.dp, Color.White, RoundedCornerShape(4.dp))
                                            } else Modifier
                                        )
                                        .touchClickable { selectedAvatarUrl = imageUrl }
                                        .tvClickable(
                                            onClick        = { selectedAvatarUrl = imageUrl },
                                            onFocusChanged = { isElementFocused = it }
                                        )
                                ) {
                                    // The smaller w185 image is enough for an 80dp tile; Crop
                                    // fills the square, cutting off whatever overflows.
                                    AsyncImage(
                                        model              = ProfileImageHelper.imageModel(
                                            ProfileImageHelper.buildUrl(person.profilePath ?: "", "w185")
                                        ),
                                        contentDescription = person.name,
                                        modifier           = Modifier.fillMaxSize(),
                                        contentScale       = ContentScale.Crop
                                    )
                                }
                            }

                            // Empty 80dp boxes pad a short row out to six cells, so its photos
                            // line up with the rows above; for a full row this is 0 and repeat
                            // draws nothing.
                            val missingCols = 6 - rowPeople.size
                            repeat(missingCols) {
                                Box(Modifier.size(80.dp))
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(24.dp))

            // ── Interruptor "perfil infantil" ─────────────────────────────────
            Row(
                modifier              = Modifier.padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment     = Alignment.CenterVertically
            ) {
                // weight(1f) gives the labels all the width the Switch doesn't need, which pushes
                // the Switch to the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text       = stringResource(R.string.profile_kids_toggle_title),
                        color      = Color.White,
                        fontSize   = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text     = stringResource(R.string.profile_kids_toggle_desc),
                        color    = Color.White.copy(alpha = 0.5f),
                        fontSize = 11.sp
                    )
                }
                // Turning this on shows the PIN and age rows below; turning it off only hides
                // them, and the age chosen earlier stays in editAgeVerified.
                Switch(
                    checked         = isKidsProfile,
                    onCheckedChange = { isKidsProfile = it },
                    colors          = SwitchDefaults.colors(
                        checkedThumbColor   = Color.White,
                        checkedTrackColor   = TvColors.brandRed,
                        uncheckedThumbColor = Color.White.copy(alpha = 0.6f),
                        uncheckedTrackColor = Color.White.copy(alpha = 0.2f)
                    )
                )
            }

            // Subsección para infantiles: PIN y edad
            if (isKidsProfile) {
                Spacer(Modifier.height(12.dp))
                // A PIN counts as set only when the state is Known and its hash is non-blank; any
                // other state, or a blank hash, counts as no PIN.
                val isPinSet = !(kidsLockState as? KidsPinState.Known)?.hash.isNullOrBlank()

                var isPinFocused by remember { mutableStateOf(false) }
                // Clicking this row opens KidsPinSetupDialog, which either sets a first PIN or
                // changes the existing one, depending on hasPin.
                Box(
                    modifier = Modifier
                        .clip(fieldShape)
                        .background(Color.White.copy(alpha = if (isPinFocused) 0.15f else 0.08f), fieldShape)
                        .border(
                            width = if (isPinFocused) 2.dp else 1.dp,
                            color = if (isPinFocused) Color.White else Color.White.copy(alpha = 0.25f),
                            shape = fieldShape
                        )
                        .touchClickable { showPinDialog = true }
                        .tvClickable(
                            onClick        = { showPinDialog = true },
                            onFocusChanged = { isPinFocused = it }
                        )
                        .padding(horizontal = 14.dp, vertical = 10.dp)
                ) {
                    // The label switches between the change-PIN text and the PIN-required text,
                    // following isPinSet.
                    Text(
                        text = stringResource(
                            if (isPinSet) com.norteren.doevstream.R.string.pin_on_change
                            else com.norteren.doevstream.R.string.pin_set_required
                        ),
                        color      = Color.White.copy(alpha = 0.85f),
                        fontSize   = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // While no PIN exists, a red note explains why a kids profile can't be created
                // yet.
                if (!isPinSet) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text     = stringResource(com.norteren.doevstream.R.string.pin_required_note),
                        color    = Color(0xFFED1C24),
                        fontSize = 12.sp
                    )
                }

                Spacer(Modifier.height(12.dp))

                var isAgeFocused by remember { mutableStateOf(false) }
                // Clicking this row opens TvAgeSetupDialog, which is the only place
                // editAgeVerified gets a value.
                Box(
                    modifier = Modifier
                        .clip(fieldShape)
                        .background(Color.White.copy(alpha = if (isAgeFocused) 0.15f else 0.08f), fieldShape)
                        .border(
                            width = if (isAgeFocused) 2.dp else 1.dp,
                            color = if (isAgeFocused) Color.White else Color.White.copy(alpha = 0.25f),
                            shape = fieldShape
                        )
                        .touchClickable { showAgeModal = true }
                        .tvClickable(
                            onClick        = { showAgeModal = true },
                            onFocusChanged = { isAgeFocused = it }
                        )
                        .padding(horizontal = 14.dp, vertical = 10.dp)
                ) {
                    // Once an age is set, it is formatted into kids_age_value; until then, the
                    // age-required text is shown.
                    val ageText = editAgeVerified?.let {
                        stringResource(com.norteren.doevstream.R.string.kids_age_value, it)
                    } ?: stringResource(com.norteren.doevstream.R.string.kids_age_set_required)
                    Text(
                        text       = ageText,
                        color      = Color.White.copy(alpha = 0.85f),
                        fontSize   = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // This red note mirrors the age part of canSave, so it stays visible until an age
                // is chosen.
                if (editAgeVerified == null) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text     = stringResource(com.norteren.doevstream.R.string.kids_age_required_note),
                        color    = Color(0xFFED1C24),
                        fontSize = 12.sp
                    )
                }
            }

            Spacer(Modifier.height(28.dp))

            // ── Botón Crear ───────────────────────────────────────────────────
            val isPinSet = !(kidsLockState as? KidsPinState.Known)?.hash.isNullOrBlank()
            // Un perfil infantil exige PIN configurado y edad
            val canSave = name.isNotBlank() && (!isKidsProfile || (isPinSet && editAgeVerified != null))
            // This flag only drives the Create button's highlight; focus itself is moved here from
            // the name field through createFocusRequester.
            var isCreateFocused by remember { mutableStateOf(false) }

            // For example, with the kids switch on, name "Leo", a PIN set and no age, canSave is
            // false, so this opens the age dialog. A missing PIN is handled before a missing age.
            // With a blank name and the kids switch off, nothing happens.
            val onCreate: () -> Unit = {
                if (canSave && !s.isLoading) {
                    // The name is trimmed here, but canSave only checked isNotBlank, so "  Leo "
                    // is saved as "Leo". onBack is passed along as the last argument.
                    viewModel.createProfile(
                        name.trim(),
                        selectedColor,
                        null,
                        isKidsProfile,
                        editAgeVerified,
                        selectedAvatarUrl,
                        if (appLanguage.isBlank()) "en" else appLanguage,
                        onBack
                    )
                } else if (isKidsProfile && !isPinSet) {
                    // This can open even while the name is blank, because this branch checks only
                    // the kids requirements.
                    showPinDialog = true
                } else if (isKidsProfile && editAgeVerified == null) {
                    showAgeModal = true
                }
            }

            // The button stays focusable and clickable when canSave is false, only dimmed, so that
            // clicking it can still lead the user to the missing PIN or age.
            Box(
                modifier = Modifier
                    .clip(btnShape)
                    .background(
                        if (!canSave) Color.White.copy(alpha = 0.1f)
                        else if (isCreateFocused) TvColors.brandRed
                        else TvColors.brandRed.copy(alpha = 0.85f),
                        btnShape
                    )
                    .border(
                        width = if (isCreateFocused) 2.dp else 0.dp,
                        color = Color.White,
                        shape = btnShape
                    )
                    .focusRequester(createFocusRequester)
                    .touchClickable(onCreate)
                    .tvClickable(
                        onClick        = onCreate,
                        onFocusChanged = { isCreateFocused = it }
                    )
                    .padding(horizontal = 24.dp, vertical = 12.dp)
            ) {
                // While loading, the spinner replaces the label, and onCreate's isLoading check
                // stops a second submission.
                if (s.isLoading) {
                    CircularProgressIndicator(
                        modifier    = Modifier.size(16.dp),
                        color       = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text       = stringResource(R.string.profile_create_title),
                        color      = if (canSave) Color.White else Color.White.copy(alpha = 0.4f),
                        fontSize   = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            // The view model's error message is shown under the button and stays as long as the
            // state holds it.
            if (s.error != null) {
                Spacer(Modifier.height(12.dp))
                Text(
                    text     = s.error ?: "",
                    color    = Color(0xFFED1C24),
                    fontSize = 12.sp
                )
            }
        }

        // The back button is drawn after the card inside the full-screen Box, so it sits on top,
        // in the screen's top-left corner rather than the card's.
        TvBackButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart).padding(16.dp))

        // ── Modal PIN ─────────────────────────────────────────────────────────
        if (showPinDialog) {
            // isPinSet is worked out again here so the dialog reflects the latest pinState when it
            // opens.
            val isPinSet = !(kidsLockState as? KidsPinState.Known)?.hash.isNullOrBlank()
            // The save and clear callbacks turn each Result into a Boolean with isSuccess; the
            // form's label changes only when pinState reports a new hash.
            KidsPinSetupDialog(
                hasPin     = isPinSet,
                savePin    = { pin -> kidsLockViewModel.setPin(pin).isSuccess },
                clearPin   = { kidsLockViewModel.clearPin().isSuccess },
                onDismiss  = { showPinDialog = false }
            )
        }

        // ── Modal edad ────────────────────────────────────────────────────────
        if (showAgeModal) {
            // Choosing an age stores it and closes the dialog; dismissing only closes it and keeps
            // any earlier value.
            TvAgeSetupDialog(
                currentAge = editAgeVerified,
                onSetAge   = {
                    editAgeVerified = it
                    showAgeModal = false
                },
                onDismiss  = { showAgeModal = false }
            )
        }
    }
}
