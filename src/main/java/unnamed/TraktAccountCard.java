/*
 * Composes the account rows of a settings card, then a Trakt section, as a body that takes a
 * composer and change flags. The seven untyped constructor arguments are cast in invoke to a
 * BackfillDependencies view model, five State holders (one of them mutable) and a HazeState. The
 * auth state picks one of four branches: connected, authorising without a user code, authorising
 * with one, or neither. Only the connected branch reads the sync state, whose subtype adds one
 * more row. Click actions and the sync effect live in remembered slots, so the rememberedValue
 * calls and group keys must keep their order between compositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import dev.chrisbanes.haze.HazeChildKt;
import dev.chrisbanes.haze.HazeState;
import dev.chrisbanes.haze.HazeStyle;
import dev.chrisbanes.haze.HazeTint;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * The Trakt part of the phone settings' account card (SettingsScreenContent's case 1, moved here): the signed-in
 * e-mail, switch profile, sign out, delete account, then Trakt: connect (a device code to approve), connected as,
 * the history sync and its outcome, disconnect.
 */
public final class TraktAccountCard implements Function2 {
   /**
    * Cast in invoke to BackfillDependencies. Switch profile, sign out, disconnect, sync, both
    * reset rows, connect and the success effect are built around this instance. Each of them is
    * rebuilt when changedInstance sees a different instance; the delete action does not depend on
    * it.
    */
   public final Object receiver;
   /**
    * Read as a State whose value is the signed-in name. A null value leaves out the signed-in row
    * and its divider.
    */
   public final Object callbackState;
   /**
    * Cast to MutableState and handed only to DeleteLambda, when that action is first remembered.
    */
   public final Object stateHolder;
   /**
    * Read as a State of TraktAuthState. isConnected, isAuthorizing, getUserCode and getError on
    * its value choose the Trakt branch and fill it.
    */
   public final Object valueState;
   /**
    * Read as a State of a nullable String: the Trakt user name, shown after an @ in the connected
    * branch.
    */
   public final Object stateList;
   /**
    * Read as a State of TraktSyncState and consulted only in the connected branch.
    */
   public final Object listState;
   /**
    * Cast to HazeState and may be null. When it is null, the haze effect behind the connect button
    * is replaced by a plain background of the same colour.
    */
   public final Object stateRef;

   /**
    * Stores the arguments unchecked. A wrong type only shows up as a ClassCastException from the
    * casts at the start of invoke.
    */
   public TraktAccountCard(Object receiver, Object callbackState, Object stateHolder, Object valueState, Object stateList, Object listState, Object stateRef) {
      this.receiver = receiver;
      this.callbackState = callbackState;
      this.stateHolder = stateHolder;
      this.valueState = valueState;
      this.stateList = stateList;
      this.listState = listState;
      this.stateRef = stateRef;
   }

