/*
 * Supplies initial Compose snapshot states seeded from an optional AddonSearchState, with the byte
 * tag choosing the field: query, enabled flag, filter or language. Each invoke creates a new
 * mutable state with structural equality, so writing an equal value does not count as a change. A
 * missing state or null field falls back to a default.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class AddonSearchStateCallback implements Function0 {
    /**
     * 0 selects query, 1 enabled, 2 filter, and every other value, negatives included, selects
     * language.
     */
    public final byte tag;
    
    public final AddonSearchState state;
    
    public AddonSearchStateCallback(AddonSearchState state, byte tag) {
        super();
        this.tag = tag;
        
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        Object value;
        switch (this.tag) {
            case 0: {
                String query;
                // A null state or a null query both give an empty string.
                value = SnapshotStateKt.mutableStateOf(this.state != null && (query = this.state.query) != null ? query : "", SnapshotStateKt.structuralEqualityPolicy());
                return value;
            }
            case 1: {
                value = SnapshotStateKt.mutableStateOf(this.state != null ? this.state.enabled : false, SnapshotStateKt.structuralEqualityPolicy());
                return value;
            }
            case 2: {
                value = SnapshotStateKt.mutableStateOf(this.state != null ? this.state.filter : null, SnapshotStateKt.structuralEqualityPolicy());
                return value;
            }
            default: {
                String language;
                // A missing state or language gives "en".
                value = SnapshotStateKt.mutableStateOf(this.state != null && (language = this.state.language) != null ? language : "en", SnapshotStateKt.structuralEqualityPolicy());
                return value;
            }
        }
    }
}
