/*
 * Supplies the profile editor's screen, its dialogs, and the small function objects that the
 * editor and the PIN screens pass into one another. ProfileEditorContent lays out the top bar, the
 * form lambda and three dialogs, each shown while its MutableState flag is true. DialogOpenLambda
 * sets a flag, and the dialog's own buttons clear it. PinChangeBody and PinEntryBody step through
 * a PIN flow held in a step state; each callback either moves to the next step or launches a
 * suspend save in the given scope. The restart classes rerun a PinScreenKt function with their
 * stored arguments.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.components.ForgotPinStep
import com.norteren.doevstream.tablet.ui.components.PinSetupStep
import com.norteren.doevstream.tablet.ui.components.TvPinEntryPad
import com.norteren.doevstream.tablet.ui.profile.KidsPinState
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorUiState
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import com.norteren.doevstream.tablet.ui.profile.localizedContext
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The phone profile editor's pieces that no file of the first commit holds, written from their callers
 * (ProfileEditorComposables, ProfileEditLambda's form, PinScreenKt): the screen around the form, its
 * dialogs, the form's slots and callbacks, and the PIN dialogs' bodies and restart blocks.
 */

private val White = Color.White
/**
 * Used for error text, the delete and remove labels, and the ring around the chosen avatar.
 */
private val Accent = Color(0xFFE50914)

/** The first value of the editor's saved field [kind]: 0 name, 1 kids flag, 2 avatar, 3 language (missing ones as "", false, none, "en"). */
class ProfileFieldDefaults(private val profile: Profile?, private val kind: Byte) : () -> MutableState<*> {
    // rememberSaveable calls this only when it has nothing saved for the current keys, so a new
    // state object appears on first composition or after the stored value changes. Any kind above
    // 2 takes the language branch.
    override fun invoke(): MutableState<*> = when (kind.toInt()) {
        0 -> mutableStateOf(profile?.name ?: "")
        1 -> mutableStateOf(profile?.isKids ?: false)
        2 -> mutableStateOf(profile?.avatarImageUrl)
        else -> mutableStateOf(profile?.languageCode ?: "en")
    }
}

/** Keyed on the view model's message: marks whether a message (an error) stands now. */
class ProfileStatusEffect(
    private val uiState: State<ProfileSelectorUiState>,
    private val statusHandled: MutableState<Boolean>,
    @Suppress("unused") private val unused: Any?,
    @Suppress("unused") private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Reads the error when the effect runs, not when the object was created, and returns Unit
     * without suspending. Example: an error "Network" gives true, and a later null error gives
     * false.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        statusHandled.value = uiState.value.error != null
        return Unit
    }
}