   /**
    * composerArg must be a ComposerImpl and changedArg an Integer of change flags. The return is
    * Unit unless an unhandled sync state throws.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Modifier emptyModifier = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      // The sentinel that rememberedValue returns for a slot never written. Each remember check
      // below compares against it by identity.
      Object empty = Composer.Companion.getEmpty();
      Object stateRef = this.stateRef;
      Object listState = this.listState;
      Object stateList = this.stateList;
      Object valueState = this.valueState;
      Object stateHolder = this.stateHolder;
      Object callbackState = this.callbackState;
      Object receiver = this.receiver;
         // The four node setters are fetched once and reused by each layout node this body emits.
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         BackfillDependencies viewModel = (BackfillDependencies) receiver;
         State userName = (State) callbackState;
         MutableState deleteDialog = (MutableState) stateHolder;
         State traktState = (State) valueState;
         State traktUser = (State) stateList;
         State syncState = (State) listState;
         HazeState glowBrush = (HazeState) stateRef;
         Composer scope = (Composer) composerArg;
         int intValue = (Integer) changedArg;
         // Row nodes use rowStart with centerVertically, and column nodes use columnTop. Each is
         // read once here.
         Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
         // Only bits 0 and 1 are checked. Flags 2 (binary 10) make active false, so shouldExecute
         // may skip the body. Flags 0, 1 or 3 give true, and bit 0 is passed on as skipFlag.
         boolean active = (intValue & 3) != 2;
         int skipFlag = intValue & 1;
         ComposerImpl composer = (ComposerImpl) scope;
         if (composer.shouldExecute(active, skipFlag)) {
            // Reading the State inside composition ties this body to it, so a new name recomposes
            // the card.
            String value = (String) userName.getValue();
            // A missing user name still opens and closes its own keyed group. The group
            // structure of this body therefore has the same nesting whether or not the
            // signed-in row is shown.
            if (value == null) {
               // The two keys differ by one, so the composer can tell which branch's slots it
               // holds after the name appears or goes away.
               composer.startReplaceGroup(288812927);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(288812928);
               SettingsScreens.labeledItem(StringResources_androidKt.stringResource(R.string.settings_signed_in_as, composer, 0), value, null, composer, 0, 4);
               SettingsScreens.divider(composer, 0);
               composer.endReplaceGroup();
            }
            String switchLabel = StringResources_androidKt.stringResource(R.string.settings_switch_profile, composer, 0);
            // changedInstance compares by identity with the instance stored at this slot, so an
            // equal but distinct view model still counts as changed.
            boolean switchChanged = composer.changedInstance(viewModel);
            // Slot reads happen in a fixed sequence: switch, sign out, delete, then those of the
            // chosen branch. Inserting a remember call earlier shifts every later slot.
            Object switchAction = composer.rememberedValue();
            // Both the switch and sign-out actions are rebuilt only when the viewModel
            // instance changes. Their byte tags are what tell the two actions apart.
            if (switchChanged || switchAction == empty) {
               switchAction = new AccountActionLambda(viewModel, (byte) 1);
               composer.updateRememberedValue(switchAction);
            }
            SettingsScreens.captionText(switchLabel, 0L, (Function0) switchAction, composer, 0, 2);
            SettingsScreens.divider(composer, 0);
            String signOutLabel = StringResources_androidKt.stringResource(R.string.settings_sign_out, composer, 0);
            boolean signOutChanged = composer.changedInstance(viewModel);
            Object signOutAction = composer.rememberedValue();
            if (signOutChanged || signOutAction == empty) {
               signOutAction = new AccountActionLambda(viewModel, (byte) 2);
               composer.updateRememberedValue(signOutAction);
            }
            SettingsScreens.captionText(signOutLabel, 0L, (Function0) signOutAction, composer, 0, 2);
            SettingsScreens.divider(composer, 0);
            String deleteLabel = StringResources_androidKt.stringResource(R.string.settings_delete_account, composer, 0);
            // Read once and reused by the delete row, both spinners, the user code, the auth error
            // text, and the reconnect and error sync rows.
            long accent = ColorDefaults.accent;
            Object deleteAction = composer.rememberedValue();
            // Remembered with no key, so it is created once at this slot and reused. A
            // different deleteDialog instance passed later does not rebuild it.
            if (deleteAction == empty) {
               deleteAction = new DeleteLambda(deleteDialog, (byte) 2);
               composer.updateRememberedValue(deleteAction);
            }
            // Delete account is the only account row drawn in the accent colour.
            SettingsScreens.captionText(deleteLabel, accent, (Function0) deleteAction, composer, 384, 0);
            SettingsScreens.divider(composer, 0);
            // isConnected is read once into connected. The authorising branches below call
            // traktState.getValue() again in each condition.
            boolean connected = ((TraktAuthState) traktState.getValue()).isConnected();
            Modifier baseModifier = Modifier.Companion;
            // Connected is tested before authInProgress. A connected state shows the
            // connected panel even if authInProgress is also set.
            if (connected) {
               // Each branch of this if chain opens one replace group with its own key and closes
               // it before the chain ends, so the next composition can swap branches cleanly.
               composer.startReplaceGroup(289822381);
               Modifier paddedModifier = ComposeShims.paddingSymmetric(baseModifier, 16.0F, 12.0F);
               // Top arrangement and start alignment, so the connected text, spacer and disconnect
               // button stack left-aligned in this padded column.
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnTop, Alignment.Companion.getStart(), composer, 0);
               // Long.hashCode folds the 64-bit key into an int by XOR of its halves. For example,
               // 0x100000003 gives 1 ^ 3 = 2.
               int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               // materializeModifier resolves composed modifiers for this position, using the
               // composer's current locals, before the node is started.
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
               // Every node here follows the same order: startNode, create on first
               // insertion or reuse on recomposition, then set measure policy, locals, key
               // hash and modifier. A matching endGroup(true) closes the node.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  composer.useNode();
               }
               ComposeShims.updaterSet(composer, setPolicy, columnPolicy);
               ComposeShims.updaterSet(composer, setLocals, locals);
               // Two calls share this line. The key hash is set, then updaterReconcile runs with
               // getApplyOnDeactivatedNodeAssertion, and the modifier is set last.
               ComposeShims.updaterSet(composer, setKeyHash, hashCode); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
               ComposeShims.updaterSet(composer, setModifier, materialized);
               // With a Trakt user name, the connected-as string is used. Without one, the
               // plain connected string is used. Both paths add the same 2-unit spacer.
               if ((String) traktUser.getValue() != null) {
                  composer.startReplaceGroup(478112010);
                  // The name is prefixed with @ before formatting, so a user name tv_fan fills the
                  // string's argument with @tv_fan.
                  ComposeShims.Text(StringResources_androidKt.stringResource(R.string.settings_trakt_connected_as, new Object[]{Intrinsics.stringPlus("@", (String) traktUser.getValue())}, composer, 0), null,
                          ColorKt.Color(4283215696L), TextUnitKt.getSp(13), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false,
                          0, 0, null, null, 262058, composer, 1597824, 0);
                  SpacerKt.Spacer(ComposeShims.height(baseModifier, 2.0F), composer, 6);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(478507260);
                  // Same colour literal and size as the connected-as text, but without the medium
                  // weight.
                  ComposeShims.Text(StringResources_androidKt.stringResource(R.string.settings_trakt_connected, composer, 0), null, ColorKt.Color(4283215696L),
                          TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer,
                          24960, 0);
                  SpacerKt.Spacer(ComposeShims.height(baseModifier, 2.0F), composer, 6);
                  composer.endReplaceGroup();
               }
               boolean disconnectChanged = composer.changedInstance(viewModel);
               Object disconnectAction = composer.rememberedValue();
               // Tag 11 marks this method reference as the disconnect action. The sync, reset and
               // connect references below carry 12, 13, 9 and 10.
               if (disconnectChanged || disconnectAction == empty) {
                  // Rebuilt only when viewModel changes. The button then calls
                  // disconnectTrakt on that instance.
                  disconnectAction = new MethodRefLambda(0, viewModel, BackfillDependencies.class, "disconnect", "disconnect()V", 0, (byte) 11);
                  composer.updateRememberedValue(disconnectAction);
               }
               // The remembered object is cast through CallableReference and then Function0, so
               // the slot must hold a method reference of that kind or the cast throws.
               Function0 disconnect = (Function0) (CallableReference) disconnectAction;
               Shape buttonShape = SettingsScreens.roundedShape;
               // The disconnect button gets no modifier, so it keeps its own width, while the
               // connect button below fills the width. Its label comes from
               // SettingsLambdas.traktDisconnectLabel.
               ButtonKt.Button(disconnect, null, false, null, ComposeShims.buttonColorsOf(ColorKt.Color(4280953386L), composer, 0), null, null,
                       null, null, SettingsLambdas.traktDisconnectLabel, composer, 805306368, 494);
               // Closes the connected column node before the divider, so the divider and
               // sync rows sit outside the padded column.
               composer.endNode();
               SettingsScreens.divider(composer, 0);
               // The sync state is read only here, so its rows appear only while Trakt is
               // connected.
               TraktSyncState syncValue = (TraktSyncState) syncState.getValue();
               // Each sync-state subtype gets its own group key. A subtype that matches none
               // of the handled ones reaches the throw at the end of this chain.
               if (syncValue instanceof TraktSyncIdle) {
                  composer.startReplaceGroup(9388831);
                  // Idle offers the history sync as a caption row with colour 0L, not the accent
                  // colour used by the reconnect and error rows.
                  String syncLabel = StringResources_androidKt.stringResource(R.string.settings_trakt_sync_history, composer, 0);
                  boolean syncChanged = composer.changedInstance(viewModel);
                  Object syncAction = composer.rememberedValue();
                  if (syncChanged || syncAction == empty) {
                     // In this state the row offers the history sync, which calls
                     // backfillToTrakt on the current viewModel.
                     syncAction = new MethodRefLambda(0, viewModel, BackfillDependencies.class, "syncHistory", "syncHistory()V", 0, (byte) 12);
                     composer.updateRememberedValue(syncAction);
                  }
                  SettingsScreens.captionText(syncLabel, 0L, (Function0) (CallableReference) syncAction, composer, 0, 2);
                  composer.endReplaceGroup();
               } else if (syncValue instanceof TraktSyncing) {
                  composer.startReplaceGroup(9396913);
                  Modifier rowModifier = ComposeShims.paddingSymmetric(baseModifier, 16.0F, 18.0F);
                  // rowStart with centerVertically keeps the spinner, the spacer and the running
                  // text on one line, centred vertically.
                  MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
                  int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                  Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(ComposeUiNode.Companion.getConstructor());
                  } else {
                     composer.useNode();
                  }
                  ComposeShims.updaterSet(composer, setPolicy, rowPolicy);
                  ComposeShims.updaterSet(composer, setLocals, rowLocals);
                  ComposeShims.updaterSet(composer, setKeyHash, rowHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                  ComposeShims.updaterSet(composer, setModifier, rowMaterialized);
                  ComposeShims.CircularProgressIndicator(ComposeShims.size(baseModifier, 16.0F), accent, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                  SpacerKt.Spacer(ComposeShims.paddingDp(baseModifier, 8.0F, 0.0F, 0.0F, 0.0F), composer, 6);
                  // The running text uses the secondary colour at 14 sp, the same style as the
                  // connecting text.
                  ComposeShims.Text(StringResources_androidKt.stringResource(R.string.settings_trakt_sync_running, composer, 0), null, ColorDefaults.secondaryText, TextUnitKt.getSp(14), null,
                          null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer, 24576, 0);
                  // Closes the spinner row node first, then the branch group.
                  composer.endNode();
                  composer.endReplaceGroup();
               } else if (syncValue instanceof TraktSyncSuccess) {
                  // Success shows one text line and launches an effect, both inside group
                  // 291884222.
                  composer.startReplaceGroup(291884222);
                  TraktSyncSuccess success = (TraktSyncSuccess) syncValue;
                  // firstCount holds imported and secondCount exported, so the format receives
                  // imported first: 3 imported and 7 exported give arguments 3 and 7.
                  int secondCount = success.getExported();
                  int firstCount = success.getImported();
                  String message;
                  // When both counts are 0, the up-to-date string is shown. With counts of 5
                  // and 0, the success string is formatted with 5 then 0.
                  if (firstCount == 0 && secondCount == 0) {
                     // The up-to-date string goes through stringResourceInGroup with key 9418581,
                     // while the success string opens group 9422226 around its lookup. The two
                     // lookups therefore have separate group keys.
                     message = ComposeShims.stringResourceInGroup(9418581, R.string.settings_trakt_sync_up_to_date, composer, 0);
                  } else {
                     composer.startReplaceGroup(9422226);
                     message = StringResources_androidKt.stringResource(R.string.settings_trakt_sync_success, new Object[]{firstCount, secondCount}, composer, 0);
                     composer.endReplaceGroup();
                  }
                  // Kept in a local before the call. It is the same colour literal as both
                  // connected lines.
                  long successColor = ColorKt.Color(4283215696L);
                  long textSize = TextUnitKt.getSp(13);
                  ComposeShims.Text(message, ComposeShims.paddingSymmetric(baseModifier, 16.0F, 18.0F), successColor, textSize, null, null, null, 0L, null, null, 0L, 0,
                          false, 0, 0, null, null, 262120, composer, 25008, 0);
                  boolean syncChanged = composer.changedInstance(viewModel);
                  Object effect = composer.rememberedValue();
                  // The effect lambda is rebuilt when viewModel changes. The key passed to
                  // runEffect is always the unit constant.
                  if (syncChanged || effect == empty) {
                     effect = new BackfillSuspendLambda(viewModel, null, (byte) 0);
                     composer.updateRememberedValue(effect);
                  }
                  // With the constant unit key, the effect is not relaunched on recomposition. It
                  // starts each time the success group is entered, since leaving the success state
                  // removes the group and cancels the running effect.
                  EffectsKt.LaunchedEffect(unit, (Function2) effect, composer, 6);
                  composer.endReplaceGroup();
               } else if (syncValue instanceof TraktReconnectNeeded) {
                  composer.startReplaceGroup(292601531);
                  String reconnectLabel = StringResources_androidKt.stringResource(R.string.trakt_reconnect_needed, composer, 0);
                  boolean syncChanged = composer.changedInstance(viewModel);
                  Object resetAction = composer.rememberedValue();
                  if (syncChanged || resetAction == empty) {
                     resetAction = new MethodRefLambda(0, viewModel, BackfillDependencies.class, "resetSyncState", "resetSyncState()V", 0,
                             (byte) 13);
                     composer.updateRememberedValue(resetAction);
                  }
                  // Both the reconnect and error rows call resetBackfillState. They differ
                  // only in label and in the byte tag of the remembered action.
                  SettingsScreens.captionText(reconnectLabel, accent, (Function0) (CallableReference) resetAction, composer, 0, 0);
                  composer.endReplaceGroup();
               } else {
                  // Reached only after the four other subtypes fail to match. Anything other
                  // than TraktSyncError ends composition with the exception from
                  // unexpectedBranch.
                  if (!(syncValue instanceof TraktSyncError)) {
                     // The empty group is opened and closed before the throw, so the start and end
                     // calls stay balanced when the exception leaves composition.
                     composer.startReplaceGroup(9388465); composer.endReplaceGroup(); throw new NoWhenBranchMatchedException();
                  }
                  composer.startReplaceGroup(292972508);
                  String errorMessage = ((TraktSyncError) syncValue).getMessage();
                  boolean syncChanged = composer.changedInstance(viewModel);
                  Object resetAction = composer.rememberedValue();
                  if (syncChanged || resetAction == empty) {
                     resetAction = new MethodRefLambda(0, viewModel, BackfillDependencies.class, "resetSyncState", "resetSyncState()V", 0,
                             (byte) 9);
                     composer.updateRememberedValue(resetAction);
                  }
                  // The error row's label is the error state's own message text.
                  SettingsScreens.captionText(errorMessage, accent, (Function0) (CallableReference) resetAction, composer, 0, 0);
                  composer.endReplaceGroup();
               }
               // Closes group 289822381, opened when the connected branch began, after the column
               // node and the sync row.
               composer.endReplaceGroup();
            } else if (((TraktAuthState) traktState.getValue()).isAuthorizing() && ((TraktAuthState) traktState.getValue()).getUserCode() == null) {
               composer.startReplaceGroup(293346585);
               Modifier paddedModifier = ComposeShims.paddingAll(baseModifier, 16.0F);
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
               int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
               // This row node is the only node in the connecting branch.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  composer.useNode();
               }
               ComposeShims.updaterSet(composer, setPolicy, rowPolicy);
               ComposeShims.updaterSet(composer, setLocals, locals);
               ComposeShims.updaterSet(composer, setKeyHash, hashCode); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
               ComposeShims.updaterSet(composer, setModifier, materialized);
               // Same spinner call as the syncing row, with the same accent colour and arguments.
               ComposeShims.CircularProgressIndicator(ComposeShims.size(baseModifier, 16.0F), accent, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
               ComposeShims.Text(ComposeShims.spacedString(8.0F, R.string.settings_trakt_connecting, composer, 0), null, ColorDefaults.secondaryText, TextUnitKt.getSp(14),
                       null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer, 24576, 0);
               // Closes the row node before the branch group, mirroring the order in which they
               // were opened.
               composer.endNode();
               composer.endReplaceGroup();
            } else if (((TraktAuthState) traktState.getValue()).isAuthorizing() && ((TraktAuthState) traktState.getValue()).getUserCode() != null) {
               // Group 294096351 wraps the centred column that shows the code to approve.
               composer.startReplaceGroup(294096351);
               Modifier paddedModifier = ComposeShims.paddingAll(baseModifier, 16.0F);
               // centerHorizontally centres the instruction, the large user code and the waiting
               // text in the column.
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnTop, Alignment.Companion.getCenterHorizontally(), composer, 48);
               int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  composer.useNode();
               }
               ComposeShims.updaterSet(composer, setPolicy, columnPolicy);
               ComposeShims.updaterSet(composer, setLocals, locals);
               ComposeShims.updaterSet(composer, setKeyHash, hashCode); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
               ComposeShims.updaterSet(composer, setModifier, materialized);
               String instruction = StringResources_androidKt.stringResource(R.string.settings_trakt_activate_instruction, composer, 0);
               long secondaryColor = ColorDefaults.secondaryText;
               ComposeShims.Text(instruction, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262138, composer, 0, 0);
               SpacerKt.Spacer(ComposeShims.height(baseModifier, 8.0F), composer, 6);
               String userCode = ((TraktAuthState) traktState.getValue()).getUserCode();
               // getClass() throws NullPointerException for a null userCode. The branch
               // condition only admits a non-null code.
               userCode.getClass();
               // The code is shown in bold accent text at 32 sp, the largest size set explicitly
               // in this card.
               ComposeShims.Text(userCode, null, accent, TextUnitKt.getSp(32), null, FontWeight.Companion.getBold(), null, 0L, null, ComposeShims.TextAlign(3), 0L, 0, false, 0, 0,
                       null, null, 261034, composer, 1597440, 0);
               ComposeShims.Text(ComposeShims.spacedString(8.0F, R.string.settings_trakt_waiting, composer, 0), null, secondaryColor, TextUnitKt.getSp(13), null,
                       null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer, 24576, 0);
               // Closes the centred column before its branch group, as in the other branches.
               composer.endNode();
               composer.endReplaceGroup();
            } else {
               // Neither connected nor authorising. Shows the label row, then a connect
               // button inside a bordered card, then an optional error line.
               composer.startReplaceGroup(294962367);
               // A label row with the not-connected text as its value, drawn before the padded
               // column that holds the connect button.
               SettingsScreens.labeledItem(StringResources_androidKt.stringResource(R.string.settings_trakt_label, composer, 0),
                       StringResources_androidKt.stringResource(R.string.settings_trakt_not_connected, composer, 0), null, composer, 0, 4);
               // The same colour literal serves as the haze tint here and as the plain background
               // when glowBrush is null, so both variants share one colour.
               HazeTint glowColor = ComposeShims.hazeTint(ColorKt.Color(3437562132L));
               HazeStyle glow = ComposeShims.hazeStyle(glowColor, 32.0F, 0.1F);
               Modifier paddedModifier = ComposeShims.paddingAll(baseModifier, 16.0F);
               Alignment topStart = Alignment.Companion.getTopStart();
               // A start-aligned column, so the inner box and the optional error line stack from
               // the start edge.
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnTop, Alignment.Companion.getStart(), composer, 0);
               int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  composer.useNode();
               }
               ComposeShims.updaterSet(composer, setPolicy, columnPolicy);
               ComposeShims.updaterSet(composer, setLocals, locals);
               ComposeShims.updaterSet(composer, setKeyHash, hashCode); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
               ComposeShims.updaterSet(composer, setModifier, materialized);
               Modifier fullWidth = SizeKt.fillMaxWidth(baseModifier, 1.0F);
               // cardShape clips the button area, shapes the fallback background and shapes the
               // border, so all three share one outline.
               RoundedCornerShape cardShape = SettingsScreens.roundedShape;
               // Clips to cardShape first. It then adds the glow, or a solid background in
               // the card shape when glowBrush is null. The 0.8-unit border wraps the whole
               // combined chain.
               Modifier buttonModifier = ComposeShims.border(ClipKt.clip(fullWidth, cardShape)
                       .then(glowBrush != null ? HazeChildKt.hazeEffect(baseModifier, glowBrush, glow, null) : ComposeShims.background(baseModifier, ColorKt.Color(3437562132L), cardShape)), 0.8F,
                       ComposeShims.colorCopyAlpha(ColorDefaults.primaryText, 0.2F), cardShape);
               // A second box node nested inside the padded one. It holds only the connect
               // button and is closed right after the button.
               MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
               int innerHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
               // The modifier materialized here is the clipped, glowing, bordered chain built
               // above, so the whole chain applies to the inner box.
               Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  composer.useNode();
               }
               // The top-start box policy places the button at the box's top-start corner.
               ComposeShims.updaterSet(composer, setPolicy, innerPolicy);
               ComposeShims.updaterSet(composer, setLocals, innerLocals);
               ComposeShims.updaterSet(composer, setKeyHash, innerHash); ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
               ComposeShims.updaterSet(composer, setModifier, innerMaterialized);
               // The connect action keeps its slot across recompositions for as long as the view
               // model instance stays the same.
               boolean connectChanged = composer.changedInstance(viewModel);
               Object connectAction = composer.rememberedValue();
               if (connectChanged || connectAction == empty) {
                  // Rebuilt only when viewModel changes. Tapping it calls startTraktAuth on
                  // that instance.
                  connectAction = new MethodRefLambda(0, viewModel, BackfillDependencies.class, "connect", "connect()V", 0, (byte) 10);
                  composer.updateRememberedValue(connectAction);
               }
               Function0 connect = (Function0) (CallableReference) connectAction;
               Modifier buttonWidth = SizeKt.fillMaxWidth(baseModifier, 1.0F);
               Shape buttonShape = SettingsScreens.roundedShape;
               // Unlike the disconnect button, this one gets a full-width modifier and
               // ColorDefaults.accent as its colour, with SettingsLambdas.traktConnectLabel as its
               // content.
               ButtonKt.Button(connect, buttonWidth, false, null, ComposeShims.buttonColorsOf(ColorDefaults.accent, composer, 0), null, null, null, null, SettingsLambdas.traktConnectLabel, composer,
                       805306416, 492);
               // Closes only the inner box. The padded column stays open, so the optional error
               // line lands below the button inside it.
               composer.endNode();
               // A null error adds nothing but the empty group. Any other string becomes a 12 sp
               // accent line after a 4-unit spacer.
               String error = ((TraktAuthState) traktState.getValue()).getError();
               // Both paths leave exactly one group open, closed just below. Group nesting
               // is therefore the same with or without an error message.
               if (error == null) {
                  // The two keys differ by one, and the error branch puts its spacer and text
                  // inside the second group.
                  composer.startReplaceGroup(-1360564200);
               } else {
                  composer.startReplaceGroup(-1360564199); SpacerKt.Spacer(ComposeShims.height(baseModifier, 4.0F), composer, 6);
                  ComposeShims.Text(error, null, accent, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                          null, 262122, composer, 24576, 0);
               }
               // Closes, in order, the error group, the padded outer column node, and the
               // not-connected branch group. Reordering these breaks the nesting.
               composer.endReplaceGroup();
               composer.endNode();
               composer.endReplaceGroup();
            }
         } else {
            // When shouldExecute declines, skipToGroupEnd leaves every row from the previous
            // composition in place, and none of the states above is read.
            composer.skipToGroupEnd();
         }
         // Unit is returned on both paths. Only the unmatched sync state leaves invoke by an
         // exception.
         return unit;
   }
}
