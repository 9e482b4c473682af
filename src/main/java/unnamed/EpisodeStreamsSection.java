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

/**
 * Composable body for one episode's streams section: an optional message, a row of two action
 * cards, a header that toggles expansion, and the stream list shown only while expanded.
 */
public final class EpisodeStreamsSection implements Function3 {
    public final MutableState isExpanded;
    public final MutableState uiState;
    public final Function4 onStreamSelected;
    public final String episodeKey;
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
        // The casts throw ClassCastException if the caller passes different argument types.
        ya4 scope = (ya4) scopeObject;
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        // Fails fast with NullPointerException when the scope is null.
        scope.getClass();
        // False only when bit 4 is set and bit 0 is clear: 16 gives false, while 17 and 0 give
        // true.
        boolean parametersChanged = (intValue & 17) != 16;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When this check fails, the whole group is skipped through skipToGroupEnd and nothing
        // below runs.
        if (com.norteren.doevstream.R(flags, parametersChanged)) {
            Modifier2 modifier = Modifier2.Companion;
            Modifier paddedModifier = AwaitFetch.paddingAll(modifier, 20.0F);
            ColumnMeasurePolicy columnMeasurePolicy = MeasurePolicies.columnMeasurePolicy(AwaitFetch.defaultColumnArrangement, ComposeKeys.startAlignment, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializeModifier = LayoutFlags.materializeModifier(composerImpl, paddedModifier);
            Composables.instance.getClass();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused, so both paths must stay.
            composerImpl.startReusableNode();
            NodeFactory nodeFactory = NodeFactories.constructor;
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Invalidator.set(composerImpl, ComposeKeys.setMeasurePolicy, columnMeasurePolicy);
            Invalidator.set(composerImpl, ComposeKeys.setCompositionLocalMap, localMap);
            Invalidator.set(composerImpl, ComposeKeys.setCompositeKeyHash, hashCode);
            Invalidator.end(composerImpl);
            Invalidator.set(composerImpl, ComposeKeys.setModifier, materializeModifier);
            // A null message still opens and closes an empty replace group, so the two branches
            // keep separate group keys and slots.
            String message = ((EpisodeUiState) this.uiState.getValue()).message;
            if (message == null) {
                composerImpl.startReplaceGroup(-411899);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-411898);
                long sp = px2.G(14);
                // The message is drawn at 14 sp and followed by a 16 spacer before the card row.
                TextItem.Text(message, null, ColorValues.messageText, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
                ShowSheet.spacer(composerImpl, Padding.padding(modifier, 16.0F));
                composerImpl.end(false);
            }
            // Cards in this row are spaced 12 apart.
            RowMeasurePolicy rowMeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(new fy(12.0F, new ha2((byte) 1)), ComposeKeys.topAlignment, composerImpl, 6);
            int hashCode2 = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = LayoutFlags.materializeModifier(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Invalidator.set(composerImpl, ComposeKeys.setMeasurePolicy, rowMeasurePolicy);
            Invalidator.set(composerImpl, ComposeKeys.setCompositionLocalMap, localMap2);
            NodeUpdates.applyCompositeKeyHash(hashCode2, composerImpl, ComposeKeys.setCompositeKeyHash, composerImpl);
            Invalidator.set(composerImpl, ComposeKeys.setModifier, materializeModifier2);
            // Only the first stream of the first group is used; it is null when there is no first
            // group or its streams list is null.
            StreamGroup streamGroup = (StreamGroup) ListUtils.firstOrNull(((EpisodeUiState) this.uiState.getValue()).groups);
            List list;
            StreamObject streamObject = (streamGroup == null || (list = streamGroup.streams) == null) ? null : (StreamObject) ListUtils.firstOrNull(list);
            CardDefaultsHolder cardDefaultsHolder = CardDefaults.a;
            CardColorsState cardColors = CardDefaults.cardColors(Color2.primaryContainer, 0L, 0L, 0L, composerImpl, 14);
            // The first card is enabled only when a stream was found.
            boolean hasStream = streamObject != null;
            // Uses | rather than || so every changed() call runs on each pass, even after an
            // earlier one reported a change.
            boolean changed = composerImpl.changedInstance(streamObject) | composerImpl.changed(this.onStreamSelected) | composerImpl.changed(this.episodeKey) | composerImpl.changed(this.uiState);
            Object onStreamSelected = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeKeysEmpty.EMPTY;
            // EMPTY means nothing has been remembered yet, so the callback is built on first
            // composition as well as after any captured input changes.
            if (changed || onStreamSelected == empty) {
                onStreamSelected = new SelectStreamCallback(streamObject, this.onStreamSelected, this.episodeKey, this.uiState);
                composerImpl.updateRememberedValue(onStreamSelected);
            }
            Notice.Card((Function0) onStreamSelected, null, hasStream, null, cardColors, null, null, null, DownloadsScreenUpdate.firstStreamContent, composerImpl, 805306368, 490);
            // The retry callback depends only on onRetry, so it is rebuilt only when that instance
            // changes.
            boolean changed2 = composerImpl.changedInstance(this.onRetry);
            Object onRetry = composerImpl.rememberedValue();
            if (changed2 || onRetry == empty) {
                onRetry = new RetryCallback(this.onRetry, (byte) 22);
                composerImpl.updateRememberedValue(onRetry);
            }
            Notice.Card((Function0) onRetry, null, false, null, CardDefaults.cardColors(ColorValues.secondaryContainer, 0L, 0L, 0L, composerImpl, 14), null, null, null, ComposableLambdas.composableLambda(521632843, new ContentLambda(this.uiState, (byte) 4), composerImpl), composerImpl, 805306368, 494);
            Preconditions3.addSpacer(composerImpl, true, modifier, 24.0F, composerImpl);
            // The chevron animates to 180 degrees while expanded and back to 0 when collapsed.
            MutableState chevronRotation = StateUtils.animateFloatAsState(((Boolean) this.isExpanded.getValue()).booleanValue() ? 180.0F : 0.0F, null, "episodeStreamsChevron", composerImpl, 3072, 22);
            // The clip is applied before clickable so the click feedback stays inside the rounded
            // 8 shape.
            Modifier clippedModifier = StateFlowFactory.clip(Padding.fillMaxWidth(modifier, 1.0F), ShapeUtils.roundedCorners(8.0F));
            boolean changed3 = composerImpl.changed(this.isExpanded);
            Object toggleCallback = composerImpl.rememberedValue();
            if (changed3 || toggleCallback == empty) {
                // Rebuilt only when the isExpanded holder itself changes; reading its value
                // happens at click time.
                toggleCallback = new ToggleClick(this.isExpanded, (byte) 26);
                composerImpl.updateRememberedValue(toggleCallback);
            }
            Modifier headerModifier = AwaitFetch.paddingSymmetric(ObjectUtils.clickable$default(clippedModifier, false, null, null, (Function0) toggleCallback, 15), 0.0F, 8.0F, 1);
            RowMeasurePolicy rowMeasurePolicy2 = RowMeasurePolicies.rowMeasurePolicy(AwaitFetch.defaultRowArrangement, ComposeKeys.centerVerticalAlignment, composerImpl, 48);
            int hashCode3 = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = LayoutFlags.materializeModifier(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Invalidator.set(composerImpl, ComposeKeys.setMeasurePolicy, rowMeasurePolicy2);
            Invalidator.set(composerImpl, ComposeKeys.setCompositionLocalMap, localMap3);
            NodeUpdates.applyCompositeKeyHash(hashCode3, composerImpl, ComposeKeys.setCompositeKeyHash, composerImpl);
            Invalidator.set(composerImpl, ComposeKeys.setModifier, materializeModifier3);
            String stringResource = PairUtils.stringResource(composerImpl, R.string.detail_available_streams);
            long sp2 = px2.G(16);
            FontWeight fontWeight = FontWeight.s;
            long headerColor = ColorValues.headerText;
            TextItem.Text(stringResource, new p94(1.0F, true), headerColor, sp2, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 262056);
            // The icon shares the header text colour and rotates by the current animated value,
            // not the target.
            Icon2.Icon(ExpandIcons.getExpandIcon(), null, Modifiers.rotate(modifier, ((Number) chevronRotation.getValue()).floatValue()), headerColor, composerImpl, 48, 0);
            composerImpl.end(true);
            // Every episode identity field is passed into the list lambda so each stream row has
            // them when a stream is played or selected.
            ObjectUtils.AnimatedVisibility((Boolean) this.isExpanded.getValue(), null, null, null, null, ComposableLambdas.composableLambda(-1923864296, new StreamsListLambda(this.uiState, this.onStreamSelected, this.episodeKey, this.onPlayStream, this.episodeTitle, this.seasonNumber, this.episodeNumber, this.showId, this.showTitle), composerImpl), composerImpl, 1572870);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
