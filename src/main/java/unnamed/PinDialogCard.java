/*
 * Draws a card around a composable: a column layout node whose modifier chain clips to a rounded
 * shape, then fills a background, draws a translucent white border and pads the inside, with its
 * children centred horizontally and stacked from the top. The invoke method emits the node by hand
 * in the order Compose requires: start the node, create or reuse it, set its properties, compose
 * the children, end the node.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The PIN dialogs' card around their content (ComposeLambda2's case 2, moved out of that grab-bag; PinScreenKt.PinSurface shows it). */
public final class PinDialogCard implements Function2 {
   /**
    * The children, composed inside the card's node, so that whatever they emit becomes the
    * column's children.
    */
   public final ComposableLambda content;

   public PinDialogCard(ComposableLambda content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Unit unit = Unit.INSTANCE;
      ComposableLambda content = this.content;
      Composer composer = (Composer) obj;
      Integer changed = (Integer) obj2;
            int flags = changed;
            // The low two bits of the changed flags equal 2 only when the caller reports nothing
            // changed, so the body is skipped in that case unless the composer decides otherwise.
            boolean shouldExecute = (flags & 3) != 2;
            int skipFlag = flags & 1;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.shouldExecute(shouldExecute, skipFlag)) {
               RoundedCornerShape shape = ComposeShims.roundedCornerShape(20.0F);
               Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
               // The shape is passed to both background and border so they follow the clipped
               // corners; the border colour is white at 15% alpha.
               Modifier modifier = ComposeShims.paddingAll(ComposeShims.border(ComposeShims.background(ClipKt.clip(Modifier.Companion, shape), ColorKt.Color(4279900698L), shape), 1.0F, ComposeShims.colorCopyAlpha(ColorKt.Color(0xFFFFFFFFL), 0.15F),
                     shape), 24.0F);
               MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composerImpl, 48);
               // The composite key hash is a long, so it is folded into the int that the
               // setCompositeKeyHash updater below takes.
               int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
               CompositionLocalMap context = composerImpl.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
               ComposeUiNode.Companion.getClass();
               composerImpl.startReusableNode();
               // On first composition a new UI node is created; on later passes the existing node
               // is reused and only its properties are updated.
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  composerImpl.useNode();
               }
               ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
               ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), context);
               Integer keyHash = hashCode;
               ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
               ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
               ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
               // Content must run after the node's properties are set and before endNode,
               // otherwise its nodes would not be attached under this column.
               content.invoke(composerImpl, Integer.valueOf(0));
               composerImpl.endNode();
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
   }
}
