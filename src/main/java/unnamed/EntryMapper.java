/*
 * Maps a Map.Entry in one of two ways, chosen by kind. Kind 0 applies the nq2 stored in the
 * transformer's m to the entry's value; any other kind wraps the entry and the transformer in a
 * new ou4.
 */
package unnamed;

import java.util.Map;

public final class EntryMapper implements nq2 {
    public final byte kind;
    public final qu4 transformer;

    public EntryMapper(qu4 transformer, byte b) {
        this.kind = b;
        this.transformer = transformer;
    }

    @Override // unnamed.nq2
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // For kind 0 the transformer must be an os6, or this cast throws
                // ClassCastException.
                os6 wrapper = (os6) this.transformer;
                entry.getKey();
                return ((nq2) wrapper.m).apply(entry.getValue());
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                // A null entry fails here with NullPointerException instead of producing an ou4.
                entry2.getClass();
                return new ou4(entry2, this.transformer);
        }
    }
}
