package unnamed;

/**
 * Holds one shared SystemTicker, returned by every systemTicker() call.
 */
public abstract class Ticker {
    private static final Ticker SYSTEM_TICKER = new SystemTicker();

    public static Ticker systemTicker() {
        return SYSTEM_TICKER;
    }
}
