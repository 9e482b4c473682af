/*
 * Composable content for an animated slot that renders one of three states read from a State of
 * CategoriesState: a placeholder grid while loading, an empty-state message when there are no
 * items, or the category grid. The constructor captures the second padding value (scale), a
 * NestedScrollConnection (held in items), the state (held in action) and a Function2 selection
 * callback. invoke unpacks these, reads the state value during composition and picks a branch.
 * Each branch runs inside its own replace group, and the lambdas passed to LazyVerticalGrid are
 * cached in the composer's remembered slots.
 */
package unnamed;

import com.norteren.doevstream.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function4;

public final class CategoryGridContent implements Function4 {
    public final float scale;
    /**
     * Holds a NestedScrollConnection or null despite the name; only the content branch attaches
     * it.
     */
    public final Object items;
    /**
     * Holds the State that invoke reads; reading its value during composition makes this content
     * recompose when the value changes.
     */
    public final Object action;
    public final Function onSelect;
    public final byte kind;

    public CategoryGridContent(float scale, Object items, Object action, Function onSelect, byte kind) {
        this.kind = kind;
        this.scale = scale;
        this.items = items;
        this.action = action;
        this.onSelect = onSelect;
    }

    /**
     * The phone categories grid (kind 0; the player's playback-speed row, kind 1, is PlaybackSpeedRow):
     * the content of an AnimatedContent over the selected type, on the screen's state.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        Unit result = Unit.INSTANCE;
        Object EMPTY = Composer.Companion.getEmpty();
        Function callback = this.onSelect;
        float scale = this.scale;
        Object action = this.action;
        Object items = this.items;

        NestedScrollConnection binding = (NestedScrollConnection) items;
        State stateValue = (State) action;
        Function2 onSelected = (Function2) callback;
        AnimatedContentScope scope = (AnimatedContentScope) arg0;
        String update = (String) arg1;
        Composer composer = (Composer) arg2;

        // Explicit null checks: a null scope or String argument throws NullPointerException before
        // anything is composed.
        scope.getClass();
        update.getClass();

        CategoriesState catState = (CategoriesState) stateValue.getValue();
        ComposerImpl impl = (ComposerImpl) composer;

        if (catState.loading) {
            // Each branch uses a distinct group key, so remembered slots stay separate and
            // switching between loading, empty and content never hands one branch a value
            // remembered by another.
            impl.startReplaceGroup(1780014510);

            GridCells res = new GridCells.Fixed(3);
            // The padding values are 16, scale, 16 and 88; only the second comes from the caller,
            // and it is the same in both grid branches.
            PaddingValues msgStyle = ComposeShims.PaddingValues(16.0F, scale, 16.0F, 88.0F);
            Arrangement.HorizontalOrVertical stroke = ComposeShims.spacedBy(8.0F);
            Arrangement.HorizontalOrVertical stroke2 = ComposeShims.spacedBy(8.0F);
            Modifier color = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

            Object clickHandlerObj = impl.rememberedValue();
            Object clickHandler;

            // EMPTY marks a slot never written; the loading grid content has no keys, so it is
            // created once and reused while this group stays in composition.
            if (clickHandlerObj == EMPTY) {
                clickHandler = new CategoryGridLoading();
                impl.updateRememberedValue(clickHandler);
            } else {
                clickHandler = clickHandlerObj;
            }

            LazyGridDslKt.LazyVerticalGrid(res, color, null, msgStyle, false, stroke2, stroke, null, false, null,
                    (Function1) clickHandler, impl, 1769520, 6, 916);

            impl.endReplaceGroup();
            return result;

        } else if (catState.items.isEmpty()) {
            impl.startReplaceGroup(1780664487);

            String message = StringResources_androidKt.stringResource(R.string.categories_empty, impl, 0);
            DownloadsScreenUpdate.EmptyState(message, null, null, impl, 0, 6);

            impl.endReplaceGroup();
            return result;

        } else {
            impl.startReplaceGroup(1780844194);

            GridCells res2 = new GridCells.Fixed(3);
            PaddingValues msgStyle2 = ComposeShims.PaddingValues(16.0F, scale, 16.0F, 88.0F);
            Arrangement.HorizontalOrVertical stroke3 = ComposeShims.spacedBy(8.0F);
            Arrangement.HorizontalOrVertical stroke4 = ComposeShims.spacedBy(8.0F);

            Modifier base = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier initial = Modifier.Companion;

            Modifier applied;
            // Without a connection the grid gets only fillMaxSize; with one, nestedScroll is
            // appended after fillMaxSize.
            if (binding != null) {
                applied = NestedScrollModifierKt.nestedScroll(initial, binding, null);
            } else {
                applied = initial;
            }

            Modifier combined = base.then(applied);

            // Both changed calls run before the condition, so every composition records both keys
            // in the same order; a short-circuit || could skip the second call and misalign the
            // slots. A new handler is made on first composition or when the state object or the
            // callback instance changes.
            boolean key1 = impl.changed(stateValue);
            boolean key2 = impl.changed(onSelected);
            Object handlerObj = impl.rememberedValue();
            Object handler;

            if (key1 || key2 || handlerObj == EMPTY) {
                CategoryClickHandler catHandler = new CategoryClickHandler(
                        stateValue, onSelected, (byte) 0);
                impl.updateRememberedValue(catHandler);
                handler = catHandler;
            } else {
                handler = handlerObj;
            }

            LazyGridDslKt.LazyVerticalGrid(res2, combined, null, msgStyle2, false, stroke4, stroke3, null, false, null,
                    (Function1) handler, impl, 1769472, 0, 916);

            impl.endReplaceGroup();
            return result;
        }
    }
}
