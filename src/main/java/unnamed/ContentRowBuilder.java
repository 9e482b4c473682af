/*
 * Composable row content that shows one titled section of downloads: caseIndex 0 takes the movies
 * list and its title string, and any other value takes the shows list. Each pass checks the
 * changed flags and remembers a SelectionLambda built from selectionKey and the same case byte. It
 * then hands the title, the list, that lambda and the onSelect and onOpen callbacks to
 * DownloadsUi.SectionRow. When the flags allow skipping, the whole group is skipped instead.
 */
package unnamed;

import com.norteren.doevstream.R;

import java.util.ArrayList;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ContentRowBuilder implements Function3 {

    public final byte caseIndex;

    public final boolean showHeader;
    public final SectionsState contentLists;
    public final Function1 selectionKey;
    public final Function1 onSelect;
    public final Function1 onOpen;

    public ContentRowBuilder(boolean showHeader, SectionsState contentLists, Function1 selectionKey, Function1 onSelect, Function1 onOpen, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.showHeader = showHeader;
        this.contentLists = contentLists;
        this.selectionKey = selectionKey;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (caseIndex) {
            case 0: {
                int changed0 = (Integer) changed;
                ComposerImpl composer0 = (ComposerImpl) composer;
                // Masking with 17 keeps bit 0 and bit 16. The body runs unless the result is
                // exactly 16, and bit 0 is passed along as the forced-run hint.
                if (composer0.shouldExecute((changed0 & 17) != 16, changed0 & 1)) {
                    String title = StringResources_androidKt.stringResource(R.string.dl_row_movies, composer0, 0);
                    ArrayList movies = contentLists.movies;
                    // The lambda is rebuilt on first composition, when the slot still holds
                    // Composer's Empty marker, or when selectionKey differs from the previous
                    // composition. Otherwise SectionRow receives the same instance again.
                    boolean keyChanged = composer0.changed(selectionKey);
                    Object remembered = composer0.rememberedValue();
                    if (keyChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SelectionLambda(selectionKey, (byte) 0);
                        composer0.updateRememberedValue(remembered);
                    }
                    DownloadsUi.SectionRow(showHeader, title, movies, (Function0) remembered,
                            onSelect, onOpen, composer0, 0);
                } else {
                    // Skipping keeps the previous output of this group as it was.
                    composer0.skipCurrentGroup();
                }
                break;
            }
            default: {
                int changed1 = (Integer) changed;
                ComposerImpl composer1 = (ComposerImpl) composer;
                if (composer1.shouldExecute((changed1 & 17) != 16, changed1 & 1)) {
                    // Mirrors case 0, using the shows list, the shows title and case byte 1 for
                    // the remembered lambda.
                    String title = StringResources_androidKt.stringResource(R.string.dl_row_shows, composer1, 0);
                    ArrayList shows = contentLists.shows;
                    boolean keyChanged = composer1.changed(selectionKey);
                    Object remembered = composer1.rememberedValue();
                    if (keyChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SelectionLambda(selectionKey, (byte) 1);
                        composer1.updateRememberedValue(remembered);
                    }
                    DownloadsUi.SectionRow(showHeader, title, shows, (Function0) remembered,
                            onSelect, onOpen, composer1, 0);
                } else {
                    composer1.skipCurrentGroup();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
