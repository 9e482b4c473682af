/*
 * Builds the rows, cards, dialogs and option lists of a settings screen directly on the Compose
 * runtime's composer API. Each composable opens a restart group and merges the caller's changed
 * flags with its own argument comparisons into a dirty mask. It then either emits layout nodes or
 * skips to the group end, and finally registers a restart block holding the same arguments. The
 * static language-code and color tables feed the three option-list builders and colorOption.
 * colorOption and expandableList keep a remembered boolean that decides whether their AlertDialog
 * is composed, read from remember slots whose order must stay the same on every composition.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.norteren.doevstream.R;

import java.text.DateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material.icons.filled.ExpandLessKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import dev.chrisbanes.haze.HazeChildKt;
import dev.chrisbanes.haze.HazeState;
import dev.chrisbanes.haze.HazeStyle;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Abstract and made only of static members, so it acts as a namespace and cannot be instantiated.
 */
public abstract class SettingsScreens {
   /**
    * Built from 16.0F. sectionCard clips its card with it and uses it to paint its fallback
    * background.
    */
   public static final RoundedCornerShape roundedShape = ComposeShims.roundedCornerShape(16.0F);
   public static final RoundedCornerShape defaultShape = RoundedCornerShapeKt.getCircleShape();
   /**
    * Fifteen language tags in a fixed order. Each of the three option builders emits one pair per
    * tag in this order after its own leading entry, so reordering here reorders every language
    * picker.
    */
   public static final List languageCodes = CollectionsKt.listOf(new String[]{"en", "es", "fr", "de", "ja", "ko", "zh", "ar", "hi", "it", "nl", "pl", "pt", "ru", "tr"});
   public static final List colorOptions;

   static {
      // Eleven pairs, each an int color value and the string resource naming it. colorOption takes
      // the first pair whose int equals the selected color, so a later pair with a repeated value
      // could never be chosen. A value absent from the table is shown with R.string.color_custom.
      Pair[] options = new Pair[]{new Pair(-1, Integer.valueOf(R.string.color_white)), new Pair(-16777216, Integer.valueOf(R.string.color_black)), new Pair(-256, Integer.valueOf(R.string.color_yellow)), new Pair(-65536, Integer.valueOf(R.string.color_red)), new Pair(-16711936, Integer.valueOf(R.string.color_green)), new Pair(-16776961, Integer.valueOf(R.string.color_blue)), new Pair(-16711681, Integer.valueOf(R.string.color_cyan)), new Pair(-65281, Integer.valueOf(R.string.color_magenta)), new Pair(-8355712, Integer.valueOf(R.string.color_gray)), new Pair(-23296, Integer.valueOf(R.string.color_orange)), new Pair(0, Integer.valueOf(R.string.color_transparent))};
      colorOptions = CollectionsKt.listOf(options);
   }

   /**
    * Renders one device entry: a column with the device's name and, when its last-active timestamp
    * parses, a smaller relative-time line below it. It reads the Android Context from LocalContext
    * to format strings that take arguments, so it must be called inside a composition.
    */
   public static final void deviceItem(DeviceInfo device, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1285453261);
      // Slot 0 of the dirty mask is the device: 4 when changedInstance reports a different
      // instance, 2 when it is the same. The value is ORed onto whatever the caller already
      // encoded in changed.
      int dirty = changed | (impl.changedInstance(device) ? 4 : 2);
      // Bit 0 forces execution. Otherwise (dirty & 3) != 2 holds only when the device slot is not
      // 'same'. Example: changed 0 and an unchanged device give dirty 2, so the first argument is
      // false and the composer may take the skip branch.
      if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         Modifier root = Modifier.Companion;
         Modifier modifier = ComposeShims.paddingSymmetric(SizeKt.fillMaxWidth(root, 1.0F), 16.0F, 10.0F);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
         // Inlined Column node. A node is created on first insertion and reused on recomposition.
         // Its measure policy, composition locals, composite key hash and modifier are then
         // written in that order before children are emitted, and endNode closes it. The same
         // sequence recurs in every layout below.
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
         Integer keyHashValue = keyHash;
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
         String displayName = device.displayName;
         // A null displayName falls back to deviceName.
         String name = displayName == null ? device.deviceName : displayName;
         long primary = ColorDefaults.primaryText;
         FontWeight semiBold = FontWeight.Companion.getSemiBold();
         ComposeShims.Text(name, null, primary, TextUnitKt.getSp(14), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, impl, 1597440, 0);
         String lastActive = device.lastActiveAt;
         String activeLabel = "";
         // Relative "last active" label; a timestamp that cannot be parsed leaves it empty.
         if (lastActive != null && !StringsKt.isBlank(lastActive)) {
            try {
               // OffsetDateTime.parse accepts only ISO-8601 date-time text that carries an offset.
               // The instant is turned into epoch milliseconds so it can be subtracted from the
               // device clock.
               long activeMillis = OffsetDateTime.parse(lastActive).toInstant().toEpochMilli();
               long elapsed = System.currentTimeMillis() - activeMillis;
               // All three units are truncating divisions of the same elapsed value. Example:
               // 5,400,000 ms gives minutes 90, hours 1 and days 0, so the minutes test fails and
               // the hours branch shows 1. An elapsed time of 30,000 ms gives minutes 0 and the
               // just-now text.
               long minutes = elapsed / 60000L;
               long hours = elapsed / 3600000L;
               long days = elapsed / 86400000L;
               String label;
               // A timestamp ahead of the device clock makes elapsed negative, so minutes is below
               // 1 and the just-now text is shown as well.
               if (minutes < 1L) {
                  label = context.getString(R.string.settings_device_just_now);
               } else if (minutes < 60L) {
                  label = context.getString(R.string.settings_device_active_minutes, Long.valueOf(minutes));
               } else if (hours < 24L) {
                  label = context.getString(R.string.settings_device_active_hours, Long.valueOf(hours));
               } else if (days < 7L) {
                  label = context.getString(R.string.settings_device_active_days, Long.valueOf(days));
               } else {
                  // DateFormat style 2 is DateFormat.MEDIUM. It is formatted in the default locale
                  // and passed as the single argument of settings_device_active_date.
                  label = context.getString(R.string.settings_device_active_date,
                          DateFormat.getDateInstance(2, Locale.getDefault()).format(new Date(activeMillis)));
               }

               activeLabel = label;
            } catch (Exception e) {
            }
         }

