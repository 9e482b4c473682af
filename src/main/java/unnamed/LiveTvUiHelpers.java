/*
 * Holds static helpers for a Compose-based UI layer together with constants that are built once in
 * the static initializer: composable slots, color roles, sizes, a capability key, tag names and a
 * feature flag. The helpers fall into a few groups: nullability reachability checks over a
 * TypeCheckState, tables that map JVM class names to Kotlin names, stream and string utilities,
 * and error-decoration logic that attaches a DiagnosticException as a suppressed throwable. There
 * is also a two-step composable path in which renderWithDefaults resolves defaulted arguments and
 * passes them to renderContent, which remembers a node factory and pushes locals and callbacks
 * onto the emitted node. Shared mutable state is limited to the lazily filled accountCircleIcon
 * cache. readAllBytes delegates to copyStream, and handleError delegates to runSuppressing.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.content.Context;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.norteren.doevstream.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class LiveTvUiHelpers {
    /**
     * Cache for createAccountCircleIcon. It stays null until the first call builds the icon, and
     * later calls return this instance.
     */
    public static VectorIcon accountCircleIcon;
    public static VectorIcon cachedIcon;
    /**
     * Stands in for the update callback when renderWithDefaults is told to default it, and
     * renderWithDefaults always passes it to renderContent as the onReset callback.
     */
    public static final ka defaultLayoutSpec = new ka((byte) 13);
    public static final HalfOffsetMapper noneMode = new HalfOffsetMapper(null, (byte) 0);
    public static final HalfOffsetMapper fillMode = new HalfOffsetMapper(null, (byte) 1);
    /**
     * The fourteen slots below are built in the static initializer in declaration order. Each gets
     * a fixed integer key and its own body instance.
     */
    public static final ComposableSlot composableLambda1;
    public static final ComposableSlot composableLambda2;
    public static final ComposableSlot composableLambda3;
    public static final ComposableSlot composableLambda4;
    public static final ComposableSlot composableLambda5;
    public static final ComposableSlot composableLambda6;
    public static final ComposableSlot composableLambda7;
    public static final ComposableSlot composableLambda8;
    public static final ComposableSlot composableLambda9;
    public static final ComposableSlot composableLambda10;
    public static final ComposableSlot composableLambda11;
    public static final ComposableSlot composableLambda12;
    public static final ComposableSlot composableLambda13;
    public static final ComposableSlot composableLambda14;
    public static final DefaultRegistry defaultRegistry;
    public static final ColorRole containerColorRole;
    public static final ColorRole contentColorRole;
    public static final ColorRole iconColorRole;
    public static final float borderWidth;
    public static final ColorRole selectedContentColorRole;
    /**
     * renderContent does not use this key; requireModuleDescriptor looks it up as a capability on
     * a module descriptor.
     */
    public static final ModuleCapability invalidModuleNotifierKey;
    public static final float containerHeight;
    public static final td5 sharedTransform;
    public static final my0 sharedHandler;
    /**
     * Five lowercase tag names, in alphabetical order.
     */
    public static final String[] formControlTags;
    public static final FeatureFlag clientTelemetryFlag;
    /**
     * An array holding just the single flag declared above, so code that expects an array of flags
     * can receive it.
     */
    public static final FeatureFlag[] clientTelemetryFlags;

    static {
        // Every slot is given a distinct key and a freshly built body. Every slot receives false
        // as its third argument.
        gy0 body1 = new gy0((byte) 1);
        composableLambda1 = new ComposableSlot(-516240852, body1, false);
        gy0 body2 = new gy0((byte) 11);
        composableLambda2 = new ComposableSlot(-1092249270, body2, false);
        gy0 body3 = new gy0((byte) 25);
        composableLambda3 = new ComposableSlot(777717577, body3, false);
        gy0 body4 = new gy0((byte) 26);
        composableLambda4 = new ComposableSlot(-687654656, body4, false);
        gy0 body5 = new gy0((byte) 27);
        composableLambda5 = new ComposableSlot(-1255626879, body5, false);
        gy0 body6 = new gy0((byte) 28);
        composableLambda6 = new ComposableSlot(-1594461036, body6, false);
        gy0 body7 = new gy0((byte) 29);
        composableLambda7 = new ComposableSlot(1534442571, body7, false);
        ny0 body8 = new ny0((byte) 8);
        composableLambda8 = new ComposableSlot(-459858048, body8, false);
        oy0 body9 = new oy0((byte) 0);
        composableLambda9 = new ComposableSlot(1776908712, body9, false);
        oy0 body10 = new oy0((byte) 1);
        composableLambda10 = new ComposableSlot(-1011849396, body10, false);
        oy0 body11 = new oy0((byte) 2);
        composableLambda11 = new ComposableSlot(-1811470742, body11, false);
        oy0 body12 = new oy0((byte) 3);
        composableLambda12 = new ComposableSlot(-1386664512, body12, false);
        oy0 body13 = new oy0((byte) 15);
        composableLambda13 = new ComposableSlot(1420392228, body13, false);
        oy0 body14 = new oy0((byte) 16);
        composableLambda14 = new ComposableSlot(-253858450, body14, false);
        // The color roles and sizes that follow are plain assignments to static finals. They are
        // ready once class initialization finishes, before any static method can run.
        defaultRegistry = new DefaultRegistry();
        containerColorRole = ColorRole.SecondaryContainer;
        contentColorRole = ColorRole.OnSurface;
        // Aliases the content role, so icon and content both use OnSurface. If icons need a
        // separate color, this line must be changed on its own.
        iconColorRole = contentColorRole;
        borderWidth = 1.0F;
        selectedContentColorRole = ColorRole.OnSecondaryContainer;
        invalidModuleNotifierKey = new ModuleCapability("InvalidModuleNotifier", (byte) 0);
        containerHeight = 80.0F;
        sharedTransform = new td5((byte) 28);
        sharedHandler = new my0((byte) 3);
        // The tags are stored lowercase. A name compared against them must already be in lowercase
        // form, for example as produced by toAsciiLowerCase.
        formControlTags = new String[]{"input", "keygen", "object", "select", "textarea"};
        clientTelemetryFlag = new FeatureFlag("CLIENT_TELEMETRY", 1L);
        clientTelemetryFlags = new FeatureFlag[]{clientTelemetryFlag};
    }

    /**
     * Nothing reaches any end, and a start marked nullable never does. A stub start reaches any end
     * when state lets stub types match anything. Otherwise the result is true only when start's
     * own type constructor equals end; supertypes are not searched.
     */
    public static boolean hasNonNullablePath(TypeCheckState state, SimpleTypeRef start, TypeCtorRef end) {
        TypeSystemOps ops = state.typeSystem;
        // The Nothing check comes before the nullability check. As a result, a Nothing start
        // returns true even when it is also marked nullable.
        if (ops.isNothing(start)) {
            return true;
        }
        if (ops.isMarkedNullable(start)) {
            return false;
        }
        // Stub types are accepted only when the state's flag allows it. With the flag off, a stub
        // start falls through to the plain constructor comparison.
        if (state.stubTypesMatchAnything && ops.isStubType(start)) {
            return true;
        }
        return ops.areEqualTypeConstructors(ops.typeConstructor(start), end);
    }

    /**
     * Tests only ASCII A–Z, because '[' is the character right after 'Z'. Non-ASCII capitals such
     * as 'Ä' give false. An index outside the string throws StringIndexOutOfBoundsException from
     * charAt.
     */
    public static final boolean isUpperAt(int index, String text) {
        char charAt = text.charAt(index);
        return 'A' <= charAt && charAt < '[';
    }

    public static final void requireModuleDescriptor(ModuleDescriptorRef module) {
        // A module without the invalid-module capability key is reported with a StateException
        // that includes the module's string form.
        if (module.getCapability(invalidModuleNotifierKey) == null) {
            throw new StateException("Accessing invalid module descriptor " + module, (byte) 2);
        }
        throw new ClassCastException();
    }

    /**
     * Reads the stream to its end into a fresh array and leaves the stream open. The initial
     * buffer is the larger of 8192 and available(). For example, if available() reports 20000, the
     * buffer starts at 20000 bytes and only grows if more data arrives.
     */
    public static final byte[] readAllBytes(InputStream input) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
        copyStream(input, buffer);
        byte[] bytes = buffer.toByteArray();
        // A null check on the result with no other effect.
        bytes.getClass();
        return bytes;
    }

    /**
     * Succeeds only for a node that has an owner. Otherwise it throws the exception built by
     * RuntimeHelpers.illegalState. The cast throws ClassCastException if the owner is not an
     * AndroidOwnerRef.
     */
    public static final AndroidOwnerRef requireOwner(LayoutNodeRef node) {
        OwnerRef owner = node.owner;
        if (owner == null) {
            throw RuntimeHelpers.illegalState("Required value was null.");
        }
        return (AndroidOwnerRef) owner;
    }

    /**
     * Implements the array-sizing part of the Collection.toArray(T[]) contract. A too-small array
     * is replaced by a new array of the same component type and exact size. A larger array gets a
     * null written just past the last element. For example, length 3 with size 5 gives a new
     * length-5 array, and length 5 with size 3 sets index 3 to null and returns the same array.
     */
    public static Object[] arrayForSize(Object[] array, int size) {
        if (array.length < size) {
            return (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /**
     * Each call wraps the spec in a new NodeModifier instance.
     */
    public static final Modifier nodeModifier(ModifierNodeSpec spec) {
        return new NodeModifier(spec);
    }

    // Maps a JVM class name to the simple name of its Kotlin counterpart.
    public static String toKotlinSimpleName(String name) {
        // The switch on hashCode only narrows the choice to one candidate. The equals check in
        // each case confirms the match, because unrelated strings can share a hash. A mismatch
        // returns null.
        int hashCode = name.hashCode();
        switch (hashCode) {
            // Boxed and primitive JVM names map to the same Kotlin name; for example, both "int"
            // and "java.lang.Integer" give "Int". Every kotlin.jvm.internal companion class gives
            // "Companion". Any name not listed, such as "java.util.HashMap", gives null.
            case -2061550653:
                if (!name.equals("kotlin.jvm.internal.DoubleCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -2056817302:
                if (!name.equals("java.lang.Integer")) {
                    return null;
                }
                return "Int";
            case -2034166429:
                if (!name.equals("java.lang.Cloneable")) {
                    return null;
                }
                return "Cloneable";
            case -1979556166:
                if (!name.equals("java.lang.annotation.Annotation")) {
                    return null;
                }
                return "Annotation";
            case -1571515090:
                if (!name.equals("java.lang.Comparable")) {
                    return null;
                }
                return "Comparable";
            case -1383349348:
                if (!name.equals("java.util.Map")) {
                    return null;
                }
                return "Map";
            case -1383343454:
                if (!name.equals("java.util.Set")) {
                    return null;
                }
                return "Set";
            case -1325958191:
                if (!name.equals("double")) {
                    return null;
                }
                return "Double";
            case -1182275604:
                if (!name.equals("kotlin.jvm.internal.ByteCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -1062240117:
                if (!name.equals("java.lang.CharSequence")) {
                    return null;
                }
                return "CharSequence";
            case -688322466:
                if (!name.equals("java.util.Collection")) {
                    return null;
                }
                return "Collection";
            case -527879800:
                if (!name.equals("java.lang.Float")) {
                    return null;
                }
                return "Float";
            case -515992664:
                if (!name.equals("java.lang.Short")) {
                    return null;
                }
                return "Short";
            case -246476834:
                if (!name.equals("kotlin.jvm.internal.CharCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -207262728:
                if (!name.equals("kotlin.jvm.internal.LongCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -165139126:
                if (!name.equals("java.util.Map$Entry")) {
                    return null;
                }
                return "Entry";
            case 104431:
                if (!name.equals("int")) {
                    return null;
                }
                return "Int";
            case 3039496:
                if (!name.equals("byte")) {
                    return null;
                }
                return "Byte";
            case 3052374:
                if (!name.equals("char")) {
                    return null;
                }
                return "Char";
            case 3327612:
                if (!name.equals("long")) {
                    return null;
                }
                return "Long";
            case 64711720:
                if (!name.equals("boolean")) {
                    return null;
                }
                // "boolean" leaves the switch instead of returning here and reaches the shared
                // "Boolean" return at the end.
                break;
            case 65821278:
                if (!name.equals("java.util.List")) {
                    return null;
                }
                return "List";
            case 77230534:
                if (!name.equals("kotlin.jvm.internal.ShortCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 97526364:
                if (!name.equals("float")) {
                    return null;
                }
                return "Float";
            case 109413500:
                if (!name.equals("short")) {
                    return null;
                }
                return "Short";
            case 155276373:
                if (!name.equals("java.lang.Character")) {
                    return null;
                }
                return "Char";
            case 226173651:
                if (!name.equals("kotlin.jvm.internal.EnumCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 344809556:
                if (!name.equals("java.lang.Boolean")) {
                    return null;
                }
                // Like "boolean", the boxed name breaks out to the shared "Boolean" return below.
                break;
            case 398507100:
                if (!name.equals("java.lang.Byte")) {
                    return null;
                }
                return "Byte";
            case 398585941:
                if (!name.equals("java.lang.Enum")) {
                    return null;
                }
                return "Enum";
            case 398795216:
                if (!name.equals("java.lang.Long")) {
                    return null;
                }
                return "Long";
            case 482629606:
                if (!name.equals("kotlin.jvm.internal.FloatCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 499831342:
                if (!name.equals("java.util.Iterator")) {
                    return null;
                }
                return "Iterator";
            case 577341676:
                if (!name.equals("java.util.ListIterator")) {
                    return null;
                }
                return "ListIterator";
            case 599019395:
                if (!name.equals("kotlin.jvm.internal.StringCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 761287205:
                if (!name.equals("java.lang.Double")) {
                    return null;
                }
                return "Double";
            case 1052881309:
                if (!name.equals("java.lang.Number")) {
                    return null;
                }
                return "Number";
            case 1063877011:
                if (!name.equals("java.lang.Object")) {
                    return null;
                }
                return "Any";
            case 1195259493:
                if (!name.equals("java.lang.String")) {
                    return null;
                }
                return "String";
            case 1275614662:
                if (!name.equals("java.lang.Iterable")) {
                    return null;
                }
                return "Iterable";
            case 1383693018:
                if (!name.equals("kotlin.jvm.internal.BooleanCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 1630335596:
                if (!name.equals("java.lang.Throwable")) {
                    return null;
                }
                return "Throwable";
            case 1877171123:
                if (!name.equals("kotlin.jvm.internal.IntCompanionObject")) {
                    return null;
                }
                return "Companion";
            // Names that miss the first switch go through nested switches for
            // kotlin.jvm.functions.FunctionN. These names differ only in their trailing digits, so
            // their hashes are consecutive.
            default:
                switch (hashCode) {
                    case -1811142716:
                        if (!name.equals("kotlin.jvm.functions.Function10")) {
                            return null;
                        }
                        return "Function10";
                    case -1811142715:
                        if (!name.equals("kotlin.jvm.functions.Function11")) {
                            return null;
                        }
                        return "Function11";
                    case -1811142714:
                        if (!name.equals("kotlin.jvm.functions.Function12")) {
                            return null;
                        }
                        return "Function12";
                    case -1811142713:
                        if (!name.equals("kotlin.jvm.functions.Function13")) {
                            return null;
                        }
                        return "Function13";
                    case -1811142712:
                        if (!name.equals("kotlin.jvm.functions.Function14")) {
                            return null;
                        }
                        return "Function14";
                    case -1811142711:
                        if (!name.equals("kotlin.jvm.functions.Function15")) {
                            return null;
                        }
                        return "Function15";
                    case -1811142710:
                        if (!name.equals("kotlin.jvm.functions.Function16")) {
                            return null;
                        }
                        return "Function16";
                    case -1811142709:
                        if (!name.equals("kotlin.jvm.functions.Function17")) {
                            return null;
                        }
                        return "Function17";
                    case -1811142708:
                        if (!name.equals("kotlin.jvm.functions.Function18")) {
                            return null;
                        }
                        return "Function18";
                    case -1811142707:
                        if (!name.equals("kotlin.jvm.functions.Function19")) {
                            return null;
                        }
                        return "Function19";
                    default:
                        // Function20 through Function22 have hashes 26 above Function19's. Their
                        // labels therefore sit in a separate switch from the Function10–Function19
                        // run.
                        switch (hashCode) {
                            case -1811142685:
                                if (!name.equals("kotlin.jvm.functions.Function20")) {
                                    return null;
                                }
                                return "Function20";
                            case -1811142684:
                                if (!name.equals("kotlin.jvm.functions.Function21")) {
                                    return null;
                                }
                                return "Function21";
                            case -1811142683:
                                if (!name.equals("kotlin.jvm.functions.Function22")) {
                                    return null;
                                }
                                return "Function22";
                            default:
                                // Function0 through Function9 differ only in the last character,
                                // so the hashes rise by one each: 80123371 for Function0 up to
                                // 80123380 for Function9.
                                switch (hashCode) {
                                    case 80123371:
                                        if (!name.equals("kotlin.jvm.functions.Function0")) {
                                            return null;
                                        }
                                        return "Function0";
                                    case 80123372:
                                        if (!name.equals("kotlin.jvm.functions.Function1")) {
                                            return null;
                                        }
                                        return "Function1";
                                    case 80123373:
                                        if (!name.equals("kotlin.jvm.functions.Function2")) {
                                            return null;
                                        }
                                        return "Function2";
                                    case 80123374:
                                        if (!name.equals("kotlin.jvm.functions.Function3")) {
                                            return null;
                                        }
                                        return "Function3";
                                    case 80123375:
                                        if (!name.equals("kotlin.jvm.functions.Function4")) {
                                            return null;
                                        }
                                        return "Function4";
                                    case 80123376:
                                        if (!name.equals("kotlin.jvm.functions.Function5")) {
                                            return null;
                                        }
                                        return "Function5";
                                    case 80123377:
                                        if (!name.equals("kotlin.jvm.functions.Function6")) {
                                            return null;
                                        }
                                        return "Function6";
                                    case 80123378:
                                        if (!name.equals("kotlin.jvm.functions.Function7")) {
                                            return null;
                                        }
                                        return "Function7";
                                    case 80123379:
                                        if (!name.equals("kotlin.jvm.functions.Function8")) {
                                            return null;
                                        }
                                        return "Function8";
                                    case 80123380:
                                        if (!name.equals("kotlin.jvm.functions.Function9")) {
                                            return null;
                                        }
                                        return "Function9";
                                    default:
                                        return null;
                                }
                        }
                }
        }
        // Reached only through the two boolean breaks; every other path has already returned.
        return "Boolean";
    }

    /**
     * Lowers only ASCII A–Z and copies every other character unchanged. For example, "ÄBC" becomes
     * "Äbc". A null name throws NullPointerException at the getClass call.
     */
    public static final String toAsciiLowerCase(String name) {
        name.getClass();
        StringBuilder builder = new StringBuilder(name.length());
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            if ('A' <= charAt && charAt < '[') {
                charAt = Character.toLowerCase(charAt);
            }
            builder.append(charAt);
        }
        return builder.toString();
    }

    /**
     * Returns the same instance when the text has at most 5000 chars. Otherwise it returns a
     * prefix of 5000 chars, or 4999 when index 4999 holds a high surrogate and index 5000 a low
     * one. For example, 6000 chars with a pair at 4999–5000 give a 4999-char result that ends
     * before the high surrogate.
     */
    public static final CharSequence truncateToLimit(CharSequence text) {
        if (text.length() <= 5000) {
            return text;
        }
        // Do not split a surrogate pair at the cut.
        if (Character.isHighSurrogate(text.charAt(4999)) && Character.isLowSurrogate(text.charAt(5000))) {
            return StringsKt.take(text, 4999);
        }
        return StringsKt.take(text, 5000);
    }

    /**
     * Tries to attach a DiagnosticException built from infoProvider's result to error as a
     * suppressed throwable. It returns true only when that attach was chosen. Any throwable,
     * including checked ones from the reflective call, is rethrown through sneakyThrow without a
     * throws clause.
     */
    public static final boolean runSuppressing(Throwable error, Func0 infoProvider) {
        try {
            error.getClass();
            Integer apiLevel = PlatformVersion.apiLevel;
            Throwable attached = null;
            List suppressed;
            // Below API 19 the suppressed list is read through the cached reflective getSuppressed
            // method. If that method is missing or returns null, an empty list is used. A null
            // apiLevel takes the direct Throwable.getSuppressed path.
            if (apiLevel != null && apiLevel.intValue() < 19) {
                Method getSuppressed = ReflectionCache.getSuppressedMethod;
                if (getSuppressed != null) {
                    Object result = getSuppressed.invoke(error, null);
                    if (result != null) {
                        suppressed = Arrays.asList((Throwable[]) result);
                        suppressed.getClass();
                    } else {
                        suppressed = EmptyListRef.INSTANCE;
                    }
                } else {
                    suppressed = EmptyListRef.INSTANCE;
                }
            } else {
                Throwable[] suppressedArray = error.getSuppressed();
                suppressedArray.getClass();
                suppressed = Arrays.asList(suppressedArray);
                suppressed.getClass();
            }
            int size = suppressed.size();
            boolean attach = false;
            // If error already carries a DiagnosticException, nothing more is added and false is
            // returned. A second call on the same error therefore leaves it as it is.
            for (int i = 0; i < size; i++) {
                if ((Throwable) suppressed.get(i) instanceof DiagnosticException) {
                    return false;
                }
            }
            outer: {
                DiagnosticInfo info;
                inner: {
                    boolean verbose;
                    try {
                        // A null info breaks out of the inner block with attach still false.
                        // Nothing is attached and the result is false.
                        info = (DiagnosticInfo) infoProvider.invoke();
                        if (info == null) {
                            break inner;
                        }
                        verbose = info.verbose;
                    } catch (Throwable failure) {
                        attached = failure;
                        break outer;
                    }
                    List entries = info.entries;
                    try {
                        // For verbose info, each entry is only checked for null, and attach stays
                        // false. A null entry throws inside the try, and that throwable is
                        // attached instead. Non-verbose info with at least one entry selects the
                        // attach.
                        if (verbose) {
                            int entryCount = entries.size();
                            for (int i = 0; i < entryCount; i++) {
                                ((DiagnosticEntry) entries.get(i)).getClass();
                            }
                        } else if (!entries.isEmpty()) {
                            attach = true;
                        }
                    } catch (Throwable failure) {
                        attached = failure;
                        break outer;
                    }
                }
                try {
                    if (attach) {
                        // If building the DiagnosticException throws, that failure is attached in
                        // its place. The return value is still true, because attach was already
                        // set.
                        attached = new DiagnosticException(Objects.requireNonNull(info));
                    }
                } catch (Throwable failure) {
                    attached = failure;
                }
            }
            if (attached != null) {
                LayoutUtils.addSuppressed(error, attached);
            }
            return attach;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Composable entry point with default parameters. Bit 2 of defaults replaces modifier with
     * Modifier.Companion, and bit 4 replaces update with defaultLayoutSpec. It records
     * per-argument change bits in dirty: 4 or 2 for factory, 32 or 16 for modifier and 256 or 128
     * for update. Each pair means changed or same.
     */
    public static final void renderWithDefaults(Func1 factory, Modifier modifier, Func1 update, ComposerApi rawComposer, int flags, int defaults) {
        ComposerCore composer = (ComposerCore) rawComposer;
        composer.beginRestartGroup(-1783766393);
        // The factory comparison runs regardless of what flags already says about factory. The
        // caller's bits are only ORed in.
        int dirty = flags | (composer.changedInstance(factory) ? 4 : 2);
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((flags & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int updateDefault = defaults & 4;
        int dirtyAll;
        if (updateDefault != 0) {
            dirtyAll = dirty | 0x180;
        } else {
            dirtyAll = dirty | (composer.changedInstance(update) ? 256 : 128);
        }
        Modifier resolvedModifier;
        Func1 resolvedUpdate;
        // The mask 0x93 keeps the force bit 1 and the three "same" bits 2, 16 and 128. When all
        // three arguments are unchanged the masked value is 146, and with bit 1 clear the composer
        // may skip the body.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            } else {
                resolvedModifier = modifier;
            }
            // onReset is always defaultLayoutSpec. Only update takes the caller's value unless its
            // default bit is set.
            resolvedUpdate = LiveTvUiHelpers.defaultLayoutSpec;
            Func1 onReset = resolvedUpdate;
            if (updateDefault == 0) {
                resolvedUpdate = update;
            }
            // The flags are rebuilt for renderContent's parameter layout. Factory bits stay at 0xe
            // and modifier bits at 0x70. Update's bits 0x380 shift left by 6 to 0xe000. 0xc00
            // fills onReset's slot so renderContent never compares it. Defaults 4 has no bit 0x10,
            // so renderContent does not default update again.
            renderContent(factory, resolvedModifier, onReset, resolvedUpdate, composer, dirtyAll << 6 & 0xe000 | (dirtyAll & 0xe | 0xc00 | dirtyAll & 0x70), 4);
        } else {
            // When skipped, the arguments as received are kept for the restart block.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedUpdate = update;
        }
        RecomposeScopeHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the resolved modifier and update together with flags and
            // defaults as received. A recomposition of this scope then repeats the same call.
            scope.updateBlock = new gm(factory, resolvedModifier, resolvedUpdate, flags, defaults);
        }
    }

    /**
     * Emits one layout node whose instance comes from a remembered factory, then pushes
     * composition locals, the materialized modifier, the key hash and the two callbacks onto it.
     * Parameter slots in flags are three bits each: factory 0xe, modifier 0x70, a slot at 0x380,
     * onReset 0xc00 and update 0xe000.
     */
    public static final void renderContent(Func1 factory, Modifier modifier, Func1 onReset, Func1 update, ComposerApi rawComposer, int flags, int defaults) {
        ComposerCore composer = (ComposerCore) rawComposer;
        composer.beginRestartGroup(-180024211);
        int dirty;
        // When the caller supplied no factory bits (flags & 6 is 0), the factory is compared
        // against the previous composition. Otherwise the caller's bits are trusted.
        if ((flags & 6) == 0) {
            dirty = (composer.changedInstance(factory) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // The 0x380 slot is always marked 0x180. That slot never triggers a change and always
        // counts as "same".
        int dirtyAll = ((flags & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) | 0x180;
        if ((flags & 0xc00) == 0) {
            dirtyAll |= composer.changedInstance(onReset) ? 2048 : 1024;
        }
        // Defaults bit 0x10 forces update to defaultLayoutSpec and marks its slot 0x6000, so no
        // comparison is made for it.
        int updateDefault = defaults & 0x10;
        Func1 resolvedUpdate = update;
        if (updateDefault != 0) {
            dirtyAll |= 0x6000;
        } else if ((flags & 0x6000) == 0) {
            dirtyAll |= composer.changedInstance(update) ? 16384 : 8192;
        }
        // The mask 0x2493 keeps the force bit and the five "same" bits (2, 16, 128, 1024 and
        // 8192). A fully unchanged call masks to 9362 and may be skipped.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            resolvedUpdate = updateDefault != 0 ? defaultLayoutSpec : resolvedUpdate;
            // The composite key hash is read here, before startReplaceGroup, and is later written
            // onto the node. viewKeyHash is read after the group starts and only keys the
            // remembered factory.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            // The interop focus, semantics, pointer and draw modifiers are appended after the
            // caller's modifier, so the caller's modifier comes first in the chain. The chain is
            // materialized against this composer before it is set on the node.
            Modifier materialized = ModifierUtils.materialize(composer, modifier.then(InteropFocusModifier.INSTANCE).then(InteropSemanticsModifier.INSTANCE)
                    .then(InteropPointerModifier.INSTANCE).then(InteropDrawModifier.INSTANCE));
            DensityRef density = (DensityRef) composer.consume(UiLocals.density);
            LayoutDir layoutDirection = (LayoutDir) composer.consume(UiLocals.layoutDirection);
            LocalMap localMap = composer.currentLocalMap();
            LifecycleOwnerRef lifecycleOwner = (LifecycleOwnerRef) composer.consume(LifecycleLocals.current);
            SavedStateOwnerRef savedStateOwner = (SavedStateOwnerRef) composer.consume(SavedStateLocals.current);
            composer.startReplaceGroup(1314774735);
            int factoryFlags = dirtyAll & 0xe;
            int viewKeyHash = Long.hashCode(composer.compoundKeyHash);
            Context context = (Context) composer.consume(AndroidLocals.context);
            CompositionContextRef parentContext = LayoutUtils.rememberCompositionContext(composer);
            SaveableRegistry registry = (SaveableRegistry) composer.consume(SaveableLocals.current);
            View view = (View) composer.consume(AndroidLocals.view);
            // & binds tighter than ^, so factory bits 0 give 6 and are then compared. Bits 4 force
            // invalidation, while bits 2 or 6 give 4 or 0 and are trusted as unchanged. A change
            // in context, parent context, registry, key hash or view also rebuilds the factory.
            boolean invalid = composer.changedInstance(context) | ((factoryFlags & 0xe ^ 6) > 4 && composer.changed(factory) || (factoryFlags & 6) == 4)
                    | composer.changedInstance(parentContext) | composer.changedInstance(registry) | composer.changed(viewKeyHash) | composer.changedInstance(view);
            Object factorySlot = composer.rememberedValue();
            // EMPTY marks a slot that has never been written. On first composition the factory is
            // therefore always created and stored.
            if (invalid || factorySlot == ComposerConstants.EMPTY) {
                factorySlot = new hm(context, factory, parentContext, registry, viewKeyHash, view);
                composer.updateRememberedValue(factorySlot);
            }
            Func0 nodeFactory = (Func0) factorySlot;
            // Opens the node group. While inserting, the remembered factory creates the node; on
            // recomposition the existing node is reused and only the setters below apply.
            composer.start(125, 1, null, null);
            composer.nodeExpected = true;
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiNodeFactory.COMPANION.getClass();
            // Each set pairs a setter with the value to push onto the current node. The order of
            // these calls must stay inside the node group opened above.
            NodeUpdater.set(composer, LayoutConstants.setLocalMap, localMap);
            NodeUpdater.set(composer, new fm((byte) 3), materialized);
            NodeUpdater.set(composer, new fm((byte) 4), density);
            NodeUpdater.set(composer, new fm((byte) 5), lifecycleOwner);
            NodeUpdater.set(composer, new fm((byte) 6), savedStateOwner);
            NodeUpdater.set(composer, new fm((byte) 0), layoutDirection);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, LayoutConstants.setCompositeKeyHash, keyHash);
            // The update callback goes to the node resolved (defaultLayoutSpec when defaulted),
            // alongside onReset.
            NodeUpdater.set(composer, new fm((byte) 1), resolvedUpdate);
            NodeUpdater.set(composer, new fm((byte) 2), onReset);
            // The first end closes the node group and the second closes the replace group. The
            // order must mirror the two start calls above.
            composer.end(true);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // In the skip path the restart block receives the update as passed, because
            // resolvedUpdate is only reassigned when the body runs.
            scope.updateBlock = new wj(factory, modifier, onReset, resolvedUpdate, flags, defaults, (byte) 1);
        }
    }

    /**
     * Runs the suppressed-diagnostic logic and discards whether a DiagnosticException was
     * attached.
     */
    public static final void handleError(Throwable error, Func0 infoProvider) {
        runSuppressing(error, infoProvider);
    }

    /**
     * Uppercases the first character only when it is ASCII a–z, since '{' follows 'z'. For
     * example, "abc" becomes "Abc", while "élan" and "" are returned as the same instance. A null
     * text throws NullPointerException at getClass.
     */
    public static final String capitalize(String text) {
        text.getClass();
        if (text.length() == 0) {
            return text;
        }
        char charAt = text.charAt(0);
        if ('a' <= charAt && charAt < '{') {
            int length = text.length();
            text = new StringBuilder(length).append(Character.toUpperCase(charAt)).append(text, 1, text.length()).toString();
        }
        return text;
    }

    // Maps a JVM class name to the fully qualified name of its Kotlin counterpart.
    public static String toKotlinFqName(String name) {
        // Uses the same hash-then-equals dispatch and the same case labels as toKotlinSimpleName.
        // A name is recognized by one table exactly when it is recognized by the other.
        int hashCode = name.hashCode();
        switch (hashCode) {
            // Companion classes map to the nested Companion of their Kotlin type, for example
            // "kotlin.Double.Companion". Collection interfaces map into kotlin.collections.
            case -2061550653:
                if (!name.equals("kotlin.jvm.internal.DoubleCompanionObject")) {
                    return null;
                }
                return "kotlin.Double.Companion";
            case -2056817302:
                if (!name.equals("java.lang.Integer")) {
                    return null;
                }
                return "kotlin.Int";
            case -2034166429:
                if (!name.equals("java.lang.Cloneable")) {
                    return null;
                }
                return "kotlin.Cloneable";
            case -1979556166:
                if (!name.equals("java.lang.annotation.Annotation")) {
                    return null;
                }
                return "kotlin.Annotation";
            case -1571515090:
                if (!name.equals("java.lang.Comparable")) {
                    return null;
                }
                return "kotlin.Comparable";
            case -1383349348:
                if (!name.equals("java.util.Map")) {
                    return null;
                }
                return "kotlin.collections.Map";
            case -1383343454:
                if (!name.equals("java.util.Set")) {
                    return null;
                }
                return "kotlin.collections.Set";
            case -1325958191:
                if (!name.equals("double")) {
                    return null;
                }
                return "kotlin.Double";
            case -1182275604:
                if (!name.equals("kotlin.jvm.internal.ByteCompanionObject")) {
                    return null;
                }
                return "kotlin.Byte.Companion";
            case -1062240117:
                if (!name.equals("java.lang.CharSequence")) {
                    return null;
                }
                return "kotlin.CharSequence";
            case -688322466:
                if (!name.equals("java.util.Collection")) {
                    return null;
                }
                return "kotlin.collections.Collection";
            case -527879800:
                if (!name.equals("java.lang.Float")) {
                    return null;
                }
                return "kotlin.Float";
            case -515992664:
                if (!name.equals("java.lang.Short")) {
                    return null;
                }
                return "kotlin.Short";
            case -246476834:
                if (!name.equals("kotlin.jvm.internal.CharCompanionObject")) {
                    return null;
                }
                return "kotlin.Char.Companion";
            case -207262728:
                if (!name.equals("kotlin.jvm.internal.LongCompanionObject")) {
                    return null;
                }
                return "kotlin.Long.Companion";
            // The nested JVM name with '$' maps to the dotted Kotlin name
            // "kotlin.collections.Map.Entry".
            case -165139126:
                if (!name.equals("java.util.Map$Entry")) {
                    return null;
                }
                return "kotlin.collections.Map.Entry";
            case 104431:
                if (!name.equals("int")) {
                    return null;
                }
                return "kotlin.Int";
            case 3039496:
                if (!name.equals("byte")) {
                    return null;
                }
                return "kotlin.Byte";
            case 3052374:
                if (!name.equals("char")) {
                    return null;
                }
                return "kotlin.Char";
            case 3327612:
                if (!name.equals("long")) {
                    return null;
                }
                return "kotlin.Long";
            case 64711720:
                if (!name.equals("boolean")) {
                    return null;
                }
                // "boolean" breaks out to the shared "kotlin.Boolean" return at the end, as does
                // "java.lang.Boolean" below.
                break;
            case 65821278:
                if (!name.equals("java.util.List")) {
                    return null;
                }
                return "kotlin.collections.List";
            case 77230534:
                if (!name.equals("kotlin.jvm.internal.ShortCompanionObject")) {
                    return null;
                }
                return "kotlin.Short.Companion";
            case 97526364:
                if (!name.equals("float")) {
                    return null;
                }
                return "kotlin.Float";
            case 109413500:
                if (!name.equals("short")) {
                    return null;
                }
                return "kotlin.Short";
            case 155276373:
                if (!name.equals("java.lang.Character")) {
                    return null;
                }
                return "kotlin.Char";
            case 226173651:
                if (!name.equals("kotlin.jvm.internal.EnumCompanionObject")) {
                    return null;
                }
                return "kotlin.Enum.Companion";
            case 344809556:
                if (!name.equals("java.lang.Boolean")) {
                    return null;
                }
                break;
            case 398507100:
                if (!name.equals("java.lang.Byte")) {
                    return null;
                }
                return "kotlin.Byte";
            case 398585941:
                if (!name.equals("java.lang.Enum")) {
                    return null;
                }
                return "kotlin.Enum";
            case 398795216:
                if (!name.equals("java.lang.Long")) {
                    return null;
                }
                return "kotlin.Long";
            case 482629606:
                if (!name.equals("kotlin.jvm.internal.FloatCompanionObject")) {
                    return null;
                }
                return "kotlin.Float.Companion";
            case 499831342:
                if (!name.equals("java.util.Iterator")) {
                    return null;
                }
                return "kotlin.collections.Iterator";
            case 577341676:
                if (!name.equals("java.util.ListIterator")) {
                    return null;
                }
                return "kotlin.collections.ListIterator";
            case 599019395:
                if (!name.equals("kotlin.jvm.internal.StringCompanionObject")) {
                    return null;
                }
                return "kotlin.String.Companion";
            case 761287205:
                if (!name.equals("java.lang.Double")) {
                    return null;
                }
                return "kotlin.Double";
            case 1052881309:
                if (!name.equals("java.lang.Number")) {
                    return null;
                }
                return "kotlin.Number";
            case 1063877011:
                if (!name.equals("java.lang.Object")) {
                    return null;
                }
                return "kotlin.Any";
            case 1195259493:
                if (!name.equals("java.lang.String")) {
                    return null;
                }
                return "kotlin.String";
            case 1275614662:
                if (!name.equals("java.lang.Iterable")) {
                    return null;
                }
                return "kotlin.collections.Iterable";
            case 1383693018:
                if (!name.equals("kotlin.jvm.internal.BooleanCompanionObject")) {
                    return null;
                }
                return "kotlin.Boolean.Companion";
            case 1630335596:
                if (!name.equals("java.lang.Throwable")) {
                    return null;
                }
                return "kotlin.Throwable";
            case 1877171123:
                if (!name.equals("kotlin.jvm.internal.IntCompanionObject")) {
                    return null;
                }
                return "kotlin.Int.Companion";
            // kotlin.jvm.functions.FunctionN names map to kotlin.FunctionN, dropping the
            // jvm.functions package. The hash grouping is the same as in toKotlinSimpleName.
            default:
                switch (hashCode) {
                    case -1811142716:
                        if (!name.equals("kotlin.jvm.functions.Function10")) {
                            return null;
                        }
                        return "kotlin.Function10";
                    case -1811142715:
                        if (!name.equals("kotlin.jvm.functions.Function11")) {
                            return null;
                        }
                        return "kotlin.Function11";
                    case -1811142714:
                        if (!name.equals("kotlin.jvm.functions.Function12")) {
                            return null;
                        }
                        return "kotlin.Function12";
                    case -1811142713:
                        if (!name.equals("kotlin.jvm.functions.Function13")) {
                            return null;
                        }
                        return "kotlin.Function13";
                    case -1811142712:
                        if (!name.equals("kotlin.jvm.functions.Function14")) {
                            return null;
                        }
                        return "kotlin.Function14";
                    case -1811142711:
                        if (!name.equals("kotlin.jvm.functions.Function15")) {
                            return null;
                        }
                        return "kotlin.Function15";
                    case -1811142710:
                        if (!name.equals("kotlin.jvm.functions.Function16")) {
                            return null;
                        }
                        return "kotlin.Function16";
                    case -1811142709:
                        if (!name.equals("kotlin.jvm.functions.Function17")) {
                            return null;
                        }
                        return "kotlin.Function17";
                    case -1811142708:
                        if (!name.equals("kotlin.jvm.functions.Function18")) {
                            return null;
                        }
                        return "kotlin.Function18";
                    case -1811142707:
                        if (!name.equals("kotlin.jvm.functions.Function19")) {
                            return null;
                        }
                        return "kotlin.Function19";
                    default:
                        switch (hashCode) {
                            case -1811142685:
                                if (!name.equals("kotlin.jvm.functions.Function20")) {
                                    return null;
                                }
                                return "kotlin.Function20";
                            case -1811142684:
                                if (!name.equals("kotlin.jvm.functions.Function21")) {
                                    return null;
                                }
                                return "kotlin.Function21";
                            case -1811142683:
                                if (!name.equals("kotlin.jvm.functions.Function22")) {
                                    return null;
                                }
                                return "kotlin.Function22";
                            default:
                                switch (hashCode) {
                                    case 80123371:
                                        if (!name.equals("kotlin.jvm.functions.Function0")) {
                                            return null;
                                        }
                                        return "kotlin.Function0";
                                    case 80123372:
                                        if (!name.equals("kotlin.jvm.functions.Function1")) {
                                            return null;
                                        }
                                        return "kotlin.Function1";
                                    case 80123373:
                                        if (!name.equals("kotlin.jvm.functions.Function2")) {
                                            return null;
                                        }
                                        return "kotlin.Function2";
                                    case 80123374:
                                        if (!name.equals("kotlin.jvm.functions.Function3")) {
                                            return null;
                                        }
                                        return "kotlin.Function3";
                                    case 80123375:
                                        if (!name.equals("kotlin.jvm.functions.Function4")) {
                                            return null;
                                        }
                                        return "kotlin.Function4";
                                    case 80123376:
                                        if (!name.equals("kotlin.jvm.functions.Function5")) {
                                            return null;
                                        }
                                        return "kotlin.Function5";
                                    case 80123377:
                                        if (!name.equals("kotlin.jvm.functions.Function6")) {
                                            return null;
                                        }
                                        return "kotlin.Function6";
                                    case 80123378:
                                        if (!name.equals("kotlin.jvm.functions.Function7")) {
                                            return null;
                                        }
                                        return "kotlin.Function7";
                                    case 80123379:
                                        if (!name.equals("kotlin.jvm.functions.Function8")) {
                                            return null;
                                        }
                                        return "kotlin.Function8";
                                    case 80123380:
                                        if (!name.equals("kotlin.jvm.functions.Function9")) {
                                            return null;
                                        }
                                        return "kotlin.Function9";
                                    default:
                                        return null;
                                }
                        }
                }
        }
        // Reached only from the two boolean cases.
        return "kotlin.Boolean";
    }

    /**
     * Returns on the first true element. An empty array gives false.
     */
    public static boolean anyTrue(boolean[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (values[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies until read returns -1, through a reused 8192-byte buffer, and neither flushes nor
     * closes either stream. For example, a 20000-byte input read in full chunks is written as
     * 8192, 8192 and 3616 bytes. Shorter reads just produce more writes.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        input.getClass();
        byte[] buffer = new byte[8192];
        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
            output.write(buffer, 0, read);
        }
    }

    /**
     * Paints the paragraphs top to bottom by moving the canvas down after each one. With heights
     * 20 and 30, the second paragraph starts at y 20 and the canvas is left translated by 50. A
     * caller that needs the canvas back must save and restore it around this call.
     */
    public static final void paintParagraphs(MultiParagraphRef multiParagraph, CanvasRef canvas, BrushRef brush, float alpha, ShadowRef shadow, TextDecorationRef decoration,
            DrawStyleRef drawStyle) {
        ArrayList paragraphs = multiParagraph.paragraphs;
        int size = paragraphs.size();
        for (int i = 0; i < size; i++) {
            ParagraphInfo info = (ParagraphInfo) paragraphs.get(i);
            info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.translate(0.0F, info.paragraph.height);
        }
    }

    /**
     * Walks the annotations in iteration order and returns the first whose fqName equals the given
     * one, using Intrinsics.areEqual. It returns null when the iterator runs out. A null fqName
     * throws at getClass before iteration starts.
     */
    public static AnnotationRef findFirstMatching(AnnotationsRef annotations, FqNameRef fqName) {
        fqName.getClass();
        Iterator iterator = annotations.iterator();
        while (true) {
            Object next;
            if (iterator.hasNext()) {
                next = iterator.next();
                if (!Intrinsics.areEqual(((AnnotationRef) next).fqName(), fqName)) {
                    // A non-matching element restarts the loop; only a match or an exhausted
                    // iterator reaches the return.
                    continue;
                }
            } else {
                next = null;
            }
            return (AnnotationRef) next;
        }
    }

    /**
     * Builds the 24 by 24 filled account-circle icon once and stores it in accountCircleIcon.
     * Later calls return the cached instance without rebuilding.
     */
    public static final VectorIcon createAccountCircleIcon() {
        VectorIcon cached = accountCircleIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.AccountCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = PathDefaults.FILL_TYPE;
        SolidFill fill = new SolidFill(Colors.black);
        PathBuilderRef path = new PathBuilderRef((byte) 1);
        // Outer outline: a circle of radius 10 around (12, 12), drawn from (12, 2) through (2,
        // 12), (12, 22) and (22, 12).
        path.moveTo(12.0F, 2.0F);
        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
        path.close();
        // Head: a circle of radius 3.5 centered at (12, 9.5), from (12, 6) through (15.5, 9.5),
        // (12, 13) and (8.5, 9.5).
        path.moveTo(12.0F, 6.0F);
        path.curveToRelative(1.93F, 0.0F, 3.5F, 1.57F, 3.5F, 3.5F);
        path.reflectiveCurveTo(13.93F, 13.0F, 12.0F, 13.0F);
        path.reflectiveCurveToRelative(-3.5F, -1.57F, -3.5F, -3.5F);
        path.reflectiveCurveTo(10.07F, 6.0F, 12.0F, 6.0F);
        path.close();
        // Shoulder shape whose top edge follows the line y 15 near the center. It curves up from
        // (12, 20) and closes back at its start.
        path.moveTo(12.0F, 20.0F);
        path.curveToRelative(-2.03F, 0.0F, -4.43F, -0.82F, -6.14F, -2.88F);
        path.curveTo(7.55F, 15.8F, 9.68F, 15.0F, 12.0F, 15.0F);
        path.reflectiveCurveToRelative(4.45F, 0.8F, 6.14F, 2.12F);
        path.curveTo(16.43F, 19.18F, 14.03F, 20.0F, 12.0F, 20.0F);
        path.close();
        // All three subpaths go into one path with one solid black fill.
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
        return accountCircleIcon = builder.build();
    }

    /**
     * Delegates to findAnnotation and reports only whether it returned non-null. A null fqName
     * throws at getClass first.
     */
    public static boolean containsMatching(AnnotationsRef annotations, FqNameRef fqName) {
        fqName.getClass();
        return annotations.findAnnotation(fqName) != null;
    }

    /**
     * Returns true as soon as start, or any supertype reached through policy, is a non-nullable
     * class type or a definitely-not-null type. The fast path answers for start itself without
     * touching the state's deque or visited set.
     */
    public static boolean isReachable(TypeCheckState state, SimpleTypeRef start, SupertypesPolicy policy) {
        SupertypesPolicy none = SupertypePolicies.NONE;
        state.getClass();
        start.getClass();
        TypeSystemOps ops = state.typeSystem;
        if (ops.isClassType(start) && !ops.isMarkedNullable(start) || ops.isDefinitelyNotNullType(start)) {
            return true;
        }
        // initialize must run before the deque and visited set are used, and every return after it
        // calls clear to release them.
        state.initialize();
        ArrayDeque deque = state.supertypesDeque;
        deque.getClass();
        VisitedSet visited = state.visitedSet;
        visited.getClass();
        deque.push(start);
        // push and pop work at the head while add appends at the tail, so after the start the
        // types are processed in breadth-first order. visited.add returns false for a type already
        // seen, which stops cycles.
        while (!deque.isEmpty()) {
            SimpleTypeRef current = (SimpleTypeRef) deque.pop();
            current.getClass();
            if (visited.add(current)) {
                SupertypesPolicy currentPolicy;
                // A nullable type is never expanded, since it takes the NONE policy. If the
                // caller's policy is NONE, no type is expanded and only the fast path can give
                // true.
                if (ops.isMarkedNullable(current)) {
                    currentPolicy = none;
                } else {
                    currentPolicy = policy;
                }
                if (currentPolicy.equals(none)) {
                    currentPolicy = null;
                }
                if (currentPolicy == null) {
                    continue;
                }
                for (KotlinTypeRef supertype : (Collection<KotlinTypeRef>) ops.supertypes(ops.typeConstructor(current))) {
                    // Each supertype is transformed by the policy and checked at once, before it
                    // is queued. A hit returns without processing the rest of the queue.
                    SimpleTypeRef next = currentPolicy.transformType(state, supertype);
                    if (ops.isClassType(next) && !ops.isMarkedNullable(next) || ops.isDefinitelyNotNullType(next)) {
                        state.clear();
                        return true;
                    }
                    deque.add(next);
                }
            }
        }
        state.clear();
        return false;
    }

    /**
     * The only abstract member. A concrete subclass must supply how a size is placed within space
     * for the given layout direction.
     */
    public abstract int align(int size, int space, LayoutDir layoutDirection);

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
        // cast is erased, so the throwable is rethrown unchanged. The return type only lets
        // callers write "throw sneakyThrow(x)"; the method never returns.
        throw (T) thrown;
    }
}
