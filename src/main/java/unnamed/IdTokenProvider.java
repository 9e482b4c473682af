/*
 * Abstract CredentialProvider subtype that serializes through IdTokenProviderSerializer and
 * exposes a primitive descriptor named "IDTokenProvider".
 */
package unnamed;

@SerializeWith(with = IdTokenProviderSerializer.class)
public abstract class IdTokenProvider extends CredentialProvider {
    public static final IdTokenProviderSerializer Companion = new IdTokenProviderSerializer();
    public static final PrimitiveDescriptor descriptor = DescriptorFactory.create("IDTokenProvider");
}
