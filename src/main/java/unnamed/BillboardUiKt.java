package unnamed;

import kotlin.collections.CollectionsKt;

import com.norteren.doevstream.R;
import com.norteren.doevstream.core.ui.model.ContentItem;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

/**
 * Composable UI for the featured billboard: a clickable chip, the billboard card itself and a dot
 * page indicator. Each function follows the same pattern. It opens a restart group, records which
 * arguments changed as bit flags, and either emits its nodes or skips to the group end.
 */
public abstract class BillboardUiKt {
    /**
     * Rounded shape with radius 12. The billboard card uses it for its shadow, clip and border, so
     * all three share the same corners.
     */
    public static final RoundedShape SpacingLarge = ShapeFactory.rounded(12.0F);
    /**
     * Rounded shape with radius 4. The chip uses it both to clip and to paint its background.
     */
    public static final RoundedShape SpacingSmall = ShapeFactory.rounded(4.0F);

    /**
     * A row with a 14-size icon, a 4-wide gap and 11sp label text, tinted with contentColor.
     * Padding of 12 horizontally and 6 vertically is applied after clickable, so the padded area
     * also responds to taps.
     */
    public static final void ChipLabel(String text, IconImage icon, long backgroundColor, long contentColor, Function0 onClick,
            Composer composeScope, int changed) {
        ComposerImpl composer = (ComposerImpl) composeScope;
        composer.startRestartGroup(-775576677);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(icon) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // The body runs unless bit 0 is clear and every tracked argument reports itself unchanged.
        // Otherwise the previous output is kept through skipToGroupEnd.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            VerticalAlignment alignment = Alignments.centerVertically;
            Modifier base = Modifier.Companion;
            RoundedShape shape = BillboardUiKt.SpacingSmall;
            // Clip comes before background so the background colour follows the rounded corners
            // rather than a plain rectangle.
            Modifier chipModifier = LayoutKit.paddingSymmetric(UiFunctions.clickable(
                    ModifierUtils.background(DrawModifiers.clip(base, shape), backgroundColor, shape), false, null, null,
                    onClick, 15), 12.0F, 6.0F);
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(LayoutKit.arrangementStart, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, chipModifier);
            ComposeNodes.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutTreeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, Alignments.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, Alignments.setCompositionLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, Alignments.setCompositeKeyHash, keyHashValue);
            NodeUpdater.markUpdated(composer);
            NodeUpdater.set(composer, Alignments.setModifier, materialized);
            // Shifting right by 3 moves the icon's change bits (32 or 16) into the first-argument
            // slot (4 or 2) that IconView.show reads.
            IconView.show(icon, null, SizeModifiers.size(base, 14.0F), contentColor, composer, dirty >> 3 & 0xe | 0xdb0, 0);
            SpacerView.spacer(composer, SizeModifiers.width(base, 4.0F));
            // The text's own change bits are already in the first slot (4 or 2), so dirty & 0xe
            // passes them through unchanged.
            TextItem.text(text, null, contentColor, CoreUtils.spInt(11), null, FontWeights.labelWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x186180, 0, 262058);
            // Closes the row node opened by startReusableNode; every node start needs exactly one
            // matching end.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        // The scope is null when nothing in the body read observable state. Otherwise the restart
        // block re-invokes this function with the same arguments.
        if (scope != null) {
            scope.block = new ChipLabelRestart(text, icon, backgroundColor, contentColor, onClick, changed);
        }
    }

    /**
     * Shows the item at selectedIndex as a 16:9 card. The card holds a crossfading image, an
     * optional trailer, a gradient overlay, a title, a metadata line and play/info chips, plus a
     * page indicator when there is more than one item. An out-of-range index or an empty list
     * draws nothing.
     */
    public static final void FeaturedBillboard(List items, int selectedIndex, Function1 onClick, Function1 onAdd,
            Function1 onInfo, boolean trailerPlaying, Function0 onTrailerDismiss, String trailerTmdbId,
            String trailerMediaType, Function0 onTrailerError, SignInState userState, Modifier modifier,
            Composer composeScope, int changed, int changed1) {
        // items, onClick, onAdd and onInfo must be non-null; getClass throws NullPointerException
        // on null.
        items.getClass();
        onClick.getClass();
        onAdd.getClass();
        onInfo.getClass();
        ComposerImpl composer = (ComposerImpl) composeScope;
        composer.startRestartGroup(1421838482);
        int dirtyLow = (composer.changedInstance(items) ? 4 : 2) | changed | (composer.changed(selectedIndex) ? 32 : 16);
        // onClick is compared only when the caller has not already supplied its bits in changed
        // (mask 0x180).
        int dirty = ((changed & 0x180) == 0 ? dirtyLow | (composer.changedInstance(onClick) ? 256 : 128) : dirtyLow)
                | (composer.changedInstance(onAdd) ? 2048 : 1024)
                | (composer.changedInstance(onInfo) ? 16384 : 8192)
                | (composer.changed(trailerPlaying) ? 131072 : 65536)
                | (composer.changedInstance(onTrailerDismiss) ? 1048576 : 524288)
                | (composer.changed(trailerTmdbId) ? 8388608 : 4194304)
                | (composer.changed(trailerMediaType) ? 67108864 : 33554432)
                | (composer.changedInstance(onTrailerError) ? 536870912 : 268435456);
        // Set when the caller left userState at its default value.
        int userStateDefault = changed1 & 0x400;
        // When bit 0x400 of changed1 is set, userState takes its default, which is null. The value
        // 6 marks that slot as static, so it is never compared.
        int dirty1 = (userStateDefault != 0 ? 6 : composer.changed(userState) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        SignInState state;
        // The body is skipped only when every tracked argument in both dirty and dirty1 reports
        // unchanged.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            if (userStateDefault != 0) {
                state = null;
            } else {
                state = userState;
            }
            // getOrNull yields null for an empty list or any index outside 0..size-1, and that
            // leads to the early return below.
            ContentItem item = (ContentItem) CollectionsKt.getOrNull(items, selectedIndex);
            if (item == null) {
                // Even the early return must close the restart group and register a restart block.
                // Without it, a later recomposition with a valid index would never redraw.
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new FeaturedBillboardRestart(items, selectedIndex, onClick, onAdd, onInfo, trailerPlaying,
                            onTrailerDismiss, trailerTmdbId, trailerMediaType, onTrailerError, state, modifier, changed,
                            changed1, (byte) 0);
                    return;
                }
                return;
            }
            String description = ResourceUtils.formatString(R.string.billboard_featured_desc,
                    new Object[]{item.getName()}, composer);
            Integer indexKey = selectedIndex;
            Integer sizeKey = items.size();
            Boolean playingKey = trailerPlaying;
            // The auto-advance block is rebuilt when items, trailerPlaying, onClick or
            // selectedIndex changed. The bit tests pick out each argument's "changed" value:
            // 131072, 256 and 32.
            boolean effectChanged = composer.changedInstance(items) | (0x70000 & dirty) == 131072 | (dirty & 0x380) == 256;
            int indexBits = dirty & 0x70;
            boolean effectInvalid = effectChanged | indexBits == 32;
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (effectInvalid || effect == empty) {
                AutoAdvanceEffect autoAdvance = new AutoAdvanceEffect(items, trailerPlaying, onClick, selectedIndex, null);
                composer.updateRememberedValue(autoAdvance);
                effect = autoAdvance;
            }
            // The launched effect restarts whenever the selected index, the item count or the
            // trailer-playing flag changes.
            EffectUtils.launchedEffect(indexKey, sizeKey, playingKey, (Function2) effect, composer);
            String background = item.getBackground();
            // The background image is preferred and the poster is the fallback. The colour taken
            // from it tints the card shadow.
            long accentColor = PosterColors.dominantColor(background == null ? item.getPoster() : background, composer);
            Modifier widthModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            Modifier base = Modifier.Companion;
            Modifier scrollModifier;
            // Scrolling is attached only when a state is supplied; without one the plain modifier
            // is used.
            if (state != null) {
                scrollModifier = ScrollModifiers.scrollable(state, ScrollOrientation.Vertical, true, true, null, 128);
            } else {
                scrollModifier = base;
            }
            Modifier outerModifier = LayoutKit.paddingSymmetric(widthModifier.then(scrollModifier), 8.0F, 8.0F);
            BoxAlignment topStart = Alignments.topStart;
            BoxMeasurePolicy outerPolicy = BoxLayout.measurePolicy(topStart, false);
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap outerLocals = composer.currentLocalMap();
            Modifier outerMaterialized = ModifierUtils.materialize(composer, outerModifier);
            ComposeNodes.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory constructor = LayoutTreeNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Alignments.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, outerPolicy);
            NodeSetter setLocals = Alignments.setCompositionLocalMap;
            NodeUpdater.set(composer, setLocals, outerLocals);
            Integer outerKeyHashValue = outerKeyHash;
            NodeSetter setKeyHash = Alignments.setCompositeKeyHash;
            NodeUpdater.set(composer, setKeyHash, outerKeyHashValue);
            NodeUpdater.markUpdated(composer);
            NodeSetter setModifier = Alignments.setModifier;
            NodeUpdater.set(composer, setModifier, outerMaterialized);
            // 1.7777778 is 16/9. For example, a card 360 wide is 202.5 tall.
            Modifier aspectModifier = EffectUtils.aspectRatio(SizeModifiers.fillMaxWidth(base, 1.0F), 1.7777778F);
            RoundedShape cardShape = BillboardUiKt.SpacingLarge;
            // The shadow is applied before the clip, so it is drawn outside the rounded area
            // instead of being cut off by it.
            Modifier shadowed = DrawModifiers.clip(CoreUtils.shadow(aspectModifier, 16.0F, cardShape, accentColor,
                    accentColor, 4), cardShape);
            long white = Colors.WHITE;
            // A 1.5-wide border in white at 85% alpha, following the same rounded corners as the
            // clip.
            Modifier bordered = BorderModifiers.border(shadowed, 1.5F, Colors.withAlpha(white, 0.85F), cardShape);
            boolean descriptionChanged = composer.changed(description);
            Object semanticsBlock = composer.rememberedValue();
            // The semantics block is cached and rebuilt only when the formatted description text
            // changes.
            if (descriptionChanged || semanticsBlock == empty) {
                semanticsBlock = new StringLambda(description, (byte) 8);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier described = Semantics.semantics(bordered, false, (Function1) semanticsBlock);
            Modifier clickModifier;
            // Tapping the card calls onTrailerDismiss. With null, the card gets no click handler
            // at all.
            if (onTrailerDismiss != null) {
                clickModifier = UiFunctions.clickable(base, false, null, null, onTrailerDismiss, 15);
            } else {
                clickModifier = base;
            }
            Modifier cardModifier = described.then(clickModifier);
            BoxMeasurePolicy cardPolicy = BoxLayout.measurePolicy(topStart, false);
            int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap cardLocals = composer.currentLocalMap();
            Modifier cardMaterialized = ModifierUtils.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, cardPolicy);
            NodeUpdater.set(composer, setLocals, cardLocals);
            KeyHashUpdater.setHash(cardKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, cardMaterialized);
            String background1 = item.getBackground();
            // Crossfades over 800 ms whenever the image source changes, with the background
            // preferred over the poster.
            ModifierUtils.crossfadeImage(background1 == null ? item.getPoster() : background1, null,
                    AnimationSpecs.tween(800, 0, null, 6), "billboard_crossfade", DrawModifiers.cropScale, composer, 28032, 2);
            // The trailer is shown only while playing and when an id is present. The two branches
            // use different replace-group keys so their slots never mix.
            if (trailerPlaying && trailerTmdbId != null) {
                composer.startReplaceGroup(965019435);
                FillModifier fillSize = SizeModifiers.FILL_MAX_SIZE;
                // The shift maps argument change bits into TrailerPlayer's slots. trailerTmdbId
                // 1<<23 becomes 4, trailerMediaType 1<<26 becomes 32, and onTrailerError 1<<29
                // becomes 256. The separate >> 18 turns onTrailerError into 2048, because that
                // callback is passed twice.
                int shifted = dirty >> 21;
                TrailerPlayer.show(trailerTmdbId, trailerMediaType, onTrailerError, onTrailerError, fillSize, composer,
                        shifted & 0x380 | (shifted & 0xe | 0x6000 | shifted & 0x70) | dirty >> 18 & 0x1c00);
            } else {
                composer.startReplaceGroup(958427812);
            }
            // Ends whichever replace group was opened above.
            composer.endReplaceGroup();
            FillModifier fillSize = SizeModifiers.FILL_MAX_SIZE;
            Object gradient = composer.rememberedValue();
            // The gradient draw block has no keys, so it is created once and reused on every
            // recomposition.
            if (gradient == empty) {
                gradient = new DrawLambda((byte) 26);
                composer.updateRememberedValue(gradient);
            }
            EffectUtils.canvas(fillSize, (Function1) gradient, composer, 54);
            BoxAlignment bottomStart = Alignments.bottomStart;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            Modifier infoModifier = LayoutKit.paddingEdges(boxScope.align(base, bottomStart), 12.0F, 0.0F, 12.0F, 12.0F, 2);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutKit.arrangementTop, Alignments.start,
                    composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocalMap();
            Modifier columnMaterialized = ModifierUtils.materialize(composer, infoModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocals, columnLocals);
            KeyHashUpdater.setHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, columnMaterialized);
            TextItem.text(item.getName(), null, white, CoreUtils.spInt(17), null, FontWeights.titleWeight, null, 0L, null,
                    null, 0L, 2, false, 1, 0, null, null, composer, 1597824, 24960, 241578);
            SpacerView.spacer(composer, SizeModifiers.height(base, 3.0F));
            composer.startReplaceGroup(426917998);
            // The metadata line is built from the type label, the first genre, the year and the
            // rating. Null or blank entries are left out, and the rest are joined with a spaced
            // middle dot. For example, a type, a genre and a rating of 7.5 give three parts, the
            // last being "★ 7.5".
            BuiltList meta = LayoutKit.newListBuilder();
            // Only the type "series" selects the show label; any other value selects the movie
            // label.
            meta.add(ResourceUtils.string(composer,
                    UiFunctions.areEqual(item.getType(), "series") ? R.string.type_show : R.string.type_movie));
            String genre = (String) CollectionsKt.firstOrNull(item.getGenres());
            if (genre == null || StringFunctions.isBlank(genre)) {
                genre = null;
            }
            // Separate group keys for the genre and no-genre paths keep the slots stable when the
            // genre appears or disappears.
            if (genre == null) {
                composer.startReplaceGroup(378184933);
            } else {
                composer.startReplaceGroup(378184934);
                meta.add(GenreLabels.localize(genre, composer));
            }
            composer.endReplaceGroup();
            String year = item.getYear();
            if (year != null) {
                if (StringFunctions.isBlank(year)) {
                    year = null;
                }
                if (year != null) {
                    meta.add(year);
                }
            }
            String imdbRating = item.getImdbRating();
            if (imdbRating != null) {
                if (StringFunctions.isBlank(imdbRating)) {
                    imdbRating = null;
                }
                if (imdbRating != null) {
                    meta.add("\u2605 ".concat(imdbRating));
                }
            }
            BuiltList metaItems = LayoutKit.buildList(meta);
            composer.endReplaceGroup();
            TextItem.text(CollectionUtils.joinToString(metaItems, "  \u00b7  ", null, null, null, 62), null,
                    Colors.withAlpha(white, 0.8F), CoreUtils.spDouble(9.5), null, null, null, 0L, null, null, 0L, 2, false,
                    1, 0, null, null, composer, 24960, 24960, 241642);
            SpacerView.spacer(composer, SizeModifiers.height(base, 8.0F));
            // The chips sit in a row spaced 8 apart.
            RowMeasurePolicy buttonsPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new Assertions((byte) 1)),
                    Alignments.top, composer, 6);
            int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap buttonsLocals = composer.currentLocalMap();
            Modifier buttonsMaterialized = ModifierUtils.materialize(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, buttonsPolicy);
            NodeUpdater.set(composer, setLocals, buttonsLocals);
            KeyHashUpdater.setHash(buttonsKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, buttonsMaterialized);
            String playLabel = ResourceUtils.string(composer, R.string.common_play);
            IconImage playIcon = UiCommons.playIcon();
            long black = Colors.BLACK;
            // (dirty & 0x1c00) == 2048 means onAdd changed. The play chip's click calls onAdd with
            // the current item.
            boolean playChanged = (dirty & 0x1c00) == 2048;
            boolean playInvalid = composer.changedInstance(item) | playChanged;
            Object playClick = composer.rememberedValue();
            if (playInvalid || playClick == empty) {
                playClick = new ItemClickLambda(onAdd, item, (byte) 0);
                composer.updateRememberedValue(playClick);
            }
            ChipLabel(playLabel, playIcon, white, black, (Function0) playClick, composer, 3456);
            String infoLabel = ResourceUtils.string(composer, R.string.common_more_info);
            IconImage infoIcon = InfoIcons.infoIcon();
            long infoBackground = Colors.withAlpha(white, 0.2F);
            // (dirty & 0xe000) == 16384 means onInfo changed. The info chip's click calls onInfo
            // with the current item.
            boolean infoChanged = (0xe000 & dirty) == 16384;
            boolean infoInvalid = composer.changedInstance(item) | infoChanged;
            Object infoClick = composer.rememberedValue();
            if (infoInvalid || infoClick == empty) {
                infoClick = new ItemClickLambda(onInfo, item, (byte) 1);
                composer.updateRememberedValue(infoClick);
            }
            ChipLabel(infoLabel, infoIcon, infoBackground, white, (Function0) infoClick, composer, 3456);
            // Closes the chip row, then the info column.
            composer.endNode();
            composer.endNode();
            // The indicator appears only with two or more items, which also keeps its dot range
            // non-empty.
            if (items.size() > 1) {
                composer.startReplaceGroup(967984523);
                int size = items.size();
                // indexBits carries selectedIndex's change bits (32 or 16), which already sit in
                // PageIndicator's selectedIndex slot. Count and modifier bits are 0, so
                // PageIndicator compares those itself.
                PageIndicator(LayoutKit.paddingAll(boxScope.align(base, Alignments.topEnd), 8.0F), size, selectedIndex,
                        composer, indexBits);
            } else {
                composer.startReplaceGroup(958427812);
            }
            composer.endReplaceGroup();
            // Closes the card box, then the outer box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, the restart block keeps the caller's userState rather than
            // a resolved default.
            state = userState;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FeaturedBillboardRestart(items, selectedIndex, onClick, onAdd, onInfo, trailerPlaying,
                    onTrailerDismiss, trailerTmdbId, trailerMediaType, onTrailerError, state, modifier, changed, changed1,
                    (byte) 1);
        }
    }

    /**
     * Draws up to four 5-tall pill dots spaced 4 apart. The selected dot is 14 wide at 95% white;
     * the others are 5 wide at 35% white.
     */
    public static final void PageIndicator(Modifier modifier, int count, int selectedIndex, Composer composeScope,
            int changed) {
        ComposerImpl composer = (ComposerImpl) composeScope;
        composer.startRestartGroup(-578511191);
        int dirty;
        // Each argument is compared only when the caller has not supplied its bits in changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selectedIndex) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // At most four dots are shown.
            int dotCount = Math.min(count, 4);
            // count must be at least 1 so the range 0..dotCount-1 is not empty. An index past the
            // fourth dot lights the last one; for example, index 6 of 10 lights dot 3.
            int selectedDot = ResourceUtils.coerceIn(selectedIndex, 0, dotCount - 1);
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(new SpacedArrangement(4.0F, new Assertions((byte) 1)),
                    Alignments.centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, modifier);
            ComposeNodes.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutTreeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, Alignments.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, Alignments.setCompositionLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, Alignments.setCompositeKeyHash, keyHashValue);
            NodeUpdater.markUpdated(composer);
            NodeUpdater.set(composer, Alignments.setModifier, materialized);
            composer.startReplaceGroup(1640836243);
            for (int index = 0; index < dotCount; index++) {
                int selected;
                if (index == selectedDot) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                float width = selected != 0 ? 14.0F : 5.0F;
                BoxLayout.box(ModifierUtils.background(
                        DrawModifiers.clip(SizeModifiers.height(SizeModifiers.width(Modifier.Companion, width), 5.0F),
                                ShapeFactory.circle()),
                        selected != 0 ? Colors.withAlpha(Colors.WHITE, 0.95F) : Colors.withAlpha(Colors.WHITE, 0.35F),
                        UiFunctions.rectangleShape), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PageIndicatorRestart(count, selectedIndex, modifier, changed);
        }
    }
}
