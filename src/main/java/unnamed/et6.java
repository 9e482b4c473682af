package unnamed;

/**
 * Supplies an ft6 for an ey and h90 pair during composition, returning the shared static a for the
 * es6.a and su6.w pair and otherwise a composer-held instance.
 */
public abstract class et6 {
    public static final ft6 a = new ft6(es6.a, su6.w);

    // Default arguments share one instance; anything else is remembered, keyed on both arguments.
    public static final ft6 a(ey arrangement2, h90 policy, uz0 composer, int i) {
        if (arrangement2.equals(es6.a) && vj3.m(policy, su6.w)) {
            zr2 composerImpl = (zr2) composer;
            composerImpl.a0(-1073830487);
            composerImpl.p(false);
            return a;
        }
        zr2 composerImpl2 = (zr2) composer;
        composerImpl2.a0(-1073779616);
        // Example for the first argument's bits in i: (i & 14) of 4 counts as changed, 2 as
        // unchanged, and 0 defers to f(arrangement2).
        boolean z2 = (((i & 14) ^ 6) > 4 && composerImpl2.f(arrangement2)) || (i & 6) == 4;
        boolean z = true;
        if ((((i & 112) ^ 48) <= 32 || !composerImpl2.f(policy)) && (i & 48) != 32) {
            z = false;
        }
        boolean z3 = z2 | z;
        Object rememberedValue = composerImpl2.O();
        if (z3 || rememberedValue == sz0.a) {
            rememberedValue = new ft6(arrangement2, policy);
            composerImpl2.j0(rememberedValue);
        }
        ft6 rememberedPair = (ft6) rememberedValue;
        composerImpl2.p(false);
        return rememberedPair;
    }
}
