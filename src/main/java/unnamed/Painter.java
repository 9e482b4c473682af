/*
 * Base for objects drawn at a given size, alpha and color filter. Subclasses supply the intrinsic
 * size and onDraw, and can handle alpha or the filter themselves by returning true from applyAlpha
 * or applyColorFilter. Otherwise draw applies them through a lazily created paint and a layer.
 * draw caches the last alpha, filter and layout direction, so each setup step runs only when its
 * value changes.
 */
package unnamed;

public abstract class Painter {
    /**
     * Created the first time it is needed and then reused; during drawing it is used only when
     * usesLayer is true.
     */
    public dj paint;
    /**
     * Set true when a changed alpha below 1 or a changed non-null filter is applied here, and
     * false when a change brings either back to 1 or null.
     */
    public boolean usesLayer;
    public float alpha = 1.0f;
    public tu0 colorFilter;
    public g84 layoutDirection = g84.Ltr;

    /**
     * Returning true means the subclass applies the alpha itself; the default false makes draw use
     * a layer paint.
     */
    public boolean applyAlpha(float f) {
        return false;
    }

    public boolean applyColorFilter(tu0 tu0Var) {
        return false;
    }

    public abstract long getIntrinsicSize();

    public abstract void onDraw(a94 a94Var);

    public void onLayoutDirectionChanged(g84 g84Var) {
    }

    /**
     * j packs the target width into its high 32 bits and the height into its low 32 bits, each
     * stored as float bits; f is the alpha and tu0Var the color filter.
     */
    public final void draw(a94 a94Var, long j, float f, tu0 tu0Var) {
        uk0 uk0Var = a94Var.l;
        // Only a changed alpha is processed; drawing twice at 0.5 sets up the paint only on the
        // first draw.
        if (this.alpha != f) {
            if (!applyAlpha(f)) {
                dj djVarB = this.paint;
                // Full opacity needs no layer, so only an existing paint has its alpha reset and
                // none is created.
                if (f == 1.0f) {
                    if (djVarB != null) {
                        djVarB.d(f);
                    }
                    this.usesLayer = false;
                } else {
                    if (djVarB == null) {
                        djVarB = e21.b();
                        this.paint = djVarB;
                    }
                    djVarB.d(f);
                    this.usesLayer = true;
                }
            }
            this.alpha = f;
        }
        // The filter follows the same pattern: clearing it turns the layer off, and setting one
        // creates the paint if needed.
        if (!vj3.m(this.colorFilter, tu0Var)) {
            if (!applyColorFilter(tu0Var)) {
                dj djVarB2 = this.paint;
                if (tu0Var == null) {
                    if (djVarB2 != null) {
                        djVarB2.g(null);
                    }
                    this.usesLayer = false;
                } else {
                    if (djVarB2 == null) {
                        djVarB2 = e21.b();
                        this.paint = djVarB2;
                    }
                    djVarB2.g(tu0Var);
                    this.usesLayer = true;
                }
            }
            this.colorFilter = tu0Var;
        }
        g84 layoutDirection = a94Var.getLayoutDirection();
        // Subclasses are told about the layout direction only when it changes.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection);
            this.layoutDirection = layoutDirection;
        }
        // shrink the drawing area to the requested size; undone after drawing
        float fIntBitsToFloat = Float.intBitsToFloat((int) (uk0Var.e() >> 32)) - Float.intBitsToFloat((int) (j >> 32));
        // Each inset is the container size minus the requested size; for example, a 100×80 area
        // drawn at 60×50 gives 40 and 30.
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (uk0Var.e() & 4294967295L)) - Float.intBitsToFloat((int) (j & 4294967295L));
        ((j9) uk0Var.m.m).m(0.0f, 0.0f, fIntBitsToFloat, fIntBitsToFloat2);
        // Alpha of zero or less draws nothing, but the inset is still undone afterwards.
        if (f > 0.0f) {
            try {
                // A width or height of zero or less also skips onDraw.
                if (Float.intBitsToFloat((int) (j >> 32)) > 0.0f && Float.intBitsToFloat((int) (j & 4294967295L)) > 0.0f) {
                    if (this.usesLayer) {
                        float fIntBitsToFloat3 = Float.intBitsToFloat((int) (j >> 32));
                        float fIntBitsToFloat4 = Float.intBitsToFloat((int) (j & 4294967295L));
                        int iFloatToRawIntBits = Float.floatToRawIntBits(fIntBitsToFloat3);
                        long j2 = ((long) Float.floatToRawIntBits(fIntBitsToFloat4)) & 4294967295L;
                        long j3 = j2 & 4294967295L;
                        // The layer bounds start at offset 0 and span the requested width and
                        // height, packed into one long the same way as j.
                        zh6 bounds = pw2.f(0L, j3 | (j3 & 4294967295L) | (((long) iFloatToRawIntBits) << 32));
                        sk0 sk0VarB = uk0Var.m.B();
                        dj djVarB3 = this.paint;
                        if (djVarB3 == null) {
                            djVarB3 = e21.b();
                            this.paint = djVarB3;
                        }
                        // The finally block closes the layer even if onDraw throws, so the save
                        // and restore calls stay paired.
                        try {
                            sk0VarB.r(bounds, djVarB3);
                            onDraw(a94Var);
                        } finally {
                            sk0VarB.p();
                        }
                    } else {
                        onDraw(a94Var);
                    }
                }
            } catch (Throwable th) {
                ((j9) uk0Var.m.m).m(-0.0f, -0.0f, -fIntBitsToFloat, -fIntBitsToFloat2);
                // On failure the inset is undone before rethrowing, so the canvas ends as it was
                // before draw.
                throw th;
            }
        }
        ((j9) uk0Var.m.m).m(-0.0f, -0.0f, -fIntBitsToFloat, -fIntBitsToFloat2);
    }
}
