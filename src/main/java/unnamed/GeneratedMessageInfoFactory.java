/*
 * Supplies message info for message classes that extend us2, built from each class's default
 * instance. Only kind 0 does any work: other kinds throw from a and report no support from b.
 */
package unnamed;

public final class GeneratedMessageInfoFactory implements cz4 {
    /**
     * Shared instance with kind 0, the kind whose methods do real lookups.
     */
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory((byte) 0);
    // Selects which of the factories sharing this class is used.
    public final byte kind;

    public GeneratedMessageInfoFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final de6 a(Class messageType) {
        switch (this.kind) {
            case 0:
                // An unsupported type is reported and yields null rather than an exception.
                if (!us2.class.isAssignableFrom(messageType)) {
                    Assertions.report("Unsupported message type: " + messageType.getName());
                    return null;
                }
                try {
                    return (de6) us2.getDefaultInstance(messageType.asSubclass(us2.class)).buildMessageInfo();
                } catch (Exception e) {
                    Errors.log("Unable to get message info for " + messageType.getName(), e);
                    return null;
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean b(Class cls) {
        switch (this.kind) {
            case 0:
                // Kind 0 supports exactly the types that a accepts without reporting.
                return us2.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
