/*
 * Renders one lazy-list item for an episode's streams. It is a padded column holding an optional
 * message, a row of two cards (one for the first available stream, one for retry) and a clickable
 * header that shows or hides an animated stream list. isExpanded and uiState are shared
 * MutableState objects that are read here during composition and also handed to the remembered
 * callbacks and child lambdas. Each layout node follows the same sequence: compute its measure
 * policy, composite key hash, composition locals and materialized modifier; start a reusable node;
 * create or reuse it; set those values; emit children; close it with endNode.
 */
package unnamed;

import com.norteren.doevstream.R;
import com.norteren.doevstream.core.network.model.StreamObject;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;

public final class EpisodeStreamsSection implements Function3 {
    /**
     * Boolean state whose value drives both the chevron angle and the visibility of the stream
     * list.
     */
    public final MutableState isExpanded;
    /**
     * Holds an EpisodeUiState; its message and groups are read again on each run of invoke.
     */
    public final MutableState uiState;
    public final Function4 onStreamSelected;
    public final String episodeKey;
    /**
     * Handed only to the RetryCallback used by the second card.
     */
    public final StreamRepository onRetry;
    public final Function4 onPlayStream;
    public final String episodeTitle;
    public final int seasonNumber;
    public final int episodeNumber;
    public final String showId;
    public final String showTitle;

