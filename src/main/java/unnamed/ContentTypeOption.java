/*
 * Value type pairing an option id with a display name. Equality and hashing use both fields, so
 * two options with the same id but different names are unequal.
 */
package unnamed;

public final class ContentTypeOption {

    public final String displayName;

    public final String optionId;

    /**
     * Parameter order is id first, then display name.
     */
    public ContentTypeOption(String id, String str) {

        optionId = id;
        displayName = str;
    }

    @Override
    public final boolean equals(Object other) {

        return this == other ||
                (other instanceof ContentTypeOption
                        && optionId.equals(((ContentTypeOption) other).optionId)
                        && displayName.equals(((ContentTypeOption) other).displayName));

    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null, because they are dereferenced here and in equals. The hash
        // is 31 times the id hash plus the name hash.
        int hashCode = optionId.hashCode();
        return (hashCode * 31) + displayName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder bu = new StringBuilder();
        bu.append("ContentTypeOption(id=");
        bu.append(optionId);
        bu.append(", displayName=");
        bu.append(displayName);
        bu.append(')');
        String string = bu.toString();

        return string;
    }

}