         // Separate replace-group keys for the labelled and unlabelled cases let the composer tell
         // the two shapes apart, so a label appearing or disappearing replaces only this group.
         // Both paths share the endReplaceGroup below.
         if (!StringsKt.isBlank(activeLabel)) {
            impl.startReplaceGroup(1464470058);
            SpacerKt.Spacer(ComposeShims.height(root, 2.0F),impl, 0);
            ComposeShims.Text(activeLabel, null, ColorDefaults.secondaryText, TextUnitKt.getSp(12), ComposeShims.fontStyle(1), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262090, impl, 24576, 0);
         } else {
            impl.startReplaceGroup(1424896543);
         }

         impl.endReplaceGroup();
         impl.endNode();
      } else {
         // Skipping leaves the previously emitted nodes untouched. The restart group is still
         // closed below so a restart block can be registered.
         impl.skipToGroupEnd();
      }

      // endRestartGroup yields null when there is nothing to restart. The block handed over
      // captures the device and the original changed flags, not the dirty mask, so this group can
      // be re-run on its own.
      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new DeviceItemContent(device, changed, (byte) 18));
      }

   }

   /**
    * Emits a 0.5F-thick divider in ColorDefaults.divider with 16.0F padding on one side. It has no
    * arguments to compare, so it executes whenever the caller passes any changed bit and can be
    * skipped only when changed is 0.
    */
   public static final void divider(Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-242691874);
      if (impl.shouldExecute(changed != 0, changed & 1)) {
         long color = ColorDefaults.divider;
         ComposeShims.HorizontalDivider(ComposeShims.paddingDp(Modifier.Companion, 16.0F, 0.0F, 0.0F, 0.0F), 0.5F, color, impl, 54);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new DividerContent((byte) 19, changed));
      }

   }

   /**
    * Header row for a collapsible group. The title takes all spare width, a trailing icon shows
    * ExpandLess when expanded and ChevronRight otherwise, and the whole row calls onClick. Unlike
    * the other helpers, changed and composer come first in the argument list.
    */
   public static final void settingRow(int changed, Composer composer, Function0 onClick, String title, String tag, boolean expanded) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1053899054);
      // Only title (slot 0) and expanded (slot 1) are compared. Slots 2 and 3, also tested by the
      // 0x493 mask, carry only what the caller put in changed. The value 1170 means 'same' in all
      // four slots with bit 0 clear.
      int dirty = changed | (impl.changed(title) ? 4 : 2) | (impl.changed(expanded) ? 32 : 16);
      if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         Modifier root = Modifier.Companion;
         // A non-null tag adds a tourAnchor modifier whose key is the tag with the p_set_ prefix,
         // so tag audio gives p_set_audio. A null tag adds only the empty Modifier, so the row
         // gets no anchor.
         Modifier modifier = SizeKt.fillMaxWidth(root, 1.0F).then(tag != null ? FeedItemRegistryKt.tourAnchor(root, "p_set_".concat(tag)) : root);
         Object remembered = impl.rememberedValue();
         // The interaction source sits in this group's first remember slot. storeInteractionSource
         // creates it on the first composition, and later compositions reuse it so press state
         // survives recomposition.
         Modifier rowModifier = ComposeShims.paddingDp(ComposeShims.clickableWithInteraction(modifier, (MutableInteractionSource) (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? ComposeShims.storeInteractionSource(impl) : remembered), null, onClick), 16.0F, 0.0F, 16.0F,
                 8.0F);
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, impl, 48);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, rowModifier);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
         Integer keyHashValue = keyHash;
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
         long labelColor = ColorDefaults.sectionLabel;
         long fontSize = TextUnitKt.getSp(13);
         FontWeight semiBold = FontWeight.Companion.getSemiBold();
         long letterSpacing = TextUnitKt.getSp(0.5);
         // LayoutWeightElement(1.0F, true) gives the title weight 1 with fill, which pushes the
         // icon to the row's end. The last flags pass title's dirty slot through unchanged.
         ComposeShims.Text(title, new LayoutWeightElement(1.0F, true), labelColor, fontSize, null, semiBold, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, 261800, impl,
                 dirty & 0xe | 0x6186000, 0);
         ComposeShims.Icon(expanded ? ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE) : ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE), null, ComposeShims.size(root, 18.0F), labelColor, impl, 432);
         impl.endNode();
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SettingRowContent(title, expanded, onClick, tag, changed));
      }

   }

   /**
    * Full-width, 56.0F-high clickable row showing one medium-weight text. Bit 1 of defaults means
    * the caller omitted color, and ColorDefaults.primaryText is used instead.
    */
   public static final void captionText(String text, long color, Function0 onClick, Composer composer, int changed, int defaults) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1736690130);
      // color is compared only when the caller supplied it. A defaulted color gets the 'same' code
      // 16, so it cannot force execution. onClick is compared by instance only when the caller's
      // bits for slot 2 (0x180) are empty.
      int dirty = (impl.changed(text) ? 4 : 2) | changed | ((defaults & 2) == 0 && impl.changed(color) ? 32 : 16);
      if ((changed & 0x180) == 0) {
         dirty |= impl.changedInstance(onClick) ? 256 : 128;
      }

      // The value 146 is 'same' for text, color and onClick together.
      if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         impl.startDefaults();
         // When bit 0 forces recomposition and defaults are still valid, the defaults group is
         // skipped and the earlier values stand; otherwise a defaulted color is substituted. In
         // both cases a defaulted color has its slot cleared from dirty, because the substitute is
         // not a caller value whose change can be passed on.
         if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
            impl.skipToGroupEnd();
            if ((defaults & 2) != 0) {
               dirty &= ~0x70;
            }
         } else if ((defaults & 2) != 0) {
            color = ColorDefaults.primaryText;
            dirty &= ~0x70;
         }

         impl.endDefaults();
         Object remembered = impl.rememberedValue();
         // Remembered interaction source in the group's first remember slot, kept across
         // recompositions as in settingRow.
         MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? ComposeShims.storeInteractionSource(impl) : remembered);
         Modifier modifier = ComposeShims.paddingSymmetric(ComposeShims.clickableWithInteraction(ComposeShims.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 56.0F), (MutableInteractionSource) interactionSource, null, onClick), 16.0F, 0.0F);
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, impl, 48);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
         Integer keyHashValue = keyHash;
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
         // Flag example: text's bits stay at bits 1-3 through dirty & 0xe. color's slot at bits
         // 4-6 is shifted left by 3 into bits 7-9, the slot of Text's third parameter, which
         // receives the color.
         ComposeShims.Text(text, null, color, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262074, impl,
                 dirty & 0xe | 0x180000 | dirty << 3 & 0x380, 0);
         impl.endNode();
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new CaptionTextContent(text, color, onClick, changed, defaults));
      }

   }

   /**
    * Row showing a label, a circular swatch of selectedColor and that color's name. Clicking it
    * sets up an AlertDialog whose body gets selectedColor, onSelect and the dialog state. The
    * dialog is composed only while the remembered boolean is true.
    */
   public static final void colorOption(String label, Function1 onSelect, int selectedColor, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-1751585510);
      // All three arguments are compared: label in slot 0, selectedColor in slot 1 and onSelect by
      // instance in slot 2. The value 146 is 'same' in all three.
      int dirty = changed | (impl.changed(label) ? 4 : 2) | (impl.changed(selectedColor) ? 32 : 16) | (impl.changedInstance(onSelect) ? 256 : 128);
      if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         // Remember slots are read in this order: dialog state, then the dialog-only block inside
         // the replace group, then the interaction source, then the row's click block. Adding or
         // reordering remember calls changes which stored value each read receives.
         Object remembered = impl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (remembered == empty) {
            // Structural equality means that writing an equal Boolean again does not invalidate
            // readers.
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            impl.updateRememberedValue(remembered);
         }

         MutableState showDialog = (MutableState) remembered;
         // Linear search for the first pair whose int equals selectedColor. colorName is reset to
         // null on every pass and stays null when the iterator runs out. Example: -65536 matches
         // the fourth pair and later resolves R.string.color_red, while a value missing from the
         // table leaves match and nameRes null.
         Iterator iterator = colorOptions.iterator();
         Object match;
         String colorName;
         do {
            boolean hasNext = iterator.hasNext();
            colorName = null;
            if (!hasNext) {
               match = null;
               break;
            }

            match = iterator.next();
         } while (((Number) ((Pair) match).getFirst()).intValue() != selectedColor);

         Pair option = (Pair) match;
         Number nameRes;
         if (option != null) {
            nameRes = (Integer) option.getSecond();
         } else {
            nameRes = null;
         }

         // The stringResource call sits in its own replace group, so the found and not-found cases
         // keep separate slot structures.
         if (nameRes == null) {
            impl.startReplaceGroup(-1926001491);
         } else {
            impl.startReplaceGroup(-1926001490);
            colorName = StringResources_androidKt.stringResource(nameRes.intValue(),impl, 0);
         }

         impl.endReplaceGroup();
         // Not-found falls back to R.string.color_custom through stringResourceInGroup with its
         // own key. The else branch opens and at once closes an empty group under a different key,
         // so both paths keep the slot table balanced.
         if (colorName == null) {
            colorName = ComposeShims.stringResourceInGroup(353513889, R.string.color_custom, impl, 0);
         } else {
            impl.startReplaceGroup(353511006);
            impl.endReplaceGroup();
         }

         // Reading showDialog.getValue() here subscribes this restart group to the state. Toggling
         // the state therefore recomposes colorOption and adds or removes the dialog.
         if ((Boolean) showDialog.getValue()) {
            impl.startReplaceGroup(-1925828603);
            long containerColor = ComposeShims.colorArgb(4280032284L);
            Object dismiss = impl.rememberedValue();
            if (dismiss == empty) {
               dismiss = new ExpandCollapse(showDialog, (byte) 6);
               impl.updateRememberedValue(dismiss);
            }

            // Title and body are remembered composable lambdas with fixed keys, so their instances
            // stay stable across recompositions. The title receives label, and the body receives
            // selectedColor, onSelect and showDialog. The first argument is the remembered block
            // built around showDialog with tag 6.
            ComposeShims.AlertDialog((Function0) dismiss, SettingsLambdas.colorDialogDismiss, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1246783383, true, new SettingsTitleContent(label, (byte) 7), impl, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(-1077639608, true, new ColorDialogBody(selectedColor, onSelect, showDialog), impl, 54), null, containerColor, 0L, 0L, 0L, 0.0F, null, impl, 102432822, 0, 16028);
         } else {
            impl.startReplaceGroup(-1976952408);
         }

         impl.endReplaceGroup();
         Object source = impl.rememberedValue();
         MutableInteractionSource interactionSource = (MutableInteractionSource) (source == empty ? ComposeShims.storeInteractionSource(impl) : source);
         Modifier root = Modifier.Companion;
         Modifier rowModifier = ComposeShims.height(SizeKt.fillMaxWidth(root, 1.0F), 56.0F);
         // The row's click block is built once with tag 7 around the same showDialog object and
         // then reused. It is never rebuilt, because showDialog itself stays the same object for
         // the life of its slot.
         Object open = impl.rememberedValue();
         if (open == empty) {
            open = new ExpandCollapse(showDialog, (byte) 7);
            impl.updateRememberedValue(open);
         }

         Modifier padded = ComposeShims.paddingSymmetric(ComposeShims.clickableWithInteraction(rowModifier, (MutableInteractionSource) interactionSource, null, (Function0) open), 16.0F, 0.0F);
         Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         // SpaceBetween places the label at the start and the swatch-plus-name row at the end.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
         impl.startReusableNode();
         boolean inserting = impl.getInserting();
         Function0 create = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ComposeShims.updaterSet(impl, setPolicy, rowPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeShims.updaterSet(impl, setLocals, locals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         ComposeShims.updaterSet(impl, setKeyHash, keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         ComposeShims.updaterSet(impl, setModifier, materialized);
         ComposeShims.Text(label, null, ColorDefaults.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262138, impl, dirty & 0xe, 0);
         // Nested row node for the swatch and the color name, reusing the node-updating functions
         // fetched for the outer row. The two endNode calls at the bottom close this inner row
         // first and then the outer one.
         MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, impl, 48);
         int innerKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap innerLocals = impl.getCurrentCompositionLocalMap();
         Modifier innerModifier = ComposedModifierKt.materializeModifier(impl, root);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, setPolicy, innerPolicy);
         ComposeShims.updaterSet(impl, setLocals, innerLocals);
         ComposeShims.updaterSet(impl, setKeyHash,innerKeyHash); ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, setModifier, innerModifier);
         Modifier swatch = ComposeShims.size(root, 20.0F);
         RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
         // The swatch is clipped to a circle and filled with ColorKt.Color(selectedColor). It gets
         // a 1.0F white border at alpha 0.3 when selectedColor is 0, the value paired with
         // color_transparent, and at alpha 0.15 otherwise.
         BoxKt.Box(ComposeShims.background(ClipKt.clip(swatch, circle), ColorKt.Color(selectedColor), circle)
                 .then(selectedColor == 0 ? ComposeShims.border(root, 1.0F, ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.3F), circle) : ComposeShims.border(root, 1.0F, ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.15F), circle)), impl,
                 0);
         SpacerKt.Spacer(ComposeShims.width(root, 8.0F),impl, 0);
         ComposeShims.Text(colorName, null, ColorDefaults.secondaryText, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, impl,
                 24576, 0);
         impl.endNode();
         impl.endNode();
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ColorOptionContent(label, selectedColor, onSelect, changed));
      }

   }

   /**
    * Card container: full width, clipped to roundedShape, running content inside a column. With a
    * HazeState the surface is a haze effect over that backdrop using TypographyStyles.titleStyle.
    * With null it is a solid background painted in roundedShape.
    */
   public static final void sectionCard(HazeState backdrop, ComposableLambda content, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-593178903);
      // Only backdrop is compared. content's slot comes from the caller's changed alone, and 18
      // means 'same' in both slots.
      int dirty = (impl.changed(backdrop) ? 4 : 2) | changed;
      if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Modifier root = Modifier.Companion;
         Modifier modifier = SizeKt.fillMaxWidth(root, 1.0F);
         RoundedCornerShape shape = SettingsScreens.roundedShape;
         Modifier clipped = ClipKt.clip(modifier, shape);
         Modifier surface;
         if (backdrop != null) {
            HazeStyle style = TypographyStyles.titleStyle;
            surface = HazeChildKt.hazeEffect(root, backdrop, style, null);
         } else {
            surface = ComposeShims.background(root, ComposeShims.colorArgb(3423209994L), shape);
         }

         // The clip is applied both before and after the surface modifier, so the haze or
         // background and the card's content all stay inside the rounded outline.
         Modifier cardModifier = ClipKt.clip(clipped.then(surface), shape);
         // The outer Box aligns top-start and does not pass minimum constraints on. The Column
         // node opened after it holds the content.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, cardModifier);
         impl.startReusableNode();
         boolean inserting = impl.getInserting();
         Function0 create = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ComposeShims.updaterSet(impl, setPolicy, boxPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeShims.updaterSet(impl, setLocals, locals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         ComposeShims.updaterSet(impl, setKeyHash, keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         ComposeShims.updaterSet(impl, setModifier, materialized);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
         int columnKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(impl, root);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, setPolicy, columnPolicy);
         ComposeShims.updaterSet(impl, setLocals, columnLocals);
         ComposeShims.updaterSet(impl, setKeyHash,columnKeyHash); ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, setModifier, columnModifier);
         // content is invoked with the composer and the fixed flags 6 rather than this function's
         // dirty mask. It composes into the Column node opened just above, and both endNode calls
         // follow it.
         content.invoke(impl, Integer.valueOf(6));
         impl.endNode();
         impl.endNode();
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SectionCardContent(changed, backdrop, content));
      }

   }

   /**
    * Full-width, 56.0F-high row with the title at the start and a ChevronRight icon at the end,
    * calling onClick when tapped.
    */
   public static final void clickableRow(String title, Function0 onClick, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(166437701);
      int titleDirty = changed | (impl.changed(title) ? 4 : 2);
      // onClick is compared by instance only when the caller left its slot bits (0x30) empty;
      // otherwise the caller's bits stand.
      int dirty = (changed & 0x30) == 0 ? titleDirty | (impl.changedInstance(onClick) ? 32 : 16) : titleDirty;
      if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Modifier modifier = ComposeShims.paddingSymmetric(ComposeShims.clickable(ComposeShims.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 56.0F), onClick), 16.0F, 0.0F);
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), impl, 54);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
         Integer keyHashValue = keyHash;
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
         ComposeShims.Text(title, null, ColorDefaults.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262138, impl, dirty & 0xe, 0);
         ComposeShims.Icon(ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE), null, Modifier.Companion, ColorDefaults.secondaryText, impl, 48);
         impl.endNode();
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ClickableRowContent(title, onClick, changed, (byte) 1));
      }

   }

   /**
    * Row showing the title and the current value. Clicking it sets up an AlertDialog built from
    * options, value and onSelect, composed only while the remembered boolean is true. Remember
    * slots are read in the same order as in colorOption: state, dialog-only block, interaction
    * source, click block.
    */
   public static final void expandableList(String title, String value, List options, Function1 onSelect, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1072945603);
      // All four arguments are compared, with options and onSelect compared by instance. The value
      // 1170 means 'same' in all four slots.
      int dirty = changed | (impl.changed(title) ? 4 : 2) | (impl.changed(value) ? 32 : 16) | (impl.changedInstance(options) ? 256 : 128) | (impl.changedInstance(onSelect) ? 2048 : 1024);
      if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         Object remembered = impl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            impl.updateRememberedValue(remembered);
         }

         MutableState showDialog = (MutableState) remembered;
         if ((Boolean) showDialog.getValue()) {
            impl.startReplaceGroup(976123127);
            long containerColor = ComposeShims.colorArgb(4280032284L);
            Object dismiss = impl.rememberedValue();
            if (dismiss == empty) {
               dismiss = new ExpandCollapse(showDialog, (byte) 3);
               impl.updateRememberedValue(dismiss);
            }

            // The body lambda receives the same showDialog object that the row's click block
            // captures, together with options, value and onSelect. The title lambda gets only the
            // title.
            ComposeShims.AlertDialog((Function0) dismiss, SettingsLambdas.optionDialogDismiss, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(198670164, true, new SettingsTitleContent(title, (byte) 6), impl, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(-503925675, true, new OptionDialogBody(options, value, onSelect, showDialog), impl, 54), null, containerColor, 0L, 0L, 0L, 0.0F, null, impl, 102432822, 0, 16028);
         } else {
            impl.startReplaceGroup(927340287);
         }

         impl.endReplaceGroup();
         Object source = impl.rememberedValue();
         MutableInteractionSource interactionSource = (MutableInteractionSource) (source == empty ? ComposeShims.storeInteractionSource(impl) : source);
         Modifier rowModifier = ComposeShims.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 56.0F);
         Object open = impl.rememberedValue();
         if (open == empty) {
            open = new ExpandCollapse(showDialog, (byte) 4);
            impl.updateRememberedValue(open);
         }

         Modifier padded = ComposeShims.paddingSymmetric(ComposeShims.clickableWithInteraction(rowModifier, (MutableInteractionSource) interactionSource, null, (Function0) open), 16.0F, 0.0F);
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), impl, 54);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
         Integer keyHashValue = keyHash;
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
         ComposeShims.Text(title, null, ColorDefaults.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262138, impl, dirty & 0xe, 0);
         // value's slot at bits 4-6 is shifted right by 3 into bits 1-3, the slot of Text's first
         // parameter. 0x6000 is ORed on as fixed flags.
         ComposeShims.Text(value, null, ColorDefaults.secondaryText, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, impl,
                 0xe & dirty >> 3 | 0x6000, 0);
         impl.endNode();
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ExpandableListContent(title, value, options, onSelect, changed));
      }

   }

   /**
    * Row with the title and value at opposite ends, clickable only when an onClick was actually
    * supplied. Bit 2 of defaults marks onClick as omitted, and the click is then treated as null
    * even if a value was passed.
    */
   public static final void labeledItem(String title, String value, Function0 onClick, Composer composer, int changed, int defaults) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1411121794);
      int dirty = (impl.changed(title) ? 4 : 2) | changed;
      // value is compared only when the caller left its slot (0x30) empty, while title is always
      // compared.
      if ((changed & 0x30) == 0) {
         dirty |= impl.changed(value) ? 32 : 16;
      }

      int clickDefault = defaults & 4;
      Function0 click;
      if (clickDefault != 0) {
         // A defaulted onClick has slot 2 marked static (0x180), so it never makes the row
         // re-execute.
         dirty |= 0x180;
         click = onClick;
      } else if ((changed & 0x180) == 0) {
         click = onClick;
         dirty |= impl.changedInstance(onClick) ? 256 : 128;
      } else {
         click = onClick;
      }

      if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         // The default is applied inside the executed branch: click becomes null and the modifier
         // below adds no clickable. A skipped composition keeps the passed click, which then goes
         // to the restart block along with defaults.
         if (clickDefault != 0) {
            click = null;
         }

         Modifier root = Modifier.Companion;
         Modifier modifier = ComposeShims.paddingSymmetric(ComposeShims.height(SizeKt.fillMaxWidth(root, 1.0F), 56.0F).then(click != null ? ComposeShims.clickable(root, click) : root),
                 16.0F, 0.0F);
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), impl, 54);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
         Integer keyHashValue = keyHash;
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
         ComposeShims.Text(title, null, ColorDefaults.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262138, impl, dirty & 0xe, 0);
         ComposeShims.Text(value, null, ColorDefaults.secondaryText, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, impl,
                 0xe & dirty >> 3 | 0x6000, 0);
         impl.endNode();
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new LabeledItemContent(title, value, click, changed, defaults));
      }

   }

   /**
    * Section heading in the same color, size, weight and letter spacing as settingRow's title, but
    * as a plain padded Text with no click or icon. Only title is compared.
    */
   public static final void sectionTitle(String title, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(719224162);
      int dirty = changed | (impl.changed(title) ? 4 : 2);
      if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         long labelColor = ColorDefaults.sectionLabel;
         long fontSize = TextUnitKt.getSp(13);
         FontWeight semiBold = FontWeight.Companion.getSemiBold();
         long letterSpacing = TextUnitKt.getSp(0.5);
         ComposeShims.Text(title, ComposeShims.paddingDp(Modifier.Companion, 16.0F, 0.0F, 0.0F, 8.0F), labelColor, fontSize, null, semiBold, null, letterSpacing, null, null, 0L, 0, false, 0, 0,
                 null, null, 261800, impl, dirty & 0xe | 0x6186030, 0);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SettingsTitleContent(title, changed, (byte) 5));
      }

   }

   /**
    * Label on the left; a minus button, valueText and a plus button on the right. Minus is enabled
    * only when value > min and plus only when value < max. A disabled button gets a dimmer
    * background and a symbol at 0.4 alpha. What onChange receives is decided in CounterMinus and
    * CounterPlus, which capture onChange, value, step and min or max.
    */
   public static final void counterRow(String label, int value, String valueText, int min, int max, int step, Function1 onChange, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-2005435676);
      // Compared here: label (slot 0), value (slot 1), valueText (slot 2) and onChange (slot 6,
      // 1048576 when different). min, max and step in slots 3 to 5 carry only the caller's bits.
      // The value 599186 means 'same' in all seven slots.
      int dirty = changed | (impl.changed(label) ? 4 : 2) | (impl.changed(value) ? 32 : 16) | (impl.changed(valueText) ? 256 : 128) | (impl.changedInstance(onChange) ? 1048576 : 524288);
      if (impl.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
         Modifier root = Modifier.Companion;
         Modifier modifier = ComposeShims.paddingSymmetric(ComposeShims.height(SizeKt.fillMaxWidth(root, 1.0F), 56.0F), 16.0F, 0.0F);
         Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
         impl.startReusableNode();
         boolean inserting = impl.getInserting();
         Function0 create = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ComposeShims.updaterSet(impl, setPolicy, rowPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeShims.updaterSet(impl, setLocals, locals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         ComposeShims.updaterSet(impl, setKeyHash, keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         ComposeShims.updaterSet(impl, setModifier, materialized);
         long primary = ColorDefaults.primaryText;
         ComposeShims.Text(label, null, primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262138, impl, dirty & 0xe, 0);
         MeasurePolicy controlsPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, impl, 48);
         int controlsKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap controlsLocals = impl.getCurrentCompositionLocalMap();
         Modifier controlsModifier = ComposedModifierKt.materializeModifier(impl, root);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, setPolicy, controlsPolicy);
         ComposeShims.updaterSet(impl, setLocals, controlsLocals);
         ComposeShims.updaterSet(impl, setKeyHash,controlsKeyHash); ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, setModifier, controlsModifier);
         Modifier minusSize = ComposeShims.size(root, 32.0F);
         RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
         Modifier minusClipped = ClipKt.clip(minusSize, circle);
         long minusBackground;
         long white;
         // white is assigned in both branches because the plus button further down reuses it for
         // its own background.
         if (value > min) {
            white = ComposeShims.colorWhite();
            minusBackground = ComposeShims.colorCopyAlpha(white, 0.12F);
         } else {
            white = ComposeShims.colorWhite();
            minusBackground = ComposeShims.colorCopyAlpha(white, 0.05F);
         }

         Modifier minusModifier = ComposeShims.background(minusClipped, minusBackground, circle);
         boolean canDecrease = value > min;
         // Callbacks are recreated when either the change listener or the value changed.
         int callbackBits = dirty & 0x380000;
         int valueBits = dirty & 0x70;
         // Example: with onChange unchanged but value different, valueBits is 32 and the minus
         // block is rebuilt to capture the new value. When both slots read 'same', the stored
         // block is reused.
         int minusInvalid = (callbackBits == 1048576 ? 1 : 0) | (valueBits == 32 ? 1 : 0);
         Object onMinus = impl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (minusInvalid != 0 || onMinus == empty) {
            onMinus = new CounterMinus(onChange, value, step, min);
            impl.updateRememberedValue(onMinus);
         }

         // The clickable's enabled flag is canDecrease, so at value == min the button ignores taps
         // but is still drawn.
         Modifier minusButton = ComposeShims.clickable(minusModifier, canDecrease, (Function0) onMinus);
         Alignment center = Alignment.Companion.getCenter();
         MeasurePolicy minusPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
         int minusKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap minusLocals = impl.getCurrentCompositionLocalMap();
         Modifier minusMaterialized = ComposedModifierKt.materializeModifier(impl, minusButton);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, setPolicy, minusPolicy);
         ComposeShims.updaterSet(impl, setLocals, minusLocals);
         ComposeShims.updaterSet(impl, setKeyHash,minusKeyHash); ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, setModifier, minusMaterialized);
         long minusColor = value > min ? primary : ComposeShims.colorCopyAlpha(ColorDefaults.secondaryText, 0.4F);
         long symbolSize = TextUnitKt.getSp(18);
         FontWeight bold = FontWeight.Companion.getBold();
         ComposeShims.Text("\u2212", null, minusColor, symbolSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, impl, 1597446,
                 0);
         impl.endNode();
         long secondary = ColorDefaults.secondaryText;
         long valueSize = TextUnitKt.getSp(14);
         // valueText's slot at bits 7-9 is shifted right by 6 into Text's first slot. The 12.0F
         // horizontal padding spaces the value away from both buttons.
         ComposeShims.Text(valueText, ComposeShims.paddingSymmetric(root, 12.0F, 0.0F), secondary, valueSize, null, null, null, 0L, null, ComposeShims.TextAlign(3), 0L, 0, false, 0, 0,
                 null, null, 261096, impl, dirty >> 6 & 0xe | 0x6030, 0);
         // The plus background mirrors the minus one: alpha 0.05 once value >= max and 0.12 below
         // it. Example: with min 0, max 10 and value 10, minus is enabled and plus is dimmed and
         // disabled.
         Modifier plusModifier = ComposeShims.background(ClipKt.clip(ComposeShims.size(root, 32.0F), circle), ComposeShims.colorCopyAlpha(white, value >= max ? 0.05F : 0.12F), circle);
         boolean canIncrease = value < max;
         // Same invalidation rule as the minus block. It reads the remember slot right after
         // onMinus's, so the two blocks must keep this order.
         int plusInvalid = (valueBits == 32 ? 1 : 0) | (callbackBits == 1048576 ? 1 : 0);
         Object onPlus = impl.rememberedValue();
         if (plusInvalid != 0 || onPlus == empty) {
            onPlus = new CounterPlus(onChange, value, step, max);
            impl.updateRememberedValue(onPlus);
         }

         Modifier plusButton = ComposeShims.clickable(plusModifier, canIncrease, (Function0) onPlus);
         MeasurePolicy plusPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
         int plusKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap plusLocals = impl.getCurrentCompositionLocalMap();
         Modifier plusMaterialized = ComposedModifierKt.materializeModifier(impl, plusButton);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, setPolicy, plusPolicy);
         ComposeShims.updaterSet(impl, setLocals, plusLocals);
         ComposeShims.updaterSet(impl, setKeyHash,plusKeyHash); ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, setModifier, plusMaterialized);
         ComposeShims.Text("+", null, value < max ? primary : ComposeShims.colorCopyAlpha(secondary, 0.4F), TextUnitKt.getSp(18), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                 null, null, 262058, impl, 1597446, 0);
         // Closes, in order, the plus box, the controls row and the outer row.
         impl.endNode(); impl.endNode(); impl.endNode();
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new CounterRowContent(label, value, valueText, min, max, step, onChange, changed));
      }

   }

   /**
    * Row with a title, an optional subtitle below it, and a Material3 Switch at the end driven by
    * checked and onCheckedChange. Bit 3 of defaults marks subtitle as omitted, which makes it
    * null. A subtitle adds 8.0F vertical padding, and the row height is only a 56.0F minimum, so
    * two lines can make it taller.
    */
   public static final void switchRow(String title, boolean checked, Function1 onCheckedChange, String subtitle, Composer composer, int changed, int defaults) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1369485563);
      int baseDirty = changed | (impl.changed(title) ? 4 : 2) | (impl.changed(checked) ? 32 : 16) | (impl.changedInstance(onCheckedChange) ? 256 : 128);
      int subtitleDefault = defaults & 8;
      int dirty;
      String sub;
      if (subtitleDefault != 0) {
         // A defaulted subtitle has slot 3 marked static (0xc00) instead of being compared.
         dirty = baseDirty | 0xc00;
         sub = subtitle;
      } else {
         sub = subtitle;
         dirty = baseDirty | (impl.changed(subtitle) ? 2048 : 1024);
      }

      if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         // As in labeledItem, the default is applied only in the executed branch. The restart
         // block receives sub together with defaults.
         if (subtitleDefault != 0) {
            sub = null;
         }

         Modifier modifier = ComposeShims.paddingSymmetric(ComposeShims.heightInMin(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 56.0F), 16.0F, sub != null ? 8.0F : 0.0F);
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), impl, 54);
         int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(impl, modifier);
         impl.startReusableNode();
         boolean inserting = impl.getInserting();
         Function0 create = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ComposeShims.updaterSet(impl, setPolicy, rowPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeShims.updaterSet(impl, setLocals, locals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         ComposeShims.updaterSet(impl, setKeyHash, keyHashValue);
         ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         ComposeShims.updaterSet(impl, setModifier, materialized);
         // The text column has weight 1 with fill plus 12.0F padding, so it takes the width left
         // over by the Switch rather than pushing the Switch out.
         Modifier textModifier = ComposeShims.paddingDp(new LayoutWeightElement(1.0F, true), 0.0F, 0.0F, 12.0F, 0.0F);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
         int columnKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(impl, textModifier);
         impl.startReusableNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeShims.updaterSet(impl, setPolicy, columnPolicy);
         ComposeShims.updaterSet(impl, setLocals, columnLocals);
         ComposeShims.updaterSet(impl, setKeyHash,columnKeyHash); ComposeShims.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeShims.updaterSet(impl, setModifier, columnModifier);
         ComposeShims.Text(title, null, ColorDefaults.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262138, impl, dirty & 0xe, 0);
         // The subtitle Text takes its flags from subtitle's slot, shifted right by 9 from bits
         // 10-12 into bits 1-3, and is drawn at 13 sp with 17 sp passed as its eleventh argument.
         if (sub != null) {
            impl.startReplaceGroup(661776119);
            ComposeShims.Text(sub, null, ColorDefaults.secondaryText, TextUnitKt.getSp(13), null, null, null, 0L, null, null, TextUnitKt.getSp(17), 0, false, 0, 0, null,
                    null, 260074, impl, dirty >> 9 & 0xe | 0x6000, 48);
         } else {
            impl.startReplaceGroup(-1005405503);
         }

         impl.endReplaceGroup();
         impl.endNode();
         long accent = ColorDefaults.accent;
         long track = ComposeShims.colorCopyAlpha(accent, 0.3F);
         // Flag example: dirty >> 3 & 0x7e moves checked (bits 4-6) and onCheckedChange (bits 7-9)
         // into the Switch's first two slots (bits 1-6). ColorDefaults.accent and a copy of it at
         // alpha 0.3 go to switchColors.
         SwitchKt.Switch(checked, onCheckedChange, null, null, false, ComposeShims.switchColors(accent, track, impl, 0), null, impl, dirty >> 3 & 0x7e, 92);
         impl.endNode();
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SwitchRowContent(title, checked, onCheckedChange, sub, changed, defaults));
      }

   }

   /**
    * Builds the app-language picker entries. It starts with a pair of an empty key and the
    * localized system-default label, then adds one (code, name) pair per languageCodes entry,
    * named by LanguageNames.displayName with the tag's Locale. It calls stringResource, so it
    * works only during composition. The 15 codes give 16 pairs.
    */
   public static final ArrayList buildLanguageOptions(ComposerImpl composer) {
      String systemDefault = StringResources_androidKt.stringResource(R.string.lang_system_default,composer, 0);
      List head = CollectionsKt.listOf(new Pair("", systemDefault));
      Iterable codes;
      // collectionSizeOrDefault(codes, 10) presizes the list to the number of codes, falling back
      // to 10 only for iterables that are not collections.
      ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes = SettingsScreens.languageCodes, 10));
      for (String code : (Iterable<String>) codes) {
         Map names = LanguageNames.cache;
         Locale locale = Locale.forLanguageTag(code);
         String name = LanguageNames.displayName(code, locale);
         options.add(new Pair(code, name));
      }

      // plus returns a new list with head's pair first and the language pairs after it, and the
      // result is cast to ArrayList.
      return (ArrayList) CollectionsKt.plus(head, options);
   }

   /**
    * Subtitle-language variant: the leading pair uses R.string.lang_none, and each language is
    * named by LanguageNames.nativeName(code) without building a Locale.
    */
   public static final ArrayList buildSubtitleLanguageOptions(ComposerImpl composer) {
      String none = StringResources_androidKt.stringResource(R.string.lang_none,composer, 0);
      List head = CollectionsKt.listOf(new Pair("", none));
      Iterable codes;
      ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes = SettingsScreens.languageCodes, 10));
      for (String code : (Iterable<String>) codes) {
         Map names = LanguageNames.cache;
         String name = LanguageNames.nativeName(code);
         options.add(new Pair(code, name));
      }

      return (ArrayList) CollectionsKt.plus(head, options);
   }

   /**
    * Audio-language variant, the same as the subtitle builder except that the leading pair has the
    * key off and the R.string.lang_off label.
    */
   public static final ArrayList buildAudioLanguageOptions(ComposerImpl composer) {
      String off = StringResources_androidKt.stringResource(R.string.lang_off,composer, 0);
      List head = CollectionsKt.listOf(new Pair("off", off));
      Iterable codes;
      ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes = SettingsScreens.languageCodes, 10));
      for (String code : (Iterable<String>) codes) {
         Map names = LanguageNames.cache;
         String name = LanguageNames.nativeName(code);
         options.add(new Pair(code, name));
      }

      return (ArrayList) CollectionsKt.plus(head, options);
   }
}
