/*
 * Packs several Compose lambdas into one Function3 class, selected by the kind byte and given
 * three captured values. invoke takes the lambda's arguments (a scope receiver, the Composer and
 * an int of change flags) and either draws the content itself or forwards to a dedicated class.
 * Kind 2 draws an M3U/Xtream pair of section buttons driven by one boolean MutableState. Kind 3
 * draws Cancel and Remove buttons and starts a one-time launched effect. Kinds 0, 6, 7, 9 and 10
 * build a helper from the same captured values and call it with the same arguments. Any other kind
 * returns Unit without drawing anything.
 */
package unnamed;

import com.norteren.doevstream.MainActivity;
import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.auth.TvPairingViewModel;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.Shape;
import androidx.activity.result.ActivityResultLauncher;
import io.github.jan.supabase.auth.status.SessionStatus;
import dev.chrisbanes.haze.HazeChildKt;
import dev.chrisbanes.haze.HazeState;
import dev.chrisbanes.haze.HazeStyle;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class ComposableBlock implements Function3 {
    /**
     * Selects which body invoke runs, and with it the types that the three captured values must
     * have.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last in the argument list but is not validated, so an unknown kind makes invoke
     * do nothing and return Unit.
     */
    public ComposableBlock(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Each kind is a separate composable lambda sharing this class; the captured values differ per kind.
    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        byte kind = this.kind;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Modifier baseModifier = Modifier.Companion;
        // The Composer's empty sentinel: a rememberedValue equal to it means the slot has nothing
        // stored yet, so a new value is created and remembered.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // The captured fields are copied into locals, and each branch casts them to its own types,
        // so pairing a kind with the wrong values fails with a ClassCastException.
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (kind) {
            case 0:
                // The phone home's continue-watching row lives in ContinueWatchingRow.
                return new ContinueWatchingRow(obj3, obj2, obj).invoke(firstArg, secondArg, thirdArg);
            case 2: {
                final FocusRequester focusHandle = (FocusRequester)obj3;
                final Modifier modifier = (Modifier)obj2;
                final MutableState xtreamSelected = (MutableState)obj;
                final FlowRowScope rowBlock = (FlowRowScope)firstArg;
                final Composer composer2 = (Composer)secondArg;
                final int intValue2 = (int)thirdArg;
                rowBlock.getClass();
                boolean active2 = true;
                // When the flags masked with 0x11 equal 0x10, the body is marked inactive and
                // shouldExecute may let the composer skip it. For example, flags 0x10 give false,
                // while 0x11 or 0x00 give true. The low bit is passed to shouldExecute separately.
                if ((intValue2 & 0x11) == 0x10) {
                    active2 = false;
                }
                final ComposerImpl composerImpl2 = (ComposerImpl)composer2;
                if (composerImpl2.shouldExecute(active2, intValue2 & 0x1)) {
                    final String m3uLabel = StringResources_androidKt.stringResource(R.string.iptv_type_m3u, composerImpl2, 0);
                    // Only the M3U button gets the focus requester, placed ahead of the shared
                    // modifier, so a request on focusHandle lands on that button.
                    final Modifier focusedModifier = FocusRequesterModifierKt.focusRequester(baseModifier, focusHandle).then(modifier);
                    // Both buttons read one flag and so are mutually exclusive: M3U shows as
                    // selected when the state is false, and Xtream when it is true.
                    final boolean m3uSelected = !(Boolean)xtreamSelected.getValue();
                    Object m3uAction = composerImpl2.rememberedValue();
                    // Each action is created once and kept in its own slot, so recompositions
                    // reuse the same Function0. Remembered values are read back by position, so
                    // the order of these slots must stay fixed.
                    if (m3uAction == empty) {
                        // Bytes 17 and 18 select which ValueResetActions body runs against
                        // xtreamSelected, one for each button.
                        m3uAction = new ValueResetActions(xtreamSelected, (byte) 17);
                        composerImpl2.updateRememberedValue(m3uAction);
                    }
                    PlaylistEditorComposables.SectionButton(24576, 8, composerImpl2, (Function0)m3uAction, focusedModifier, m3uLabel, m3uSelected, false);
                    final String xtreamLabel = StringResources_androidKt.stringResource(R.string.iptv_type_xtream, composerImpl2, 0);
                    final boolean xtreamChosen = (Boolean)xtreamSelected.getValue();
                    Object xtreamAction = composerImpl2.rememberedValue();
                    if (xtreamAction == empty) {
                        xtreamAction = new ValueResetActions(xtreamSelected, (byte) 18);
                        composerImpl2.updateRememberedValue(xtreamAction);
                    }
                    PlaylistEditorComposables.SectionButton(24576, 8, composerImpl2, (Function0)xtreamAction, modifier, xtreamLabel, xtreamChosen, false);
                }
                else {
                    // skipToGroupEnd keeps this group's earlier output when the body does not run.
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                final Modifier modifier = (Modifier)obj3;
                final Function0 callback = (Function0)obj2;
                final Function0 callback2 = (Function0)obj;
                final FlowRowScope rowBlock = (FlowRowScope)firstArg;
                final Composer composer3 = (Composer)secondArg;
                final int intValue3 = (int)thirdArg;
                rowBlock.getClass();
                boolean active3 = true;
                if ((intValue3 & 0x11) == 0x10) {
                    active3 = false;
                }
                final ComposerImpl composerImpl3 = (ComposerImpl)composer3;
                if (composerImpl3.shouldExecute(active3, intValue3 & 0x1)) {
                    final Object remembered = composerImpl3.rememberedValue();
                    // The focus requester is remembered as well: ComposeShims.storeFocusRequester
                    // supplies it only when the slot is empty, and later passes reuse the stored
                    // one.
                    final FocusRequester focusHandle = (FocusRequester)(remembered == empty ? ComposeShims.storeFocusRequester(composerImpl3) : remembered);
                    final String cancelLabel = StringResources_androidKt.stringResource(R.string.iptv_cancel, composerImpl3, 0);
                    // Cancel carries the focus requester and the shared modifier, while Remove
                    // gets only the modifier.
                    PlaylistEditorComposables.SectionButton(0, 12, composerImpl3, callback, FocusRequesterModifierKt.focusRequester(baseModifier, focusHandle).then(modifier), cancelLabel, false, false);
                    PlaylistEditorComposables.SectionButton(384, 8, composerImpl3, callback2, modifier, StringResources_androidKt.stringResource(R.string.iptv_remove, composerImpl3, 0), true, false);
                    // This remembered slot follows the focus requester's slot, so both are read
                    // back in the same order on every pass.
                    Object focusEffect = composerImpl3.rememberedValue();
                    if (focusEffect == empty) {
                        focusEffect = new FocusRequestEffect(focusHandle, null, (byte) 4);
                        composerImpl3.updateRememberedValue(focusEffect);
                    }
                    // Because the key is Unit, the effect launches once when this block enters
                    // composition and does not restart on recomposition. It runs the remembered
                    // FocusRequestEffect built with focusHandle.
                    EffectsKt.LaunchedEffect(unit, (Function2)focusEffect, composerImpl3, 0);
                }
                else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                // The session gate has its own class.
                return new SessionGate((MainActivity)obj3, (State)obj2, (State)obj).invoke(firstArg, secondArg, thirdArg);
            }
            case 7:
                // The search filter chips live in SearchFilterChips.
                return new SearchFilterChips(obj3, obj2, obj).invoke(firstArg, secondArg, thirdArg);
            case 9:
            case 10:
                // The remove question's buttons (9) and Import file / Paste (10) live in VpnPanelRows.
                return new VpnPanelRows(obj3, obj2, obj, kind).invoke(firstArg, secondArg, thirdArg);
        }
        // Kinds 4, 5, 8 and the default moved to ComposableBlockRows, kind 1 (a coroutines channel's) to
        // ComposableBlockLibraryKind.
        return unit;
    }
}
