/*
 * Consumer that applies one fixed flag value through setFlag to each MetaRecord it receives; the
 * byte given at construction selects the value.
 */
package unnamed;

import java.util.function.Consumer;

public final class FlagConsumer implements Consumer {
    /**
     * This is a selector code, not the flag itself; it is mapped to a value on every accept call.
     */
    public final byte flag;

    public FlagConsumer(byte b) {
        this.flag = b;
    }

    @Override
    public final void accept(Object obj) {
        byte flag = this.flag;
        // The cast is unchecked, so passing anything but a MetaRecord throws ClassCastException.
        MetaRecord metaRecord = (MetaRecord) obj;
        // Codes 0 to 12 are mapped explicitly, and several share a value: 4, 5 and 7 give 4; 6, 8
        // and 10 give 0; 1 and 9 give 256. For example, a consumer built with 3 calls
        // setFlag(1024).
        switch (flag) {
            case 0:
                metaRecord.setFlag(128);
                break;
            case 1:
                metaRecord.setFlag(256);
                break;
            case 2:
                metaRecord.setFlag(512);
                break;
            case 3:
                metaRecord.setFlag(1024);
                break;
            case 4:
                metaRecord.setFlag(4);
                break;
            case 5:
                metaRecord.setFlag(4);
                break;
            case 6:
                metaRecord.setFlag(0);
                break;
            case 7:
                metaRecord.setFlag(4);
                break;
            case 8:
                metaRecord.setFlag(0);
                break;
            case 9:
                metaRecord.setFlag(256);
                break;
            case 10:
                metaRecord.setFlag(0);
                break;
            case 11:
                metaRecord.setFlag(8);
                break;
            case 12:
                metaRecord.setFlag(2);
                break;
            // Any other code, including every negative byte, falls back to 64.
            default:
                metaRecord.setFlag(64);
                break;
        }
    }
}
