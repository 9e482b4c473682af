/*
 * Returns new DefaultsHolder(6) objects; loading the class also builds one with 0.
 */
package unnamed;

public abstract class ChannelDefaults {
    static {
        new DefaultsHolder(0);
    }

    public static final DefaultsHolder createDefault()
    {
        return new DefaultsHolder(6);
    }
}
