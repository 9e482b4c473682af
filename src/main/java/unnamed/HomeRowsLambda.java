/*
 * Holds nineteen captured values and forwards them all to TvHomeScreenKt.homeContent when invoked
 * with a scope, a composer and a changed-flags integer. Eight fields are typed Object and one is
 * typed Serializable. The constructor stores the rows, actions, syncer, callbacks, state, shape
 * and targets in those fields, and invoke casts each one back to its constructor type. The seven
 * MutableState fields, onDone, enabled and profileId are passed on as stored.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;

/** ProfileEditLambda's second variant (moved out of it): the home content rows, handed on to homeContent. */
public final class HomeRowsLambda implements Function3 {
    /**
     * These slots are typed Object. This constructor fills them with the rows list, the action and
     * callback arrays, the syncer, the two single callbacks, a state and a shape, and invoke casts
     * them back in that order.
     */
    public final Object ratingOrRows, menuStateOrActions, pinStateOrSyncer, pinConfirmStateOrCallbacks, errorShownOrPrimaryCallback, dismissStateOrSecondaryCallback, pinViewModelOrState, viewModelOrShape;
    /**
     * Holds the FocusTarget array. A Java array is Serializable, which lets it sit in this field.
     */
    public final java.io.Serializable languageOrTargets;
    public final MutableState pinEntryState, nameState, uiState, avatarState, kidsState, countState, languageState;
    public final Function0 onDone;
    public final boolean enabled;
    public final String profileId;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The subject is the constant 0 and only a default label exists, so the default block runs
        // on each call.
        switch (0) {
            // Every non-zero variant lands here. The fields are cast to the types the second
            // constructor stores and handed on in its parameter order.
            default:
                {
                    List rows = (List) ratingOrRows;
                    Function1[] actions = (Function1[]) menuStateOrActions;
                    AddonSyncer syncer = (AddonSyncer) pinStateOrSyncer;
                    Function0[] callbacks = (Function0[]) pinConfirmStateOrCallbacks;
                    Function0 primaryCallback = (Function0) errorShownOrPrimaryCallback;
                    Function0 secondaryCallback = (Function0) dismissStateOrSecondaryCallback;
                    MutableState state = (MutableState) pinViewModelOrState;
                    CornerShape shape = (CornerShape) viewModelOrShape;
                    FocusTarget[] targets = (FocusTarget[]) languageOrTargets;
                    FlowCollectHelper scope = (FlowCollectHelper) scopeArg;
                    ComposerApi composer = (ComposerApi) composerArg;
                    // Unboxing throws NullPointerException if changedArg is null, and
                    // ClassCastException if it is not an Integer.
                    int changed = (Integer) changedArg;
                    // Returns whatever homeContent returns, whereas the form branch always returns
                    // the unit instance.
                    return TvHomeScreenKt.homeContent(rows, actions, syncer, this.pinEntryState, callbacks, this.nameState, this.uiState, this.avatarState, this.kidsState,
                            primaryCallback, secondaryCallback, state, this.onDone, enabled, this.profileId, shape, targets, this.countState, this.languageState,
                            scope, composer, changed);
                }
        }
    }

    /**
     * Home-content variant: its parameter order matches the homeContent call, minus the trailing
     * scope, composer and changed arguments.
     */
    public HomeRowsLambda(List rows, Function1[] actions, AddonSyncer syncer, MutableState pinEntryState, Function0[] callbacks,
            MutableState nameState, MutableState uiState, MutableState avatarState, MutableState kidsState, Function0 primaryCallback,
            Function0 secondaryCallback, MutableState state, Function0 onDone, boolean enabled, String profileId, CornerShape shape,
            FocusTarget[] targets, MutableState countState, MutableState languageState) {
        // Each argument goes to the field that invoke later reads for the same homeContent
        // position. Swapping two Object-slot assignments would still compile but would throw at
        // the matching cast in invoke.
        this.ratingOrRows = rows;
        this.menuStateOrActions = actions;
        this.pinStateOrSyncer = syncer;
        this.pinEntryState = pinEntryState;
        this.pinConfirmStateOrCallbacks = callbacks;
        this.nameState = nameState;
        this.uiState = uiState;
        this.avatarState = avatarState;
        this.kidsState = kidsState;
        errorShownOrPrimaryCallback = primaryCallback;
        dismissStateOrSecondaryCallback = secondaryCallback;
        pinViewModelOrState = state;
        this.onDone = onDone;
        this.enabled = enabled;
        this.profileId = profileId;
        viewModelOrShape = shape;
        languageOrTargets = targets;
        this.countState = countState;
        this.languageState = languageState;
    }
}
