package com.norteren.doevstream.tablet.ui.home;

import unnamed.TimeoutMark;
import unnamed.MutableStateHolder;
import unnamed.Lambda1;
import unnamed.OffsetAnimatable;

/**
 * The target's required type depends on the variant: MutableStateHolder for 0 and 1,
 * OffsetAnimatable for any other. A mismatch throws ClassCastException only when invoked.
 */
public final class HomeCardActionDispatch implements Lambda1 {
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
                return TvBillboardKt$BillboardMoreInfoButton$5$1.handleEvent((MutableStateHolder) obj2, (TimeoutMark) obj);
            case 1:
                return TvBillboardKt$BillboardPlayButton$5$1.handleEvent((MutableStateHolder) obj2, (TimeoutMark) obj);
            // Every variant other than 0 and 1, including negative bytes, reaches the touch card
            // handler.
            default:
                return TvTouchCardKt$TvTouchCard$9$1.handleEvent((OffsetAnimatable) obj2, (TimeoutMark) obj);
        }
    }
}
