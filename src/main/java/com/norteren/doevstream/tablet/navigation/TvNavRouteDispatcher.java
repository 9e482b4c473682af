package com.norteren.doevstream.tablet.navigation;

import unnamed.Lambda1;
import unnamed.s85;

public final class TvNavRouteDispatcher implements Lambda1 {
    public final byte id;

    public TvNavRouteDispatcher(byte id) { this.id = id; }

    @Override
    public final Object invoke(Object p0) {
        // Any id other than 0 or 1 takes the default branch's popUpToStart, so unknown ids never
        // throw.
        switch (id) {
            case 0: return TvNavHostKt$TvNavHost$4$1.popUpToStart((s85) p0);
            case 1: return TvNavHostKt$TvNavHost$4$1.popUpToHome((s85) p0);
            default: return TvNavHostKt$TvNavHost$6$1$6$1$11$5$1$1.popUpToStart((s85) p0);
        }
    }
}
