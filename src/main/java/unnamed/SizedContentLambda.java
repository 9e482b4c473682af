/*
 * Composable lambda that captures a download item, minimum width and height, and picture and text
 * lambdas. Each invoke passes them unchanged to DownloadsUi.GridCard and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SizedContentLambda implements Function2 {
    public final DownloadSectionItem state;
    public final float minWidth;
    public final float minHeight;
    public final Function0 picture;
    public final Function0 text;

    public SizedContentLambda(DownloadSectionItem state, float minWidth, float minHeight, Function0 picture, Function0 text,
            @SuppressWarnings("unused") int flags) {
        this.state = state;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.picture = picture;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        // The incoming changed argument is not used. The fixed value 433 goes through
        // updateChangedFlags instead.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(433);
        DownloadsUi.GridCard(this.state, this.minWidth, this.minHeight, this.picture,
                this.text, composerArg, intValue);
        return Unit.INSTANCE;
    }
}
