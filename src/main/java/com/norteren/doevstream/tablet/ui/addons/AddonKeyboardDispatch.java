/*
 * Adapts a keyboard key action into a no-argument Kotlin function. The constructor captures a
 * callback, a key definition, a Compose integer state and a variant byte. invoke() hands the three
 * captured values to one of two static helpers chosen by the variant and returns that helper's
 * result unchanged.
 */
package com.norteren.doevstream.tablet.ui.addons;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;

public final class AddonKeyboardDispatch implements Function0 {
    public final byte variant;
    public final Function1 action;
    public final AddonKeyDef keyDef;
    public final MutableIntState counter;

    public AddonKeyboardDispatch(Function1 lambda1, AddonKeyDef addonKeyDef, MutableIntState counterImpl, byte b) {
        this.variant = b;
        this.action = lambda1;
        this.keyDef = addonKeyDef;
        this.counter = counterImpl;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        MutableIntState counterImpl = this.counter;
        AddonKeyDef addonKeyDef = this.keyDef;
        Function1 lambda1 = this.action;
        // The variant selects which keyboard callback this instance forwards to.
        switch (b) {
            case 0:
                return TvAddonKeyboardKt.runKeyAction(lambda1, addonKeyDef, counterImpl);
            // Any nonzero variant, such as 1 or -3, lands here, so no variant value fails.
            default:
                return TvAddonKeyboardKt.runAlternateKeyAction(lambda1, addonKeyDef, counterImpl);
        }
    }
}
