/*
 * Emits one Compose layout node chosen by kind and places the wrapped ComposableLambda inside it
 * as the node's content. Kinds 0 and 1 build a top-to-start Column and give the content the column
 * scope. Kind 2 builds a top-start Box that fills a weight of 1 in its parent column, and any
 * other kind builds the same Box with a plain modifier. In both Box cases the content gets only
 * the composer and flags. Every branch follows the same order: it checks whether it must run,
 * creates or reuses the node, sets its properties, runs the content and ends the node. Otherwise
 * it skips the whole group.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenRenderFunction implements Function2 {
  /**
   * Chosen at construction. Kinds 0 and 1 run identical code, and every value above 2 takes the
   * default Box branch.
   */
  public final byte kind;
  /**
   * The content lambda is called with three arguments (scope, composer, flags) in the Column
   * branches and with two (composer, flags) in the Box branches, so it has to match the kind it is
   * paired with.
   */
  public final ComposableLambda renderer;

  public ScreenRenderFunction(ComposableLambda renderer, byte kind) {
    this.kind = kind;
    this.renderer = renderer;
  }

  @Override // unnamed.fq2
  public final Object invoke(Object composerArg, Object changedArg) {
    byte kind = this.kind;
    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
    Unit unit = Unit.INSTANCE;
    // The node constructor used when a fresh node has to be inserted; reused nodes never call it.
    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    Modifier modifier = Modifier.Companion;
    ComposableLambda renderer = this.renderer;
    switch (kind) {
      case 0: {
        Composer composerInterface = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A low two-bit value of 2 means the inputs are unchanged, so the body may be skipped; the
        // low bit forces execution. For example, changed=2 gives shouldRender false and forceFlag
        // 0, while changed=3 gives true and 1.
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerInterface;
        if (composer.shouldExecute(shouldRender, forceFlag)) {
          // The column stacks its children from the top with start alignment.
          MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
          // The composite key hash is read before the node starts, so it identifies this call
          // site's position in the composition.
          int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
          ComposeUiNode.Companion.getClass();
          // Every startReusableNode must be paired with the endNode below; returning between them
          // would unbalance the composer's group structure.
          composer.startReusableNode();
          // On the first composition a new node is created; on later ones the existing node is
          // reused, so its state carries over.
          if (composer.getInserting()) {
            composer.createNode(nodeFactory);
          } else {
            composer.useNode();
          }
          // The properties are applied only after the node exists, in the order measure policy,
          // composition locals, key hash, then modifier.
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
          Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
          // The key hash is pushed to the node only when it is being inserted or the hash differs
          // from the remembered value, which avoids a redundant update on every recomposition.
          if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash);
          }
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
          // The content runs inside the node, between start and end, so whatever it emits becomes
          // the Column's children.
          renderer.invoke(columnScope, composer, Integer.valueOf(6));
          composer.endNode();
        } else {
          // Skipping still moves the composer past this group, which keeps later groups aligned.
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Same as kind 0, step for step.
      case 1: {
        Composer composerInterface = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerInterface;
        if (composer.shouldExecute(shouldRender, forceFlag)) {
          MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
          int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
          ComposeUiNode.Companion.getClass();
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(nodeFactory);
          } else {
            composer.useNode();
          }
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
          Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
          if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash);
          }
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
          renderer.invoke(columnScope, composer, Integer.valueOf(6));
          composer.endNode();
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // A Box that fills a weight of 1 in its parent column and is padded by zero on every side.
      // Its content is placed top-start, and minimum constraints are not passed on to it.
      case 2: {
        Composer composerInterface = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerInterface;
        if (composer.shouldExecute(shouldRender, forceFlag)) {
          // The weight is applied through ColumnScopeInstance, so it only takes effect when this
          // Box sits inside a Column.
          Modifier padded = ComposeShims.paddingDp(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true), 0.0F, 0.0F, 0.0F, 0.0F);
          MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
          int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
          ComposeUiNode.Companion.getClass();
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(nodeFactory);
          } else {
            composer.useNode();
          }
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
          Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
          if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash);
          }
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
          // Unlike the Column branches, no scope is passed; the content gets the composer and
          // changed flags of 0.
          renderer.invoke(composer, Integer.valueOf(0));
          composer.endNode();
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Any kind other than 0–2 builds the same top-start Box without weight or padding, using the
      // bare modifier.
      default: {
        Composer composerInterface = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerInterface;
        if (composer.shouldExecute(shouldRender, forceFlag)) {
          MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
          int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
          ComposeUiNode.Companion.getClass();
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(nodeFactory);
          } else {
            composer.useNode();
          }
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
          Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
          if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash);
          }
          ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
          renderer.invoke(composer, Integer.valueOf(0));
          composer.endNode();
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      }
    }
  }
}
