/*
 * Two-argument Compose lambdas for the phone search bar, chosen by kind. Kind 22 draws the query
 * field's trailing clear button, and any other kind runs SearchScreens.searchBar again as a
 * restart. The first and second fields carry each kind's captured values and are cast when invoke
 * runs.
 */
package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The phone search bar's two-argument lambdas (moved out of the ComposeLambda4 grab-bag, same
 * kinds): 22 the field's clear button, 23 the restart of SearchScreens.searchBar.
 */
public final class SearchBarParts implements Function2 {
   public final byte kind;
   /**
    * For kind 22, first is the SearchViewModel and second the MutableState holding SearchUiState.
    * For other kinds, first is the content lambda and second the view model.
    */
   public final Object first;
   public final Object second;

   public SearchBarParts(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // Sentinel that rememberedValue returns when nothing has been stored in this slot yet.
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (this.kind) {
         case 22: {
            SearchViewModel viewModel = (SearchViewModel) first;
            MutableState uiState = (MutableState) second;
            Composer composerArg = (Composer) arg1;
            int changed = (Integer) arg2;
            boolean shouldRender = (changed & 3) != 2;
            int flag = changed & 1;
            ComposerImpl composer = (ComposerImpl) composerArg;
            // The body runs only when the low two bits of changed are not 2, or when the composer
            // demands it; otherwise the group is skipped.
            if (composer.shouldExecute(shouldRender, flag)) {
               // The clear button shows only while the query is non-empty.
               if (((SearchUiState) uiState.getValue()).query.length() > 0) {
                  // The two branches open replace groups with different keys, so a query that
                  // changes between empty and non-empty swaps the button in or out instead of
                  // reusing its slots.
                  composer.startReplaceGroup(350645705);
                  boolean viewModelChanged = composer.changedInstance(viewModel);
                  Object remembered = composer.rememberedValue();
                  // The click lambda is rebuilt only when the view model instance changes or
                  // nothing is remembered yet, so recompositions reuse the same FunctionRef.
                  if (viewModelChanged || remembered == empty) {
                     // Refers to SearchViewModel.clearQuery, bound to this view model.
                     FunctionRef clearQuery = new FunctionRef(0, viewModel, SearchViewModel.class, "clearQuery", "clearQuery()V", 0, (byte)8);
                     composer.updateRememberedValue(clearQuery);
                     remembered = clearQuery;
                  }
                  // The icon content comes from the shared clearIcon slot.
                  IconButtonKt.IconButton((Function0) (FunctionRef) remembered, null, false, null, null, null, SearchFieldSlots.clearIcon, composer, 1572864, 62);
               } else {
                  composer.startReplaceGroup(345057056);
               }
               // Closes whichever group was started above, keeping group starts and ends balanced.
               composer.endReplaceGroup();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            Function2 content = (Function2) first;
            SearchViewModel viewModel = (SearchViewModel) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            // Changed flags are refreshed from a constant 1 and not from any stored flags.
            SearchScreens.searchBar(content, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
      }
   }
}