/** Restarts ProfileEditorComposables.renderSearchResult with its arguments. */
class ScreenRestarters(
    private val profileId: String?,
    private val viewModel: ProfileSelectorViewModel,
    private val onDone: () -> Unit,
    private val changed: Int,
    @Suppress("unused") private val kind: Byte,
) : (Composer, Int) -> Unit {
    /**
     * The runtime's own flags argument is ignored. changed ORed with 1 marks the call as a
     * restart, and the arguments are the ones captured at the first call.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        ProfileEditorComposables.renderSearchResult(profileId, viewModel, onDone, composer, changed or 1)
}

/** Shows [content] in the language [languageCode] (its strings and layout direction), as LocalizedContent does for the app language. */
object LocaleScope {
    @JvmStatic
    @Composable
    fun provide(languageCode: String, content: @Composable () -> Unit) {
        val context = LocalContext.current
        // Keyed on the code and the context, so the Configuration copy is rebuilt only when either
        // one changes. setLocale acts on the copy and leaves the context's own configuration as it
        // was.
        val configuration = remember(languageCode, context) {
            Configuration(context.resources.configuration).apply { setLocale(Locale.forLanguageTag(languageCode)) }
        }
        // setLocale also sets the copy's layout direction from the locale, so a right-to-left
        // language turns the editor to Rtl.
        val layoutDirection =
            if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
        // Rebuilt only when the direction, context or configuration changes, so recompositions of
        // the form reuse one localized context.
        val localized = remember(layoutDirection, context, configuration) { localizedContext(layoutDirection, context, configuration) }
        // All three locals are provided together, so resources read through LocalContext, code
        // reading LocalConfiguration, and the layout all follow the chosen language.
        CompositionLocalProvider(
            LocalContext provides localized,
            LocalConfiguration provides configuration,
            LocalLayoutDirection provides layoutDirection,
        ) { content() }
    }
}

/**
 * The editor screen: a top bar with Back, the form (ProfileEditLambda, kind 0) and the editor's dialogs: delete
 * (dialogVisible), the PIN (pinDialogVisible) and the kids age (confirmVisible).
 */
class ProfileEditorContent(
    private val viewModel: ProfileSelectorViewModel,
    private val hasPin: Boolean,
    private val pinViewModel: ProfilePinViewModel,
    private val ageLimitState: MutableState<Int?>,
    private val dialogVisible: MutableState<Boolean>,
    private val statusHandled: MutableState<Boolean>,
    private val profileId: String?,
    private val onDone: () -> Unit,
    private val uiState: State<ProfileSelectorUiState>,
    private val profile: Profile?,
    private val nameState: MutableState<String>,
    private val avatarState: MutableState<String?>,
    private val restrictedState: MutableState<Boolean>,
    private val languageState: MutableState<String>,
    private val canSave: Boolean,
    private val pickerVisible: MutableState<Boolean>,
    private val languageName: String,
    private val pinState: State<KidsPinState>,
    private val pinDialogVisible: MutableState<Boolean>,
    private val confirmVisible: MutableState<Boolean>,
    private val submitted: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    /**
     * composeOn runs Screen on the given composer; changed is not passed on.
     */
    override fun invoke(composer: Composer, changed: Int) = composeOn(composer) { Screen() }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Screen() {
        // Remembered under a fixed key, so the form keeps one lambda identity across
        // recompositions while its captured values are updated. The Scaffold's padding is its
        // first argument.
        val form = rememberComposableLambda(
            -1190318047, true,
            ProfileEditLambda(
                profile, nameState, uiState, avatarState, pinViewModel, viewModel, profileId, restrictedState,
                ageLimitState, languageState, onDone, canSave, pickerVisible, languageName, pinState, pinDialogVisible,
                confirmVisible, submitted, dialogVisible,
            ),
        )
        // The container and the bar use fixed colours, so the editor stays black whatever the
        // surrounding theme.
        Scaffold(
            containerColor = Color.Black,
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.profile_edit_title)) },
                    navigationIcon = {
                        IconButton(onClick = onDone) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back))
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Black, titleContentColor = White, navigationIconContentColor = White,
                    ),
                )
            },
        ) { padding -> form.invoke(padding, currentComposer, 0) }

        // Delete dialog. Dismissing it and pressing Cancel both close it and clear the view
        // model's error, so an old error is not shown when the dialog opens again.
        if (dialogVisible.value) {
            // A null profileId is passed to deleteProfile as an empty id.
            val id = profileId ?: ""
            AlertDialog(
                onDismissRequest = { dialogVisible.value = false; viewModel.clearError() },
                title = { Text(stringResource(R.string.profile_delete_confirm_title)) },
                text = {
                    Column {
                        Text(stringResource(R.string.profile_delete_confirm_body))
                        val error = uiState.value.error
                        // Showing the error needs both a non-null message and statusHandled, which
                        // ProfileStatusEffect sets from the latest error.
                        if (statusHandled.value && error != null) {
                            Spacer(Modifier.height(8.dp))
                            Text(error, color = Accent)
                        }
                    }
                },
                confirmButton = {
                    TextButton(
                        enabled = !uiState.value.isLoading,
                        onClick = {
                            submitted.value = true
                            viewModel.deleteProfile(id) {
                                dialogVisible.value = false
                                onDone()
                            }
                        },
                    ) { Text(stringResource(R.string.profile_delete), color = Accent) }
                },
                dismissButton = {
                    TextButton(onClick = { dialogVisible.value = false; viewModel.clearError() }) {
                        Text(stringResource(R.string.common_cancel))
                    }
                },
            )
        }
        if (pinDialogVisible.value) {
            // Each lambda turns the PIN view model's Result into a Boolean: success gives true and
            // any failure gives false.
            val savePin: suspend (String) -> Boolean = { pin -> pinViewModel.setPin(pin).isSuccess }
            val clearPin: suspend () -> Boolean = { pinViewModel.clearPin().isSuccess }
            // At run time a suspend (String) -> Boolean is a two-argument function whose second
            // argument is the continuation. That is why savePin goes through Any to Function2 and
            // clearPin goes to Function1.
            PinScreenKt.PinChangeContent(
                hasPin,
                (savePin as Any) as Function2<*, *, *>,
                (clearPin as Any) as Function1<*, *>,
                { pinDialogVisible.value = false },
                currentComposer, 0,
            )
        }
        if (confirmVisible.value) {
            // Choosing an age stores it and closes the dialog. Dismissing keeps the previous age,
            // which may stay null and so keep a kids profile from being saved.
            PinScreenKt.KidsAgeInput(
                ageLimitState.value,
                { age: Int -> ageLimitState.value = age; confirmVisible.value = false },
                { confirmVisible.value = false },
                currentComposer, 0,
            )
        }
    }
}

