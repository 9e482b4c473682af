/*
 * Zero-argument function whose invoke picks its result from the captured list by classId: 1
 * resolves the first ListEntry, and values other than 0 and 1 map the whole list through
 * TvSearchScreenKt.favoritesToResults.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.TvSearchScreenKt;

import java.util.List;

import okhttp3.Handshake;
import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final byte classId;
    public final List fields;

    public ListSupplier(List list, byte b) {
        this.classId = b;
        this.fields = list;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ((Handshake.Companion) null).b(this.fields);
            case 1:
                // An empty list throws IndexOutOfBoundsException here.
                return ((ListEntry) this.fields.get(0)).resolve();
            default:
                return TvSearchScreenKt.favoritesToResults(this.fields);
        }
    }
}
