/*
 * Node that creates its layout object lazily and can make copies of itself for a new vy3 argument.
 */
package unnamed;

public final class LazyLayoutNode extends fo1 implements b04 {
    public final r94 lazyLayout;

    public LazyLayoutNode(pz3 pz3Var, e96 e96Var, vy3 vy3Var) {
        super(pz3Var, e96Var, vy3Var);
        // A DeferredFactory computes the value the first time lazyLayout is read, not during
        // construction.
        this.lazyLayout = dz2.w(xe4.PUBLICATION, new DeferredFactory(this, (byte) 12));
    }

    @Override
    public final bn1 D(vy3 vy3Var) {
        // The copy keeps s and A() from this node and takes only the new vy3 value.
        return new LazyLayoutNode(this.s, A(), vy3Var);
    }

    @Override
    public final fo1 H_2(vy3 vy3Var) {
        return new LazyLayoutNode(this.s, A(), vy3Var);
    }

    @Override
    public final wz3 c() {
        return (kn1) this.lazyLayout.getValue();
    }
}
