/*
 * Parameter view over a reflected callable. It keeps the owning callable, a descriptor entry, the
 * position index and the origin kind, and derives the exposed name and the signature from them.
 * The signature is held in a LazyValue built in the constructor over this object and the given
 * type source. declaresDefaultValue and isOptional both read the same descriptor flag,
 * PROPERTIES[54], but isOptional reads it only for supported callables.
 */
package unnamed;

public final class KCallableImpl extends ParameterBase {
  public final ReflectedCallable callable;
  public final ChannelEntry descriptor;
  public final int index;
  public final OriginKind origin;
  public final String name;
  public final LazyValue signatureLazy;

  public KCallableImpl(
      ReflectedCallable callable,
      ChannelEntry descriptor,
      int index,
      OriginKind origin,
      TypeSource signatureFactory) {
    super();
    // A null descriptor or factory throws here, before any field is assigned.
    descriptor.getClass();
    signatureFactory.getClass();
    this.callable = callable;
    this.descriptor = descriptor;
    this.index = index;
    this.origin = origin;
    String rawName = descriptor.name;
    // Names starting with '<' are special names and are not exposed.
    this.name = IdUtils.startsWith(rawName, "<", false) ? null : rawName;
    LazyValue lazy = Flows.lazyOf(LazyMode.PUBLICATION, new CapturingLambda(this, signatureFactory, (byte) 14));
    this.signatureLazy = lazy;
  }

  @Override
  public final CallableBase getCallable() {
    return callable;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final boolean declaresDefaultValue() {
    DelegatedProperty[] properties = PropertyFlags.PROPERTIES;
    ChannelEntry descriptor = this.descriptor;
    descriptor.getClass();
    return PropertyFlags.flagDelegate.getValue(PropertyFlags.PROPERTIES[54], descriptor);
  }

  @Override
  public final int getIndex() {
    return index;
  }

  @Override
  public final OriginKind getOrigin() {
    return origin;
  }

  @Override
  public final SignatureType getSignature() {
    // Reads the lazy holder on each call and casts its value to SignatureType.
    return (SignatureType) signatureLazy.getValue();
  }

  @Override
  public final boolean isOptional() {
    CallableBase i = callable;
    // The flag is read only for a Registry callable, one whose container is a ClassContainer, or
    // one that SharedUtils.isSupportedCallable accepts. Any other callable is handed to
    // SerializationUtil.reportUnsupported, and false is returned if that call comes back.
    if ((i instanceof Registry) || (i.getContainer() instanceof ClassContainer) || SharedUtils.isSupportedCallable(i)) {
      DelegatedProperty[] properties = PropertyFlags.PROPERTIES;
      ChannelEntry descriptor = this.descriptor;
      descriptor.getClass();
      return PropertyFlags.flagDelegate.getValue(PropertyFlags.PROPERTIES[54], descriptor);
    }
    SerializationUtil.reportUnsupported(i, "Only constructors and top-level callables are supported for now: ");
    return false;
  }

  @Override
  public final boolean hasTail() {
    return descriptor.tail != null;
  }
}
