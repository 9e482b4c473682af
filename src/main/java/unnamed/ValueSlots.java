/*
 * Groups a bridge over the given input with seven error handlers created for codes 18 to 24, one
 * per field. Each handler receives its code once, at construction.
 */
package unnamed;

public final class ValueSlots {

    public final ValueBridge bridge;

    public final ErrorHandler slot18;
    public final ErrorHandler slot19;
    public final ErrorHandler slot20;
    public final ErrorHandler slot21;
    public final ErrorHandler slot22;
    public final ErrorHandler slot23;
    public final ErrorHandler slot24;

    /**
     * The bridge and all seven handlers are created here and, being final, never reassigned.
     */
    public ValueSlots(BridgeInput source) {
        this.bridge = new ValueBridge(source);
        this.slot18 = new ErrorHandler((byte) 18);
        this.slot19 = new ErrorHandler((byte) 19);
        this.slot20 = new ErrorHandler((byte) 20);
        this.slot21 = new ErrorHandler((byte) 21);
        this.slot22 = new ErrorHandler((byte) 22);
        this.slot23 = new ErrorHandler((byte) 23);
        this.slot24 = new ErrorHandler((byte) 24);
    }
}
