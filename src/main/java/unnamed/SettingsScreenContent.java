/*
 * Implements a Compose body as a Function2 of composer and change flags, with switchCase choosing
 * which screen fragment invoke renders. Case 0 shows a lazy list whose item content is a
 * remembered BranchingLambda built from six captured lists and states. Case 1 hands the same seven
 * values to a new TraktAccountCard. Case 2 shows a VPN status panel with status text, an optional
 * server detail line, a row of controls and an auto-connect toggle. Any other value renders one
 * VPN profile row, followed by an edit form, a removal confirmation or the normal action row,
 * depending on shared mutable states.
 */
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

public final class SettingsScreenContent implements Function2 {
   // Selects which composable body invoke renders.
   public final byte switchCase;
   /**
    * The seven Object fields are untyped slots that each case casts to its own types, so the same
    * slot can hold a LazyListState in case 0 and an AboutViewModel in case 2.
    */
   public final Object receiver;
   public final Object stateHolder;
   public final Object valueState;
   public final Object stateList;
   public final Object stateRef;
   public final Object callbackState;
   public final Object listState;

   /**
    * Always selects case 0; the second LazyListState is stored in callbackState and the coroutine
    * scope in stateRef, which is where case 0 reads them back.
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
      // Values shared by the cases are read once here; nodeFactory is only used by the default
      // case, when it inserts the row node.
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
               // Only the two low bits of the change flags decide activity: changed = 2 gives
               // active false, so shouldRun may skip the body, while 0, 1 or 3 give active true.
               boolean active = (intValue & 3) != 2;
               ComposeScopeImpl composer = (ComposeScopeImpl) scope;
               if (composer.shouldRun(intValue & 1, active)) {
                  Modifier modifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F).then(new LayoutWeight(1.0F, true));
                  // Using | rather than || makes every changed check run on each call, so the same
                  // sequence of checks reaches the composer every time.
                  boolean invalid = composer.changedInstance(itemList) | composer.changedInstance(valueList) | composer.changedInstance(extraList) | composer.changedInstance(coroutineScope) | composer.changed(secondState) | composer.changedInstance(trailingList);
                  Object remembered = composer.rememberedValue();
                  // On first composition the slot still holds the empty marker, so the lambda is
                  // built; later it is rebuilt only when a captured value changed, and otherwise
                  // the lazy list keeps receiving the stored instance.
                  if (invalid || remembered == empty) {
                     remembered = new BranchingLambda(itemList, valueList, extraList, coroutineScope, secondState, trailingList, (byte) 3);
                     composer.updateRememberedValue(remembered);
                  }
                  // Only the modifier, the list state and the remembered item lambda are supplied;
                  // the other positions get null or false.
                  StateUtils.lazyList(modifier, lazyState, null, null, null, null, false, null, (Function1) remembered, composer, 0, 508);
               } else {
                  // When shouldRun reports nothing to do, the whole group is skipped and its
                  // earlier output stays in place.
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 1:
            // Builds a fresh TraktAccountCard on every call, passing the fields in the second
            // constructor's parameter order, and returns whatever its invoke returns.
            return new TraktAccountCard(receiver, callbackState, stateHolder, valueState, stateList, listState, stateRef).invoke(composerArg, changedArg);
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
                  // The status color follows the current connection value: connectedColor for a
                  // ConnectedState, foreground for anything else.
                  TextItem.text(VpnTexts.statusText((VpnConnection) connection.getValue(), callbacks.currentValue(), composer), null,
                          (VpnConnection) connection.getValue() instanceof ConnectedState ? VpnComponents.connectedColor : Color2.foreground, TextUnits.sp(18), null, TextWeights.bold, null, 0L,
                          null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                  String value = (String) serverName.getValue();
                  // The null and non-null branches use different group keys, so the composer keeps
                  // their slots apart; with no server name the group is opened and left empty.
                  if (value == null) {
                     composer.startGroup(1905861863);
                  } else {
                     composer.startGroup(1905861864);
                     // The detail line shows only while not connected, so a server name together
                     // with a ConnectedState adds nothing beyond the status line.
                     if (!((VpnConnection) connection.getValue() instanceof ConnectedState)) {
                        composer.startGroup(2088271248);
                        TextItem.text(VpnTexts.detailText(value, composer), null, VpnComponents.mutedColor, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 24960, 0, 262122);
                     } else {
                        composer.startGroup(302871275);
                     }
                     // This closes the inner group from either branch before the outer group is
                     // closed on the next lines, keeping starts and ends nested.
                     composer.endGroup(false);
                  }
                  composer.endGroup(false);
                  boolean canDisconnect;
                  // The flag handed to VpnSwitchContent is true only when the VPN is configured
                  // and the connection differs from the idle constant; areEqual also tolerates a
                  // null connection value.
                  if (((VpnState) vpnState.getValue()).configured && !Intrinsics.areEqual((VpnConnection) connection.getValue(), VpnConstants.idle)) {
                     canDisconnect = true;
                  } else {
                     canDisconnect = false;
                  }
                  // The row's children come from VpnSwitchContent case 1, wrapped by
                  // rememberComposableLambda under a fixed key so the wrapper stays stable across
                  // recompositions.
                  FlowLayouts.flowRow(null, new ContentPadding(8.0F, new SpacingAlignment((byte) 1)), new ContentPadding(8.0F, new SpacingAlignment((byte) 1)), null, 0, 0,
                          ComposableLambdaKt.rememberComposableLambda(-1721988678, true, new VpnSwitchContent(canDisconnect, viewModel, panelState, extraState, connection, vpnState, (byte) 1), composer, 54), composer, 1573296,
                          57);
                  String autoConnectLabel = StringResources_androidKt.stringResource(R.string.vpn_auto_connect, composer, 0);
                  boolean autoConnect = ((VpnState) vpnState.getValue()).autoConnect;
                  boolean modelChanged = composer.changedInstance(viewModel);
                  Object toggleAction = composer.rememberedValue();
                  // The toggle handler is rebuilt only when the view model instance changes, so
                  // the toggle row otherwise gets the same Function1.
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
               // In this case receiver is the profile, callbackState the VPN state, stateHolder
               // the profile being edited and stateList the profile pending removal.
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
                  // The row is laid out by hand: a measure policy with start arrangement and
                  // vertical centering, plus the locals and materialized modifier applied to the
                  // node below.
                  RowMeasurePolicy rowPolicy = Remembers.rowMeasurePolicy(AwaitFetch.horizontalStart, centerVertically, composer, 48);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  LocalValues locals = composer.currentLocals();
                  Modifier materialized = Colors.materialize(composer, emptyModifier);
                  composer.startNode();
                  // While inserting, a new node is created with the layout node factory; on
                  // recomposition the existing node is reused.
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }
                  // Node properties are set in a fixed sequence: measure policy, locals, compound
                  // key hash (then finished), and modifier last.
                  Invalidator.set(composer, ComposeKeys.setMeasurePolicy, rowPolicy);
                  Invalidator.set(composer, ComposeKeys.setLocals, locals);
                  Integer boxedHash = hashCode;
                  Invalidator.set(composer, ComposeKeys.setCompositeKeyHash, boxedHash);
                  Invalidator.finishKeyHash(composer);
                  Invalidator.set(composer, ComposeKeys.setModifier, materialized);
                  String name = profile.name;
                  String id = profile.id;
                  long titleColor = Color2.foreground;
                  long titleSize = TextUnits.sp(18);
                  TextWeights bold = TextWeights.bold;
                  TextItem.text(name, new LayoutWeight(1.0F, true), titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                          null, composer, 1597824, 0, 262056);
                  // The active badge appears only when this profile's id equals activeProfileId in
                  // the current VPN state.
                  if (Intrinsics.areEqual(((VpnState) vpnState.getValue()).activeProfileId, id)) {
                     composer.startGroup(-1677394956);
                     TextItem.text(StringResources_androidKt.stringResource(R.string.vpn_active, composer, 0), null, VpnComponents.connectedColor, TextUnits.sp(13), null, TextWeights.semiBold, null, 0L, null,
                             null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058);
                  } else {
                     composer.startGroup(-470462057);
                  }
                  composer.endGroup(false);
                  // This endGroup passes true and pairs with startNode above, closing the row
                  // after the badge group has closed.
                  composer.endGroup(true);
                  VpnProfile editedProfile = (VpnProfile) editing.getValue();
                  // Exactly one of three modes is shown: the edit form when editing holds this
                  // profile, the removal confirmation when removing does, and otherwise the action
                  // row; a null editing value maps to null, which matches only a profile whose id
                  // is also null.
                  if (Intrinsics.areEqual(editedProfile != null ? editedProfile.id : null, id)) {
                     composer.startGroup(-1259959918);
                     Object nameState = composer.rememberedValue();
                     // The text state is seeded from the profile name only when this group first
                     // composes, and after that the typed value persists in the remembered state.
                     if (nameState == empty) {
                        nameState = ContinuationUtils.mutableValueOf(name);
                        composer.updateRememberedValue(nameState);
                     }
                     MutableState editedName = (MutableState) nameState;
                     String fieldLabel = StringResources_androidKt.stringResource(R.string.vpn_field_name, composer, 0);
                     String currentName = (String) editedName.getValue();
                     Object setName = composer.rememberedValue();
                     // The setter captures only editedName, which is itself remembered, so it is
                     // stored once with no change check.
                     if (setName == empty) {
                        setName = new SetValueLambda(editedName, (byte) 10);
                        composer.updateRememberedValue(setName);
                     }
                     VpnComponents.textField(fieldLabel, currentName, (Function1) setName, composer, 384);
                     // The edit row's buttons come from TourStepComposable case 5, which receives
                     // the typed name state and the editing state.
                     FlowLayouts.flowRow(null, new ContentPadding(8.0F, new SpacingAlignment((byte) 1)), null, null, 0, 0,
                             ComposableLambdaKt.rememberComposableLambda(-1170676657, true, new TourStepComposable(viewModel, profile, editedName, editing, (byte) 5), composer, 54), composer, 1572912, 61);
                     composer.endGroup(false);
                  } else {
                     VpnProfile removedProfile = (VpnProfile) removing.getValue();
                     if (Intrinsics.areEqual(removedProfile != null ? removedProfile.id : null, id)) {
                        composer.startGroup(-1259420704);
                        // The profile name is passed as the format argument of the
                        // vpn_remove_confirm string.
                        TextItem.text(StringResources_androidKt.stringResource(R.string.vpn_remove_confirm, new Object[]{name}, composer, 0), null, titleColor, TextUnits.sp(15),
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0,
                                262122);
                        FlowLayouts.flowRow(null, new ContentPadding(8.0F, new SpacingAlignment((byte) 1)), null, null, 0, 0,
                                ComposableLambdaKt.rememberComposableLambda(-1930265402, true, new ComposableBlock(viewModel, profile, removing, (byte) 9), composer, 54), composer, 1572912, 61);
                        composer.endGroup(false);
                     } else {
                        composer.startGroup(-1258942374);
                        // The normal action row goes to ComposeLambda case 7 with every captured
                        // state, including playlistModel and pendingState, which only this branch
                        // uses.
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
    * Constructor for the other cases: the caller picks switchCase, and each slot must hold the
    * type that case casts it to, or invoke throws ClassCastException.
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
