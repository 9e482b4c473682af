/*
 * Stores a UrlValue as its raw string. serialize writes url.raw, and deserialize parses the string
 * with UrlParser and unwraps the result. Every call shares one primitive descriptor built at class
 * load.
 */
package unnamed;

public final class UrlSerializer implements SerializerProvider {
    public static final UrlSerializer INSTANCE = new UrlSerializer();
    public static final PrimitiveDescriptor urlType = PrimitiveDescriptors.create("io.ktor.http.Url");

    @Override public Object deserialize(ValueDecoder decoder) {
        String str = decoder.decodeString();
        return UrlParser.parse(str).unwrap();
    }

    @Override public void serialize(ValueEncoder encoder, Object value) {
        UrlValue url = (UrlValue) value;
        encoder.encodeString(url.raw);
    }

    @Override public TypeDescriptor getDescriptor() {
        return urlType;
    }
}
