/*
 * Supplies a Java reflection Type for a ReflectionOwner, in two roles chosen by kind. Kind 0
 * returns ReflectionHelper.classOf of the owner's resolved type. The other kind first checks for
 * an inherited or kind-2 declaration whose resolved type equals the descriptor's class type; for
 * that case it returns the Java type of the declaration's container. Otherwise it looks the
 * owner's key up in the descriptor's type map.
 */
package unnamed;

import java.lang.reflect.Type;

public final class ReflectedTypeProvider implements Callback {
    public final byte kind;
    public final ReflectionOwner owner;

    public ReflectedTypeProvider(ReflectionOwner reflectionOwner, byte b) {
        this.kind = b;
        this.owner = reflectionOwner;
    }

    @Override
    public final Object invoke() {
        Type classOf;
        switch (this.kind) {
            case 0:
                return ReflectionHelper.classOf(this.owner.getResolvedType());
            default:
                ReflectionOwner reflectionOwner = this.owner;
                ResolvedType resolvedType = reflectionOwner.getResolvedType();
                Descriptor descriptor = reflectionOwner.descriptor;

                if (resolvedType instanceof ClassType) {
                    ClassType classType = ReflectionHelper.toClassType(descriptor);
                    TypeSettings typeSettings = descriptor.settings;
                    if (ObjectUtils.equals(classType, resolvedType) && (typeSettings.inherited || descriptor.getTypeRef().getKind() == 2)) {
                        TypeRef typeRef = typeSettings.ownerRef;
                        // Without an explicit owner reference, the descriptor's own type reference
                        // supplies the container.
                        if (typeRef == null) {
                            typeRef = descriptor.getTypeRef();
                        }
                        TypeRef container = typeRef.getContainer();
                        classOf = ReflectionHelper.javaTypeOf((ClassRef) container);
                        if (classOf != null) {
                            return classOf;
                        }
                        // Reports the failure and returns null rather than falling back to the
                        // type map lookup.
                        ErrorReporter.report(resolvedType, "Cannot determine receiver Java type of inherited declaration: ");
                        return null;
                    }
                }
                // Reached for non-class types or when the match conditions fail; a key missing
                // from the map yields null.
                classOf = (Type) descriptor.getTypeInfo().getTypeMap().get(reflectionOwner.key);
                return classOf;
        }
    }
}
