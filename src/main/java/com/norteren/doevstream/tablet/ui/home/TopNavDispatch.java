package com.norteren.doevstream.tablet.ui.home;

import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TopNavDispatch implements Function1 {
    public final byte variant;
    public final Function0 callback;

    public TopNavDispatch(Function0 callback, byte b) {
        this.variant = b;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        Function0 callback = this.callback;
        // The cast runs before dispatch, so a non-Offset argument fails for every variant.
        Offset mark = (Offset) obj;
        // The variant selects which lambda body handles the argument.
        switch (b) {
            case 0:
                return TvProfileBadgeKt$TvProfileBadge$2$4$1.handleEvent(callback, mark);
            case 1:
                return TvTopNavBarKt$TvSearchButton$6$1.handleEvent(callback, mark);
            // Variants other than 0 and 1, including negative bytes, reach the top nav bar
            // handler.
            default:
                return TvTopNavBarKt$TvTopNavBar$13$6$1.handleEvent(callback, mark);
        }
    }
}
