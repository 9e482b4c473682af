/*
 * Value pairing an image reference with a map of extras; equality, hashing and toString use both
 * fields.
 */
package unnamed;

import java.util.Map;

public final class ImageValue {
    public final ImageRef image;
    public final Map extras;

    public ImageValue(ImageRef image, Map extras) {
        this.image = image;
        // Extras are stored as returned by AuthClients.toMap, and that stored map is what equals
        // and hashCode compare.
        this.extras = AuthClients.toMap(extras);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageValue)) {
            return false;
        }
        ImageValue imageValue = (ImageValue) other;
        return ChannelUtils.areEqual(this.image, imageValue.image) && ChannelUtils.areEqual(this.extras, imageValue.extras);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 × image hash + extras hash; image must be non-null here,
        // since it is dereferenced.
        int hash = this.image.hashCode() * 31;
        return hash + this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "Value(image=" + this.image + ", extras=" + this.extras + ")";
    }
}
