/*
 * Static helpers for several unrelated jobs: index navigation, building property and enum member
 * descriptors, measuring Compose intrinsic sizes, key-event dispatch on older Android releases,
 * vector icon building, credential intent parsing, bit-packed float comparison and small
 * conversions. Most methods are independent and stateless, except for the static caches. Those
 * caches hold the fullscreen icon and two reflective lookups, one for the action bar menu-key
 * method and one for the dialog key-listener field. Each cache is filled on first use and kept for
 * the life of the process. The abstract part of the class implements IndexNavigator by delegating
 * every query to two subclass-supplied index functions.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.ExtractedText;

import com.norteren.doevstream.R;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Abstract navigator whose public IndexNavigator methods all route through getNextIndexAbstract
 * and getPreviousIndexAbstract, with -1 treated as "no index". Subclasses supply those two
 * functions plus matchesItem and getTag, and may override the onItem hook and getDefaultResult.
 */
public abstract class AppHelpers implements IndexNavigator {
    // Cached result of getFullscreenIcon().
    public static VectorIcon fullscreenIcon;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set to true after the first reflective lookup attempt, whether or not it succeeded, so a
     * failed lookup is never retried; onMenuKeyEventMethod then stays null.
     */
    public static boolean menuKeyLookedUp;
    public static Method onMenuKeyEventMethod;
    /**
     * Same once-only flag for the reflective dialog listener field; dialogKeyListenerField stays
     * null when the field was not found.
     */
    public static boolean dialogKeyListenerLookedUp;
    public static Field dialogKeyListenerField;
    public static final int INITIAL_VALUE = 0;

    /**
     * Reinterprets the upper 32 bits as IEEE float bits. For example, 0x3F800000_00000000L yields
     * 1.0f. The low bits are left for flags such as those tested by hasFlagBit1 and hasFlagBit2.
     */
    public static final float getFloatHigh(long value) {
        return Float.intBitsToFloat((int) (value >> 32));
    }

    public static Modifier2 getDefaultModifier() {
        return Modifier2.DEFAULT;
    }

    public static Modifier2 getAlternateModifier() {
        return Modifier2.ALTERNATE;
    }

    public static Modifier2 getSpringDefault() {
        return Modifier2.SPRING_DEFAULT;
    }

    /**
     * Implementations return -1 when the index has no successor; getGrandparentIndexAlt relies on
     * that sentinel.
     */
    public abstract int getNextIndexAbstract(int index);

    public abstract int getPreviousIndexAbstract(int index);

    public abstract boolean matchesItem(Object item);

    public abstract String getTag();

    @Override
    public int getNextIndex(int index) {
        return getNextIndexAbstract(index);
    }

    @Override
    public int getPreviousIndex(int index) {
        return getPreviousIndexAbstract(index);
    }

    /**
     * Returns the immediate previous index, but only when one more index exists before it;
     * otherwise it returns -1. Example: if previous(5)=4 and previous(4)=3, the result is 4; if
     * previous(4) were -1, the result would be -1.
     */
    @Override
    public int getGrandparentIndex(int index) {
        int previous = getPreviousIndexAbstract(index);
        if (previous == -1) {
            return -1;
        } else {
            int beforePrevious = getPreviousIndexAbstract(previous);
            if (beforePrevious == -1) {
                return -1;
            } else {
                return previous;
            }
        }
    }

    /**
     * Mirror of getGrandparentIndex going forward. It returns next(index) only when that index
     * also has a successor. Example: next(2)=3 and next(3)=4 give 3, while next(3)=-1 gives -1.
     */
    @Override
    public int getGrandparentIndexAlt(int index) {
        int next = getNextIndexAbstract(index);
        if (next == -1) {
            return -1;
        } else {
            int afterNext = getNextIndexAbstract(next);
            if (afterNext == -1) {
                return -1;
            } else {
                return next;
            }
        }
    }

    /**
     * No-op hook that subclasses may override to react to an item.
     */
    public void onItem(Object item) {
    }

    /**
     * Falls back to the shared EmptyResult singleton, so callers never receive null from the
     * default.
     */
    public Object getDefaultResult() {
        return EmptyResult.INSTANCE;
    }

    /**
     * Tries the refiner-aware getScope first and uses it if it returns non-null. Otherwise it
     * falls back to the substitution-only overload, so the result comes from one of the two
     * lookups on the same declaration.
     */
    public static final Scope getOrCreateConstructor(ClassDecl classDecl, Substitution substitution, TypeRefiner refiner) {
        ClassDecl refinable;
        if (classDecl instanceof ClassDecl) {
            refinable = classDecl;
        } else {
            refinable = null;
        }
        if (refinable != null) {
            Scope scope = refinable.getScope(substitution, refiner);
            if (scope != null) {
                return scope;
            }
        }
        Scope defaultScope = classDecl.getScope(substitution);
        return defaultScope;
    }

    /**
     * Same two-step lookup as getOrCreateConstructor, but for the unsubstituted scope. The
     * refiner-aware result wins when it is non-null.
     */
    public static final Scope getConstructorDefault(ClassDecl classDecl, TypeRefiner refiner) {
        ClassDecl refinable;
        if (classDecl instanceof ClassDecl) {
            refinable = classDecl;
        } else {
            refinable = null;
        }
        if (refinable != null) {
            Scope scope = refinable.getUnsubstitutedScope(refiner);
            if (scope != null) {
                return scope;
            }
        }
        Scope defaultScope = classDecl.getUnsubstitutedScope();
        return defaultScope;
    }

