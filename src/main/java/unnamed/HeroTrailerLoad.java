/*
 * Calls the trailer view model's load for one content item under the fixed key "__hero__"; first
 * must be a PhoneTrailerViewModel and second a ContentItem.
 */
package unnamed;

import com.norteren.doevstream.core.ui.model.ContentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's body of DispatchAction kind 6: loads the hero row's trailer for the given item.
 */
public final class HeroTrailerLoad implements Function0<Unit> {
    public final Object first;
    public final Object second;

    public HeroTrailerLoad(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override public Unit invoke() {
        Object receiver = this.first;
        Object argument = this.second;
        Unit unit = Unit.INSTANCE;
        // The casts run on each invoke, not in the constructor, so wrong field types throw only
        // when the action fires.
        PhoneTrailerViewModel viewModel = (PhoneTrailerViewModel) receiver;
        ContentItem mainImage = (ContentItem) argument;
        viewModel.load("__hero__", mainImage);
        return unit;
    }
}
