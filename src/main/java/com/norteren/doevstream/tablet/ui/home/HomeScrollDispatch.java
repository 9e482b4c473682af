/*
 * Routes a two-argument Kotlin function call to one of three scroll handlers. invoke() casts its
 * arguments to a Listener and a float, then passes them with the captured callback to the handler
 * that the variant picks.
 */
package com.norteren.doevstream.tablet.ui.home;

import kotlin.jvm.functions.Function2;
import unnamed.Listener;
import kotlin.jvm.functions.Function1;

public final class HomeScrollDispatch implements Function2 {
    public final byte variant;
    public final Function1 callback;

    public HomeScrollDispatch(Function1 lambda1, byte b) {
        this.variant = b;
        this.callback = lambda1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Listener listener = (Listener) obj;
        // Unboxing happens before the switch, so a null or non-Float second argument fails for
        // every variant.
        float floatValue = ((Float) obj2).floatValue();
        Function1 lambda1 = this.callback;
        // The variant selects which lambda body handles the arguments.
        switch (b) {
            case 0:
                return TvHomeScreenKt$TvHomeScreen$21$24$2$1.handleScroll(lambda1, listener, floatValue);
            case 1:
                return TvHomeScreenKt$TvHomeScreen$21$26$2$1.handleScroll(lambda1, listener, floatValue);
            default:
                return TvHomeScreenKt$TvHomeScreen$21$28$2$1.handleScroll(lambda1, listener, floatValue);
        }
    }
}
