/*
 * Runs one of five two-argument lambda bodies, chosen by the kind byte, using two captured values
 * plus the two call arguments. Kinds 5 and 11 re-invoke a composable with fresh changed flags.
 * Kind 10 remembers derived menu data and shows the menu. Kind 19 turns a bounded width into grid
 * cell sizes and positions and returns an Interpolator. Kind 27 fills a context-menu scope with
 * classification, default and text items. Composable kinds return Unit and depend on the
 * composer's group and slot order. Any other kind throws IllegalArgumentException.
 */
package unnamed;


import kotlin.ranges.RangesKt;

import androidx.compose.ui.unit.TextUnitKt;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ui.components.TvSideNavKt;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.Pair;

/**
 * Kinds 5, 10, 11, 19 and 27 of ComposeLambda4, moved out of it: compose-foundation 1.10 bodies. 5 is
 * ContextMenuScope.Content's restart (Content$lambda$1 with updateChangedFlags(changed | 1)); 10 and 11 are
 * DefaultTextContextMenuDropdownProvider_androidKt's OpenContextMenu content (derivedStateOf over
 * TextContextMenuDataProvider.data, then the menu shown on the ContextMenuState) and its restart; 19 is
 * LazyGridDslKt.rememberColumnWidthSums' slot lambda (GridCells.calculateCrossAxisCellSizes over the bounded width,
 * Arrangement.Horizontal.arrange into the positions, LazyGridSlots; the "LazyVerticalGrid's width should be bound by
 * parent." check); 27 is TextFieldSelectionManager_androidKt.addBasicTextFieldTextContextMenuComponents' lambda over
 * the TextFieldSelectionState (the API 28 TextClassification items, then the default and text items).
 */
public final class ComposeLambda4LibraryCases implements Function2 {
   public final byte kind;
   /**
    * These are cast per kind: for 10, a TextHolder and a ContextMenuState; for 19, a
    * GridLayoutHolder and an Arrangement2; for 27, a PlayerState and a CoroutineScope.
    */
   public final Object first;
   public final Object second;

