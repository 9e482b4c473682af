/*
 * Presents a type alias as a type constructor: supertypes come from the alias's underlying type,
 * while built-ins and the declaration descriptor come from the alias itself. Parameters are read
 * from a field that must already be set.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class TypeAliasConstructor implements KTypeConstructor {
	public final AliasDescriptor typeAlias;

	public TypeAliasConstructor(AliasDescriptor typeAlias) {
		this.typeAlias = typeAlias;
	}

	@Override
	public final Collection getSupertypes() {
		Collection collection = typeAlias.getUnderlyingType().getConstructor().getSupertypes();
		collection.getClass();
		return collection;
	}

	@Override
	public final BuiltInTypes getBuiltIns() {
		return AnnotationUtils.builtInsOf(typeAlias);
	}

	@Override
	public final List getParameters() {
		List list = typeAlias.typeConstructorParameters;
		if (list == null) {
			// An unset list fails here; the throw after it leaves no path that returns null.
			ChannelUtils.throwUninitialized("typeConstructorParameters");
			throw null;
		}
		return list;
	}

	@Override
	public final ClassifierInfo getDeclarationDescriptor() {
		return typeAlias;
	}

	@Override
	public final boolean isDenotable() {
		return true;
	}

	@Override
	public final String toString() {
		return "[typealias " + typeAlias.getName().asString() + ']';
	}
}
