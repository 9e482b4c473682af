/*
 * Value holder for a shows state: an optional hero item, a non-null item list, a loading flag and
 * an optional error message. equals, hashCode and toString are all based on these four fields.
 */
package unnamed;

import com.norteren.doevstream.core.ui.model.ContentItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShowsUiState {
    public final ContentItem heroItem;
    public final List items;
    public final boolean isLoading;
    public final String error;

    public ShowsUiState(ContentItem heroItem, List items, boolean isLoading, String error) {
        // getClass throws NullPointerException for a null list, so items is never null after
        // construction; hashCode relies on this.
        items.getClass();
        this.heroItem = heroItem;
        this.items = items;
        this.isLoading = isLoading;
        this.error = error;
    }

    /**
     * Keeps the hero item and list of the given state and replaces only the loading flag and
     * error. For example, copy(s, true, null) marks the state as loading and clears the error.
     */
    public static ShowsUiState copy(ShowsUiState state, boolean isLoading, String error) {
        ContentItem contentItem = state.heroItem;
        List list = state.items;
        list.getClass();
        return new ShowsUiState(contentItem, list, isLoading, error);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowsUiState)) {
            return false;
        }
        ShowsUiState showsUiState = (ShowsUiState) other;
        return Intrinsics.areEqual(this.heroItem, showsUiState.heroItem) && Intrinsics.areEqual(this.items, showsUiState.items) && this.isLoading == showsUiState.isLoading && Intrinsics.areEqual(this.error, showsUiState.error);
    }

    @Override
    public final int hashCode() {
        ContentItem contentItem = this.heroItem;
        // heroItem and error may be null and then hash as 0. items is hashed directly because the
        // constructor rejects a null list.
        int m = (((contentItem == null ? 0 : contentItem.hashCode()) * 31 + this.items.hashCode()) * 31 + Boolean.hashCode(this.isLoading)) * 31;
        String str = this.error;
        return m + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ShowsUiState(heroItem=" + this.heroItem + ", items=" + this.items + ", isLoading=" + this.isLoading + ", error=" + this.error + ")";
    }
}
