/*
 * Holds a value that can be driven toward a target. Each value converts to and from a numeric
 * vector through the ve8 converter, and the live value and its vector sit in the ro state. The
 * methods that start or move toward a target run their work through the shared b65 guard f, and
 * c() stops movement by resetting the vector, the time and the running flag. The bounds i and j
 * start equal to the defaults g and h chosen for the vector's concrete type, so b() leaves values
 * untouched until they differ.
 */
package unnamed;

public final class om {
    public final ve8 a;
    public final Object b;
    public final ro c;
    public final ap5 d;
    public final ap5 e;
    public final b65 f;
    public final wo g;
    public final wo h;
    public final wo i;
    public final wo j;

    public om(Object initialValue, ve8 converter, Object threshold) {
        this.a = converter;
        this.b = threshold;
        // The initial value and the converter seed the state; d() and c() later read and reset
        // c.m, c.n and c.o.
        this.c = new ro(converter, initialValue, null, 60);
        Boolean bool = Boolean.FALSE;
        this.d = rl2.v(bool);
        this.e = rl2.v(initialValue);
        this.f = new b65();
        new fg7(threshold);
        wo vector = this.c.n;
        boolean isFirstKind = vector instanceof so;
        // The defaults depend on the concrete vector class, checking so, to and uo in turn and
        // falling back to the fourth pair for any other type.
        this.g = isFirstKind ? ff1.e : vector instanceof to ? ff1.f_2 : vector instanceof uo ? ff1.g : ff1.h;
        this.h = isFirstKind ? ff1.a : vector instanceof to ? ff1.b : vector instanceof uo ? ff1.c : ff1.d;
        this.i = this.g;
        this.j = this.h;
    }

    /**
     * Captures the current velocity by converting c.n back to a value, then converts it to a
     * vector again for zs7 alongside the spec, the current value and the target. The work runs as
     * lm under guard f, starting from the time stored in c.o.
     */
    public static Object a(om animatable, Object target, qo spec, b61 continuation) {
        Object velocity = animatable.a.b.invoke(animatable.c.n);
        Object current = animatable.d();
        ve8 converter = animatable.a;
        zs7 animation = new zs7(spec, converter, current, target, (wo) converter.a.invoke(velocity));
        long startTime = animatable.c.o;
        return b65.a(animatable.f, new lm(animatable, velocity, animation, startTime, null), continuation);
    }

    public final Object b(Object value) {
        wo lower = this.g;
        wo min = this.i;
        // When both current bounds equal the defaults, the value is returned with no conversion at
        // all.
        boolean sameLower = vj3.m(min, lower);
        wo max = this.j;
        if (!sameLower || !vj3.m(max, this.h)) {
            ve8 converter = this.a;
            wo vector = (wo) converter.a.invoke(value);
            int size = vector.b();
            boolean clamped = false;
            for (int index = 0; index < size; index++) {
                // Only components below min or above max are replaced, using zk2.i with the
                // component and both bounds. If no component was out of range, the original value
                // object is returned, not a converted copy.
                if (vector.a(index) < min.a(index) || vector.a(index) > max.a(index)) {
                    vector.e(index, zk2.i(vector.a(index), min.a(index), max.a(index)));
                    clamped = true;
                }
            }
            if (clamped) {
                return converter.b.invoke(vector);
            }
        }
        return value;
    }

    public final void c() {
        ro state = this.c;
        state.n.d();
        // The time is set to Long.MIN_VALUE along with the reset vector, and d is cleared so the
        // value no longer counts as running.
        state.o = Long.MIN_VALUE;
        this.d.setValue(Boolean.FALSE);
    }

    public final Object d() {
        return this.c.m.getValue();
    }

    public final Object e(b61 continuation, Object target) {
        Object result = b65.a(this.f, new mm(this, target, null), continuation);
        // The suspension marker is passed through so the caller suspends; any other result
        // collapses to aj8.a.
        return result == u71.COROUTINE_SUSPENDED ? result : aj8.a;
    }

    public om(Object initialValue, ve8 converter, Object threshold, int mask) {
        // When bit 4 of the mask is set, the threshold is replaced by null before the main
        // constructor runs.
        this(initialValue, converter, (mask & 4) != 0 ? null : threshold);
    }
}
