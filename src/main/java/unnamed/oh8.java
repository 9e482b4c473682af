/*
 * Builds a fixed set of nx7 values once, when the class is first initialised. Each is derived from
 * the base ph8.a through nx7.a, using five lg8 values and the same remaining arguments. Fifteen
 * results are stored in static final fields a through o. The matching static getters hand back
 * those same instances, so repeated calls return the identical object.
 */
package unnamed;

public abstract class oh8 {
    public static final nx7 a;
    public static final nx7 b;
    public static final nx7 c;
    public static final nx7 d;
    public static final nx7 e;
    public static final nx7 f;
    public static final nx7 g;
    public static final nx7 h;
    public static final nx7 i;
    public static final nx7 j;
    public static final nx7 k;
    public static final nx7 l;
    public static final nx7 m;
    public static final nx7 n;
    public static final nx7 o;

    static {
        // Every derived value starts from this base, so a change to ph8.a reaches all of them.
        nx7 base = ph8.a;
        // Each call passes one group of five consecutive lg8 fields in the order third, fifth,
        // first, fourth, second; for field a that is c, e, a, d, b, and field b uses h, j, f, i,
        // g.
        a = nx7.a(base, 0L, lg8.c, lg8.e, lg8.a, lg8.d, lg8.b, null, 16645977);
        b = nx7.a(base, 0L, lg8.h, lg8.j, lg8.f, lg8.i, lg8.g, null, 16645977);
        // The other arguments, 0L, null and 16645977, are the same in every call, so the fields
        // differ only in their lg8 group.
        c = nx7.a(base, 0L, lg8.m, lg8.o, lg8.k, lg8.n, lg8.l, null, 16645977);
        d = nx7.a(base, 0L, lg8.r, lg8.t, lg8.p, lg8.s, lg8.q, null, 16645977);
        e = nx7.a(base, 0L, lg8.w, lg8.y, lg8.u, lg8.x, lg8.v, null, 16645977);
        f = nx7.a(base, 0L, lg8.B, lg8.D, lg8.z, lg8.C, lg8.A, null, 16645977);
        g = nx7.a(base, 0L, lg8.G, lg8.I, lg8.E, lg8.H, lg8.F, null, 16645977);
        h = nx7.a(base, 0L, lg8.L, lg8.N, lg8.J, lg8.M, lg8.K, null, 16645977);
        i = nx7.a(base, 0L, lg8.Q, lg8.S, lg8.O, lg8.R, lg8.P, null, 16645977);
        j = nx7.a(base, 0L, lg8.V, lg8.X, lg8.T, lg8.W, lg8.U, null, 16645977);
        k = nx7.a(base, 0L, lg8.a0, lg8.c0, lg8.Y, lg8.b0, lg8.Z, null, 16645977);
        l = nx7.a(base, 0L, lg8.f0, lg8.h0, lg8.d0, lg8.g0, lg8.e0, null, 16645977);
        m = nx7.a(base, 0L, lg8.k0, lg8.m0, lg8.i0, lg8.l0, lg8.j0, null, 16645977);
        n = nx7.a(base, 0L, lg8.p0, lg8.r0, lg8.n0, lg8.q0, lg8.o0, null, 16645977);
        o = nx7.a(base, 0L, lg8.u0, lg8.w0, lg8.s0, lg8.v0, lg8.t0, null, 16645977);
        nx7.a(base, 0L, lg8.z0, lg8.B0, lg8.x0, lg8.A0, lg8.y0, null, 16645977);
        nx7.a(base, 0L, lg8.E0, lg8.G0, lg8.C0, lg8.F0, lg8.D0, null, 16645977);
        nx7.a(base, 0L, lg8.J0, lg8.L0, lg8.H0, lg8.K0, lg8.I0, null, 16645977);
        nx7.a(base, 0L, lg8.O0, lg8.Q0, lg8.M0, lg8.P0, lg8.N0, null, 16645977);
        nx7.a(base, 0L, lg8.T0, lg8.V0, lg8.R0, lg8.U0, lg8.S0, null, 16645977);
        nx7.a(base, 0L, lg8.Y0, lg8.a1, lg8.W0, lg8.Z0, lg8.X0, null, 16645977);
        nx7.a(base, 0L, lg8.d1, lg8.f1, lg8.b1, lg8.e1, lg8.c1, null, 16645977);
        nx7.a(base, 0L, lg8.i1, lg8.k1, lg8.g1, lg8.j1, lg8.h1, null, 16645977);
        nx7.a(base, 0L, lg8.n1, lg8.p1, lg8.l1, lg8.o1, lg8.m1, null, 16645977);
        nx7.a(base, 0L, lg8.s1, lg8.u1, lg8.q1, lg8.t1, lg8.r1, null, 16645977);
        nx7.a(base, 0L, lg8.x1, lg8.z1, lg8.v1, lg8.y1, lg8.w1, null, 16645977);
        nx7.a(base, 0L, lg8.C1, lg8.E1, lg8.A1, lg8.D1, lg8.B1, null, 16645977);
        nx7.a(base, 0L, lg8.H1, lg8.J1, lg8.F1, lg8.I1, lg8.G1, null, 16645977);
        nx7.a(base, 0L, lg8.M1, lg8.O1, lg8.K1, lg8.N1, lg8.L1, null, 16645977);
        nx7.a(base, 0L, lg8.R1, lg8.T1, lg8.P1, lg8.S1, lg8.Q1, null, 16645977);
    }

    /**
     * Getters return the fields set in the static block; the value is fixed, so oh8.a() == oh8.a()
     * holds on every call.
     */
    public static nx7 a() {
        return a;
    }

    /**
     * Like a(), returns the instance built from the f to j group of lg8.
     */
    public static nx7 b() {
        return b;
    }

    public static nx7 c() {
        return c;
    }

    public static nx7 d() {
        return d;
    }

    public static nx7 e() {
        return e;
    }

    public static nx7 f() {
        return f;
    }

    public static nx7 g() {
        return g;
    }

    public static nx7 h() {
        return h;
    }

    public static nx7 i() {
        return i;
    }

    public static nx7 j() {
        return j;
    }

    public static nx7 k() {
        return k;
    }

    public static nx7 l() {
        return l;
    }

    public static nx7 m() {
        return m;
    }

    public static nx7 n() {
        return n;
    }

    public static nx7 o() {
        return o;
    }
}
