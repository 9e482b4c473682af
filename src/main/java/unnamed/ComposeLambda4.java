/*
 * Runs one of many bodies for a two-argument callback. The body is chosen by a byte given at
 * construction, which also stores two captured values. Most kinds treat the arguments as a
 * Composer and a flags Integer, and pass the captured values to a composable elsewhere together
 * with a fixed flags value. Kinds 3, 12 and 18 emit their own UI and can skip when the flags show
 * nothing changed. Kind 1 gets an index and an item instead. Several kinds are handed to other
 * classes along with the same captured values, and any other byte renders a side navigation item.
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
import com.norteren.doevstream.feature.player.PlayerActivity;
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
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.Shape;

/**
 * Shared two-argument lambda; {@link #kind} selects which body runs.
 */
public final class ComposeLambda4 implements Function2 {
   /**
    * Values 0 to 27 select a case in invoke (20, the player's root, is PlayerLocaleContent). Any
    * other value goes to the side navigation item.
    */
   public final byte kind;
   /**
    * The types of these captured values depend on kind. They are cast only inside invoke, so a
    * value of the wrong type throws ClassCastException when the lambda runs, not when it is built.
    */
   public final Object first;
   public final Object second;

   /**
    * Both constructors store the same three values and differ only in argument order. The int
    * argument is not kept.
    */
   public ComposeLambda4(byte kind, int unused, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public ComposeLambda4(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // Fields and shared constants are read into locals once. empty is the composer's sentinel
      // for a slot that has never been written, and the code below uses it to build remembered
      // objects only on the first composition.
      byte kind = this.kind;
      NodeFactory nodeFactory = NodeFactories.nodeConstructor;
      Modifier emptyModifier = Modifier.Companion;
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            // The update dialog moved to its own class.
            return new UpdateDialogLambda(first, second).invoke(arg1, arg2);
         }
         case 1: {
            ListHolder holder = (ListHolder) first;
            Dispatcher dispatcher = (Dispatcher) second;
            int index = (Integer) arg1;
            ItemRef item = (ItemRef) arg2;
            // Here the arguments are an index and an item, not a composer. The item is dispatched
            // and a Unit event emitted only when its key is not already among the holder's keys.
            // With keys {a, b}, an item keyed c triggers both calls, while one keyed a does
            // nothing. Unit is returned in both cases.
            if (!holder.keys.contains(item.key)) {
               dispatcher.onItem(index, item);
               dispatcher.events.emit(unit);
            }
            return unit;
         }
         case 2: {
            Modifier modifier = (Modifier) first;
            Function2 content = (Function2) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            // The preceding getClass call only checks for null: a null arg2 throws
            // NullPointerException. Apart from that, the caller's flags are ignored and a fixed
            // value from updateChangedFlags is passed on instead. The other forwarding kinds
            // follow the same pattern.
            ResourceResolver.content(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 3: {
            MutableState visible = (MutableFlag) first;
            MutableFlag flagState = (MutableFlag) second;
            Composer composerArg = (Composer) arg1;
            int changed = (Integer) arg2;
            // The low two bits of changed decide whether the body may be skipped. For changed = 6,
            // 6 & 3 = 2, so shouldRender is false and the group is skipped if shouldExecute
            // agrees. For changed = 7, 7 & 3 = 3, so the body runs. Kinds 12 and 18 use the same
            // test.
            boolean shouldRender = (changed & 3) != 2;
            int flag = changed & 1;
            ComposerImpl composer = (ComposerImpl) composerArg;
            if (composer.shouldExecute(shouldRender, flag)) {
               // Each branch opens a replace group and both close at the shared endReplaceGroup,
               // so start and end calls stay balanced whichever branch runs.
               if ((Boolean) visible.getValue()) {
                  composer.startReplaceGroup(285025618);
                  Object remembered = composer.rememberedValue();
                  // The toggle lambda is built once, on first composition, and reused afterwards,
                  // so Sliders.show receives the same instance on every recomposition.
                  if (remembered == empty) {
                     remembered = new StateToggleLambda(flagState, (byte)4);
                     composer.updateRememberedValue(remembered);
                  }
                  Sliders.show((Function0) remembered, composer, 6);
               } else {
                  composer.startReplaceGroup(216811731);
               }
               composer.endReplaceGroup();
               // The primary toolbar always renders, and the secondary one only while visible is
               // false. With visible true you get the sliders and the primary toolbar; with it
               // false, the primary and secondary toolbars.
               Toolbar.primary.render(composer, 6);
               if (!(Boolean) visible.getValue()) {
                  composer.startReplaceGroup(285039232);
                  Toolbar.secondary.render(composer, 6);
               } else {
                  composer.startReplaceGroup(216811731);
               }
               composer.endReplaceGroup();
               // Like the toggle, this lambda is created only when its slot is still empty. The
               // dialogs are then shown whatever the visible state.
               Object rememberedNode = composer.rememberedValue();
               if (rememberedNode == empty) {
                  rememberedNode = new NodeLambda((byte)12);
                  composer.updateRememberedValue(rememberedNode);
               }
               Dialogs.show((Function0) rememberedNode, composer, 6);
            } else {
               // Nothing has changed, so the composer skips the recorded group instead of running
               // the body again.
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            String text = (String) first;
            Modifier modifier = (Modifier) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            TextItems.label(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 6: {
            ProfileSelectorViewModel viewModel = (ProfileSelectorViewModel) first;
            Function0 callback = (Function0) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            ProfileScreens.screen(viewModel, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 7: {
            PageHolder holder = (PageHolder) first;
            NodeKeyHolder keyHolder = (NodeKeyHolder) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            holder.render(keyHolder, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 8: {
            CardHolder holder = (CardHolder) first;
            Source source = (Source) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            holder.render(source, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 9: {
            GridHolder holder = (GridHolder) first;
            ItemSource source = (ItemSource) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            holder.render(source, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 12: {
            ContentHolder holder = (ContentHolder) first;
            ScopeHolder scope = (ScopeHolder) second;
            Composer composerArg = (Composer) arg1;
            int changed = (Integer) arg2;
            boolean shouldRender = (changed & 3) != 2;
            int flag = changed & 1;
            ComposerImpl composer = (ComposerImpl) composerArg;
            if (composer.shouldExecute(shouldRender, flag)) {
               // Calls the holder's content with the captured scope and passes 0 as its flags.
               holder.content.invoke(scope, composer, Integer.valueOf(0));
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 13: {
            Toolbar toolbar = (Toolbar) first;
            Insets insets = (Insets) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            // Kinds 13 to 16 each call a different toolbar member with the second captured value,
            // each with its own fixed flags value.
            toolbar.insets(insets, composer, RecomposeScopeImplKt.updateChangedFlags(55));
            return unit;
         }
         case 14: {
            Toolbar toolbar = (Toolbar) first;
            Function0 callback = (Function0) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            toolbar.actions(callback, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         case 15: {
            Toolbar toolbar = (Toolbar) first;
            ComposableLambda content = (ComposableLambda) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            toolbar.content(content, composer, RecomposeScopeImplKt.updateChangedFlags(439));
            return unit;
         }
         case 16: {
            Toolbar toolbar = (Toolbar) first;
            String title = (String) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            toolbar.title(title, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         case 17: {
            Function0 callback = (Function0) first;
            ProgressHolder progress = (ProgressHolder) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            Dialogs2.show(callback, progress, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 18: {
            AuthRepositoryHolder repository = (AuthRepositoryHolder) first;
            MutableFlag flagState = (MutableFlag) second;
            Composer composerArg = (Composer) arg1;
            int changed = (Integer) arg2;
            boolean shouldRender = (changed & 3) != 2;
            int flag = changed & 1;
            ComposerImpl composer = (ComposerImpl) composerArg;
            if (composer.shouldExecute(shouldRender, flag)) {
               // Builds the notice card's modifier by nesting clip with a rounded shape of 18, a
               // background with a fixed colour, and padding of 24.
               Modifier noticeModifier = AwaitFetch.padding(LayoutFlags.background(Modifier2Helper.clip(emptyModifier, Shape2.rounded(18.0F)), LayoutFlags.color(4280032292L), ObjectUtils.rectangleShape), 24.0F);
               // Column measure policy with 16 spacing between children, aligned to the start.
               Modifier columnPolicy = Layouts.columnPolicy(new SpacedArrangement(16.0F, new Assertions((byte)1)), ComposeTokens.start, composer, 6);
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, noticeModifier);
               ComposeDebug.INSTANCE.getClass();
               // Emits the column node by hand. A new node is created only while the composer is
               // inserting, otherwise the existing node is reused. The policy, local map, key hash
               // and modifier are then written into it. The endNode call below closes the node
               // after its text, button and effect are emitted.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               Invalidator.set(composer, ComposeTokens.setMeasurePolicy, columnPolicy);
               Invalidator.set(composer, ComposeTokens.setLocalMap, localMap);
               Integer keyHashValue = keyHash;
               Invalidator.set(composer, ComposeTokens.setKeyHash, keyHashValue);
               Invalidator.finishKeyHash(composer);
               Invalidator.set(composer, ComposeTokens.setModifier, materialized);
               TextItem.text(StringResources_androidKt.stringResource(R.string.iptv_notice, composer, 0), null, ComposeShims.colorWhite(), TextUnitKt.getSp(18), null, null, null, 0L, null,
                       null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
               Object rememberedFocus = composer.rememberedValue();
               FocusHandle focus = (FocusHandle) (rememberedFocus == empty ? ContextLocalizer.createFocus(composer) : rememberedFocus);
               String okLabel = StringResources_androidKt.stringResource(R.string.iptv_notice_ok, composer, 0);
               Modifier buttonModifier = ButtonStyles.focusTarget(emptyModifier, focus);
               // The click lambda is rebuilt whenever the repository instance changes, and also on
               // first composition, so it never holds a stale repository. flagState plays no part
               // in this check.
               boolean repositoryChanged = composer.changedInstance(repository);
               Object rememberedClick = composer.rememberedValue();
               if (repositoryChanged || rememberedClick == empty) {
                  rememberedClick = new NoticeConfirmLambda(repository, flagState, (byte)2);
                  composer.updateRememberedValue(rememberedClick);
               }
               ButtonDefaults.button(48, 4, composer, (Function0) rememberedClick, buttonModifier, okLabel, true, false);
               Object rememberedEffect = composer.rememberedValue();
               if (rememberedEffect == empty) {
                  // The effect lambda is built only when its slot is empty and is given the focus
                  // handle used by the button.
                  rememberedEffect = new DialogLambda(focus, null, (byte)1);
                  composer.updateRememberedValue(rememberedEffect);
               }
               // Request focus on the confirm button once shown
               Effects.launchedEffect(composer, (Function2) rememberedEffect, unit);
               // Closes the node opened by startReusableNode above. Leaving it out would leave the
               // column unbalanced in the slot table.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // The captured values are cast to String and PlayerActivity here, before the handover, so
         // a wrong type fails at this line.
         case 20:
            // The player's root content moved to its own class.
            return new PlayerLocaleContent((String) first, (PlayerActivity) second).invoke(arg1, arg2);
         case 21: {
            String text = (String) first;
            ComposableLambda content = (ComposableLambda) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            UrlBuilder.section(text, content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         // kind is passed on so SearchBarParts can tell its two cases apart.
         case 22:
         case 23:
            // The search bar's clear button (22) and restart (23) live in SearchBarParts.
            return new SearchBarParts(first, second, kind).invoke(arg1, arg2);
         case 24: {
            SettingsHolder settings = (SettingsHolder) first;
            ComposableLambda content = (ComposableLambda) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            SettingsScreens.section(settings, content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         case 25: {
            Modifier modifier = (Modifier) first;
            ComposableLambda content = (ComposableLambda) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            ScreenLoader.screen(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         case 26: {
            ImageHolder holder = (ImageHolder) first;
            Drawable drawable = (Drawable) second;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            holder.image(drawable, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;
         }
         // kind is passed on again, letting the library class choose among these five cases.
         case 5:
         case 10:
         case 11:
         case 19:
         case 27:
            // The library kinds live in ComposeLambda4LibraryCases.
            return new ComposeLambda4LibraryCases(first, second, kind).invoke(arg1, arg2);
         default:
            // Every byte outside 0 to 27 reaches this branch, including negative bytes. The flags
            // Integer is passed on as given rather than through updateChangedFlags.
            return TvSideNavKt.sideNavItem((Modifier) first, (String) second, (Composer) arg1, (Integer) arg2);
      }
   }
}
