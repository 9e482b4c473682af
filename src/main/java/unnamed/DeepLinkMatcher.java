/*
 * Six untyped fields are shared between two uses that read them as different types. With the
 * no-argument constructor, keys, values and data are parallel arrays of capacity 32 holding
 * mappers, floats and bytes, and size counts the used entries; remove deletes one entry across all
 * three. The int constructor leaves every field at its default. find instead reads scope as a lazy
 * deep-link pattern, data as the argument map and keys as the destination, and returns a
 * RouteMatch when the route's URI matches.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.LinkedHashMap;

public final class DeepLinkMatcher {
    public int size;
    public Object keys;
    public Object values;
    public Object data;
    public Object entries;
    public Object scope;

    public DeepLinkMatcher() {
        this.keys = new HalfOffsetMapper[32];
        this.values = new float[32];
        this.data = new byte[32];
        // Reads the shared empty set so its holder class is initialized first.
        ObjectSet emptySet = ObjectSets.EMPTY;
        this.entries = new ObjectSet();
        this.scope = new ObjectSet();
    }

    public DeepLinkMatcher(int i) {
    }

    public RouteMatch find(String route) {
        // route must be non-null, or getClass throws NullPointerException.
        route.getClass();
        LazyScope nav = (LazyScope) this.scope;
        // A null scope, a null pattern or unmatched arguments all lead to the null return at the
        // end.
        if (nav != null) {
            DeepLinkPattern link = (DeepLinkPattern) nav.getValue();
            if (link != null) {
                int flag = RouteDestination.sequence;
                Uri uri = Uri.parse("android-app://androidx.navigation/" + route);
                uri.getClass();
                LinkedHashMap arguments = (LinkedHashMap) this.data;
                Bundle matchArgs = link.matchArguments(uri, arguments);
                if (matchArgs != null) {
                    // The URI is scored only after its arguments match, and the score goes into
                    // the result together with the pattern's exactMatch flag.
                    int deepLinkIndex = link.matchScore(uri);
                    return new RouteMatch((RouteDestination) this.keys, matchArgs, link.exactMatch, deepLinkIndex, false);
                }
            }
        }
        return null;
    }

    // Removes the entry and shifts the following entries of all three arrays down by one.
    public void remove(HalfOffsetMapper animation) {
        int index = ArrayUtils.indexOf((HalfOffsetMapper[]) this.keys, animation);
        // Removal happens only for a non-negative index from indexOf; otherwise all three arrays
        // and size stay unchanged.
        if (index >= 0) {
            HalfOffsetMapper[] list = (HalfOffsetMapper[]) this.keys;
            ArrayUtils.copyRange(index, index + 1, this.size, list, list);
            HalfOffsetMapper[] list2 = (HalfOffsetMapper[]) this.keys;
            int lastInt = this.size;
            // After the shift, the last used slot is cleared so no reference remains beyond the
            // new size; size must be at least 1 here.
            list2[lastInt - 1] = null;
            float[] thirdList = (float[]) this.values;
            int secondIndex = index + 1;
            // Example: with size 5 and index 1, secondIndex is 2 and copyLength is 3, so the
            // floats at 2 to 4 move to 1 to 3.
            int copyLength = lastInt - secondIndex;
            System.arraycopy(thirdList, secondIndex, thirdList, index, copyLength);
            byte[] topData = (byte[]) this.data;
            byte[] bottomData = (byte[]) this.data;
            ArrayUtils.copyByteRange(topData, index, index + 1, bottomData, this.size);
            // size drops only after all three arrays have been shifted using the old size.
            this.size--;

        }
    }

}