/** The form's fixed slots: the name field's placeholder and the delete button's label. */
object ProfileEditorSlots {
    /**
     * These lambdas capture nothing, so one shared instance serves every editor.
     */
    @JvmField
    val nameFieldSlot: @Composable () -> Unit = { Text(stringResource(R.string.profile_name_hint)) }

    @JvmField
    val secondaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.profile_delete), color = Accent)
    }
}

/** The avatar row's items (kind 2): the popular people's photos; a tap makes one the avatar. */
class PairLambda(
    private val uiState: State<ProfileSelectorUiState>,
    private val avatarState: MutableState<String?>,
    @Suppress("unused") private val kind: Byte,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // People with a null or blank profile path are dropped, so every tile has a path to build
        // its URLs from.
        val people = uiState.value.popularPeople.filter { !it.profilePath.isNullOrBlank() }
        scope.items(people) { person ->
            val url = ProfileImageHelper.buildUrl(person.profilePath ?: "", "w342")
            val selected = avatarState.value == url
            Box(
                Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(Color.DarkGray)
                    .border(if (selected) 3.dp else 0.dp, if (selected) Accent else Color.Transparent, CircleShape)
                    .clickable { avatarState.value = url },
            ) {
                AsyncImage(
                    model = ProfileImageHelper.imageModel(ProfileImageHelper.buildUrl(person.profilePath ?: "", "w185")),
                    contentDescription = person.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

/** The language menu (kind 1): the chosen language's name, and the languages to pick from. */
@OptIn(ExperimentalMaterial3Api::class)
class ContentLambda(
    private val language: String,
    private val menuState: MutableState<Boolean>,
    private val languageState: MutableState<String>,
    @Suppress("unused") private val kind: Byte,
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) = composeOn(composer) { Menu(scope) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Menu(scope: ExposedDropdownMenuBoxScope) = with(scope) {
        OutlinedTextField(
            value = language,
            onValueChange = {},
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(menuState.value) },
            modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
        )
        // Dismissing closes the menu without changing the language.
        ExposedDropdownMenu(menuState.value, { menuState.value = false }) {
            for (option in LanguageRegistry.languages) {
                // Entries are cast one by one, so anything other than a WelcomeLanguage in the
                // registry throws ClassCastException here.
                option as WelcomeLanguage
                DropdownMenuItem(
                    text = { Text(option.name) },
                    onClick = {
                        languageState.value = option.code
                        menuState.value = false
                    },
                )
            }
        }
    }
}

/** The save button's label (kind 1): a spinner while a submitted save runs. */
class ButtonLambda(
    private val errorShown: MutableState<Boolean>,
    private val uiState: State<ProfileSelectorUiState>,
    @Suppress("unused") private val kind: Byte,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeOn(composer) {
        // Both conditions must hold, so loading alone, without errorShown set, keeps the text
        // label.
        if (errorShown.value && uiState.value.isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
        } else {
            Text(stringResource(R.string.profile_save), fontWeight = FontWeight.SemiBold)
        }
    }
}

/** Saves the profile editor's form: the trimmed name, the kids flag, the age, the avatar and the language; [onDone] after the save. */
class ProfileSaveAction(
    private val viewModel: ProfileSelectorViewModel,
    private val profileId: String?,
    private val profile: Profile?,
    private val onDone: () -> Unit,
    private val errorShown: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val kidsState: MutableState<Boolean>,
    private val ageState: MutableState<Int?>,
    private val avatarState: MutableState<String?>,
    private val languageState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Set before anything else so that ButtonLambda can show the spinner. With a null
        // profileId the call returns right after setting it, without calling updateProfile.
        errorShown.value = true
        viewModel.updateProfile(
            profileId ?: return,
            nameState.value.trim(),
            profile?.avatarColor ?: "#E50914",
            profile?.avatarEmoji,
            kidsState.value,
            ageState.value,
            avatarState.value,
            languageState.value,
            onDone,
        )
    }
}

// ---- PinScreenKt's pieces ----

/** The PIN note's colour. */
object PaletteColors {
    @JvmField
    val c: Long = White.copy(alpha = 0.5f).value.toLong()
}

/** The forgot-PIN content's buttons: the second one's label (Cancel), and the reset button's label (a spinner while busy). */
object ButtonContents {
    /**
     * o captures nothing, so one instance serves as every Cancel button's content.
     */
    @JvmField
    val o: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_cancel)) }

    @Composable
    fun busyLabel(busy: Boolean) {
        // While busy, the label is replaced by an 18 dp spinner in the same white.
        if (busy) CircularProgressIndicator(Modifier.size(18.dp), color = White, strokeWidth = 2.dp)
        else Text(stringResource(R.string.pin_verify_google), color = White)
    }
}