   public ComposeLambda4LibraryCases(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      byte kind = this.kind;
      // This stays null unless kind 27 gets the lock and finds a cached classification whose range
      // and text both match the current ones.
      CachedClassification cached = null;
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 5: {
            ColorHolder holder = (ColorHolder) first;
            ContextMenuColors colors = (ContextMenuColors) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            // The incoming changed value is not used. updateChangedFlags(1) supplies only bit 0,
            // the same bit kind 10 passes to shouldExecute as its force flag.
            holder.render(colors, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 10: {
            TextHolder textHolder = (TextHolder) first;
            ContextMenuState menuState = (ContextMenuState) second;
            Composer composerArg = (Composer) arg1;
            int changed = (Integer) arg2;
            // The low two bits equal to 2 mark the body as skippable, unless bit 0 asks for
            // execution. For example, changed 2 gives shouldRender false with flag 0, while
            // changed 3 gives shouldRender true.
            boolean shouldRender = (changed & 3) != 2;
            int flag = changed & 1;
            ComposerImpl composer = (ComposerImpl) composerArg;
            if (composer.shouldExecute(shouldRender, flag)) {
               boolean holderChanged = composer.changed(textHolder);
               Object remembered = composer.rememberedValue();
               // The derived state is rebuilt when a different holder arrives, so it never reads
               // data from an old holder; otherwise the remembered one is reused across
               // compositions.
               if (holderChanged || remembered == empty) {
                  // The bound reference calls textHolder.data() as the derived computation, and
                  // the resulting state is stored as the remembered value.
                  remembered = Snapshots.derivedStateOf(new FunctionRef(0, textHolder, TextHolder.class, "data",
                          "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                          (byte)1));
                  composer.updateRememberedValue(remembered);
               }
               // The current value is read from the remembered state on each execution and handed,
               // with the menu state, to show.
               ContextMenus.show(menuState, (TextContextMenuData) ((MutableState) remembered).getValue(), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 11: {
            ContextMenuState menuState = (ContextMenuState) first;
            TextContextMenuData data = (TextContextMenuData) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            ContextMenus.show(menuState, data, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 19: {
            GridLayoutHolder grid = (GridLayoutHolder) first;
            Arrangement2 arrangement = (Arrangement2) second;
            MeasureScope scope = (MeasureScope) arg1;
            ConstraintsHolder constraints = (ConstraintsHolder) arg2;
            // An unbounded width (Integer.MAX_VALUE) cannot be divided into cells, so it is
            // reported through Log3.fail before any sizes are computed.
            if (ConstraintsHolder.maxWidth(constraints.value) == Integer.MAX_VALUE) {
               Log3.fail("LazyVerticalGrid's width should be bound by parent.");
            }
            int maxWidth = ConstraintsHolder.maxWidth(constraints.value);
            // The grid computes cell sizes for the full max width, with the arrangement's spacing
            // converted to whole pixels, and the list is copied into an int array.
            int[] sizes = CollectionsKt.toIntArray(grid.cellSizes(scope, maxWidth, scope.roundToPx(arrangement.spacing())));
            // There is one position per cell. arrange fills this array in place, using
            // left-to-right direction whatever the real layout direction is.
            int[] positions = new int[sizes.length];
            arrangement.arrange(scope, maxWidth, sizes, LayoutDirection.Ltr, positions);
            return new Interpolator(sizes, false, positions, (byte)9);
         }
         case 27: {
            PlayerState textState = (PlayerState) first;
            CoroutineScope scope = (CoroutineScope) second;
            ContextMenuScope menu = (ContextMenuScope) arg1;
            Context context = (Context) arg2;
            // annotatedText may be null. Then text stays null, and only the default items are
            // added, with no classification or text items.
            boolean editable = textState.isEditable();
            AnnotatedText annotated = textState.annotatedText();
            String text;
            if (annotated != null) {
               text = annotated.text;
            } else {
               text = null;
            }
            TextRange selection = textState.selection;
            TextRange mapped;
            // Start and end are unpacked from the high and low 32 bits, each mapped separately
            // through the offset mapping, then repacked. For example, a raw selection 2..5 becomes
            // map(2)..map(5).
            if (selection != null) {
               long packed = selection.packed;
               OffsetMapping mapping = textState.offsetMapping;
               long range = Spacer.packRange(mapping.map((int) (packed >> 32)), mapping.map((int) (packed & 0xffffffffL)));
               mapped = new TextRange(range);
            } else {
               mapped = null;
            }
            ClassificationHolder classifier = textState.classifier;
            // This adds the default items. It is built once and called on every path below, either
            // alone or between the classification items and the text items.
            MenuItemsLambda addDefaultItems = new MenuItemsLambda(textState, scope, context, (byte)6);
            ProvidableKey localKey = ContextMenuScopeKt.localKey;
            // Classification items need API 28 or higher, non-null text and mapped range, and a
            // classifier of type TextHolder2. Failing any of these, only the default items are
            // added, plus the text items when both text and range exist.
            if (Build.VERSION.SDK_INT >= 28 && text != null && mapped != null && classifier != null && classifier instanceof TextHolder2) {
               TextHolder2 holder = (TextHolder2) classifier;
               long packedRange = mapped.packed;
               Object owner = holder.owner;
               LockFlag lock = holder.lock;
               // Reuse a cached classification only if it matches the current text and range
               if (lock.tryAcquire()) {
                  // The lock is only tried, never waited on. If it is busy, cached stays null for
                  // this call.
                  CachedClassification value = (CachedClassification) holder.cached.getValue();
                  cached = value == null || !TextRange.equalsPacked(packedRange, value.range) || !Intrinsics.areEqual(text, value.text) ? null : value;
                  lock.release(null);
               }
               // A busy lock, an empty cache, or a stale range or text all end here: only the
               // default items are added before the text items.
               if (cached == null) {
                  addDefaultItems.invoke(menu);
               } else {
                  ArrayList icons = cached.icons;
                  TextClassification classification = cached.classification;
                  // With actions, the first action and its first icon go ahead of the default
                  // items. Without actions, the classification itself is added as item -1, but
                  // only if it has an icon or label and also an intent or click listener.
                  if (!classification.getActions().isEmpty()) {
                     Drawable drawable = (Drawable) icons.get(0);
                     ActionItem item = new ActionItem(owner, classification, 0, drawable);
                     menu.items.add(item);
                  } else if ((classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel()))
                          && (classification.getIntent() != null || classification.getOnClickListener() != null)) {
                     Drawable icon = classification.getIcon();
                     ActionItem item = new ActionItem(owner, classification, -1, icon);
                     menu.items.add(item);
                  }
                  addDefaultItems.invoke(menu);
                  List<RemoteAction> actions = classification.getActions();
                  int size = actions.size();
                  // The first action was already added above the default items
                  for (int i = 0; i < size; i++) {
                     RemoteAction action = actions.get(i);
                     // Index 0 is skipped because its item is already in the menu. Icons are read
                     // by the same index, so the icons list must be at least as long as the
                     // actions.
                     if (i > 0) {
                        Drawable drawable = (Drawable) icons.get(i);
                        ActionItem item = new ActionItem(owner, classification, i, drawable);
                        menu.items.add(item);
                     }
                  }
               }
               // Text items use the mapped range, not the raw selection, matching the offsets the
               // classification was checked against.
               Menus.addTextItems(menu, context, editable, text, mapped.packed);
            } else {
               addDefaultItems.invoke(menu);
               if (text != null && mapped != null) {
                  Menus.addTextItems(menu, context, editable, text, mapped.packed);
               }
            }
            return unit;
         }
         default:
            throw new IllegalArgumentException("kind " + kind);
      }
   }
}
