/*
 * Supplies many small Compose content lambdas through one Function3, whose byte kind is fixed at
 * construction and picks the body that invoke runs. Most cases read the three arguments as a
 * receiver scope, the current Composer and an int of change flags. They then either emit content
 * (a text label, a spacer, an icon row, or a box holding a progress indicator) or tell the
 * composer to skip the group. Several cases forward the same three arguments to functions on other
 * ComposableSingletons classes and return whatever those return. The only shared state written
 * here is the icon that kind 13 caches in IconCache.switchAccount.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ComposableSingletons$MainActivityKt;
import com.norteren.doevstream.tablet.ui.auth.ComposableSingletons$TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.components.ComposableSingletons$PinEntryPadKt;
import com.norteren.doevstream.tablet.ui.home.ComposableSingletons$SupportSettingsFooterKt;
import com.norteren.doevstream.tablet.ui.home.ComposableSingletons$TvHomeScreenKt;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

// Holds many small composable lambdas; kind selects which one runs.
public final class ComposableLambdaDispatcher implements Function3 {
   /**
    * Final, so one instance always runs the same branch; a dispatcher that should render different
    * content needs its own instance with a different kind.
    */
   public final byte kind;

   public ComposableLambdaDispatcher(byte kind) {
      this.kind = kind;
   }

   /**
    * Arguments are untyped and cast per case, so the caller must pass the types that case expects,
    * or a ClassCastException follows. Cases that build content themselves return Unit.INSTANCE;
    * delegating cases return the delegate's result.
    */
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.kind) {
         case 0: {
            // For kinds that take a scope receiver, the argument is only cast and null-checked;
            // the body never uses it.
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            // getClass() on the receiver throws NullPointerException when it is null, so a null
            // scope fails here before anything is emitted.
            $this$TextButton.getClass();
            // The body may only be skipped when bit 4 of the flags is set and bit 0 is clear.
            // Traced: flags 16 give 16 & 0x11 = 16, so changed is false; flags 17 give 17, so
            // changed is true; flags 0 give 0, also true.
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            // shouldExecute gets both the computed change state and the low flag bit; when it
            // answers false, skipToGroupEnd must be called instead so the composer's group
            // structure stays balanced with the previous composition.
            if (composer.shouldExecute(changed, $changed & 1)) {
               // Cancel label drawn with the content color at 70% alpha; kinds 0, 2, 3, 5 and 19
               // all emit this same dimmed label.
               Text.render(StringResources_androidKt.stringResource(R.string.common_cancel, composer, 0), null, ComposeShims.colorCopyAlpha(Color2.CONTENT_COLOR, 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
            } else {
               // Keeps what the previous composition emitted for this group instead of re-running
               // the body.
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = Color2.CONTENT_COLOR;
               // Full-opacity continue label; unlike the cancel cases it passes the color
               // unchanged rather than through colorCopyAlpha.
               Text.render(StringResources_androidKt.stringResource(R.string.common_continue, composer, 0), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               Text.render(StringResources_androidKt.stringResource(R.string.common_cancel, composer, 0), null, ComposeShims.colorCopyAlpha(Color2.CONTENT_COLOR, 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               Text.render(StringResources_androidKt.stringResource(R.string.common_cancel, composer, 0), null, ComposeShims.colorCopyAlpha(Color2.CONTENT_COLOR, 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = Color2.CONTENT_COLOR;
               // Retry label at full content color; kind 8 emits an identical one.
               Text.render(StringResources_androidKt.stringResource(R.string.action_retry, composer, 0), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               Text.render(StringResources_androidKt.stringResource(R.string.common_cancel, composer, 0), null, ComposeShims.colorCopyAlpha(Color2.CONTENT_COLOR, 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 6: {
            SectionScope $this$Section = (SectionScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$Section.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               // The Section scope is only null-checked; the body just reserves 48 units of
               // vertical space.
               Spacer.place(composer, Padding.height(InstanceOf.INSTANCE, 48.0F));
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 7: {
            SectionScope $this$Section = (SectionScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$Section.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               // Same as kind 6 but with an 80-unit gap.
               Spacer.place(composer, Padding.height(InstanceOf.INSTANCE, 80.0F));
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 8: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = Color2.CONTENT_COLOR;
               Text.render(StringResources_androidKt.stringResource(R.string.action_retry, composer, 0), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 9: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               // Passing a 14 sp size changes the trailing integer arguments from those of the
               // plain labels (24960 and 262122 here against 384 and 262138), so those integers
               // must be changed together with which arguments carry values.
               Text.render(StringResources_androidKt.stringResource(R.string.code_forgot_password, composer, 0), null, ComposeShims.colorCopyAlpha(Color2.CONTENT_COLOR, 0.75F), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 10: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               // Accent-colored 14 sp label with emphasis weight; kind 24 uses the same styling
               // and the same trailing integers for its sign-in text.
               Text.render(StringResources_androidKt.stringResource(R.string.phone_link_create_one, composer, 0), null, ColorDefaults.ACCENT, TextUnitKt.getSp(14), null, FontWeights.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 11:
            // Unlike the other cases, the first argument here is a Boolean, passed straight to the
            // main activity's root content.
            return ComposableSingletons$MainActivityKt.rootContent((Boolean) first, (Composer) second, (Integer) third);
         // Case 12, compose-foundation's default BasicTextField decorationBox, moved to
         // ComposableLambdaDispatcherLibraryCases.
         case 13: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               // The icon is built at most once per cached value: a null field triggers the build
               // below, and later calls reuse the stored vector.
               VectorIcon icon = IconCache.switchAccount;
               if (icon == null) {
                  // All path coordinates below stay within 0 to 24 on each axis, matching the
                  // 24-unit sizes given to the builder.
                  ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SwitchAccount", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int defaultFillType = FillTypes.DEFAULT;
                  SolidFill fill = new SolidFill(Color2.FILL_COLOR);
                  // The path is made of four closed subpaths, each begun with moveTo and ended
                  // with close; relative commands are offsets from the current pen position.
                  VectorPathBuilder path = new VectorPathBuilder((byte) 1);
                  path.moveTo(4.0F, 6.0F);
                  path.lineTo(2.0F, 6.0F);
                  path.verticalLineRelative(14.0F);
                  path.curveRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                  path.horizontalLineRelative(14.0F);
                  path.verticalLineRelative(-2.0F);
                  path.lineTo(4.0F, 20.0F);
                  path.lineTo(4.0F, 6.0F);
                  path.close();
                  path.moveTo(20.0F, 2.0F);
                  path.lineTo(8.0F, 2.0F);
                  path.curveRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                  path.verticalLineRelative(12.0F);
                  path.curveRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                  path.horizontalLineRelative(12.0F);
                  path.curveRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.lineTo(22.0F, 4.0F);
                  path.curveRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                  path.close();
                  path.moveTo(14.0F, 4.0F);
                  path.curveRelative(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                  path.smoothCurveRelative(-1.34F, 3.0F, -3.0F, 3.0F);
                  path.smoothCurveRelative(-3.0F, -1.34F, -3.0F, -3.0F);
                  path.smoothCurveRelative(1.34F, -3.0F, 3.0F, -3.0F);
                  path.close();
                  path.moveTo(20.0F, 16.0F);
                  path.lineTo(8.0F, 16.0F);
                  path.verticalLineRelative(-1.5F);
                  path.curveRelative(0.0F, -1.99F, 4.0F, -3.0F, 6.0F, -3.0F);
                  path.smoothCurveRelative(6.0F, 1.01F, 6.0F, 3.0F);
                  path.lineTo(20.0F, 16.0F);
                  path.close();
                  // All four subpaths are added as one path sharing a single solid fill, so they
                  // are filled together.
                  ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                  icon = builder.build();
                  // Storing the result is what makes later invocations skip the construction
                  // above.
                  IconCache.switchAccount = icon;
               }

               // Icon, gap and label share the content color at 80% alpha, so the row reads as one
               // dimmed control: an 18-unit icon, a 6-unit horizontal gap, then 13 sp text.
               long contentColor = Color2.CONTENT_COLOR;
               long color = ComposeShims.colorCopyAlpha(contentColor, 0.8F);
               Icon2.draw(icon, null, Padding.size(InstanceOf.INSTANCE, 18.0F), color, composer, 3504, 0);
               Spacer.place(composer, Padding.width(InstanceOf.INSTANCE, 6.0F));
               Text.render(StringResources_androidKt.stringResource(R.string.off_switch_profile, composer, 0), null, ComposeShims.colorCopyAlpha(contentColor, 0.8F), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 14:
            return ComposableSingletons$PinEntryPadKt.buttonContent((TextButtonScope) first, (Composer) second, (Integer) third);
         case 15: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = ComposeShims.colorCopyAlpha(Color2.CONTENT_COLOR, 0.45F);
               // Sign-out label at only 45% alpha and 13 sp, dimmer than the 70% used for the
               // cancel labels.
               Text.render(StringResources_androidKt.stringResource(R.string.common_sign_out, composer, 0), null, color, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 16: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = 0L;
               long style = 0L;
               // Color and size are passed as 0L, and the trailing integers differ from the other
               // labels, so nothing styled here comes from Color2 or TextUnitKt.
               Text.render(StringResources_androidKt.stringResource(R.string.profile_selector_retry, composer, 0), null, color, style, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 17: {
            BoxContentScope $this$Box = (BoxContentScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$Box.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               // The modifier and measure policy are prepared before the node starts, because
               // materialize reads from the composer at its current position.
               Modifier modifier = Spacing.padding(Padding.fillMaxWidth(InstanceOf.INSTANCE, 1.0F), 0.0F, 16.0F, 1);
               LayoutPolicy policy = BoxLayouts.measurePolicy(UiConstants.CENTER, false);
               // The composer's compound key hash is folded from long to int so it can be stored
               // on the node.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalValues locals = composer.currentLocals();
               Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
               UiNodeCompanion.INSTANCE.getClass();
               // startReusableNode here must be matched by the endNode call after the children;
               // anything emitted in between becomes a child of this layout node.
               composer.startReusableNode();
               // A new layout node is created while inserting, otherwise the existing one is reused.
               if (composer.getInserting()) {
                  composer.createNode(NodeConstructors.LAYOUT_NODE);
               } else {
                  composer.useNode();
               }

               // The node receives its measure policy, composition locals, key hash and
               // materialized modifier in this order, all before any child is emitted.
               NodeUpdater.set(composer, UiConstants.SET_MEASURE_POLICY, policy);
               NodeUpdater.set(composer, UiConstants.SET_LOCALS, locals);
               Integer keyHashValue = keyHash;
               NodeUpdater.set(composer, UiConstants.SET_KEY_HASH, keyHashValue);
               NodeUpdater.updateKeyHash(composer);
               NodeUpdater.set(composer, UiConstants.SET_MODIFIER, materialized);
               long color = ThemeColors.PROGRESS;
               // Emitted between node start and end, so the 28-unit circular indicator is the
               // box's only child and is centered by the measure policy built from
               // UiConstants.CENTER.
               ProgressIndicators.circular(Padding.size(InstanceOf.INSTANCE, 28.0F), color, 0.0F, 0L, 0, 0.0F, composer, 6, 60);
               // Closes the node opened by startReusableNode; leaving it out would misplace every
               // node the composer emits afterwards.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 18: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = ThemeColors.ACTION;
               // Confirm label for clearing history, in the action color with strong weight, which
               // again changes the trailing integers.
               Text.render(StringResources_androidKt.stringResource(R.string.settings_clear_history_confirm_action, composer, 0), null, color, 0L, null, FontWeights.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262074);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 19: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = ComposeShims.colorCopyAlpha(Color2.CONTENT_COLOR, 0.7F);
               // Same dimmed cancel label as kind 0, with the color computed first into a local.
               Text.render(StringResources_androidKt.stringResource(R.string.common_cancel, composer, 0), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 20: {
            Map map = (Map) first;
            Composer $composer = (Composer) second;
            ((Integer) third).intValue();
            // Only null-checks the map; no content is emitted into the composer for this kind.
            map.getClass();
            return Unit.INSTANCE;
         }
         case 21: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = Color2.CONTENT_COLOR;
               // Uses the platform's android.R.string.cancel at full content color, unlike the
               // app's own dimmed common_cancel used by the other cancel cases.
               Text.render(StringResources_androidKt.stringResource(android.R.string.cancel, composer, 0), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 22: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = ColorDefaults.DANGER;
               // Disconnect label in the danger color; the first trailing integer is 0 here rather
               // than the 384 used by the connect label of kind 23.
               Text.render(StringResources_androidKt.stringResource(R.string.settings_trakt_disconnect, composer, 0), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 23: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = Color2.CONTENT_COLOR;
               Text.render(StringResources_androidKt.stringResource(R.string.settings_trakt_connect, composer, 0), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 24: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               // Same styling and trailing integers as kind 10, only the string resource differs.
               Text.render(StringResources_androidKt.stringResource(R.string.phone_link_sign_in, composer, 0), null, ColorDefaults.ACCENT, TextUnitKt.getSp(14), null, FontWeights.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 25:
            // Delegates to the support footer's button content with the same receiver, composer
            // and flags.
            return ComposableSingletons$SupportSettingsFooterKt.showSupportButton((TextButtonScope) first, (Composer) second, (Integer) third);
         case 26: {
            TextButtonScope $this$TextButton = (TextButtonScope) first;
            Composer $composer = (Composer) second;
            int $changed = (Integer) third;
            $this$TextButton.getClass();
            boolean changed = ($changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) $composer;
            if (composer.shouldExecute(changed, $changed & 1)) {
               long color = 0L;
               long style = TextUnitKt.getSp(14);
               // Emphasis-weight 14 sp label that also passes 1 in an extra position, so its last
               // two integers differ from every other label here.
               Text.render(StringResources_androidKt.stringResource(R.string.support_button, composer, 0), null, color, style, null, FontWeights.EMPHASIS, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597440, 24576, 245678);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 27:
            // The first argument is a String here, forwarded as-is for the auth screen background.
            return ComposableSingletons$TvAuthScreenKt.backgroundImage((String) first, (Composer) second, (Integer) third);
         case 28:
            // Forwards the Section scope to the home screen's small spacer content.
            return ComposableSingletons$TvHomeScreenKt.showSmallSpacer((SectionScope) first, (Composer) second, (Integer) third);
         default:
            // Every kind not matched above goes here, including negative byte values, and the
            // first argument is then cast to SectionScope.
            return ComposableSingletons$TvHomeScreenKt.showLargeSpacer((SectionScope) first, (Composer) second, (Integer) third);
      }
   }
}