/** The editor's dialogs' openers (kinds 22-24: delete, PIN, age): each sets its state to true. */
class DialogOpenLambda(private val state: MutableState<Boolean>, @Suppress("unused") private val kind: Byte) : () -> Unit {
    /**
     * Opening is all this does. Each dialog shown here sets the same state to false itself when it
     * closes.
     */
    override fun invoke() {
        state.value = true
    }
}

/** The PIN card's retry when the check failed (kind 1): checks the PIN again. */
class ViewModelLambda(private val viewModel: ProfilePinViewModel, @Suppress("unused") private val kind: Byte) : () -> Unit {
    override fun invoke() = viewModel.refresh()
}

/** The forgot-PIN reset button's label (kind 5): a spinner while [busy]. */
class BusyLabelLambda(private val busy: MutableState<Boolean>, @Suppress("unused") private val kind: Byte) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeOn(composer) { ButtonContents.busyLabel(busy.value) }
}

/** A callback that does nothing (the checking card's). */
class NoArgLambda(@Suppress("unused") private val kind: Byte) : () -> Unit {
    /**
     * Passed where a callback is required but the card offers no action.
     */
    override fun invoke() {}
}

/** The reset button of the forgot-PIN content: verifies the account again; null is verified, -1 cancelled, else a message. */
class ForgotPinClick(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val errorRes: MutableState<Int?>,
    private val activity: android.app.Activity?,
    private val context: android.content.Context,
    private val reverify: suspend (android.content.Context) -> Int?,
    private val onVerified: (() -> Unit)?,
    @Suppress("unused") private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // Taps are dropped while a check runs, so this button starts only one reverify at a time.
        if (busy.value) return
        busy.value = true
        // The previous message is cleared first, so a failure shows only its own text.
        errorRes.value = null
        scope.launch {
            // The activity is used when present, and the plain context otherwise.
            val result = reverify(activity ?: context)
            // busy drops before the result is handled, so the button is usable again once reverify
            // returns.
            busy.value = false
            // Example: null calls onVerified when it is set, -1 changes nothing, and any other
            // value, such as a string resource id, becomes errorRes.
            when (result) {
                null -> onVerified?.invoke()
                -1 -> Unit
                else -> errorRes.value = result
            }
        }
    }
}

