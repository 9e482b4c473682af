/*
 * Immutable copy of one back-gesture event. The constructor reads touch position, progress, swipe
 * edge and frame time from a BackEventSource once, so later changes to the source do not show
 * here.
 */
package unnamed;

public final class BackEventSnapshot {

    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    public final long frameTimeMillis;

    public BackEventSnapshot(BackEventSource source) {
        touchX = source.touchX;
        touchY = source.touchY;
        progress = source.progress;
        swipeEdge = source.swipeEdge;
        frameTimeMillis = source.frameTimeMillis;
    }

    @Override
    public final String toString() {
        StringBuilder bu = new StringBuilder();
        bu.append("BackEventCompat(touchX=");
        bu.append(touchX);
        bu.append(", touchY=");
        bu.append(touchY);
        bu.append(", progress=");
        bu.append(progress);
        bu.append(", swipeEdge=");
        bu.append(swipeEdge);
        bu.append(", frameTimeMillis=");
        bu.append(frameTimeMillis);
        // Output reads BackEventCompat(touchX=…, touchY=…, progress=…, swipeEdge=…,
        // frameTimeMillis=…) in declaration order.
        bu.append(')');

        return bu.toString();
    }
}
