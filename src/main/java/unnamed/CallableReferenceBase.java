/*
 * Holds the identity of a callable reference (bound receiver, owning class, name, signature, arity
 * and packed flags) in final fields. Equality, hashing, the owner container and the string form
 * are all derived from those fields. The constructor splits the flags integer so that bit 0
 * becomes isTopLevel and the remaining bits are stored shifted down. getOwner and toString both
 * delegate to the shared Reflection.factory.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReferenceBase implements FunctionBase, Serializable {
    /**
     * Bound receiver, which may be null; hashCode then uses 0 for it.
     */
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int arity;
    private final int flags;

    public CallableReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // The lowest bit of flags marks a top-level declaration, which getOwner resolves as a package.
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        // Keeps only the bits above bit 0. For flags 5 (binary 101), isTopLevel is true and this
        // field stores 2.
        this.flags = flags >> 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallableReferenceBase)) {
            return false;
        }
        CallableReferenceBase callableReferenceBase = (CallableReferenceBase) obj;
        // name and signature are dereferenced directly, so both must be non-null for equals to
        // work; receiver and owner go through ObjectUtils.equal instead.
        return this.isTopLevel == callableReferenceBase.isTopLevel && this.arity == callableReferenceBase.arity && this.flags == callableReferenceBase.flags && ObjectUtils.equal(this.receiver, callableReferenceBase.receiver) && ObjectUtils.equal(this.owner, callableReferenceBase.owner) && this.name.equals(callableReferenceBase.name) && this.signature.equals(callableReferenceBase.signature);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public DeclarationContainer getOwner() {
        Class cls = this.owner;
        // A reference with no owner class has no container, so the result is null.
        if (cls == null) {
            return null;
        }
        // Picks the package form for top-level declarations and the class form otherwise, from the
        // same owner class.
        if (this.isTopLevel) {
            return Reflection.factory.getOrCreateKotlinPackage(cls);
        }
        return Reflection.factory.getOrCreateKotlinClass(cls);
    }

    @Override
    public int hashCode() {
        Object obj = this.receiver;
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Class cls = this.owner;
        // Folds the fields in the order receiver, owner, name, signature, isTopLevel, arity and
        // flags, multiplying by 31 between steps and using 1231 or 1237 for the boolean. Every
        // field that equals compares is included, so equal references hash alike.
        return ((Preconditions3.combineHash(Preconditions3.combineHash((hashCode + (cls != null ? cls.hashCode() : 0)) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public String toString() {
        return Reflection.factory.renderLambdaToString(this);
    }
}