/** Composable bodies and restarts of PinScreenKt that share one class: 13 restarts PinForgotContent, 11 is the age dialog, 0 the forgot step. */
class SharedComposeLambda private constructor(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * kind comes from the caller and the Boolean is not stored. reverify, callback and callback2
     * land in a, b and c.
     */
    constructor(reverify: Any?, callback: Any?, callback2: Any?, changed: Int, kind: Byte, unused: Boolean) :
        this(kind.toInt(), reverify, callback, callback2, changed)

    /**
     * Age-dialog form: the callback lands in a, age in b and onAge in c, with changed set to 0.
     */
    constructor(callback: Any?, age: Int?, onAge: Any?, kind: Byte) : this(kind.toInt(), callback, age, onAge, 0)

    /**
     * Forgot-step form: kind is 0 and the step state lands in c.
     */
    constructor(reverify: Any?, onDismiss: Any?, step: MutableState<*>) : this(0, reverify, onDismiss, step, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        // A restart of PinForgotContent; changed ORed with 1 marks the rerun.
        13 -> PinScreenKt.PinForgotContent(
            a as Function2<*, *, *>, b as? Function0<*>, c as Function0<*>, composer, changed or 1,
        )
        11 -> composeOn(composer) { AgeChoices(b as Int?, c as (Int) -> Unit) }
        else -> PinScreenKt.PinForgotContent(
            a as Function2<*, *, *>,
            { (c as MutableState<ForgotPinStep>).value = ForgotPinStep.NEW_PIN_ENTER },
            b as Function0<*>, composer, 0,
        )
    }

    @Composable
    private fun AgeChoices(age: Int?, onAge: (Int) -> Unit) {
        Text(stringResource(R.string.kids_age_set_required), color = White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.kids_age_required_note), color = White.copy(alpha = 0.65f), fontSize = 13.sp)
        Spacer(Modifier.height(16.dp))
        // compatVersions is read as a list of IntRange, flattened in order, and laid out four per
        // row. Example: 3..5 and 7..8 give 3, 4, 5, 7 in the first row and 8 alone in the second.
        val ages = (PinScreenKt.compatVersions as List<IntRange>).flatten()
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (row in ages.chunked(4)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (value in row) {
                        // A null age matches no value, so no tile is highlighted.
                        val selected = value == age
                        Box(
                            Modifier
                                .size(width = 64.dp, height = 40.dp)
                                .background(White.copy(alpha = if (selected) 0.25f else 0.08f), RoundedCornerShape(10.dp))
                                .border(if (selected) 1.dp else 0.dp, White, RoundedCornerShape(10.dp))
                                .clickable { onAge(value) },
                            contentAlignment = Alignment.Center,
                        ) { Text(stringResource(R.string.kids_age_value, value.toString()), color = White, fontSize = 14.sp) }
                    }
                }
            }
        }
    }
}

