/*
 * Builds five ProviderRegistry instances once, during class initialization, each from a
 * ProviderFactory constant. resolve looks a class up in the first registry only and casts the
 * result to ModelHolder.
 */
package unnamed;

public abstract class ModelFactories {
    public static final ProviderRegistry firstProvider;
    public static final ProviderRegistry secondProvider;
    public static final ProviderRegistry thirdProvider;
    public static final ProviderRegistry fourthProvider;
    public static final ProviderRegistry fifthProvider;

    static {
        ProviderFactory first = ProviderFactory.FIRST;
        int initMarker = ProviderInit.marker;
        firstProvider = new ProviderRegistry(first);
        ProviderFactory second = ProviderFactory.SECOND;
        secondProvider = new ProviderRegistry(second);
        ProviderFactory third = ProviderFactory.THIRD;
        thirdProvider = new ProviderRegistry(third);
        ProviderFactory fourth = ProviderFactory.FOURTH;
        fourthProvider = new ProviderRegistry(fourth);
        ProviderFactory fifth = ProviderFactory.FIFTH;
        fifthProvider = new ProviderRegistry(fifth);
    }

    public static final ModelHolder resolve(Class type) {
        // A null type fails here, before any lookup.
        type.getClass();
        Object model = firstProvider.get(type);
        // A null result from the registry fails here, so resolve never returns null.
        model.getClass();
        return (ModelHolder) model;
    }
}
