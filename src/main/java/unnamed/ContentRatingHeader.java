/*
 * A composable body, called with a receiver, the composer and the changed-bit flags, that draws a
 * content-rating header. When enabled, it hands the rating, the trailing callback and the content
 * lambda to DownloadsScreenUpdate.header and adds a divider. Otherwise it places a spacer and a
 * divider, then builds a horizontal layout node by hand: measure policy, local map, key hash and
 * modifier are set, and then the badge, a gap, the label text and, when a callback exists, the
 * trailing action are emitted as its children. Each branch sits in its own replace group, so
 * switching enabled replaces the other branch's slots rather than reusing them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.ComposedModifierKt;

/**
 * A content-rating header row (kind 2 of DownloadItemContent's merged lambda): the compact header
 * and divider, or the full row with the rating's badge, label and optional trailing action.
 */
public final class ContentRatingHeader implements Function3 {
   public final boolean enabled;
   public final Object state;
   public final Object entity;
   /**
    * Despite its name, this is the trailing-action callback. It is passed as the header's second
    * argument and to trailingAction, and it may be null.
    */
   public final Function0 modifier;

   /**
    * The rating is stored as an Object and the content as entity; invoke casts them back to
    * ContentRating and Function2.
    */
   public ContentRatingHeader(boolean enabled, ContentRating state, Function0 modifier, Function2 entity) {
      this.enabled = enabled;
      this.state = state;
      this.modifier = modifier;
      this.entity = entity;
   }

   @Override
   public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
      Unit unit = Unit.INSTANCE;
      Object entityValue = this.entity;
      Object stateValue = this.state;
      ContentRating rating = (ContentRating)stateValue;
      Function2 content = (Function2)entityValue;
      Composer composer = (Composer)composerObject;
      int changed = (Integer)changedObject;
      // Example: changed 16 gives 0x11 & 16 = 16, so shouldRun is false and the composer may skip.
      // Changed 17 or 1 gives shouldRun true, and the body runs.
      boolean shouldRun = (changed & 0x11) != 16;
      int skipFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
         boolean enabled = this.enabled;
         Function0 modifier = this.modifier;
         if (enabled) {
            // The two replace-group keys differ from each other and from the inner ones, so
            // Compose can tell the branches apart between recompositions.
            composerImpl.startReplaceGroup(500968614);
            DownloadsScreenUpdate.header(rating, modifier, content, composerImpl, 0);
            DownloadsScreenUpdate.divider(false, true, null, composerImpl, 54);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(501155420);
            Modifier base = Modifier.Companion;
            Spacer.place(composerImpl, LayoutFlags.withInsets(base));
            DownloadsScreenUpdate.divider(false, false, null, composerImpl, 54);
            // The row fills the width and is padded by 16 horizontally and 2 vertically.
            Modifier rowModifier = AwaitFetch.padding(Padding.fillWidth(base, 1.0F), 16.0F, 2.0F);
            VerticalAlignModifier alignment = NodeProperties.centerVertically;
            RowPolicy policy = RowPolicies.of(AwaitFetch.startArrangement, alignment, composerImpl, 48);
            // The 64-bit compound key is folded into an int for the node's key-hash property.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.currentLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            // On first composition the layout node is created; on later passes the existing node
            // is reused and only its properties are updated.
            if (composerImpl.getInserting()) {
               composerImpl.createNode(NodeFactory.layoutNode);
            } else {
               composerImpl.useNode();
            }

            // The properties go onto the current node in this order, with the keys committed
            // before the materialized modifier is set.
            Invalidator.set(composerImpl, NodeProperties.measurePolicySetter, policy);
            Invalidator.set(composerImpl, NodeProperties.localMapSetter, localMap);
            Integer boxedKeyHash = keyHash;
            Invalidator.set(composerImpl, NodeProperties.keyHashSetter, boxedKeyHash);
            Invalidator.commitKeys(composerImpl);
            Invalidator.set(composerImpl, NodeProperties.modifierSetter, materialized);
            // The badge is drawn at size 32, then a 10-wide spacer separates it from the label.
            DownloadsScreenUpdate.badge(rating, 32, null, composerImpl, 48);
            Spacer.place(composerImpl, Padding.width(base, 10.0F));
            String label = rating.label;
            long color = Color2.textColor;
            long fontSize = TextUnitKt.getSp(15);
            // The rating's label is drawn in the shared text colour at 15 sp.
            TextItem.render(label, new Radius(1.0F, true), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262120);
            // Both branches open a group under different keys, so the endReplaceGroup below always
            // has a group to close, even when there is no trailing action.
            if (modifier != null) {
               composerImpl.startReplaceGroup(967162579);
               DownloadsScreenUpdate.trailingAction(modifier, composerImpl, 0);
            } else {
               composerImpl.startReplaceGroup(-93516827);
            }

            composerImpl.endReplaceGroup();
            // endNode closes the row node before the outer branch group is closed; swapping these
            // two calls would unbalance the composer.
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
         }
      } else {
         // When skipping, the previous output of this group is kept unchanged.
         composerImpl.skipToGroupEnd();
      }

      return unit;
   }
}
