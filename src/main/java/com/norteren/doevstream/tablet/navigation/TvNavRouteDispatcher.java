/*
 * Picks one of three navigation-option callbacks by its id byte and hands each the argument cast
 * to NavOptionsBuilder.
 */
package com.norteren.doevstream.tablet.navigation;

import kotlin.jvm.functions.Function1;
import androidx.navigation.NavOptionsBuilder;

public final class TvNavRouteDispatcher implements Function1<Object, Object> {
    public final byte id;

    public TvNavRouteDispatcher(byte id) { this.id = id; }

    @Override
    public final Object invoke(Object p0) {
        // The id is fixed at construction, so one instance always takes the same branch.
        switch (id) {
            case 0: return TvNavHostKt$TvNavHost$4$1.popUpToStart((NavOptionsBuilder) p0);
            case 1: return TvNavHostKt$TvNavHost$4$1.popUpToHome((NavOptionsBuilder) p0);
            // Any id other than 0 or 1 ends up here, so ids from 2 upward all share this callback.
            default: return TvNavHostKt$TvNavHost$6$1$6$1$11$5$1$1.popUpToStart((NavOptionsBuilder) p0);
        }
    }
}