    public EpisodeStreamsSection(MutableState isExpanded, MutableState uiState, Function4 onStreamSelected, String episodeKey, StreamRepository onRetry, Function4 onPlayStream, String episodeTitle, int seasonNumber, int episodeNumber, String showId, String showTitle) {
        this.isExpanded = isExpanded;
        this.uiState = uiState;
        this.onStreamSelected = onStreamSelected;
        this.episodeKey = episodeKey;
        this.onRetry = onRetry;
        this.onPlayStream = onPlayStream;
        this.episodeTitle = episodeTitle;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.showId = showId;
        this.showTitle = showTitle;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        LazyItemScope scope = (LazyItemScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        scope.getClass();
        // Masks bits 0 and 4 of the changed value. For changed = 16 the masked value is 16 and the
        // result is false; for 0 or 17 it is true. shouldExecute combines this with bit 0 to
        // decide between running the body and skipping it.
        boolean parametersChanged = (intValue & 17) != 16;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When execution is not needed, the else branch skips to the group end and keeps the nodes
        // emitted earlier.
        if (composerImpl.shouldExecute(parametersChanged, flags)) {
            Modifier modifier = Modifier.Companion;
            // Padding of 20 on every side of the whole column; the plain Companion modifier is
            // kept in a variable and reused later for unpadded children.
            Modifier paddedModifier = ComposeShims.paddingAll(modifier, 20.0F);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            // The composite key hash identifies this position in the composition and is written
            // onto the node below.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            // createNode runs only while the composer is inserting, that is, when this slot is
            // first composed; otherwise useNode reuses the existing node. The updaterSet calls
            // below run in both cases.
            composerImpl.startReusableNode();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Writes the column's measure policy, composition locals, key hash and modifier onto
            // the node that was just created or reused.
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashCode);
            // Only this outer column node gets the deactivated-node reconcile step.
            ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializeModifier);
            String message = ((EpisodeUiState) this.uiState.getValue()).message;
            // Each branch opens a replace group with its own key, so showing or hiding the message
            // does not confuse the slot layout of the content that follows.
            if (message == null) {
                composerImpl.startReplaceGroup(-411899);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-411898);
                // The message is drawn in 14 sp text, followed by a spacer of height 16 that
                // separates it from the cards.
                long sp = TextUnitKt.getSp(14);
                ComposeShims.Text(message, null, EpisodeDetailScreen.messageText(composerImpl, 0), sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
                SpacerKt.Spacer(ComposeShims.height(modifier, 16.0F), composerImpl, 6);
                composerImpl.endReplaceGroup();
            }
            // Row holding the two cards, spaced 12 apart and aligned to the top.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ComposeShims.spacedBy(12.0F), Alignment.Companion.getTop(), composerImpl, 6);
            int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashCode2);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializeModifier2);
            // Takes the first stream of the first group. With no groups, or a first group whose
            // stream list is null or empty, streamObject ends up null.
            StreamGroup streamGroup = (StreamGroup) CollectionsKt.firstOrNull(((EpisodeUiState) this.uiState.getValue()).groups);
            List list;
            StreamObject streamObject = (streamGroup == null || (list = streamGroup.streams) == null) ? null : (StreamObject) CollectionsKt.firstOrNull(list);
            CardDefaults cardDefaultsHolder = CardDefaults.INSTANCE;
            CardColors cardColors = ComposeShims.cardColors(EpisodeDetailScreen.primaryContainer(composerImpl, 0), composerImpl, 0);
            // The play card is enabled only when a stream was found.
            boolean hasStream = streamObject != null;
            // Uses the non-short-circuit operator so that every changed call runs on each
            // composition. With || a true result would skip the later checks and shift the
            // composer's slots.
            boolean changed = composerImpl.changedInstance(streamObject) | composerImpl.changed(this.onStreamSelected) | composerImpl.changed(this.episodeKey) | composerImpl.changed(this.uiState);
            Object onStreamSelected = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Reuses the remembered callback unless an input changed or the slot still holds the
            // empty marker (first composition). In either of those cases it builds a fresh
            // SelectStreamCallback and stores it.
            if (changed || onStreamSelected == empty) {
                onStreamSelected = new SelectStreamCallback(streamObject, this.onStreamSelected, this.episodeKey, this.uiState);
                composerImpl.updateRememberedValue(onStreamSelected);
            }
            // The first card's inner content comes from DownloadsScreenUpdate.firstStreamContent.
            ComposeShims.Card((Function0) onStreamSelected, hasStream, cardColors, DownloadsScreenUpdate.firstStreamContent, composerImpl, 0);
            // The retry callback is rebuilt only when the onRetry instance changes.
            boolean changed2 = composerImpl.changedInstance(this.onRetry);
            Object onRetry = composerImpl.rememberedValue();
            if (changed2 || onRetry == empty) {
                onRetry = new RetryCallback(this.onRetry, (byte) 22);
                composerImpl.updateRememberedValue(onRetry);
            }
            // The retry card is always enabled. Its content is a remembered composable lambda that
            // reads uiState.
            ComposeShims.Card((Function0) onRetry, true, ComposeShims.cardColors(EpisodeDetailScreen.secondaryContainer(composerImpl, 0), composerImpl, 0), (Function3) ComposableLambdaKt.rememberComposableLambda(521632843, true, new StreamsRetryContent(this.uiState, (byte) 4), composerImpl, 54), composerImpl, 0);
            // This endNode closes the card row, so the spacer of height 24 after it is emitted
            // inside the outer column.
            composerImpl.endNode(); SpacerKt.Spacer(ComposeShims.height(modifier, 24.0F), composerImpl, 6);
            // The target angle is 180 when expanded and 0 when collapsed, so the arrow flips each
            // time the expanded value changes.
            State chevronRotation = ComposeShims.animateFloatAsState(((Boolean) this.isExpanded.getValue()).booleanValue() ? 180.0F : 0.0F, "episodeStreamsChevron", composerImpl, 48);
            // Full width, clipped to corners of radius 8 before clickable is applied, so the click
            // area keeps the rounded shape.
            Modifier clippedModifier = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), ComposeShims.roundedCornerShape(8.0F));
            boolean changed3 = composerImpl.changed(this.isExpanded);
            Object toggleCallback = composerImpl.rememberedValue();
            // The header click is handled by a ToggleClick built around isExpanded, rebuilt only
            // when that state object changes.
            if (changed3 || toggleCallback == empty) {
                toggleCallback = new ToggleClick(this.isExpanded, (byte) 26);
                composerImpl.updateRememberedValue(toggleCallback);
            }
            Modifier headerModifier = ComposeShims.paddingSymmetric(ComposeShims.clickable(clippedModifier, (Function0) toggleCallback), 0.0F, 8.0F);
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 48);
            int hashCode3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy2);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap3);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashCode3);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializeModifier3);
            String stringResource = StringResources_androidKt.stringResource(R.string.detail_available_streams, composerImpl, 0);
            long sp2 = TextUnitKt.getSp(16);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long headerColor = EpisodeDetailScreen.headerText(composerImpl, 0);
            // A weight of 1 with fill makes the title take all remaining row width, which pushes
            // the icon to the row end; the header color is shared with the icon.
            ComposeShims.Text(stringResource, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), headerColor, sp2, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262056, composerImpl, 0, 0);
            // The rotation reads the animated value, so the icon turns smoothly between 0 and 180.
            ComposeShims.Icon(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), null, RotateKt.rotate(modifier, ((Number) chevronRotation.getValue()).floatValue()), headerColor, composerImpl, 48);
            // Closes the header row.
            composerImpl.endNode();
            // The stream list appears or disappears with animation according to isExpanded. Its
            // lambda receives the episode and show details needed to select or play a stream.
            ComposeShims.AnimatedVisibility((Boolean) this.isExpanded.getValue(), (Function3) ComposableLambdaKt.rememberComposableLambda(-1923864296, true, new StreamsListLambda(this.uiState, this.onStreamSelected, this.episodeKey, this.onPlayStream, this.episodeTitle, this.seasonNumber, this.episodeNumber, this.showId, this.showTitle), composerImpl, 54), composerImpl, 48);
            // Closes the outer padded column.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