/** The PIN change dialog's body: choice (change or remove), a new PIN twice, or removing it. */
internal class PinChangeBody(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val savePin: suspend (String) -> Boolean,
    private val saveError: String,
    private val mismatchError: String,
    private val step: MutableState<PinSetupStep>,
    private val error: MutableState<String?>,
    private val firstPin: MutableState<String>,
    private val clearPin: suspend () -> Boolean,
    private val removeError: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeOn(composer) { Body() }

    @Composable
    private fun Body() {
        // Each branch only changes step or error, and recomposition then shows the branch for the
        // new step.
        when (step.value) {
            PinSetupStep.CHOICE -> {
                Text(stringResource(R.string.pin_kids_title), color = White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(20.dp))
                // Change starts new-PIN entry, while Remove asks for confirmation first.
                Button({ step.value = PinSetupStep.SET_ENTER }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.pin_change)) }
                Spacer(Modifier.height(10.dp))
                TextButton({ step.value = PinSetupStep.REMOVE_CONFIRM }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.pin_remove), color = Accent)
                }
                // Cancel closes the dialog and leaves the PIN as it is.
                TextButton(onDismiss, Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_cancel)) }
            }
            // The first entry goes to firstPin, and any old error is cleared before confirmation.
            PinSetupStep.SET_ENTER -> TvPinEntryPad(mode = PinStep.SET_ENTER, errorMessage = error.value, onPinEntered = { pin ->
                firstPin.value = pin
                error.value = null
                step.value = PinSetupStep.SET_CONFIRM
            })
            PinSetupStep.SET_CONFIRM -> TvPinEntryPad(mode = PinStep.SET_CONFIRM, errorMessage = error.value, onPinEntered = { pin ->
                if (pin == firstPin.value) {
                    // The save runs in scope. Success closes the dialog; failure shows saveError
                    // and stays on this step.
                    scope.launch { if (savePin(pin)) onDismiss() else error.value = saveError }
                } else {
                    error.value = mismatchError
                    step.value = PinSetupStep.SET_ENTER
                }
            })
            PinSetupStep.REMOVE_CONFIRM -> {
                Text(stringResource(R.string.pin_remove_confirm), color = White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Text(stringResource(R.string.pin_removed_note), color = White.copy(alpha = 0.6f), fontSize = 14.sp, textAlign = TextAlign.Center)
                // Shows removeError after a failed clearPin.
                error.value?.let { Text(it, color = Accent, fontSize = 13.sp) }
                Spacer(Modifier.height(16.dp))
                // clearPin runs in scope. True closes the dialog; false sets removeError and stays
                // on this step.
                Button({ scope.launch { if (clearPin()) onDismiss() else error.value = removeError } }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.common_remove))
                }
                TextButton(onDismiss, Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_cancel)) }
            }
        }
    }
}

