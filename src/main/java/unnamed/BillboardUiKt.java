/*
 * Draws a featured billboard card for a list of content items. FeaturedBillboard picks the item at
 * selectedIndex and shows its backdrop, or its poster when there is no backdrop, in a 16:9 rounded
 * card with a shadow tinted by an accent color. A trailer player can be layered over the image. A
 * title, a metadata line and two ChipLabel buttons sit at the bottom, and a PageIndicator sits in
 * the top end corner when there are several items. Each composable works the same way: it computes
 * change bits, skips when nothing changed, emits layout nodes, and registers a restart object
 * holding its arguments so Compose can re-run it on its own.
 */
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class BillboardUiKt {
    /**
     * Corner shape of radius 12 used to clip, shadow and border the billboard card; it is a shape,
     * not a spacing value.
     */
    public static final RoundedCornerShape SpacingLarge = ComposeShims.roundedCornerShape(12.0F);
    /**
     * Corner shape of radius 4 used to clip and fill each ChipLabel.
     */
    public static final RoundedCornerShape SpacingSmall = ComposeShims.roundedCornerShape(4.0F);

    /**
     * Clickable pill with a 14-size icon, a 4-wide gap and 11sp semibold text in contentColor on
     * backgroundColor. Only text, icon and onClick are compared here; the two colors get their
     * bits only from changed, which both callers in this file set to 3456.
     */
    public static final void ChipLabel(String text, ImageVector icon, long backgroundColor, long contentColor, Function0 onClick,
            Composer composeScope, int changed) {
        ComposerImpl composer = (ComposerImpl) composeScope;
        composer.startRestartGroup(-775576677);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(icon) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // Each argument owns a three-bit slot from bit 1 up, and an unchanged argument sets the
        // lower bit of its slot. The mask picks bit 0 plus that lower bit of all five slots, and
        // 9362 is the mask with bit 0 clear. So the body is skipped only when all five arguments
        // read unchanged, and dirty & 1 forwards a forced recomposition.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            Modifier base = Modifier.Companion;
            RoundedCornerShape shape = BillboardUiKt.SpacingSmall;
            // Modifier order matters: clipping before background keeps the fill inside the rounded
            // shape, clickable covers the clipped area, and padding comes last so it lies inside
            // the click target.
            Modifier chipModifier = ComposeShims.paddingSymmetric(ComposeShims.clickable(
                    ComposeShims.background(ClipKt.clip(base, shape), backgroundColor, shape),
                    onClick), 12.0F, 6.0F);
            // Row laid out from the start and centered vertically, so the icon and the text share
            // a vertical center.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // A new layout node is created on first composition; afterwards the existing node is
            // reused and only the updaterSet calls below change its properties.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            ComposeShims.Icon(icon, null, ComposeShims.size(base, 14.0F), contentColor, composer, 0);
            SpacerKt.Spacer(ComposeShims.width(base, 4.0F), composer, 0);
            ComposeShims.Text(text, null, contentColor, TextUnitKt.getSp(11), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, 262058, composer, 0, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When Compose supplies a scope, ChipLabelRestart keeps the original arguments and changed
        // so this call can be repeated on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipLabelRestart(text, icon, backgroundColor, contentColor, onClick, changed));
        }
    }

    /**
     * Renders the billboard for items[selectedIndex] and emits nothing when the index is out of
     * range, including on an empty list. onClick is used only by the launched effect, and onAdd
     * and onInfo back the two chips. A non-null onTrailerDismiss makes the whole card clickable.
     * The trailer appears only while trailerPlaying is true and trailerTmdbId is non-null. Bit
     * 0x400 of changed1 marks userState as defaulted.
     */
    public static final void FeaturedBillboard(List items, int selectedIndex, Function1 onClick, Function1 onAdd,
            Function1 onInfo, boolean trailerPlaying, Function0 onTrailerDismiss, String trailerTmdbId,
            String trailerMediaType, Function0 onTrailerError, LazyListState userState, Modifier modifier,
            Composer composeScope, int changed, int changed1) {
        // Calling getClass on each required argument throws NullPointerException at once if it is
        // null; the other reference parameters are not checked here.
        items.getClass();
        onClick.getClass();
        onAdd.getClass();
        onInfo.getClass();
        ComposerImpl composer = (ComposerImpl) composeScope;
        composer.startRestartGroup(1421838482);
        int dirtyLow = (composer.changedInstance(items) ? 4 : 2) | changed | (composer.changed(selectedIndex) ? 32 : 16);
        // An unchanged argument sets the lower bit of its slot and a changed one the higher, e.g.
        // onAdd puts 1024 or 2048 in bits 10–12. onClick is compared only when the caller left its
        // slot (0x180) empty; all the others are always compared.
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
        // A defaulted userState gets 6, whose lower bit passes the skip test just like an
        // unchanged value.
        int dirty1 = (userStateDefault != 0 ? 6 : composer.changed(userState) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        LazyListState state;
        // Skips only when both dirty and dirty1 show every slot unchanged and no recomposition is
        // forced.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            // The default for userState is null, which leaves the billboard without the scroll
            // gesture below.
            if (userStateDefault != 0) {
                state = null;
            } else {
                state = userState;
            }
            // getOrNull turns any out-of-range selectedIndex, or an empty list, into null instead
            // of throwing.
            ContentItem item = (ContentItem) CollectionsKt.getOrNull(items, selectedIndex);
            if (item == null) {
                // Out-of-range case, e.g. selectedIndex 3 with a three-item list: the restart
                // group is closed before returning, so nothing is emitted. The restart object
                // (variant 0) lets Compose call back once the arguments change.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new TunnelContent(items, selectedIndex, onClick, onAdd, onInfo, trailerPlaying,
                            onTrailerDismiss, trailerTmdbId, trailerMediaType, onTrailerError, state, modifier, changed,
                            changed1, (byte) 0));
                    return;
                }
                return;
            }
            // Accessibility description for the card, formatted with the item name and attached
            // below as a semantics block.
            String description = StringResources_androidKt.stringResource(R.string.billboard_featured_desc,
                    new Object[]{item.getName()}, composer, 0);
            Integer indexKey = selectedIndex;
            Integer sizeKey = items.size();
            Boolean playingKey = trailerPlaying;
            // The remembered effect block is rebuilt when the items instance, the trailerPlaying
            // slot (131072), the onClick slot (256) or the selectedIndex slot (32) reads as
            // changed.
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
            // The coroutine restarts only when the index, the list size or the playing flag
            // changes. A new list of the same size keeps the running coroutine, which still holds
            // the block it was launched with.
            EffectsKt.LaunchedEffect(indexKey, sizeKey, playingKey, (Function2) effect, composer, 0);
            String background = item.getBackground();
            // The accent color comes from the backdrop URL, or from the poster when the backdrop
            // is null, and it tints the card shadow.
            long accentColor = PosterColors.dominantColor(background == null ? item.getPoster() : background, composer, 0);
            Modifier widthModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Modifier base = Modifier.Companion;
            Modifier scrollModifier;
            // With a list state, vertical drags on the billboard scroll that state, so the
            // billboard can move the surrounding list.
            if (state != null) {
                scrollModifier = ScrollableKt.scrollable(base, state, Orientation.Vertical, true, true, null, null);
            } else {
                scrollModifier = base;
            }
            // Full width first, then the optional scroll, then 8 of padding on both axes around
            // the card.
            Modifier outerModifier = ComposeShims.paddingSymmetric(widthModifier.then(scrollModifier), 8.0F, 8.0F);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int outerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composer, setMeasurePolicy, outerPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composer, setLocals, outerLocals);
            Integer outerKeyHashValue = outerKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composer, setKeyHash, outerKeyHashValue);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composer, setModifier, outerMaterialized);
            // Width fills the box and height follows the 16:9 ratio (1.7777778), e.g. a card 360
            // wide is 202.5 tall.
            Modifier aspectModifier = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(base, 1.0F), 1.7777778F, false);
            RoundedCornerShape cardShape = BillboardUiKt.SpacingLarge;
            // Shadow of elevation 16 uses the accent color for both shadow colors. The clip comes
            // after it, so the content stays inside the rounded shape while the shadow lies
            // outside.
            Modifier shadowed = ClipKt.clip(ComposeShims.shadow(aspectModifier, 16.0F, cardShape, accentColor,
                    accentColor), cardShape);
            long white = ComposeShims.colorWhite();
            // A 1.5-wide white border at 85% alpha follows the same rounded shape.
            Modifier bordered = ComposeShims.border(shadowed, 1.5F, ComposeShims.colorCopyAlpha(white, 0.85F), cardShape);
            boolean descriptionChanged = composer.changed(description);
            Object semanticsBlock = composer.rememberedValue();
            // The semantics lambda is rebuilt only when the description string changes.
            if (descriptionChanged || semanticsBlock == empty) {
                semanticsBlock = new StringLambda(description, (byte) 8);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier described = SemanticsModifierKt.semantics(bordered, false, (Function1) semanticsBlock);
            Modifier clickModifier;
            // A null onTrailerDismiss leaves the card without a click handler.
            if (onTrailerDismiss != null) {
                clickModifier = ComposeShims.clickable(base, onTrailerDismiss);
            } else {
                clickModifier = base;
            }
            Modifier cardModifier = described.then(clickModifier);
            MeasurePolicy cardPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int cardKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, cardPolicy);
            ComposeShims.updaterSet(composer, setLocals, cardLocals);
            ComposeShims.updaterSet(composer, setKeyHash, cardKeyHash);
            ComposeShims.updaterSet(composer, setModifier, cardMaterialized);
            String background1 = item.getBackground();
            // Crossfades over 800 ms with fast-out-slow-in easing whenever the image URL changes,
            // that is when the selected item's backdrop or poster differs.
            CrossfadeKt.Crossfade(background1 == null ? item.getPoster() : background1, null,
                    AnimationSpecKt.tween(800, 0, EasingKt.getFastOutSlowInEasing()), "billboard_crossfade", BillboardImage.cropScale, composer, 28032, 2);
            // The trailer goes in a replace group with its own key, and the else branch opens an
            // empty group. Toggling playback therefore does not shift the slot table for the
            // content after it.
            if (trailerPlaying && trailerTmdbId != null) {
                composer.startReplaceGroup(965019435);
                Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                // shifted moves the caller's bits into the slots TrailerPlayer.show reads.
                // trailerTmdbId's bits 22–24 land at 1–3 (0xe), trailerMediaType's at 4–6 (0x70)
                // and onTrailerError's at 7–9 (0x380). Via dirty >> 18, onTrailerError's bits also
                // land at 10–12 (0x1c00). 0x6000 fills the slot for the fill-size modifier.
                int shifted = dirty >> 21;
                TrailerPlayer.show(trailerTmdbId, trailerMediaType, onTrailerError, onTrailerError, fillSize, composer,
                        shifted & 0x380 | (shifted & 0xe | 0x6000 | shifted & 0x70) | dirty >> 18 & 0x1c00);
            } else {
                composer.startReplaceGroup(958427812);
            }
            composer.endReplaceGroup();
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The draw block has no keys, so it is created once at this position and then reused.
            Object gradient = composer.rememberedValue();
            if (gradient == empty) {
                gradient = new DrawLambda((byte) 26);
                composer.updateRememberedValue(gradient);
            }
            // The Canvas fills the card and is emitted after the image and the trailer, so it is
            // drawn on top of both.
            CanvasKt.Canvas(fillSize, (Function1) gradient, composer, 54);
            Alignment bottomStart = Alignment.Companion.getBottomStart();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The info column is pinned to the bottom start of the card and has no top padding;
            // the other three sides get 12.
            Modifier infoModifier = ComposeShims.paddingDp(boxScope.align(base, bottomStart), 12.0F, 0.0F, 12.0F, 12.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, columnPolicy);
            ComposeShims.updaterSet(composer, setLocals, columnLocals);
            ComposeShims.updaterSet(composer, setKeyHash, columnKeyHash);
            ComposeShims.updaterSet(composer, setModifier, columnMaterialized);
            ComposeShims.Text(item.getName(), null, white, TextUnitKt.getSp(17), null, FontWeight.Companion.getBold(), null, 0L, null,
                    null, 0L, 2, false, 1, 0, null, null, 241578, composer, 0, 0);
            SpacerKt.Spacer(ComposeShims.height(base, 3.0F), composer, 0);
            composer.startReplaceGroup(426917998);
            // The metadata line is built piece by piece, and each optional part is skipped when it
            // is missing or blank. Example: type "movie", no genres, a blank year and rating "7.5"
            // give the movie label followed by "  ·  ★ 7.5".
            List meta = CollectionsKt.createListBuilder();
            meta.add(StringResources_androidKt.stringResource(
                    Intrinsics.areEqual(item.getType(), "series") ? R.string.type_show : R.string.type_movie, composer, 0));
            // Only the first genre is shown; a blank first genre is dropped rather than falling
            // back to a later one.
            String genre = (String) CollectionsKt.firstOrNull(item.getGenres());
            if (genre == null || StringsKt.isBlank(genre)) {
                genre = null;
            }
            if (genre == null) {
                // The genre branch calls a composable, so each branch opens a replace group with
                // its own key to keep the slot table aligned.
                composer.startReplaceGroup(378184933);
            } else {
                composer.startReplaceGroup(378184934);
                meta.add(TitleLocalizer.localizeTitle(genre, composer));
            }
            composer.endReplaceGroup();
            String year = item.getYear();
            if (year != null) {
                if (StringsKt.isBlank(year)) {
                    year = null;
                }
                if (year != null) {
                    meta.add(year);
                }
            }
            String imdbRating = item.getImdbRating();
            if (imdbRating != null) {
                if (StringsKt.isBlank(imdbRating)) {
                    imdbRating = null;
                }
                if (imdbRating != null) {
                    meta.add("\u2605 ".concat(imdbRating));
                }
            }
            List metaItems = CollectionsKt.build(meta);
            composer.endReplaceGroup();
            // joinToString with limit -1 joins every part; the text is a smaller 9.5sp at 80%
            // white alpha.
            ComposeShims.Text(CollectionsKt.joinToString(metaItems, "  \u00b7  ", "", "", -1, "...", null), null,
                    ComposeShims.colorCopyAlpha(white, 0.8F), TextUnitKt.getSp(9.5), null, null, null, 0L, null, null, 0L, 2, false,
                    1, 0, null, null, 241642, composer, 0, 0);
            SpacerKt.Spacer(ComposeShims.height(base, 8.0F), composer, 0);
            // The chips row leaves 8 between the chips and aligns them to the top.
            MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(8.0F),
                    Alignment.Companion.getTop(), composer, 6);
            int buttonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, setMeasurePolicy, buttonsPolicy);
            ComposeShims.updaterSet(composer, setLocals, buttonsLocals);
            ComposeShims.updaterSet(composer, setKeyHash, buttonsKeyHash);
            ComposeShims.updaterSet(composer, setModifier, buttonsMaterialized);
            String playLabel = StringResources_androidKt.stringResource(R.string.common_play, composer, 0);
            ImageVector playIcon = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
            long black = ComposeShims.colorBlack();
            // 2048 in the onAdd slot means changed. The play lambda is rebuilt when either the
            // item or onAdd changes, so the chip never keeps a lambda built for an earlier item or
            // callback.
            boolean playChanged = (dirty & 0x1c00) == 2048;
            boolean playInvalid = composer.changedInstance(item) | playChanged;
            Object playClick = composer.rememberedValue();
            if (playInvalid || playClick == empty) {
                playClick = new ItemClickLambda(onAdd, item, (byte) 0);
                composer.updateRememberedValue(playClick);
            }
            // The play chip has a white fill and black content; 3456 presets both color slots for
            // ChipLabel.
            ChipLabel(playLabel, playIcon, white, black, (Function0) playClick, composer, 3456);
            String infoLabel = StringResources_androidKt.stringResource(R.string.common_more_info, composer, 0);
            ImageVector infoIcon = InfoKt.getInfo(Icons.Filled.INSTANCE);
            long infoBackground = ComposeShims.colorCopyAlpha(white, 0.2F);
            // 16384 in the onInfo slot means changed; the info lambda is rebuilt under the same
            // rule as the play lambda.
            boolean infoChanged = (0xe000 & dirty) == 16384;
            boolean infoInvalid = composer.changedInstance(item) | infoChanged;
            Object infoClick = composer.rememberedValue();
            if (infoInvalid || infoClick == empty) {
                infoClick = new ItemClickLambda(onInfo, item, (byte) 1);
                composer.updateRememberedValue(infoClick);
            }
            ChipLabel(infoLabel, infoIcon, infoBackground, white, (Function0) infoClick, composer, 3456);
            // Closes the chips row, then the info column.
            composer.endNode();
            composer.endNode();
            // The indicator appears only for two or more items, which also gives PageIndicator the
            // count of at least 1 it needs.
            if (items.size() > 1) {
                composer.startReplaceGroup(967984523);
                int size = items.size();
                // indexBits (dirty & 0x70) is the selectedIndex slot. It sits at the same bits
                // PageIndicator reads for its own selectedIndex, so the comparison made here is
                // passed on.
                PageIndicator(ComposeShims.paddingAll(boxScope.align(base, Alignment.Companion.getTopEnd()), 8.0F), size, selectedIndex,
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
            // When the body is skipped, state keeps the caller's value so the restart object
            // repeats the same call.
            state = userState;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Variant 1 restart object, reached only after every node has been closed.
            scope.updateScope(new TunnelContent(items, selectedIndex, onClick, onAdd, onInfo, trailerPlaying,
                    onTrailerDismiss, trailerTmdbId, trailerMediaType, onTrailerError, state, modifier, changed, changed1,
                    (byte) 1));
        }
    }

    /**
     * Row of up to four pill dots, all 5 tall; the selected dot is 14 wide and the others are 5.
     * count must be at least 1, because for 0 or less the range 0..dotCount-1 is empty and
     * coerceIn throws IllegalArgumentException.
     */
    public static final void PageIndicator(Modifier modifier, int count, int selectedIndex, Composer composeScope,
            int changed) {
        ComposerImpl composer = (ComposerImpl) composeScope;
        composer.startRestartGroup(-578511191);
        int dirty;
        // Here the slots are count (bits 1–3), selectedIndex (4–6) and modifier (7–9), each
        // compared only when the caller left it empty.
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
            // Clamps the index into the dots, e.g. count 7 and selectedIndex 5 give dotCount 4 and
            // selectedDot 3, so every index from 3 on lights the last dot.
            int selectedDot = RangesKt.coerceIn(selectedIndex, 0, dotCount - 1);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(4.0F),
                    Alignment.Companion.getCenterVertically(), composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The number of emitted dots varies with count, so the loop sits in its own replace
            // group.
            composer.startReplaceGroup(1640836243);
            for (int index = 0; index < dotCount; index++) {
                int selected;
                if (index == selectedDot) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                float width = selected != 0 ? 14.0F : 5.0F;
                // The selected dot is white at 95% alpha and the others at 35%; the circle clip
                // rounds the ends of each 5-tall pill.
                BoxKt.Box(ComposeShims.background(
                        ClipKt.clip(ComposeShims.height(ComposeShims.width(Modifier.Companion, width), 5.0F),
                                RoundedCornerShapeKt.getCircleShape()),
                        selected != 0 ? ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.95F) : ComposeShims.colorCopyAlpha(ComposeShims.colorWhite(), 0.35F),
                        RectangleShapeKt.getRectangleShape()), composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PageIndicatorRestart(count, selectedIndex, modifier, changed));
        }
    }
}
