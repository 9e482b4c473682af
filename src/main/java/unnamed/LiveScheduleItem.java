/*
 * Renders one row of a channel guide list. This Compose item lambda takes a channel and its index,
 * looks up that channel's programmes, and picks the one running at nowMillis and the next one to
 * start. It then emits a Row holding a thumbnail Box with an optional favourite star, a spacer,
 * and a Column of name, now and next lines. Click and semantics handlers are remembered objects
 * built from the captured view model, channel and states, so they are rebuilt only when those
 * inputs change. Node and group calls must stay balanced: each startReusableNode pairs with an
 * endNode, and the outer replaceable group closes at the end.
 */
package unnamed;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.CompositionLocalMap;
import com.norteren.doevstream.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * One channel row: the channel thumbnail with a favourite star, the channel name, and
 * "Now … / Next …" lines read from the programme schedule.
 *
 * @param nowMillis Reference time for selecting the current/next programme
 */
public final class LiveScheduleItem implements Function4 {
    /**
     * Backing list the row reads its channel from; index must be within its bounds or get throws.
     */
    public final List channels;
    /**
     * View model handed to the row-click object and both thumbnail gesture objects; its instance
     * identity is part of their remember keys.
     */
    public final IptvChannelViewModel navigator;
    public final MutableState onClick;
    /**
     * Currently selected channel, or null; a row whose id equals its id gets the tinted background
     * and the accent border.
     */
    public final AddonPlaybackRequest channel;
    /**
     * Map from channel id to that channel's programme list; a missing id is treated as an empty
     * list, which leads to the fallback now and next texts.
     */
    public final State schedulesByChannel;
    /**
     * Fixed when the lambda is built; both programme searches compare against it.
     */
    public final long nowMillis;
    /**
     * Set of favourite channel ids; membership picks the semantics label and decides whether the
     * star is drawn.
     */
    public final State favoriteIds;
    /**
     * Passed only to FavoriteToggle, together with onClick.
     */
    public final MutableState onRemind;

