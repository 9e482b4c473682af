package com.norteren.doevstream.tablet.ui.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callback bound to a language option; {@code kind} selects which handler
 * of the profile edit screen it forwards to.
 */
public final class ProfileEditAction implements Function0 {
    public final byte kind;
    public final Function1 state;
    public final LanguageOption option;

    public ProfileEditAction(Function1 state, LanguageOption option, byte kind) {
        this.kind = kind;
        this.state = state;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches selectLanguage. Every other byte value, including negatives, falls
        // through to selectLanguageOnClick, so any new handler needs its own case above default.
        switch (this.kind) {
            case 0:
                return TvProfileEditScreenKt.selectLanguage(this.state, this.option);
            default:
                return TvProfileEditScreenKt.selectLanguageOnClick(this.state, this.option);
        }
    }
}
