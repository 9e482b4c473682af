/*
 * Renders one item of a Compose list. invoke receives the item key, an index, the Composer and
 * change flags, looks up the ContentItem at that index and draws it with
 * ContentItemCards.contentItemCard. An item counts as current when search is enabled and its id
 * equals the query. It counts as selected when search is off and the id matches. The card's
 * callbacks are wrapped in lambdas cached in the composer, so they keep their identity until their
 * inputs change.
 */
package unnamed;

import kotlin.Unit;
import com.norteren.doevstream.core.ui.model.ContentItem;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ContentItemRowContent implements Function4 {
    public final boolean $enabled;

    public final float $height;

    public final Function1 $onLongPress;

    public final Function1 $onPrimaryAction;

    public final Function1 $onSelect;

    public final String $query;

    public final boolean $searchEnabled;

    public final float $width;

    public final String $label;

    public final String $subtitle;

    public final List $items;

    public final boolean $highlighted;

    public final Function0 $slot;

    public ContentItemRowContent(
            List list,
            boolean z,
            String str,
            Function1 function1,
            boolean z2,
            String str2,
            String str3,
            Function1 function12,
            Function1 function13,
            float f,
            float f2,
            boolean z3,
            Function0 callback) {
        $items = list;
        $searchEnabled = z;
        $query = str;
        $onPrimaryAction = function1;
        $highlighted = z2;
        $label = str2;
        $subtitle = str3;
        $onSelect = function12;
        $onLongPress = function13;
        $width = f;
        $height = f2;
        $enabled = z3;
        $slot = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ListKey listKey = (ListKey) obj;
        int i = ((Number) obj2).intValue();
        Composer composeScope = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        // Compose change flags for the item slot and its index
        int dirty;
        // Bits 1 and 2 describe the key; when the caller left them at 0, the composer is asked,
        // giving 4 for changed or 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            if (((ComposerImpl) composeScope).changed(listKey)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Same scheme for the index, using 32 for changed and 16 for unchanged.
        if ((changedFlags & 48) == 0) {
            if (((ComposerImpl) composeScope).changed(i)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        // Example: incoming flags 146 leave dirty at 146, so 146 & 147 equals 146 and the body may
        // be skipped. With incoming flags 0, dirty is 18, 20, 34 or 36, none of which masks to
        // 146, so the body runs.
        boolean paramsChanged = (dirty & 147) != 146;
        ComposerImpl composer2 = (ComposerImpl) composeScope;
        if (composer2.shouldExecute(paramsChanged, dirty & 1)) {
            // List.get throws if the caller's index is outside $items.
            final ContentItem item = (ContentItem) $items.get(i);
            composer2.startReplaceableGroup(-1549342362);
            String id = $query;
            boolean searchBoolean = $searchEnabled;
            boolean current;
            if (searchBoolean && Intrinsics.areEqual(id, item.getId())) {
                current = true;
            } else {
                current = false;
            }
            Function1 primaryFunction = $onPrimaryAction;
            Object empty = Composer.Companion.getEmpty();
            Function0 primaryFun = null;
            // The null and non-null branches use different group keys, so when the callback
            // appears or disappears, one branch never reads the other's remembered slot.
            if (primaryFunction == null) {
                composer2.startReplaceableGroup(-1548890105);
                composer2.endReplaceGroup();
                primaryFun = null;
            } else {
                composer2.startReplaceableGroup(-1548890104);
                boolean changed = composer2.changed(primaryFunction) | composer2.changedInstance(item);
                Object rem = composer2.rememberedValue();
                // A new ItemAction is built only when the callback or the item changed, or the
                // slot is still empty; otherwise the cached lambda is reused.
                if (changed || rem == empty) {
                    rem = new ItemAction(primaryFunction, false, item, (byte) 5);
                    composer2.updateRememberedValue(rem);
                }
                primaryFun = (Function0) rem;
                composer2.endReplaceGroup();

            }

            // selected and current can never both be true, since one needs search disabled and the
            // other search enabled.
            boolean selected = searchBoolean ? false : Intrinsics.areEqual(id, item.getId());
            // While $highlighted is on, every row except the current one is dimmed.
            boolean dimmed = $highlighted && !current;
            // Label and subtitle reach only the current row; every other row gets null for both.
            String labelText = current ? $label : null;
            String subtitleText = current ? $subtitle : null;
            boolean changes = composer2.changed(current);
            Function1 onSelect = $onSelect;
            boolean changed2 = changes | composer2.changed(onSelect) | composer2.changedInstance(item);
            Function1 onSelectItem = $onLongPress;
            boolean changed3 = changed2 | composer2.changed(onSelectItem);
            // Remembered values are read in a fixed order, long-press then select, so each read
            // maps to the same slot on every recomposition. Reordering them would mix up the
            // cached lambdas.
            Object longPressHolder = composer2.rememberedValue();
            if (changed3 || longPressHolder == empty) {
                // Rebuilt whenever current, either callback or the item changes, because the
                // lambda captures all four.
                longPressHolder = new ItemLongPressAction(current, onSelect, item, onSelectItem);
                composer2.updateRememberedValue(longPressHolder);
            }
            Function0 longPressFun = (Function0) longPressHolder;
            boolean clicked = composer2.changed(onSelect) | composer2.changedInstance(item);
            Object first = composer2.rememberedValue();
            if (clicked || first == empty) {
                first = new ItemSelectAction(onSelect, item, (byte) 8);
                composer2.updateRememberedValue(first);
            }
            Function0 rem2 = (Function0) first;

            ContentItemCards.contentItemCard($width, $height, 0, 16, composer2, longPressFun, primaryFun, $slot, rem2, null,
                    item, labelText, subtitleText, selected, $enabled, current, dimmed);

            composer2.endReplaceGroup();
        } else {
            // Nothing relevant changed, so the whole group is skipped and its previous output
            // kept.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


}
