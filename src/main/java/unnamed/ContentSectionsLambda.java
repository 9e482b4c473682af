package unnamed;

public final class ContentSectionsLambda implements Lambda1 {
    public final boolean $isLoading;
    public final Lambda1 $onMovieClick;
    public final Lambda1 $onRefresh;
    public final Lambda1 $onShowClick;
    public final SectionsState $state;
    public final boolean $usesTitlesSection;
    public final Callback $viewModel;

    public ContentSectionsLambda(boolean isLoading, SectionsState state, boolean usesTitlesSection, Callback clickHandler, Lambda1 onMovieClick, Lambda1 onShowClick, Lambda1 onRefresh) {
        this.$isLoading = isLoading;
        this.$state = state;
        this.$usesTitlesSection = usesTitlesSection;
        // $viewModel holds the clickHandler argument.
        this.$viewModel = clickHandler;
        this.$onMovieClick = onMovieClick;
        this.$onShowClick = onShowClick;
        this.$onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyScope2 scope = (LazyScope2) obj;
        // The title item always comes first. The item keys "title", "empty", "movies" and "shows"
        // must stay unique within the list.
        LazyScope2.item(scope, "title", new ComposableLambda(-493156422, new TitleContent(this.$usesTitlesSection, this.$viewModel), true), 2);
        // The empty placeholder appears only after loading ends and when both lists are empty, so
        // it does not show while data is still arriving.
        if (!this.$isLoading && this.$state.movies.isEmpty() && this.$state.shows.isEmpty()) {
            LazyScope2.item(scope, "empty", new ComposableLambda(26828543, new EmptyContent((byte) 0, this.$usesTitlesSection), true), 2);
        }
        if (!this.$state.movies.isEmpty()) {
            // Movies and shows share ContentRowBuilder. The trailing byte selects the row: 0 for
            // movies, 1 for shows.
            LazyScope2.item(scope, "movies", new ComposableLambda(-283179096, new ContentRowBuilder(this.$usesTitlesSection, this.$state, this.$onMovieClick, this.$onShowClick, this.$onRefresh, (byte) 0), true), 2);
        }
        if (!this.$state.shows.isEmpty()) {
            LazyScope2.item(scope, "shows", new ComposableLambda(-1887182969, new ContentRowBuilder(this.$usesTitlesSection, this.$state, this.$onMovieClick, this.$onShowClick, this.$onRefresh, (byte) 1), true), 2);
        }
        return Unit.INSTANCE;
    }
}
