/*
 * Compose content wrapper that chooses, by kind, how one stored composable lambda is rendered when
 * the composer calls invoke. Kinds 0 and 3, and any value not listed, hand the lambda to a
 * renderer (ComposeHelper, Notice or Overlay) with fixed changed flags. Kind 2 passes it to
 * PinDialogCard with the incoming flags. Kinds 1 and 4 invoke the lambda directly unless the
 * composer lets the group be skipped.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

public final class ComposeLambda2 implements Function2 {
   public final byte kind;
   public final ComposableLambda content;

   public ComposeLambda2(ComposableLambda content, byte kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Unit unit = Unit.INSTANCE;
      ComposableLambda content = this.content;
      Composer composer = (Composer) obj;
      Integer changed = (Integer) obj2;
      switch (this.kind) {
         case 0: {
            ComposeHelper.render(content, composer, RecomposeScopeImplKt.updateChangedFlags(439));
            return unit;
         }
         case 1: {
            int flags = changed;
            // Low two bits equal to 2 mark the group as a skip candidate. For changed 2 this is
            // false and the composer may skip; for changed 3 or 0 it is true, and shouldExecute is
            // told the parameters changed.
            boolean shouldExecute = (flags & 3) != 2;
            int skipFlag = flags & 1;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.shouldExecute(shouldExecute, skipFlag)) {
               Integer changedFlags = 6;
               // The content gets Composables.INSTANCE as its receiver and changed flags 6,
               // whatever flags came in.
               content.invoke(Composables.INSTANCE, composerImpl, changedFlags);
            } else {
               // Skipping leaves this group's earlier composed output in place instead of running
               // the content.
               composerImpl.skipCurrentGroup();
            }
            return unit;
         }
         case 2: {
            // The PIN dialogs' card moved to its own class.
            return new PinDialogCard(content).invoke(composer, changed);
         }
         case 3: {
            Notice.render(content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
            return unit;
         }
         case 4: {
            int flags = changed;
            boolean shouldExecute = (flags & 3) != 2;
            int skipFlag = flags & 1;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.shouldExecute(shouldExecute, skipFlag)) {
               // Unlike kind 1, the lambda here takes only the composer and changed flags 0.
               content.invoke(composerImpl, Integer.valueOf(0));
            } else {
               composerImpl.skipCurrentGroup();
            }
            return unit;
         }
         default: {
            // Kind 5 and any other unlisted value land here.
            Overlay.render(content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
            return unit;
         }
      }
   }

   /**
    * Stores only content and kind, the same state the two-argument constructor keeps.
    */
   public ComposeLambda2(ComposableLambda content, int tag, byte kind) {
      this.kind = kind;
      this.content = content;
   }
}
