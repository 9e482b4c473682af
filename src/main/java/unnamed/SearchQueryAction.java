package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The phone search's query actions (moved out of the TaskRunnable grab-bag, same modes): 20 hands
 * the field's current query to the view model again (the keyboard's search key), 21 puts a recent
 * search into the field (a history entry's click).
 */
public final class SearchQueryAction implements Function0 {
    public final byte mode;
    public final Object target;
    public final Object argument;

    public SearchQueryAction(Object obj, Object obj2, byte b) {
        this.mode = b;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 20:
                ((SearchViewModel) this.target).onQueryChange(((SearchUiState) ((MutableState) this.argument).getValue()).query);
                return unit;
            default:
                ((SearchViewModel) this.target).onQueryChange((String) this.argument);
                return unit;
        }
    }
}
