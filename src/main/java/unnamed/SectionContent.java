package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import dev.chrisbanes.haze.HazeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of one expandable section of the settings screen: its rows (PlayerSettingsScreen) in a section card.
 * The kind names the section as the screen passes it (0 audio, 1 playback, 2 subtitles, 3 advanced, 4 interface);
 * PlayerSettingsScreen numbers its row groups 0 audio, 1 interface, 2 playback, 3 subtitles, others video.
 */
public final class SectionContent implements Function3 {
    public final HazeState backdrop;
    public final BackfillDependencies model;
    public final State settingsState;
    public final byte kind;

    public SectionContent(HazeState backdrop, BackfillDependencies model, State settingsState, byte kind) {
        this.backdrop = backdrop;
        this.model = model;
        this.settingsState = settingsState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        byte section;
        switch (this.kind) {
            case 0:
                section = 0;
                break;
            case 1:
                section = 2;
                break;
            case 2:
                section = 3;
                break;
            case 4:
                section = 1;
                break;
            default:
                section = 4;
                break;
        }
        ComposableLambda rows = ComposableLambdaKt.rememberComposableLambda(-1463140270 + this.kind, true, new PlayerSettingsScreen(this.model, this.settingsState, section), composer, 54);
        SettingsScreens.sectionCard(this.backdrop, rows, composer, 48);
        return Unit.INSTANCE;
    }
}
