/*
 * Wraps an mx8 and forwards every call to it unchanged, returning whatever the delegate returns.
 * The u63 argument is only checked for null and is not kept.
 */
package unnamed;

public final class ol1 implements mx8 {
  public final mx8 l;

  public ol1(u63 scope, mx8 delegate) {
    // Throws NullPointerException when scope is null; nothing else is done with it.
    scope.getClass();
    this.l = delegate;
  }

  @Override // unnamed.mx8
  public final void C() {
    this.l.C();
  }

  @Override // unnamed.mx8
  public final a27 Q() {
    return this.l.Q();
  }

  @Override // unnamed.mx8
  public final ah6 b() {
    return this.l.b();
  }

  @Override // unnamed.mx8
  public final Object f(b61 continuation) {
    return this.l.f(continuation);
  }

  @Override // unnamed.mx8
  public final l71 g() {
    return this.l.g();
  }

  @Override // unnamed.mx8
  public final long p0() {
    return this.l.p0();
  }

  @Override // unnamed.mx8
  public final Object u(co2 frame, nx8 continuation) {
    return this.l.u(frame, continuation);
  }
}
