/*
 * Single-call wrappers for RenderNode properties and for creating a WindowInsets.Builder, both
 * available from API level 29.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.WindowInsets;

public abstract class RenderNodeHelper {

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void applyElevation(RenderNode renderNode, float shadowDepth) {
        renderNode.setElevation(shadowDepth);
    }

    public static void applyAmbientShadowColor(RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    public static void applySize(RenderNode renderNode, int width, int height) {
        // Places the node at the origin, so a 200 × 100 size becomes bounds 0,0 to 200,100;
        // applyPosition sets all four edges instead.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void applyPosition(
            RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void applyPivotX(RenderNode renderNode, float pivotX) {
        // Pivot coordinates are measured within the node's own bounds.
        renderNode.setPivotX(pivotX);
    }

    public static void applyPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }
}
