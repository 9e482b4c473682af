/*
 * Supplies one shared built-ins module limited by PackageFilters.DEFAULT, created when the class
 * is first initialized.
 */
package unnamed;

public final class FallbackBuiltInsModule extends BuiltInsBase {
    public static final FallbackBuiltInsModule INSTANCE;

    public FallbackBuiltInsModule(LockedStorage storage) {
        super(storage);
    }

    @Override
    public final PackageFilter getPackage() {
        return PackageFilters.DEFAULT;
    }

    static {
        FallbackBuiltInsModule module = new FallbackBuiltInsModule(new LockedStorage("FallbackBuiltIns"));
        // Initialized before INSTANCE is assigned, so code reading INSTANCE gets a module that is
        // already initialized.
        module.initialize(true);
        INSTANCE = module;
    }
}