    public static final void closeResource(TypeRef type) {
        type.release();
    }

    /**
     * Tests bit 1 (mask 2); compareFloatPairs uses it as a secondary ordering key.
     */
    public static final boolean hasFlagBit2(long value) {
        return (value & 2L) != 0L;
    }

    /**
     * Tests bit 0 (mask 1); compareFloatPairs gives it the highest ordering priority.
     */
    public static final boolean hasFlagBit1(long value) {
        return (value & 1L) != 0L;
    }

    /**
     * True only for a ValueOutcome whose value is non-null and not yet consumed. Any other Outcome
     * subtype, or a null outcome (instanceof is false for null), yields false.
     */
    public static final boolean hasUnconsumedValue(Outcome outcome) {
        ValueOutcome valueOutcome;
        if (outcome instanceof ValueOutcome) {
            valueOutcome = (ValueOutcome) outcome;
        } else {
            valueOutcome = null;
        }
        return valueOutcome != null && valueOutcome.getValue() != null && !valueOutcome.isConsumed();
    }

    // Only fractions within [0.02, 0.95] are accepted; anything else yields 0.
    public static float validFraction(Float fraction) {
        // Both bounds are inclusive. Examples: 0.5 returns 0.5, 0.01 returns 0, and null returns
        // 0. NaN fails both comparisons and therefore also returns 0.
        if (fraction != null) {
            float value = fraction.floatValue();
            if (!(0.02F <= value) || !(value <= 0.95F)) {
                fraction = null;
            }
            if (fraction != null) {
                return fraction;
            }
        }
        return 0.0F;
    }

