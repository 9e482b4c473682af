/*
 * Composable lambda that draws a group header for a country item. In group-label mode it builds a
 * short label from the item key. Otherwise it asks LiveTvScreens.countryLabel for a name in the
 * stored locale. Either way it then passes the label and the chip state to
 * LiveTvScreens.GroupHeader.
 */
package unnamed;

import java.util.Locale;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.ComposerImpl;

public final class LocaleLabelComposable implements Function4 {
    public final boolean isGroupLabel;
    public final Locale locale;

    public LocaleLabelComposable(boolean z, Locale locale) {
        this.isGroupLabel = z;
        this.locale = locale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CountryItem countryItem = (CountryItem) obj;
        ChipState ny8Var = (ChipState) obj2;
        Composer composer = (Composer) obj3;
        int iIntValue = (Integer) obj4;
        int i;
        // Change flags: if the caller has not set bits 6 for countryItem, the composer is asked,
        // and 4 is recorded for changed or 2 for unchanged.
        if ((iIntValue & 6) == 0) {
            i = (((ComposerImpl) composer).changed(countryItem) ? 4 : 2) | iIntValue;
        } else {
            i = iIntValue;
        }
        if ((iIntValue & 48) == 0) {
            // Same for the chip state in bits 48, with 32 for changed and 16 for unchanged. When
            // bit 64 is set, changedInstance compares by identity instead of equals.
            i |= ((iIntValue & 64) == 0 ? ((ComposerImpl) composer).changed(ny8Var) : ((ComposerImpl) composer).changedInstance(ny8Var)) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body is skipped only when the masked flags equal 146 (both inputs unchanged, plus
        // bit 128) and the composer allows it; otherwise the header is emitted.
        if (composerImpl.shouldExecute((i & 147) != 146, i & 1)) {
            boolean z = this.isGroupLabel;
            String label;
            if (z) {
                String code = countryItem.key;
                // special group keys: "*rec" recent, "*fav" favourites, "" no prefix
                switch (code) {
                    case "*rec":
                        label = "\u21ba\u00b7";
                        break;
                    case "*fav":
                        label = "\u2605\u00b7";
                        break;
                    case "":
                        label = "";
                        break;
                    default:
                        // Any other key is treated as a code: FlagUtils.flagEmoji(code), a
                        // non-breaking space, then the code upper-cased with the root locale. For
                        // example, "de" becomes flagEmoji("de") followed by a non-breaking space
                        // and "DE".
                        String flag = FlagUtils.flagEmoji(code);
                        String upperCase = code.toUpperCase(Locale.ROOT);
                        label = new StringBuilder(flag).append("\u00a0").append(upperCase).toString();
                        break;
                }
            } else {
                label = LiveTvScreens.countryLabel(countryItem, this.locale);
            }
            // Passes a fixed 3072 together with the chip state's change bits (i & 112).
            LiveTvScreens.GroupHeader(label, ny8Var, false, z, composerImpl, 3072 | (i & 112));
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
