/*
 * Passes a TextView's text-direction heuristic into a StaticLayout.Builder and reads its
 * horizontal scrollability directly from the view.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class BuilderTextDirectionDelegate extends TextLayoutDelegate {
    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(textView.getTextDirectionHeuristic());
    }

    @Override
    public boolean canScrollHorizontally(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
