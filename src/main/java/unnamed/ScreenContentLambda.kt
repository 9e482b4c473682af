/*
 * Composes one lazy-list item in one of six layouts, chosen by switchId: a selectable text row, a
 * season chip, an option row, a channel-group chip, a filter chip or a content card. Each call
 * receives the item scope, the index, the composer and the caller's change bits, and reads
 * items[index] cast to the element type that layout expects. query and stateHolder are
 * reinterpreted per layout as a string, a view model, a label pair, a callback or a MutableState.
 * Every branch decides whether it must run, remembers its click actions keyed on their inputs, and
 * closes each group or node it opens before it returns.
 */
package unnamed
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import com.norteren.doevstream.R
import com.norteren.doevstream.core.ui.model.ContentItem

/**
 * query and stateHolder are typed Any because their meaning depends on switchId; pairing them with
 * the wrong switchId fails with a ClassCastException at the cast inside the branch.
 */
class ScreenContentLambda(
    val items: List<Any>,
    val query: Any,
    val stateHolder: Any,
    val switchId: Byte
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * p1 is the item scope, p2 the index, p3 the composer and p4 the change bits; p2 to p4 are
     * cast unchecked, so other argument types throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val nodeFactory = UiNodeFactories.layoutNodeFactory
        val modifierBase = Modifier
        // Compared by identity with rememberedValue to tell a slot that was never filled from one
        // that holds a stored action or source.
        val emptyMarker = Composer.Empty
        when (switchId.toInt()) {
            0 -> {
                val shape = UiHelpers.rectangleShape
                val index = (p2 as Number).toInt()
                val changed = (p4 as Number).toInt()
                val realComposer = p3 as ComposerImpl
                val qStr = query as String

                // Change flags for the item scope and the index
                var flags = if ((changed and 6) == 0) changed or (if (realComposer.changed(p1)) 4 else 2) else changed
                // Bits 0x30 carry the index status in the same way, with 32 for changed and 16 for
                // unchanged.
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (realComposer.changedInt(index)) 32 else 16)
                }
                // Trace: changed = 0 with p1 and index both unchanged gives flags = 2 or 16 = 18,
                // and 18 and 0x93 is 18, not 146, so the second argument is true. When
                // shouldExecute returns false, the branch skips to the group end and the existing
                // content stays.
                if (realComposer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    // The cast fails if this layout's items hold anything other than CheckedItem,
                    // and an index out of range makes get throw.
                    val contentItem = items[index] as CheckedItem
                    realComposer.startReplaceableGroup(405806201)
                    val poster = contentItem.value as String
                    val title = contentItem.label as String
                    // A row counts as selected when either its value or its label equals the
                    // query, so a query that matches only a label still highlights the row.
                    val isSelected = UiHelpers.areEqual(poster, qStr) || UiHelpers.areEqual(title, qStr)

                    val cachedSource = realComposer.rememberedValue()
                    // A stored interaction source is reused; only an empty slot makes
                    // rememberInteractionSource run.
                    val interactionSource = (if (cachedSource === emptyMarker) ComposeHelpers.rememberInteractionSource(realComposer) else cachedSource) as InteractionTracker
                    // Policy, local map, key hash and materialized modifier are all read before
                    // startReusableNode, then written to the node through the setters below in
                    // that order.
                    val columnPolicy = ColumnLayout.measurePolicy(SharedUtils.columnArrangement, UiConstants.startAlignment, realComposer, 0)
                    val columnKeyHash = realComposer.compoundKeyHash.hashCode()
                    val columnLocals = realComposer.currentLocalMap()
                    val columnModifier = ModifierHelpers.materialize(realComposer, modifierBase)
                    realComposer.startReusableNode()
                    // A new node is created only while the composer is inserting; otherwise the
                    // node already at this position is reused and only updated.
                    if (realComposer.inserting) {
                        realComposer.createNode(nodeFactory)
                    } else {
                        realComposer.useNode()
                    }
                    val measurePolicySetter = UiConstants.setMeasurePolicy
                    NodeUpdater.set(realComposer, measurePolicySetter, columnPolicy)
                    val localMapSetter = UiConstants.setLocalMap
                    NodeUpdater.set(realComposer, localMapSetter, columnLocals)
                    val keyHashSetter = UiConstants.setKeyHash
                    NodeUpdater.set(realComposer, keyHashSetter, columnKeyHash)
                    NodeUpdater.reuseKeyHash(realComposer)
                    val modifierSetter = UiConstants.setModifier
                    NodeUpdater.set(realComposer, modifierSetter, columnModifier)

                    // The row is full width and 52 high; the highlight adds a background only for
                    // the selected row, and the unselected row adds nothing to the chain.
                    val rowBase = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierBase, 1.0f), 52.0f)
                    val highlight = if (isSelected) {
                        ModifierHelpers.background(modifierBase, ModifierHelpers.color(788529151), shape)
                    } else {
                        modifierBase
                    }
                    val rowChain = rowBase.then(highlight)
                    // The non-short-circuit or makes both comparisons run on every pass, so each
                    // records its value even when the first already reports a change.
                    val clickChanged = realComposer.changed(stateHolder) or realComposer.changed(poster)
                    var onClick = realComposer.rememberedValue()
                    if (clickChanged || onClick === emptyMarker) {
                        // The action is built with the item's value string, not its title, and is
                        // rebuilt only when stateHolder or poster changed or the slot is empty.
                        onClick = BoundAction(stateHolder, poster, 2.toByte())
                        realComposer.updateRememberedValue(onClick)
                    }
                    val rowModifier = SharedUtils.paddingSymmetric(
                        UiHelpers.clickable(rowChain, interactionSource, null, false, null, onClick as Action, 28),
                        20.0f, 0.0f, 2
                    )
                    // The row node follows the same read-then-create-or-reuse sequence as the
                    // column, nested inside it.
                    val rowPolicy = RowLayout.measurePolicy(SharedUtils.rowArrangement, UiConstants.centerVertically, realComposer, 54)
                    val rowKeyHash = realComposer.compoundKeyHash.hashCode()
                    val rowLocals = realComposer.currentLocalMap()
                    val rowMaterialized = ModifierHelpers.materialize(realComposer, rowModifier)
                    realComposer.startReusableNode()
                    if (realComposer.inserting) {
                        realComposer.createNode(nodeFactory)
                    } else {
                        realComposer.useNode()
                    }
                    NodeUpdater.set(realComposer, measurePolicySetter, rowPolicy)
                    NodeUpdater.set(realComposer, localMapSetter, rowLocals)
                    // Here the key hash goes through applyKeyHash instead of the set and
                    // reuseKeyHash pair used for the column.
                    ComposeHelpers.applyKeyHash(rowKeyHash, realComposer, keyHashSetter, realComposer)
                    NodeUpdater.set(realComposer, modifierSetter, rowMaterialized)

                    // Font weight follows the selection, so the selected row's title differs from
                    // the others in weight as well as background.
                    val text = TextFormatter.format(title, realComposer)
                    val textColor = ColorValues.baseColor
                    TextComposable.text(
                        text, null, textColor, KtUtils.sp(16), null,
                        if (isSelected) FontWeights.selected else FontWeights.regular,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, realComposer, 24960, 0, 262058
                    )
                    // Both branches open a replaceable group with a different key, so toggling
                    // selection swaps the group instead of shifting the contents after it; the
                    // end(false) that follows closes whichever group was opened.
                    if (isSelected) {
                        realComposer.startReplaceableGroup(1861446499)
                        IconComposable.icon(IconSet.selectedIcon(), null, SizeModifiers.size(modifierBase, 18.0f), textColor, realComposer, 3504, 0)
                    } else {
                        realComposer.startReplaceableGroup(1841544313)
                    }
                    realComposer.end(false)
                    // Closes the row node; the divider below is a sibling of the row inside the
                    // column.
                    realComposer.end(true)
                    // Thin divider under the row
                    BoxLayout.box(
                        ModifierHelpers.background(
                            SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierBase, 1.0f), 0.5f),
                            ColorValues.withAlpha(textColor, 0.15f),
                            shape
                        ),
                        realComposer, 6
                    )
                    // Closes the column node, and the next end closes the group opened for this
                    // item, so each end matches the most recent start.
                    realComposer.end(true)
                    realComposer.end(false)
                } else {
                    realComposer.skipToGroupEnd()
                }
            }
            1 -> {
                val index = (p2 as Number).toInt()
                val changed = (p4 as Number).toInt()
                val realComposer = p3 as ComposerImpl
                // stateHolder is the screen's MutableState and query the view model that receives
                // chip clicks in this layout.
                val state = stateHolder as MutableState<*>
                val vm = query as DetailViewModel

                var flags = if ((changed and 6) == 0) changed or (if (realComposer.changed(p1)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (realComposer.changedInt(index)) 32 else 16)
                }
                if (realComposer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    // In this layout items hold season numbers, so the element is the season
                    // itself and not an object.
                    val season = (items[index] as Number).toInt()

                    realComposer.startReplaceableGroup(1433662065)
                    // Progress is looked up by season number and may be null when that season has
                    // no entry.
                    val currentProgress = (state.value as DetailUiState).watchedEpisodes[season] as SeasonProgress?

                    realComposer.startReplaceableGroup(-1339224247)
                    // Example: for season 2 with 3 of 10 watched, the resource text is followed by
                    // " (3/10)"; a missing entry or a total of 0 leaves only the resource text.
                    val seasonLabel = buildString {
                        append(StringResources.getString(R.string.detail_season, arrayOf<Any?>(season), realComposer))
                        if (currentProgress != null && currentProgress.total > 0) {
                            append(" (${currentProgress.watched}/${currentProgress.total})")
                        }
                    }
                    realComposer.end(false)

                    // Selection compares the state's selectedSeason with this chip's season, so at
                    // most one chip matches a given state.
                    val isSelected = (state.value as DetailUiState).selectedSeason == season
                    val center = UiConstants.center
                    // The chip is clipped to a rounded shape first, so the background chosen by
                    // selection fills only the rounded area.
                    val chipModifier = ModifierHelpers.background(
                        ClipModifiers.clip(modifierBase, RoundedShapes.rounded(20.0f)),
                        if (isSelected) Palette.selectedBackground else Palette.background,
                        UiHelpers.rectangleShape
                    )
                    // Click and long click each read their own remembered slot in this fixed
                    // order; SeasonAction mode 0 is the click and mode 1 the long press, and both
                    // are rebuilt only when vm or season changed.
                    val clickChanged = realComposer.changedInstance(vm) or realComposer.changedInt(season)
                    var onClick = realComposer.rememberedValue()
                    if (clickChanged || onClick === emptyMarker) {
                        onClick = SeasonAction(vm, season, 0.toByte())
                        realComposer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Action
                    val longClickChanged = realComposer.changedInstance(vm) or realComposer.changedInt(season)
                    var onLongClick = realComposer.rememberedValue()
                    if (longClickChanged || onLongClick === emptyMarker) {
                        onLongClick = SeasonAction(vm, season, 1.toByte())
                        realComposer.updateRememberedValue(onLongClick)
                    }
                    val boxModifier = SharedUtils.padding(
                        UiHelpers.combinedClickable(chipModifier, clickAction, onLongClick as Action),
                        16.0f, 8.0f
                    )
                    // The box centers the label text inside the padded, clickable chip.
                    val boxPolicy = BoxLayout.measurePolicy(center, false)
                    val keyHash = realComposer.compoundKeyHash.hashCode()
                    val locals = realComposer.currentLocalMap()
                    val materialized = ModifierHelpers.materialize(realComposer, boxModifier)
                    realComposer.startReusableNode()
                    if (realComposer.inserting) {
                        realComposer.createNode(nodeFactory)
                    } else {
                        realComposer.useNode()
                    }
                    NodeUpdater.set(realComposer, UiConstants.setMeasurePolicy, boxPolicy)
                    NodeUpdater.set(realComposer, UiConstants.setLocalMap, locals)
                    NodeUpdater.set(realComposer, UiConstants.setKeyHash, keyHash)
                    NodeUpdater.reuseKeyHash(realComposer)
                    NodeUpdater.set(realComposer, UiConstants.setModifier, materialized)
                    TextComposable.text(
                        seasonLabel, null, Palette.foreground, KtUtils.sp(14), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, realComposer, 24576, 0, 262122
                    )
                    // Closes the box node and then the group opened for this chip; the inner label
                    // group was already closed after building the string.
                    realComposer.end(true)
                    realComposer.end(false)
                } else {
                    realComposer.skipToGroupEnd()
                }
            }
            2 -> {
                val index = (p2 as Number).toInt()
                val changed = (p4 as Number).toInt()
                val realComposer = p3 as ComposerImpl
                // ssv holds the id of the currently chosen option as a String.
                val ssv = stateHolder as MutableState<*>

                var flags = if ((changed and 6) == 0) changed or (if (realComposer.changed(p1)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (realComposer.changedInt(index)) 32 else 16)
                }
                if (realComposer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val ls = items[index] as OptionItem

                    realComposer.startReplaceableGroup(-725856327)
                    // An option is selected when the state's id equals its own id.
                    val selected = UiHelpers.areEqual(ssv.value as String, ls.id)
                    val labels = query as LabelPair
                    // query is a label pair here, and the selected option shows selectedLabel
                    // while all others show label.
                    val itemDisplay = if (selected) labels.selectedLabel as String else labels.label as String
                    // The selection flag is part of the key because OptionAction captures it when
                    // built, so a change of selection must produce a new action.
                    val clickChanged = realComposer.changed(ssv) or realComposer.changedBoolean(selected) or realComposer.changed(ls)
                    var onClick = realComposer.rememberedValue()
                    if (clickChanged || onClick === emptyMarker) {
                        onClick = OptionAction(selected, ls, ssv, 0.toByte())
                        realComposer.updateRememberedValue(onClick)
                    }
                    // The option, its selection flag, its shown text and the action all go to
                    // OptionRows.render.
                    OptionRows.render(ls, selected, itemDisplay, onClick as Action, 16, 15, false, null, realComposer, 1794048, 128)
                    realComposer.end(false)
                } else {
                    realComposer.skipToGroupEnd()
                }
            }
            3 -> {
                val index = (p2 as Number).toInt()
                val changed = (p4 as Number).toInt()
                val realComposer = p3 as ComposerImpl
                // query is the channel view model that the chip's action is bound to.
                val tvvm = query as IptvChannelViewModel

                var flags = if ((changed and 6) == 0) changed or (if (realComposer.changed(p1)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (realComposer.changedInt(index)) 32 else 16)
                }
                if (realComposer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val channel = items[index] as ChannelGroup
                    realComposer.startReplaceableGroup(-1959552075)
                    realComposer.startReplaceableGroup(-755947571)
                    val groupTitle = channel.title
                    // A group with an empty title shows the iptv_other string, fetched inside its
                    // own short group that is closed right after.
                    val itemName = if (groupTitle.length == 0) StringResources.getStringPlain(realComposer, R.string.iptv_other) else groupTitle
                    realComposer.end(false)
                    // Selection compares the raw title with the state, not the shown name, so the
                    // substituted text never affects which chip is selected.
                    val selected = UiHelpers.areEqual(channel.title, (stateHolder as MutableState<*>).value as String)
                    val clickChanged = realComposer.changedInstance(tvvm) or realComposer.changed(channel)
                    var onClick = realComposer.rememberedValue()
                    if (clickChanged || onClick === emptyMarker) {
                        // BoundAction pairs the view model with this channel group under mode 10
                        // and is rebuilt only when either of them changed.
                        onClick = BoundAction(tvvm, channel, 10.toByte())
                        realComposer.updateRememberedValue(onClick)
                    }
                    Chips.categoryChip(itemName, selected, true, onClick as Action, realComposer, 384, 0)
                    realComposer.end(false)
                } else {
                    realComposer.skipToGroupEnd()
                }
            }
            4 -> {
                val index = (p2 as Number).toInt()
                val changed = (p4 as Number).toInt()
                val realComposer = p3 as ComposerImpl
                // query is the live TV view model that the filter chip's action is bound to.
                val aucs = query as LiveTvViewModel

                var flags = if ((changed and 6) == 0) changed or (if (realComposer.changed(p1)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (realComposer.changedInt(index)) 32 else 16)
                }
                if (realComposer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val ep = items[index] as FilterOption
                    realComposer.startReplaceableGroup(-171752449)
                    val kind = ep.kind
                    var label = ep.label
                    // Filters whose kind has ordinal 0 or 1 get a distinct symbol put before their
                    // label; any other kind keeps its label unchanged.
                    when (kind.ordinal) {
                        0 -> label = "\u2605 " + label
                        1 -> label = "\u21ba " + label
                    }
                    // Selection compares the filter's id with the state's String value.
                    val selected = UiHelpers.areEqual(ep.id, (stateHolder as MutableState<*>).value as String)
                    val clickChanged = realComposer.changedInstance(aucs) or realComposer.changed(ep)
                    var onClick = realComposer.rememberedValue()
                    if (clickChanged || onClick === emptyMarker) {
                        // BoundAction pairs the view model with this filter under mode 18 and is
                        // rebuilt only when either changed.
                        onClick = BoundAction(aucs, ep, 18.toByte())
                        realComposer.updateRememberedValue(onClick)
                    }
                    Chips.filterChip(label, selected, false, onClick as Action, realComposer, 0, 4)
                    realComposer.end(false)
                } else {
                    realComposer.skipToGroupEnd()
                }
            }
            else -> {
                val index = (p2 as Number).toInt()
                val changed = (p4 as Number).toInt()
                val realComposer = p3 as ComposerImpl
                // query here is a callback that the card's action is built from.
                val lazyItem = query as BinaryCallback

                var flags = if ((changed and 6) == 0) changed or (if (realComposer.changed(p1)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (realComposer.changedInt(index)) 32 else 16)
                }
                if (realComposer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val item = items[index] as ContentItem

                    realComposer.startReplaceableGroup(-491928799)
                    // Overrides are looked up by the item's id in the current screen state; no
                    // entry means the item is shown as it is.
                    val override = ((stateHolder as MutableState<*>).value as ScreenState).overrides[item.id] as ContentOverride?
                    // Overridden non-blank texts and non-empty genres replace the item's own
                    val shownItem = if (override != null) {
                        val rawTitle = override.title
                        // Example: an override title of "  " is blank, so the item's own name is
                        // kept, while a title of "Pilot" replaces it.
                        val title = if (rawTitle != null && !TextChecks.isBlank(rawTitle)) rawTitle else item.name
                        val rawDescription = override.description
                        val description = if (rawDescription != null && !TextChecks.isBlank(rawDescription)) rawDescription else item.description
                        val genres = override.genres
                        item.copy(
                            name = title,
                            description = description,
                            genres = if (genres.isEmpty()) item.genres else genres
                        )
                    } else {
                        item
                    }
                    // The action is keyed on the original item, not on shownItem, so a change to
                    // an override alone does not rebuild it.
                    val clickChanged = realComposer.changed(lazyItem) or realComposer.changedInstance(item)
                    var onClick = realComposer.rememberedValue()
                    if (clickChanged || onClick === emptyMarker) {
                        // The action receives the original item, while the card below displays the
                        // merged shownItem.
                        onClick = ItemAction(lazyItem, item, 4.toByte())
                        realComposer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Action
                    val fillWidth = SizeModifiers.fillMaxWidth(modifierBase, 1.0f)
                    // The card fills the full width and shows shownItem with the remembered click
                    // action.
                    ContentCards.card(
                        0.0f, 0.0f, ContentItem.`$stable` or 0x6000, 32748, realComposer, clickAction, null, null, null,
                        fillWidth, shownItem, null, null, false, false, false, false
                    )
                    realComposer.end(false)
                } else {
                    realComposer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit; the composed UI is the only result.
        return Unit
    }
}
