/*
 * Holds three helpers. The first peels inline and contextual serial descriptors down to the
 * descriptor that is actually encoded. The second finds the LifecycleOwner tagged on a view or its
 * nearest ancestor. The third picks a WriteMode for a descriptor and uses the first to examine a
 * map's element 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.norteren.doevstream.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeRuntimeUtilsKt {
    public static final SerialDescriptor unwrapInline(ComposeContext composeContext, SerialDescriptor serialDescriptor) {
        // For this kind the registered descriptor is looked up and unwrapped; without one the descriptor itself is returned
        if (Intrinsics.areEqual(serialDescriptor.getKind(), TypeKind.INSTANCE)) {
            SerialDescriptor contextual = TypeRegistry.getContextualDescriptor(composeContext, serialDescriptor);
            // The contextual descriptor is unwrapped again because it may itself be inline or
            // contextual; recursion stops at a descriptor matching neither case.
            return contextual != null ? unwrapInline(composeContext, contextual) : serialDescriptor;
        }
        return serialDescriptor.isInline() ? unwrapInline(composeContext, serialDescriptor.getElementDescriptor(0)) : serialDescriptor;
    }

    public static final LifecycleOwner findViewTreeLifecycleOwner(View view) {
        View current = view;
        while (current != null) {
            int tagKey = R.id.view_tree_lifecycle_owner;
            Object tag = current.getTag(tagKey);
            // A tag that is missing or not a LifecycleOwner counts as absent, and the walk moves
            // up.
            LifecycleOwner lifecycleOwner = tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
            if (lifecycleOwner != null) {
                return lifecycleOwner;
            }
            ViewParent parent = ViewParents.getParentOrViewTreeDisjointParent(current);
            // A parent that is not a View ends the loop, so the result is null when no view up the
            // chain carries the tag.
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static final WriteMode resolveSerialKind(CatalogClient catalogClient, SerialDescriptor serialDescriptor) {
        SerialKindType kind = serialDescriptor.getKind();
        if (kind instanceof PolymorphicType) {
            return WriteMode.POLY_OBJ;
        }
        if (Intrinsics.areEqual(kind, ListTypeMarker.LIST)) {
            return WriteMode.LIST;
        }
        if (!Intrinsics.areEqual(kind, ListTypeMarker.MAP)) {
            return WriteMode.OBJ;
        }
        SerialDescriptor keyDescriptor = unwrapInline(catalogClient.context, serialDescriptor.getElementDescriptor(0));
        SerialKindType keyKind = keyDescriptor.getKind();
        // Only these key kinds give MAP. Any other key kind gives LIST when structured keys are
        // allowed, and otherwise the error from invalidKeyKind is thrown.
        if ((keyKind instanceof NullableType) || Intrinsics.areEqual(keyKind, MapTypeMarker.INSTANCE)) {
            return WriteMode.MAP;
        }
        // Keys of other kinds are only allowed when the config permits them, then written as a list
        if (catalogClient.config.allowStructuredMapKeys) {
            return WriteMode.LIST;
        }
        throw SerializationErrors.invalidKeyKind(keyDescriptor);
    }
}
