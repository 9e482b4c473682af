/*
 * Builds the items of a lazy list: a title header always, an empty-state item when nothing is
 * there after loading, and one row each for movies and shows when they have entries. The flags,
 * state and callbacks captured in the constructor are passed on to each item's content lambda.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentSectionsLambda implements Function1 {
    public final boolean $isLoading;
    public final Function1 $onMovieClick;
    public final Function1 $onRefresh;
    public final Function1 $onShowClick;
    public final SectionsState $state;
    public final boolean $usesTitlesSection;
    public final Function0 $viewModel;

    public ContentSectionsLambda(boolean isLoading, SectionsState state, boolean usesTitlesSection, Function0 clickHandler, Function1 onMovieClick, Function1 onShowClick, Function1 onRefresh) {
        this.$isLoading = isLoading;
        this.$state = state;
        this.$usesTitlesSection = usesTitlesSection;
        this.$viewModel = clickHandler;
        this.$onMovieClick = onMovieClick;
        this.$onShowClick = onShowClick;
        this.$onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        // Each item has a fixed string key, so Compose keeps an item's state when other items
        // appear or vanish; keys must stay unique within the list.
        scope.item("title", null, (Function3) new ComposableLambdaImpl(-493156422, true, new TitleContent(this.$usesTitlesSection, this.$viewModel)));
        // Shown only when loading has ended with both lists empty; while loading with no data,
        // only the title item is emitted.
        if (!this.$isLoading && this.$state.movies.isEmpty() && this.$state.shows.isEmpty()) {
            scope.item("empty", null, (Function3) new ComposableLambdaImpl(26828543, true, new EmptyContent((byte) 0, this.$usesTitlesSection)));
        }
        if (!this.$state.movies.isEmpty()) {
            scope.item("movies", null, (Function3) new ComposableLambdaImpl(-283179096, true, new ContentRowBuilder(this.$usesTitlesSection, this.$state, this.$onMovieClick, this.$onShowClick, this.$onRefresh, (byte) 0)));
        }
        if (!this.$state.shows.isEmpty()) {
            // Uses the same ContentRowBuilder and callbacks as the movies row, differing only in
            // the trailing byte argument.
            scope.item("shows", null, (Function3) new ComposableLambdaImpl(-1887182969, true, new ContentRowBuilder(this.$usesTitlesSection, this.$state, this.$onMovieClick, this.$onShowClick, this.$onRefresh, (byte) 1)));
        }
        return Unit.INSTANCE;
    }
}
