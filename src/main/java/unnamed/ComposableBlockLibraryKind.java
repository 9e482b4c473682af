/*
 * Holds three captured values and a kind byte, and does work only for kind 1. For that kind it
 * passes the captured element to a BufferedChannel's onUndeliveredElement handler, unless the
 * element is the channel's closed marker. Every other kind returns Unit and does nothing.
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

/**
 * Kind 1 of ComposableBlock, moved out of it: kotlinx-coroutines' BufferedChannel callback that hands an element
 * a select clause left undelivered to the channel's onUndeliveredElement, a library body.
 */
public final class ComposableBlockLibraryKind implements Function3 {
    /**
     * These are set once at construction. kind picks the branch; for kind 1, first is the element,
     * second is the channel and third is the select instance.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableBlockLibraryKind(Object first, Object second, Object third, byte kind) {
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
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // Kind 1 is the only branch that does anything; every other kind falls through to default.
        switch (kind) {
            case 1: {
                final BufferedChannel channelState = (BufferedChannel)obj2;
                final SelectInstance contextHolder = (SelectInstance)obj;
                final Throwable throwable = (Throwable)firstArg;
                final CoroutineContext coroutineContext = (CoroutineContext)thirdArg;
                // CHANNEL_CLOSED marks a closed channel rather than an element, so there is
                // nothing to hand on and the handler is not called.
                if (obj3 != BufferedChannelKt.getCHANNEL_CLOSED()) {
                    // The handler runs with the coroutine context of the select instance captured
                    // at construction, not the context passed to invoke.
                    OnUndeliveredElementKt.callUndeliveredElement(channelState.onUndeliveredElement, obj3, contextHolder.getContext());
                }
                return unit;
            }
            // Any kind other than 1 ends here, so building this class with another kind gives a
            // callback that does nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
