/*
 * Defers one composable call until a composer is available. Each constructor stores a kind tag, a
 * flag word and six arguments in the shared slots arg1 to arg6, and invoke casts the slots back by
 * kind and forwards them. Kinds 0 and 1 call a stored ComposableLambda, kind 2 renders through
 * RowLayouts.render, kinds 3 and 4 call home-screen content functions, and every other kind builds
 * a side-panel item. Which slot holds which argument depends on the constructor, so a constructor
 * and its case in invoke must change together.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.components.PanelItem;
import com.norteren.doevstream.tablet.ui.components.TvSidePanelKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DeferredComposable implements Function2 {
   /**
    * Chooses the branch in invoke. The three typed constructors set 0, 1 or 2, the last
    * constructor takes any value, and any value outside 0 to 4 takes the side-panel branch.
    */
   public final byte kind;
   /**
    * Kinds 0 to 2 pass this word through updateChangedFlags. Kinds 3 and up hand it unchanged to
    * the callee, next to the incoming changed value.
    */
   public final int flags;
   /**
    * Untyped slots whose meaning depends on the constructor. invoke casts each one back, so an
    * argument of the wrong type fails only there, with ClassCastException.
    */
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;
   public final Object arg5;
   public final Object arg6;

   /**
    * For kind 0, first goes to arg2, second to arg4, third to arg3, fourth to arg6 and fifth to
    * arg5. invoke passes them back in the same first-to-fifth order.
    */
   public DeferredComposable(ComposableLambda lambda, Object first, Object second, Integer third, Integer fourth, Object fifth, int flags) {
      this.kind = 0;
      this.arg1 = lambda;
      this.arg2 = first;
      this.arg4 = second;
      this.arg3 = third;
      this.arg6 = fourth;
      this.arg5 = fifth;
      this.flags = flags;
   }

   public DeferredComposable(ComposableLambda lambda, Object first, Boolean flag, Object second, Object third, Object fourth, int flags) {
      this.kind = 1;
      this.arg1 = lambda;
      this.arg2 = first;
      this.arg3 = flag;
      this.arg4 = second;
      this.arg5 = third;
      this.arg6 = fourth;
      this.flags = flags;
   }

   public DeferredComposable(Modifier modifier, Arrangement2 horizontalArrangement, VerticalArrangement verticalArrangement, VerticalAlignModifier alignment, RowOptions options, ComposableLambda content, int flags) {
      this.kind = 2;
      this.arg2 = modifier;
      this.arg4 = horizontalArrangement;
      this.arg5 = verticalArrangement;
      this.arg3 = alignment;
      this.arg6 = options;
      this.arg1 = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int flags = this.flags;
      Object arg5 = this.arg5;
      Object arg4 = this.arg4;
      Object arg2 = this.arg2;
      Object arg6 = this.arg6;
      Object arg3 = this.arg3;
      Object arg1 = this.arg1;
      switch (kind) {
         case 0: {
            ComposableLambda lambda = (ComposableLambda)arg1;
            Integer first = (Integer)arg3;
            Integer second = (Integer)arg6;
            Composer composer = (Composer)composerObject;
            // updateChangedFlags runs first and bit 1 is set afterwards, whereas kind 2 sets bit 1
            // before updating. Kinds 0 to 2 do not read changedObject.
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
            lambda.invoke(this.arg2, this.arg4, first, second, this.arg5, composer, changed);
            return unit;
         }
         case 1: {
            ComposableLambda lambda = (ComposableLambda)arg1;
            Boolean flag = (Boolean)arg3;
            Composer composer = (Composer)composerObject;
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
            lambda.invoke(this.arg2, flag, this.arg4, this.arg5, this.arg6, composer, changed);
            return unit;
         }
         case 2: {
            Modifier modifier = (Modifier)arg2;
            Arrangement2 horizontalArrangement = (Arrangement2)arg4;
            VerticalArrangement verticalArrangement = (VerticalArrangement)arg5;
            VerticalAlignModifier alignment = (VerticalAlignModifier)arg3;
            RowOptions options = (RowOptions)arg6;
            ComposableLambda content = (ComposableLambda)arg1;
            Composer composer = (Composer)composerObject;
            RowLayouts.render(modifier, horizontalArrangement, verticalArrangement, alignment, options, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            return unit;
         }
         case 3: {
            BackfillDependencies dependencies = (BackfillDependencies)arg1;
            Function0 callback = (Function0)arg2;
            Modifier modifier = (Modifier)arg4;
            MutableIntState firstState = (MutableIntState)arg5;
            MutableIntState secondState = (MutableIntState)arg3;
            MutableState value = (MutableState)arg6;
            Composer composer = (Composer)composerObject;
            // Kinds 3 and up require changedObject to be an Integer, and they return the callee's
            // result rather than Unit.
            int changed = (Integer)changedObject;
            return TvHomeScreenKt.homeSectionContent(dependencies, callback, modifier, firstState, secondState, value, this.flags, composer, changed);
         }
         case 4: {
            String title = (String)arg1;
            Modifier4 rowModifier = (Modifier4)arg2;
            Modifier modifier = (Modifier)arg4;
            Function0 first = (Function0)arg5;
            Function0 second = (Function0)arg3;
            Function0 third = (Function0)arg6;
            Composer composer = (Composer)composerObject;
            int changed = (Integer)changedObject;
            return TvHomeScreenKt.homeRowContent(title, rowModifier, modifier, first, second, third, this.flags, composer, changed);
         }
         default: {
            PanelItem item = (PanelItem)arg1;
            Modifier modifier = (Modifier)arg2;
            Function0 first = (Function0)arg4;
            Function0 second = (Function0)arg5;
            Function0 third = (Function0)arg3;
            Function0 fourth = (Function0)arg6;
            Composer composer = (Composer)composerObject;
            int changed = (Integer)changedObject;
            return TvSidePanelKt.panelItemContent(item, modifier, first, second, third, fourth, this.flags, composer, changed);
         }
      }
   }

   /**
    * For kinds 3 and up, the parameters arrive in the callee's order and are spread as first to
    * arg1, second to arg2, third to arg4, fourth to arg5, fifth to arg3 and sixth to arg6. Kinds 0
    * to 2 read the slots as their own constructors fill them, so building those kinds here would
    * hand their callees the arguments in another order.
    */
   public DeferredComposable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int flags, byte kind) {
      this.kind = kind;
      this.arg1 = first;
      this.arg2 = second;
      this.arg4 = third;
      this.arg5 = fourth;
      this.arg3 = fifth;
      this.arg6 = sixth;
      this.flags = flags;
   }
}
