/*
 * Registers the phone's routes on the NavGraphBuilder passed to invoke, with one composable call
 * per route. The constructor only stores the host's controller, states and services as untyped
 * fields. Invoke casts them back and hands subsets to small content objects. Each object is
 * wrapped in a ComposableLambdaImpl with its own key and passed as that destination's body. Routes
 * with placeholders declare a NamedNavArgument list built through NavArgumentFactory. Nothing is
 * composed here; a body runs only when the NavHost shows its destination.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

/**
 * The phone's main navigation graph (moved out of the AppNavGraphLambda grab-bag, code 1, whose
 * other bodies fill lazy lists): home, live_tv, adult, shows, movies, categories, genre, search,
 * my_list, downloads, addons, install_addon, settings, see_all, trailer, detail and episode.
 */
public final class PhoneNavGraph implements Function1 {
   /**
    * Every field is typed Object except the two MutableStates. The constructor's parameter types
    * are the only place the real types are fixed, and invoke casts back to them.
    */
   public final Object state;
   /**
    * Read by the home body only; no other route is given it.
    */
   public final MutableState type;
   public final Object handle;
   public final Object diagnostics;
   public final Object annotations;
   public final Object reporter;
   /**
    * Shared by the live_tv, adult, addons, install_addon and settings bodies.
    */
   public final MutableState state1;
   public final Object buffer;