    /**
     * Wraps the measurable so that measuring it answers a max-height intrinsic query. The modifier
     * is then measured under constraints built from the given width, with the scope's layout
     * direction carried along, and only the resulting height is read.
     */
    public static int maxIntrinsicHeight(LayoutModifier modifier, IntrinsicScope scope, MeasureTarget measurable, int width) {
        IntrinsicDimension dimension = IntrinsicDimension.Height;
        IntrinsicMinMax minMax = IntrinsicMinMax.Max;
        IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, minMax, dimension, (byte) 1);
        long constraints = ConstraintsFactory.create(0, width, 0, 0, 13);
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        return modifier.measure(new DirectionalScope(scope, layoutDirection), wrapper, constraints).getHeight();
    }

    /**
     * Width counterpart of maxIntrinsicHeight. The constraints are built from the given height
     * instead of a width, and the measured width is returned.
     */
    public static int maxIntrinsicWidth(LayoutModifier modifier, IntrinsicScope scope, MeasureTarget measurable, int height) {
        IntrinsicDimension dimension = IntrinsicDimension.Width;
        IntrinsicMinMax minMax = IntrinsicMinMax.Max;
        IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, minMax, dimension, (byte) 1);
        long constraints = ConstraintsFactory.create(0, 0, 0, height, 7);
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        return modifier.measure(new DirectionalScope(scope, layoutDirection), wrapper, constraints).getWidth();
    }

    /**
     * Same flow as maxIntrinsicHeight, but the wrapper is tagged Min so the measurable reports its
     * minimum intrinsic height.
     */
    public static int minIntrinsicHeight(LayoutModifier modifier, IntrinsicScope scope, MeasureTarget measurable, int width) {
        IntrinsicDimension dimension = IntrinsicDimension.Height;
        IntrinsicMinMax minMax = IntrinsicMinMax.Min;
        IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, minMax, dimension, (byte) 1);
        long constraints = ConstraintsFactory.create(0, width, 0, 0, 13);
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        return modifier.measure(new DirectionalScope(scope, layoutDirection), wrapper, constraints).getHeight();
    }

    /**
     * Min-width variant: the constraints come from the given height, and the width of the measured
     * result is returned.
     */
    public static int minIntrinsicWidth(LayoutModifier modifier, IntrinsicScope scope, MeasureTarget measurable, int height) {
        IntrinsicDimension dimension = IntrinsicDimension.Width;
        IntrinsicMinMax minMax = IntrinsicMinMax.Min;
        IntrinsicWrapper wrapper = new IntrinsicWrapper(measurable, minMax, dimension, (byte) 1);
        long constraints = ConstraintsFactory.create(0, 0, 0, height, 7);
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        return modifier.measure(new DirectionalScope(scope, layoutDirection), wrapper, constraints).getWidth();
    }

    /**
     * Integer.MAX_VALUE is treated as unbounded and returned unchanged. Any other value is reduced
     * and clamped at zero. Examples: (10, 3) gives 7, (3, 10) gives 0, and (MAX_VALUE, 5) gives
     * MAX_VALUE.
     */
    public static final int saturatedSubtract(int value, int amount) {
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        int result = value - amount;
        return result < 0 ? 0 : result;
    }

    /**
     * Reads the layout id from the measurable's parent data. It returns null when the parent data
     * is absent or not a LayoutIdData.
     */
    public static final Object getSourceValue(MeasureTarget measurable) {
        LayoutIdData layoutIdData;
        Object parentData = measurable.getParentData();
        if (parentData instanceof LayoutIdData) {
            layoutIdData = (LayoutIdData) parentData;
        } else {
            layoutIdData = null;
        }
        if (layoutIdData != null) {
            return layoutIdData.layoutId;
        }
        return null;
    }

    /**
     * Prefers the socket address's own host name. If that is null, it falls back to the host name
     * of the resolved InetAddress. Non-Inet addresses, or addresses with neither name available,
     * yield an empty string rather than null.
     */
    public static final String getHostName(SocketAddress socketAddress) {
        InetSocketAddress inetSocketAddress;
        String hostName;
        InetAddress address;
        if (socketAddress instanceof InetSocketAddress) {
            inetSocketAddress = (InetSocketAddress) socketAddress;
        } else {
            inetSocketAddress = null;
        }
        if (inetSocketAddress != null && (hostName = inetSocketAddress.getHostName()) != null) {
            return hostName;
        }
        if (socketAddress instanceof InetSocketAddress) {
            inetSocketAddress = (InetSocketAddress) socketAddress;
        } else {
            inetSocketAddress = null;
        }
        if (inetSocketAddress == null || (address = inetSocketAddress.getAddress()) == null || (hostName = address.getHostName()) == null) {
            return "";
        }
        return hostName;
    }

    /**
     * Returns the port of an InetSocketAddress, and 0 for any other SocketAddress type or null.
     */
    public static final int getPort(SocketAddress socketAddress) {
        InetSocketAddress inetSocketAddress;
        if (socketAddress instanceof InetSocketAddress) {
            inetSocketAddress = (InetSocketAddress) socketAddress;
        } else {
            inetSocketAddress = null;
        }
        if (inetSocketAddress != null) {
            return inetSocketAddress.getPort();
        }
        return 0;
    }

    /**
     * Always throws. Codes 12, 23 and 25 describe a method that returned null: they get a
     * two-argument message and an IllegalStateException. Every other code describes a null
     * parameter: it gets a three-argument message (parameter name, class path, method name) and an
     * IllegalArgumentException. Example: code 6 produces parameter "sourceElement" in method
     * "createSetter".
     */
    public static void throwNullArgument(int i) {
        String str;
        int size;
        if (i != 12 && i != 23 && i != 25) {
            str = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        } else {
            str = "@NotNull method %s.%s must not return null";
        }
        if (i != 12 && i != 23 && i != 25) {
            size = 3;
        } else {
            size = 2;
        }
        Object[] args = new Object[size];
        // The first format argument is the parameter name for null-argument codes, or the class
        // path for the three null-return codes. Unlisted codes, such as 7 or 13, fall to the
        // default name.
        switch (i) {
            case 1:
            case 4:
            case 8:
            case 14:
            case 16:
            case 18:
            case 31:
            case 33:
            case 35:
                args[0] = "annotations";
                break;
            case 2:
            case 5:
            case 9:
                args[0] = "parameterAnnotations";
                break;
            case 6:
            case 11:
            case 19:
                args[0] = "sourceElement";
                break;
            case 10:
                args[0] = "visibility";
                break;
            case 12:
            case 23:
            case 25:
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory";
                break;
            case 20:
                args[0] = "containingClass";
                break;
            case 21:
                args[0] = "source";
                break;
            case 22:
            case 24:
            case 26:
                args[0] = "enumClass";
                break;
            case 27:
            case 28:
            case 29:
                args[0] = "descriptor";
                break;
            case 30:
            case 32:
            case 34:
                args[0] = "owner";
                break;
            default:
                args[0] = "propertyDescriptor";
                break;
        }
        // For null-return codes, the second argument is the method name; every other code uses the
        // class path here.
        if (i != 12) {
            if (i != 23) {
                if (i != 25) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory";
                } else {
                    args[1] = "createEnumValueOfMethod";
                }
            } else {
                args[1] = "createEnumValuesMethod";
            }
        } else {
            args[1] = "createSetter";
        }
        // The break for codes 12, 23 and 25 matters: their args array has only two slots, so
        // writing args[2] would throw ArrayIndexOutOfBoundsException before the intended
        // exception.
        switch (i) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                args[2] = "createSetter";
                break;
            case 12:
            case 23:
            case 25:
                break;
            case 13:
            case 14:
                args[2] = "createDefaultGetter";
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                args[2] = "createGetter";
                break;
            case 20:
            case 21:
                args[2] = "createPrimaryConstructorForObject";
                break;
            case 22:
                args[2] = "createEnumValuesMethod";
                break;
            case 24:
                args[2] = "createEnumValueOfMethod";
                break;
            case 26:
                args[2] = "createEnumEntriesProperty";
                break;
            case 27:
                args[2] = "isEnumValuesMethod";
                break;
            case 28:
                args[2] = "isEnumValueOfMethod";
                break;
            case 29:
                args[2] = "isEnumSpecialMethod";
                break;
            case 30:
            case 31:
                args[2] = "createExtensionReceiverParameterForCallable";
                break;
            case 32:
            case 33:
                args[2] = "createContextReceiverParameterForCallable";
                break;
            case 34:
            case 35:
                args[2] = "createContextReceiverParameterForClass";
                break;
            default:
                args[2] = "createDefaultSetter";
                break;
        }
        String message = String.format(str, args);
        if (i != 12 && i != 23 && i != 25) {
            throw new IllegalArgumentException(message);
        }
        throw new IllegalStateException(message);
    }

    /**
     * Builds a default setter (isDefault true) with empty parameter annotations, reusing the
     * property's visibility and source. A null source raises code 6, and since throwNullArgument
     * always throws, construction never proceeds with a null source.
     */
    public static PropertySetter createSetterNode(Property property, AnnotationList annotations) {
        EmptyAnnotationList setterAnnotations = AnnotationLists.EMPTY;
        SourceInfo source = property.getSource();
        if (source == null) {
            throwNullArgument(6);
        }
        return createPropertyNode(property, annotations, setterAnnotations, true, property.getVisibility(), source);
    }

    /**
     * Each required argument has its own error code (8–11), so the message names the exact null
     * parameter. The setter copies the property's modality.
     */
    public static PropertySetter createPropertyNode(Property property, AnnotationList annotations, AnnotationList parameterAnnotations, boolean isDefault, DescriptorVisibility visibility, SourceInfo source) {
        if (annotations == null) {
            throwNullArgument(8);
        }
        if (parameterAnnotations == null) {
            throwNullArgument(9);
        }
        if (visibility == null) {
            throwNullArgument(10);
        }
        if (source == null) {
            throwNullArgument(11);
        }
        PropertySetter setter = new PropertySetter(property, annotations, property.getModality(), visibility, isDefault, false, false, 1, null, source);
        // The value parameter is created after the setter because it needs the setter as its
        // owner. Its type is the property's type, so a property of type String gets a setter
        // taking a String.
        setter.parameter = PropertySetter.createParameter(setter, property.getType(), parameterAnnotations);
        return setter;
    }

    /**
     * Builds a getter that takes its modality and visibility from the property, while the
     * annotations, default flag and source come from the caller. Null annotations or source raise
     * codes 18 and 19.
     */
    public static PropertyGetter createNodeWithParams(Property property, AnnotationList annotations, boolean isDefault, SourceInfo source) {
        if (annotations == null) {
            throwNullArgument(18);
        }
        if (source == null) {
            throwNullArgument(19);
        }
        return new PropertyGetter(property, annotations, property.getModality(), property.getVisibility(), isDefault, false, false, 1, null, source);
    }

    /**
     * Default getter (isDefault true) using the property's own source. A null source is caught
     * inside createNodeWithParams as code 19.
     */
    public static PropertyGetter createReceiverNode(Property property, AnnotationList annotations) {
        return createNodeWithParams(property, annotations, true, property.getSource());
    }

    /**
     * Builds a final property named EnumMemberNames.ENTRIES on the given class. It returns null
     * when the module has no class for KnownClassIds.ENUM_ENTRIES. The order of steps matters: the
     * getter is attached through initialize first, then the property type is set, and only then is
     * the property's return type copied to the getter, so the getter never sees an unset type.
     */
    public static PropertyImpl createDefaultGetter(ClassDecl classDecl) {
        if (classDecl == null) {
            throwNullArgument(26);
        }
        ModuleDecl module = DescriptorHelpers.getModule(classDecl);
        Capability capability = (Capability) module.getCapability(DownloadsScreenUpdate.ENTRIES_CAPABILITY);
        ClassRef entriesClass = AwaitFetch.findClass(module, KnownClassIds.ENUM_ENTRIES);
        if (entriesClass == null) {
            return null;
        }
        EmptyAnnotationList annotations = AnnotationLists.EMPTY;
        Visibility visibility = VisibilityKinds.DEFAULT;
        Identifier name = EnumMemberNames.ENTRIES;
        SourceInfo source = classDecl.getSource();
        Modality modality = Modality.FINAL;
        PropertyImpl property = PropertyImpl.create(classDecl, modality, visibility, false, name, 4, source);
        PropertyGetter getter = new PropertyGetter(property, annotations, modality, visibility, false, false, false, 4, null, classDecl.getSource());
        property.initialize(getter, null, null, null);
        TypeAttributeSet attributes = TypeAttributeSet.EMPTY;
        TypeShape shape = entriesClass.getShape();
        // The single type argument is the class's own default type. For a class E, the property
        // type becomes the found class parameterized by E.
        List arguments = Collections.singletonList(new TypeArgument(classDecl.getDefaultType()));
        List empty;
        property.setType(PairUtils.simpleType(attributes, shape, arguments, false), empty = Collections.EMPTY_LIST, null, null, empty);
        getter.setReturnType(property.getReturnType());
        return property;
    }

    /**
     * Returns null when there is no receiver type. Otherwise the receiver is named from the
     * registry prefix plus "_" plus the index, so index 2 yields the prefix followed by "_2". This
     * keeps several context receivers on one callable distinguishable.
     */
    public static ReceiverParameter createNodeBinding(CallableDecl callable, TypeRef receiverType, Identifier label, AnnotationList annotations, int index) {
        if (callable == null) {
            throwNullArgument(32);
        }
        if (annotations == null) {
            throwNullArgument(33);
        }
        if (receiverType == null) {
            return null;
        }
        ContextReceiverValue value = new ContextReceiverValue(callable, receiverType, label);
        NameRegistry registry = ReceiverNames.REGISTRY;
        Identifier name = Identifier.of(ReceiverNames.PREFIX + "_" + index);
        return new ReceiverParameter(callable, value, annotations, name);
    }

    /**
     * Declares a final, default-visibility function with one parameter named "value" of the
     * built-in string type. Its return type is the class's default type, and it has no receiver,
     * no type parameters and no context receivers.
     */
    public static FunctionDecl createEnumValueOfMethod(ClassDecl classDecl) {
        if (classDecl == null) {
            throwNullArgument(24);
        }
        EmptyAnnotationList annotations = AnnotationLists.EMPTY;
        FunctionDecl function = FunctionDecl.create(classDecl, EnumMemberNames.VALUE_OF, 4, classDecl.getSource());
        ValueParameterDecl parameter = new ValueParameterDecl(function, null, 0, annotations, Identifier.of("value"), BuiltInTypes.of(classDecl).getStringType(), false, false, false, null, classDecl.getSource());
        List empty = Collections.EMPTY_LIST;
        return function.initialize(null, null, empty, empty, Collections.singletonList(parameter), classDecl.getDefaultType(), Modality.FINAL, VisibilityKinds.DEFAULT);
    }

    /**
     * Declares a final function with no parameters whose return type is an array of the class's
     * default type. Null input raises code 22.
     */
    public static FunctionDecl createEnumValuesMethod(ClassDecl classDecl) {
        if (classDecl == null) {
            throwNullArgument(22);
        }
        FunctionDecl function = FunctionDecl.create(classDecl, EnumMemberNames.VALUES, 4, classDecl.getSource());
        List empty = Collections.EMPTY_LIST;
        return function.initialize(null, null, empty, empty, empty, BuiltInTypes.of(classDecl).getArrayType(classDecl.getDefaultType()), Modality.FINAL, VisibilityKinds.DEFAULT);
    }

    /**
     * Wraps the receiver type as an extension receiver owned by the callable; a null receiver type
     * yields null instead of a parameter.
     */
    public static ReceiverParameter createDelegateNode(CallableDecl callable, TypeRef receiverType, AnnotationList annotations) {
        if (receiverType == null) {
            return null;
        }
        return new ReceiverParameter(callable, new ExtensionReceiverValue(callable, receiverType), annotations);
    }

    /**
     * Info-level log under the fixed tag "NavController".
     */
    public static void logNavigation(String message) {
        Log.i("NavController", message);
    }

    // Values with bit 1 set sort first; otherwise ordered by the high float, with bit 2 breaking ties for non-negative values.
    public static final int compareFloatPairs(long first, long second) {
        // A difference in bit 0 decides the order before anything else. Example: if only the first
        // value has it, the result is -1, so the first sorts before the second.
        boolean firstHasBit1 = hasFlagBit1(first);
        if (firstHasBit1 != hasFlagBit1(second)) {
            return !firstHasBit1 ? 1 : -1;
        }
        // The sign of the float difference: highs 2.0 and 3.0 give -1, and equal highs give 0.
        int sign = (int) Math.signum(getFloatHigh(first) - getFloatHigh(second));
        // If either high float is negative, bit 1 is ignored and only the float order counts.
        if (Math.min(getFloatHigh(first), getFloatHigh(second)) < 0.0f) {
            return sign;
        }
        // When both highs are non-negative and the values differ in bit 1, that bit decides the
        // order even if the floats differ. Example: high 5.0 with bit 1 against high 1.0 without
        // it gives -1.
        boolean firstHasBit2 = hasFlagBit2(first);
        if (firstHasBit2 == hasFlagBit2(second)) {
            return sign;
        }
        return !firstHasBit2 ? 1 : -1;
    }

    /**
     * Used only below API 28 and returns false immediately on newer releases. The per-view tracker
     * weakly remembers the last event, so passing the same KeyEvent again returns false without
     * reprocessing it. Key codes map to weakly held views that captured them. The method returns
     * true when a captured view is found, unless that view is attached and has at least one
     * registered unhandled-key listener, in which case it returns false.
     */
    public static boolean dispatchUnhandledKey(View view, KeyEvent keyEvent) {
        WeakHashMap listeners = ViewKeyCompat.LISTENERS;
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        UnhandledKeyTracker tracker = UnhandledKeyTracker.forView(view);
        Reference lastEvent = tracker.lastEvent;
        if (lastEvent == null || lastEvent.get() != keyEvent) {
            tracker.lastEvent = new WeakReference<>(keyEvent);
            SparseArray capturedKeys = tracker.capturedKeys;
            if (capturedKeys == null) {
                capturedKeys = new SparseArray<>();
                tracker.capturedKeys = capturedKeys;
            }
            int index;
            Reference capturedView;
            // Action 1 is KeyEvent.ACTION_UP. On release, the capture entry is removed so later
            // presses of that key start fresh, but the view taken from it still handles this
            // event.
            if (keyEvent.getAction() == 1 && (index = capturedKeys.indexOfKey(keyEvent.getKeyCode())) >= 0) {
                capturedView = (WeakReference) capturedKeys.valueAt(index);
                capturedKeys.removeAt(index);
            } else {
                capturedView = null;
            }
            // For down events, or when no entry was removed, the capture is looked up without
            // removing it.
            if (capturedView == null) {
                capturedView = (WeakReference) capturedKeys.get(keyEvent.getKeyCode());
            }
            if (capturedView != null) {
                View target = (View) capturedView.get();
                if (target != null && target.isAttachedToWindow()) {
                    ArrayList keyListeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                    if (keyListeners != null) {
                        int last = keyListeners.size() - 1;
                        if (last >= 0) {
                            keyListeners.get(last).getClass();
                            KeyListenerSupport.notifyUnsupported();
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A null dispatcher yields false, and on API 28 and above the event goes straight to the
     * dispatcher's own dispatch. Otherwise the route depends on the callback. An Activity tries
     * the action-bar menu key, then the window, the decor view's unhandled-key tracker and finally
     * KeyEvent.dispatch. A Dialog tries its own key listener, then the same window chain. Any
     * other callback tries the view's tracker and then the dispatcher.
     */
    public static boolean dispatchKeyEvent(KeyDispatcher dispatcher, View view, Window.Callback callback, KeyEvent keyEvent) {
        boolean trackerHandled = false;
        if (dispatcher != null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 28) {
                return dispatcher.superDispatchKeyEvent(keyEvent);
            }
            boolean isActivity = callback instanceof Activity;
            KeyEvent.DispatcherState noState = null;
            boolean handled = true;
            if (isActivity) {
                Activity activity = (Activity) callback;
                activity.onUserInteraction();
                Window window = activity.getWindow();
                // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU. The menu
                // key is offered to the action bar only when the window has an action bar.
                if (window.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                        // Looked up once by reflection and cached.
                        if (!menuKeyLookedUp) {
                            try {
                                onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException e) {
                            }
                            // The flag is set even when the method was not found, so the lookup
                            // happens at most once per process.
                            menuKeyLookedUp = true;
                        }
                        Method method = onMenuKeyEventMethod;
                        boolean menuHandled;
                        try {
                            if (method != null) {
                                // A null result, a missing method or a reflection failure all
                                // count as not handled, so the event continues to the window
                                // instead of being lost.
                                Object result = method.invoke(actionBar, keyEvent);
                                if (result != null) {
                                    menuHandled = (Boolean) result;
                                } else {
                                    menuHandled = false;
                                }
                            } else {
                                menuHandled = false;
                            }
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            menuHandled = false;
                        }
                        if (menuHandled) {
                            return handled;
                        }
                    }
                }
                // The window sees the event first. Only if it declines does the unhandled-key
                // tracker get it, and only if that also declines does KeyEvent.dispatch route it
                // to the activity with the decor view's dispatcher state, or null without a decor
                // view. Because handled starts as true, any earlier consumer makes the method
                // return true.
                if (!window.superDispatchKeyEvent(keyEvent)) {
                    View decorView = window.getDecorView();
                    WeakHashMap listeners = ViewKeyCompat.LISTENERS;
                    if (Build.VERSION.SDK_INT < 28 ? !UnhandledKeyTracker.forView(decorView).dispatch(decorView, keyEvent) : !trackerHandled) {
                        handled = keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : noState,
                                activity);
                    }
                }
                return handled;
            }
            if (callback instanceof Dialog) {
                Dialog dialog = (Dialog) callback;
                // Looked up once by reflection and cached.
                if (!dialogKeyListenerLookedUp) {
                    try {
                        (dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
                    } catch (NoSuchFieldException e) {
                    }
                    dialogKeyListenerLookedUp = true;
                }
                Field field = dialogKeyListenerField;
                DialogInterface.OnKeyListener onKeyListener;
                if (field != null) {
                    try {
                        onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                    } catch (IllegalAccessException e) {
                        onKeyListener = null;
                    }
                } else {
                    onKeyListener = null;
                }
                // A listener returning true consumes the event and the method returns true.
                // Otherwise the event falls through the same window, tracker and KeyEvent.dispatch
                // chain used for activities, with the dialog as receiver.
                if (onKeyListener == null || !onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                    Window window = dialog.getWindow();
                    if (!window.superDispatchKeyEvent(keyEvent)) {
                        View decorView = window.getDecorView();
                        WeakHashMap listeners = ViewKeyCompat.LISTENERS;
                        if (Build.VERSION.SDK_INT < 28 ? !UnhandledKeyTracker.forView(decorView).dispatch(decorView, keyEvent) : !trackerHandled) {
                            handled = keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : noState,
                                    dialog);
                        }
                    }
                }
                return handled;
            }
            // For plain views, the view's unhandled-key tracker gets the first chance and returns
            // true immediately if it consumes the event.
            if (view != null) {
                WeakHashMap listeners = ViewKeyCompat.LISTENERS;
                if (sdk >= 28 ? false : UnhandledKeyTracker.forView(view).dispatch(view, keyEvent)) {
                    return true;
                }
            }
            // Last resort: the result is whatever the dispatcher's own dispatch reports.
            if (!dispatcher.superDispatchKeyEvent(keyEvent)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the icon on the first call and returns the cached instance afterwards. The icon is a
     * 24x24 filled shape made of four closed L-shaped corner brackets, all added as a single path
     * with one solid fill.
     */
    public static final VectorIcon getFullscreenIcon() {
        VectorIcon cached = fullscreenIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder iconBuilder = new VectorIconBuilder("Filled.Fullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidFill fill = new SolidFill(Color2.DEFAULT_FILL);
        IconPathBuilder pathBuilder = new IconPathBuilder((byte) 1);
        // Bottom-left bracket: (7,14) to (5,14), down 5 to (5,19), right 5 to (10,19), up 2 to
        // (10,17), to (7,17), up 3 back to (7,14).
        pathBuilder.moveTo(7.0f, 14.0f);
        pathBuilder.lineTo(5.0f, 14.0f);
        pathBuilder.verticalLineToRelative(5.0f);
        pathBuilder.horizontalLineToRelative(5.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.lineTo(7.0f, 17.0f);
        pathBuilder.verticalLineToRelative(-3.0f);
        pathBuilder.close();
        // Top-left bracket: (5,10) to (7,10), (7,7), (10,7), (10,5), (5,5), then down 5 to close
        // at (5,10).
        pathBuilder.moveTo(5.0f, 10.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.lineTo(7.0f, 7.0f);
        pathBuilder.horizontalLineToRelative(3.0f);
        pathBuilder.lineTo(10.0f, 5.0f);
        pathBuilder.lineTo(5.0f, 5.0f);
        pathBuilder.verticalLineToRelative(5.0f);
        pathBuilder.close();
        // Bottom-right bracket: (17,17) left 3 to (14,17), down 2 to (14,19), right 5 to (19,19),
        // up 5 to (19,14), left 2 to (17,14), down 3 to close.
        pathBuilder.moveTo(17.0f, 17.0f);
        pathBuilder.horizontalLineToRelative(-3.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.horizontalLineToRelative(5.0f);
        pathBuilder.verticalLineToRelative(-5.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.verticalLineToRelative(3.0f);
        pathBuilder.close();
        // Top-right bracket: (14,5) down 2 to (14,7), right 3 to (17,7), down 3 to (17,10), right
        // 2 to (19,10), up to (19,5), left 5 to close.
        pathBuilder.moveTo(14.0f, 5.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.horizontalLineToRelative(3.0f);
        pathBuilder.verticalLineToRelative(3.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.lineTo(19.0f, 5.0f);
        pathBuilder.horizontalLineToRelative(-5.0f);
        pathBuilder.close();
        VectorIconBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, fill);
        // Assigning the cache in the return statement means later calls skip all path building.
        return fullscreenIcon = iconBuilder.build();
    }

    public static final ClassToken findClassDescriptor(ClassRegistry registry, ClassId classId, BinaryClass binaryClass) {
        // Nested class names use '$' in the registry key, so a relative name "Outer.Inner" in
        // package "a.b" becomes "a.b.Outer$Inner". In the root package, the key is just
        // "Outer$Inner".
        String relativeName = IdUtils.replace(classId.relativeName.path.text, '.', '$');
        PackageName packageName = classId.packageName;
        RegistryEntry entry = registry.find(!packageName.path.isRoot() ? packageName + "." + relativeName : relativeName);
        if (entry != null) {
            return (ClassToken) entry.value;
        }
        return null;
    }

    /**
     * On API 34 and above, platform parsing is used. Below that, the exception is rebuilt from the
     * intent's extra bundle: a missing bundle yields null, and a bundle without a type is reported
     * through Assertions.fail, with null returned if that call returns.
     */
    public static CredentialCreateError getCreateCredentialException(Intent intent) {
        if (Build.VERSION.SDK_INT >= 34) {
            return CredentialIntents.readException(intent);
        }
        int errorKind = CredentialCreateError.ERROR_KIND;
        Bundle bundleExtra = intent.getBundleExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION");
        if (bundleExtra == null) {
            return null;
        }
        String string = bundleExtra.getString("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_TYPE");
        if (string != null) {
            return Icons.createException(string, bundleExtra.getCharSequence("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_MESSAGE"));
        }
        Assertions.fail("Bundle was missing exception type.");
        return null;
    }

    /**
     * The type argument is used only on API 34 and above. On older releases, the response needs
     * the extra bundle, its type string and its request-data bundle, and any missing one yields
     * null.
     */
    public static CredentialCreateResponse getCreateCredentialResponse(String type, Intent intent) {
        if (Build.VERSION.SDK_INT >= 34) {
            return CredentialIntents.readResponse(type, intent);
        }
        Bundle bundleExtra = intent.getBundleExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE");
        if (bundleExtra != null) {
            String string = bundleExtra.getString("androidx.credentials.provider.extra.CREATE_CREDENTIAL_RESPONSE_TYPE");
            if (string != null) {
                Bundle bundle = bundleExtra.getBundle("androidx.credentials.provider.extra.CREATE_CREDENTIAL_REQUEST_DATA");
                if (bundle != null) {
                    return ResourceResolver.createResponse(bundle, string);
                }
                return null;
            }
            return null;
        }
        return null;
    }

    // Raises the alpha in proportion to the elevation (NaN means 20), capped at 1; colors with a brush are left alone.
    public static final TintedColor applyElevationAlpha(TintedColor color, float elevation) {
        // A color backed by a brush is returned as is, because only plain colors carry an alpha to
        // adjust.
        Brush brush = color.brush;
        if (brush != null) {
            return color;
        }
        if (Float.isNaN(elevation)) {
            AnimationSpec spec = SharedDefaults2.defaultSpec;
            elevation = 20.0f;
        }
        long value = color.value;
        // The alpha is scaled by elevation/72 + 1. Example: alpha 0.5 at elevation 8 gives 0.5 ×
        // 1.111 ≈ 0.556. Alpha 0.9 at the NaN default of 20 gives about 1.15, which is capped to
        // 1. The mode is preserved, and the brush, known to be null here, is passed through.
        float alpha = Color2.alpha(value) * (elevation / 72.0f + 1.0f);
        long adjusted = Color2.withAlpha(value, !(alpha > 1.0f) ? alpha : 1.0f);
        int mode = color.mode;
        return new TintedColor(adjusted, mode, brush);
    }

    /**
     * Compares the leading bytes one by one. A null prefix, or data shorter than the prefix, gives
     * false. An empty prefix gives true, since the loop never runs.
     */
    public static boolean startsWith(byte[] data, byte[] prefix) {
        if (prefix == null || data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * An int[] is widened element by element into a new long[]. A long[] is returned as the same
     * instance without copying. Any other type, including null, yields null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Thin delegate that keeps call sites independent of ComposableLambdas.
     */
    public static final void writeToBuffer(BufferTarget target, ByteBuffer byteBuffer) {
        ComposableLambdas.write(target, byteBuffer);
    }

    /**
     * Reports the whole text as one snapshot: startOffset 0 and partialStartOffset -1 mark a
     * full-text report covering up to the text length. Selection min and max are used, so a
     * backward selection still gives start ≤ end. Flag 1 is ExtractedText.FLAG_SINGLE_LINE and is
     * set only when the text has no newline.
     */
    public static final ExtractedText toExtractedText(EditState state) {
        ExtractedText extractedText = new ExtractedText();
        String text = state.content.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = state.selection;
        extractedText.selectionStart = SelectionRange.getMin(selection);
        extractedText.selectionEnd = SelectionRange.getMax(selection);
        extractedText.flags = !StringsKt.contains(state.content.text, '\n', false) ? 1 : 0;
        return extractedText;
    }

    /**
     * Maps each source type-parameter shape to a type argument built from the target's parameter
     * at the same position. Example: source <A, B> and target <X, Y> give A→X and B→Y.
     */
    public static final TypeSubstitutionMap buildSignature(ClassDecl source, ClassDecl target) {
        source.getTypeParameters().size();
        target.getTypeParameters().size();
        Iterable sourceParameters = source.getTypeParameters();
        ArrayList shapes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sourceParameters, 10));
        for (TypeParameterDecl parameter : (Iterable<TypeParameterDecl>) sourceParameters) {
            shapes.add(parameter.getShape());
        }
        Iterable targetParameters = target.getTypeParameters();
        ArrayList arguments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(targetParameters, 10));
        for (TypeParameterDecl parameter : (Iterable<TypeParameterDecl>) targetParameters) {
            PlainType type = parameter.getDefaultType();
            arguments.add(new TypeArgument(type));
        }
        Map map = MapBuilder2.toMap(ListUtils.zip(shapes, arguments));
        return new TypeSubstitutionMap(map, (byte) 1);
    }

    /**
     * Stores the callback in the composer's remembered slot on first composition. Later
     * recompositions find it there and reuse the same instance instead of allocating a new one.
     */
    public static Function2 getRememberedState(Composer composer) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        Object value = composerImpl.rememberedValue();
        if (value == ComposerSlots.EMPTY) {
            value = new RememberedCallback((byte) 19);
            composerImpl.updateRememberedValue(value);
        }
        return (Function2) value;
    }

    public static final Bitmap toBitmap(ImageRef imageRef, ImageOptions options, List transformations) {
        // An existing bitmap is returned directly only if its config is in the supported set, with
        // a null config treated as ARGB_8888. Otherwise the image is converted to a drawable and
        // rendered fresh.
        if (imageRef instanceof BitmapImage) {
            Bitmap bitmap = ((BitmapImage) imageRef).bitmap;
            Bitmap.Config config = bitmap.getConfig();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            if (ArrayUtils.contains(BitmapConfigs.SUPPORTED, config)) {
                return bitmap;
            }
        }
        // Rendering uses the options' requested config, width, height and scale mode. Inexact
        // sizing is allowed only when the precision is INEXACT.
        return MigrationHelper.renderBitmap(ImageDrawables.toDrawable(imageRef, options.context.getResources()), (Bitmap.Config) FeedCollector.getOption(options, BitmapConfigOption.KEY), options.width, options.height, (ScaleMode) FeedCollector.getOption(options, ScaleOption.KEY), options.precision == Precision.INEXACT);
    }

    /**
     * Builds a parameterless primary constructor. The first matching check sets its visibility:
     * enum or singleton classes, then classes with a restricted constructor, get RESTRICTED.
     * Classes allowing only subclass construction get SUBCLASS_ONLY, and everything else gets
     * DEFAULT.
     */
    public static ConstructorDecl createPrimaryConstructor(ClassDecl classDecl) {
        Visibility visibility;
        ConstructorDecl constructor = new ConstructorDecl(classDecl, null, AnnotationLists.EMPTY, true, 1, SourceInfo.NONE);
        List empty = Collections.EMPTY_LIST;
        int checkId = DescriptorHelpers.CHECK_ID;
        ClassCategory category = classDecl.getCategory();
        if (category == ClassCategory.ENUM_CLASS || category.isSingleton()) {
            visibility = VisibilityKinds.RESTRICTED;
            if (visibility == null) {
                DescriptorHelpers.throwNullArgument(49);
            }
        } else if (DescriptorHelpers.hasRestrictedConstructor(classDecl)) {
            visibility = VisibilityKinds.RESTRICTED;
            if (visibility == null) {
                DescriptorHelpers.throwNullArgument(51);
            }
        } else if (DescriptorHelpers.hasSubclassOnlyConstructor(classDecl)) {
            visibility = VisibilityKinds.SUBCLASS_ONLY;
            if (visibility == null) {
                DescriptorHelpers.throwNullArgument(52);
            }
        } else {
            visibility = VisibilityKinds.DEFAULT;
            if (visibility == null) {
                DescriptorHelpers.throwNullArgument(53);
            }
        }
        // The constructor is initialized with an empty parameter list, so only the visibility
        // varies between class kinds.
        constructor.initialize(empty, visibility);
        return constructor;
    }
}
