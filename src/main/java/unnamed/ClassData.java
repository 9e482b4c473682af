/*
 * Holds a name resolver, a class proto, a metadata version and a source element as one value, with
 * equality, hashing and a string form that each cover all four fields.
 */
package unnamed;

public final class ClassData {
    public final NameResolver nameResolver;
    public final ClassProto classProto;
    public final MetadataVersion metadataVersion;
    public final SourceElement sourceElement;

    public ClassData(NameResolver nameResolver, ClassProto classProto, MetadataVersion metadataVersion, SourceElement sourceElement) {
        // The getClass() calls throw NullPointerException at construction when nameResolver,
        // classProto or sourceElement is null; metadataVersion gets no such check here.
        nameResolver.getClass();
        classProto.getClass();
        sourceElement.getClass();
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClassData)) {
            return false;
        }
        ClassData classData = (ClassData)object;
        if (!ChannelUtils.areEqual(this.nameResolver, classData.nameResolver)) {
            return false;
        }
        if (!ChannelUtils.areEqual(this.classProto, classData.classProto)) {
            return false;
        }
        // metadataVersion is compared with its own equals method, while the other three fields go
        // through ChannelUtils.areEqual.
        if (!this.metadataVersion.equals(classData.metadataVersion)) {
            return false;
        }
        return ChannelUtils.areEqual(this.sourceElement, classData.sourceElement);
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold in field order. With hashes a, b, c and d for nameResolver,
        // classProto, metadataVersion and sourceElement, it gives ((a*31 + b)*31 + c)*31 + d,
        // wrapping on int overflow. Equal objects get equal hashes because equals compares the
        // same four fields.
        return this.sourceElement.hashCode() + (this.metadataVersion.hashCode() + (this.classProto.hashCode() + this.nameResolver.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "ClassData(nameResolver=" + this.nameResolver + ", classProto=" + this.classProto + ", metadataVersion=" + this.metadataVersion + ", sourceElement=" + this.sourceElement + ")";
    }
}
