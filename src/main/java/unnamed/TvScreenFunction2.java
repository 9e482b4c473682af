/*
 * A composable two-argument callback that renders a titled section. Kind 0 selects the
 * detail-panel section and any other kind the home-screen section. Both receive the stored title,
 * modifier, columns and rows, plus the composer and integer passed to invoke.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TvScreenFunction2 implements Function2 {

    public final byte kind;
    public final String title;
    public final Modifier items;
    public final int columns;
    public final int rows;

    public TvScreenFunction2(String title, Modifier items, int columns, int rows, byte kind) {
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = kind;
        // Only kind 0 is distinct; every other value, not just 1, falls through to HomeSection.
        switch (b) {
            case 0:
                {
                    // obj must be the Composer and obj2 an Integer, or the casts throw
                    // ClassCastException.
                    return TvDetailPanelsKt.DetailSection(
                            title,
                            items,
                            columns,
                            rows,
                            (Composer) obj, (Integer) obj2);
                }
            default:
                {
                    return TvHomeScreenKt.HomeSection(
                            title,
                            items,
                            columns,
                            rows,
                            (Composer) obj, (Integer) obj2);
                }
        }
    }
}
