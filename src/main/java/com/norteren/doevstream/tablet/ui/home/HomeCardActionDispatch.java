package com.norteren.doevstream.tablet.ui.home;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import unnamed.OffsetAnimatable;

/**
 * The target's required type depends on the variant: MutableState for 0 and 1,
 * OffsetAnimatable for any other. A mismatch throws ClassCastException only when invoked.
 */
public final class HomeCardActionDispatch implements Function1 {
    public final byte variant;
    public final Object target;

    public HomeCardActionDispatch(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        Object obj2 = this.target;
        // The variant selects which lambda body handles the argument.
        switch (b) {
            case 0:
                return TvBillboardKt$BillboardMoreInfoButton$5$1.handleEvent((MutableState) obj2, (Offset) obj);
            case 1:
                return TvBillboardKt$BillboardPlayButton$5$1.handleEvent((MutableState) obj2, (Offset) obj);
            // Every variant other than 0 and 1, including negative bytes, reaches the touch card
            // handler.
            default:
                return TvTouchCardKt$TvTouchCard$9$1.handleEvent((OffsetAnimatable) obj2, (Offset) obj);
        }
    }
}
