/*
 * BackHandlingNode built from a hover icon and padding; it intercepts key-down codes 3 and 4 and
 * names itself with a Compose stylus-hover string.
 */
package unnamed;

public final class StylusHoverPointerIcon extends BackHandlingNode {
    @Override
    public final boolean shouldInterceptKeyDown(int i) {
        return i == 3 || i == 4;
    }

    @Override
    public final Object getName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    public StylusHoverPointerIcon(HoverIcon icon, BoundsPadding padding) {
        super(icon, padding);
    }
}
