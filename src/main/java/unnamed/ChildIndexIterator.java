/*
 * Iterates over a JSON array by position: each child's name is the decimal string of its index,
 * and getChildAt parses that name back to look the child up. nextIndex starts from -1, so a
 * three-element array yields 0, 1, 2 and then -1.
 */
package unnamed;

public final class ChildIndexIterator extends JsonNodeIterator {
    public int index;
    public final JsonArray2 group;
    public final int size;

    public ChildIndexIterator(CatalogClient catalogClient, JsonArray2 jsonArray2) {
        super(catalogClient, null);
        this.group = jsonArray2;
        // The element count is read once here, and nextIndex compares against this cached value.
        this.size = jsonArray2.elements.size();
        this.index = -1;
    }

    @Override
    public final JsonElement2 getGroup() {
        return this.group;
    }

    @Override
    public final String getElementName(SerialTypeDescriptor descriptor, int i) {
        return String.valueOf(i);
    }

    @Override
    public final JsonElement2 getChildAt(String name) {
        // Names from getElementName round-trip here; a name that is not a number makes parseInt
        // throw NumberFormatException.
        return (JsonElement2) this.group.elements.get(Integer.parseInt(name));
    }

    // Walks the array positions in order; -1 once every element was visited
    @Override
    public final int nextIndex(SerialTypeDescriptor descriptor) {
        int i = this.index;
        if (i >= this.size - 1) {
            return -1;
        }
        i++;
        this.index = i;
        return i;
    }
}
