package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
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

/**
 * These are the settings rows, cards and the settings screen itself. Each composable computes
 * change bits, skips its body when every slot reads unchanged, and otherwise builds its nodes. It
 * then hands its restart scope a block holding the original arguments.
 */
public abstract class SettingsScreens {
   public static final RoundedShape roundedShape = ShapeDefaults.rounded(16.0F);
   public static final RoundedShape defaultShape = ShapeDefaults.roundedDefault();
   /**
    * There are fifteen language tags. Each options builder below turns every tag into one option,
    * in this order.
    */
   public static final List languageCodes = LayoutKit.listOf(new String[]{"en", "es", "fr", "de", "ja", "ko", "zh", "ar", "hi", "it", "nl", "pl", "pt", "ru", "tr"});
   public static final List colorOptions;

   static {
      // Each entry pairs a packed ARGB color int with the string resource that names it.
      // colorOption looks selectedColor up here, so two entries with the same int would make the
      // first one win.
      EpisodeKey[] options = new EpisodeKey[]{new EpisodeKey(-1, Integer.valueOf(R.string.color_white)), new EpisodeKey(-16777216, Integer.valueOf(R.string.color_black)), new EpisodeKey(-256, Integer.valueOf(R.string.color_yellow)), new EpisodeKey(-65536, Integer.valueOf(R.string.color_red)), new EpisodeKey(-16711936, Integer.valueOf(R.string.color_green)), new EpisodeKey(-16776961, Integer.valueOf(R.string.color_blue)), new EpisodeKey(-16711681, Integer.valueOf(R.string.color_cyan)), new EpisodeKey(-65281, Integer.valueOf(R.string.color_magenta)), new EpisodeKey(-8355712, Integer.valueOf(R.string.color_gray)), new EpisodeKey(-23296, Integer.valueOf(R.string.color_orange)), new EpisodeKey(0, Integer.valueOf(R.string.color_transparent))};
      colorOptions = LayoutKit.listOf(options);
   }

