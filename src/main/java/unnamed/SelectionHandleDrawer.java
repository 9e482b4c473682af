/*
 * One-argument callback that places one of the node's two qv5 values into the pv5 it receives:
 * kind 0 uses D with offset F, and any other kind uses C with E.
 */
package unnamed;

public final class SelectionHandleDrawer extends t74 implements rp2 {
    public final byte kind;
    public final nn node;

    public SelectionHandleDrawer(nn nnVar, byte b) {
        super(1);
        this.kind = b;
        this.node = nnVar;
    }

    @Override
    public final Object invoke(Object obj) {
        aj8 unit = aj8.a;
        nn nnVar = this.node;
        switch (this.kind) {
            case 0:
                pv5 pv5Var = (pv5) obj;
                qv5 qv5Var = nnVar.D;
                qv5Var.getClass();
                // Packs l into the high 32 bits and m into the low 32 bits of one long; for
                // example, l=3 and m=5 give 0x0000000300000005.
                long j = ((long) qv5Var.l) << 32;
                long j2 = 0xffffffffL & qv5Var.m;
                long j3 = nnVar.F;
                // The direction is always passed as left-to-right, whatever the actual layout
                // direction is.
                pv5.j(pv5Var, qv5Var, nnVar.B.b.a(j | j2, j3, g84.Ltr));
                break;
            default:
                pv5 pv5Var2 = (pv5) obj;
                qv5 qv5Var2 = nnVar.C;
                qv5Var2.getClass();
                long j4 = ((long) qv5Var2.l) << 32;
                long j5 = 0xffffffffL & qv5Var2.m;
                long j6 = nnVar.E;
                pv5.j(pv5Var2, qv5Var2, nnVar.B.b.a(j4 | j5, j6, g84.Ltr));
                break;
        }
        return unit;
    }
}
