package unnamed;

import com.norteren.doevstream.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The phone search field's fixed slots (moved out of the SwitchComposable grab-bag, same class
 * ids): 20 the placeholder, 22 the clear button's icon.
 */
public final class SearchFieldSlots implements Function2 {
    public static final SearchFieldSlots placeholder = new SearchFieldSlots((byte) 20);
    public static final SearchFieldSlots clearIcon = new SearchFieldSlots((byte) 22);

    /** The clear icon, built on first use. */
    private static ImageVector _clear;

    public final byte classId;

    public SearchFieldSlots(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 20: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Muted color at 15 sp. Because color and size are given here, the flags
                    // differ from the plain text cases.
                    ComposeShims.Text(StringResources_androidKt.stringResource(R.string.search_placeholder, composerImpl, 0), null, ColorDefaults.sectionLabel, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // the clear icon is built once and cached
                    ImageVector imageVector = SearchFieldSlots._clear;
                    // The field stays null until the first run of this case stores the vector
                    // built below.
                    if (imageVector == null) {
                        // All four size arguments are 24, so the path coordinates below lie in a
                        // 24-unit square.
                        ImageVector.Builder builder = DownloadItemShims.imageVectorBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = DownloadItemShims.defaultFillType();
                        SolidColor solidColor = DownloadItemShims.solidColor(ComposeShims.colorBlack());
                        PathBuilder pathBuilder = new PathBuilder();
                        // The twelve points trace an X centred on (12, 12). Each arm edge sits
                        // 1.41 units off the diagonal: (19, 6.41) and (17.59, 5) lie 1.41 from the
                        // corner (19, 5) on each axis, and the notch (12, 10.59) is 1.41 above the
                        // centre.
                        pathBuilder.moveTo(19.0f, 6.41f);
                        pathBuilder.lineTo(17.59f, 5.0f);
                        pathBuilder.lineTo(12.0f, 10.59f);
                        pathBuilder.lineTo(6.41f, 5.0f);
                        pathBuilder.lineTo(5.0f, 6.41f);
                        pathBuilder.lineTo(10.59f, 12.0f);
                        pathBuilder.lineTo(5.0f, 17.59f);
                        pathBuilder.lineTo(6.41f, 19.0f);
                        pathBuilder.lineTo(12.0f, 13.41f);
                        pathBuilder.lineTo(17.59f, 19.0f);
                        pathBuilder.lineTo(19.0f, 17.59f);
                        pathBuilder.lineTo(13.41f, 12.0f);
                        pathBuilder.close();
                        DownloadItemShims.addPath(builder, pathBuilder.getNodes(), 0, solidColor);
                        imageVector = builder.build();
                        // Stored in the static field, so later runs of this case skip the path
                        // building and reuse this vector.
                        SearchFieldSlots._clear = imageVector;
                    }
                    ComposeShims.Icon(imageVector, StringResources_androidKt.stringResource(R.string.common_clear, composerImpl, 0), Modifier.Companion, ColorDefaults.sectionLabel, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
