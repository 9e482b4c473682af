package unnamed;

import com.norteren.doevstream.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import dev.chrisbanes.haze.HazeChildKt;
import dev.chrisbanes.haze.HazeState;
import dev.chrisbanes.haze.HazeStyle;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The phone search's type filter chips, the content of its FlowRow (moved out of the
 * ComposableBlock grab-bag, kind 7): one chip per SearchFilter, the current one filled with the
 * accent colour, the others outlined; a chip's click sets its filter on the view model.
 */
public final class SearchFilterChips implements Function3 {
    /** The selected chip's fill, the brand red, and its label colour. */
    private static final long ACCENT = ColorKt.Color(4293200148L);
    private static final long ON_ACCENT = ColorKt.Color(4294967295L);

    public final Object first;
    public final Object second;
    public final Object third;

    /** The view model, the haze state of a frosted backdrop (or null) and the search state. */
    public SearchFilterChips(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Modifier baseModifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        final SearchViewModel searchViewModel = (SearchViewModel)obj3;
        final HazeState focusStyle = (HazeState)obj2;
        final State uiState = (MutableState)obj;
        final FlowRowScope rowBlock = (FlowRowScope)firstArg;
        final Composer composer7 = (Composer)secondArg;
        final int intValue7 = (int)thirdArg;
        final Alignment alignment = Alignment.Companion.getCenter();
        final Shape chipShape = RoundedCornerShapeKt.getCircleShape();
        rowBlock.getClass();
        boolean active7 = true;
        if ((intValue7 & 0x11) == 0x10) {
            active7 = false;
        }
        final int skipBit = intValue7 & 0x1;
        final ComposerImpl composerImpl7 = (ComposerImpl)composer7;
        if (composerImpl7.shouldExecute(active7, skipBit)) {
            for (SearchFilter filter : (Iterable<SearchFilter>)SearchFilter.getEntries()) {
                // Exactly one filter matches the state's current filter. That one is drawn
                // as the filled chip and the rest as outlined chips.
                final boolean selected = ((SearchUiState)uiState.getValue()).filter == filter;
                Object interactions = composerImpl7.rememberedValue();
                if (interactions == empty) {
                    interactions = InteractionSourceKt.MutableInteractionSource(); composerImpl7.updateRememberedValue(interactions);
                }
                final MutableInteractionSource tracker = (MutableInteractionSource)interactions;
                final int ordinal = filter.ordinal();
                int groupKey;
                int labelRes;
                // Ordinals 0 to 3 map to All, Movies, Series and Channels. Any other
                // ordinal reaches invalidBranch, so adding an entry to SearchFilter
                // requires a new branch here.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            groupKey = -655767914;
                            labelRes = R.string.search_filter_channels;
                        }
                        else {
                            groupKey = -655770828;
                            labelRes = R.string.search_filter_series;
                        }
                    }
                    else {
                        groupKey = -655773740;
                        labelRes = R.string.search_filter_movies;
                    }
                }
                else {
                    groupKey = -655776559;
                    labelRes = R.string.search_filter_all;
                }
                final String label = ComposeShims.stringResourceInGroup(groupKey, labelRes, composerImpl7, 0);
                if (selected) {
                    composerImpl7.startReplaceGroup(1146152389);
                    final Modifier chip = ComposeShims.background(ClipKt.clip(baseModifier, chipShape), ACCENT, RectangleShapeKt.getRectangleShape());
                    // The select action is rebuilt when the view model or the filter's
                    // ordinal differs. The selected and unselected branches build it with
                    // different kind bytes, 0 and 1.
                    final boolean changed = composerImpl7.changedInstance(searchViewModel) | composerImpl7.changed(filter.ordinal());
                    Object selectAction = composerImpl7.rememberedValue();
                    if (changed || selectAction == empty) {
                        selectAction = new SearchAction(searchViewModel, filter, (byte) 0);
                        composerImpl7.updateRememberedValue(selectAction);
                    }
                    final Modifier padded = ComposeShims.paddingSymmetric(ComposeShims.clickableWithInteraction(chip, tracker, null, (Function0)selectAction), 16.0f, 8.0f);
                    final MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                    final int hashCode = Long.hashCode(composerImpl7.getCompositeKeyHashCode());
                    final CompositionLocalMap locals = composerImpl7.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl7, padded);
                    ComposeUiNode.Companion.getClass();
                    composerImpl7.startReusableNode();
                    if (composerImpl7.getInserting()) {
                        composerImpl7.createNode(nodeFactory);
                    }
                    else {
                        composerImpl7.useNode();
                    }
                    ComposeShims.updaterSet(composerImpl7, setMeasurePolicy, policy);
                    ComposeShims.updaterSet(composerImpl7, setLocals, locals);
                    ComposeShims.updaterSet(composerImpl7, setKeyHash, hashCode);
                    ComposeShims.updaterSet(composerImpl7, setModifier, materialized);
                    final long textColor = ON_ACCENT;
                    final FontWeight weight = FontWeight.Companion.getSemiBold();
                    ComposeShims.Text(label, null, textColor, TextUnitKt.getSp(14), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composerImpl7, 0, 0);
                    composerImpl7.endNode();
                    composerImpl7.endReplaceGroup();
                }
                else {
                    composerImpl7.startReplaceGroup(1147014933);
                    final Modifier clipped = ClipKt.clip(baseModifier, chipShape);
                    Modifier outline;
                    // With a focus style, the unselected chip gets a focus border. Without
                    // one, it gets a fixed background colour. Both then receive the thin
                    // accent border below.
                    if (focusStyle != null) {
                        final HazeStyle focusShape = TypographyStyles.titleStyle;
                        focusShape.getClass();
                        outline = HazeChildKt.hazeEffect(baseModifier, focusStyle, focusShape, null);
                    }
                    else {
                        outline = ComposeShims.background(baseModifier, ColorKt.Color(3003779594L), chipShape);
                    }
                    final Modifier combined = clipped.then(outline);
                    final long accent = ACCENT;
                    // The border is 0.8 wide and uses the accent colour at 18 percent
                    // alpha.
                    final Modifier bordered = ComposeShims.border(combined, 0.8f, ComposeShims.colorCopyAlpha(accent, 0.18f), chipShape);
                    final boolean changed = composerImpl7.changedInstance(searchViewModel) | composerImpl7.changed(filter.ordinal());
                    Object selectAction = composerImpl7.rememberedValue();
                    if (changed || selectAction == empty) {
                        selectAction = new SearchAction(searchViewModel, filter, (byte) 1);
                        composerImpl7.updateRememberedValue(selectAction);
                    }
                    final Modifier padded = ComposeShims.paddingSymmetric(ComposeShims.clickableWithInteraction(bordered, tracker, null, (Function0)selectAction), 16.0f, 8.0f);
                    final MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                    final int hashCode = Long.hashCode(composerImpl7.getCompositeKeyHashCode());
                    final CompositionLocalMap locals = composerImpl7.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl7, padded);
                    ComposeUiNode.Companion.getClass();
                    composerImpl7.startReusableNode();
                    if (composerImpl7.getInserting()) {
                        composerImpl7.createNode(nodeFactory);
                    }
                    else {
                        composerImpl7.useNode();
                    }
                    ComposeShims.updaterSet(composerImpl7, setMeasurePolicy, policy);
                    ComposeShims.updaterSet(composerImpl7, setLocals, locals);
                    ComposeShims.updaterSet(composerImpl7, setKeyHash, hashCode);
                    ComposeShims.updaterSet(composerImpl7, setModifier, materialized);
                    ComposeShims.Text(label, null, accent, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl7, 0, 0);
                    composerImpl7.endNode();
                    composerImpl7.endReplaceGroup();
                }
            }
        }
        else {
            composerImpl7.skipToGroupEnd();
        }
        return unit;
    }
}
