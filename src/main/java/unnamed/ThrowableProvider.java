/*
 * Contract for objects that hand out a Throwable on request.
 */
package unnamed;

public interface ThrowableProvider {

    Throwable getThrowable();

}