/** The forgot-PIN dialog's body: the account password, then a new PIN twice; [onPinReset] once it is saved. */
internal class PinEntryBody(
    private val scope: CoroutineScope,
    private val verifyPassword: suspend (String) -> Boolean,
    private val wrongPasswordError: String,
    private val savePin: suspend (String) -> Boolean,
    private val onPinReset: () -> Unit,
    private val saveError: String,
    private val mismatchError: String,
    private val step: MutableState<ForgotPinStep>,
    private val password: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val passwordVisible: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val firstPin: MutableState<String>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeOn(composer) { Body() }

    @Composable
    private fun Body() {
        when (step.value) {
            ForgotPinStep.PASSWORD -> {
                Text(stringResource(R.string.pin_forgot), color = White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Text(stringResource(R.string.pin_reset_prompt), color = White.copy(alpha = 0.6f), fontSize = 14.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(16.dp))
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = { Text(stringResource(R.string.common_password)) },
                    singleLine = true,
                    visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    modifier = Modifier.fillMaxWidth(),
                )
                error.value?.let { Text(it, color = Accent, fontSize = 13.sp) }
                Spacer(Modifier.height(12.dp))
                Button(
                    onClick = {
                        if (password.value.isNotBlank() && !loading.value) {
                            loading.value = true
                            error.value = null
                            scope.launch {
                                val verified = verifyPassword(password.value)
                                loading.value = false
                                // Success moves to new-PIN entry. Failure shows the wrong-password
                                // text and empties the field for the next try.
                                if (verified) step.value = ForgotPinStep.NEW_PIN_ENTER
                                else { error.value = wrongPasswordError; password.value = "" }
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    if (loading.value) CircularProgressIndicator(Modifier.size(18.dp), color = White, strokeWidth = 2.dp)
                    else Text(stringResource(R.string.common_continue))
                }
                // Cancel calls onDismiss at any point of the password step, including while a
                // check runs.
                TextButton(onDismiss, Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_cancel)) }
            }
            // As in the change flow, the first PIN goes to firstPin and the error is cleared.
            ForgotPinStep.NEW_PIN_ENTER -> TvPinEntryPad(mode = PinStep.SET_ENTER, errorMessage = error.value, onPinEntered = { pin ->
                firstPin.value = pin
                error.value = null
                step.value = ForgotPinStep.NEW_PIN_CONFIRM
            })
            else -> TvPinEntryPad(mode = PinStep.SET_CONFIRM, errorMessage = error.value, onPinEntered = { pin ->
                if (pin == firstPin.value) {
                    // Any step other than PASSWORD and NEW_PIN_ENTER is treated as confirmation.
                    // On a match the save runs in scope; success calls onPinReset instead of
                    // onDismiss, and failure shows saveError.
                    scope.launch { if (savePin(pin)) onPinReset() else error.value = saveError }
                } else {
                    // A mismatch sends the user back to entering a new PIN, with the mismatch text
                    // shown.
                    error.value = mismatchError
                    step.value = ForgotPinStep.NEW_PIN_ENTER
                }
            })
        }
    }
}

/** Restarts PinScreenKt.PinSurface. */
class SurfaceRestart(
    private val callback: () -> Unit,
    private val content: ComposableLambda,
    private val changed: Int,
    @Suppress("unused") private val kind: Byte,
) : (Composer, Int) -> Unit {
    /**
     * Like the other restart classes here, the runtime's flags are ignored and changed is ORed
     * with 1.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        PinScreenKt.PinSurface(callback, content, composer, changed or 1)
}

/** Restarts PinScreenKt.PinStatusContent. */
class PinStatusRestart(
    private val status: KidsPinState,
    private val age: Int?,
    private val callback: () -> Unit,
    private val callback2: () -> Unit,
    private val callback3: () -> Unit,
    private val changed: Int,
    @Suppress("unused") private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        PinScreenKt.PinStatusContent(status, age, callback, callback2, callback3, composer, changed or 1)
}

/** Restarts PinScreenKt.PinMessageCard with its defaults resolved again. */
class MessageCardRestart(
    private val changed: Int,
    private val defaultMask: Int,
    private val callback: () -> Unit,
    private val text: String,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * Arguments follow PinMessageCard's own order, with changed and defaultMask first. defaultMask
     * tells it which parameters took their default values.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        PinScreenKt.PinMessageCard(changed or 1, defaultMask, composer, callback, text, enabled)
}

/** Restarts PinScreenKt.KidsAgeInput. */
class KidsAgeRestart(
    @Suppress("unused") private val kind: Byte,
    private val changed: Int,
    private val callback: () -> Unit,
    private val age: Int?,
    private val onAge: (Int) -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * The stored callback goes third, after age and onAge, matching KidsAgeInput's parameter
     * order.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        PinScreenKt.KidsAgeInput(age, onAge, callback, composer, changed or 1)
}

/** Restarts PinScreenKt.PinEntryContent (kind 0 from its forgot step, 1 from its entry). */
class EmitLabel(
    private val verifyPassword: Function2<*, *, *>,
    private val reverify: Function2<*, *, *>?,
    private val savePin: Function2<*, *, *>,
    private val onPinReset: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    @Suppress("unused") private val kind: Byte,
) : (Composer, Int) -> Unit {
    /**
     * reverify may be null and is passed on as it is.
     */
    override fun invoke(composer: Composer, ignored: Int) = PinScreenKt.PinEntryContent(
        verifyPassword, reverify, savePin, onPinReset, onDismiss, composer, changed or 1,
    )
}

/** Restarts PinScreenKt.PinChangeContent. */
class PinChangeRestart(
    private val hasPin: Boolean,
    private val savePin: Function2<*, *, *>,
    private val clearPin: Function1<*, *>,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * hasPin is the value captured at the first call, not a fresh read.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        PinScreenKt.PinChangeContent(hasPin, savePin, clearPin, onDismiss, composer, changed or 1)
}

/** Restarts PinScreenKt.PinNoteText. */
class NoteTextRestart(private val text: String, private val changed: Int, @Suppress("unused") private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = PinScreenKt.PinNoteText(text, composer, changed or 1)
}
