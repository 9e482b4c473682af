/*
 * A singleton whose name is its class's simple name, looked up on every getName call.
 */
package unnamed;

public final class NamedObject implements Named {
    public static final NamedObject INSTANCE = new NamedObject();

    @Override
    public String getName() {
        String simpleName;
        simpleName = NamedObject.class.getSimpleName();
        return simpleName;
    }
}
