/*
 * Function0 whose invoke builds a new RequestHeader. The shared CONSTRUCTOR_REF instance carries
 * the metadata that describes this constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConstructorReference extends FunctionReferenceImpl implements Function0 {
    /**
     * No receiver is bound. The name and signature strings are only metadata handed to the
     * superclass.
     */
    public static final ConstructorReference CONSTRUCTOR_REF = new ConstructorReference(0, CallableReference.NO_RECEIVER, RequestHeader.class, "<init>", "<init>(Ljava/lang/Long;Ljava/lang/Long;Ljava/lang/Long;)V", 0);

    @Override
    public final Object invoke() {
        return new RequestHeader();
    }

    public ConstructorReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
