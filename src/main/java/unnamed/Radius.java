/*
 * Resolver that returns the same fixed length for any rectangle, with equality based on that value
 * and a toString such as 12.0px.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class Radius implements Resolver
{
    public final float value;
    
    public Radius(final float value) {
        this.value = value;
    }
    
    @Override
    public final float resolve(final RectF rectF) {
        return this.value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Radius)) {
            return false;
        }
        final Radius radius = (Radius)o;
        return this.value == radius.value;
    }
    
    @Override
    public final int hashCode() {
        // -0.0 and 0.0 compare equal with ==, so -0.0 is hashed as 0.0 to keep equal objects on
        // the same hash. NaN never equals itself.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.value == 0.0f ? 0.0f : this.value)});
    }
    
    @Override
    public final String toString() {
        return this.value + "px";
    }
}
