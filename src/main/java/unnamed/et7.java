/*
 * Adapts a Runnable to at7: run delegates to it, and toString shows its class name, ff1.w of it,
 * inherited l, and Blocking or Non-blocking from m.
 */
package unnamed;

public final class et7 extends at7 {
	public final Runnable n;

	public et7(Runnable runnable, long j, boolean z) {
		super(j, z);
		this.n = runnable;
	}

	@Override
	public final void run() {
		this.n.run();
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("Task[");
		Runnable runnable = this.n;
		sb.append(runnable.getClass().getSimpleName());
		sb.append('@');
		sb.append(ff1.w(runnable));
		sb.append(", ");
		sb.append(this.l);
		sb.append(", ");
		return qo8.d(sb, this.m ? "Blocking" : "Non-blocking", ']');
	}
}