    public LiveScheduleItem(List channels, IptvChannelViewModel navigator, MutableState onClick, AddonPlaybackRequest channel, State schedulesByChannel, long nowMillis, State favoriteIds, MutableState onRemind)
    {
        this.channels = channels;
        this.navigator = navigator;
        this.onClick = onClick;
        this.channel = channel;
        this.schedulesByChannel = schedulesByChannel;
        this.nowMillis = nowMillis;
        this.favoriteIds = favoriteIds;
        this.onRemind = onRemind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object composer, Object obj4) {
        AddonPlaybackRequest channelItem = (AddonPlaybackRequest) obj;
        int index = ((Number) obj2).intValue();
        Composer composer2 = (Composer) composer;
        int changed = ((Number) obj4).intValue();
        // Change bits for the item argument: when the caller left them unknown (mask 6 clear), the
        // composer is asked and 4 means changed, 2 means same; the index uses 32 and 16 in the
        // same way.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer2).changed(channelItem) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= ((ComposerImpl) composer2).changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146: both arguments reported same
        // (2 and 16), bit 128 set and bit 0 clear. Any changed argument or a set bit 0 forces
        // execution.
        boolean z = (changed & 147) != 146;
        int i2 = changed & 1;
        ComposerImpl uz = (ComposerImpl) composer2;
        if (uz.shouldExecute(z, i2)) {
            // The channel is read from channels by index; the item argument only feeds the change
            // bits above.
            AddonPlaybackRequest channelKey = (AddonPlaybackRequest) this.channels.get(index);
            // Outer group for the whole row body, closed by the final endReplaceGroup.
            uz.startReplaceableGroup(-1193945048);
            Map map = (Map) this.schedulesByChannel.getValue();
            String key = channelKey.id;
            Iterable iterable = (List) map.get(key);
            if (iterable == null) {
                iterable = CollectionsKt.emptyList();
            }
            // Current programme: the first one running at nowMillis.
            Iterator iterator = iterable.iterator();
            ChannelDetailsModel entry2 = null;
            while (iterator.hasNext()) {
                ChannelDetailsModel candidate = (ChannelDetailsModel) iterator.next();
                Long l = candidate.startTime;
                // Missing start and end both count as 0. For a non-negative nowMillis, an entry
                // without an end is therefore never current, while one without a start is current
                // whenever its end is later than nowMillis.
                if ((l != null ? l.longValue() : 0) <= this.nowMillis) {
                    Long l2 = candidate.endTime;
                    if (this.nowMillis < (l2 != null ? l2.longValue() : 0)) {
                        entry2 = candidate;
                        break;
                    }
                }
            }
            // Next programme: the first one starting after nowMillis.
            Iterator iterator2 = iterable.iterator();
            ChannelDetailsModel entry3 = null;
            while (iterator2.hasNext()) {
                ChannelDetailsModel candidate = (ChannelDetailsModel) iterator2.next();
                Long l3 = candidate.startTime;
                // A missing start counts as 0, so such an entry is next only when nowMillis is
                // less than 0. The first match in list order wins.
                if ((l3 != null ? l3.longValue() : 0) > this.nowMillis) {
                    entry3 = candidate;
                    break;
                }
            }
            // Style 3 is DateFormat.SHORT, the locale's short time format, reused for both the now
            // and the next line.
            DateFormat timeFormat = DateFormat.getTimeInstance(3);
            State stateHolder = this.favoriteIds;
            // Favourite membership is checked by channel id; the chosen label goes to the
            // semantics lambda built below.
            int remindLabelRes = ((Set) stateHolder.getValue()).contains(key) ? R.string.live_favorite_remove : R.string.live_favorite_add;
            String remindLabel = StringResources_androidKt.stringResource(remindLabelRes, uz, 0);
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier modifier3 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            IptvChannelViewModel channelViewModel = this.navigator;
            // The row-click object is rebuilt when the view model instance, the channel or the
            // onClick state changes, or on first composition when the slot still holds the empty
            // marker.
            boolean changedInvalidatorChanged = uz.changedInstance(channelViewModel) | uz.changed(channelKey);
            MutableState mutableValue = this.onClick;
            boolean m = changedInvalidatorChanged | uz.changed(mutableValue);
            Object moreRaw = uz.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            if (m || moreRaw == companion) {
                moreRaw = new FavoriteToggle(channelViewModel, channelKey, mutableValue, this.onRemind, (byte) 0);
                uz.updateRememberedValue(moreRaw);
            }
            Modifier clickable = ComposeShims.clickable(modifier3, (Function0) moreRaw);
            AddonPlaybackRequest channel = this.channel;
            String id = channel != null ? channel.id : null;
            // With no selected channel the compared id is null, so only a row whose own id is also
            // null would get the tinted colour.
            long fromArgb = Intrinsics.areEqual(key, id) ? ColorKt.Color(585435412) : ComposeShims.colorUnspecified();
            // Because background and padding come after clickable, the click area and the tint
            // cover the full-width row including the 12 horizontal and 8 vertical padding.
            Modifier c = ComposeShims.paddingSymmetric(ComposeShims.background(clickable, fromArgb, shape), 12.0f, 8.0f);
            MeasurePolicy rememberForeverRaw = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), uz, 48);
            int currentCompositeKeyHash = Long.hashCode(uz.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope = uz.getCurrentCompositionLocalMap();
            Modifier materializeModifierRaw = ComposedModifierKt.materializeModifier(uz, c);
            ComposeUiNode.Companion.getClass();
            // Emits the Row node: a new node is created while inserting, otherwise the existing
            // one is reused. Then measure policy, composition locals, key hash and modifier are
            // set in that order.
            uz.startReusableNode();
            boolean inserting = uz.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                uz.createNode(constructor);
            } else {
                uz.useNode();
            }
            Function2 updateKey = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(uz, updateKey, rememberForeverRaw);
            Function2 updateKey2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(uz, updateKey2, currentCompositionLocalScope);
            Integer keyHash = currentCompositeKeyHash;
            Function2 updateKey3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(uz, updateKey3, keyHash);
            ComposeShims.updaterReconcile(uz, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 updateKey4 = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(uz, updateKey4, materializeModifierRaw);
            Modifier thumbModifier = Modifier.Companion;
            // Thumbnail box is 96 by 56, clipped to 8 rounded corners, with a fixed fill colour;
            // the selected row adds a 2-wide accent border with the same corners.
            Modifier n = ComposeShims.background(ClipKt.clip(ComposeShims.height(ComposeShims.width(thumbModifier, 96.0f), 56.0f), ComposeShims.roundedCornerShape(8.0f)), ColorKt.Color(654311423), shape);
            AddonPlaybackRequest channel2 = this.channel;
            String id2 = channel2 != null ? channel2.id : null;
            Modifier highlighted = n.then(Intrinsics.areEqual(key, id2) ? ComposeShims.border(thumbModifier, 2.0f, LiveColors.accent, ComposeShims.roundedCornerShape(8.0f)) : thumbModifier);
            // The semantics lambda captures the channel and the favourite label and is rebuilt
            // when either changes, so toggling a favourite refreshes the label.
            boolean changedInvalidated = uz.changed(channelKey) | uz.changed(remindLabel);
            Object more2Raw = uz.rememberedValue();
            if (changedInvalidated || more2Raw == companion) {
                more2Raw = new CapturingLambda(channelKey, remindLabel, "", (byte) 19);
                uz.updateRememberedValue(more2Raw);
            }
            Modifier remindClickable = SemanticsModifierKt.semantics(highlighted, false, (Function1) more2Raw);
            boolean changedInvalidator2Changed = uz.changedInstance(channelViewModel) | uz.changed(channelKey);
            Object select2Raw = uz.rememberedValue();
            if (changedInvalidator2Changed || select2Raw == companion) {
                // The two ScheduleAction instances differ only in their final byte and fill the
                // two gesture arguments of combinedClickable (the click and the long click).
                select2Raw = new ScheduleAction(channelViewModel, channelKey, (byte) 0);
                uz.updateRememberedValue(select2Raw);
            }
            Function0 select = (Function0) select2Raw;
            boolean changedInvalidator3Changed = uz.changedInstance(channelViewModel) | uz.changed(channelKey);
            Object open2Raw = uz.rememberedValue();
            if (changedInvalidator3Changed || open2Raw == companion) {
                open2Raw = new ScheduleAction(channelViewModel, channelKey, (byte) 1);
                uz.updateRememberedValue(open2Raw);
            }
            // Gestures are applied outside the semantics and border modifiers and cover the whole
            // thumbnail box, including the star.
            Modifier clickable2 = ComposeShims.combinedClickable(remindClickable, null, null, (Function0) open2Raw, select);
            // Second node: a top-start Box holding the channel thumbnail and the optional star,
            // emitted with the same create-or-reuse sequence as the Row.
            MeasurePolicy box4 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash2 = Long.hashCode(uz.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope2 = uz.getCurrentCompositionLocalMap();
            Modifier materializeModifierRaw2 = ComposedModifierKt.materializeModifier(uz, clickable2);
            uz.startReusableNode();
            if (uz.getInserting()) {
                uz.createNode(constructor);
            } else {
                uz.useNode();
            }
            ComposeShims.updaterSet(uz, updateKey, box4);
            ComposeShims.updaterSet(uz, updateKey2, currentCompositionLocalScope2);
            ComposeShims.updaterSet(uz, updateKey3, currentCompositeKeyHash2); ComposeShims.updaterReconcile(uz, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(uz, updateKey4, materializeModifierRaw2);
            LiveTvGuideUi.ChannelItem(channelKey, false, true, 0L, false, false, 0.0f, uz, 197040, 88);
            // The two branches use different group keys, so the slot table stays consistent when
            // the channel enters or leaves the favourites; the star is centred in the box with 3
            // padding.
            if (((Set) stateHolder.getValue()).contains(key)) {
                uz.startReplaceableGroup(242053330);
                long g = LiveColors.favoriteColor;
                ComposeShims.Text("\u2605", ComposeShims.paddingAll(BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenter()), 3.0f), g, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262120, uz, 24582, 0);
            } else {
                uz.startReplaceableGroup(230570465);
            }
            uz.endReplaceGroup();
            // Closes the Box node; the Spacer and the Column follow as further children of the
            // Row.
            uz.endNode();
            // Weighted with fill, so the text column takes all width left after the thumbnail and
            // the 12-wide spacer.
            Modifier rowWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            SpacerKt.Spacer(ComposeShims.width(Modifier.Companion, 12.0f), uz, 6);
            MeasurePolicy maybeCachedBoxMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), uz, 0);
            int currentCompositeKeyHash3 = Long.hashCode(uz.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope3 = uz.getCurrentCompositionLocalMap();
            Modifier materializeModifierRaw3 = ComposedModifierKt.materializeModifier(uz, rowWeight);
            uz.startReusableNode();
            if (uz.getInserting()) {
                uz.createNode(constructor);
            } else {
                uz.useNode();
            }
            ComposeShims.updaterSet(uz, updateKey, maybeCachedBoxMeasurePolicy2);
            ComposeShims.updaterSet(uz, updateKey2, currentCompositionLocalScope3);
            ComposeShims.updaterSet(uz, updateKey3, currentCompositeKeyHash3); ComposeShims.updaterReconcile(uz, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(uz, updateKey4, materializeModifierRaw3);
            String channelName = channelKey.name;
            long color22 = LiveColors.textPrimary;
            ComposeShims.Text(channelName, null, color22, TextUnitKt.getSp(15), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, 241578, uz, 1597440, 24960);
            String nowLabel = StringResources_androidKt.stringResource(R.string.live_now, uz, 0);
            String title2;
            // The now line shows the short start time, a space and the title; a current entry
            // without a start shows the time of epoch 0.
            if (entry2 != null) {
                Long start2 = entry2.startTime;
                String timeStr2 = timeFormat.format(new Date(start2 != null ? start2.longValue() : 0L));
                title2 = timeStr2 + " " + entry2.title;
            } else {
                title2 = null;
            }
            // Without a current programme, a fallback resource formatted with the channel name
            // replaces the title. The empty group in the other branch keeps both paths
            // structurally matched.
            if (title2 == null) {
                uz.startReplaceableGroup(919142853);
                title2 = StringResources_androidKt.stringResource(R.string.live_now_title, new Object[]{channelKey.name}, uz, 0);
                uz.endReplaceGroup();
            } else {
                uz.startReplaceableGroup(919139753);
                uz.endReplaceGroup();
            }
            // The label and title are joined with two spaces and drawn in the primary text colour
            // at 85 percent alpha.
            ComposeShims.Text(nowLabel + "  " + title2, null, ComposeShims.colorCopyAlpha(color22, 0.85f), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, 241642, uz, 24576, 24960);
            String nextLabel = StringResources_androidKt.stringResource(R.string.live_next, uz, 0);
            String title3 = null;
            if (entry3 != null) {
                Long start3 = entry3.startTime;
                String timeStr3 = timeFormat.format(new Date(start3 != null ? start3.longValue() : 0L));
                title3 = timeStr3 + " " + entry3.title;
            }
            // Without a next programme, the no-schedule resource is read inside its own group; the
            // other branch opens an empty group with a different key.
            if (title3 == null) {
                title3 = ComposeShims.stringResourceInGroup(919156542, R.string.live_no_schedule, uz, 0);
            } else {
                uz.startReplaceableGroup(919153411);
                uz.endReplaceGroup();
            }
            ComposeShims.Text(nextLabel + "  " + title3, null, LiveColors.textSecondary, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, 241642, uz, 24576, 24960);
            // Closes the Column and Row nodes, then the outer group opened before the schedule
            // lookup.
            uz.endNode(); uz.endNode(); uz.endReplaceGroup();
        } else {
            // A skipped composition leaves the previous row output in place.
            uz.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
