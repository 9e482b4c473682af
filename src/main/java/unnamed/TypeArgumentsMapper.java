/*
 * Builds type lists for a class from reflection metadata, choosing between two behaviours by which
 * constructor was used. The (ClassMetadata, ClassRef) constructor sets kind 0, and the (ClassRef,
 * ClassMetadata) constructor sets kind 1, so the argument order alone decides the behaviour. Kind
 * 0 creates fresh type parameter refs in the given context, matching the descriptor's parameters
 * by name. Kind 1 finds a mutable collection counterpart for a few known class ids. It then builds
 * types for the descriptor and that counterpart from the context's parameters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class TypeArgumentsMapper implements Function1Like {

	public final byte kind;
	public final ClassRef classId;
	public final ClassMetadata descriptor;

	public TypeArgumentsMapper(final ClassRef classId, final ClassMetadata descriptor) {
		kind = 1;
		this.classId = classId;
		this.descriptor = descriptor;
	}

	public TypeArgumentsMapper(final ClassMetadata descriptor, final ClassRef classId) {
		kind = 0;
		this.descriptor = descriptor;
		this.classId = classId;
	}

	@Override
	public final Object invoke(final Object arg) {
		switch (this.kind) {
			case 0: {
				final MapperContext context = (MapperContext) arg;
				context.getClass();
				final Iterable typeParameters = this.descriptor.getTypeParameters();
				final ArrayList list = new ArrayList<>(CollectionUtils.Z0(typeParameters, 10));
				final Iterator iterator = typeParameters.iterator();
				while (iterator.hasNext()) {
					final TypeParamDecl parameter = (TypeParamDecl) iterator.next();
					final String name = parameter.b();
					final Variance variance;
					// Every parameter gets the same variance. It is OUT when classId matches
					// TypeNames.J or TypeNames.I, and INVARIANT for any other id.
					if (ChannelUtils.m(this.classId, TypeNames.J) || ChannelUtils.m(this.classId, TypeNames.I)) {
						variance = Variance.OUT;
					} else {
						variance = Variance.INVARIANT;
					}

					name.getClass();
					// Each ref has a null first argument, is bound to the given context, and takes
					// its bounds from Collections2.w0(Names2.b).
					final TypeParamRef ref = new TypeParamRef(null, context, name, variance);
					ref.q = Collections2.w0(Names2.b);
					list.add(ref);
				}
				return list;
			}
			default: {
				final MapperContext context = (MapperContext) arg;
				context.getClass();
				ClassMetadata mutableClass;
				// Ids K, L, N and M map to the mutable counterpart of Iterable, Collection,
				// Collection and Iterator. A known id whose lookup returns no class throws
				// ReflectionFailure. Any other id leaves mutableClass null.
				if (ChannelUtils.m(this.classId, TypeNames.K)) {
					final ClassId id = ReflectionUtils.c(Iterable.class, Variance2.c);
					final ReflectionProvider provider = ReflectionUtils.a;
					mutableClass = ((ClassifierRef) provider.d(id)).o();
					if (mutableClass == null) {
						final String message = Strings.b(provider, Iterable.class,
								new StringBuilder("No mutable collection class found: "));
						throw new ReflectionFailure(message);
					}
				} else if (ChannelUtils.m(this.classId, TypeNames.L)) {
					final ClassId id = ReflectionUtils.c(Collection.class, Variance2.c);
					final ReflectionProvider provider = ReflectionUtils.a;
					mutableClass = ((ClassifierRef) provider.d(id)).o();
					if (mutableClass == null) {
						final String message = Strings.b(provider, Collection.class,
								new StringBuilder("No mutable collection class found: "));
						throw new ReflectionFailure(message);
					}
				} else if (ChannelUtils.m(this.classId, TypeNames.N)) {
					final ClassId id = ReflectionUtils.c(Collection.class, Variance2.c);
					final ReflectionProvider provider = ReflectionUtils.a;
					mutableClass = ((ClassifierRef) provider.d(id)).o();
					if (mutableClass == null) {
						final String message = Strings.b(provider, Collection.class,
								new StringBuilder("No mutable collection class found: "));
						throw new ReflectionFailure(message);
					}
				} else if (ChannelUtils.m(this.classId, TypeNames.M)) {
					final ClassId id = ReflectionUtils.c(Iterator.class, Variance2.c);
					final ReflectionProvider provider = ReflectionUtils.a;
					mutableClass = ((ClassifierRef) provider.d(id)).o();
					if (mutableClass == null) {
						final String message = Strings.b(provider, Iterator.class,
								new StringBuilder("No mutable collection class found: "));
						throw new ReflectionFailure(message);
					}
				} else {
					mutableClass = null;
				}

				final Iterable parameters = context.n;
				final ArrayList arguments = new ArrayList<>(CollectionUtils.Z0(parameters, 10));
				// Builds one type argument per parameter in context.n, keeping their order. The
				// same argument list is then reused for every class below.
				for (TypeParamDecl parameter : (Iterable<TypeParamDecl>) parameters) {
					final Variance2 variance = Variance2.c;
					arguments.add(Spacer.A(Preconditions3.q(parameter, null, 7)));
				}

				// Holds the descriptor and mutableClass, which is null for ids outside the four
				// known ones. Each entry that A0 keeps becomes one type built with the shared
				// arguments.
				final ArrayList classes = ArrayUtils.A0(new ClassMetadata[]{this.descriptor, mutableClass});
				final ArrayList types = new ArrayList<>(CollectionUtils.Z0(classes, 10));
				for (ClassMetadata metadata : (ArrayList<ClassMetadata>) classes) {
					types.add(Preconditions3.q(metadata, arguments, 6));
				}
				return types;
			}
		}
	}
}
