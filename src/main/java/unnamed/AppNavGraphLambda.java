/*
 * Packs three lambda bodies into one Function1, chosen by the byte code. Code 0 fills a lazy list
 * with an optional header and keyed rows. Code 1 takes a navigation graph builder and adds nothing
 * to it. Any other code fills a lazy list from a list held in a MutableState. The nine fields hold
 * captured values whose real types depend on the code, and invoke casts them back to match. The
 * first constructor takes the code as an argument, while the second always sets code 1.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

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
    * The caller must pass values that match the casts in the chosen invoke branch, or invoke
    * throws ClassCastException. annotations is declared as FunctionBase, but code 0 casts it to
    * Function2 and the default branch casts it to Function1.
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
    * Fixes code at 1. It stores the navigation arguments in the same fields that the other
    * branches use for unrelated values.
    */
   public AppNavGraphLambda(NavHostController state, MutableState type, String handle, AppPreferences diagnostics, Context annotations, HomeViewModel reporter, MutableState state1, CatalogBuilder buffer) {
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
      // Every field is copied to a local once, so each branch casts from the same snapshot.
      byte code = this.code;
      MutableState state1 = this.state1;
      Unit unit = Unit.INSTANCE;
      Object buffer = this.buffer;
      Object reporter = this.reporter;
      Object annotations = this.annotations;
      Object diagnostics = this.diagnostics;
      Object handle = this.handle;
      Object state = this.state;
      switch(code) {
      // In this branch state is the header list, handle the row list, diagnostics the view model,
      // annotations the selection callback, reporter and buffer two state holders, and the
      // receiver a LazyListScope.
      case 0: {
         Collection headerItems = (List)state;
         List rows = (List)handle;
         PhoneTrailerViewModel viewModel = (PhoneTrailerViewModel)diagnostics;
         Function2 onSelect = (Function2)annotations;
         MutableState firstHolder = (MutableState)reporter;
         MutableState secondHolder = (MutableState)buffer;
         LazyListScope scope = (LazyListScope)receiver;
         // The header item is added only when the header list has at least one element, so an
         // empty list produces rows alone.
         if (!headerItems.isEmpty()) {
            ComposableBlock header = new ComposableBlock(headerItems, viewModel, onSelect, (byte)0);
            // The header is given no key and no content type, and its content is wrapped in a
            // ComposableLambdaImpl with a fixed key and tracking turned on.
            scope.item(null, null, (Function3) new ComposableLambdaImpl(-224398345, true, header));
         }

         // Rows are emitted by count. The key, content-type and content lambdas all index into the
         // same rows list, so a position maps to one element across all three.
         KeyLambda keys = new KeyLambda((byte)2);
         int size = rows.size();
         ItemsLambda itemKeys = new ItemsLambda(keys, rows, (byte)4);
         ItemTypeLambda contentTypes = new ItemTypeLambda(rows, (byte)1);
         // Row content also reads type and state1 straight from the fields, next to the two
         // holders cast above.
         ContentListItem row = new ContentListItem(rows, viewModel, onSelect, this.type, firstHolder, this.state1, secondHolder, (byte)0);
         ComposableLambdaImpl content = new ComposableLambdaImpl(802480018, true, row);
         scope.items(size, itemKeys, contentTypes, (Function4) content);
         return unit;
      }
      // Each captured value and the receiver are still cast, so a wrong type fails here even
      // though nothing is added to the graph.
      case 1: {
         NavHostController deps = (NavHostController)state;
         String text = (String)handle;
         AppPreferences preferences = (AppPreferences)diagnostics;
         Context context = (Context)annotations;
         HomeViewModel homeViewModel = (HomeViewModel)reporter;
         MutableState stateValue = (MutableState)state1;
         CatalogBuilder catalogBuilder = (CatalogBuilder)buffer;
         NavGraphBuilder graph = (NavGraphBuilder)receiver;
         // The routes of this graph moved to PhoneNavGraph.
         return unit;
      }
      default: {
         // Here state is a MutableState that holds the stream list.
         MutableState streams = (MutableState)state;
         ListController controller = (ListController)handle;
         LiveTvViewModel filterContext = (LiveTvViewModel)diagnostics;
         Function1 onClick = (Function1)annotations;
         MutableState holder = (MutableState)reporter;
         MutableState firstValue = (MutableState)state1;
         MutableState secondValue = (MutableState)buffer;
         LazyListScope scope = (LazyListScope)receiver;
         // The list is read once per invoke, so the item count and lambdas below use the list that
         // is current when this runs.
         List items = (List)streams.getValue();
         StreamKeyLambda keys = new StreamKeyLambda((byte)9);
         int size = items.size();
         ItemsProvider itemKeys = new ItemsProvider(keys, items, (byte)4);
         ItemTypeLambda contentTypes = new ItemTypeLambda(items, (byte)18);
         // The render lambda gets both the list it read and the streams state itself, together
         // with the controller, view model, callback and holders.
         ItemRender render = new ItemRender(items, controller, filterContext, onClick, streams, this.type, holder, firstValue, secondValue);
         ComposableLambdaImpl content = new ComposableLambdaImpl(802480018, true, render);
         scope.items(size, itemKeys, contentTypes, (Function4) content);
         return unit;
      }
      }
   }
}
