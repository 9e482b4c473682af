package com.norteren.doevstream.tablet.ui.home;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The target must be a MutableState for variant 0 and a SignInState for any other variant,
 * or the cast in invoke() throws.
 */
public final class HomeRowDispatch implements Function0 {
    public final byte variant;
    public final Object target;

    public HomeRowDispatch(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        Object obj = this.target;
        // The variant selects which lambda body runs.
        switch (b) {
            case 0:
                return TvHomeScreenKt$TvHomeScreen$11$1$1.run((MutableState) obj);
            // Every non-zero variant, including negative bytes, takes this branch.
            default:
                return TvTouchCardRowKt$TvTouchCardRow$5$1.run((LazyListState) obj);
        }
    }
}
