/*
 * Bundles many small composable bodies and one layout-measure step into one three-argument
 * function object, picking one by the byte given at construction. invoke casts its three Object
 * arguments to the types the chosen branch expects, so a caller must pass arguments that match the
 * variant or a ClassCastException follows. Composable branches read an Integer change-flag as the
 * third argument and pass values derived from it to Composer2.shouldExecute to either draw or call
 * skipToGroupEnd. Derived objects are cached through rememberedValue and updateRememberedValue,
 * rebuilt when changed reports a difference or the slot holds the EMPTY sentinel. Every branch
 * returns Unit.INSTANCE except variant 3, which returns the result of a layout call.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.Modifier;
import com.norteren.doevstream.R;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Implements the raw Function3 interface, so every argument and the result are plain Object and no
 * generic type check guards the casts made inside invoke.
 */
public final class SwitchedComposable implements Function3 {
    // Selects which of the bodies in invoke runs.
    public final byte variant;

    /**
     * Any byte is accepted: 0 through 28 pick a numbered branch, and every other value, negative
     * ones included, runs the default branch.
     */
    public SwitchedComposable(byte variant) {
        this.variant = variant;
    }

    /**
     * Dispatches once per call on variant; every case returns from inside its own block, so no
     * case falls through into the next.
     */
    @Override // unnamed.Lambda3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte i = this.variant;
        // Shared result for every branch but case 3.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Cases 0 and 1 are identical except for the variant byte handed to TvScreenLambda2 (1
            // here, 2 there).
            case 0: {
                String str = (String) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                // Dereferences the string, so a null argument throws NullPointerException here
                // before any composer call is made.
                str.getClass();
                // When the caller set neither bit of mask 6, the composer is asked whether the
                // string changed and 4 (changed) or 2 (unchanged) is ORed in; otherwise the flag
                // is kept. Example: flag 0 with an unchanged string gives i2 = 2.
                int i2 = (iIntValue & 6) == 0 ? (true != ((Composer2) composeScope).changed(str) ? 2 : 4) | iIntValue : iIntValue;
                // The second argument is false only when i2 & 19 equals 18, that is bits 16 and 2
                // set with bits 1 and 4 clear; for the traced i2 = 2, 2 & 19 is 2, so it is true.
                if (!((Composer2) composeScope).shouldExecute(i2 & 1, (i2 & 19) != 18)) {
                    ((Composer2) composeScope).skipToGroupEnd();
                } else {
                    // Builds an endlessly repeating float animation from 1.00 to 1.08 along a
                    // 6000-long linear tween that reverses direction each cycle, registered under
                    // the labels kenBurns and scale.
                    AnimatedValue scaleAnimation = StringResources.animateFloat(StringResources.rememberInfiniteTransition("kenBurns", (Composer2) composeScope, 0), 1.00f, 1.08f, FlowCollectHelper.infiniteRepeatable(FlowCollectHelper.tween(6000, 0, Easings.linear, 2), RepeatMode.Reverse, 4), "scale", (Composer2) composeScope, 29112, 0);
                    SizeModifier fillModifier = Padding.fillMaxSize;
                    // The layer lambda is rebuilt only when the animation object reports a change
                    // or the slot still holds the EMPTY sentinel; otherwise the stored lambda is
                    // reused, so it is not reallocated on each pass.
                    boolean zF = ((Composer2) composeScope).changed(scaleAnimation);
                    Object objO0 = ((Composer2) composeScope).rememberedValue();
                    if (zF || objO0 == ComposerSentinels.EMPTY) {
                        objO0 = new TvScreenLambda2(scaleAnimation, (byte) 1);
                        ((Composer2) composeScope).updateRememberedValue(objO0);
                    }
                    // Draws the image filling its parent, cropped, with the remembered lambda
                    // applied through graphicsLayer; i2 & 14 passes on only bits 2, 4 and 8 of the
                    // flag, combined with the fixed bits 0x180030.
                    RemoteImage.show(str, null, StateFlowFactory.graphicsLayer(fillModifier, (Function1) objO0), ContentScales.crop, null, (Composer2) composeScope, (i2 & 14) | 0x180030, 1976);
                }
                return unit;
            }
            // Same flow as case 0, including the null check on the string and the flag arithmetic;
            // only the lambda variant differs.
            case 1: {
                String str2 = (String) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                str2.getClass();
                int i3 = (iIntValue & 6) == 0 ? (true != ((Composer2) composeScope).changed(str2) ? 2 : 4) | iIntValue : iIntValue;
                if (!((Composer2) composeScope).shouldExecute(i3 & 1, (i3 & 19) != 18)) {
                    ((Composer2) composeScope).skipToGroupEnd();
                } else {
                    AnimatedValue scaleAnimation2 = StringResources.animateFloat(StringResources.rememberInfiniteTransition("kenBurns", (Composer2) composeScope, 0), 1.00f, 1.08f, FlowCollectHelper.infiniteRepeatable(FlowCollectHelper.tween(6000, 0, Easings.linear, 2), RepeatMode.Reverse, 4), "scale", (Composer2) composeScope, 29112, 0);
                    SizeModifier fillModifier2 = Padding.fillMaxSize;
                    boolean zF2 = ((Composer2) composeScope).changed(scaleAnimation2);
                    Object objO02 = ((Composer2) composeScope).rememberedValue();
                    if (zF2 || objO02 == ComposerSentinels.EMPTY) {
                        objO02 = new TvScreenLambda2(scaleAnimation2, (byte) 2);
                        ((Composer2) composeScope).updateRememberedValue(objO02);
                    }
                    RemoteImage.show(str2, null, StateFlowFactory.graphicsLayer(fillModifier2, (Function1) objO02), ContentScales.crop, null, (Composer2) composeScope, (i3 & 14) | 0x180030, 1976);
                }
                return unit;
            }
            // Unlike cases 0 and 1, the string is not dereferenced first, so null is allowed and
            // selects the solid-color fallback below.
            case 2: {
                String str3 = (String) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                // changed is called even when the string is null; the resulting bits feed the same
                // 19/18 test as case 0.
                int i4 = (iIntValue & 6) == 0 ? (true != ((Composer2) composeScope).changed(str3) ? 2 : 4) | iIntValue : iIntValue;
                if (!((Composer2) composeScope).shouldExecute(i4 & 1, (i4 & 19) != 18)) {
                    ((Composer2) composeScope).skipToGroupEnd();
                } else if (str3 != null) {
                    ((Composer2) composeScope).startReplaceGroup(930505007);
                    // Same animation parameters as case 0, but under the labels kenburns and
                    // kenBurnsScale; each of the two branches opens a replace group with its own
                    // key and closes it, so the image and the fallback never share slots.
                    AnimatedValue scaleAnimation3 = StringResources.animateFloat(StringResources.rememberInfiniteTransition("kenburns", (Composer2) composeScope, 0), 1.00f, 1.08f, FlowCollectHelper.infiniteRepeatable(FlowCollectHelper.tween(6000, 0, Easings.linear, 2), RepeatMode.Reverse, 4), "kenBurnsScale", (Composer2) composeScope, 29112, 0);
                    SizeModifier fillModifier3 = Padding.fillMaxSize;
                    // Reads the animated value directly during composition and scales both axes by
                    // it; a value of 1.04, for example, enlarges the image by 4 percent in width
                    // and height.
                    float fFloatValue = ((Number) scaleAnimation3.valueState.getValue()).floatValue();
                    // Uses the scale modifier built from the value just read, instead of the
                    // remembered graphicsLayer lambda used by cases 0 and 1.
                    RemoteImage.show(str3, null, ParsingUtilsKt.scale(fillModifier3, fFloatValue, fFloatValue), ContentScales.crop, null, (Composer2) composeScope, (i4 & 14) | 0x180030, 1976);
                    ((Composer2) composeScope).endReplaceGroup(false);
                } else {
                    ((Composer2) composeScope).startReplaceGroup(931270366);
                    // With no string, fills the whole area with a fixed color on a rectangle
                    // shape.
                    Boxes.box(ComposeShims.background(Padding.fillMaxSize, ColorKt.Color(4278848010L), ObjectUtils.rectangle), (Composer2) composeScope, 6);
                    ((Composer2) composeScope).endReplaceGroup(false);
                }
                return unit;
            }
            // Here the arguments are a Disposable2 receiver, a measurable and constraints rather
            // than a composer; the child is measured once with the raw constraint value.
            case 3: {
                Disposable2 disposable = (Disposable2) obj;
                MeasuredLayout measured = ((LayoutMeasurable) obj2).measure(((LayoutConstraints) obj3).value);
                // The layout reports exactly the measured child's width and height, so this node
                // adds no size of its own.
                int width = measured.width;
                int height = measured.height;
                // MeasureLambda variant 12 and LayoutDefaults.emptyLines go to layout alongside a
                // TextLayoutAction (variant 0) that holds the measured result.
                MeasureLambda measureLambda = new MeasureLambda((byte) 12);
                TextLayoutAction placeAction = new TextLayoutAction(measured, (byte) 0);
                // The only branch that returns something other than Unit.
                return disposable.layout(width, height, LayoutDefaults.emptyLines, measureLambda, placeAction);
            }
            // Button-row labels like this one use the 17/16 mask: the second shouldExecute
            // argument is false only when bit 16 is set and bit 1 is clear, so a flag of 16 gives
            // false while 0 or 17 give true.
            case 4: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                // Throws NullPointerException when the row scope is null; nothing else here reads
                // it.
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    // Shows the common_remove string with color, size and weight passed as 0L or
                    // null; cases 14, 16 and 23 pass the same 262142 mask with their own text.
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_remove), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 0, 0, 262142);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // common_cancel tinted ColorDefaults.secondary; case 22 is identical.
            case 5: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_cancel), null, ColorDefaults.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 0, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // Arguments are a map from section keys to Boolean flags and the composer; obj3 is
            // only checked for null, and no shouldExecute test is made, so the loop runs on every
            // call.
            case 6: {
                Map map = (Map) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                ((Integer) obj3).getClass();
                map.getClass();
                // Entries are visited in the map's own iteration order, which also fixes the order
                // in which the remember calls below run.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str4 = (String) entry.getKey();
                    // Unboxing throws NullPointerException if a value is null; keys must be
                    // Strings and values Booleans or the casts fail.
                    boolean zBooleanValue = ((Boolean) entry.getValue()).booleanValue();
                    boolean zF4 = ((Composer2) composeScope).changed(str4);
                    Object objO03 = ((Composer2) composeScope).rememberedValue();
                    // The step for this key is rebuilt only when the key changes or on the first
                    // run; an unrecognised key caches null rather than a step.
                    if (zF4 || objO03 == ComposerSentinels.EMPTY) {
                        str4.getClass();
                        // The step key prefixes the section key with p_set_, so storage gives
                        // p_set_storage.
                        String stepKey = "p_set_".concat(str4);
                        // Eight keys are recognised, each mapped to a title and body resource pair
                        // with the same third argument 8; about, audio, interface and subtitles
                        // use tp_set_ title resources, the rest tp_pset_ ones.
                        switch (str4) {
                            case "storage":
                                objO03 = new TourStep(R.string.tp_pset_storage_title, R.string.tp_pset_storage_body, 8, stepKey);
                                break;
                            case "advanced":
                                objO03 = new TourStep(R.string.tp_pset_advanced_title, R.string.tp_pset_advanced_body, 8, stepKey);
                                break;
                            case "about":
                                objO03 = new TourStep(R.string.tp_set_about_title, R.string.tp_pset_about_body, 8, stepKey);
                                break;
                            case "audio":
                                objO03 = new TourStep(R.string.tp_set_pb_audio_title, R.string.tp_set_pb_audio_body, 8, stepKey);
                                break;
                            case "interface":
                                objO03 = new TourStep(R.string.tp_set_interface_title, R.string.tp_set_interface_body, 8, stepKey);
                                break;
                            case "subtitles":
                                objO03 = new TourStep(R.string.tp_set_pb_subs_title, R.string.tp_set_pb_subs_body, 8, stepKey);
                                break;
                            case "devices":
                                objO03 = new TourStep(R.string.tp_pset_devices_title, R.string.tp_pset_devices_body, 8, stepKey);
                                break;
                            case "playback":
                                objO03 = new TourStep(R.string.tp_pset_playback_title, R.string.tp_pset_playback_body, 8, stepKey);
                                break;
                            default:
                                // Any other key stores null, which the null check below turns into
                                // an empty group.
                                objO03 = null;
                                break;
                        }
                        ((Composer2) composeScope).updateRememberedValue(objO03);
                    }
                    TourStep tourStep = (TourStep) objO03;
                    // Both branches open a replace group with distinct keys and share the single
                    // endReplaceGroup after the if, so each entry leaves the group structure
                    // balanced.
                    if (tourStep != null) {
                        ((Composer2) composeScope).startReplaceGroup(1949719777);
                        str4.getClass();
                        // The section id uses the ph_set_ prefix, separate from the p_set_ step
                        // key; storage yields ph_set_storage.
                        String strConcat = "ph_set_".concat(str4);
                        boolean zF5 = ((Composer2) composeScope).changed(str4);
                        Object objO04 = ((Composer2) composeScope).rememberedValue();
                        // The one-element step list is cached on the same key check, so the same
                        // list instance is passed while the key stays unchanged.
                        if (zF5 || objO04 == ComposerSentinels.EMPTY) {
                            objO04 = Collections2.listOf(tourStep);
                            ((Composer2) composeScope).updateRememberedValue(objO04);
                        }
                        // Renders the section for the phone form factor, passing the entry's
                        // Boolean as the fourth argument.
                        HomeScreenContent.renderSection(strConcat, FormFactor.PHONE, (List) objO04, zBooleanValue, 0, null, (Composer2) composeScope, 48, 48);
                    } else {
                        ((Composer2) composeScope).startReplaceGroup(1919004915);
                    }
                    ((Composer2) composeScope).endReplaceGroup(false);
                }
                return unit;
            }
            // Sign-in label at font size 16 in bold weight; the 1597440 flag differs from the 0
            // used by the plain labels.
            case 7: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.auth_sign_in), null, 0L, ResultUtils.fontSize(16), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 1597440, 0, 262062);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // Same as case 7 but with the create-account text and medium weight.
            case 8: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.auth_create_account), null, 0L, ResultUtils.fontSize(16), null, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 1597440, 0, 262062);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // The flag logic matches case 0, here tracking the colors object: 4 if it changed, 2
            // if not, unless a bit of mask 6 is already set.
            case 9: {
                ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                int i6 = (iIntValue & 6) == 0 ? (((Composer2) composeScope).changed(contextMenuColors) ? 4 : 2) | iIntValue : iIntValue;
                if (!((Composer2) composeScope).shouldExecute(i6 & 1, (i6 & 19) != 18)) {
                    ((Composer2) composeScope).skipToGroupEnd();
                } else {
                    // A full-width box of Dimensions.itemHeight, padded with 0 and
                    // Dimensions.itemPadding first, then filled with the passed colors' container
                    // color on a rectangle shape.
                    Boxes.box(ComposeShims.background(ComposeShims.height(SizeKt.fillMaxWidth(Collections2.padded(Modifier.Companion, 0.0f, Dimensions.itemPadding, 1), 1.0f), Dimensions.itemHeight), contextMenuColors.containerColor, ObjectUtils.rectangle), (Composer2) composeScope, 0);
                }
                return unit;
            }
            // Play content: an icon and semiBold text, both in Color2.contentColor; case 19 is the
            // same with a spacer between them.
            case 10: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Icon2.draw(PlayIcons.playArrow(), null, null, Color2.contentColor, (Composer2) composeScope, 3120, 4);
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_play), null, Color2.contentColor, 0L, null, FontWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 1573248, 0, 262074);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // Draws nothing; the only failure is the unboxing of obj3, which throws when it is
            // null or not an Integer.
            case 11: {
                SlotScope slotScope = (SlotScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                ((Integer) obj3).getClass();
                return unit;
            }
            // Draws nothing either; the only composer call is skipToGroupEnd when shouldExecute
            // returns false.
            case 12: {
                ContentColumnScope columnScope = (ContentColumnScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                columnScope.getClass();
                if (!((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // dl_delete text in DownloadsUi.surfaceColor; case 15 shows the same text in a fixed
            // color value instead.
            case 13: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.dl_delete), null, DownloadsUi.surfaceColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 384, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // dl_cancel with default-style arguments; case 16 is identical.
            case 14: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.dl_cancel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 0, 0, 262142);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // Same text as case 13, but its color comes from ColorKt.Color with a literal value
            // rather than a shared constant.
            case 15: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.dl_delete), null, ColorKt.Color(4293200148L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 384, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.dl_cancel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 0, 0, 262142);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // common_cancel in Color2.textColor with flag 384; case 28 is identical.
            case 17: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_cancel), null, Color2.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 384, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // profile_delete in ColorDefaults.destructive at font size 14 with medium weight.
            case 18: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.profile_delete), null, ColorDefaults.destructive, ResultUtils.fontSize(14), null, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 1597440, 0, 262058);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Icon2.draw(PlayIcons.playArrow(), null, null, Color2.contentColor, (Composer2) composeScope, 3120, 4);
                    // The 4-wide spacer between icon and text is the only difference from case 10.
                    Spacers.spacer((Composer2) composeScope, ComposeShims.width(Modifier.Companion, 4.0F));
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_play), null, Color2.contentColor, 0L, null, FontWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 1573248, 0, 262074);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // common_retry tinted Palette.accent.
            case 20: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_retry), null, Palette.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 384, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // Box-scope body: the scope's own change state decides the flag bits, then the page
            // title is centered through boxScope.align.
            case 21: {
                BoxContentScope boxScope = (BoxContentScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                boxScope.getClass();
                // Asks the composer only when the caller left both bits of mask 6 unset; flag 0
                // with an unchanged scope becomes 2, which passes the 19/18 test.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((Composer2) composeScope).changed(boxScope) ? 4 : 2;
                }
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
                    DownloadsUiHelpers.showPageTitle(boxScope.align(Modifier.Companion, Alignments.center), (Composer2) composeScope, 0);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_cancel), null, ColorDefaults.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 0, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // install_addon_retry with the same default-style arguments as case 4.
            case 23: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.install_addon_retry), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 0, 0, 262142);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // common_cancel in ColorDefaults.secondary at font size 15, which is why its flag is
            // 24576 and its mask 262122 rather than case 5's 0 and 262138.
            case 24: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_cancel), null, ColorDefaults.secondary, ResultUtils.fontSize(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 24576, 0, 262122);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // pin_change in Color2.textColor.
            case 25: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.pin_change), null, Color2.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 384, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // pin_remove in ColorDefaults.destructive.
            case 26: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.pin_remove), null, ColorDefaults.destructive, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 0, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // common_cancel in Color2.textColor at 0.7 alpha.
            case 27: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_cancel), null, ComposeShims.colorCopyAlpha(Color2.textColor, 0.7f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 384, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_cancel), null, Color2.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 384, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
            // Handles every variant outside 0 through 28: the common_remove text in
            // ColorDefaults.destructive, unlike case 4's plain remove label.
            default: {
                ButtonRowScope rowScope = (ButtonRowScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int iIntValue = (Integer) obj3;
                rowScope.getClass();
                if (((Composer2) composeScope).shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    Text.label(StringResources.stringResource((Composer2) composeScope, R.string.common_remove), null, ColorDefaults.destructive, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer2) composeScope, 0, 0, 262138);
                } else {
                    ((Composer2) composeScope).skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
