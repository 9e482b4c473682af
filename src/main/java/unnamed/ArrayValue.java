/*
 * Wraps an ArrayList as a value whose equality, hash and text form all come from the list
 * contents, so two instances holding equal lists compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArrayValue extends BaseValue {
    public final ArrayList values;
    
    /**
     * Returns the stored list itself, so a caller's changes alter this value's equality and hash.
     */
    public final List values() {
        return values;
    }
    
    public ArrayValue(ArrayList values) {
        this.values = values;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArrayValue) {
                if (this.values.equals(((ArrayValue) other).values)) {
                    return true;
                }
            }
            
            return false;
        } else {
            return true;
        }
    }
    
    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
    
    @Override
    public final String toString() {
        return "ArrayValue(" + this.values + ")";
    }
}
