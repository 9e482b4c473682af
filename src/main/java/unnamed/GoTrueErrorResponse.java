/*
 * Immutable error payload with an error code, a description and optional weak-password details,
 * serialized through GoTrueErrorResponseSerializer. The static block creates that serializer as
 * Companion and then builds the class's serial descriptor, whose element count is taken from the
 * names registered on the builder.
 */
package unnamed;

@Serializable(with = GoTrueErrorResponseSerializer.class)
public final class GoTrueErrorResponse {
    public static final SerialDescriptorImpl descriptor;
    public final String error;
    public final String description;
    public final WeakPassword weakPassword;
    public static final GoTrueErrorResponseSerializer Companion;

    public final String getError() {
        return this.error;
    }

    public final String getDescription() {
        return this.description;
    }

    public final WeakPassword getWeakPassword() {
        return this.weakPassword;
    }

    public GoTrueErrorResponse(String error, String description, WeakPassword weakPassword) {
        super();
        this.error = error;
        this.description = description;
        this.weakPassword = weakPassword;
    }

    /**
     * Used when no fields are given: error becomes "Unknown error", description is empty and
     * weakPassword is null.
     */
    public GoTrueErrorResponse() {
        this("Unknown error", "", null);
    }

    @Override
    public String toString() {
        return "GoTrueErrorResponse(error=" + this.error + ", description=" + this.description + ", weakPassword=" + this.weakPassword + ")";
    }

    @Override
    public int hashCode() {
        String error = this.error;
        // A null error contributes 0 before the multiply by 31; the description is then folded in
        // by the helper.
        int hash = StringHelpers.hashStep((error == null ? 0 : error.hashCode()) * 31, 31, this.description);
        WeakPassword weakPassword = this.weakPassword;
        // A null weakPassword adds 0; otherwise only its value field's hash is added.
        return hash + (weakPassword != null ? weakPassword.value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GoTrueErrorResponse)) {
            return false;
        } else {
            GoTrueErrorResponse response = (GoTrueErrorResponse)other;
            // Fields are compared in order with null-safe equality, stopping at the first
            // mismatch.
            if (!Intrinsics.areEqual(this.error, response.error)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, response.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.weakPassword, response.weakPassword);
            }
        }
    }

    static {
        Companion = new GoTrueErrorResponseSerializer();
        SerialDescriptor[] typeParams = new SerialDescriptor[0];
        String serialName = "GoTrueErrorResponse";
        // A blank name fails before any descriptor is built; the throw after fail keeps this
        // branch from falling through.
        if (StringUtils.isBlank(serialName)) {
            Assertions.fail("Blank serial names are prohibited");
            throw null;
        } else {
            SerialDescriptorBuilder builder = new SerialDescriptorBuilder(serialName);
            builder.element("error", ProgressLogRegistry.descriptor);
            descriptor = new SerialDescriptorImpl(serialName, StructureKind.CLASS, builder.elementNames.size(), SetFactory.toList(typeParams), builder);
        }
    }

}
