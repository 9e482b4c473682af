/*
 * Draws a switch as two nested layout nodes. ToggleSwitch resolves defaults, the interaction
 * source and an optional toggleable modifier, then calls ToggleTrack, which emits a track box with
 * border and background and a thumb box inside it. Both functions follow the restart-group
 * pattern: build per-parameter change bits, run or skip the body, then register a recomposer that
 * calls back with the same arguments. The static block derives the track size and thumb limits
 * from SwitchTokens once, when the class loads.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public abstract class ToggleSwitchImpl {
    public static final float thumbMinSize;
    public static final float trackWidth;
    public static final float trackHeight;
    public static final float thumbMaxSize;
    public static final float thumbRadius;
    public static final SwitchStyle thumbShape;

    static {
        trackWidth = SwitchTokens.TRACK_WIDTH;
        trackHeight = SwitchTokens.TRACK_HEIGHT;
        thumbMaxSize = SwitchTokens.THUMB_MAX_SIZE;
        thumbMinSize = SwitchTokens.THUMB_MIN_SIZE;
        // Half the difference between the largest and smallest thumb sizes; for example, sizes of
        // 24 and 16 give 4.
        thumbRadius = (thumbMaxSize - thumbMinSize) / 2.0F;
        thumbShape = new SwitchStyle();
    }

    public static final void ToggleSwitch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, ToggleColors colors, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-263339167);
        // bit flags record which parameters changed since the last composition
        int i4;
        // Each parameter owns a three-bit slot in i. When the caller left a slot at zero, the
        // composer is asked instead; for example, a changed checked value sets 4 and an unchanged
        // one sets 2.
        if ((i & 6) == 0) {
            i4 = (composerImpl.changedBoolean(checked) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 0x30) == 0) {
            i4 |= composerImpl.changedInstance(onCheckedChange) ? 32 : 16;
        }
        // Bit 4 of i2 means the caller omitted modifier; its slot is then filled in directly and
        // the default value is applied further down.
        int modifierDefault = i2 & 4;
        Modifier companion;
        if (modifierDefault != 0) {
            i4 |= 0x180;
            companion = modifier;
        } else if ((i & 0x180) == 0) {
            companion = modifier;
            i4 |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            companion = modifier;
        }
        // The fourth and fifth slots, and the seventh slot on the next line, are set directly
        // rather than compared through the composer.
        int i5 = i4 | 0x6c00;
        int i6 = ((0x30000 & i) == 0 ? i5 | (composerImpl.changed(colors) ? 131072 : 65536) : i5) | 0x180000;
        // The body runs unless the masked comparison finds every slot unchanged and the composer
        // allows skipping.
        if (composerImpl.shouldExecute(i6 & 1, (0x92493 & i6) != 599186)) {
            composerImpl.startDefaults();
            Modifier base = Modifier.Companion;
            // On a restart with valid defaults, the defaults group is skipped and earlier values
            // are kept. Otherwise the omitted modifier becomes Modifier.Companion and enabled is
            // set to true.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    companion = base;
                }
                enabled = true;
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceGroup(1768604058);
            Object objO = composerImpl.rememberedValue();
            // Reuses the interaction source stored in this slot, or obtains one from
            // StringBuilders.newInteractionSource when the slot is still empty.
            MutableInteractions interaction = (MutableInteractions) (objO == Composer.Companion.getEmpty() ? StringBuilders.newInteractionSource(composerImpl) : objO);
            composerImpl.end(false);
            // With a null callback, base stays Modifier.Companion, so no toggleable modifier is
            // added.
            if (onCheckedChange != null) {
                IndicationSpec defaultIndication = Indications.DEFAULT;
                base = ToggleModifiers.toggleable(checked, interaction, enabled, new SemanticRole(2), onCheckedChange);
            }
            // Chains the caller's modifier before the toggle modifier, wraps the content, then
            // applies SizeBounds built from trackWidth and trackHeight.
            Modifier modifier3E = Padding.wrapContent(companion.then(base)).then(new SizeBounds(trackWidth, trackHeight, trackWidth, trackHeight, false));
            ShadowShape shadowShapeB = ShapeTokens.resolve(SwitchTokens.THUMB_SHAPE, composerImpl);
            // The shifts move each forwarded parameter's change bits from its slot here to its
            // slot in ToggleTrack. Checked is first here and second there, so its bits move up
            // three places and are kept by mask 0x70.
            int i9 = i6 << 3;
            int i10 = i6 >> 6;
            ToggleTrack(modifier3E, checked, enabled, colors, interaction, shadowShapeB, composerImpl, i10 & 0x1c00 | (i9 & 0x70 | i10 & 0x380) | i9 & 0xe000);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope composeScopeT = composerImpl.endRestartGroup();
        if (composeScopeT != null) {
            // Registers a SwitchRecomposer holding the current arguments, including the possibly
            // defaulted modifier and enabled, so the composer can rerun this function on its own.
            composeScopeT.updateScope(new SwitchRecomposer(checked, onCheckedChange, companion, enabled, colors, i, i2));
        }
    }

    public static final void ToggleTrack(Modifier modifier, boolean checked, boolean enabled, ToggleColors colors, Interactions interactionSource, ShadowShape shape, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-670917213);
        int i6;
        // Uses the same slot scheme as ToggleSwitch, comparing each of the seven parameters whose
        // slot the caller left at zero.
        if ((i & 6) == 0) {
            i6 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            i6 = i;
        }
        if ((i & 0x30) == 0) {
            i6 |= composerImpl.changedBoolean(checked) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i6 |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i6 |= composerImpl.changed(colors) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i6 |= composerImpl.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            i6 |= composerImpl.changed(interactionSource) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            i6 |= composerImpl.changed(shape) ? 1048576 : 524288;
        }
        if (composerImpl.shouldExecute(i6 & 1, (0x92493 & i6) != 599186)) {
            // Picks one of four colours from enabled and checked; for example, disabled and
            // checked gives disabledCheckedTrackColor. The thumb and border colours below follow
            // the same four-way choice.
            long trackColor = enabled ? checked ? colors.checkedTrackColor : colors.uncheckedTrackColor : checked ? colors.disabledCheckedTrackColor : colors.disabledUncheckedTrackColor;
            long thumbColor;
            if (enabled) {
                if (checked) {
                    thumbColor = colors.checkedThumbColor;
                } else {
                    thumbColor = colors.uncheckedThumbColor;
                }
            } else if (checked) {
                thumbColor = colors.disabledCheckedThumbColor;
            } else {
                thumbColor = colors.disabledUncheckedThumbColor;
            }
            ShadowShape shapeB = ShapeTokens.resolve(SwitchTokens.TRACK_SHAPE, composerImpl);
            float outlineWidth = SwitchTokens.TRACK_OUTLINE_WIDTH;
            long borderColor;
            if (enabled) {
                borderColor = checked ? colors.checkedBorderColor : colors.uncheckedBorderColor;
            } else {
                borderColor = checked ? colors.disabledCheckedBorderColor : colors.disabledUncheckedBorderColor;
            }
            // Border is applied to the caller's modifier first and the background after it, both
            // using the resolved track shape.
            Modifier trackModifier = ComposeShims.background(FeedCollector.border(modifier, outlineWidth, borderColor, shapeB), trackColor, shapeB);
            BoxAlign trackPolicy = BoxLayouts.measurePolicy(LayoutConstants.TRACK_ALIGNMENT, false);
            int trackKeyHash = LayoutRuntime.compositeKeyHash(composerImpl);
            LocalsMap trackLocals = composerImpl.currentCompositionLocalMap();
            Modifier modifier32 = LayoutFlags.materialize(composerImpl, trackModifier);
            MeasureFactory.NODE_COMPANION.getClass();
            // Opens the track node, creating a new one while inserting and reusing the existing
            // one otherwise. It stays open until the last end(true) at the bottom.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = LayoutNodes.NODE_FACTORY;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Invalidator.set(composerImpl, setMeasurePolicy, trackPolicy);
            NodeSetter setLocals = LayoutConstants.SET_LOCALS;
            Invalidator.set(composerImpl, setLocals, trackLocals);
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the stored
            // value, so unchanged passes skip that node update.
            if (composerImpl.inserting || !ObjectChecks.areEqual(composerImpl.rememberedValue(), trackKeyHash)) {
                StringBuilders.updateKeyHash(trackKeyHash, composerImpl, trackKeyHash, setKeyHash);
            }
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            Invalidator.set(composerImpl, setModifier, modifier32);
            Modifier base = Modifier.Companion;
            AlignmentValue thumbAlignment = LayoutConstants.THUMB_ALIGNMENT;
            // The thumb is aligned inside the track and sized by ThumbSizeElement from the
            // interaction source, the checked state and a fast spatial motion spec. It is given a
            // ripple of half the state-layer size, then filled with thumbColor in the given shape.
            Modifier modifier4 = ComposeShims.background(IndicationModifiers.indication(BoxScopes.INSTANCE.align(base, thumbAlignment).then(new ThumbSizeElement(interactionSource, checked, MotionSchemes.spec(MotionSpeed.FastSpatial, composerImpl))), interactionSource,
                    Ripples.create(false, SwitchTokens.STATE_LAYER_SIZE / 2.0F, 4)), thumbColor, shape);
            BoxAlign thumbPolicy = BoxLayouts.measurePolicy(LayoutConstants.THUMB_CONTENT_ALIGNMENT, false);
            int thumbKeyHash = LayoutRuntime.compositeKeyHash(composerImpl);
            LocalsMap thumbLocals = composerImpl.currentCompositionLocalMap();
            Modifier thumbMaterialized = LayoutFlags.materialize(composerImpl, modifier4);
            // Opens the thumb node inside the still-open track node, with the same create-or-reuse
            // step and the same setters.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Invalidator.set(composerImpl, setMeasurePolicy, thumbPolicy);
            Invalidator.set(composerImpl, setLocals, thumbLocals);
            if (composerImpl.inserting || !ObjectChecks.areEqual(composerImpl.rememberedValue(), thumbKeyHash)) {
                StringBuilders.updateKeyHash(thumbKeyHash, composerImpl, thumbKeyHash, setKeyHash);
            }
            Invalidator.set(composerImpl, setModifier, thumbMaterialized);
            // Opens and closes an empty replace group. The two end(true) calls then close the
            // thumb node and the track node, the reverse of the order they were opened.
            composerImpl.startReplaceGroup(1236071411);
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope composeScopeT = composerImpl.endRestartGroup();
        if (composeScopeT != null) {
            // Registers a TrackRecomposer with the same arguments so the track can recompose on
            // its own.
            composeScopeT.updateScope(new TrackRecomposer(modifier, checked, enabled, colors, interactionSource, shape, i));
        }
    }
}
