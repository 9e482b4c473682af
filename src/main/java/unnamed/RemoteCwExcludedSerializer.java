/*
 * Encodes and decodes RemoteCwExcluded as three string elements: profile_id at index 0, content_id
 * at index 1, and an optional excluded_at at index 2. The descriptor is built once in the static
 * block and reused by every call. The decoder records which elements it saw in a bitmask that is
 * passed to the RemoteCwExcluded constructor.
 */
package unnamed;

public final class RemoteCwExcludedSerializer implements xs2 {
  public static final RemoteCwExcludedSerializer INSTANCE = new RemoteCwExcludedSerializer();
  private static final t27 descriptor;

  static {
    f16 builder = new f16("com.norteren.doevstream.core.supabase.RemoteCwExcluded", INSTANCE, 3);
    builder.j("profile_id", false);
    builder.j("content_id", false);
    // Only excluded_at is registered with true, which matches its nullable serializer in a() and
    // its conditional write in c().
    builder.j("excluded_at", true);
    descriptor = builder;
  }

  @Override // unnamed.xs2
  public final o04[] a() {
    uj7 stringSerializer = uj7.a;
    // The order must match the element indices. The third entry is a wrapped string serializer,
    // which is the one used through x and z for excluded_at.
    return new o04[]{stringSerializer, stringSerializer, cl0.H(stringSerializer)};
  }

  @Override // unnamed.xs2
  public final Object b(tf1 decoder) {
    t27 serialDescriptor = descriptor;
    a01 compositeDecoder = decoder.c(serialDescriptor);
    boolean decoding = true;
    // Bit 1 is for profileId, bit 2 for contentId and bit 4 for excludedAt. For example, input
    // holding only the first two fields yields mask 3.
    int mask = 0;
    String profileId = null;
    String contentId = null;
    String excludedAt = null;
    while (decoding) {
      int index = compositeDecoder.h(serialDescriptor);
      // An index of -1 means no elements are left and ends the loop; the fields may arrive in any
      // order.
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index == 2) {
              excludedAt = (String) compositeDecoder.x(serialDescriptor, 2, uj7.a, excludedAt);
              mask |= 4;
            } else {
              // An index outside 0–2 is handed to m22.c, and decoding then returns null with no
              // object built.
              m22.c(index);
              return null;
            }
          } else {
            contentId = compositeDecoder.n(serialDescriptor, 1);
            mask |= 2;
          }
        } else {
          profileId = compositeDecoder.n(serialDescriptor, 0);
          mask |= 1;
        }
      } else {
        decoding = false;
      }
    }
    // Decoding is ended on the descriptor before the object is built, which is also the only path
    // that reaches construction.
    compositeDecoder.a(serialDescriptor);
    return new RemoteCwExcluded(profileId, contentId, excludedAt, mask);
  }

  @Override // unnamed.xs2
  public final void c(a62 encoder, Object value) {
    RemoteCwExcluded excluded = (RemoteCwExcluded) value;
    excluded.getClass();
    t27 serialDescriptor = descriptor;
    b01 output = encoder.c(serialDescriptor);
    String profileId = excluded.profileId;
    String excludedAt = excluded.excludedAt;
    output.w(serialDescriptor, 0, profileId);
    output.w(serialDescriptor, 1, excluded.contentId);
    // excludedAt is omitted when it is null, unless output.f reports that elements must always be
    // written.
    if (output.f(serialDescriptor) || excludedAt != null) {
      output.z(serialDescriptor, 2, uj7.a, excludedAt);
    }
    output.a(serialDescriptor);
  }

  @Override // unnamed.xs2
  public final t27 d() {
    return descriptor;
  }
}
