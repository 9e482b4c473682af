/*
 * Concrete s0 subclass that passes all its constructor arguments to the parent and exposes a
 * mutable painter through V0.
 */
package unnamed;

public final class PainterModifier extends s0 {
    public Painter painter;

    @Override
    public final Painter V0() {
        return this.painter;
    }

    public PainterModifier(se seVar, f51 f51Var, float f, tu0 tu0Var, boolean z, String str, a31 a31Var) {
        super(seVar, f51Var, f, tu0Var, z, str, a31Var);
    }
}
