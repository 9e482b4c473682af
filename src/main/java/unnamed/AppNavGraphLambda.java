package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

/**
 * One lambda class for three receivers, chosen by code. 0 fills a lazy list with a header and
 * rows, 1 registers the navigation routes, and any other code fills a lazy list of streams.
 */
public final class AppNavGraphLambda implements Function1 {
   public final byte code;
   public final Object state;
   public final MutableState type;
   public final Object handle;
   public final Object diagnostics;
   public final Object annotations;
   public final Object reporter;
   public final MutableState state1;
   public final Object buffer;

   /**
    * General constructor. The caller's code decides which casts in invoke the stored objects must
    * satisfy.
    */
   public AppNavGraphLambda(Object state, Object handle, Object diagnostics, FunctionBase annotations, MutableState type, MutableState reporter, MutableState state1, MutableState buffer, byte code) {
      this.code = code;
      this.state = state;
      this.handle = handle;
      this.diagnostics = diagnostics;
      this.annotations = annotations;
      this.type = type;
      this.reporter = reporter;
      this.state1 = state1;
      this.buffer = buffer;
   }

   /**
    * Navigation-graph constructor. It fixes code 1 so the fields line up with the route branch.
    */
   public AppNavGraphLambda(AppDependencies state, MutableState type, String handle, PreferenceStore diagnostics, Context annotations, HomeViewModel reporter, MutableState state1, CatalogBuilder buffer) {
      this.code = 1;
      this.state = state;
      this.type = type;
      this.handle = handle;
      this.diagnostics = diagnostics;
      this.annotations = annotations;
      this.reporter = reporter;
      this.state1 = state1;
      this.buffer = buffer;
   }