   /**
    * Navigation-graph constructor; the fields line up with the route branch.
    */
   public PhoneNavGraph(NavHostController state, MutableState type, String handle, AppPreferences diagnostics, Context annotations, HomeViewModel reporter, MutableState state1, CatalogBuilder buffer) {
      // Only stored here; nothing is read until invoke runs.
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
      MutableState state1 = this.state1;
      Unit unit = Unit.INSTANCE;
      Object buffer = this.buffer;
      Object reporter = this.reporter;
      Object annotations = this.annotations;
      Object diagnostics = this.diagnostics;
      Object handle = this.handle;
      Object state = this.state;
      // These casts mirror the constructor's parameter types one for one, so a changed parameter
      // type needs its cast changed here too.
      NavHostController deps = (NavHostController)state;
      String text = (String)handle;
      AppPreferences preferences = (AppPreferences)diagnostics;
      Context context = (Context)annotations;
      HomeViewModel homeViewModel = (HomeViewModel)reporter;
      MutableState stateValue = (MutableState)state1;
      CatalogBuilder catalogBuilder = (CatalogBuilder)buffer;
      // The route strings are the keys used to navigate. Every pattern here must match the
      // strings that navigation calls build.
      NavGraphBuilder graph = (NavGraphBuilder)receiver;
      // Home gets the widest set of inputs: controller, the type state, the String, preferences,
      // context and home view model.
      HomeContent homeContent = new HomeContent(deps, this.type, text, preferences, context, homeViewModel);
      // The positional parameters are route, arguments, deep links, then enter, exit, pop-enter
      // and pop-exit transitions, a size transform, and the body. Null transitions fall back to
      // the NavHost's own. The integer is the lambda's composition key, and no two routes here
      // share one.
      NavGraphBuilderKt.composable(graph, "home", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1329593738, true, homeContent));
      LiveTvContent liveTvContent = new LiveTvContent(deps, context, stateValue, (byte)0);
      NavGraphBuilderKt.composable(graph, "live_tv", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(535137139, true, liveTvContent));
      // The catalog builder goes only to the adult body.
      AdultContent adultContent = new AdultContent(deps, catalogBuilder, homeViewModel, stateValue, (byte)0);
      NavGraphBuilderKt.composable(graph, "adult", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1829555986, true, adultContent));
      // One KeyLambda per transition slot. Across the graph, KeyLambda kinds 18 through 29 are
      // each used exactly once.
      KeyLambda showsEnter = new KeyLambda((byte)20);
      KeyLambda showsExit = new KeyLambda((byte)25);
      KeyLambda showsPopEnter = new KeyLambda((byte)26);
      KeyLambda showsPopExit = new KeyLambda((byte)27);
      // RouteContent serves search, see_all, trailer, shows and categories. Only the byte tells
      // them apart, and each value from 0 to 4 is used once.
      RouteContent showsContent = new RouteContent(deps, (byte)3);
      // Only shows, movies, categories and episode pass their own enter, exit, pop-enter and
      // pop-exit transitions. The other routes pass null for all four.
      NavGraphBuilderKt.composable(graph, "shows", CollectionsKt.emptyList(), CollectionsKt.emptyList(), showsEnter, showsExit, showsPopEnter, showsPopExit, null, (Function4) new ComposableLambdaImpl(-1170992463, true, showsContent));
      // Movies mixes lambda types: its exit slot uses an ArgTypeLambda while the other three slots
      // use KeyLambda.
      KeyLambda moviesEnter = new KeyLambda((byte)29);
      ArgTypeLambda moviesExit = new ArgTypeLambda((byte)0);
      KeyLambda moviesPopEnter = new KeyLambda((byte)18);
      KeyLambda moviesPopExit = new KeyLambda((byte)19);
      // RouteLambda adds the home view model and serves movies, genre and my_list, with kinds 2, 0
      // and 1.
      RouteLambda moviesContent = new RouteLambda(homeViewModel, deps, (byte)2);
      NavGraphBuilderKt.composable(graph, "movies", CollectionsKt.emptyList(), CollectionsKt.emptyList(), moviesEnter, moviesExit, moviesPopEnter, moviesPopExit, null, (Function4) new ComposableLambdaImpl(123426384, true, moviesContent));
      KeyLambda categoriesEnter = new KeyLambda((byte)28);
      // ArgTypeLambda kinds 0 to 3 are each used once, by movies' exit and categories' last three
      // slots.
      ArgTypeLambda categoriesExit = new ArgTypeLambda((byte)1);
      ArgTypeLambda categoriesPopEnter = new ArgTypeLambda((byte)2);
      ArgTypeLambda categoriesPopExit = new ArgTypeLambda((byte)3);
      RouteContent categoriesContent = new RouteContent(deps, (byte)4);
      NavGraphBuilderKt.composable(graph, "categories", CollectionsKt.emptyList(), CollectionsKt.emptyList(), categoriesEnter, categoriesExit, categoriesPopEnter, categoriesPopExit, null, (Function4) new ComposableLambdaImpl(1417845231, true, categoriesContent));
      // Each {name} placeholder in a pattern needs a matching declared nav argument. Here
      // genreName matches genre/{genreName}.
      List genreArguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("genreName", new NavArgumentFactory((byte)28)));
      // A route such as genre/Drama matches this pattern, and the body reads genreName = Drama
      // from its back-stack entry.
      RouteLambda genreContent = new RouteLambda(homeViewModel, deps, (byte)0);
      NavGraphBuilderKt.composable(graph, "genre/{genreName}", genreArguments, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1582703218, true, genreContent));
      // Search declares no arguments, so only the exact string "search" matches.
      RouteContent searchContent = new RouteContent(deps, (byte)0);
      NavGraphBuilderKt.composable(graph, "search", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-288284371, true, searchContent));
      RouteLambda myListContent = new RouteLambda(homeViewModel, deps, (byte)1);
      NavGraphBuilderKt.composable(graph, "my_list", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1006134476, true, myListContent));
      // downloads gets a fixed empty content instead of a screen.
      NavGraphBuilderKt.composable(graph, "downloads", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) DownloadsRouteContent.INSTANCE);
      // AddonContent serves addons, install_addon and settings with kinds 0, 1 and 2. Each gets
      // the controller and the shared state.
      AddonContent addonsContent = new AddonContent(deps, stateValue, (byte)0);
      NavGraphBuilderKt.composable(graph, "addons", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1994413973, true, addonsContent));
      // A caller's url value must be URI-encoded, or any & or ? inside it would be parsed as part
      // of the route's own query.
      List installArguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("url", new NavArgumentFactory((byte)9)));
      AddonContent installContent = new AddonContent(deps, stateValue, (byte)1);
      // url is passed in the query part of the pattern, not the path.
      NavGraphBuilderKt.composable(graph, "install_addon?url={url}", installArguments, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1543782401, true, installContent));
      // Settings reuses the addon content type rather than RouteContent.
      AddonContent settingsContent = new AddonContent(deps, stateValue, (byte)2);
      NavGraphBuilderKt.composable(graph, "settings", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-249363554, true, settingsContent));
      // These five arguments match, in order, the five placeholders of the see_all pattern.
      List seeAllArguments = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("title", new NavArgumentFactory((byte)10)), NamedNavArgumentKt.navArgument("type", new NavArgumentFactory((byte)11)), NamedNavArgumentKt.navArgument("catalogId", new NavArgumentFactory((byte)12)), NamedNavArgumentKt.navArgument("addonBase", new NavArgumentFactory((byte)13)), NamedNavArgumentKt.navArgument("genre", new NavArgumentFactory((byte)14))});
      // The values are matched by name from the query string. Every see_all body input therefore
      // comes from the navigating call.
      RouteContent seeAllContent = new RouteContent(deps, (byte)1);
      NavGraphBuilderKt.composable(graph, "see_all?title={title}&type={type}&catalogId={catalogId}&addonBase={addonBase}&genre={genre}", seeAllArguments, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(1045055293, true, seeAllContent));
      // Across the graph, the twenty declared arguments use NavArgumentFactory kinds 9 through 28,
      // one kind per argument.
      List trailerArguments = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("ids", new NavArgumentFactory((byte)25)), NamedNavArgumentKt.navArgument("imdb", new NavArgumentFactory((byte)26)), NamedNavArgumentKt.navArgument("tmdb", new NavArgumentFactory((byte)27))});
      RouteContent trailerContent = new RouteContent(deps, (byte)2);
      NavGraphBuilderKt.composable(graph, "trailer?ids={ids}&imdb={imdb}&tmdb={tmdb}", trailerArguments, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(633344538, true, trailerContent));
      // The name type here is separate from see_all's type, because arguments are declared per
      // route; the two also use different factory kinds, 15 and 11.
      List detailArguments = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("type", new NavArgumentFactory((byte)15)), NamedNavArgumentKt.navArgument("id", new NavArgumentFactory((byte)16)), NamedNavArgumentKt.navArgument("source", new NavArgumentFactory((byte)17))});
      // detail and episode both use PlaybackLaunchAction with the same three dependencies. The
      // argument order differs, which selects different constructors.
      PlaybackLaunchAction detailContent = new PlaybackLaunchAction(preferences, context, deps);
      // Matches a call such as detail?type=movie&id=42&source=x, filling all three declared
      // arguments.
      NavGraphBuilderKt.composable(graph, "detail?type={type}&id={id}&source={source}", detailArguments, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) new ComposableLambdaImpl(-1955493156, true, detailContent));
      // Seven arguments, one for each placeholder in the episode pattern.
      List episodeArguments = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("seriesId", new NavArgumentFactory((byte)18)), NamedNavArgumentKt.navArgument("seriesTitle", new NavArgumentFactory((byte)19)), NamedNavArgumentKt.navArgument("season", new NavArgumentFactory((byte)20)), NamedNavArgumentKt.navArgument("episode", new NavArgumentFactory((byte)21)), NamedNavArgumentKt.navArgument("epTitle", new NavArgumentFactory((byte)22)), NamedNavArgumentKt.navArgument("overview", new NavArgumentFactory((byte)23)), NamedNavArgumentKt.navArgument("thumbnail", new NavArgumentFactory((byte)24))});
      // Episode's four transitions use KeyLambda kinds 21 to 24, which no other route shares.
      KeyLambda episodeEnter = new KeyLambda((byte)21);
      KeyLambda episodeExit = new KeyLambda((byte)22);
      KeyLambda episodePopEnter = new KeyLambda((byte)23);
      KeyLambda episodePopExit = new KeyLambda((byte)24);
      PlaybackLaunchAction episodeContent = new PlaybackLaunchAction(deps, preferences, context);
      // Free-text values such as epTitle or overview can contain spaces or &. They must be
      // URI-encoded when the route string is built.
      NavGraphBuilderKt.composable(graph, "episode?seriesId={seriesId}&seriesTitle={seriesTitle}&season={season}&episode={episode}&epTitle={epTitle}&overview={overview}&thumbnail={thumbnail}", episodeArguments, CollectionsKt.emptyList(), episodeEnter, episodeExit, episodePopEnter, episodePopExit, null, (Function4) new ComposableLambdaImpl(-661074309, true, episodeContent));
      // Unit satisfies Function1's Object result; registering the routes is the only effect.
      return unit;
   }
}
