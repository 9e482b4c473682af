/*
 * Composable item body for a lazy list. It unpacks the captured list, trailer view model and
 * callback, along with the item scope, composer and change flags passed in. When the composer says
 * the body must run, it resolves the title string and remembers one ContinueWatchingAction per
 * view model and callback pair. It then hands the title, list and action to Text.contentRow.
 * Otherwise it skips the group, and it always returns Unit.
 */
package unnamed;

import com.norteren.doevstream.R;

import java.util.List;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The phone home's continue-watching row (moved out of ComposableBlock kind 0, which hands on here), the header
 * item of the home's list: the items under the "Continue watching" title (Text.contentRow), a card's click handed
 * to ContinueWatchingAction over the trailer view model and the home's selection callback.
 */
public final class ContinueWatchingRow implements Function3 {
    /**
     * Held exactly as passed to the constructor; invoke casts first to List, second to
     * PhoneTrailerViewModel and third to Function2, so other types fail there with
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ContinueWatchingRow(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        Modifier baseModifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        final List list = (List)obj3;
        final PhoneTrailerViewModel phoneTrailerViewModel = (PhoneTrailerViewModel)obj2;
        final Function2 suspendFunction2 = (Function2)obj;
        final LazyItemScope addonFlowBlock = (LazyItemScope)firstArg;
        final Composer composer = (Composer)secondArg;
        final int intValue = (int)thirdArg;
        // Dereferencing the scope throws if it is null, before any composition work starts.
        addonFlowBlock.getClass();
        boolean active = true;
        // active is false only when bit 0x10 is set and bit 0x01 is clear: flags 0x10 give false,
        // while 0x11 or 0x01 give true.
        if ((intValue & 0x11) == 0x10) {
            active = false;
        }
        final ComposerImpl composerImpl = (ComposerImpl)composer;
        // If shouldExecute refuses, nothing is read or remembered and the else branch keeps the
        // earlier output.
        if (composerImpl.shouldExecute(active, intValue & 0x1)) {
            final String title = StringResources_androidKt.stringResource(R.string.row_continue_watching, composerImpl, 0);
            final boolean viewModelChanged = composerImpl.changedInstance(phoneTrailerViewModel);
            final boolean callbackChanged = composerImpl.changed(suspendFunction2);
            Object rowAction = composerImpl.rememberedValue();
            // A new action is built only on first composition (slot still empty) or when the view
            // model instance or the callback changed; otherwise the remembered one is reused, so
            // contentRow gets the same object across recompositions.
            if (viewModelChanged || callbackChanged || rowAction == empty) {
                rowAction = new ContinueWatchingAction(phoneTrailerViewModel, suspendFunction2, (byte) 0);
                composerImpl.updateRememberedValue(rowAction);
            }
            // The row's modifier adds 12 vertical and 0 horizontal padding to the plain Modifier.
            Text.contentRow(title, list, (Function1)rowAction, null, null, null, false, null, false, null, null, null, null, null, ComposeShims.paddingSymmetric(baseModifier, 0.0f, 12.0f), composerImpl, 805306368, 32248);
        }
        else {
            // Keeps the group's previously composed content in place.
            composerImpl.skipToGroupEnd();
        }
        return unit;
    }
}
