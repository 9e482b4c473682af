/*
 * Wraps a reflected method and returns MethodDescriptors.describe of that method as its tag,
 * computing it anew on each getTag call.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodDescriptor extends AppHelpers {
    public final Method method;

    public MethodDescriptor(Method method) {
        this.method = method;
    }

    @Override
    public final String getTag() {
        return MethodDescriptors.describe(this.method);
    }
}
