/*
 * Maps anchor keys of an AnimationOwner to offsets, in two roles chosen by kind. Kind 0 takes a
 * from/to KeyPair, finds the offsets of both ends and asks the owner's spec provider for a
 * FiniteAnimationSpec. It uses a default spring when there is no provider or the provider returns
 * null. Any other kind returns the offset of a single key as a DelayMark.
 */
package unnamed;

public final class OffsetAnimationLambda extends LambdaBase implements Lambda1 {
    public final byte kind;
    public final AnimationOwner owner;
    public final long fallbackOffset;

    public OffsetAnimationLambda(AnimationOwner animationOwner, long j, byte b) {
        super(1);
        this.kind = b;
        this.owner = animationOwner;
        this.fallbackOffset = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // Zero is the offset used whenever a key has no anchor entry.
        long j = 0;
        long fallback = this.fallbackOffset;
        AnimationOwner animationOwner = this.owner;
        switch (this.kind) {
            case 0: {
                KeyPair keyPair = (KeyPair) obj;
                long j2 = fallback;
                if (ObjectUtils.equals(keyPair.from(), animationOwner.anchors.rootKey())) {
                    // -9223372034707292160L marks an unset pending offset
                    if (!DelayMark.isSame(animationOwner.pendingOffset, -9223372034707292160L)) {
                        j2 = animationOwner.pendingOffset;
                    }
                } else {
                    MutableStateHolder holder = (MutableStateHolder) animationOwner.anchors.entries.get(keyPair.from());
                    if (holder != null) {
                        j2 = ((DelayMark) holder.getValue()).value;
                    } else {
                        // A non-root key with no anchor entry starts at 0, not at fallbackOffset,
                        // which applies only to the root key.
                        j2 = 0;
                    }
                }
                MutableStateHolder target = (MutableStateHolder) animationOwner.anchors.entries.get(keyPair.to());
                if (target != null) {
                    j = ((DelayMark) target.getValue()).value;
                }
                SpecProvider value = (SpecProvider) animationOwner.specProvider.getValue();
                FiniteAnimationSpec spec;
                if (value != null) {
                    // Both ends are passed wrapped as DelayMark; a null spec falls through to the
                    // default spring below.
                    spec = (FiniteAnimationSpec) ((SpecHolder) value).provider.invoke(new DelayMark(j2), new DelayMark(j));
                    if (spec != null) {
                        return spec;
                    }
                }
                spec = ComposableLambdas.spring(0.0f, 400.0f, null, 5);
                return spec;
            }
            default: {
                // Uses the same lookup as the start offset above. Example: a non-root key with no
                // entry gives DelayMark(0); the root key with no pending offset gives
                // DelayMark(fallbackOffset).
                if (ObjectUtils.equals(obj, animationOwner.anchors.rootKey())) {
                    if (DelayMark.isSame(animationOwner.pendingOffset, -9223372034707292160L)) {
                        j = fallback;
                    } else {
                        j = animationOwner.pendingOffset;
                    }
                } else {
                    MutableStateHolder holder = (MutableStateHolder) animationOwner.anchors.entries.get(obj);
                    if (holder != null) {
                        j = ((DelayMark) holder.getValue()).value;
                    }
                }
                return new DelayMark(j);
            }
        }
    }
}
