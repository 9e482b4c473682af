/*
 * Mutable holder that pairs a fixed density with an animation, a packed offset and a velocity,
 * which callers update.
 */
package unnamed;

public final class FlingState {
    public rf3 animation;
    public final lk8 density;
    public long packedOffset;
    public float velocity;

    public FlingState(lk8 density) {
        super();
        this.density = density;
        this.packedOffset = y21.b(0, 0, 0, 0, 15);
    }
}
