/*
 * Wraps a search-screen key press as a no-argument callback. It captures the key handler, the key
 * definition, the animation values and a coroutine scope. When invoked, id 0 forwards them to
 * onKeyClick and any other id forwards them to onKeyLongClick, both in the same order.
 */
package com.norteren.doevstream.tablet.ui;

import com.norteren.doevstream.tablet.ui.components.TvKeyPressAnimation;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class TvSearchScreenAction implements Function0 {
    public final CoroutineScope focusState;
    public final Animatable scope;
    public final byte id;
    public final TvKeyPressAnimation animation;
    public final float focusScale;
    public final Function1 handler;
    public final KeyDef keyDef;

    /**
     * Stores the captured values unchanged. They are read only when invoke runs, so each call
     * passes the references given here.
     */
    public TvSearchScreenAction(Function1 handler, KeyDef keyDef, TvKeyPressAnimation animation,
                            float focusScale, CoroutineScope focusState, Animatable scope, byte id) {
        this.id = id;
        this.handler = handler;
        this.keyDef = keyDef;
        this.animation = animation;
        this.focusScale = focusScale;
        this.focusState = focusState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the click path; every non-zero id, not just 1, takes the long-click path.
        switch (id) {
            case 0: return TvSearchScreenKt.onKeyClick(handler, keyDef, animation, focusScale, focusState, scope);
            default: return TvSearchScreenKt.onKeyLongClick(handler, keyDef, animation, focusScale, focusState, scope);
        }
    }
}