   /**
    * This is one device row: a semi-bold name and, when the last-active time can be read, an
    * italic relative label under it.
    */
   public static final void deviceItem(DeviceInfo device, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1285453261);
      int dirty = changed | (impl.changedInstance(device) ? 4 : 2);
      if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Context context = (Context) impl.consume(CompositionLocals.localContext);
         Modifier root = Modifier.Companion;
         Modifier modifier = LayoutKit.paddingXY(Sizing.fillMaxWidth(root, 1.0F), 16.0F, 10.0F);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.arrangeTop, ComposeKeys.alignStart, impl, 0);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, modifier);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(NodeFactory.create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, ComposeKeys.setMeasurePolicy, columnPolicy);
         ComposeSupport.set(impl, ComposeKeys.setLocals, locals);
         Integer keyHashValue = keyHash;
         ComposeSupport.set(impl, ComposeKeys.setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         ComposeSupport.set(impl, ComposeKeys.setModifier, materialized);
         String displayName = device.displayName;
         // The name falls back to deviceName only when displayName is null. An empty displayName
         // is shown as it is.
         String name = displayName == null ? device.deviceName : displayName;
         long primary = ColorDefaults.primaryText;
         TextWeights semiBold = TextWeights.semiBold;
         TextItem.text(name, null, primary, TextUnits.sp(14), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1597440, 0, 262058);
         String lastActive = device.lastActiveAt;
         String activeLabel = "";
         // Relative "last active" label; a timestamp that cannot be parsed leaves it empty.
         if (lastActive != null && !StringsKt.isBlank(lastActive)) {
            try {
               // OffsetDateTime.parse needs ISO-8601 text that carries an offset. A local
               // date-time without one throws, and the catch below swallows it.
               long activeMillis = OffsetDateTime.parse(lastActive).toInstant().toEpochMilli();
               // A timestamp in the future gives a negative elapsed time. That falls into the
               // minutes < 1 branch and reads as just now.
               long elapsed = System.currentTimeMillis() - activeMillis;
               // Integer division truncates. For example, 150 minutes elapsed gives hours == 2,
               // and 47 hours elapsed gives days == 1.
               long minutes = elapsed / 60000L;
               long hours = elapsed / 3600000L;
               long days = elapsed / 86400000L;
               String label;
               if (minutes < 1L) {
                  label = context.getString(R.string.settings_device_just_now);
               } else if (minutes < 60L) {
                  label = context.getString(R.string.settings_device_active_minutes, Long.valueOf(minutes));
               } else if (hours < 24L) {
                  label = context.getString(R.string.settings_device_active_hours, Long.valueOf(hours));
               } else if (days < 7L) {
                  label = context.getString(R.string.settings_device_active_days, Long.valueOf(days));
               } else {
                  // Seven days or more shows the absolute date, in DateFormat.MEDIUM style (2) for
                  // the default locale.
                  label = context.getString(R.string.settings_device_active_date,
                          DateFormat.getDateInstance(2, Locale.getDefault()).format(new Date(activeMillis)));
               }

               activeLabel = label;
            } catch (Exception e) {
            }
         }

         // The spacer and the secondary line exist only for a non-blank label. Each branch opens
         // its own replace group and the endGroup below closes either one, so the group structure
         // matches on every pass.
         if (!StringsKt.isBlank(activeLabel)) {
            impl.startReplaceGroup(1464470058);
            Spacers.spacer(impl, Sizing.height(root, 2.0F));
            TextItem.text(activeLabel, null, ColorDefaults.secondaryText, TextUnits.sp(12), new FontStyleValue(1), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 24576, 0, 262090);
         } else {
            impl.startReplaceGroup(1424896543);
         }

         impl.endReplaceGroup();
         impl.endGroup(true);
      } else {
         impl.skipToGroupEnd();
      }

      // A non-null scope gets a block that runs this function again with the same device and the
      // caller's original changed bits.
      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new DeviceItemContent(device, changed, (byte) 18);
      }

   }

   public static final void divider(Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-242691874);
      // There are no parameters, so skipping is allowed only when changed is 0. Any bit from the
      // caller makes the body run.
      if (impl.shouldExecute(changed != 0, changed & 1)) {
         long color = ColorDefaults.divider;
         // The divider is 0.5 thick and indented 16 on the start side only, matching the rows' 16
         // start padding.
         Dividers.horizontalDivider(LayoutKit.paddingSidesDefault(Modifier.Companion, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0.5F, color, impl, 54, 0);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new DividerContent((byte) 19, changed);
      }

   }

   /**
    * This is the header row of a collapsible section. It shows the title, a collapse icon when
    * expanded and a forward chevron otherwise. It gets the test tag "p_set_" + tag only when tag
    * is non-null.
    */
   public static final void settingRow(int changed, Composer composer, Function0 onClick, String title, String tag, boolean expanded) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1053899054);
      int dirty = changed | (impl.changed(title) ? 4 : 2) | (impl.changed(expanded) ? 32 : 16);
      // Each parameter owns a three-bit slot after bit 0. Here 2 and 4 mark title as unchanged or
      // changed, and 16 and 32 do the same for expanded. The mask 0x493 keeps bit 0 and the low
      // bit of slots 0 to 3. The body is skipped only when all four slots have that low bit set,
      // meaning unchanged (1) or static (3), and bit 0 asks for no forced run. Slots 2 and 3 are
      // never compared here, so their bits come only from the caller's changed value.
      if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         Modifier root = Modifier.Companion;
         Modifier modifier = Sizing.fillMaxWidth(root, 1.0F).then(tag != null ? TestTags.testTag(root, "p_set_".concat(tag)) : root);
         Object remembered = impl.rememberedValue();
         Modifier rowModifier = LayoutKit.paddingSidesDefault(Interactions.clickable(modifier, (InteractionSource) (remembered == Composer.Companion.getEmpty() ? ComposeHelpers.rememberInteractionSource(impl) : remembered), null, false, null, onClick, 28), 16.0F, 0.0F, 16.0F,
                 8.0F, 2);
         Alignment2 centerVertically = ComposeKeys.centerVertically;
         RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeStart, centerVertically, impl, 48);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, rowModifier);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(NodeFactory.create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, ComposeKeys.setMeasurePolicy, rowPolicy);
         ComposeSupport.set(impl, ComposeKeys.setLocals, locals);
         Integer keyHashValue = keyHash;
         ComposeSupport.set(impl, ComposeKeys.setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         ComposeSupport.set(impl, ComposeKeys.setModifier, materialized);
         long labelColor = ColorDefaults.sectionLabel;
         long fontSize = TextUnits.sp(13);
         TextWeights semiBold = TextWeights.semiBold;
         long letterSpacing = TextUnits.spFromDouble(0.5);
         TextItem.text(title, new WeightModifier(1.0F, true), labelColor, fontSize, null, semiBold, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, impl,
                 dirty & 0xe | 0x6186000, 0, 261800);
         IconView.icon(expanded ? ExpandIcons.collapseIcon() : ChevronIcons.forwardIcon(), null, Sizing.size(root, 18.0F), labelColor, impl, 432, 0);
         impl.endGroup(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new SettingRowContent(title, expanded, onClick, tag, changed);
      }

   }

   public static final void captionText(String text, long color, Function0 onClick, Composer composer, int changed, int defaults) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1736690130);
      // Slot 0 is text, slot 1 color and slot 2 onClick. When defaults bit 2 is set, color is
      // never compared and its slot falls back to unchanged (16).
      int dirty = (impl.changed(text) ? 4 : 2) | changed | ((defaults & 2) == 0 && impl.changed(color) ? 32 : 16);
      // onClick is compared only when the caller left its slot (0x180) empty. Otherwise the
      // caller's bits stand.
      if ((changed & 0x180) == 0) {
         dirty |= impl.changedInstance(onClick) ? 256 : 128;
      }

      if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         impl.startDefaults();
         // A forced recomposition with still-valid defaults skips the defaults group and keeps the
         // color passed in. Otherwise an omitted color is replaced by primaryText. Either way the
         // color slot (0x70) is cleared, so no stale bits reach the text call.
         if ((changed & 1) != 0 && !impl.defaultsInvalid()) {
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
         InteractionSource interactionSource = (InteractionSource) (remembered == Composer.Companion.getEmpty() ? ComposeHelpers.rememberInteractionSource(impl) : remembered);
         Modifier modifier = LayoutKit.paddingXYDefault(Interactions.clickable(Sizing.height(Sizing.fillMaxWidth(Modifier.Companion, 1.0F), 56.0F), interactionSource, null, false, null, onClick, 28), 16.0F, 0.0F, 2);
         Alignment2 centerVertically = ComposeKeys.centerVertically;
         RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeStart, centerVertically, impl, 48);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, modifier);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(NodeFactory.create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, ComposeKeys.setMeasurePolicy, rowPolicy);
         ComposeSupport.set(impl, ComposeKeys.setLocals, locals);
         Integer keyHashValue = keyHash;
         ComposeSupport.set(impl, ComposeKeys.setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         ComposeSupport.set(impl, ComposeKeys.setModifier, materialized);
         TextItem.text(text, null, color, 0L, null, TextWeights.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                 dirty & 0xe | 0x180000 | dirty << 3 & 0x380, 0, 262074);
         impl.endGroup(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new CaptionTextContent(text, color, onClick, changed, defaults);
      }

   }

   /**
    * This row shows label, a swatch of selectedColor and that color's name. Tapping the row opens
    * a dialog whose body calls onSelect. selectedColor is a packed ARGB int compared against
    * colorOptions.
    */
   public static final void colorOption(String label, ValueCallback onSelect, int selectedColor, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-1751585510);
      int dirty = changed | (impl.changed(label) ? 4 : 2) | (impl.changed(selectedColor) ? 32 : 16) | (impl.changedInstance(onSelect) ? 256 : 128);
      if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         Object remembered = impl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (remembered == empty) {
            remembered = StateKit.mutableStateOf(Boolean.FALSE);
            impl.updateRememberedValue(remembered);
         }

         MutableState showDialog = (MutableState) remembered;
         Iterator iterator = colorOptions.iterator();
         Object match;
         String colorName;
         // This is a linear search for the first entry whose color equals selectedColor. match
         // ends as null when no entry matches, and an empty list gives null at once.
         do {
            boolean hasNext = iterator.hasNext();
            colorName = null;
            if (!hasNext) {
               match = null;
               break;
            }

            match = iterator.next();
         } while (((Number) ((EpisodeKey) match).first).intValue() != selectedColor);

         EpisodeKey option = (EpisodeKey) match;
         Number nameRes;
         if (option != null) {
            nameRes = (Integer) option.second;
         } else {
            nameRes = null;
         }

         // Each branch opens a group with its own key, and the single endGroup below closes
         // whichever one ran.
         if (nameRes == null) {
            impl.startReplaceGroup(-1926001491);
         } else {
            impl.startReplaceGroup(-1926001490);
            colorName = ComposeResources.string(impl, nameRes.intValue());
         }

         impl.endReplaceGroup();
         // A color missing from colorOptions shows the custom label instead of a name.
         if (colorName == null) {
            colorName = ComposeHelpers.groupedString(impl, 353513889, R.string.color_custom, impl, false);
         } else {
            impl.startReplaceGroup(353511006);
            impl.endReplaceGroup();
         }

         if ((Boolean) showDialog.getValue()) {
            impl.startReplaceGroup(-1925828603);
            long containerColor = ModifierUtils.color(4280032284L);
            // This is remembered only inside the dialog branch, so its slot exists only while the
            // dialog is shown.
            Object dismiss = impl.rememberedValue();
            if (dismiss == empty) {
               dismiss = new ExpandCollapse(showDialog, (byte) 6);
               impl.updateRememberedValue(dismiss);
            }

            Dialogs.alertDialog((Function0) dismiss, SettingsLambdas.colorDialogDismiss, null, null, ComposableLambdaKt.rememberComposableLambda(-1246783383, true, new TitleContent(label, (byte) 7), impl, 54),
                    ComposableLambdaKt.rememberComposableLambda(-1077639608, true, new ColorDialogBody(selectedColor, onSelect, showDialog), impl, 54), null, containerColor, 0L, 0L, 0L, null, impl, 102432822, 16028);
         } else {
            impl.startReplaceGroup(-1976952408);
         }

         impl.endReplaceGroup();
         // Remembered values are read in the order of these calls. The interaction source and the
         // open callback must stay in this order on every composition, or each would read the
         // other's slot.
         Object source = impl.rememberedValue();
         InteractionSource interactionSource = (InteractionSource) (source == empty ? ComposeHelpers.rememberInteractionSource(impl) : source);
         Modifier root = Modifier.Companion;
         Modifier rowModifier = Sizing.height(Sizing.fillMaxWidth(root, 1.0F), 56.0F);
         Object open = impl.rememberedValue();
         if (open == empty) {
            open = new ExpandCollapse(showDialog, (byte) 7);
            impl.updateRememberedValue(open);
         }

         Modifier padded = LayoutKit.paddingXYDefault(Interactions.clickable(rowModifier, interactionSource, null, false, null, (Function0) open, 28), 16.0F, 0.0F, 2);
         ConstantObject spaceBetween = LayoutKit.arrangeSpaceBetween;
         Alignment2 centerVertically = ComposeKeys.centerVertically;
         RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(spaceBetween, centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, padded);
         boolean inserting = impl.getInserting();
         NodeConstructor create = NodeFactory.create;
         if (inserting) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         NodeSetter setPolicy = ComposeKeys.setMeasurePolicy;
         ComposeSupport.set(impl, setPolicy, rowPolicy);
         NodeSetter setLocals = ComposeKeys.setLocals;
         ComposeSupport.set(impl, setLocals, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = ComposeKeys.setKeyHash;
         ComposeSupport.set(impl, setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         NodeSetter setModifier = ComposeKeys.setModifier;
         ComposeSupport.set(impl, setModifier, materialized);
         TextItem.text(label, null, ColorDefaults.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, dirty & 0xe, 0,
                 262138);
         RowMeasurePolicy innerPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeStart, centerVertically, impl, 48);
         int innerKeyHash = Long.hashCode(impl.compositionKey);
         LocalValues innerLocals = impl.currentLocals();
         Modifier innerModifier = ModifierUtils.materialize(impl, root);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, setPolicy, innerPolicy);
         ComposeSupport.set(impl, setLocals, innerLocals);
         ComposeHelpers.setKeyHash(innerKeyHash, impl, setKeyHash, impl);
         ComposeSupport.set(impl, setModifier, innerModifier);
         Modifier swatch = Sizing.size(root, 20.0F);
         RoundedShape circle = ShapeDefaults.circle;
         // Transparent (0) gets a 0.3-alpha white border instead of 0.15, so an empty swatch is
         // still visible.
         Boxes.box(ModifierUtils.background(Clips.clip(swatch, circle), ModifierUtils.colorFromInt(selectedColor), circle)
                 .then(selectedColor == 0 ? Decorations.border(root, 1.0F, ComposeShims.colorCopyAlpha(Color2.white, 0.3F), circle) : Decorations.border(root, 1.0F, ComposeShims.colorCopyAlpha(Color2.white, 0.15F), circle)), impl,
                 0);
         Spacers.spacer(impl, Sizing.width(root, 8.0F));
         TextItem.text(colorName, null, ColorDefaults.secondaryText, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                 24576, 0, 262122);
         impl.endGroup(true);
         impl.endGroup(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new ColorOptionContent(label, selectedColor, onSelect, changed);
      }

   }

   public static final void sectionCard(BackdropState backdrop, ComposableLambda content, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-593178903);
      int dirty = (impl.changed(backdrop) ? 4 : 2) | changed;
      if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Modifier root = Modifier.Companion;
         Modifier modifier = Sizing.fillMaxWidth(root, 1.0F);
         RoundedShape shape = SettingsScreens.roundedShape;
         Modifier clipped = Clips.clip(modifier, shape);
         Modifier surface;
         // With a backdrop the card blurs it. Without one, a fixed translucent fill is drawn in
         // the same 16-radius shape the card is clipped to.
         if (backdrop != null) {
            BackdropStyle style = BackdropStyles.card;
            surface = Decorations.blurEffect(root, backdrop, style);
         } else {
            surface = ModifierUtils.background(root, ModifierUtils.color(3423209994L), shape);
         }

         Modifier cardModifier = BackdropSupport.finishCard(BackdropSupport.applyShape(clipped.then(surface), shape));
         MeasurePolicy2 boxPolicy = Boxes.boxPolicy(ComposeKeys.topStart, false);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, cardModifier);
         boolean inserting = impl.getInserting();
         NodeConstructor create = NodeFactory.create;
         if (inserting) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         NodeSetter setPolicy = ComposeKeys.setMeasurePolicy;
         ComposeSupport.set(impl, setPolicy, boxPolicy);
         NodeSetter setLocals = ComposeKeys.setLocals;
         ComposeSupport.set(impl, setLocals, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = ComposeKeys.setKeyHash;
         ComposeSupport.set(impl, setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         NodeSetter setModifier = ComposeKeys.setModifier;
         ComposeSupport.set(impl, setModifier, materialized);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.arrangeTop, ComposeKeys.alignStart, impl, 0);
         int columnKeyHash = Long.hashCode(impl.compositionKey);
         LocalValues columnLocals = impl.currentLocals();
         Modifier columnModifier = ModifierUtils.materialize(impl, root);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, setPolicy, columnPolicy);
         ComposeSupport.set(impl, setLocals, columnLocals);
         ComposeHelpers.setKeyHash(columnKeyHash, impl, setKeyHash, impl);
         ComposeSupport.set(impl, setModifier, columnModifier);
         // Content is composed inside a column nested in the card's box. The two endGroup(true)
         // calls close the column and then the box.
         content.invoke(impl, Integer.valueOf(6));
         impl.endGroup(true);
         impl.endGroup(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new ComposeLambda4((byte) 24, changed, backdrop, content);
      }

   }

   public static final void clickableRow(String title, Function0 onClick, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(166437701);
      int titleDirty = changed | (impl.changed(title) ? 4 : 2);
      // onClick is compared only when the caller left its slot (0x30) empty. Otherwise the
      // caller's bits stand.
      int dirty = (changed & 0x30) == 0 ? titleDirty | (impl.changedInstance(onClick) ? 32 : 16) : titleDirty;
      if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Modifier modifier = LayoutKit.paddingXYDefault(Interactions.clickableDefault(Sizing.height(Sizing.fillMaxWidth(Modifier.Companion, 1.0F), 56.0F), false, null, null, onClick, 15), 16.0F, 0.0F, 2);
         RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeSpaceBetween, ComposeKeys.centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, modifier);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(NodeFactory.create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, ComposeKeys.setMeasurePolicy, rowPolicy);
         ComposeSupport.set(impl, ComposeKeys.setLocals, locals);
         Integer keyHashValue = keyHash;
         ComposeSupport.set(impl, ComposeKeys.setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         ComposeSupport.set(impl, ComposeKeys.setModifier, materialized);
         TextItem.text(title, null, ColorDefaults.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, dirty & 0xe, 0,
                 262138);
         IconView.icon(ChevronIcons.forwardIcon(), null, null, ColorDefaults.secondaryText, impl, 48, 4);
         impl.endGroup(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new ClickableRowContent(title, onClick, changed, (byte) 1);
      }

   }

   public static final void expandableList(String title, String value, List options, ValueCallback onSelect, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1072945603);
      // The slots are title 0, value 1, options 2 and onSelect 3. The dialog body captures
      // options, value, onSelect and showDialog.
      int dirty = changed | (impl.changed(title) ? 4 : 2) | (impl.changed(value) ? 32 : 16) | (impl.changedInstance(options) ? 256 : 128) | (impl.changedInstance(onSelect) ? 2048 : 1024);
      if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         Object remembered = impl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (remembered == empty) {
            remembered = StateKit.mutableStateOf(Boolean.FALSE);
            impl.updateRememberedValue(remembered);
         }

         MutableState showDialog = (MutableState) remembered;
         if ((Boolean) showDialog.getValue()) {
            impl.startReplaceGroup(976123127);
            long containerColor = ModifierUtils.color(4280032284L);
            Object dismiss = impl.rememberedValue();
            if (dismiss == empty) {
               dismiss = new ExpandCollapse(showDialog, (byte) 3);
               impl.updateRememberedValue(dismiss);
            }

            Dialogs.alertDialog((Function0) dismiss, SettingsLambdas.optionDialogDismiss, null, null, ComposableLambdaKt.rememberComposableLambda(198670164, true, new TitleContent(title, (byte) 6), impl, 54),
                    ComposableLambdaKt.rememberComposableLambda(-503925675, true, new ComposableLambda2(options, value, onSelect, showDialog, (byte) 10), impl, 54), null, containerColor, 0L, 0L, 0L, null, impl,
                    102432822, 16028);
         } else {
            impl.startReplaceGroup(927340287);
         }

         impl.endReplaceGroup();
         Object source = impl.rememberedValue();
         InteractionSource interactionSource = (InteractionSource) (source == empty ? ComposeHelpers.rememberInteractionSource(impl) : source);
         Modifier rowModifier = Sizing.height(Sizing.fillMaxWidth(Modifier.Companion, 1.0F), 56.0F);
         Object open = impl.rememberedValue();
         if (open == empty) {
            open = new ExpandCollapse(showDialog, (byte) 4);
            impl.updateRememberedValue(open);
         }

         Modifier padded = LayoutKit.paddingXYDefault(Interactions.clickable(rowModifier, interactionSource, null, false, null, (Function0) open, 28), 16.0F, 0.0F, 2);
         RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeSpaceBetween, ComposeKeys.centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, padded);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(NodeFactory.create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, ComposeKeys.setMeasurePolicy, rowPolicy);
         ComposeSupport.set(impl, ComposeKeys.setLocals, locals);
         Integer keyHashValue = keyHash;
         ComposeSupport.set(impl, ComposeKeys.setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         ComposeSupport.set(impl, ComposeKeys.setModifier, materialized);
         TextItem.text(title, null, ColorDefaults.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, dirty & 0xe, 0,
                 262138);
         // dirty >> 3 & 0xe hands value's slot (bits 4 to 6) to the text call's slot 0. A changed
         // value contributes 32, which becomes 4.
         TextItem.text(value, null, ColorDefaults.secondaryText, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                 0xe & dirty >> 3 | 0x6000, 0, 262122);
         impl.endGroup(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new ComposableLambda2(title, value, options, onSelect, changed, (byte) 11);
      }

   }

   public static final void labeledItem(String title, String value, Function0 onClick, Composer composer, int changed, int defaults) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1411121794);
      int dirty = (impl.changed(title) ? 4 : 2) | changed;
      if ((changed & 0x30) == 0) {
         dirty |= impl.changed(value) ? 32 : 16;
      }

      // Bit 4 in defaults means onClick was omitted. Its slot is then marked static (0x180), and
      // inside the body click becomes null.
      int clickDefault = defaults & 4;
      Function0 click;
      if (clickDefault != 0) {
         dirty |= 0x180;
         click = onClick;
      } else if ((changed & 0x180) == 0) {
         click = onClick;
         dirty |= impl.changedInstance(onClick) ? 256 : 128;
      } else {
         click = onClick;
      }

      if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         if (clickDefault != 0) {
            click = null;
         }

         Modifier root = Modifier.Companion;
         // The row is made clickable only when click is non-null. Otherwise it is a plain 56-high
         // row.
         Modifier modifier = LayoutKit.paddingXYDefault(Sizing.height(Sizing.fillMaxWidth(root, 1.0F), 56.0F).then(click != null ? Interactions.clickableDefault(root, false, null, null, click, 15) : root),
                 16.0F, 0.0F, 2);
         RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeSpaceBetween, ComposeKeys.centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, modifier);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(NodeFactory.create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, ComposeKeys.setMeasurePolicy, rowPolicy);
         ComposeSupport.set(impl, ComposeKeys.setLocals, locals);
         Integer keyHashValue = keyHash;
         ComposeSupport.set(impl, ComposeKeys.setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         ComposeSupport.set(impl, ComposeKeys.setModifier, materialized);
         TextItem.text(title, null, ColorDefaults.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, dirty & 0xe, 0,
                 262138);
         TextItem.text(value, null, ColorDefaults.secondaryText, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                 0xe & dirty >> 3 | 0x6000, 0, 262122);
         impl.endGroup(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new LabeledItemContent(title, value, click, changed, defaults);
      }

   }

   public static final void sectionTitle(String title, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(719224162);
      int dirty = changed | (impl.changed(title) ? 4 : 2);
      if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         long labelColor = ColorDefaults.sectionLabel;
         long fontSize = TextUnits.sp(13);
         TextWeights semiBold = TextWeights.semiBold;
         long letterSpacing = TextUnits.spFromDouble(0.5);
         TextItem.text(title, LayoutKit.paddingSidesDefault(Modifier.Companion, 16.0F, 0.0F, 0.0F, 8.0F, 6), labelColor, fontSize, null, semiBold, null, letterSpacing, null, null, 0L, 0, false, 0, 0,
                 null, null, impl, dirty & 0xe | 0x6186030, 0, 261800);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new TitleContent(title, changed, (byte) 5);
      }

   }

   /**
    * This is a label with minus and plus buttons around valueText. Each click hands onChange a
    * value derived from value and step, bounded by min or max. The buttons are not limited to
    * multiples of step.
    */
   public static final void counterRow(String label, int value, String valueText, int min, int max, int step, ValueCallback onChange, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(-2005435676);
      int dirty = changed | (impl.changed(label) ? 4 : 2) | (impl.changed(value) ? 32 : 16) | (impl.changed(valueText) ? 256 : 128) | (impl.changedInstance(onChange) ? 1048576 : 524288);
      // The slots are label 0, value 1, valueText 2 and onChange 6 (524288 or 1048576, at bit 19).
      // min, max and step sit in slots 3 to 5, are never compared, and count only through changed.
      // 599186 is 0x92492, the unchanged bits of slots 0 to 6.
      if (impl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         Modifier root = Modifier.Companion;
         Modifier modifier = LayoutKit.paddingXYDefault(Sizing.height(Sizing.fillMaxWidth(root, 1.0F), 56.0F), 16.0F, 0.0F, 2);
         ConstantObject spaceBetween = LayoutKit.arrangeSpaceBetween;
         Alignment2 centerVertically = ComposeKeys.centerVertically;
         RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(spaceBetween, centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, modifier);
         impl.startNode();
         boolean inserting = impl.getInserting();
         NodeConstructor create = NodeFactory.create;
         if (inserting) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         NodeSetter setPolicy = ComposeKeys.setMeasurePolicy;
         ComposeSupport.set(impl, setPolicy, rowPolicy);
         NodeSetter setLocals = ComposeKeys.setLocals;
         ComposeSupport.set(impl, setLocals, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = ComposeKeys.setKeyHash;
         ComposeSupport.set(impl, setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         NodeSetter setModifier = ComposeKeys.setModifier;
         ComposeSupport.set(impl, setModifier, materialized);
         long primary = ColorDefaults.primaryText;
         TextItem.text(label, null, primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, dirty & 0xe, 0,
                 262138);
         RowMeasurePolicy controlsPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeStart, centerVertically, impl, 48);
         int controlsKeyHash = Long.hashCode(impl.compositionKey);
         LocalValues controlsLocals = impl.currentLocals();
         Modifier controlsModifier = ModifierUtils.materialize(impl, root);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, setPolicy, controlsPolicy);
         ComposeSupport.set(impl, setLocals, controlsLocals);
         ComposeHelpers.setKeyHash(controlsKeyHash, impl, setKeyHash, impl);
         ComposeSupport.set(impl, setModifier, controlsModifier);
         Modifier minusSize = Sizing.size(root, 32.0F);
         RoundedShape circle = ShapeDefaults.circle;
         Modifier minusClipped = Clips.clip(minusSize, circle);
         long minusBackground;
         long white;
         if (value > min) {
            white = Color2.white;
            minusBackground = ComposeShims.colorCopyAlpha(white, 0.12F);
         } else {
            white = Color2.white;
            minusBackground = ComposeShims.colorCopyAlpha(white, 0.05F);
         }

         Modifier minusModifier = ModifierUtils.background(minusClipped, minusBackground, circle);
         // Decreasing is disabled exactly when value <= min. The same comparison picks the 0.12 or
         // 0.05 background alpha above and the symbol color below, so all three change together.
         boolean canDecrease = value > min;
         // Callbacks are recreated when either the change listener or the value changed.
         int callbackBits = dirty & 0x380000;
         int valueBits = dirty & 0x70;
         // These are exact matches. 1048576 is the changed code (2) in onChange's slot at bit 19,
         // and 32 is the changed code in value's slot at bit 4. A change to min, max or step alone
         // leaves the remembered callback as it was, still holding the earlier bound and step.
         int minusInvalid = (callbackBits == 1048576 ? 1 : 0) | (valueBits == 32 ? 1 : 0);
         Object onMinus = impl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (minusInvalid != 0 || onMinus == empty) {
            // The callback captures onChange, value, step and min when it is created. It is
            // rebuilt whenever value changes, so a click always steps from the value currently
            // shown.
            onMinus = new CounterMinus(onChange, value, step, min);
            impl.updateRememberedValue(onMinus);
         }

         Modifier minusButton = Interactions.clickableDefault(minusModifier, canDecrease, null, null, (Function0) onMinus, 14);
         BoxAlignment center = ComposeKeys.center;
         MeasurePolicy2 minusPolicy = Boxes.boxPolicy(center, false);
         int minusKeyHash = Long.hashCode(impl.compositionKey);
         LocalValues minusLocals = impl.currentLocals();
         Modifier minusMaterialized = ModifierUtils.materialize(impl, minusButton);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, setPolicy, minusPolicy);
         ComposeSupport.set(impl, setLocals, minusLocals);
         ComposeHelpers.setKeyHash(minusKeyHash, impl, setKeyHash, impl);
         ComposeSupport.set(impl, setModifier, minusMaterialized);
         long minusColor = value > min ? primary : ComposeShims.colorCopyAlpha(ColorDefaults.secondaryText, 0.4F);
         long symbolSize = TextUnits.sp(18);
         TextWeights bold = TextWeights.bold;
         TextItem.text("\u2212", null, minusColor, symbolSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1597446,
                 0, 262058);
         impl.endGroup(true);
         long secondary = ColorDefaults.secondaryText;
         long valueSize = TextUnits.sp(14);
         // dirty >> 6 & 0xe moves valueText's slot (bits 7 to 9) into slot 0 of the text call. A
         // changed valueText contributes 256, which becomes 4.
         TextItem.text(valueText, LayoutKit.paddingXYDefault(root, 12.0F, 0.0F, 2), secondary, valueSize, null, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0,
                 null, null, impl, dirty >> 6 & 0xe | 0x6030, 0, 261096);
         Modifier plusModifier = ModifierUtils.background(Clips.clip(Sizing.size(root, 32.0F), circle), ComposeShims.colorCopyAlpha(white, value >= max ? 0.05F : 0.12F), circle);
         // Increasing is enabled only while value < max. At value >= max the background drops to
         // 0.05 alpha and the plus sign dims to 0.4 of the secondary color.
         boolean canIncrease = value < max;
         // This uses the same rule as the minus callback. CounterPlus captures max instead of min.
         int plusInvalid = (valueBits == 32 ? 1 : 0) | (callbackBits == 1048576 ? 1 : 0);
         Object onPlus = impl.rememberedValue();
         if (plusInvalid != 0 || onPlus == empty) {
            onPlus = new CounterPlus(onChange, value, step, max);
            impl.updateRememberedValue(onPlus);
         }

         Modifier plusButton = Interactions.clickableDefault(plusModifier, canIncrease, null, null, (Function0) onPlus, 14);
         MeasurePolicy2 plusPolicy = Boxes.boxPolicy(center, false);
         int plusKeyHash = Long.hashCode(impl.compositionKey);
         LocalValues plusLocals = impl.currentLocals();
         Modifier plusMaterialized = ModifierUtils.materialize(impl, plusButton);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, setPolicy, plusPolicy);
         ComposeSupport.set(impl, setLocals, plusLocals);
         ComposeHelpers.setKeyHash(plusKeyHash, impl, setKeyHash, impl);
         ComposeSupport.set(impl, setModifier, plusMaterialized);
         TextItem.text("+", null, value < max ? primary : ComposeShims.colorCopyAlpha(secondary, 0.4F), TextUnits.sp(18), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                 null, null, impl, 1597446, 0, 262058);
         // This closes the plus box, the controls row and the outer row, which are the three nodes
         // still open here. The minus box was already closed after its symbol.
         ComposeEnds.endNodes(impl, true, true, true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new CounterRowContent(label, value, valueText, min, max, step, onChange, changed);
      }

   }

   public static final void switchRow(String title, boolean checked, ValueCallback onCheckedChange, String subtitle, Composer composer, int changed, int defaults) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1369485563);
      int baseDirty = changed | (impl.changed(title) ? 4 : 2) | (impl.changed(checked) ? 32 : 16) | (impl.changedInstance(onCheckedChange) ? 256 : 128);
      // Bit 8 in defaults means subtitle was omitted. Its slot is then marked static (0xc00), and
      // inside the body sub becomes null.
      int subtitleDefault = defaults & 8;
      int dirty;
      String sub;
      if (subtitleDefault != 0) {
         dirty = baseDirty | 0xc00;
         sub = subtitle;
      } else {
         sub = subtitle;
         dirty = baseDirty | (impl.changed(subtitle) ? 2048 : 1024);
      }

      if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         if (subtitleDefault != 0) {
            sub = null;
         }

         // The row is at least 56 high. It gets 8 of vertical padding only when there is a
         // subtitle, so a two-line row can grow past the minimum.
         Modifier modifier = LayoutKit.paddingXY(Sizing.heightInDefault(Sizing.fillMaxWidth(Modifier.Companion, 1.0F), 56.0F, 0.0F, 2), 16.0F, sub != null ? 8.0F : 0.0F);
         RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(LayoutKit.arrangeSpaceBetween, ComposeKeys.centerVertically, impl, 54);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, modifier);
         impl.startNode();
         boolean inserting = impl.getInserting();
         NodeConstructor create = NodeFactory.create;
         if (inserting) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         NodeSetter setPolicy = ComposeKeys.setMeasurePolicy;
         ComposeSupport.set(impl, setPolicy, rowPolicy);
         NodeSetter setLocals = ComposeKeys.setLocals;
         ComposeSupport.set(impl, setLocals, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = ComposeKeys.setKeyHash;
         ComposeSupport.set(impl, setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         NodeSetter setModifier = ComposeKeys.setModifier;
         ComposeSupport.set(impl, setModifier, materialized);
         Modifier textModifier = LayoutKit.paddingSidesDefault(new WeightModifier(1.0F, true), 0.0F, 0.0F, 12.0F, 0.0F, 11);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.arrangeTop, ComposeKeys.alignStart, impl, 0);
         int columnKeyHash = Long.hashCode(impl.compositionKey);
         LocalValues columnLocals = impl.currentLocals();
         Modifier columnModifier = ModifierUtils.materialize(impl, textModifier);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, setPolicy, columnPolicy);
         ComposeSupport.set(impl, setLocals, columnLocals);
         ComposeHelpers.setKeyHash(columnKeyHash, impl, setKeyHash, impl);
         ComposeSupport.set(impl, setModifier, columnModifier);
         TextItem.text(title, null, ColorDefaults.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, dirty & 0xe, 0,
                 262138);
         if (sub != null) {
            impl.startReplaceGroup(661776119);
            // dirty >> 9 & 0xe moves subtitle's slot (bits 10 to 12) to the text call's slot 0. A
            // changed subtitle contributes 2048, which becomes 4.
            TextItem.text(sub, null, ColorDefaults.secondaryText, TextUnits.sp(13), null, null, null, 0L, null, null, TextUnits.sp(17), 0, false, 0, 0, null,
                    null, impl, dirty >> 9 & 0xe | 0x6000, 48, 260074);
         } else {
            impl.startReplaceGroup(-1005405503);
         }

         impl.endReplaceGroup();
         impl.endGroup(true);
         long accent = UiColors.accent;
         long track = ComposeShims.colorCopyAlpha(accent, 0.3F);
         // dirty >> 3 & 0x7e passes the checked and onCheckedChange slots (bits 4 to 9) as the
         // switch's slots 0 and 1.
         ToggleSwitch.toggle(checked, onCheckedChange, null, false, SwitchColorDefaults.colors(accent, track, 0L, 0L, impl, 65532), impl, dirty >> 3 & 0x7e, 92);
         impl.endGroup(true);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new SwitchRowContent(title, checked, onCheckedChange, sub, changed, defaults);
      }

   }

   public static final void settingsScreen(SettingsViewModel viewModel, Function2 extraSettings, TriCallback sectionStates, Function2 footerContent, String versionText, String updateInfo, Function0 onAboutClick, String supportLink, Composer composer, int changed,
           int defaults) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1484596570);
      // viewModel's slot is forced to read unchanged (2). extraSettings' slot is never compared,
      // so only the caller's changed value covers it.
      int dirty = changed | 2;
      int statesDefault = defaults & 4;
      TriCallback states;
      if (statesDefault != 0) {
         // 0x182 keeps the forced slot-0 bit and marks the omitted sectionStates slot as static
         // (0x180).
         dirty = changed | 0x182;
         states = sectionStates;
      } else {
         states = sectionStates;
         if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(sectionStates) ? 256 : 128;
         }
      }

      int footerDefault = defaults & 8;
      Function2 footer;
      if (footerDefault != 0) {
         dirty |= 0xc00;
         footer = footerContent;
      } else {
         footer = footerContent;
         if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(footerContent) ? 2048 : 1024;
         }
      }

      int versionDefault = defaults & 0x10;
      String version;
      if (versionDefault != 0) {
         dirty |= 0x6000;
         version = versionText;
      } else {
         version = versionText;
         if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(versionText) ? 16384 : 8192;
         }
      }

      int infoDefault = defaults & 0x20;
      int fullDirty;
      String info;
      if (infoDefault != 0) {
         fullDirty = dirty | 0x30000;
         info = updateInfo;
      } else {
         info = updateInfo;
         fullDirty = dirty | (impl.changed(updateInfo) ? 131072 : 65536);
      }

      int clickDefault = defaults & 0x40;
      if (clickDefault != 0) {
         fullDirty |= 0x180000;
      } else if ((0x180000 & changed) == 0) {
         fullDirty |= impl.changedInstance(onAboutClick) ? 1048576 : 524288;
      }

      if ((defaults & 0x80) != 0) {
         fullDirty |= 0xc00000;
      } else if ((changed & 0xc00000) == 0) {
         fullDirty |= impl.changed(false) ? 8388608 : 4194304;
      }

      int linkDefault = defaults & 0x100;
      String link;
      if (linkDefault != 0) {
         fullDirty |= 0x6000000;
         link = supportLink;
      } else {
         link = supportLink;
         if ((changed & 0x6000000) == 0) {
            fullDirty |= impl.changed(supportLink) ? 67108864 : 33554432;
         }
      }

      String versionOut;
      String infoOut;
      Function0 clickOut;
      SettingsViewModel model;
      // The mask 0x2492493 keeps bit 0 and the low bit of slots 0 to 8, and 38347922 is 0x2492492.
      // The body is therefore skipped only when every slot reads unchanged or static and no forced
      // run is asked for.
      if (impl.shouldExecute(fullDirty & 1, (fullDirty & 0x2492493) != 38347922)) {
         impl.startDefaults();
         Object empty = Composer.Companion.getEmpty();
         Function0 onClick;
         int finalDirty;
         // A forced recomposition with valid defaults skips the defaults group and uses the
         // arguments as passed. Clearing 0xe drops viewModel's slot on both paths.
         if ((changed & 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd();
            onClick = onAboutClick;
            finalDirty = fullDirty & ~0xe;
            model = viewModel;
         } else {
            StoreOwner owner = StoreOwners.current(impl);
            if (owner == null) {
               Errors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }

            ViewModelFactory factory = ComposeSupport.rememberFactory(StoreOwnerSupport.factorySource(owner), impl);
            Extras extras = StoreOwnerSupport.extras(owner);
            model = (SettingsViewModel) ViewModelResolver.resolve(Reflections.factory.kotlinClass(SettingsViewModel.class), owner, null, factory, extras, impl);
            finalDirty = fullDirty & ~0xe;
            // Every argument whose bit is set in defaults is replaced here. sectionStates becomes
            // no section states, footer becomes no footer, version becomes empty, update info
            // becomes null, and the about callback becomes a do-nothing callback remembered once.
            if (statesDefault != 0) {
               states = SettingsLambdas.noSectionStates;
            }

            if (footerDefault != 0) {
               footer = SettingsLambdas.noFooter;
            }

            // The link starts empty and takes supportLink only when that argument was given
            // (defaults bit 0x100 clear).
            link = "";
            if (versionDefault != 0) {
               version = "";
            }

            info = infoDefault != 0 ? null : updateInfo;
            if (clickDefault != 0) {
               Object remembered = impl.rememberedValue();
               if (remembered == empty) {
                  remembered = new EmptyCallback((byte) 6);
                  impl.updateRememberedValue(remembered);
               }

               onClick = (Function0) remembered;
            } else {
               onClick = onAboutClick;
            }

            if (linkDefault == 0) {
               link = supportLink;
            }
         }

         impl.endDefaults();
         MutableState settingsState = ComposeResources.collectAsState(model.settings, impl);
         MutableState accountInfo = ComposeResources.collectAsState(model.accountInfo, impl);
         MutableState serverInfo = ComposeResources.collectAsState(model.serverInfo, impl);
         MutableState sessionInfo = ComposeResources.collectAsState(model.sessionInfo, impl);
         MutableState accountStatus = ComposeResources.collectAsState(model.accountStatus, impl);
         MutableState devices = ComposeResources.collectAsState(model.devices, impl);
         boolean modelChanged = impl.changedInstance(model);
         Object loadTask = impl.rememberedValue();
         if (modelChanged || loadTask == empty) {
            // The task is rebuilt only for a new model instance. The launch is keyed on the
            // constant unit value, so that key never changes.
            loadTask = new LoadTask((byte) 6, null, model);
            impl.updateRememberedValue(loadTask);
         }

         Effects.launched(impl, (Function2) loadTask, Units.unit);
         MutableState pendingEvent = ComposeResources.collectAsState(model.pendingEvent, impl);
         BackdropState backdrop = (BackdropState) impl.consume(BackdropSupport.localBackdrop);
         // Each rememberedValue call reads the next stored slot. These holders must therefore be
         // created in the same order on every composition. Only the account section starts
         // expanded.
         MutableState showEventDialog = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState accountExpanded = rememberFlag(impl, empty, Boolean.TRUE);
         MutableState playbackExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState audioExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState subtitlesExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState advancedExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState interfaceExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState storageExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState aboutExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         MutableState devicesExpanded = rememberFlag(impl, empty, Boolean.FALSE);
         SettingsEvent event = (SettingsEvent) pendingEvent.getValue();
         // The event task is rebuilt when the pending-event state or the model instance changes.
         // The launch below takes the event value itself as its key.
         boolean eventChanged = impl.changed(pendingEvent) | impl.changedInstance(model);
         Object eventTask = impl.rememberedValue();
         if (eventChanged || eventTask == empty) {
            eventTask = new EffectTask(model, pendingEvent, showEventDialog, null, (byte) 9);
            impl.updateRememberedValue(eventTask);
         }

         Effects.launched(impl, (Function2) eventTask, event);
         // The event dialog appears only while showEventDialog is set. Its confirm and dismiss
         // content capture the model and the pending event.
         if ((Boolean) showEventDialog.getValue()) {
            impl.startReplaceGroup(-1954368765);
            long containerColor = ModifierUtils.color(4280032284L);
            boolean confirmChanged = impl.changed(pendingEvent) | impl.changedInstance(model);
            Object confirm = impl.rememberedValue();
            if (confirmChanged || confirm == empty) {
               confirm = new DialogConfirm(model, pendingEvent, showEventDialog, (byte) 20);
               impl.updateRememberedValue(confirm);
            }

            Function0 onConfirm = (Function0) confirm;
            ComposableLambda confirmButton = ComposableLambdaKt.rememberComposableLambda(-864146201, true, new ActionContent(model, pendingEvent, (byte) 1), impl, 54);
            ComposableLambda dismissButton = ComposableLambdaKt.rememberComposableLambda(-525643031, true, new ContentLambda3(model, showEventDialog, pendingEvent, (byte) 22), impl, 54);
            ComposableLambda title = SettingsLambdas.eventDialogTitle;
            Dialogs.alertDialog(onConfirm, confirmButton, null, dismissButton, title, ComposableLambdaKt.rememberComposableLambda(-17888276, true, new ScreenContentLambda2(pendingEvent, (byte) 14), impl, 54), null, containerColor, 0L, 0L, 0L, null,
                    impl, 102435888, 16020);
         } else {
            impl.startReplaceGroup(-1962580696);
         }

         impl.endReplaceGroup();
         Modifier fillMax = Sizing.fillMaxSize;
         Modifier root = Modifier.Companion;
         // The screen leaves 64 at the top under the system bars, then scrolls vertically inside
         // 16 horizontal and 12 vertical padding.
         Modifier screenModifier = LayoutKit.paddingXY(Scrolling.verticalScroll(LayoutKit.paddingSidesDefault(ModifierUtils.systemBarsPadding(fillMax.then(backdrop != null ? StateKit.backdropSource(root, backdrop) : root)), 0.0F, 64.0F, 0.0F, 0.0F, 13),
                 Scrolling.rememberScrollState(impl), true), 16.0F, 12.0F);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.arrangeTop, ComposeKeys.alignStart, impl, 0);
         int keyHash = Long.hashCode(impl.compositionKey);
         LocalValues locals = impl.currentLocals();
         Modifier materialized = ModifierUtils.materialize(impl, screenModifier);
         impl.startNode();
         if (impl.getInserting()) {
            impl.createNode(NodeFactory.create);
         } else {
            impl.useNode();
         }

         ComposeSupport.set(impl, ComposeKeys.setMeasurePolicy, columnPolicy);
         ComposeSupport.set(impl, ComposeKeys.setLocals, locals);
         Integer keyHashValue = keyHash;
         ComposeSupport.set(impl, ComposeKeys.setKeyHash, keyHashValue);
         ComposeSupport.updateKeyHash(impl);
         ComposeSupport.set(impl, ComposeKeys.setModifier, materialized);
         String accountTitle = ComposeResources.string(impl, R.string.settings_account);
         boolean accountOpen = (Boolean) accountExpanded.getValue();
         Object toggleAccount = impl.rememberedValue();
         if (toggleAccount == empty) {
            toggleAccount = new SectionToggle(accountExpanded, (byte) 22);
            impl.updateRememberedValue(toggleAccount);
         }

         // 3456 is 0xD80. It sets slots 2 and 3 to 3 (binary 011), so settingRow treats the
         // callback and the tag as unchanging. That holds because the toggle callbacks are
         // remembered once. A caller that builds a new callback on every composition cannot pass
         // this value.
         settingRow(3456, impl, (Function0) toggleAccount, accountTitle, "account", accountOpen);
         Interactions.animatedVisibility((Boolean) accountExpanded.getValue(), null, null, null, null,
                 ComposableLambdaKt.rememberComposableLambda(1379742796, true, new AccountSection(backdrop, model, sessionInfo, showEventDialog, accountInfo, serverInfo, accountStatus), impl, 54), impl, 1572870);
         String playbackTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_playback, impl, impl, root);
         boolean playbackOpen = (Boolean) playbackExpanded.getValue();
         Object togglePlayback = impl.rememberedValue();
         if (togglePlayback == empty) {
            togglePlayback = new SectionToggle(playbackExpanded, (byte) 23);
            impl.updateRememberedValue(togglePlayback);
         }

         settingRow(3456, impl, (Function0) togglePlayback, playbackTitle, "playback", playbackOpen);
         boolean playbackVisible = (Boolean) playbackExpanded.getValue();
         ComposableLambda playbackContent = ComposableLambdaKt.rememberComposableLambda(-832120395, true, new SectionContent(backdrop, model, settingsState, (byte) 1), impl, 54);
         Interactions.animatedVisibility(playbackVisible, null, null, null, null, playbackContent, impl, 1572870);
         String audioTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_audio, impl, impl, root);
         boolean audioOpen = (Boolean) audioExpanded.getValue();
         Object toggleAudio = impl.rememberedValue();
         if (toggleAudio == empty) {
            toggleAudio = new SectionToggle(audioExpanded, (byte) 25);
            impl.updateRememberedValue(toggleAudio);
         }

         settingRow(3456, impl, (Function0) toggleAudio, audioTitle, "audio", audioOpen);
         boolean audioVisible = (Boolean) audioExpanded.getValue();
         ComposableLambda audioContent = ComposableLambdaKt.rememberComposableLambda(-173737516, true, new SectionContent(backdrop, model, settingsState, (byte) 0), impl, 54);
         Interactions.animatedVisibility(audioVisible, null, null, null, null, audioContent, impl, 1572870);
         String subtitlesTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_subtitles, impl, impl, root);
         boolean subtitlesOpen = (Boolean) subtitlesExpanded.getValue();
         Object toggleSubtitles = impl.rememberedValue();
         if (toggleSubtitles == empty) {
            toggleSubtitles = new SectionToggle(subtitlesExpanded, (byte) 24);
            impl.updateRememberedValue(toggleSubtitles);
         }

         settingRow(3456, impl, (Function0) toggleSubtitles, subtitlesTitle, "subtitles", subtitlesOpen);
         boolean subtitlesVisible = (Boolean) subtitlesExpanded.getValue();
         ComposableLambda subtitlesContent = ComposableLambdaKt.rememberComposableLambda(484645363, true, new SectionContent(backdrop, model, settingsState, (byte) 2), impl, 54);
         Interactions.animatedVisibility(subtitlesVisible, null, null, null, null, subtitlesContent, impl, 1572870);
         String advancedTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_advanced, impl, impl, root);
         boolean advancedOpen = (Boolean) advancedExpanded.getValue();
         Object toggleAdvanced = impl.rememberedValue();
         if (toggleAdvanced == empty) {
            toggleAdvanced = new SectionToggle(advancedExpanded, (byte) 28);
            impl.updateRememberedValue(toggleAdvanced);
         }

         settingRow(3456, impl, (Function0) toggleAdvanced, advancedTitle, "advanced", advancedOpen);
         boolean advancedVisible = (Boolean) advancedExpanded.getValue();
         ComposableLambda advancedContent = ComposableLambdaKt.rememberComposableLambda(1143028242, true, new SectionContent(backdrop, model, settingsState, (byte) 3), impl, 54);
         Interactions.animatedVisibility(advancedVisible, null, null, null, null, advancedContent, impl, 1572870);
         String interfaceTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_interface, impl, impl, root);
         boolean interfaceOpen = (Boolean) interfaceExpanded.getValue();
         Object toggleInterface = impl.rememberedValue();
         if (toggleInterface == empty) {
            toggleInterface = new ExpandCollapse(interfaceExpanded, (byte) 5);
            impl.updateRememberedValue(toggleInterface);
         }

         settingRow(3456, impl, (Function0) toggleInterface, interfaceTitle, "interface", interfaceOpen);
         boolean interfaceVisible = (Boolean) interfaceExpanded.getValue();
         ComposableLambda interfaceContent = ComposableLambdaKt.rememberComposableLambda(1801411121, true, new SectionContent(backdrop, model, settingsState, (byte) 4), impl, 54);
         // There are nine entries, one for each section. Each key is the same string passed as
         // that section's row tag.
         EpisodeKey[] sectionFlags = new EpisodeKey[9];
         Interactions.animatedVisibility(interfaceVisible, null, null, null, null, interfaceContent, impl, 1572870);
         int shiftedDirty = finalDirty >> 3;
         // extraSettings renders between the interface and storage sections. states runs right
         // after it and receives every section's expansion flag, including storage, about and
         // devices, whose rows come later.
         extraSettings.invoke(impl, 6);
         sectionFlags[0] = new EpisodeKey("account", (Boolean) accountExpanded.getValue());
         sectionFlags[1] = new EpisodeKey("playback", (Boolean) playbackExpanded.getValue());
         sectionFlags[2] = new EpisodeKey("audio", (Boolean) audioExpanded.getValue());
         sectionFlags[3] = new EpisodeKey("subtitles", (Boolean) subtitlesExpanded.getValue());
         sectionFlags[4] = new EpisodeKey("advanced", (Boolean) advancedExpanded.getValue());
         sectionFlags[5] = new EpisodeKey("interface", (Boolean) interfaceExpanded.getValue());
         sectionFlags[6] = new EpisodeKey("storage", (Boolean) storageExpanded.getValue());
         sectionFlags[7] = new EpisodeKey("about", (Boolean) aboutExpanded.getValue());
         sectionFlags[8] = new EpisodeKey("devices", (Boolean) devicesExpanded.getValue());
         // finalDirty >> 3 & 0x70 moves sectionStates' slot (bits 7 to 9) into the callback's slot
         // 1, after the map argument. A changed sectionStates contributes 256, which becomes 32.
         states.invoke(Maps.mapOf(sectionFlags), impl, shiftedDirty & 0x70);
         String storageTitle = ComposeHelpers.spacedString(24.0F, R.string.settings_section_storage, impl, impl, root);
         boolean storageOpen = (Boolean) storageExpanded.getValue();
         Object toggleStorage = impl.rememberedValue();
         if (toggleStorage == empty) {
            toggleStorage = new ExpandCollapse(storageExpanded, (byte) 8);
            impl.updateRememberedValue(toggleStorage);
         }

         settingRow(3456, impl, (Function0) toggleStorage, storageTitle, "storage", storageOpen);
         MutableState showClearDialog = rememberFlag(impl, empty, Boolean.FALSE);
         StateValue clearedCount = ComposeResources.collectAsState(model.historyCleared, impl);
         String clearedMessage = ComposeResources.string(impl, R.string.settings_history_cleared);
         LocalKey contextKey = CompositionLocals.localContext;
         Context context = (Context) impl.consume(contextKey);
         Integer clearedValue = ((Number) clearedCount.getValue()).intValue();
         // The toast task is rebuilt when the cleared-count state, the context or the message
         // changes. The launch below takes the count value as its key.
         boolean toastChanged = impl.changed(clearedCount) | impl.changedInstance(context) | impl.changed(clearedMessage);
         Object toastTask = impl.rememberedValue();
         if (toastChanged || toastTask == empty) {
            toastTask = new EffectTask(context, clearedMessage, clearedCount, null, (byte) 10);
            impl.updateRememberedValue(toastTask);
         }

         Effects.launched(impl, (Function2) toastTask, clearedValue);
         if ((Boolean) showClearDialog.getValue()) {
            impl.startReplaceGroup(-1179435553);
            long containerColor = ModifierUtils.color(4280032284L);
            Object dismiss = impl.rememberedValue();
            if (dismiss == empty) {
               dismiss = new ExpandCollapse(showClearDialog, (byte) 9);
               impl.updateRememberedValue(dismiss);
            }

            Dialogs.alertDialog((Function0) dismiss, ComposableLambdaKt.rememberComposableLambda(-189259983, true, new ActionContent(model, showClearDialog, (byte) 0), impl, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(221489203, true, new ScreenContentLambda2(showClearDialog, (byte) 13), impl, 54), SettingsLambdas.historyDialogTitle, SettingsLambdas.historyDialogText, null, containerColor, 0L, 0L, 0L, null, impl,
                    102435894, 16020);
         } else {
            impl.startReplaceGroup(-1212134818);
         }

         impl.endReplaceGroup();
         Interactions.animatedVisibility((Boolean) storageExpanded.getValue(), null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1835173296, true, new SectionListContent(backdrop, showClearDialog, (byte) 0), impl, 54),
                 impl, 1572870);
         Spacers.spacer(impl, Sizing.height(root, 24.0F));
         Context supportContext = (Context) impl.consume(contextKey);
         MutableState showSupportDialog = rememberFlag(impl, empty, Boolean.FALSE);
         // This is true only when supportLink's slot (bits 25 to 27) holds the changed code: 2 <<
         // 25 is 67108864. A new link or a new context therefore rebuilds the support action, and
         // anything else reuses the remembered one.
         boolean supportChanged = impl.changedInstance(supportContext) | (finalDirty & 0xe000000) == 67108864;
         Object openSupport = impl.rememberedValue();
         if (supportChanged || openSupport == empty) {
            openSupport = new SupportAction(supportContext, link, (byte) 1);
            impl.updateRememberedValue(openSupport);
         }

         Function0 onSupport = (Function0) openSupport;
         boolean supportDialogOpen = (Boolean) showSupportDialog.getValue();
         ContactMethod phone = ContactMethod.Phone;
         if (supportDialogOpen) {
            impl.startReplaceGroup(-869253180);
            Object closeSupport = impl.rememberedValue();
            if (closeSupport == empty) {
               closeSupport = new SectionToggle(showSupportDialog, (byte) 18);
               impl.updateRememberedValue(closeSupport);
            }

            SupportDialogs.contactDialog(phone, (Function0) closeSupport, onSupport, impl, 54);
         } else {
            impl.startReplaceGroup(-1212134818);
         }

         impl.endReplaceGroup();
         // Locale.ROOT keeps upper-casing independent of the device locale, so a Turkish locale,
         // for instance, does not turn i into a dotted capital I.
         String supportTitle = ComposeResources.string(impl, R.string.support_section).toUpperCase(Locale.ROOT);
         sectionTitle(supportTitle, impl, 0);
         sectionCard(backdrop, ComposableLambdaKt.rememberComposableLambda(-422775210, true, new ContentLambda3(onSupport, supportContext, showSupportDialog, (byte) 21), impl, 54), impl, 48);
         Spacers.spacer(impl, Sizing.height(root, 24.0F));
         // This holds the support item whose detail dialog is open, and null means no dialog.
         // AboutContent receives the same holder.
         Object selectedRemembered = impl.rememberedValue();
         if (selectedRemembered == empty) {
            selectedRemembered = StateKit.mutableStateOf(null);
            impl.updateRememberedValue(selectedRemembered);
         }

         MutableState selectedSupportItem = (MutableState) selectedRemembered;
         SupportItem supportItem = (SupportItem) selectedSupportItem.getValue();
         if (supportItem == null) {
            impl.startReplaceGroup(-1176013278);
         } else {
            impl.startReplaceGroup(-1176013277);
            Object closeItem = impl.rememberedValue();
            if (closeItem == empty) {
               closeItem = new SectionToggle(selectedSupportItem, (byte) 19);
               impl.updateRememberedValue(closeItem);
            }

            SupportDialogs.detailDialog(supportItem, phone, (Function0) closeItem, impl, 432);
         }

         impl.endReplaceGroup();
         String aboutTitle = ComposeResources.string(impl, R.string.settings_section_about);
         boolean aboutOpen = (Boolean) aboutExpanded.getValue();
         Object toggleAbout = impl.rememberedValue();
         if (toggleAbout == empty) {
            toggleAbout = new SectionToggle(aboutExpanded, (byte) 20);
            impl.updateRememberedValue(toggleAbout);
         }

         settingRow(3456, impl, (Function0) toggleAbout, aboutTitle, "about", aboutOpen);
         versionOut = version;
         infoOut = info;
         clickOut = onClick;
         Interactions.animatedVisibility((Boolean) aboutExpanded.getValue(), null, null, null, null,
                 ComposableLambdaKt.rememberComposableLambda(-1176790417, true, new AboutContent(backdrop, versionOut, infoOut, clickOut, selectedSupportItem), impl, 54), impl, 1572870);
         // The whole devices section, header included, is left out while the device list is empty.
         // The devices state must hold a non-null List for this check.
         if (!((List) devices.getValue()).isEmpty()) {
            ComposeHelpers.spacedGroup(24.0F, -1173816803, impl, impl, root);
            String devicesTitle = ComposeResources.string(impl, R.string.settings_section_devices);
            boolean devicesOpen = (Boolean) devicesExpanded.getValue();
            Object toggleDevices = impl.rememberedValue();
            if (toggleDevices == empty) {
               toggleDevices = new SectionToggle(devicesExpanded, (byte) 21);
               impl.updateRememberedValue(toggleDevices);
            }

            settingRow(3456, impl, (Function0) toggleDevices, devicesTitle, "devices", devicesOpen);
            Interactions.animatedVisibility((Boolean) devicesExpanded.getValue(), null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-687463591, true, new SectionListContent(backdrop, devices, (byte) 1), impl, 54), impl, 1572870);
         } else {
            impl.startReplaceGroup(-1212134818);
         }

         impl.endReplaceGroup();
         // finalDirty >> 9 & 0xe passes footerContent's slot (bits 10 to 12) as the footer's slot
         // 0. A changed footer contributes 2048, which becomes 4.
         footer.invoke(impl, finalDirty >> 9 & 0xe);
         // This leaves 100 of empty space after the footer at the end of the scrolling column.
         Spacers.spacer(impl, Sizing.height(root, 100.0F));
         impl.endGroup(true);
      } else {
         // When skipped, the restart block below receives the arguments as passed, with no
         // defaults substituted.
         impl.skipToGroupEnd();
         model = viewModel;
         clickOut = onAboutClick;
         versionOut = version;
         infoOut = updateInfo;
         link = supportLink;
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         // A restart re-enters with the resolved model, states, footer, version, info, click and
         // link, together with the caller's original changed and defaults bits.
         scope.block = new SettingsScreenContent(model, extraSettings, states, footer, versionOut, infoOut, clickOut, link, changed, defaults);
      }

   }

   // Remembers a boolean state holder, creating it with the given initial value on first composition.
   private static MutableState rememberFlag(ComposerImpl impl, ConstantObject empty, Boolean initial) {
      Object remembered = impl.rememberedValue();
      if (remembered == empty) {
         remembered = StateKit.mutableStateOf(initial);
         impl.updateRememberedValue(remembered);
      }

      return (MutableState) remembered;
   }

   /**
    * This returns one option per entry of languageCodes, plus one extra entry labelled with the
    * system-default string. Each name comes from LanguageNames.displayName, given the code and
    * that code's own Locale.
    */
   public static final ArrayList buildLanguageOptions(ComposerImpl composer) {
      String systemDefault = ComposeResources.string(composer, R.string.lang_system_default);
      List head = LayoutKit.listOfOne(new EpisodeKey("", systemDefault));
      Iterable codes;
      // The list is presized to the number of language codes.
      ArrayList options = new ArrayList<>(CollectionUtils.sizeOrDefault(codes = SettingsScreens.languageCodes, 10));
      for (String code : (Iterable<String>) codes) {
         Map names = LanguageNames.cache;
         Locale locale = Locale.forLanguageTag(code);
         String name = LanguageNames.displayName(code, locale);
         options.add(new EpisodeKey(code, name));
      }

      return CollectionsKt.plus(options, head);
   }

   /**
    * This is the same shape as the language list, but the extra entry carries the none label and
    * names come from LanguageNames.nativeName.
    */
   public static final ArrayList buildSubtitleLanguageOptions(ComposerImpl composer) {
      String none = ComposeResources.string(composer, R.string.lang_none);
      List head = LayoutKit.listOfOne(new EpisodeKey("", none));
      Iterable codes;
      ArrayList options = new ArrayList<>(CollectionUtils.sizeOrDefault(codes = SettingsScreens.languageCodes, 10));
      for (String code : (Iterable<String>) codes) {
         Map names = LanguageNames.cache;
         String name = LanguageNames.nativeName(code);
         options.add(new EpisodeKey(code, name));
      }

      return CollectionsKt.plus(options, head);
   }

   /**
    * Here the extra entry's key is "off", paired with the lang_off label. The other two builders
    * use an empty key.
    */
   public static final ArrayList buildAudioLanguageOptions(ComposerImpl composer) {
      String off = ComposeResources.string(composer, R.string.lang_off);
      List head = LayoutKit.listOfOne(new EpisodeKey("off", off));
      Iterable codes;
      ArrayList options = new ArrayList<>(CollectionUtils.sizeOrDefault(codes = SettingsScreens.languageCodes, 10));
      for (String code : (Iterable<String>) codes) {
         Map names = LanguageNames.cache;
         String name = LanguageNames.nativeName(code);
         options.add(new EpisodeKey(code, name));
      }

      return CollectionsKt.plus(options, head);
   }
}
