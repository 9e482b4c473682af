/*
 * Composable content that draws a group header for a GuideGroup. It first uses Compose's change
 * bits to decide whether the group can be skipped. Otherwise it takes the group id as the title,
 * cleans it when normalizeTitles is set, and passes it with the holder to
 * LiveTvScreens.GroupHeader.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function4;

public final class UrlNormalizer implements Function4 {
    public final boolean $normalizeTitles;

    public UrlNormalizer(boolean z) {
        this.$normalizeTitles = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        GuideGroup channelRow = (GuideGroup) obj;
        ChipState modifierHolder = (ChipState) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        channelRow.getClass();
        modifierHolder.getClass();
        if ((intValue & 6) == 0) {
            // Bits under mask 6 describe the row; when the caller left them empty, the composer is
            // asked and 4 is recorded for changed, 2 for unchanged.
            intValue |= ((ComposerImpl) composer).changed(channelRow) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            // The same is done for the holder under mask 48, recording 32 or 16; bit 64 picks
            // changedInstance over changed.
            intValue |= ((intValue & 64) == 0 ? ((ComposerImpl) composer).changed(modifierHolder) : ((ComposerImpl) composer).changedInstance(modifierHolder)) ? 32 : 16;
        }
        boolean z = true;
        // 147 is 128+16+2+1 and 146 is 128+16+2, so the result is false only when both arguments
        // are recorded unchanged, bit 128 is set and bit 1 is clear.
        if ((intValue & 147) == 146) {
            z = false;
        }
        if (((ComposerImpl) composer).shouldExecute(z, intValue & 1)) {
            String str = channelRow.id;
            if (this.$normalizeTitles) {
                str.getClass();
                if (!StringsKt.isBlank(str)) {
                    String replaceFirst = LiveTvScreens.countryPrefixPattern.replaceFirst(str, "");
                    replaceFirst.getClass();
                    if (!StringsKt.isBlank(replaceFirst)) {
                        str = replaceFirst;
                    }
                    // Take the first non-blank part after splitting on the group separator
                    Iterator it = LiveTvScreens.groupSeparatorPattern.split(str, 0).iterator();
                    Object part;
                    do {
                        if (!it.hasNext()) {
                            part = null;
                            break;
                        }
                        part = it.next();
                    } while (StringsKt.isBlank((String) part));
                    String str3 = (String) part;
                    String trimmed;
                    // When the split yields no non-blank part, the whole string is trimmed
                    // instead.
                    if (str3 != null && (trimmed = StringsKt.trim((CharSequence) str3).toString()) != null) {
                        str = trimmed;
                    } else {
                        str = StringsKt.trim((CharSequence) str).toString();
                    }
                }
            } else {
                str.getClass();
            }
            // Only the holder's bits (mask 112) are forwarded, since the derived string, not the
            // row, is the first argument.
            LiveTvScreens.GroupHeader(str, modifierHolder, true, this.$normalizeTitles, (ComposerImpl) composer, (intValue & 112) | 3072);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
