/*
 * Routes one callback shape to many UI handlers. The kind byte picks a branch, first and second
 * carry that branch's captured values, and p0 is the argument of the call. Most branches cast all
 * three and forward them to a screen-level function. Two branches build an EffectDisposer from the
 * captures alone, one hands off to CardOffsetLambda, and unmatched kinds throw.
 */
package unnamed;

import android.os.Parcel;
import android.widget.EditText;

import com.norteren.doevstream.core.network.model.Episode;
import com.norteren.doevstream.core.network.model.MetaPreview;
import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.tablet.ExternalPlayerViewModel;
import com.norteren.doevstream.tablet.navigation.TvNavHostKt;
import com.norteren.doevstream.tablet.ui.TvDetailScreenKt;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;
import com.norteren.doevstream.tablet.ui.TvSearchScreenKt;
import com.norteren.doevstream.tablet.ui.addons.TvAddonsScreenKt;
import com.norteren.doevstream.tablet.ui.auth.AuthMode;
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.auth.TvPairingViewModel;
import com.norteren.doevstream.tablet.ui.components.TvKeyPressAnimation;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvTab;
import com.norteren.doevstream.tablet.ui.home.TvTopNavBarKt;
import com.norteren.doevstream.tablet.ui.profile.TvProfileSelectorScreenKt;

import java.util.List;

/**
 * One Lambda1 whose behavior is chosen by kind. The types of first and second depend on kind, and
 * the watch-history insert (any kind outside 0..28) and kind 1 moved to DaoInsertCall.
 */
public final class LambdaDispatcher2 implements kotlin.jvm.functions.Function1
{
    /**
     * The branch selector, fixed at construction. Only 5, 10 and 11 through 27 have a branch.
     */
    public final byte kind;
    /**
     * The types of the captured values depend on kind, and each branch casts them. A pair that
     * does not match its kind fails with ClassCastException at invoke, not at construction.
     */
    public final Object first;
    public final Object second;

    /**
     * kind is the third argument, after the two captured values, even though it is stored first.
     */
    public LambdaDispatcher2(Object first, Object second, byte kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0)
    {
        // Branches are tested one at a time. A kind matched by none, such as 3, falls through to
        // an IllegalArgumentException that names it.
        byte kind = this.kind;
        // Kind 11 ignores p0 and returns a fresh EffectDisposer over the two captures, tagged 14.
        if (kind == 11)
        {
            return new EffectDisposer((SessionOwner) this.first, (SessionState) this.second, (byte) 14);
        }
        // The same kind (10) and captures are passed on, and the new lambda is run at once with
        // p0, so its result becomes this call's result.
        if (kind == 10)
        {
            // The tour card's offset, a class of its own.
            return new CardOffsetLambda(this.first, this.second, kind).invoke(p0);
        }
        // Like kind 11, kind 5 ignores p0 and wraps its two captures in a new EffectDisposer, here
        // tagged 12.
        if (kind == 5)
        {
            MutableValue focused = (MutableValue) this.first;
            LoginUseCase el = (LoginUseCase) this.second;
            return new EffectDisposer(focused, el, (byte) 12);
        }

        // Kinds 12 through 27 forward first, second and p0, each cast to the types its handler
        // takes, and return whatever the handler returns.
        if (kind == 12)
        {
            return TvAddonsScreenKt.addonFieldsAction((EditText[]) this.first, (MutableValue) this.second, (HostContext) p0);
        }

        if (kind == 13)
        {
            return TvAuthScreenKt.onAuthModeChanged((AuthViewModel) this.first, (MutableValue) this.second, (AuthMode) p0);
        }

        if (kind == 14)
        {
            return TvAuthScreenKt.pairingEffect((PairingState) this.first, (TvPairingViewModel) this.second, (EffectScope) p0);
        }

        if (kind == 15)
        {
            return TvDetailScreenKt.onMetaPreviewSelected((TvDetailViewModel) this.first, (NavigationAction) this.second, (MetaPreview) p0);
        }

        if (kind == 16)
        {
            return TvDetailScreenKt.onEpisodeSelected((TvDetailViewModel) this.first, (EpisodeListState) this.second, (Episode) p0);
        }

        if (kind == 17)
        {
            return TvHomeScreenKt.onContentItemSelected((HomeNavigator) this.first, (String) this.second, (ContentItem) p0);
        }

        // Kind 18 is the only handler that takes p0 first, ahead of the two captured values.
        if (kind == 18)
        {
            RowScrollState scrollState = (RowScrollState) this.first;
            List rows = (List) this.second;
            return TvHomeScreenKt.onRowIndexChanged((Integer) p0, scrollState, rows);
        }

        if (kind == 19)
        {
            return TvHomeScreenKt.onTabSelected((HomeNavigator) this.first, (Lambda1) this.second, (TvTab) p0);
        }

        if (kind == 20)
        {
            return TvHomeScreenKt.onItemIndexChanged((HomeScope) this.first, (List) this.second, (Integer) p0);
        }

        if (kind == 21)
        {
            return TvHomeScreenKt.onContentItemMenu((ItemMenuState) this.first, (HomeNavigator) this.second, (ContentItem) p0);
        }

        if (kind == 22)
        {
            return TvNavHostKt.detailDestination((NavigationAction) this.first, (NavigationHost) this.second, (RouteEntry) p0);
        }

        if (kind == 23)
        {
            return TvNavHostKt.playerDestination((ExternalPlayerViewModel) this.first, (MutableValue) this.second, (RouteEntry) p0);
        }

        if (kind == 24)
        {
            return TvNavHostKt.onTopTabSelected((NavigationHost) this.first, (MutableValue) this.second, (TvTab) p0);
        }

        if (kind == 25)
        {
            return TvProfileSelectorScreenKt.onProfileFocusChanged((ProfileCardState) this.first, (FocusedFlag) this.second, (Boolean) p0);
        }

        if (kind == 26)
        {
            return TvSearchScreenKt.keyPressLayer((TvKeyPressAnimation) this.first, (AnimatableState) this.second, (LayerScope) p0);
        }

        if (kind == 27)
        {
            return TvTopNavBarKt.onNavTabFocusChanged((TvTab) this.first, (MutableValue) this.second, (Boolean) p0);
        }

        // Kind 1 and the default watch-history insert moved to DaoInsertCall.
        throw new IllegalArgumentException("kind " + kind);
    }
}
