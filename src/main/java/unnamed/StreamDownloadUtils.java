/*
 * Collects unrelated static helpers: parsing font-family XML resources into provider requests or
 * bundled font entries, list and stream helpers, type parameter substitution with argument null
 * checks, future and callback helpers, theme color lookup, input event packing, a lazily built
 * vector icon, navigation option assembly and reflection accessibility checks. Most methods stand
 * alone. The call chains are parseFontFamily using loadStringArrays and skipElement,
 * substituteOrFail delegating to substitute with both reporting null arguments through
 * throwNullError, and deliverElement and callOnUndelivered sharing tryCallHandler. The only state
 * written here is the static errorOutlineIcon field, which getErrorOutlineIcon fills on first use.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import android.app.PictureInPictureUiState;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.text.TextPaint;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.norteren.doevstream.R;
import com.norteren.doevstream.core.network.model.StreamObject;
import com.norteren.doevstream.core.network.model.StreamTitleContext;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Spliterators;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class StreamDownloadUtils {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Cache for getErrorOutlineIcon; null until the first call builds the icon, then reused by
     * later calls.
     */
    public static ImageVector errorOutlineIcon;
    public static StateHolder stateHolder;
    public static HandlerHolder handlerHolder;
    public static CacheHolder cacheHolder;
    public static ImageVector cachedIcon;
    public static final int PLACEHOLDER_ZERO = 0;
    public static final int SLOT_NONE = 0;

    // Named entries sorted, followed by at most one unnamed entry.
    public static ArrayList partitionByName(List entries) {
        // getClass() here only forces a NullPointerException on a null list before any work is
        // done.
        entries.getClass();
        ArrayList named = new ArrayList<>();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Every element is cast to NamedEntry, so a list holding another type fails with
            // ClassCastException, and an entry with a null name fails on length().
            if (((NamedEntry) element).name.length() > 0) {
                named.add(element);
            }
        }
        // Only the entries with a non-empty name are sorted.
        List sortedNamed = CollectionUtils.sortedWith(named, new EntryComparator((byte) 20));
        ArrayList unnamed = new ArrayList<>();
        // A second pass over the same list collects the empty-name entries, so the list must not
        // change between the two passes.
        Iterator unnamedIterator = entries.iterator();
        while (unnamedIterator.hasNext()) {
            Object element = unnamedIterator.next();
            if (((NamedEntry) element).name.length() == 0) {
                unnamed.add(element);
            }
        }
        // take(unnamed, 1) keeps only the first empty-name entry in list order. With names [b, "",
        // a, ""], the second "" is dropped and the one kept "" is combined with the sorted a, b.
        return CollectionUtils.plus(CollectionUtils.take(unnamed, 1), sortedNamed);
    }

    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        // Skips prolog events until the first start tag (XmlPullParser event 2) or the end of the
        // document (event 1).
        int next;
        do {
            next = parser.next();
        } while (next != 2 && next != 1);
        // Reaching the end of the document first means the resource holds no element at all.
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        // require throws XmlPullParserException unless the current event is a start tag named
        // font-family.
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            // Attribute indices refer to positions in FontStyleables.FONT_FAMILY. fetchStrategy
            // defaults to 1 and fetchTimeout to 500 when they are absent.
            TypedArray familyAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT_FAMILY);
            String authority = familyAttrs.getString(0);
            String providerPackage = familyAttrs.getString(5);
            String query = familyAttrs.getString(6);
            String fallbackQuery = familyAttrs.getString(2);
            int certificatesId = familyAttrs.getResourceId(1, 0);
            int fetchStrategy = familyAttrs.getInteger(3, 1);
            int fetchTimeout = familyAttrs.getInteger(4, 500);
            String systemFontFamilyName = familyAttrs.getString(7);
            // The TypedArray is recycled as soon as the values are copied out, before any further
            // parsing.
            familyAttrs.recycle();
            // A family with both an authority and a provider package is read in provider form;
            // otherwise it is read as a list of bundled font children.
            if (authority != null && providerPackage != null) {
                // A certificatesId of 0 yields an empty list from loadStringArrays.
                List certificates = loadStringArrays(resources, certificatesId);
                ArrayList requests = new ArrayList<>();
                // Loops until the end tag (event 3) of font-family; text and other non-start
                // events are passed over by the event-type check.
                while (parser.next() != 3) {
                    if (parser.getEventType() != 2) {
                        continue;
                    }
                    // Each fallback child becomes one FontRequest that shares the family's
                    // authority, package and certificates but uses its own query, system font and
                    // variation settings.
                    if (parser.getName().equals("fallback")) {
                        TypedArray fallbackAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser),
                                FontStyleables.FONT_FAMILY_FALLBACK);
                        FontRequest request;
                        try {
                            String fallbackQueryValue = fallbackAttrs.getString(0);
                            String systemFont = fallbackAttrs.getString(1);
                            String variationSettings = fallbackAttrs.getString(2);
                            // Thrown inside the try, so the finally block still recycles
                            // fallbackAttrs.
                            if (fallbackQueryValue == null) {
                                throw new XmlPullParserException("query attribute must be set in fallback element");
                            }
                            // Consumes any children of the fallback element up to its own end tag,
                            // so the outer loop resumes at sibling level.
                            while (parser.next() != 3) {
                                skipElement(parser);
                            }
                            request = new FontRequest(authority, providerPackage, fallbackQueryValue, certificates,
                                    systemFont, variationSettings);
                        } finally {
                            fallbackAttrs.recycle();
                        }
                        requests.add(request);
                    } else {
                        skipElement(parser);
                    }
                }
                // Fallback children take precedence: when at least one exists, the family-level
                // query and fallbackQuery attributes are ignored.
                if (!requests.isEmpty()) {
                    return new ProviderResourceEntry(requests, fetchStrategy, fetchTimeout, systemFontFamilyName);
                }
                // With no fallback children, query gives the first request and fallbackQuery, if
                // set, a second one. For example, setting both yields an entry with two requests
                // in that order.
                if (query != null) {
                    requests.add(new FontRequest(authority, providerPackage, query, certificates, null, null));
                    if (fallbackQuery != null) {
                        requests.add(new FontRequest(authority, providerPackage, fallbackQuery, certificates, null, null));
                    }
                    return new ProviderResourceEntry(requests, fetchStrategy, fetchTimeout, systemFontFamilyName);
                }
                // Reached only when there is neither a query attribute nor a fallback child; the
                // malformed provider XML is reported through Failures.illegalArgument.
                Failures.illegalArgument("The provider font XML requires query attribute or fallback children.");
                return null;
            }
            ArrayList fonts = new ArrayList<>();
            while (parser.next() != 3) {
                if (parser.getEventType() != 2) {
                    continue;
                }
                if (parser.getName().equals("font")) {
                    TypedArray fontAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser),
                            FontStyleables.FONT_FAMILY_FONT);
                    // Each font attribute is read from the higher index when it is present, else
                    // from a lower alternate index. For example, weight comes from index 8 if set,
                    // otherwise index 1, and defaults to 400.
                    int weightIndex = 8;
                    if (!fontAttrs.hasValue(8)) {
                        weightIndex = 1;
                    }
                    int weight = fontAttrs.getInt(weightIndex, 400);
                    // The italic value comes from index 6 if set, else index 2. Only the integer 1
                    // counts as italic; 0 or an absent value gives false.
                    boolean italic = 1 == fontAttrs.getInt(fontAttrs.hasValue(6) ? 6 : 2, 0);
                    int ttcIndexIndex = 9;
                    if (!fontAttrs.hasValue(9)) {
                        ttcIndexIndex = 3;
                    }
                    String variationSettings = fontAttrs.getString(fontAttrs.hasValue(7) ? 7 : 4);
                    int ttcIndex = fontAttrs.getInt(ttcIndexIndex, 0);
                    int fontIndex;
                    // The font reference comes from index 5 if set, else index 0. Both its
                    // resource id (0 when it is not a reference) and its string form are kept.
                    if (fontAttrs.hasValue(5)) {
                        fontIndex = 5;
                    } else {
                        fontIndex = 0;
                    }
                    int fontResourceId = fontAttrs.getResourceId(fontIndex, 0);
                    String fileName = fontAttrs.getString(fontIndex);
                    fontAttrs.recycle();
                    // Skips nested content of the font element, so the next loop iteration starts
                    // at the following sibling.
                    while (parser.next() != 3) {
                        skipElement(parser);
                    }
                    fonts.add(new FontFileResourceEntry(weight, ttcIndex, fontResourceId, fileName, variationSettings,
                            italic));
                    continue;
                }
                skipElement(parser);
            }
            // A family with no font children yields null rather than an empty entry.
            if (fonts.isEmpty()) {
                return null;
            }
            return new FontFamilyFilesResourceEntry((FontFileResourceEntry[]) fonts.toArray(new FontFileResourceEntry[0]));
        }
        skipElement(parser);
        return null;
    }

    // Reads Base64-encoded certificate arrays, either a single array or an array of arrays.
    public static List loadStringArrays(Resources resources, int arrayId) {
        // A resource id of 0 means the attribute was unset; the shared immutable empty list is
        // returned without touching resources.
        if (arrayId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(arrayId);
        ArrayList result;
        try {
            // This early return still passes through the finally block, so the TypedArray is
            // recycled.
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            result = new ArrayList<>();
            // Type 1 is TypedValue.TYPE_REFERENCE. When the first item references another array,
            // every item is treated as an array reference, and each non-zero one gives its own
            // decoded list.
            if (array.getType(0) == 1) {
                for (int index = 0; index < array.length(); index++) {
                    int resourceId = array.getResourceId(index, 0);
                    // Items that are not references give 0 and are skipped, so the result can be
                    // shorter than the outer array.
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList decoded = new ArrayList<>();
                        for (String s : stringArray) {
                            // Flag 0 is Base64.DEFAULT. A malformed string makes decode throw
                            // IllegalArgumentException, which propagates after the finally block
                            // recycles the array.
                            decoded.add(Base64.decode(s, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                // Otherwise the array itself holds the strings, which gives a result list with a
                // single element.
                String[] stringArray = resources.getStringArray(arrayId);
                ArrayList decoded = new ArrayList<>();
                for (String s : stringArray) {
                    decoded.add(Base64.decode(s, 0));
                }
                result.add(decoded);
            }
        } finally {
            array.recycle();
        }
        return result;
    }

    public static final Object popLast(ObjectList list) {
        // Reads and then removes the element at size - 1, so [a, b, c] returns c and leaves [a,
        // b].
        if (!list.isEmpty()) {
            int lastIndex = list.size - 1;
            Object last = list.get(lastIndex);
            list.removeAt(lastIndex);
            return last;
        }
        // An empty list goes to CollectionErrors.noSuchElement; the null return is reached only if
        // that call returns.
        CollectionErrors.noSuchElement("List is empty.");
        return null;
    }

    public static final String appendName(ClassDescriptor descriptor, String suffix) {
        String tag = ClassMapper.TAG;
        // When the descriptor's fully qualified name maps to a Java class id, its internal name is
        // the base. Otherwise the base is the descriptor's qualified name in DEFAULT mode.
        ClassIdentifier classId = ClassMapper.mapKotlinToJava(DescriptorNames.fqNameOf(descriptor).value);
        String base = classId != null ? ClassIds.asInternalName(classId)
                : MiscUtils.qualifiedName(descriptor, NameModes.DEFAULT);
        // Joins the base and suffix with a dot: base "X" and suffix "y" give "X.y".
        return new StringBuilder(base).append('.').append(suffix).toString();
    }

    // Skips the current element including all nested elements.
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Precondition: the parser sits on the start tag to skip, which is why depth starts at 1.
        // A nested start tag (2) raises depth, an end tag (3) lowers it, and other events leave it
        // unchanged. The loop stops just after the matching end tag, so <a><b/></a> takes depth 1,
        // 2, 1, 0.
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next != 2) {
                if (next != 3) {
                    continue;
                }
                depth--;
                continue;
            }
            depth++;
        }
    }

    public static Stream streamOf(ElementSource source, Class type) {
        // The stream is sequential (false) and has an unknown size; elements are pulled from
        // TypedElementIterator only as the stream is consumed.
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new TypedElementIterator(source, type), 273),
                false);
    }

    public static Substitutor substituteOrFail(List typeParameters, Substitution originalSubstitution,
            ContainingDeclaration newContainingDeclaration, ArrayList result) {
        // Codes 1 to 3 name this method's parameters in the message. throwNullError ends in a
        // throw on every path, so the throw null lines are never reached.
        if (originalSubstitution == null) {
            throwNullError(1);
            throw null;
        }
        if (newContainingDeclaration == null) {
            throwNullError(2);
            throw null;
        }
        if (result == null) {
            throwNullError(3);
            throw null;
        }
        // Passing null for wereChanges turns change tracking off.
        Substitutor substitutor = substitute(typeParameters, originalSubstitution, newContainingDeclaration, result,
                null);
        // substitute returns null when an upper bound cannot be substituted, and that outcome is
        // turned into an assertion failure here.
        if (substitutor != null) {
            return substitutor;
        }
        Failures.assertionError("Substitution failed");
        return null;
    }

    public static Substitutor substitute(List typeParameters, Substitution originalSubstitution,
            ContainingDeclaration newContainingDeclaration, List result, boolean[] wereChanges) {
        // Codes 6 to 8 make throwNullError name the same three parameters as codes 1 to 3.
        if (originalSubstitution == null) {
            throwNullError(6);
            throw null;
        }
        if (newContainingDeclaration == null) {
            throwNullError(7);
            throw null;
        }
        if (result == null) {
            throwNullError(8);
            throw null;
        }
        // mutableSubstitution maps each old type constructor to a projection of the new
        // parameter's default type. substitutedMap keeps the old-to-new descriptor pairs for the
        // bound pass below.
        HashMap mutableSubstitution = new HashMap<>();
        HashMap substitutedMap = new HashMap<>();
        // index gives each copy its position, so the new parameters keep the original order.
        int index = 0;
        for (TypeParamDescriptor descriptor : (List<TypeParamDescriptor>) typeParameters) {
            AnnotationSet annotations = descriptor.getAnnotations();
            boolean reified = descriptor.isReified();
            VarianceKind variance = descriptor.getVariance();
            DeclName name = descriptor.getName();
            // Copies the annotations, source, name, variance and reified flag into a parameter
            // owned by newContainingDeclaration, created open for the bounds that the second loop
            // adds.
            TypeParamBase substituted = TypeParamDescriptorImpl.createForFurtherModification(index, annotations,
                    newContainingDeclaration, descriptor.getSource(), name, variance, reified);
            mutableSubstitution.put(descriptor.getTypeConstructor(), new ProjectionImpl(substituted.getDefaultType()));
            substitutedMap.put(descriptor, substituted);
            // result receives the new parameters in this first pass, before any bound is
            // substituted, so they are already in result even if the method later returns null.
            result.add(substituted);
            index++;
        }
        MapSubstitution mapSubstitution = new MapSubstitution(mutableSubstitution, (byte) 1);
        // Two chains combine originalSubstitution with the same parameter map. One uses it
        // directly; the other uses it wrapped in WrappedSubstitution.
        Substitutor substitutor = Substitutor.createChained(originalSubstitution, mapSubstitution);
        Substitutor wrappedSubstitutor = Substitutor.createChained(
                new WrappedSubstitution(originalSubstitution, (byte) 1), mapSubstitution);
        for (TypeParamDescriptor descriptor : (List<TypeParamDescriptor>) typeParameters) {
            TypeParamDescriptorImpl substituted = (TypeParamDescriptorImpl) substitutedMap.get(descriptor);
            for (TypeRef upperBound : (List<TypeRef>) descriptor.getUpperBounds()) {
                Classifier classifier = upperBound.getConstructor().getDeclarationDescriptor();
                // A bound that is itself a type parameter with recursive bounds goes through the
                // plain chain; every other bound goes through the wrapped chain. All bounds are
                // substituted in OUT_VARIANCE position.
                TypeRef substitutedBound = (classifier instanceof TypeParamDescriptor
                        && TypeChecks.hasRecursiveBounds((TypeParamDescriptor) classifier, null, null)
                                ? substitutor
                                : wrappedSubstitutor).substitute(upperBound, VarianceKind.OUT_VARIANCE);
                // A single bound that cannot be substituted aborts the whole call with null.
                if (substitutedBound == null) {
                    return null;
                }
                // A change is detected by reference inequality. This method only ever sets
                // wereChanges[0] to true, so its starting value decides the result when nothing
                // changes.
                if (substitutedBound != upperBound && wereChanges != null) {
                    wereChanges[0] = true;
                }
                // Bounds may be added only while the copy is uninitialized, and default bounds are
                // not added.
                if (!substituted.initialized) {
                    if (RuntimeUtils.isDefaultBound(substitutedBound)) {
                        continue;
                    }
                    substituted.upperBounds.add(substitutedBound);
                    continue;
                }
                Failures.illegalState("Type parameter descriptor is already initialized: "
                        .concat(substituted.nameForAssertions()));
                return null;
            }
            // The copy is marked initialized after its bounds are in place. A descriptor listed
            // twice in typeParameters hits the already-initialized failure on its second pass,
            // because substitutedMap then holds only its latest copy.
            if (!substituted.initialized) {
                substituted.initialized = true;
                continue;
            }
            Failures.illegalState("Type parameter descriptor is already initialized: "
                    .concat(substituted.nameForAssertions()));
            return null;
        }
        // Returns the plain chain, not the wrapped one.
        return substitutor;
    }

    // Packs the raw x coordinate into the high 32 bits and the raw y coordinate into the low 32 bits.
    public static long packCoordinates(MotionEvent event, int pointerIndex) {
        float rawX = event.getRawX(pointerIndex);
        float rawY = event.getRawY(pointerIndex);
        long xBits = Float.floatToRawIntBits(rawX);
        // The mask stops y's sign bits from spilling into the high half. For example, rawX 1.0f
        // (0x3F800000) and rawY 2.0f (0x40000000) pack to 0x3F80000040000000.
        return Float.floatToRawIntBits(rawY) & 0xffffffffL | xBits << 32;
    }

    public static void throwNullError(int index) {
        // Code 4 is the only return-value case and produces a two-argument message with
        // IllegalStateException. Every other code produces IllegalArgumentException naming a
        // parameter, and unlisted codes such as 0, 5 or 9 name typeParameters.
        String format = index != 4 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[index != 4 ? 3 : 2];
        switch (index) {
            case 1:
            case 6:
                args[0] = "originalSubstitution";
                break;
            case 2:
            case 7:
                args[0] = "newContainingDeclaration";
                break;
            case 3:
            case 8:
                args[0] = "result";
                break;
            case 4:
                args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
                break;
            default:
                args[0] = "typeParameters";
                break;
        }
        // For parameter errors, the class and method names fill slots 1 and 2; for code 4 they
        // fill slots 0 and 1.
        if (index != 4) {
            args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
        } else {
            args[1] = "substituteTypeParameters";
        }
        if (index != 4) {
            args[2] = "substituteTypeParameters";
        }
        String message = String.format(format, args);
        throw index != 4 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    public static final long spanSize(int span) {
        // Non-positive spans go to Assertions.fail. Otherwise the value is widened unchanged, so 3
        // gives 3L.
        if (!(span > 0)) {
            Assertions.fail("The span value should be higher than 0");
        }
        return span;
    }

    public static void addCallback(Result2 result, Listener2 listener, Executor executor) {
        // Forces an early NullPointerException for a null listener. CallbackRunnable, holding
        // result and listener, is then registered on result to run on executor.
        listener.getClass();
        result.addListener(new CallbackRunnable(result, listener, (byte) 0), executor);
    }

    public static final void deliverElement(Function1 handler, Object element, CoroutineContext context) {
        // Starts with no earlier exception. A handler failure is passed to the exception handling
        // of context instead of being thrown to the caller.
        UndeliveredHandlerException exception = tryCallHandler(handler, element, null);
        if (exception != null) {
            CoreSupport.handleCoroutineException(context, exception);
        }
    }

    public static final UndeliveredHandlerException tryCallHandler(Function1 handler, Object element,
            UndeliveredHandlerException previous) {
        try {
            // On success the earlier exception, possibly null, is returned unchanged, which lets
            // callers accumulate failures across several elements.
            handler.invoke(element);
            return previous;
        } catch (Throwable e) {
            // A new failure is added as suppressed to the existing exception, unless it is the
            // very throwable already recorded as that exception's cause. In that case, or when
            // there is no earlier exception, a fresh wrapper with e as cause is created.
            if (previous != null && previous.getCause() != e) {
                SharedUtils.addSuppressed(previous, e);
                return previous;
            }
            return new UndeliveredHandlerException(
                    ComposeHelpers.withPrefix(element, "Exception in undelivered element handler for "), e);
        }
    }

    public static UndeliveredHandlerException callOnUndelivered(Function1 handler, Object element) {
        // Same first step as deliverElement, but the exception, or null, is handed back to the
        // caller instead of being reported.
        return tryCallHandler(handler, element, null);
    }

    public static final TrackGroupList buildCallables(KCallableImpl callable, List contextParameters,
            TypeNode receiverType, List valueParameters, StringHolder typeResolver, boolean includeReceivers) {
        // Null checks on the required inputs; receiverType may be null.
        contextParameters.getClass();
        valueParameters.getClass();
        typeResolver.getClass();
        // Entries are added in this order: outer instance, context parameters, extension receiver,
        // value parameters. Each index is the count at insertion, so an inner-class member with
        // one context parameter and two value parameters gets indexes 1, 2 and 3 after the
        // instance entry.
        TrackGroupList parameters = SharedUtils.newListBuilder();
        // Receivers and context parameters are added only when includeReceivers is true; value
        // parameters are added in either case.
        if (includeReceivers) {
            ClassMetadataHolder container = callable.getContainer();
            if (container instanceof ClassContainer) {
                // Only an inner container adds an outer-instance entry, typed by the Java
                // declaring class of the container's class. A non-inner class member with an
                // instance receiver adds nothing here.
                if (CallableChecks.hasInstanceReceiver(callable)) {
                    if (((ClassContainer) container).isInner()) {
                        Class declaringClass = JavaClasses.javaClassOf((ClassReference) container).getDeclaringClass();
                        declaringClass.getClass();
                        ClassReference outerClass = Reflection.factory.classOf(declaringClass);
                        parameters.add(new InstanceParameter(callable, outerClass));
                    }
                } else if (!(callable instanceof Registry) || !DeclarationChecks.isTopLevel((CallableDeclaration) callable)) {
                    LogUtils.unsupported(callable, "Only top-level callables are supported for now: ");
                    return null;
                }
            }
            for (ChannelEntry entry : (List<ChannelEntry>) contextParameters) {
                int index = parameters.count();
                ParameterKind kind = ParameterKind.CONTEXT;
                parameters.add(new ParameterEntry(callable, entry, index, kind, typeResolver));
            }
            if (receiverType != null) {
                // The extension receiver is a synthetic entry that uses the reserved receiver
                // name, with receiverType as its type.
                String receiverName = ReservedNames.RECEIVER.asString();
                receiverName.getClass();
                ChannelEntry receiver = new ChannelEntry(0, receiverName);
                receiver.type = receiverType;
                int index = parameters.count();
                ParameterKind kind = ParameterKind.EXTENSION_RECEIVER;
                parameters.add(new ParameterEntry(callable, receiver, index, kind, typeResolver));
            }
        }
        for (ChannelEntry entry : (List<ChannelEntry>) valueParameters) {
            int index = parameters.count();
            ParameterKind kind = ParameterKind.VALUE;
            parameters.add(new ParameterEntry(callable, entry, index, kind, typeResolver));
        }
        return SharedUtils.buildList(parameters);
    }

    public static LongTriple longTriple(long first, long second, long third) {
        return new LongTriple(first, second, third);
    }

    public static PipUiState toPipUiState(PictureInPictureUiState state) {
        int sdk = Build.VERSION.SDK_INT;
        // Calls are guarded by SDK level: isTransitioningToPip only on API 35 and above, isStashed
        // on API 31 and above. The returned state is built the same way on every level.
        if (sdk >= 35) {
            PipStates31.isStashed(state);
            PipStates35.isTransitioningToPip(state);
            return new PipUiState((byte) 26);
        }
        if (sdk >= 31) {
            PipStates31.isStashed(state);
            return new PipUiState((byte) 26);
        }
        return new PipUiState((byte) 26);
    }

    public static int resolveColor(int attribute, View view) {
        // Both contexts are the view's context, and the attribute is looked up in its theme.
        Context context = view.getContext();
        Context themeContext = view.getContext();
        String canonicalName = view.getClass().getCanonicalName();
        TypedValue value = ThemeUtils.resolve(themeContext.getTheme(), attribute);
        // A missing attribute throws IllegalArgumentException naming the view's class and the
        // attribute's resource name.
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    canonicalName, themeContext.getResources().getResourceName(attribute)));
        }
        int resourceId = value.resourceId;
        // A non-zero resourceId means the attribute points at a color resource, which getColor
        // resolves. Otherwise data holds the literal color value.
        if (resourceId != 0) {
            return context.getColor(resourceId);
        }
        return value.data;
    }

    public static int resolveColorOrDefault(Context context, int attribute) {
        TypedValue value = ThemeUtils.resolve(context.getTheme(), attribute);
        Integer color;
        // Same lookup as resolveColor, but a missing attribute gives 0, which is fully transparent
        // black, instead of throwing.
        if (value != null) {
            int resourceId = value.resourceId;
            color = resourceId != 0 ? context.getColor(resourceId) : value.data;
        } else {
            color = null;
        }
        if (color != null) {
            return color;
        }
        return 0;
    }

    // Gets the result of a completed future, retrying on interruption and restoring the interrupt flag afterwards.
    public static Object getDone(Future future) throws ExecutionException {
        // Only a done future is read, so get returns without waiting for a result. A future that
        // is not done goes to Failures.illegalState.
        if (future.isDone()) {
            boolean interrupted = false;
            while (true) {
                Object value;
                try {
                    value = future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                    continue;
                } catch (Throwable e) {
                    // The recorded interrupt flag is restored before a failure is rethrown, just
                    // as it is before a normal return.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw e;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return value;
            }
        }
        Failures.illegalState(Formats.lenientFormat("Future was expected to be done: %s", future));
        return null;
    }

    public static final ImageVector getErrorOutlineIcon() {
        // Built once, then served from the static field on later calls.
        ImageVector icon = StreamDownloadUtils.errorOutlineIcon;
        if (icon != null) {
            return icon;
        }
        // The icon is drawn in a 24 by 24 viewport by a single path with a solid black fill.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ErrorOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                false, 96);
        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidFill fill = new SolidFill(ColorPalette.BLACK);
        PathBuilder path = new PathBuilder((byte) 1);
        // Two closed rectangles form the exclamation mark: a 2 by 2 dot from (11,15) to (13,17)
        // and a 2 by 6 bar from (11,7) to (13,13).
        path.moveTo(11.0F, 15.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(-2.0F);
        path.close();
        path.moveTo(11.0F, 7.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(-2.0F);
        path.close();
        // An outer circle of radius about 10 around (12,12), followed by an inner circle of radius
        // 8 traced in the opposite direction.
        path.moveTo(11.99F, 2.0F);
        path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
        path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
        path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
        path.close();
        path.moveTo(12.0F, 20.0F);
        path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
        path.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
        path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
        path.reflectiveCurveToRelative(-3.58F, 8.0F, -8.0F, 8.0F);
        path.close();
        // Adds the path with the black fill; the built vector is stored in the cache in the same
        // expression that returns it.
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
        return StreamDownloadUtils.errorOutlineIcon = builder.build();
    }

    public static AppDefaults getDefaults() {
        return (AppDefaults) AppDefaults.LAZY_INSTANCE.getValue();
    }

    // Bit mask of pressed modifier keys: alt = 1, ctrl = 2, meta = 4, shift = 8.
    public static final int keyModifiers(KeyEvent event) {
        // For example, ctrl plus shift gives 2 | 8 = 10.
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0)
                | (event.isShiftPressed() ? 8 : 0);
    }

    public static boolean hasGlyph(TextPaint paint, String text) {
        return paint.hasGlyph(text);
    }

    public static SettableResult failedResult(RuntimeException exception) {
        // The result is already failed when it is returned, carrying the given exception.
        SettableResult result = new SettableResult();
        result.setException(exception);
        return result;
    }

    public static ImmediateResult immediateResult(Object value) {
        // Null values share the single NULL instance instead of allocating a new result.
        if (value == null) {
            return ImmediateResult.NULL;
        }
        return new ImmediateResult(value);
    }

    // False as soon as any backing Java member of the callable is not accessible.
    public static final boolean isAccessible(KCallableLike callable) {
        // MutablePropertyImpl is tested before PropertyImpl because it is also cast to
        // PropertyImpl, so this branch order is what makes mutable properties check their setter
        // as well.
        if (callable instanceof MutablePropertyImpl) {
            PropertyImpl property = (PropertyImpl) callable;
            AccessibleObject field = ReflectJvm.javaField(property);
            // A member with no Java counterpart (null) counts as accessible; only an existing
            // member that is not accessible makes the result false.
            if (field != null ? !field.isAccessible() : false) {
                return false;
            }
            AccessibleObject getter = ReflectJvm.javaMethod(property.getGetter());
            if (getter != null ? !getter.isAccessible() : false) {
                return false;
            }
            AccessibleObject setter = ReflectJvm.javaMethod(((MutablePropertyImpl) callable).getSetter());
            if (setter != null ? !setter.isAccessible() : false) {
                return false;
            }
        } else if (callable instanceof PropertyImpl) {
            PropertyImpl property = (PropertyImpl) callable;
            AccessibleObject field = ReflectJvm.javaField(property);
            if (field != null ? !field.isAccessible() : false) {
                return false;
            }
            AccessibleObject getter = ReflectJvm.javaMethod(property.getGetter());
            if (getter != null ? !getter.isAccessible() : false) {
                return false;
            }
        } else if (callable instanceof GetterImpl) {
            // Accessors check the backing field of their property and their own Java method.
            AccessibleObject field = ReflectJvm.javaField(((GetterImpl) callable).getProperty());
            if (field != null ? !field.isAccessible() : false) {
                return false;
            }
            AccessibleObject method = ReflectJvm.javaMethod((FunctionImpl) callable);
            if (method != null ? !method.isAccessible() : false) {
                return false;
            }
        } else if (callable instanceof SetterImpl) {
            AccessibleObject field = ReflectJvm.javaField(((SetterImpl) callable).getProperty());
            if (field != null ? !field.isAccessible() : false) {
                return false;
            }
            AccessibleObject method = ReflectJvm.javaMethod((FunctionImpl) callable);
            if (method != null ? !method.isAccessible() : false) {
                return false;
            }
        } else {
            // Any callable outside these five kinds throws UnsupportedOperationException naming
            // the callable and its class.
            if (!(callable instanceof FunctionImpl)) {
                throw new UnsupportedOperationException("Unknown callable: " + callable + " ("
                        + String.valueOf(callable.getClass()) + ")");
            }
            FunctionImpl function = (FunctionImpl) callable;
            AccessibleObject method = ReflectJvm.javaMethod(function);
            if (method != null ? !method.isAccessible() : false) {
                return false;
            }
            // For functions, the member of the default-arguments caller is checked too, when it is
            // an AccessibleObject.
            CallableImpl impl = CallableImpls.asCallableImpl(callable);
            AccessibleObject constructor = null;
            Caller defaultCaller;
            Member defaultMember;
            if (impl != null && (defaultCaller = impl.getDefaultCaller()) != null) {
                defaultMember = defaultCaller.getMember();
            } else {
                defaultMember = null;
            }
            AccessibleObject defaultObject;
            if (defaultMember instanceof AccessibleObject) {
                defaultObject = (AccessibleObject) defaultMember;
            } else {
                defaultObject = null;
            }
            if (defaultObject != null ? !defaultObject.isAccessible() : false) {
                return false;
            }
            CallableImpl functionImpl = CallableImpls.asCallableImpl(function);
            Caller caller;
            Member member;
            if (functionImpl != null && (caller = functionImpl.getCaller()) != null) {
                member = caller.getMember();
            } else {
                member = null;
            }
            // The main caller's member is checked here only when it is a Constructor.
            if (member instanceof Constructor) {
                constructor = (Constructor) member;
            }
            if (constructor != null ? !constructor.isAccessible() : false) {
                return false;
            }
        }
        // Reaching this point means no inaccessible member was found, which includes the case
        // where there are no members at all.
        return true;
    }

    public static TaskFuture launchFuture(CoroutineContext context, Function2Like block) {
        // Null-checks context, then wraps the block in a FutureBuilder with StartMode.DEFAULT and
        // exposes it as a TaskFuture.
        context.getClass();
        return TaskFutures.fromTask(new FutureBuilder(context, StartMode.DEFAULT, block, (byte) 4));
    }

    // Applies the given alpha to the overlay color and composites it over the base color.
    public static int blendColor(float alpha, int baseColor, int overlayColor) {
        // The overlay's own alpha is scaled rather than replaced: overlay alpha 200 with alpha 0.5
        // gives round(100.0) = 100 before compositing over the base.
        return ColorBlending.composite(ColorBlending.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * alpha)),
                baseColor);
    }

    public static final LabeledElement withName(LabeledElement element, String name) {
        // The new element gets name, the original element, and the original's left and right
        // fields.
        return new LabeledElement(name, element, element.left, element.right);
    }

    public static final NavigationOptions navOptions(Function1 configure) {
        NavOptionsDsl dsl = new NavOptionsDsl();
        // configure changes the DSL object in place, and its fields are read only after it
        // returns.
        configure.invoke(dsl);
        boolean launchSingleTop = dsl.launchSingleTop;
        NavOptionsAssembler builder = dsl.builder;
        builder.launchSingleTop = launchSingleTop;
        builder.restoreState = dsl.restoreState;
        String popUpToRoute = dsl.popUpToRoute;
        // A route takes precedence over an id: a non-null popUpToRoute sets popUpToId to -1;
        // otherwise the route is cleared and the id is used. inclusive and saveState are copied in
        // both cases.
        if (popUpToRoute != null) {
            boolean inclusive = dsl.inclusive;
            boolean saveState = dsl.saveState;
            builder.popUpToRoute = popUpToRoute;
            builder.popUpToId = -1;
            builder.popUpToInclusive = inclusive;
            builder.popUpToSaveState = saveState;
        } else {
            int popUpToId = dsl.popUpToId;
            boolean inclusive = dsl.inclusive;
            boolean saveState = dsl.saveState;
            builder.popUpToId = popUpToId;
            builder.popUpToRoute = null;
            builder.popUpToInclusive = inclusive;
            builder.popUpToSaveState = saveState;
        }
        return builder.build();
    }

    public static final FlowTransform transformFlow(FlowSource source, Transformer transformer) {
        return new FlowTransform(source, transformer, (byte) 2);
    }

}
