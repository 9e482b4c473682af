/*
 * Compose UI for Google sign-in: a divider row with an "or" label, an outlined sign-in button, a
 * mapper from sign-in results to error string resources, and a remembered launcher that starts
 * sign-in. Both composables follow the same protocol: they open a restart group, use dirty bits to
 * decide whether to run or skip, and on exit register a restart block built from their arguments
 * when a scope exists. rememberGoogleSignIn reads remembered slots positionally, so its calls must
 * keep the same order on every recomposition.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.app.Activity;
import android.content.Context;

import com.norteren.doevstream.R;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Modifier;

public abstract class GoogleAuthSection {
    public static final int STABILITY;
    public static final long BUTTON_CONTAINER_COLOR;
    public static final long BUTTON_BORDER_COLOR;
    public static final long BUTTON_CONTENT_COLOR;

    static {
        STABILITY = 0;
        // These are fixed button colors; GoogleSignInButton derives the disabled variants from
        // them at 0.6 alpha.
        BUTTON_CONTAINER_COLOR = ComposeUtils.color(4279440148L);
        BUTTON_BORDER_COLOR = ComposeUtils.color(4287533455L);
        BUTTON_CONTENT_COLOR = ComposeUtils.color(4293125091L);
    }

    public static final void AuthOrDivider(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-783981432);
        // Setting bits 1–2 marks the modifier slot as static, so dirty & 3 equals 2 unless bit 0
        // of changed is set; for example, changed 0 gives 6 & 3 = 2, and the composer may skip the
        // body.
        int dirty = changed | 6;
        Modifier usedModifier;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Nothing is drawn when no Google client id is configured
            if (CharSequenceUtils.isBlank("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")) {
                // The restart group is closed before the early return so that start and end calls
                // stay paired, and a restart block is still registered for a later recomposition.
                RestartScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new DividerSkipRestart(changed);
                    return;
                }
                return;
            }
            Modifier base = Modifier.Companion;
            Modifier rowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            VerticalAlignment centerVertically = UiConstants.centerVertically;
            RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(LayoutModifiers.defaultArrangement, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalValues localValues = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composerImpl, rowModifier);
            // A layout node is created while inserting (first composition) and reused afterwards;
            // the setters then push the measure policy, composition locals, key hash and modifier
            // onto that node.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(NodeFactories.layoutNode);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiConstants.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composerImpl, UiConstants.setCompositionLocals, localValues);
            Integer integer = hashCode;
            NodeUpdater.set(composerImpl, UiConstants.setCompositeKeyHash, integer);
            NodeUpdater.flush(composerImpl);
            NodeUpdater.set(composerImpl, UiConstants.setModifier, materialized);
            // Both dividers get weight 1, so they split the width left over after the label
            // equally.
            Modifier leftLine = RowWeights.weight(base, 1.0F);
            long white = ColorValues.WHITE;
            Dividers.horizontalDivider(leftLine, 0.0F, ColorValues.withAlpha(white, 0.2F), composerImpl, 384, 2);
            String label = ResourceUtils.stringResource(composerImpl, R.string.auth_or);
            long labelColor = ColorValues.withAlpha(white, 0.55F);
            long fontSize = TextUnitKt.getSp(13);
            TextComposables.text(label, LayoutModifiers.padding(base, 16.0F, 0.0F, 2), labelColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 25008, 0, 262120);
            // After a full run the restart block receives the default Modifier; after a skip it
            // receives the caller's modifier.
            usedModifier = base;
            Dividers.horizontalDivider(RowWeights.weight(usedModifier, 1.0F), 0.0F, ColorValues.withAlpha(white, 0.2F), composerImpl, 384, 2);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DividerRestart(usedModifier, changed, (byte) 0);
        }
    }

    public static final void GoogleSignInButton(Function0 onClick, Modifier modifier, boolean isLoading, boolean enabled, float height, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2111904340);
        // With nothing changed, onClick contributes 2, modifier 0x30, isLoading 128, enabled 1024
        // and height 8192.
        int dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed | 0x30 | (composerImpl.changed(isLoading) ? 256 : 128) | (composerImpl.changed(enabled) ? 2048 : 1024);
        // Bit 0x10 of defaults means height was omitted; its slot is then marked static (0x6000),
        // and height becomes 56 inside the body.
        int heightDefault = defaults & 0x10;
        if (heightDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(height) ? 16384 : 8192;
        }
        Modifier usedModifier;
        // The mask keeps bit 0 and the low bit of each parameter's triple; in the unchanged case
        // above these sum to 2 + 16 + 128 + 1024 + 8192 = 9362, so the body may be skipped.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (heightDefault != 0) {
                height = 56.0F;
            }
            // Nothing is drawn when no Google client id is configured
            if (CharSequenceUtils.isBlank("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")) {
                RestartScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new SignInButtonSkipRestart(onClick, isLoading, enabled, height, changed, defaults);
                    return;
                }
                return;
            }
            // Clicks are off while loading; for example, enabled true with isLoading true gives
            // false.
            boolean clickable = enabled && !isLoading;
            CornerShape shape = ShapeFactory.defaultShape();
            StrokeBorder border = BorderFactory.border(BUTTON_BORDER_COLOR, 1.0F);
            PaddingSpec padding = ButtonStyles.contentPadding;
            long container = GoogleAuthSection.BUTTON_CONTAINER_COLOR;
            long disabledContainer = ColorValues.withAlpha(container, 0.6F);
            long content = GoogleAuthSection.BUTTON_CONTENT_COLOR;
            ButtonColorSet colors = ButtonStyles.buttonColors(container, content, disabledContainer, ColorValues.withAlpha(content, 0.6F), composerImpl, 0);
            Modifier base = Modifier.Companion;
            Modifier buttonModifier = SizeModifiers.height(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 48.0F, 1), height);
            // The semantics lambda is created only when its slot is empty, so the same instance is
            // reused across recompositions.
            Object semantics = composerImpl.rememberedValue();
            if (semantics == Composer.Companion.getEmpty()) {
                semantics = new SimpleLambda((byte) 22);
                composerImpl.updateRememberedValue(semantics);
            }
            // dirty & 0xe forwards only onClick's change bits (bits 1–3) to the button.
            ButtonComposables.button(onClick, SemanticsModifiers.semantics(buttonModifier, false, (Function1) semantics), clickable, shape, colors, border, null,
                    ComposableLambdaKt.rememberComposableLambda(916800966, true, new ButtonContentLambda((byte) 1, isLoading), composerImpl, 54), composerImpl,
                    dirty & 0xe | 0x30180000, 416);
            usedModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SignInButtonRestart(onClick, usedModifier, isLoading, enabled, height, changed, defaults);
        }
    }

    /**
     * Success and cancellation give null, meaning no message; the three error cases map to their
     * strings. Any other subtype reaches noWhenBranchMatched. result must not be null, because
     * equals is called on it.
     */
    public static final Integer errorMessageRes(GoogleSignInResult result) {
        if (!(result instanceof GoogleSignInResultSuccess) && !result.equals(GoogleSignInResultCancelled.INSTANCE)) {
            if (result.equals(GoogleSignInResultNoAccount.INSTANCE)) {
                return R.string.google_err_no_account;
            }
            if (result.equals(GoogleSignInResultUnavailable.INSTANCE)) {
                return R.string.google_err_unavailable;
            }
            if (result instanceof GoogleSignInResultFailed) {
                return R.string.google_err_failed;
            }
            Exceptions.noWhenBranchMatched();
        }
        return null;
    }

    /**
     * The coroutine scope is created once per slot, and rememberUpdated keeps the latest onSignIn
     * and onResult reachable, so the launcher need not be rebuilt when only the callbacks change.
     */
    public static final Function0 rememberGoogleSignIn(Function0 onSignIn, Function1 onResult, Composer composer) {
        CompositionLocalKey activityKey = ActivityLocals.activity;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Activity activity = (Activity) composerImpl.consume(activityKey);
        Context context = (Context) composerImpl.consume(PlatformLocals.context);
        Object scopeValue = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (scopeValue == empty) {
            scopeValue = CoroutineScopes.create(composerImpl);
            composerImpl.updateRememberedValue(scopeValue);
        }
        CoroutineScopeHandle scope = (CoroutineScopeHandle) scopeValue;
        StateRef latestOnSignIn = StateUtils.rememberUpdated(onSignIn, composerImpl);
        StateRef latestOnResult = StateUtils.rememberUpdated(onResult, composerImpl);
        // The non-short-circuit | runs all three changed() calls every time, which keeps the slot
        // reads stable; the launcher is rebuilt when the activity, context or scope differs, or
        // when the slot is empty.
        boolean invalid = composerImpl.changed(activity) | composerImpl.changed(context) | composerImpl.changed(scope);
        Object launcher = composerImpl.rememberedValue();
        if (invalid || launcher == empty) {
            SignInLauncher signInLauncher = new SignInLauncher(scope, latestOnSignIn, activity, context, latestOnResult, (byte) 3);
            composerImpl.updateRememberedValue(signInLauncher);
            launcher = signInLauncher;
        }
        return (Function0) launcher;
    }
}
