/*
 * Builds a class descriptor from a Kotlin Metadata annotation: the annotation's encoded data and
 * its d2 strings are read into a name resolver and a proto table, which ClassDescriptors.create
 * turns into the descriptor.
 */
package unnamed;

import kotlin.Metadata;

/**
 * Reads the class descriptor encoded in a {@link Metadata} annotation.
 */
public final class KotlinMetadataReader extends SerializationErrors {
    public final ClassDescriptor descriptor;

    public KotlinMetadataReader(Metadata met) {
        super();
        final EpisodeKey classData = ClassDataReader.read(CaptureStateStatics.readData(met), met.d2());
        final NameResolver nameResolver = (NameResolver) classData.first;
        // The boolean argument is true when the annotation's metadata version is older than 1.4.0.
        final ClassDescriptor descriptor = ClassDescriptors.create((ProtoTypeTable) classData.second, nameResolver, new MetadataVersion(met.mv()).compareTo(new MetadataVersion(1, 4, 0)) < 0, 4);
        new MetadataVersion(met.mv());
        met.xi();
        this.descriptor = descriptor;
    }
}
