/*
 * Static helpers with no shared state, each called on its own: Compose modifier and text-indicator
 * helpers, descriptor utilities for Kotlin reflection types, argument checks that build error
 * messages, and small numeric and collection routines. The abbreviation helpers build on one
 * another: getAbbreviation reads the enhancement of a type, withAbbreviation attaches one, and the
 * two replace methods combine them. toJavaClass relies on hasNonVoidJavaClass to decide whether a
 * nullable value-class type can still map to its Java class. throwSelectableClosed uses rethrow$
 * to raise a checked IOException from a method that declares none.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.text.TextUtils;
import android.view.Window;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;

public abstract class ParsingUtilsKt {
    public static final int ZERO = 0;

    /**
     * Links a fresh PointerFilterNode and target both ways: the node gets a touch callback bound
     * to target, and target gets a MultiCaseAction whose filter points back at the node. Any
     * callback already on the node first loses its back-link, so it no longer reaches this node.
     */
    public static final Modifier attachDisallowInterceptModifier(Modifier modifier, ViewHolderHost target) {
        PointerFilterNode b = new PointerFilterNode();
        b.onTouch = new HolderTouchCallback(target, (byte) 2);
        MultiCaseAction d = new MultiCaseAction();
        MultiCaseAction m = b.disallowCallback;
        if (m != null) {
            m.filter = null;
        }
        b.disallowCallback = d;
        d.filter = b;
        target.setOnRequestDisallowInterceptTouchEvent$ui(d);
        return modifier.then(b);
    }

    public static final Modifier scale(Modifier modifier, float f, float f1) {
        // The comparison is exact: unit scale on both axes returns the input unchanged and adds no
        // graphics layer. Any other pair, for example 1.0 and 0.5, builds a layer from f and f1.
        if (f == 1.0F && f1 == 1.0F) {
            return modifier;
        }
        return LayerModifiers.graphicsLayer(modifier, f, f1, 0.0F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048572);
    }

    /**
     * Computes the type a star projection of descriptor stands for. It takes the first upper bound
     * of the parameter and substitutes the type parameters of its owning class or function in OUT
     * variance. If substitution yields null, the nullable Any type of the descriptor's built-ins
     * is used. Owners that are neither classifiers nor functions are reported through
     * Assertions.fail, and null is returned.
     */
    public static final TypeRef starProjectionType(TypeParamDescriptor descriptor) {
        // The getClass calls here and below only force a NullPointerException on a null argument.
        descriptor.getClass();
        DeclarationRef i = descriptor.getContainingDeclaration();
        i.getClass();
        boolean z = i instanceof ClassifierDecl;
        VarianceKind variance = VarianceKind.OUT_VARIANCE;
        if (z) {
            // Class owners take their parameters from the type constructor and function owners
            // from getTypeParameters; otherwise the two branches are identical.
            Iterable parameters = ((ClassifierDecl) i).getTypeConstructor().getParameters();
            parameters.getClass();
            ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(parameters, 10));
            for (TypeParamDescriptor parameter : (Iterable<TypeParamDescriptor>) parameters) {
                list.add(parameter.getTypeConstructor());
            }
            List upperBounds = descriptor.getUpperBounds();
            upperBounds.getClass();
            BuiltInTypes v = DescriptorHelpers.builtInsOf(descriptor);
            TypeParamSubstitution substitution = new TypeParamSubstitution(list, (byte) 0);
            // CollectionsKt.first throws on an empty list, so every type parameter must have at
            // least one upper bound.
            TypeRef n = new Substitutor(substitution).substitute((TypeRef) CollectionsKt.first(upperBounds), variance);
            if (n == null) {
                return v.nullableAnyType();
            }
            return n;
        }
        if (i instanceof FunctionDecl) {
            Iterable typeParameters = ((FunctionDecl) i).getTypeParameters();
            typeParameters.getClass();
            ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(typeParameters, 10));
            for (TypeParamDescriptor parameter : (Iterable<TypeParamDescriptor>) typeParameters) {
                list.add(parameter.getTypeConstructor());
            }
            List upperBounds = descriptor.getUpperBounds();
            upperBounds.getClass();
            BuiltInTypes v = DescriptorHelpers.builtInsOf(descriptor);
            TypeParamSubstitution substitution = new TypeParamSubstitution(list, (byte) 0);
            TypeRef n = new Substitutor(substitution).substitute((TypeRef) CollectionsKt.first(upperBounds), variance);
            if (n == null) {
                return v.nullableAnyType();
            }
            return n;
        }
        Assertions.fail("Unsupported descriptor type to build star projection type based on type parameters of it");
        return null;
    }

    /**
     * Returns the top i1 bits of i, right-aligned: i = 0xF0000000 with i1 = 4 gives 0xF. Java
     * masks shift distances to five bits, so i1 = 0 would shift by 32, which leaves i unchanged.
     * The mask -i1 >> 31 is zero in that case, so the result is 0. For i1 from 1 to 32 the mask is
     * all ones. A negative i1 also gives a zero mask and 0.
     */
    public static final int extractBits(int i, int i1) {
        return i >>> 32 - i1 & -i1 >> 31;
    }

    /**
     * Returns the Java class of p's classifier only when that classifier is a final ClassMetadata;
     * a null p or any other classifier gives null. A type that is not nullable maps directly. A
     * nullable one maps only if its underlying type is non-null, not nullable and has no non-void
     * primitive class.
     */
    public static final Class toJavaClass(KTypeRef p) {
        ClassifierRef classifier;
        if (p != null) {
            classifier = p.getClassifier();
        } else {
            classifier = null;
        }
        ClassMetadata klass;
        if (classifier instanceof ClassMetadata) {
            klass = (ClassMetadata) classifier;
        } else {
            klass = null;
        }
        if (klass != null && klass.isFinal()) {
            if (!InlineClassHelpers.isNullableType(p)) {
                return SerialKindType.javaClassOf(klass);
            }
            KTypeRef p1 = InlineClassHelpers.underlyingType(p);
            if (p1 != null && !InlineClassHelpers.isNullableType(p1) && !hasNonVoidJavaClass(p1)) {
                return SerialKindType.javaClassOf(klass);
            }
        }
        return null;
    }

    /**
     * An empty source returns the shared NoElementsIterator without building anything. Otherwise
     * the result comes from an iterator builder over WindowSequenceBody.
     */
    public static final Iterator chunkedIterator(Iterator iterator, int i, int i1, boolean z) {
        iterator.getClass();
        if (!iterator.hasNext()) {
            return NoElementsIterator.INSTANCE;
        }
        return ResultKt.buildIterator(new WindowSequenceBody(i, i1, iterator, z, null));
    }

    /**
     * Enhanced types are first unwrapped to their origin. When n is null or equals the type, the
     * bare type is returned, which strips any earlier enhancement. Otherwise simple and flexible
     * types each get their own enhanced wrapper, and any other kind reaches noWhenBranchMatched.
     */
    public static final UnwrappedTypeRef withAbbreviation(UnwrappedTypeRef type, TypeRef n) {
        type.getClass();
        if (type instanceof EnhancedTypeRef) {
            return withAbbreviation(((EnhancedTypeRef) type).getOrigin(), n);
        }
        if (n != null && !n.equals(type)) {
            if (type instanceof SimpleTypeRef) {
                return new ForwardingEnhancedType((SimpleTypeRef) type, n);
            }
            if (type instanceof FlexibleTypeRef) {
                return new FlexibleEnhancedType((FlexibleTypeRef) type, n);
            }
            Assertions.noWhenBranchMatched();
            type = null;
        }
        return type;
    }

    /**
     * Sums element hash codes with int overflow wrapping and null elements counting as 0, so the
     * result does not depend on iteration order. This is the hash rule java.util.Set specifies.
     */
    public static int sumHashCodes(ElementSet c) {
        Iterator iterator = c.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            i += o != null ? o.hashCode() : 0;
        }
        return i;
    }

    /**
     * The first switch picks the parameter name and the second the method name, both keyed by i.
     * For example, i = 5 gives parameter subtype in assertSubtype, and i = 3 falls to parameter a
     * in assertEqualTypeConstructors. The method always throws IllegalArgumentException.
     */
    public static void throwNotNullArgument(int i) {
        Object[] args = new Object[3];
        switch (i) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (i) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String s = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(s);
    }

    /**
     * Returns the largest mapper position when z is true and the smallest when z is false. An
     * empty array leaves the NaN seed in place and returns the fallback f.
     */
    public static final float findExtremeValue(LayoutDensity density, boolean z, HalfOffsetMapper[] mappers, float f) {
        float f1 = Float.NaN;
        for (HalfOffsetMapper mapper : mappers) {
            float a = density.positionOf(mapper);
            // When z is false, a replaces f1 whenever a > f1 is false, so ties move the pick to
            // the later mapper.
            if (Float.isNaN(f1) || z == a > f1) {
                f1 = a;
            }
        }
        if (Float.isNaN(f1)) {
            return f;
        }
        return f1;
    }

    /**
     * IOException is checked; passing it through rethrow$ lets it escape unchanged without a
     * throws clause.
     */
    public static final void throwSelectableClosed() {
        try {
            throw new IOException("Selectable is already closed");
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static final void throwInvalidState(int i, int i1) {
        throw new IllegalStateException(("Selectable is invalid state: " + i + ", " + i1).toString());
    }

    /**
     * Every empty input returns the same shared EmptySets.EMPTY object, so results must not be
     * modified. A non-empty input gets a new ItemSet presized to h.size holding all of its
     * elements.
     */
    public static final ItemSet copyOrEmpty(ItemSet h) {
        if (h.isEmpty()) {
            ItemSet b = EmptySets.EMPTY;
            b.getClass();
            return b;
        }
        ItemSet h1 = new ItemSet(h.size);
        h1.addAll(h);
        return h1;
    }

    /**
     * Accepts only positive bounds. For i = 0 the message reads "Random range is empty: [0, 0)."
     * and is passed to Errors.illegalArgument.
     */
    public static final void requireNonEmptyRange(int i) {
        if (i > 0) {
            return;
        }
        Integer integer = Integer.valueOf(0);
        Integer integer1 = Integer.valueOf(i);
        Errors.illegalArgument("Random range is empty: [" + integer + ", " + integer1 + ").");
    }

    /**
     * Passes only when both values are positive. Otherwise the message names both values when they
     * differ, for example size 3 and step 0, and names only size when they are equal.
     */
    public static final void requireSizeAndStep(int i, int i1) {
        if (i > 0 && i1 > 0) {
            return;
        }
        Errors.illegalArgument(i != i1 ? Preconditions3.interleave(i, "Both size ", " and step ", i1, " must be greater than zero.")
                : StringBuilders.surround(i, "size ", " must be greater than zero."));
    }

    /**
     * Pairs each type in list with the value parameter at the same position and builds a new
     * parameter owned by owner. The new parameter keeps index, annotations, name, default-value
     * flag, crossinline and noinline flags and source, but takes its type from list. zip stops at
     * the shorter list, so surplus entries on either side are dropped.
     */
    public static final ArrayList mergeTypeParameters(ArrayList list, List list1, FunctionDecl owner) {
        list1.getClass();
        list.size();
        list1.size();
        List list2 = CollectionsKt.zip(list, list1);
        int i = CollectionUtils.sizeOrDefault(list2, 10);
        ArrayList list3 = new ArrayList(i);
        Iterator iterator = list2.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            EpisodeKey episodeKey = (EpisodeKey) item;
            TypeRef l = (TypeRef) episodeKey.first;
            ValueParamDescriptor m = (ValueParamDescriptor) episodeKey.second;
            int index = m.index;
            AnnotationsRef annotations = m.getAnnotations();
            NameRef name = m.getName();
            name.getClass();
            boolean z = m.declaresDefaultValue();
            boolean s = m.isCrossinline;
            boolean t = m.isNoinline;
            TypeRef n;
            // A vararg parameter gets its element type recomputed from the new type through the
            // built-ins of owner's module; other parameters get none.
            if (m.varargElementType != null) {
                int layout = DescriptorHelpers.MARKER;
                ModuleRef module = ModuleLookup.moduleOf(owner);
                module.getClass();
                n = module.getBuiltIns().arrayElementType(l);
            } else {
                n = null;
            }
            SourceRef source = m.getSource();
            source.getClass();
            list3.add(new ValueParamDescriptor(owner, null, index, annotations, name, l, z, s, t, n, source));
        }
        return list3;
    }

    /**
     * Wraps caller in an UnboxingCaller when any parameter type needs value-class wrapping, or
     * failing that the return type does; otherwise caller is returned unchanged.
     */
    public static final CallerRef wrapForNullability(CallerRef caller, CallableDescriptorRef callable, List list, boolean z) {
        List parameters = callable.getParameters();
        l1: {
            l2: {
                // Finding a parameter that needs wrapping breaks out of l1 and wraps at once.
                // Running out of parameters, or an empty list, falls through to the return-type
                // check.
                if (parameters == null || !parameters.isEmpty()) {
                    Iterator iterator = parameters.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break l2;
                        }
                    } while (!InlineClassHelpers.needsValueClassWrapping(((ParameterRef) iterator.next()).getType()));
                    break l1;
                }
            }
            if (!InlineClassHelpers.needsValueClassWrapping(callable.getReturnType())) {
                return caller;
            }
        }
        return new UnboxingCaller(caller, callable, list, z);
    }

    /**
     * Gives the index of the highest set bit: 8 and 9 both give 3, and 1 gives 0. Zero gives -1,
     * and any negative value gives 31.
     */
    public static final int floorLog2(int i) {
        return 31 - Integer.numberOfLeadingZeros(i);
    }

    /**
     * Matcher.start returns -1 when the named group took no part in the match, and null is then
     * returned. The range keeps an inclusive end, so a group from 3 to 7 exclusive is stored as 3
     * to 6.
     */
    public static final GroupMatch matchNamedGroup(MatchResultRef match, String s) {
        Matcher matcher = match.result.matcher;
        int start;
        ReflectTarget range = new ReflectTarget(start = matcher.start(s), matcher.end(s) - 1, 1);
        if (start >= 0) {
            return new GroupMatch(Objects.requireNonNull(matcher.group(s)), range);
        }
        return null;
    }

    /**
     * Bounds a strip two density units wide at the cursor for original offset i, mapped into
     * transformed text; without a layout the cursor rect is FeedItem.ZERO. When z is set, the x
     * extent is mirrored against i1. With left 10, a strip 4 px wide and i1 = 100, it spans 86 to
     * 90 instead of 10 to 14. Top and bottom are copied from the cursor rect.
     */
    public static final FeedItem computeIndicatorBounds(LayoutDensity density, int i, TransformedTextRef d,
            LayoutResultRef layout, boolean z, int i1) {
        FeedItem rect;
        if (layout != null) {
            rect = layout.getCursorRect(d.offsetMapping.originalToTransformed(i));
        } else {
            rect = FeedItem.ZERO;
        }
        int q0 = density.roundToPx(2.0F);
        float a = rect.left;
        float f = z ? i1 - a - (float) q0 : a;
        float f1 = z ? i1 - a : a + (float) q0;
        float b = rect.top;
        float d1 = rect.bottom;
        return new FeedItem(f, b, f1, d1);
    }

    /**
     * Only enhanced types carry an enhancement; every other type yields null.
     */
    public static final TypeRef getAbbreviation(TypeRef n) {
        n.getClass();
        if (n instanceof EnhancedTypeRef) {
            return ((EnhancedTypeRef) n).getEnhancement();
        }
        return null;
    }

    /**
     * getDeclaredMethod finds only methods declared on c itself. A missing unbox-impl raises
     * ReflectionError naming the class and the callable.
     */
    public static final Method findUnboxMethod(Class c, CallableDescriptorRef callable) {
        callable.getClass();
        try {
            Method declaredMethod = c.getDeclaredMethod("unbox-impl", null);
            declaredMethod.getClass();
            return declaredMethod;
        } catch (NoSuchMethodException e) {
            throw new ReflectionError("No unbox method found in inline class: " + c + " (calling " + callable + ")", 0);
        }
    }

    public static int getLayoutDirection(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }

    /**
     * Walks the supertypes of v's default type, skips Any, and takes the first whose classifier is
     * a class or enum class. If that superclass's type constructor is a ClassTypeConstructor, it
     * is returned. Otherwise the search repeats from the superclass, and it ends with null once no
     * such supertype is found.
     */
    public static final ClassTypeConstructor findEnclosingClassSource(ClassDescriptorRef v) {
        v.getClass();
        int a = DescriptorHelpers.MARKER;
        Iterator iterator = v.getDefaultType().getConstructor().getSupertypes().iterator();
        ClassTypeConstructor result;
        ClassDescriptorRef v1;
        while (true) {
            boolean hasNext = iterator.hasNext();
            result = null;
            if (!hasNext) {
                v1 = null;
                break;
            }
            TypeRef n = (TypeRef) iterator.next();
            if (BuiltInTypes.isAnyType(n)) {
                continue;
            }
            ClassifierDescriptorRef classifier = n.getConstructor().getDeclarationDescriptor();
            if (ModuleLookup.hasKind(classifier, ClassKindRef.CLASS) || ModuleLookup.hasKind(classifier, ClassKindRef.ENUM_CLASS)) {
                classifier.getClass();
                v1 = (ClassDescriptorRef) classifier;
                break;
            }
        }
        if (v1 == null) {
            return null;
        }
        TypeConstructorRef constructor = v1.getTypeConstructor();
        if (constructor instanceof ClassTypeConstructor) {
            result = (ClassTypeConstructor) constructor;
        }
        if (result == null) {
            return findEnclosingClassSource(v1);
        }
        return result;
    }

    /**
     * Copies n's enhancement onto type. If n has none, type comes back stripped of its own
     * enhancement.
     */
    public static final UnwrappedTypeRef replaceAbbreviationFrom(UnwrappedTypeRef type, TypeRef n) {
        type.getClass();
        n.getClass();
        return withAbbreviation(type, getAbbreviation(n));
    }

    public static final UnwrappedTypeRef replaceAbbreviationWith(UnwrappedTypeRef type, UnwrappedTypeRef source,
            MappingFunction mapper) {
        source.getClass();
        TypeRef n = getAbbreviation(source);
        // mapper runs only when source has an enhancement; otherwise null is passed, which strips
        // the enhancement from type.
        return withAbbreviation(type, n != null ? (TypeRef) mapper.invoke(n) : null);
    }

    /**
     * True only for status value 2.
     */
    public static final boolean isStatusSuccess(TaskGroup group) {
        return group.status == 2;
    }

    /**
     * True only when p is not marked nullable and its ClassMetadata classifier has a primitive
     * Java class other than void.
     */
    public static final boolean hasNonVoidJavaClass(KTypeRef p) {
        if (!p.isMarkedNullable()) {
            ClassifierRef classifier = p.getClassifier();
            boolean z = classifier instanceof ClassMetadata;
            Class c = null;
            ClassMetadata klass;
            if (z) {
                klass = (ClassMetadata) classifier;
            } else {
                klass = null;
            }
            if (klass != null) {
                c = SerialKindType.primitiveClassOf(klass);
            }
            if (c != null && !c.equals(Void.TYPE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when any parameter has a kind other than INSTANCE. Otherwise the name is
     * compared with the label from the container's label source. A container that is not a
     * ClassImplRef, or has no source, gives null, which matches only a null name.
     */
    public static final boolean matchesJvmSignature(CallableRef callable) {
        List list = callable.getParameters();
        if (list == null || !list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (((ParameterRef) iterator.next()).getKind() != ParamKind.INSTANCE) {
                    return false;
                }
            }
        }
        String name = callable.getName();
        DeclarationContainerRef container = callable.getContainer();
        boolean z = container instanceof ClassImplRef;
        String s = null;
        ClassImplRef classImpl;
        if (z) {
            classImpl = (ClassImplRef) container;
        } else {
            classImpl = null;
        }
        if (classImpl != null) {
            ReportBuilder v = classImpl.getLabelSource();
            if (v != null) {
                s = v.label;
            }
        }
        if (Intrinsics.areEqual(name, s)) {
            return true;
        }
        return false;
    }

    /**
     * Safe to apply repeatedly: either memoizer passes through unchanged, a Serializable supplier
     * is wrapped in SerializableMemoizer, and anything else is wrapped in NonSerializableMemoizer.
     */
    public static ValueSupplier asSerializable(ValueSupplier supplier) {
        if (!(supplier instanceof NonSerializableMemoizer)) {
            if (supplier instanceof SerializableMemoizer) {
                return supplier;
            }
            if (supplier instanceof Serializable) {
                return new SerializableMemoizer(supplier);
            }
            return new NonSerializableMemoizer(supplier);
        }
        return supplier;
    }

    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean z) {
        callback.onPointerCaptureChanged(z);
    }

    /**
     * Generic erasure makes the cast a no-op, so any Throwable, checked or not, is thrown as it
     * is; no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
