/*
 * Wraps a Throwable in a final field and forwards toString to it.
 */
package unnamed;

public final class ThrowableHolder {

	public final Throwable throwable;

	public ThrowableHolder(Throwable throwable) {
		this.throwable = throwable;
	}

	@Override
	public final String toString() {
		return this.throwable.toString();
	}
}
