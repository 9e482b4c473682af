package unnamed;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the captured values for one of four composable bodies. switchCase picks the body, and each
 * branch casts the same seven Object fields to its own types, so the constructor and switchCase
 * used must match the branch that reads them.
 */
public final class SettingsScreenContent implements Function2 {
   // Selects which composable body invoke renders.
   public final byte switchCase;
   public final Object receiver;
   public final Object stateHolder;
   public final Object valueState;
   public final Object stateList;
   public final Object stateRef;
   public final Object callbackState;
   public final Object listState;

   /**
    * Always selects the lazy-list body (switchCase 0). Each argument goes into the field that case
    * 0 later casts back to the same type.
    */
   public SettingsScreenContent(LazyListState lazyState, ArrayList itemList, List valueList, List extraList, CoroutineScope coroutineScope, LazyListState secondState, List trailingList) {
      this.switchCase = 0;
      this.receiver = lazyState;
      this.stateHolder = itemList;
      this.valueState = valueList;
      this.stateList = extraList;
      this.stateRef = coroutineScope;
      this.callbackState = secondState;
      this.listState = trailingList;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte switchCase = this.switchCase;
      NodeFactory nodeFactory = NodeConstructors.layoutNode;
      Modifier emptyModifier = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      Object empty = Composer.Companion.getEmpty();
      Object stateRef = this.stateRef;
      Object listState = this.listState;
      Object stateList = this.stateList;
      Object valueState = this.valueState;
      Object stateHolder = this.stateHolder;
      Object callbackState = this.callbackState;
      Object receiver = this.receiver;
      // Only 0, 1 and 2 have their own branches. Any other value, 3 included, runs the default
      // branch.
      switch (switchCase) {
         case 0:
            {
               LazyListState lazyState = (LazyListState) receiver;
               ArrayList itemList = (ArrayList) stateHolder;
               List valueList = (List) valueState;
               List extraList = (List) stateList;
               CoroutineScope coroutineScope = (CoroutineScope) stateRef;
               LazyListState secondState = (LazyListState) callbackState;
               List trailingList = (List) listState;
               Composer scope = (Composer) composerArg;
               int intValue = (Integer) changedArg;
               // If the low two bits of the changed flags equal 2, the inputs are reported
               // unchanged and shouldRun may skip. For example, changed=2 gives active false,
               // while changed=0 or 1 gives true. Bit 0 is passed to shouldRun separately.
               boolean active = (intValue & 3) != 2;
               ComposeScopeImpl composer = (ComposeScopeImpl) scope;
               if (composer.shouldRun(intValue & 1, active)) {
                  Modifier modifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F).then(new LayoutWeight(1.0F, true));
                  // The item lambda is rebuilt when any captured list, the scope or secondState
                  // changes. secondState is compared with changed and the others with
                  // changedInstance. lazyState is not a key because it goes straight to lazyList.
                  boolean invalid = composer.changedInstance(itemList) | composer.changedInstance(valueList) | composer.changedInstance(extraList) | composer.changedInstance(coroutineScope) | composer.changed(secondState) | composer.changedInstance(trailingList);
                  Object remembered = composer.rememberedValue();
                  // The empty marker means nothing has been remembered at this slot yet, so the
                  // first composition always creates the lambda.
                  if (invalid || remembered == empty) {
                     remembered = new BranchingLambda(itemList, valueList, extraList, coroutineScope, secondState, trailingList, (byte) 3);
                     composer.updateRememberedValue(remembered);
                  }
                  StateUtils.lazyList(modifier, lazyState, null, null, null, null, false, null, (Function1) remembered, composer, 0, 508);
               } else {
                  // Skipping leaves the previous output and the remembered slot values as they
                  // were.
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 1:
            {
               UpdaterKey setModifier = ComposeKeys.setModifier;
               UpdaterKey setKeyHash = ComposeKeys.setCompositeKeyHash;
               UpdaterKey setLocals = ComposeKeys.setLocals;
               UpdaterKey setPolicy = ComposeKeys.setMeasurePolicy;
               BackfillDependencies viewModel = (BackfillDependencies) receiver;
               State userName = (State) callbackState;
               MutableState deleteDialog = (MutableState) stateHolder;
               State traktState = (State) valueState;
               State traktUser = (State) stateList;
               State syncState = (State) listState;
               BorderStyle glowBrush = (BorderStyle) stateRef;
               Composer scope = (Composer) composerArg;
               int intValue = (Integer) changedArg;
               ArrangementKind rowStart = AwaitFetch.horizontalStart;
               VerticalAlignment centerVertically = ComposeKeys.centerVertically;
               VerticalArrangement columnTop = AwaitFetch.verticalTop;
               boolean active = (intValue & 3) != 2;
               int skipFlag = intValue & 1;
               ComposeScopeImpl composer = (ComposeScopeImpl) scope;
               if (composer.shouldRun(skipFlag, active)) {
                  String value = (String) userName.getValue();
                  // A missing user name still opens and closes its own keyed group. The group
                  // structure of this body therefore has the same nesting whether or not the
                  // signed-in row is shown.
                  if (value == null) {
                     composer.startGroup(288812927);
                     composer.endGroup(false);
                  } else {
                     composer.startGroup(288812928);
                     SettingsScreens.infoRow(StringResources_androidKt.stringResource(R.string.settings_signed_in_as, composer, 0), value, null, composer, 0, 4);
                     SettingsScreens.divider(composer, 0);
                     composer.endGroup(false);
                  }
                  String switchLabel = StringResources_androidKt.stringResource(R.string.settings_switch_profile, composer, 0);
                  boolean switchChanged = composer.changedInstance(viewModel);
                  Object switchAction = composer.rememberedValue();
                  // Both the switch and sign-out actions are rebuilt only when the viewModel
                  // instance changes. Their byte tags are what tell the two actions apart.
                  if (switchChanged || switchAction == empty) {
                     switchAction = new ActionLambda(viewModel, (byte) 1);
                     composer.updateRememberedValue(switchAction);
                  }
                  SettingsScreens.actionRow(switchLabel, 0L, (Function0) switchAction, composer, 0, 2);
                  SettingsScreens.divider(composer, 0);
                  String signOutLabel = StringResources_androidKt.stringResource(R.string.settings_sign_out, composer, 0);
                  boolean signOutChanged = composer.changedInstance(viewModel);
                  Object signOutAction = composer.rememberedValue();
                  if (signOutChanged || signOutAction == empty) {
                     signOutAction = new ActionLambda(viewModel, (byte) 2);
                     composer.updateRememberedValue(signOutAction);
                  }
                  SettingsScreens.actionRow(signOutLabel, 0L, (Function0) signOutAction, composer, 0, 2);
                  SettingsScreens.divider(composer, 0);
                  String deleteLabel = StringResources_androidKt.stringResource(R.string.settings_delete_account, composer, 0);
                  long accent = ThemeColors.accent;
                  Object deleteAction = composer.rememberedValue();
                  // Remembered with no key, so it is created once at this slot and reused. A
                  // different deleteDialog instance passed later does not rebuild it.
                  if (deleteAction == empty) {
                     deleteAction = new DeleteLambda(deleteDialog, (byte) 2);
                     composer.updateRememberedValue(deleteAction);
                  }
                  // Delete account is the only account row drawn in the accent colour.
                  SettingsScreens.actionRow(deleteLabel, accent, (Function0) deleteAction, composer, 384, 0);
                  SettingsScreens.divider(composer, 0);
                  boolean connected = ((TraktState) traktState.getValue()).connected;
                  Modifier baseModifier = Modifier.Companion;
                  // Connected is tested before authInProgress. A connected state shows the
                  // connected panel even if authInProgress is also set.
                  if (connected) {
                     composer.startGroup(289822381);
                     Modifier paddedModifier = ComposeShims.paddingSymmetric(baseModifier, 16.0F, 12.0F);
                     ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(columnTop, ComposeKeys.startAlignment, composer, 0);
                     int hashCode = Long.hashCode(composer.compoundKeyHash);
                     LocalValues locals = composer.currentLocals();
                     Modifier materialized = Colors.materialize(composer, paddedModifier);
                     // Every node here follows the same order: startNode, create on first
                     // insertion or reuse on recomposition, then set measure policy, locals, key
                     // hash and modifier. A matching endGroup(true) closes the node.
                     composer.startNode();
                     if (composer.inserting) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }
                     Invalidator.set(composer, setPolicy, columnPolicy);
                     Invalidator.set(composer, setLocals, locals);
                     StringBuilders.setKeyHash(hashCode, composer, setKeyHash, composer);
                     Invalidator.set(composer, setModifier, materialized);
                     // With a Trakt user name, the connected-as string is used. Without one, the
                     // plain connected string is used. Both paths add the same 2-unit spacer.
                     if ((String) traktUser.getValue() != null) {
                        composer.startGroup(478112010);
                        TextItem.text(StringResources_androidKt.stringResource(R.string.settings_trakt_connected_as, new Object[]{Preconditions3.concat("@", (String) traktUser.getValue())}, composer, 0), null,
                                Colors.color(4283215696L), TextUnits.sp(13), null, TextWeights.medium, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 1597824, 0, 262058);
                        Spacers.spacer(composer, ComposeShims.height(baseModifier, 2.0F));
                        composer.endGroup(false);
                     } else {
                        composer.startGroup(478507260);
                        TextItem.text(StringResources_androidKt.stringResource(R.string.settings_trakt_connected, composer, 0), null, Colors.color(4283215696L),
                                TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                24960, 0, 262122);
                        Spacers.spacer(composer, ComposeShims.height(baseModifier, 2.0F));
                        composer.endGroup(false);
                     }
                     boolean disconnectChanged = composer.changedInstance(viewModel);
                     Object disconnectAction = composer.rememberedValue();
                     if (disconnectChanged || disconnectAction == empty) {
                        // Rebuilt only when viewModel changes. The button then calls
                        // disconnectTrakt on that instance.
                        disconnectAction = new MethodRefLambda(0, viewModel, BackfillDependencies.class, "disconnectTrakt", "disconnectTrakt()V", 0, (byte) 11);
                        composer.updateRememberedValue(disconnectAction);
                     }
                     Function0 disconnect = (Function0) (CallableRef) disconnectAction;
                     RoundedCorner buttonShape = ButtonStyles.shape;
                     Notice.button(disconnect, null, false, null, ButtonStyles.colors(Colors.color(4280953386L), 0L, 0L, 0L, composer, 14), null, null,
                             null, NoticeDefaults.disconnectLabel, composer, 805306368, 494);
                     // Closes the connected column node before the divider, so the divider and
                     // sync rows sit outside the padded column.
                     composer.endGroup(true);
                     SettingsScreens.divider(composer, 0);
                     TraktSyncState syncValue = (TraktSyncState) syncState.getValue();
                     // Each sync-state subtype gets its own group key. A subtype that matches none
                     // of the handled ones reaches the throw at the end of this chain.
                     if (syncValue instanceof BackfillRunning) {
                        composer.startGroup(9388831);
                        String syncLabel = StringResources_androidKt.stringResource(R.string.settings_trakt_sync_history, composer, 0);
                        boolean syncChanged = composer.changedInstance(viewModel);
                        Object syncAction = composer.rememberedValue();
                        if (syncChanged || syncAction == empty) {
                           // In this state the row offers the history sync, which calls
                           // backfillToTrakt on the current viewModel.
                           syncAction = new MethodRefLambda(0, viewModel, BackfillDependencies.class, "backfillToTrakt", "backfillToTrakt()V", 0, (byte) 12);
                           composer.updateRememberedValue(syncAction);
                        }
                        SettingsScreens.actionRow(syncLabel, 0L, (Function0) (CallableRef) syncAction, composer, 0, 2);
                        composer.endGroup(false);
                     } else if (syncValue instanceof BackfillLoading) {
                        composer.startGroup(9396913);
                        Modifier rowModifier = ComposeShims.paddingSymmetric(baseModifier, 16.0F, 18.0F);
                        RowMeasurePolicy rowPolicy = Remembers.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues rowLocals = composer.currentLocals();
                        Modifier rowMaterialized = Colors.materialize(composer, rowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                           composer.createNode(nodeFactory);
                        } else {
                           composer.useNode();
                        }
                        Invalidator.set(composer, setPolicy, rowPolicy);
                        Invalidator.set(composer, setLocals, rowLocals);
                        StringBuilders.setKeyHash(rowHash, composer, setKeyHash, composer);
                        Invalidator.set(composer, setModifier, rowMaterialized);
                        ProgressIndicator.spinner(ComposeShims.size(baseModifier, 16.0F), accent, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                        Spacers.spacer(composer, AwaitFetch.paddingEdges(baseModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14));
                        TextItem.text(StringResources_androidKt.stringResource(R.string.settings_trakt_sync_running, composer, 0), null, ColorDefaults.secondaryText, TextUnits.sp(14), null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                                262122);
                        // Closes the spinner row node first, then the branch group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                     } else if (syncValue instanceof BackfillSuccess) {
                        composer.startGroup(291884222);
                        BackfillSuccess success = (BackfillSuccess) syncValue;
                        int secondCount = success.secondCount;
                        int firstCount = success.firstCount;
                        String message;
                        // When both counts are 0, the up-to-date string is shown. With counts of 5
                        // and 0, the success string is formatted with 5 then 0.
                        if (firstCount == 0 && secondCount == 0) {
                           message = StringBuilders.groupedString(composer, 9418581, R.string.settings_trakt_sync_up_to_date, composer, false);
                        } else {
                           composer.startGroup(9422226);
                           message = StringResources_androidKt.stringResource(R.string.settings_trakt_sync_success, new Object[]{firstCount, secondCount}, composer, 0);
                           composer.endGroup(false);
                        }
                        long successColor = Colors.color(4283215696L);
                        long textSize = TextUnits.sp(13);
                        TextItem.text(message, ComposeShims.paddingSymmetric(baseModifier, 16.0F, 18.0F), successColor, textSize, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 25008, 0, 262120);
                        boolean syncChanged = composer.changedInstance(viewModel);
                        Object effect = composer.rememberedValue();
                        // The effect lambda is rebuilt when viewModel changes. The key passed to
                        // runEffect is always the unit constant.
                        if (syncChanged || effect == empty) {
                           effect = new BackfillSuspendLambda(viewModel, null, (byte) 0);
                           composer.updateRememberedValue(effect);
                        }
                        AuthClients.runEffect(composer, (Function2) effect, unit);
                        composer.endGroup(false);
                     } else if (syncValue instanceof BackfillNeedsReconnect) {
                        composer.startGroup(292601531);
                        String reconnectLabel = StringResources_androidKt.stringResource(R.string.trakt_reconnect_needed, composer, 0);
                        boolean syncChanged = composer.changedInstance(viewModel);
                        Object resetAction = composer.rememberedValue();
                        if (syncChanged || resetAction == empty) {
                           resetAction = new MethodRefLambda(0, viewModel, BackfillDependencies.class, "resetBackfillState", "resetBackfillState()V", 0,
                                   (byte) 13);
                           composer.updateRememberedValue(resetAction);
                        }
                        // Both the reconnect and error rows call resetBackfillState. They differ
                        // only in label and in the byte tag of the remembered action.
                        SettingsScreens.actionRow(reconnectLabel, accent, (Function0) (CallableRef) resetAction, composer, 0, 0);
                        composer.endGroup(false);
                     } else {
                        // Reached only after the four other subtypes fail to match. Anything other
                        // than BackfillError ends composition with the exception from
                        // unexpectedBranch.
                        if (!(syncValue instanceof BackfillError)) {
                           throw Preconditions3.unexpectedBranch(composer, 9388465, false);
                        }
                        composer.startGroup(292972508);
                        String errorMessage = ((BackfillError) syncValue).message;
                        boolean syncChanged = composer.changedInstance(viewModel);
                        Object resetAction = composer.rememberedValue();
                        if (syncChanged || resetAction == empty) {
                           resetAction = new MethodRefLambda(0, viewModel, BackfillDependencies.class, "resetBackfillState", "resetBackfillState()V", 0,
                                   (byte) 9);
                           composer.updateRememberedValue(resetAction);
                        }
                        // The error row's label is the error state's own message text.
                        SettingsScreens.actionRow(errorMessage, accent, (Function0) (CallableRef) resetAction, composer, 0, 0);
                        composer.endGroup(false);
                     }
                     composer.endGroup(false);
                  } else if (((TraktState) traktState.getValue()).authInProgress && ((TraktState) traktState.getValue()).userCode == null) {
                     composer.startGroup(293346585);
                     Modifier paddedModifier = ComposeShims.paddingAll(baseModifier, 16.0F);
                     RowMeasurePolicy rowPolicy = Remembers.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
                     int hashCode = Long.hashCode(composer.compoundKeyHash);
                     LocalValues locals = composer.currentLocals();
                     Modifier materialized = Colors.materialize(composer, paddedModifier);
                     composer.startNode();
                     if (composer.inserting) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }
                     Invalidator.set(composer, setPolicy, rowPolicy);
                     Invalidator.set(composer, setLocals, locals);
                     StringBuilders.setKeyHash(hashCode, composer, setKeyHash, composer);
                     Invalidator.set(composer, setModifier, materialized);
                     ProgressIndicator.spinner(ComposeShims.size(baseModifier, 16.0F), accent, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                     TextItem.text(StringBuilders.spacedString(8.0F, R.string.settings_trakt_connecting, composer, composer, baseModifier), null, ColorDefaults.secondaryText, TextUnits.sp(14),
                             null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                             262122);
                     composer.endGroup(true);
                     composer.endGroup(false);
                  } else if (((TraktState) traktState.getValue()).authInProgress && ((TraktState) traktState.getValue()).userCode != null) {
                     composer.startGroup(294096351);
                     Modifier paddedModifier = ComposeShims.paddingAll(baseModifier, 16.0F);
                     ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(columnTop, ComposeKeys.centerHorizontalAlignment, composer, 48);
                     int hashCode = Long.hashCode(composer.compoundKeyHash);
                     LocalValues locals = composer.currentLocals();
                     Modifier materialized = Colors.materialize(composer, paddedModifier);
                     composer.startNode();
                     if (composer.inserting) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }
                     Invalidator.set(composer, setPolicy, columnPolicy);
                     Invalidator.set(composer, setLocals, locals);
                     StringBuilders.setKeyHash(hashCode, composer, setKeyHash, composer);
                     Invalidator.set(composer, setModifier, materialized);
                     String instruction = StringResources_androidKt.stringResource(R.string.settings_trakt_activate_instruction, composer, 0);
                     long secondaryColor = ColorDefaults.secondaryText;
                     TextItem.text(instruction, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                             composer, 0, 0, 262138);
                     Spacers.spacer(composer, ComposeShims.height(baseModifier, 8.0F));
                     String userCode = ((TraktState) traktState.getValue()).userCode;
                     // getClass() throws NullPointerException for a null userCode. The branch
                     // condition only admits a non-null code.
                     userCode.getClass();
                     TextItem.text(userCode, null, accent, TextUnits.sp(32), null, TextWeights.bold, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                             null, null, composer, 1597440, 0, 261034);
                     TextItem.text(StringBuilders.spacedString(8.0F, R.string.settings_trakt_waiting, composer, composer, baseModifier), null, secondaryColor, TextUnits.sp(13), null,
                             null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                     composer.endGroup(true);
                     composer.endGroup(false);
                  } else {
                     // Neither connected nor authorising. Shows the label row, then a connect
                     // button inside a bordered card, then an optional error line.
                     composer.startGroup(294962367);
                     SettingsScreens.infoRow(StringResources_androidKt.stringResource(R.string.settings_trakt_label, composer, 0),
                             StringResources_androidKt.stringResource(R.string.settings_trakt_not_connected, composer, 0), null, composer, 0, 4);
                     BorderBrush glowColor = new BorderBrush(Colors.color(3437562132L));
                     GlowEffect glow = new GlowEffect(0L, glowColor, 32.0F, 0.1F, 17);
                     Modifier paddedModifier = ComposeShims.paddingAll(baseModifier, 16.0F);
                     CornerAlignment topStart = ComposeKeys.boxAlignment;
                     BoxMeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                     int hashCode = Long.hashCode(composer.compoundKeyHash);
                     LocalValues locals = composer.currentLocals();
                     Modifier materialized = Colors.materialize(composer, paddedModifier);
                     composer.startNode();
                     if (composer.inserting) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }
                     Invalidator.set(composer, setPolicy, boxPolicy);
                     Invalidator.set(composer, setLocals, locals);
                     StringBuilders.setKeyHash(hashCode, composer, setKeyHash, composer);
                     Invalidator.set(composer, setModifier, materialized);
                     Modifier fullWidth = SizeKt.fillMaxWidth(baseModifier, 1.0F);
                     CornerShape cardShape = SettingsScreens.cardShape;
                     // Clips to cardShape first. It then adds the glow, or a solid background in
                     // the card shape when glowBrush is null. The 0.8-unit border wraps the whole
                     // combined chain.
                     Modifier buttonModifier = FeedCollector.border(StateFlowFactory.clip(fullWidth, cardShape)
                             .then(glowBrush != null ? FeedCollector.glow(baseModifier, glowBrush, glow) : Colors.background(baseModifier, Colors.color(3437562132L), cardShape)), 0.8F,
                             ComposeShims.colorCopyAlpha(Color2.foreground, 0.2F), cardShape);
                     // A second box node nested inside the padded one. It holds only the connect
                     // button and is closed right after the button.
                     BoxMeasurePolicy innerPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                     int innerHash = Long.hashCode(composer.compoundKeyHash);
                     LocalValues innerLocals = composer.currentLocals();
                     Modifier innerMaterialized = Colors.materialize(composer, buttonModifier);
                     composer.startNode();
                     if (composer.inserting) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }
                     Invalidator.set(composer, setPolicy, innerPolicy);
                     Invalidator.set(composer, setLocals, innerLocals);
                     StringBuilders.setKeyHash(innerHash, composer, setKeyHash, composer);
                     Invalidator.set(composer, setModifier, innerMaterialized);
                     boolean connectChanged = composer.changedInstance(viewModel);
                     Object connectAction = composer.rememberedValue();
                     if (connectChanged || connectAction == empty) {
                        // Rebuilt only when viewModel changes. Tapping it calls startTraktAuth on
                        // that instance.
                        connectAction = new MethodRefLambda(0, viewModel, BackfillDependencies.class, "startTraktAuth", "startTraktAuth()V", 0, (byte) 10);
                        composer.updateRememberedValue(connectAction);
                     }
                     Function0 connect = (Function0) (CallableRef) connectAction;
                     Modifier buttonWidth = SizeKt.fillMaxWidth(baseModifier, 1.0F);
                     RoundedCorner buttonShape = ButtonStyles.shape;
                     Notice.button(connect, buttonWidth, false, null, ButtonStyles.colors(Color2.highlight, 0L, 0L, 0L, composer, 14), null, null, null, NoticeDefaults.connectLabel, composer,
                             805306416, 492);
                     composer.endGroup(true);
                     String error = ((TraktState) traktState.getValue()).errorMessage;
                     // Both paths leave exactly one group open, closed just below. Group nesting
                     // is therefore the same with or without an error message.
                     if (error == null) {
                        composer.startGroup(-1360564200);
                     } else {
                        StringBuilders.startSpacedGroup(4.0F, -1360564199, composer, composer, baseModifier);
                        TextItem.text(error, null, accent, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 24576, 0, 262122);
                     }
                     // Closes, in order, the error group, the padded outer box node, and the
                     // not-connected branch group. Reordering these breaks the nesting.
                     composer.endGroup(false);
                     composer.endGroup(true);
                     composer.endGroup(false);
                  }
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 2:
            {
               AboutViewModel viewModel = (AboutViewModel) receiver;
               State connection = (State) callbackState;
               AboutCallbacks callbacks = (AboutCallbacks) stateHolder;
               State serverName = (State) valueState;
               State vpnState = (State) stateList;
               VpnPanelState panelState = (VpnPanelState) listState;
               State extraState = (State) stateRef;
               Composer scope = (Composer) composerArg;
               int intValue = (Integer) changedArg;
               boolean active = (intValue & 3) != 2;
               int skipFlag = intValue & 1;
               ComposeScopeImpl composer = (ComposeScopeImpl) scope;
               if (composer.shouldRun(skipFlag, active)) {
                  // The status text uses the connected colour only for a ConnectedState
                  // connection. Every other connection state uses the foreground colour.
                  TextItem.text(VpnTexts.statusText((VpnConnection) connection.getValue(), callbacks.currentValue(), composer), null,
                          (VpnConnection) connection.getValue() instanceof ConnectedState ? VpnComponents.connectedColor : Color2.foreground, TextUnits.sp(18), null, TextWeights.bold, null, 0L,
                          null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                  String value = (String) serverName.getValue();
                  // The server detail line appears only when a server name exists and the
                  // connection is not in ConnectedState. Each path has its own group key.
                  if (value == null) {
                     composer.startGroup(1905861863);
                  } else {
                     composer.startGroup(1905861864);
                     if (!((VpnConnection) connection.getValue() instanceof ConnectedState)) {
                        composer.startGroup(2088271248);
                        TextItem.text(VpnTexts.detailText(value, composer), null, VpnComponents.mutedColor, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 24960, 0, 262122);
                     } else {
                        composer.startGroup(302871275);
                     }
                     composer.endGroup(false);
                  }
                  composer.endGroup(false);
                  boolean canDisconnect;
                  // True only when the VPN is configured and the connection differs from the idle
                  // constant. For example, configured but idle gives false.
                  if (((VpnState) vpnState.getValue()).configured && !Intrinsics.areEqual((VpnConnection) connection.getValue(), VpnConstants.idle)) {
                     canDisconnect = true;
                  } else {
                     canDisconnect = false;
                  }
                  FlowLayouts.flowRow(null, new ContentPadding(8.0F, new SpacingAlignment((byte) 1)), new ContentPadding(8.0F, new SpacingAlignment((byte) 1)), null, 0, 0,
                          ComposableLambdaKt.rememberComposableLambda(-1721988678, true, new VpnSwitchContent(canDisconnect, viewModel, panelState, extraState, connection, vpnState, (byte) 1), composer, 54), composer, 1573296,
                          57);
                  String autoConnectLabel = StringResources_androidKt.stringResource(R.string.vpn_auto_connect, composer, 0);
                  boolean autoConnect = ((VpnState) vpnState.getValue()).autoConnect;
                  boolean modelChanged = composer.changedInstance(viewModel);
                  Object toggleAction = composer.rememberedValue();
                  // The auto-connect toggle handler is rebuilt only when the viewModel instance
                  // changes.
                  if (modelChanged || toggleAction == empty) {
                     toggleAction = new ToggleActionHandler(viewModel, (byte) 3);
                     composer.updateRememberedValue(toggleAction);
                  }
                  VpnComponents.toggleRow(autoConnectLabel, null, autoConnect, (Function1) toggleAction, composer, 48);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         default:
            {
               // Renders one VPN profile row: the name, an active marker when its id matches
               // activeProfileId, then either an edit form, a remove confirmation, or the normal
               // action buttons.
               VpnProfile profile = (VpnProfile) receiver;
               State vpnState = (State) callbackState;
               MutableState editing = (MutableState) stateHolder;
               AboutViewModel viewModel = (AboutViewModel) valueState;
               MutableState removing = (MutableState) stateList;
               PlaylistViewModel playlistModel = (PlaylistViewModel) listState;
               MutableState pendingState = (MutableState) stateRef;
               Composer scope = (Composer) composerArg;
               int intValue = (Integer) changedArg;
               boolean active = (intValue & 3) != 2;
               int skipFlag = intValue & 1;
               ComposeScopeImpl composer = (ComposeScopeImpl) scope;
               if (composer.shouldRun(skipFlag, active)) {
                  VerticalAlignment centerVertically = ComposeKeys.centerVertically;
                  RowMeasurePolicy rowPolicy = Remembers.rowMeasurePolicy(AwaitFetch.horizontalStart, centerVertically, composer, 48);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  LocalValues locals = composer.currentLocals();
                  Modifier materialized = Colors.materialize(composer, emptyModifier);
                  composer.startNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }
                  Invalidator.set(composer, ComposeKeys.setMeasurePolicy, rowPolicy);
                  Invalidator.set(composer, ComposeKeys.setLocals, locals);
                  // Here the key hash is boxed and set directly, then finished with finishKeyHash,
                  // instead of going through setKeyHash.
                  Integer boxedHash = hashCode;
                  Invalidator.set(composer, ComposeKeys.setCompositeKeyHash, boxedHash);
                  Invalidator.finishKeyHash(composer);
                  Invalidator.set(composer, ComposeKeys.setModifier, materialized);
                  String name = profile.name;
                  String id = profile.id;
                  long titleColor = Color2.foreground;
                  long titleSize = TextUnits.sp(18);
                  TextWeights bold = TextWeights.bold;
                  // The name takes weight 1 with fill, so it uses the row's leftover width and the
                  // active marker stays at the end.
                  TextItem.text(name, new LayoutWeight(1.0F, true), titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                          null, composer, 1597824, 0, 262056);
                  if (Intrinsics.areEqual(((VpnState) vpnState.getValue()).activeProfileId, id)) {
                     composer.startGroup(-1677394956);
                     TextItem.text(StringResources_androidKt.stringResource(R.string.vpn_active, composer, 0), null, VpnComponents.connectedColor, TextUnits.sp(13), null, TextWeights.semiBold, null, 0L, null,
                             null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058);
                  } else {
                     composer.startGroup(-470462057);
                  }
                  composer.endGroup(false);
                  composer.endGroup(true);
                  VpnProfile editedProfile = (VpnProfile) editing.getValue();
                  // Editing is checked before removing. A profile that matches both shows the edit
                  // form. A null editing value compares null against the id.
                  if (Intrinsics.areEqual(editedProfile != null ? editedProfile.id : null, id)) {
                     composer.startGroup(-1259959918);
                     Object nameState = composer.rememberedValue();
                     // The edited name starts from the profile name only the first time this slot
                     // is composed. Later name changes do not reset it while the slot lives.
                     if (nameState == empty) {
                        nameState = ContinuationUtils.mutableValueOf(name);
                        composer.updateRememberedValue(nameState);
                     }
                     MutableState editedName = (MutableState) nameState;
                     String fieldLabel = StringResources_androidKt.stringResource(R.string.vpn_field_name, composer, 0);
                     String currentName = (String) editedName.getValue();
                     Object setName = composer.rememberedValue();
                     // The setter is created once and bound to the editedName holder from the same
                     // slot.
                     if (setName == empty) {
                        setName = new SetValueLambda(editedName, (byte) 10);
                        composer.updateRememberedValue(setName);
                     }
                     VpnComponents.textField(fieldLabel, currentName, (Function1) setName, composer, 384);
                     FlowLayouts.flowRow(null, new ContentPadding(8.0F, new SpacingAlignment((byte) 1)), null, null, 0, 0,
                             ComposableLambdaKt.rememberComposableLambda(-1170676657, true, new TourStepComposable(viewModel, profile, editedName, editing, (byte) 5), composer, 54), composer, 1572912, 61);
                     composer.endGroup(false);
                  } else {
                     VpnProfile removedProfile = (VpnProfile) removing.getValue();
                     if (Intrinsics.areEqual(removedProfile != null ? removedProfile.id : null, id)) {
                        composer.startGroup(-1259420704);
                        TextItem.text(StringResources_androidKt.stringResource(R.string.vpn_remove_confirm, new Object[]{name}, composer, 0), null, titleColor, TextUnits.sp(15),
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0,
                                262122);
                        FlowLayouts.flowRow(null, new ContentPadding(8.0F, new SpacingAlignment((byte) 1)), null, null, 0, 0,
                                ComposableLambdaKt.rememberComposableLambda(-1930265402, true, new ComposableBlock(viewModel, profile, removing, (byte) 9), composer, 54), composer, 1572912, 61);
                        composer.endGroup(false);
                     } else {
                        composer.startGroup(-1258942374);
                        // The normal row passes the button content everything it may act on,
                        // including playlistModel, the editing and removing holders, and
                        // pendingState.
                        FlowLayouts.flowRow(null, new ContentPadding(8.0F, new SpacingAlignment((byte) 1)), new ContentPadding(8.0F, new SpacingAlignment((byte) 1)), null, 0,
                                0, ComposableLambdaKt.rememberComposableLambda(-1087667418, true, new ComposeLambda(profile, viewModel, playlistModel, vpnState, editing, removing, pendingState, (byte) 7), composer, 54), composer,
                                1573296, 57);
                        composer.endGroup(false);
                     }
                  }
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
      }
   }

   /**
    * Used for switchCase 1, 2 and the default branch. The parameters come in a different order
    * from the fields: callbackState is second and stateRef is last before switchCase.
    */
   public SettingsScreenContent(Object receiver, State callbackState, MutableState stateHolder, Object valueState, State stateList, Object listState, Object stateRef, byte switchCase) {
      this.switchCase = switchCase;
      this.receiver = receiver;
      this.callbackState = callbackState;
      this.stateHolder = stateHolder;
      this.valueState = valueState;
      this.stateList = stateList;
      this.listState = listState;
      this.stateRef = stateRef;
   }
}
