package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 5 recomposes SettingsScreens.sectionTitle with the same title; kinds 6 and 7 are the title of a settings
 * row's option dialog (expandableList, colorOption): the row's title as plain text.
 */
public final class SettingsTitleContent implements Function2 {
    public final String title;
    public final int changed;
    public final byte kind;

    public SettingsTitleContent(String title, int changed, byte kind) {
        this.title = title;
        this.changed = changed;
        this.kind = kind;
    }

    public SettingsTitleContent(String title, byte kind) {
        this(title, 0, kind);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (this.kind == 5) {
            SettingsScreens.sectionTitle(this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        } else if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Every Text parameter after the text is left at its default (mask bits 1 to 17).
            ComposeShims.Text(this.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262142, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
