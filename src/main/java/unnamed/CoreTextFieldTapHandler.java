/*
 * A one-argument callback whose only constructor sets kind to 1, so invoke always takes the
 * default branch. It reads the source's state and may call the controller or the source's c. Then,
 * when source.b() is true and hasSelection is set, it either maps the argument's position to an
 * offset and passes a collapsed range to source.v, or hands the argument to context.d. It returns
 * Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoreTextFieldTapHandler implements Function1 {
    public final byte kind;
    public final Object source;
    public final Object controller;
    public final boolean autoPlay;
    public final boolean hasSelection;
    public final Object context;
    public final Object callback;

    /**
     * Arguments map to fields by position; kind is fixed at 1 whatever is passed.
     */
    public CoreTextFieldTapHandler(rf4 rf4Var, dk2 dk2Var, boolean z, boolean z2, yv7 yv7Var, di5 di5Var) {
        this.kind = (byte) 1;
        this.source = rf4Var;
        this.controller = dk2Var;
        this.autoPlay = z;
        this.hasSelection = z2;
        this.context = yv7Var;
        this.callback = di5Var;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Intent intentAddFlags = null;
        Object obj2 = this.callback;
        Object obj3 = this.context;
        boolean z = this.hasSelection;
        boolean z2 = this.autoPlay;
        Object obj4 = this.controller;
        Object obj5 = this.source;
        switch (b) {
            default:
                rf4 rf4Var = (rf4) obj5;
                dk2 dk2Var = (dk2) obj4;
                yv7 yv7Var = (yv7) obj3;
                di5 di5Var = (di5) obj2;
                ai5 ai5Var = (ai5) obj;
                // When b() is false the controller goes through dk2.b; when it is true and
                // autoPlay is false, c.b() is called only if c is non-null.
                if (!rf4Var.b()) {
                    dk2.b(dk2Var);
                } else if (!z2) {
                    ne7 ne7Var = rf4Var.c;
                    if (ne7Var != null) {
                        ((tl1) ne7Var).b();
                    }
                }
                // b() is read again rather than reused, so the value after the step above decides
                // this branch.
                if (rf4Var.b() && z) {
                    // Every mode except ox2.Selection takes the position path; Selection passes
                    // the raw argument to yv7Var.d instead.
                    if (rf4Var.a() != ox2.Selection) {
                        vw7 vw7VarD = rf4Var.d();
                        if (vw7VarD != null) {
                            long position = ai5Var.a;
                            rf3 rf3Var = rf4Var.d;
                            q61 q61Var = rf4Var.v;
                            // The position goes through vw7VarD.b and then di5Var.d; both ends of
                            // the range get the same offset, so offset 4 yields (4, 4).
                            int offset = di5Var.d(vw7VarD.b(position, true));
                            q61Var.invoke(gw7.a((gw7) rf3Var.m, null, ur2.i(offset, offset), 5));
                            // Mode switches to Cursor only for non-empty text; with empty text it
                            // stays as it was.
                            if (rf4Var.a.a.m.length() > 0) {
                                ox2 ox2Var = ox2.Cursor;
                                rf4Var.k.setValue(ox2Var);
                            }
                        }
                    } else {
                        yv7Var.d(ai5Var);
                    }
                }
                return Unit.INSTANCE;
        }
    }

}