   @Override
   public final Object invoke(Object receiver) {
      byte code = this.code;
      MutableState state1 = this.state1;
      UnitResult unit = UnitResult.INSTANCE;
      Object buffer = this.buffer;
      Object reporter = this.reporter;
      Object annotations = this.annotations;
      Object diagnostics = this.diagnostics;
      Object handle = this.handle;
      Object state = this.state;
      switch(code) {
      case 0: {
         Collection headerItems = (List)state;
         List rows = (List)handle;
         PhoneTrailerViewModel viewModel = (PhoneTrailerViewModel)diagnostics;
         Function2 onSelect = (Function2)annotations;
         MutableState firstHolder = (MutableState)reporter;
         MutableState secondHolder = (MutableState)buffer;
         LazyScope2 scope = (LazyScope2)receiver;
         // The header item is added only if there are header items. An empty list leaves only the
         // rows.
         if (!headerItems.isEmpty()) {
            ComposableBlock header = new ComposableBlock(headerItems, viewModel, onSelect, (byte)0);
            LazyScope2.addItem(scope, null, new RestartableLambda(-224398345, header, true), 3);
         }

         KeyLambda keys = new KeyLambda((byte)2);
         // Size, keys, content types and row content are all built over the same rows list and
         // must stay on one list.
         int size = rows.size();
         ItemsLambda itemKeys = new ItemsLambda(keys, rows, (byte)4);
         ItemTypeLambda contentTypes = new ItemTypeLambda(rows, (byte)1);
         ContentListItem row = new ContentListItem(rows, viewModel, onSelect, this.type, firstHolder, this.state1, secondHolder, (byte)0);
         RestartableLambda content = new RestartableLambda(802480018, row, true);
         ((LazyListBuilder)scope).items(size, itemKeys, contentTypes, content);
         return unit;
      }
      case 1: {
         AppDependencies deps = (AppDependencies)state;
         String text = (String)handle;
         PreferenceStore preferences = (PreferenceStore)diagnostics;
         Context context = (Context)annotations;
         HomeViewModel homeViewModel = (HomeViewModel)reporter;
         MutableState stateValue = (MutableState)state1;
         CatalogBuilder catalogBuilder = (CatalogBuilder)buffer;
         // The route strings are the keys used to navigate. Every pattern here must match the
         // strings that navigation calls build.
         RouteGraphBuilder graph = (RouteGraphBuilder)receiver;
         HomeContent homeContent = new HomeContent(deps, this.type, text, preferences, context, homeViewModel);
         NavRouteExtensionsKt.addRoute(graph, "home", null, null, null, null, null, new RestartableLambda(1329593738, homeContent, true), 254);
         LiveTvContent liveTvContent = new LiveTvContent(deps, context, stateValue, (byte)0);
         NavRouteExtensionsKt.addRoute(graph, "live_tv", null, null, null, null, null, new RestartableLambda(535137139, liveTvContent, true), 254);
         AdultContent adultContent = new AdultContent(deps, catalogBuilder, homeViewModel, stateValue, (byte)0);
         NavRouteExtensionsKt.addRoute(graph, "adult", null, null, null, null, null, new RestartableLambda(1829555986, adultContent, true), 254);
         KeyLambda showsEnter = new KeyLambda((byte)20);
         KeyLambda showsExit = new KeyLambda((byte)25);
         KeyLambda showsPopEnter = new KeyLambda((byte)26);
         KeyLambda showsPopExit = new KeyLambda((byte)27);
         RouteContent showsContent = new RouteContent(deps, (byte)3);
         // Only shows, movies, categories and episode pass their own enter, exit, pop-enter and
         // pop-exit transitions. The other routes pass null for all four.
         NavRouteExtensionsKt.addRoute(graph, "shows", null, showsEnter, showsExit, showsPopEnter, showsPopExit, new RestartableLambda(-1170992463, showsContent, true), 134);
         KeyLambda moviesEnter = new KeyLambda((byte)29);
         ArgTypeLambda moviesExit = new ArgTypeLambda((byte)0);
         KeyLambda moviesPopEnter = new KeyLambda((byte)18);
         KeyLambda moviesPopExit = new KeyLambda((byte)19);
         RouteLambda moviesContent = new RouteLambda(homeViewModel, deps, (byte)2);
         NavRouteExtensionsKt.addRoute(graph, "movies", null, moviesEnter, moviesExit, moviesPopEnter, moviesPopExit, new RestartableLambda(123426384, moviesContent, true), 134);
         KeyLambda categoriesEnter = new KeyLambda((byte)28);
         ArgTypeLambda categoriesExit = new ArgTypeLambda((byte)1);
         ArgTypeLambda categoriesPopEnter = new ArgTypeLambda((byte)2);
         ArgTypeLambda categoriesPopExit = new ArgTypeLambda((byte)3);
         RouteContent categoriesContent = new RouteContent(deps, (byte)4);
         NavRouteExtensionsKt.addRoute(graph, "categories", null, categoriesEnter, categoriesExit, categoriesPopEnter, categoriesPopExit, new RestartableLambda(1417845231, categoriesContent, true), 134);
         // Each {name} placeholder in a pattern needs a matching declared nav argument. Here
         // genreName matches genre/{genreName}.
         List genreArguments = CollectionsKt.listOf(Invalidator.navArgument(new NavArgumentFactory((byte)28), "genreName"));
         RouteLambda genreContent = new RouteLambda(homeViewModel, deps, (byte)0);
         NavRouteExtensionsKt.addRoute(graph, "genre/{genreName}", genreArguments, null, null, null, null, new RestartableLambda(-1582703218, genreContent, true), 252);
         RouteContent searchContent = new RouteContent(deps, (byte)0);
         NavRouteExtensionsKt.addRoute(graph, "search", null, null, null, null, null, new RestartableLambda(-288284371, searchContent, true), 254);
         RouteLambda myListContent = new RouteLambda(homeViewModel, deps, (byte)1);
         NavRouteExtensionsKt.addRoute(graph, "my_list", null, null, null, null, null, new RestartableLambda(1006134476, myListContent, true), 254);
         // downloads gets a fixed empty content instead of a screen.
         NavRouteExtensionsKt.addRoute(graph, "downloads", null, null, null, null, null, EmptyContent.INSTANCE, 254);
         AddonContent addonsContent = new AddonContent(deps, stateValue, (byte)0);
         NavRouteExtensionsKt.addRoute(graph, "addons", null, null, null, null, null, new RestartableLambda(-1994413973, addonsContent, true), 254);
         List installArguments = CollectionsKt.listOf(Invalidator.navArgument(new NavArgumentFactory((byte)9), "url"));
         AddonContent installContent = new AddonContent(deps, stateValue, (byte)1);
         // url is passed in the query part of the pattern, not the path.
         NavRouteExtensionsKt.addRoute(graph, "install_addon?url={url}", installArguments, null, null, null, null, new RestartableLambda(-1543782401, installContent, true), 252);
         AddonContent settingsContent = new AddonContent(deps, stateValue, (byte)2);
         NavRouteExtensionsKt.addRoute(graph, "settings", null, null, null, null, null, new RestartableLambda(-249363554, settingsContent, true), 254);
         // These five arguments match, in order, the five placeholders of the see_all pattern.
         List seeAllArguments = CollectionsKt.listOf(new NavArgumentEntry[]{Invalidator.navArgument(new NavArgumentFactory((byte)10), "title"), Invalidator.navArgument(new NavArgumentFactory((byte)11), "type"), Invalidator.navArgument(new NavArgumentFactory((byte)12), "catalogId"), Invalidator.navArgument(new NavArgumentFactory((byte)13), "addonBase"), Invalidator.navArgument(new NavArgumentFactory((byte)14), "genre")});
         RouteContent seeAllContent = new RouteContent(deps, (byte)1);
         NavRouteExtensionsKt.addRoute(graph, "see_all?title={title}&type={type}&catalogId={catalogId}&addonBase={addonBase}&genre={genre}", seeAllArguments, null, null, null, null, new RestartableLambda(1045055293, seeAllContent, true), 252);
         List detailArguments = CollectionsKt.listOf(new NavArgumentEntry[]{Invalidator.navArgument(new NavArgumentFactory((byte)15), "type"), Invalidator.navArgument(new NavArgumentFactory((byte)16), "id"), Invalidator.navArgument(new NavArgumentFactory((byte)17), "source")});
         // detail and episode both use PlaybackLaunchAction with the same three dependencies. The
         // argument order differs, which selects different constructors.
         PlaybackLaunchAction detailContent = new PlaybackLaunchAction(preferences, context, deps);
         NavRouteExtensionsKt.addRoute(graph, "detail?type={type}&id={id}&source={source}", detailArguments, null, null, null, null, new RestartableLambda(-1955493156, detailContent, true), 252);
         // Seven arguments, one for each placeholder in the episode pattern.
         List episodeArguments = CollectionsKt.listOf(new NavArgumentEntry[]{Invalidator.navArgument(new NavArgumentFactory((byte)18), "seriesId"), Invalidator.navArgument(new NavArgumentFactory((byte)19), "seriesTitle"), Invalidator.navArgument(new NavArgumentFactory((byte)20), "season"), Invalidator.navArgument(new NavArgumentFactory((byte)21), "episode"), Invalidator.navArgument(new NavArgumentFactory((byte)22), "epTitle"), Invalidator.navArgument(new NavArgumentFactory((byte)23), "overview"), Invalidator.navArgument(new NavArgumentFactory((byte)24), "thumbnail")});
         KeyLambda episodeEnter = new KeyLambda((byte)21);
         KeyLambda episodeExit = new KeyLambda((byte)22);
         KeyLambda episodePopEnter = new KeyLambda((byte)23);
         KeyLambda episodePopExit = new KeyLambda((byte)24);
         PlaybackLaunchAction episodeContent = new PlaybackLaunchAction(deps, preferences, context);
         NavRouteExtensionsKt.addRoute(graph, "episode?seriesId={seriesId}&seriesTitle={seriesTitle}&season={season}&episode={episode}&epTitle={epTitle}&overview={overview}&thumbnail={thumbnail}", episodeArguments, episodeEnter, episodeExit, episodePopEnter, episodePopExit, new RestartableLambda(-661074309, episodeContent, true), 132);
         List trailerArguments = CollectionsKt.listOf(new NavArgumentEntry[]{Invalidator.navArgument(new NavArgumentFactory((byte)25), "ids"), Invalidator.navArgument(new NavArgumentFactory((byte)26), "imdb"), Invalidator.navArgument(new NavArgumentFactory((byte)27), "tmdb")});
         RouteContent trailerContent = new RouteContent(deps, (byte)2);
         NavRouteExtensionsKt.addRoute(graph, "trailer?ids={ids}&imdb={imdb}&tmdb={tmdb}", trailerArguments, null, null, null, null, new RestartableLambda(633344538, trailerContent, true), 252);
         return unit;
      }
      default: {
         MutableState streams = (MutableState)state;
         ListController controller = (ListController)handle;
         AddonFilterContext filterContext = (AddonFilterContext)diagnostics;
         Function1 onClick = (Function1)annotations;
         MutableState holder = (MutableState)reporter;
         MutableState firstValue = (MutableState)state1;
         MutableState secondValue = (MutableState)buffer;
         LazyScope2 scope = (LazyScope2)receiver;
         // The stream list is read once. Size, keys, types and rendering all use this one
         // snapshot, so they agree within a single pass.
         List items = (List)streams.getValue();
         StreamKeyLambda keys = new StreamKeyLambda((byte)9);
         int size = items.size();
         ItemsProvider itemKeys = new ItemsProvider(keys, items, (byte)4);
         ItemTypeLambda contentTypes = new ItemTypeLambda(items, (byte)18);
         ItemRender render = new ItemRender(items, controller, filterContext, onClick, streams, this.type, holder, firstValue, secondValue);
         RestartableLambda content = new RestartableLambda(802480018, render, true);
         ((LazyListBuilder)scope).items(size, itemKeys, contentTypes, content);
         return unit;
      }
      }
   }
}
