/*
 * Renders the app-update dialog for one update state as a Compose lambda: a full-screen dark scrim
 * holding a centred card whose content depends on the state. invoke receives the composer and
 * change flags and skips its whole body when Compose allows. Otherwise it opens two layout nodes
 * by hand, the scrim box and inside it the card column, and closes both at the end. Between them,
 * one branch per state draws a title or message, optional release notes or a progress bar, and one
 * or two buttons. The button callbacks are references bound to the CacheStore, remembered so they
 * keep their identity across recompositions.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import java.util.Arrays;
import java.util.Locale;

import com.norteren.doevstream.R;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

/**
 * The app-update dialog for one update state and its view model (moved out of the ComposeLambda4
 * grab-bag, its kind 0): a scrim over the screen with a card of texts and buttons.
 */
public final class UpdateDialogLambda implements Function2 {
   /**
    * The update state, held untyped and cast to UpdateState on each invoke; it alone chooses the
    * card content.
    */
   public final Object first;
   /**
    * The CacheStore, cast on each invoke; every button callback below is a reference bound to this
    * instance.
    */
   public final Object second;

   /**
    * Nothing is checked here, so a wrong argument type only surfaces as a ClassCastException when
    * invoke runs.
    */
   public UpdateDialogLambda(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   /**
    * arg1 is the Composer and arg2 the packed change flags that Compose passes to a composable
    * lambda. The result is Unit unless an unknown state or error reason throws.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // Factory for new layout nodes, shared by the scrim box and the card column.
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      Modifier emptyModifier = Modifier.Companion;
      // Compose's empty sentinel: rememberedValue returns it for a slot not yet written, so
      // comparing against it detects the first composition.
      Object empty = Composer.Companion.getEmpty();
      // Returned at the end of both the drawn path and the skipped path.
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      // Both fields are final, so this lambda instance always draws the same state; a new state
      // arrives only with a new UpdateDialogLambda.
      UpdateState state = (UpdateState) first;
      CacheStore store = (CacheStore) second;
      Composer composerArg = (Composer) arg1;
      // Unboxed, so arg2 must be a non-null Integer.
      int changed = (Integer) arg2;
      // Only the low two bits decide skipping. When they equal 2 the composer may skip this
      // body and jump to the group end. Bit 0 is passed separately as a flag.
      boolean shouldRender = (changed & 3) != 2;
      int flag = changed & 1;
      ComposerImpl composer = (ComposerImpl) composerArg;
      // Decides between drawing and skipping from the two values above; a false result takes
      // skipToGroupEnd at the end.
      if (composer.shouldExecute(shouldRender, flag)) {
         // Full-screen scrim box
         Modifier fill = SizeKt.fillMaxSize(emptyModifier, 1.0F);
         // Black at 82% opacity, so little of the screen behind shows through.
         long scrim = ComposeShims.colorCopyAlpha(ComposeShims.colorBlack(), 0.82F);
         // The scrim is filled with a plain rectangle. The same shape is reused for the card's
         // fill, which the clip then rounds.
         Shape rectangle = RectangleShapeKt.getRectangleShape();
         Modifier scrimModifier = ComposeShims.background(fill, scrim, rectangle);
         // Centre alignment puts the card in the middle of the scrim; false leaves the box's
         // minimum constraints unpropagated to the card.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         // The key hash and local map are read before the node starts, so they describe this
         // position. They are written to the node after it is created or reused.
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         // Resolves any composed modifier elements against this composer before the node opens, so
         // the node receives a plain modifier.
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrimModifier);
         ComposeUiNode.Companion.getClass();
         // A new node is created only while inserting. During recomposition the existing
         // node is reused and the setters below update it.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         // These setter objects are fetched once and reused for the card column node below.
         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         // The setters run in this order: measure policy, locals, key hash, modifier.
         // The deactivated-node check follows the key hash write.
         ComposeShims.updaterSet(composer, setPolicy, boxPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeShims.updaterSet(composer, setLocals, localMap);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         ComposeShims.updaterSet(composer, setKeyHash, keyHashValue);
         ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         ComposeShims.updaterSet(composer, setModifier, materialized);
         // Dialog card column
         Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
         // Read inside out: a 24 dp outer margin, width capped at 420 dp, clipped to 28 dp
         // rounded corners, filled with the surface color, then 28 dp of inner padding.
         // Clipping before the background keeps the fill inside the rounded shape.
         Modifier cardModifier = ComposeShims.paddingAll(ComposeShims.background(ClipKt.clip(ComposeShims.widthIn(ComposeShims.paddingAll(emptyModifier, 24.0F), 420.0F), ComposeShims.roundedCornerShape(28.0F)), UpdateDialogs.surfaceColor, rectangle),
                 28.0F);
         // Children stack from the top and centre horizontally in the card.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
         // Read after the scrim node opened, so this hash and map describe the column's position
         // inside the scrim.
         int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         // Same setters as the scrim, in the same order, but without the deactivated-node check.
         ComposeShims.updaterSet(composer, setPolicy, columnPolicy);
         ComposeShims.updaterSet(composer, setLocals, columnLocals);
         ComposeShims.updaterSet(composer, setKeyHash, columnKeyHash);
         // The column is now the open node, and every card branch below emits its children into
         // it.
         ComposeShims.updaterSet(composer, setModifier, columnModifier);
         // Each state gets its own replace group key. Switching states then replaces the
         // card content instead of reusing slots written by another state.
         if (Intrinsics.areEqual(state, CheckedUpToDate.INSTANCE)) {
            composer.startReplaceGroup(-1983379915);
            // Up to date: one message and a single Close button.
            UpdateDialogs.message(StringResources_androidKt.stringResource(R.string.update_up_to_date, composer, 0), composer, 0);
            String closeLabel = StringResources_androidKt.stringResource(R.string.update_close, composer, 0);
            // changedInstance compares store by identity with the value kept from the last pass.
            boolean storeChanged = composer.changedInstance(store);
            // Each rememberedValue read advances to the next slot, so these reads must happen in
            // the same order on every pass through this branch.
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt only on first composition or when the store instance
            // changes, so recompositions keep a stable reference.
            if (storeChanged || remembered == empty) {
               // A reference to the store's dismiss, bound to store, so a click reaches the store
               // this composition saw.
               remembered = new FunctionRef(0, store, CacheStore.class, "dismiss", "dismiss()V", 0, (byte)15);
               composer.updateRememberedValue(remembered);
            }
            KFunction onDismiss = (KFunction) remembered;
            UpdateDialogs.buttons(new Pair(closeLabel, onDismiss), null, composer, 0, 4);
            composer.endReplaceGroup();
         } else if (Intrinsics.areEqual(state, FailedState.INSTANCE)) {
            composer.startReplaceGroup(-1983132845);
            // Check failed: the same layout as up to date but with the failure message; its Close
            // also calls dismiss.
            UpdateDialogs.message(StringResources_androidKt.stringResource(R.string.update_check_failed, composer, 0), composer, 0);
            String closeLabel = StringResources_androidKt.stringResource(R.string.update_close, composer, 0);
            boolean storeChanged = composer.changedInstance(store);
            Object remembered = composer.rememberedValue();
            if (storeChanged || remembered == empty) {
               remembered = new FunctionRef(0, store, CacheStore.class, "dismiss", "dismiss()V", 0, (byte)17);
               composer.updateRememberedValue(remembered);
            }
            KFunction onDismiss = (KFunction) remembered;
            UpdateDialogs.buttons(new Pair(closeLabel, onDismiss), null, composer, 0, 4);
            composer.endReplaceGroup();
         } else if (state instanceof UpdateAvailableState) {
            composer.startReplaceGroup(-1982872755);
            // An available update shows the title, a version line filled from release.versionName,
            // then the release notes from UpdateDialogs.releaseNotes.
            UpdateDialogs.title(StringResources_androidKt.stringResource(R.string.update_title, composer, 0), composer, 0);
            Object[] versionArgs = new Object[1];
            UpdateAvailableState available = (UpdateAvailableState) state;
            // required decides two things below: whether the white note appears and whether Later
            // is offered.
            boolean required = available.required;
            UpdateInfo release = available.release;
            // release is dereferenced directly here, so an available state needs a non-null
            // release.
            versionArgs[0] = release.versionName;
            UpdateDialogs.body(StringResources_androidKt.stringResource(R.string.update_version, versionArgs, composer, 0), 0L, composer, 0, 2);
            UpdateDialogs.releaseNotes(release, composer, 0);
            // The else branch opens an empty group so that both paths open and close exactly
            // one group.
            if (required) {
               composer.startReplaceGroup(-1865071098);
               // The required note passes an explicit white colour, while the other bodies pass
               // 0L.
               UpdateDialogs.body(StringResources_androidKt.stringResource(R.string.update_required_note, composer, 0), ComposeShims.colorWhite(), composer, 48, 0);
            } else {
               composer.startReplaceGroup(-1988454212);
            }
            // Closes whichever of the two groups above was opened.
            composer.endReplaceGroup();
            String updateLabel = StringResources_androidKt.stringResource(R.string.update_button, composer, 0);
            boolean storeChanged = composer.changedInstance(store);
            Object remembered = composer.rememberedValue();
            if (storeChanged || remembered == empty) {
               // Update calls the store's update.
               remembered = new FunctionRef(0, store, CacheStore.class, "update", "update()V", 0, (byte)18);
               composer.updateRememberedValue(remembered);
            }
            KFunction onUpdate = (KFunction) remembered;
            Pair primaryButton = new Pair(updateLabel, onUpdate);
            Pair secondaryButton;
            // A required update offers no "later" button. The group is still opened and
            // closed so both branches balance.
            if (required) {
               composer.startReplaceGroup(-1982351305);
               composer.endReplaceGroup();
               secondaryButton = null;
            } else {
               composer.startReplaceGroup(-1865061768);
               // Later keeps its own remembered slot inside this group, so that slot comes and
               // goes with the group.
               String laterLabel = StringResources_androidKt.stringResource(R.string.update_later, composer, 0);
               boolean storeChangedLater = composer.changedInstance(store);
               Object rememberedLater = composer.rememberedValue();
               if (storeChangedLater || rememberedLater == empty) {
                  // Later calls the store's later, a different action from the dismiss behind
                  // Later on the permission card.
                  rememberedLater = new FunctionRef(0, store, CacheStore.class, "later", "later()V", 0, (byte)19);
                  composer.updateRememberedValue(rememberedLater);
               }
               KFunction onLater = (KFunction) rememberedLater;
               secondaryButton = new Pair(laterLabel, onLater);
               composer.endReplaceGroup();
            }
            // Update is always the first button; the second is Later, or null for a required
            // update.
            UpdateDialogs.buttons(primaryButton, secondaryButton, composer, 0, 0);
            composer.endReplaceGroup();
         } else if (state instanceof UpdateDownloadingState) {
            // Downloading shows the title, a percent line, a progress bar and a Cancel button.
            composer.startReplaceGroup(-1982166916);
            UpdateDialogs.title(StringResources_androidKt.stringResource(R.string.update_title, composer, 0), composer, 0);
            UpdateDownloadingState download = (UpdateDownloadingState) state;
            long total = download.total;
            int percent;
            // A total of 0 or less shows 0 percent and avoids dividing by zero. Multiplying
            // before dividing keeps integer precision: 45,000,000 of 90,000,000 bytes gives
            // 50. Results outside 0..100 are clamped.
            if (total > 0L) {
               percent = RangesKt.coerceIn((int) (download.downloaded * 100L / total), 0, 100);
            } else {
               percent = 0;
            }
            // The whole percent fills the downloading text, e.g. 50 for the case above.
            UpdateDialogs.body(StringResources_androidKt.stringResource(R.string.update_downloading, new Object[]{percent}, composer, 0), 0L, composer, 0, 2);
            // 12 dp gap between the percent text and the bar.
            SpacerKt.Spacer(ComposeShims.height(emptyModifier, 12.0F), composer, 0);
            long barColor = UpdateDialogs.accentColor;
            // The track is 15% white behind the accent-coloured bar, which spans the card's width.
            long trackColor = ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.15F);
            Modifier barModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            // The progress callback is remembered per percent value, so it is replaced only
            // when the whole-number percent changes.
            boolean percentChanged = composer.changed(percent);
            // changed(percent) stores percent in one slot and rememberedValue reads the next, so
            // these two calls must keep this order.
            Object rememberedProgress = composer.rememberedValue();
            if (percentChanged || rememberedProgress == empty) {
               rememberedProgress = new ProgressLambda(percent);
               composer.updateRememberedValue(rememberedProgress);
            }
            // Receives its progress through the remembered ProgressLambda rather than a plain
            // value.
            ComposeShims.LinearProgressIndicator((Function0) rememberedProgress, barModifier, barColor, trackColor, 0, 0.0F, null, composer, 3504, 0);
            String cancelLabel = StringResources_androidKt.stringResource(R.string.update_cancel, composer, 0);
            boolean storeChanged = composer.changedInstance(store);
            Object remembered = composer.rememberedValue();
            if (storeChanged || remembered == empty) {
               // While downloading, the only button cancels the download.
               remembered = new FunctionRef(0, store, CacheStore.class, "cancelDownload", "cancelDownload()V", 0, (byte)20);
               composer.updateRememberedValue(remembered);
            }
            KFunction onCancel = (KFunction) remembered;
            UpdateDialogs.buttons(new Pair(cancelLabel, onCancel), null, composer, 0, 4);
            composer.endReplaceGroup();
         } else if (state instanceof UpdatePermissionState) {
            composer.startReplaceGroup(-1981354933);
            // Permission state: its own title and body, and a button bound to
            // openPermissionSettings.
            UpdateDialogs.title(StringResources_androidKt.stringResource(R.string.update_permission_title, composer, 0), composer, 0);
            UpdateDialogs.body(StringResources_androidKt.stringResource(R.string.update_permission_body, composer, 0), 0L, composer, 0, 2);
            String openLabel = StringResources_androidKt.stringResource(R.string.update_permission_open, composer, 0);
            boolean storeChanged = composer.changedInstance(store);
            Object remembered = composer.rememberedValue();
            if (storeChanged || remembered == empty) {
               remembered = new FunctionRef(0, store, CacheStore.class, "openPermissionSettings", "openPermissionSettings()V", 0,
                       (byte)21);
               composer.updateRememberedValue(remembered);
            }
            KFunction onOpen = (KFunction) remembered;
            Pair primaryButton = new Pair(openLabel, onOpen);
            Pair secondaryButton;
            // Required hides Later, leaving only the settings button; otherwise Later calls
            // dismiss.
            if (((UpdatePermissionState) state).required) {
               composer.startReplaceGroup(-1980925801);
               composer.endReplaceGroup();
               secondaryButton = null;
            } else {
               composer.startReplaceGroup(-1865015782);
               String laterLabel = StringResources_androidKt.stringResource(R.string.update_later, composer, 0);
               boolean storeChangedLater = composer.changedInstance(store);
               Object rememberedLater = composer.rememberedValue();
               if (storeChangedLater || rememberedLater == empty) {
                  rememberedLater = new FunctionRef(0, store, CacheStore.class, "dismiss", "dismiss()V", 0, (byte)22);
                  composer.updateRememberedValue(rememberedLater);
               }
               KFunction onLater = (KFunction) rememberedLater;
               secondaryButton = new Pair(laterLabel, onLater);
               composer.endReplaceGroup();
            }
            // Open settings is always first; Later follows only when the permission is not
            // required.
            UpdateDialogs.buttons(primaryButton, secondaryButton, composer, 0, 0);
            composer.endReplaceGroup();
         } else if (state instanceof UpdateErrorState) {
            composer.startReplaceGroup(-1980733166);
            // Errors reuse the update title; only the message varies with the reason.
            UpdateDialogs.title(StringResources_androidKt.stringResource(R.string.update_title, composer, 0), composer, 0);
            UpdateErrorState error = (UpdateErrorState) state;
            // Reason ordinals map to messages as follows: 0 network, 1 space, 2 verify, 3
            // interrupted, 4 generic. Any other ordinal throws.
            int ordinal = error.reason.ordinal();
            int groupKey;
            int messageRes;
            String message;
            // Only the space reason (ordinal 1) formats an argument, so it builds its group
            // inline; the other reasons share the helper path below.
            if (ordinal != 0) {
               if (ordinal == 1) {
                  composer.startReplaceGroup(-1865000458);
                  Object[] messageArgs = new Object[1];
                  Object[] sizeArgs = new Object[1];
                  // The release's size in bytes, the figure the space message reports.
                  long size = error.release.size;
                  Locale locale = Locale.ROOT;
                  // Bytes are converted to decimal megabytes, and Locale.ROOT keeps the
                  // formatting independent of the user's locale. For example, 157,300,000
                  // bytes becomes "157 MB", because %.0f rounds to whole megabytes.
                  sizeArgs[0] = size / 1E06;
                  messageArgs[0] = String.format(locale, "%.0f MB", Arrays.copyOf(sizeArgs, 1));
                  message = StringResources_androidKt.stringResource(R.string.update_error_space, messageArgs, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        if (ordinal != 4) {
                           throw new NoWhenBranchMatchedException();
                        }
                        groupKey = -1864988621;
                        messageRes = R.string.update_error_generic;
                     } else {
                        groupKey = -1864992201;
                        messageRes = R.string.update_error_interrupted;
                     }
                  } else {
                     groupKey = -1864995822;
                     messageRes = R.string.update_error_verify;
                  }
                  // Reasons 2 to 4 pick a group key and a string id, then read the message through
                  // ComposeShims.stringResourceInGroup.
                  message = ComposeShims.stringResourceInGroup(groupKey, messageRes, composer, 0);
               }
            } else {
               // The network reason takes the same helper with its own key.
               groupKey = -1865004045;
               messageRes = R.string.update_error_network;
               message = ComposeShims.stringResourceInGroup(groupKey, messageRes, composer, 0);
            }
            // Every reason that does not throw ends here, with its message as the body.
            UpdateDialogs.body(message, 0L, composer, 0, 2);
            String retryLabel = StringResources_androidKt.stringResource(R.string.update_retry, composer, 0);
            boolean storeChanged = composer.changedInstance(store);
            Object remembered = composer.rememberedValue();
            if (storeChanged || remembered == empty) {
               // Retry calls the store's update, the same action as the Update button.
               remembered = new FunctionRef(0, store, CacheStore.class, "update", "update()V", 0, (byte)23);
               composer.updateRememberedValue(remembered);
            }
            KFunction onRetry = (KFunction) remembered;
            Pair primaryButton = new Pair(retryLabel, onRetry);
            Pair secondaryButton;
            // A required error offers only the retry button.
            if (error.required) {
               composer.startReplaceGroup(-1979757225);
               composer.endReplaceGroup();
               secondaryButton = null;
            } else {
               composer.startReplaceGroup(-1864978086);
               String closeLabel = StringResources_androidKt.stringResource(R.string.update_close, composer, 0);
               boolean storeChangedClose = composer.changedInstance(store);
               Object rememberedClose = composer.rememberedValue();
               if (storeChangedClose || rememberedClose == empty) {
                  // Close calls the store's dismiss.
                  rememberedClose = new FunctionRef(0, store, CacheStore.class, "dismiss", "dismiss()V", 0, (byte)16);
                  composer.updateRememberedValue(rememberedClose);
               }
               KFunction onClose = (KFunction) rememberedClose;
               secondaryButton = new Pair(closeLabel, onClose);
               composer.endReplaceGroup();
            }
            // Retry is first; Close follows only when the error is not required.
            UpdateDialogs.buttons(primaryButton, secondaryButton, composer, 0, 0);
            composer.endReplaceGroup();
         } else {
            // The idle, checking and none states render nothing inside the card. Any state
            // not listed here throws.
            if (!Intrinsics.areEqual(state, IdleState.INSTANCE) && !Intrinsics.areEqual(state, CheckingState.INSTANCE) && !Intrinsics.areEqual(state, NoneState.INSTANCE)) {
               throw new NoWhenBranchMatchedException();
            }
            // Still opens its own group, so moving to a state with content replaces these slots
            // rather than reusing them.
            composer.startReplaceGroup(-1864971670);
            composer.endReplaceGroup();
         }
         // The first call closes the card column node, the second the scrim box node.
         composer.endNode();
         composer.endNode();
      } else {
         // Skipped: the composer moves past this body's slots and leaves both nodes as they were.
         composer.skipToGroupEnd();
      }
      return unit;
   }
}
