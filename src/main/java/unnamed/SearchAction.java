package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A search filter chip's click (SearchFilterChips): sets its filter on the view model, which runs
 * the current query again under it. Kind 0 is the selected chip's action, 1 an unselected one's;
 * both do the same.
 */
public final class SearchAction implements Function0 {
    public final SearchViewModel viewModel;
    public final SearchFilter filter;
    public final byte kind;

    public SearchAction(SearchViewModel viewModel, SearchFilter filter, byte kind) {
        this.viewModel = viewModel;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.setFilter(this.filter);
        return Unit.INSTANCE;
    }
}
