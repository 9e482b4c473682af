/*
 * Collects unrelated static helpers: protobuf wire-format decoding (varints, fixed-width values,
 * length-delimited and group-delimited messages, unknown fields), walks over Compose slot tables
 * that build a list from a group up through its parents, credential-bundle parsing, dynamic proxy
 * creation, canvas draw pass-throughs and a touch-navigation axis classifier. The decoders share
 * one Registers object. Each reader returns the next byte position and leaves its decoded value in
 * a field of that object, so a caller must read that field before the next read overwrites it.
 * Nested message and group reads count depth in that same object and reject the 100th level. The
 * static initializer fills design-token constants and builds the six fy0 specs once, at class
 * load.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.versionedparcelable.ParcelImpl;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members, and being abstract it has no instances of its own.
 */
public abstract class MiscHelpers {
    /**
     * Cache written by filledCheckIconOrCreate; it stays null until that method first runs.
     */
    public static ImageVector filledCheckIcon;
    public static ImageVector defaultIcon;

    /**
     * Framework attribute IDs for a vector root element, kept in a fixed order; any code that
     * reads attribute values by position relies on this order.
     */
    public static final int[] vectorDrawableAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    /**
     * Same pattern for group elements: name, pivot, scale, rotation and translation.
     */
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    /**
     * Path element attributes covering fill, stroke, trim and fill type, where each entry's
     * position is its index.
     */
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    /**
     * Clip paths take only a name and path data.
     */
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData};

    /**
     * All six specs are built in the static initializer, each from an int, its own content object
     * and a false flag.
     */
    public static final fy0 shortDurationSpec;
    public static final fy0 mediumDurationSpec;
    public static final fy0 longDurationSpec;
    public static final fy0 fastSpec;
    public static final fy0 standardSpec;
    public static final fy0 emphasizedSpec;

    /**
     * Kotlin's COROUTINE_SUSPENDED sentinel; runBlockingLoop uses it to mean that no result is
     * pending yet.
     */
    public static final CoroutineSingletons suspendMarker;

    public static final ColorSchemeKeyTokens onSurfaceVariantColor;
    public static final ColorSchemeKeyTokens primaryColor;
    public static final ColorSchemeKeyTokens surfaceContainerHighestColor;
    public static final ShapeKeyTokens cornerExtraSmallTopShape;
    public static final ColorSchemeKeyTokens onSurfaceColor;
    public static final float disabledOpacity;
    public static final ColorSchemeKeyTokens disabledContentColor;
    public static final float disabledIconOpacity;
    public static final ColorSchemeKeyTokens disabledIconColor;
    public static final float disabledTextOpacity;
    public static final ColorSchemeKeyTokens disabledTextColor;
    public static final float disabledBorderOpacity;
    public static final ColorSchemeKeyTokens disabledBorderColor;
    public static final float disabledContainerOpacity;
    public static final ColorSchemeKeyTokens disabledContainerColor;
    public static final float disabledStateOpacity;
    public static final ColorSchemeKeyTokens errorColor;
    public static final ColorSchemeKeyTokens onErrorColor;
    public static final ColorSchemeKeyTokens outlineColor;
    public static final ColorSchemeKeyTokens surfaceColor;
    public static final ColorSchemeKeyTokens surfaceVariantColor;
    public static final ColorSchemeKeyTokens surfaceTintColor;
    public static final ColorSchemeKeyTokens outlineVariantColor;
    public static final ColorSchemeKeyTokens primaryContainerColor;
    public static final ColorSchemeKeyTokens secondaryColor;
    public static final ColorSchemeKeyTokens tertiaryColor;
    public static final ColorSchemeKeyTokens surfaceContainerColor;
    public static final ColorSchemeKeyTokens surfaceContainerLowColor;
    public static final ColorSchemeKeyTokens surfaceContainerHighColor;
    public static final ColorSchemeKeyTokens inverseSurfaceColor;
    public static final ColorSchemeKeyTokens inverseOnSurfaceColor;
    public static final ColorSchemeKeyTokens scrimColor;
    public static final ColorSchemeKeyTokens overlayColor;
    public static final ColorSchemeKeyTokens onBackgroundColor;
    public static final ColorSchemeKeyTokens dividerColor;
    public static final ColorSchemeKeyTokens shadowColor;
    public static final ColorSchemeKeyTokens focusColor;
    public static final ShapeKeyTokens cornerFullShape;
    public static final float iconSize;
    /**
     * Shared zero-length array, so no new empty array is allocated per use.
     */
    public static final StackTraceElement[] emptyStackTrace;
    public static final ColorSchemeKeyTokens hoverColor;
    public static final float hoverOpacity;
    public static final byte[] emptyByteArray;

    static {
        // Every spec gets a fresh content instance, even where the content class repeats
        // (ItemContent with 7 and with 8), so no two specs share content.
        SingletonContent content0 = new SingletonContent((byte) 0);
        shortDurationSpec = new fy0(175790540, content0, false);
        SingletonContent content10 = new SingletonContent((byte) 10);
        mediumDurationSpec = new fy0(1962338690, content10, false);
        SharedContent shared21 = new SharedContent((byte) 21);
        longDurationSpec = new fy0(-735744936, shared21, false);
        SectionContent section2 = new SectionContent((byte) 2);
        fastSpec = new fy0(-1123832096, section2, false);
        ItemContent item7 = new ItemContent((byte) 7);
        standardSpec = new fy0(518207793, item7, false);
        ItemContent item8 = new ItemContent((byte) 8);
        emphasizedSpec = new fy0(570391271, item8, false);

        suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;

        onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        primaryColor = ColorSchemeKeyTokens.Primary;
        surfaceContainerHighestColor = ColorSchemeKeyTokens.SurfaceContainerHighest;
        cornerExtraSmallTopShape = ShapeKeyTokens.CornerExtraSmallTop;
        onSurfaceColor = ColorSchemeKeyTokens.OnSurface;
        // All seven opacity constants in this class, hoverOpacity included, are 0.38.
        disabledOpacity = 0.38F;
        // From here down, most tokens are copied from the previous field in a chain. Tracing it,
        // each ColorSchemeKeyTokens field resolves to one of OnSurface, Error, OnSurfaceVariant or
        // Primary. For example, surfaceColor, surfaceTintColor and outlineVariantColor hold Error,
        // secondaryColor and inverseSurfaceColor hold OnSurface, and scrim through hoverColor hold
        // OnSurfaceVariant, so check the chain before reading a field by its name.
        disabledContentColor = onSurfaceColor;
        disabledIconOpacity = 0.38F;
        disabledIconColor = disabledContentColor;
        disabledTextOpacity = 0.38F;
        disabledTextColor = disabledIconColor;
        disabledBorderOpacity = 0.38F;
        disabledBorderColor = disabledTextColor;
        disabledContainerOpacity = 0.38F;
        disabledContainerColor = disabledBorderColor;
        disabledStateOpacity = 0.38F;
        errorColor = ColorSchemeKeyTokens.Error;
        onErrorColor = errorColor;
        outlineColor = disabledContainerColor;
        surfaceColor = onErrorColor;
        surfaceVariantColor = onSurfaceVariantColor;
        surfaceTintColor = surfaceColor;
        outlineVariantColor = surfaceTintColor;
        primaryContainerColor = primaryColor;
        secondaryColor = outlineColor;
        tertiaryColor = primaryContainerColor;
        surfaceContainerColor = surfaceVariantColor;
        surfaceContainerLowColor = surfaceContainerColor;
        surfaceContainerHighColor = surfaceContainerLowColor;
        inverseSurfaceColor = secondaryColor;
        inverseOnSurfaceColor = surfaceContainerHighColor;
        scrimColor = inverseOnSurfaceColor;
        overlayColor = scrimColor;
        onBackgroundColor = overlayColor;
        dividerColor = onBackgroundColor;
        shadowColor = dividerColor;
        focusColor = shadowColor;
        cornerFullShape = ShapeKeyTokens.CornerFull;
        iconSize = 24.0F;
        emptyStackTrace = new StackTraceElement[0];
        hoverColor = focusColor;
        hoverOpacity = 0.38F;
        emptyByteArray = new byte[0];
    }

    /**
     * Decodes a base-128 varint of up to 64 bits, low seven bits first, stores it in ctx.a and
     * returns the index just past its last byte. A byte with the high bit clear, which is
     * non-negative as a Java byte, ends the value. For example, bytes 0xAC 0x02 give 0x2C | (0x02
     * << 7) = 300 and return index + 2. The caller must make sure a terminating byte lies inside
     * the array, or the read throws ArrayIndexOutOfBoundsException.
     */
    public static int readVarint64(byte[] data, int index, Registers ctx) {
        int pos = index + 1;
        // Widening keeps the sign, so a continuation byte reads as negative and only a final byte
        // passes the >= 0 test.
        long first = data[index];
        if (first >= 0L) {
            ctx.a = first;
            return pos;
        }
        int pos2 = index + 2;
        byte second = data[pos];
        // Masking first with 0x7f drops the sign-extended high bits before the second group is
        // OR-ed in at bit 7.
        long result = first & 0x7fL | (long) (second & 0x7f) << 7;
        int shift = 7;
        // Loops while the byte just read still has its high bit set, adding seven more bits at
        // each step.
        while (second < 0) {
            second = data[pos2];
            shift += 7;
            result |= (long) (second & 0x7f) << shift;
            pos2++;
        }
        ctx.a = result;
        return pos2;
    }

    /**
     * Forwards unchanged to Canvas.drawGlyphs, which draws count glyph IDs starting at
     * glyphs[offset], placed at x,y pairs read from positions[posOffset].
     */
    public static void drawGlyphsCompat(Canvas canvas, int[] glyphs, int offset, float[] positions, int posOffset, int count, Font font, Paint paint) {
        canvas.drawGlyphs(glyphs, offset, positions, posOffset, count, font, paint);
    }

    /**
     * Forwards to Canvas.drawPatch with an integer Rect as the destination.
     */
    public static void drawNinePatchRect(Canvas canvas, NinePatch ninePatch, Rect rect, Paint paint) {
        canvas.drawPatch(ninePatch, rect, paint);
    }

    /**
     * RectF overload of the same pass-through, for fractional bounds.
     */
    public static void drawNinePatchRectF(Canvas canvas, NinePatch ninePatch, RectF rectF, Paint paint) {
        canvas.drawPatch(ninePatch, rectF, paint);
    }

    /**
     * Gets a reader from table.l, searches the whole group range starting at 0 for the group tied
     * to scope, and calls reader.c in finally so that call runs even if the search throws. Returns
     * null when no group matches.
     */
    public static final Integer indexOfFirstMarker(SlotTable table, g01 scope) {
        SlotReader reader = table.l();
        try {
            return findMarkerIndex(reader, scope, 0, reader.c);
        } finally {
            reader.c();
        }
    }

    /**
     * Depth-first search over groups in [from, to), where each group takes five ints in reader.b.
     * A group matches when reader.j(index) holds, reader.i(index) is 206, its object key equals
     * yz0.e, and its first slot is a ds2 wrapping a wr2 whose l field is scope. It descends only
     * when reader.d(index) is true, bounded by that group's own end, and otherwise resumes at the
     * next sibling.
     */
    public static final Integer findMarkerIndex(SlotReader reader, g01 scope, int from, int to) {
        int[] groups = reader.b;
        int index = from;
        while (index < to) {
            // The fourth int of the group's record, added to its index, gives the index just past
            // its subtree. For example, index 4 with a stored 3 gives endIndex 7, so groups 5 and
            // 6 are nested inside it and the next sibling starts at 7.
            int endIndex = groups[index * 5 + 3] + index;
            if (reader.j(index) && reader.i(index) == 206 && Intrinsics.areEqual(reader.p(groups, index), yz0.e)) {
                Object slotValue = reader.h(index, 0);
                wr2 anchor = null;
                ds2 scopeHolder = slotValue instanceof ds2 ? (ds2) slotValue : null;
                gm6 wrappedAnchor = scopeHolder != null ? scopeHolder.a : null;
                if (wrappedAnchor instanceof wr2) {
                    anchor = (wr2) wrappedAnchor;
                }
                // The scope is compared by reference, not with equals.
                if (anchor != null && anchor.l == scope) {
                    return index;
                }
            }
            if (reader.d(index)) {
                // Recursion depth follows the nesting depth of the groups, and the first hit found
                // inside a subtree ends the whole search.
                Integer found = findMarkerIndex(reader, scope, index + 1, endIndex);
                if (found != null) return found;
            }
            index = endIndex;
        }
        return null;
    }

    /**
     * Builds the 24x24 check-mark vector only on the first call and caches it, so later calls
     * return the same instance.
     */
    public static final ImageVector filledCheckIconOrCreate() {
        ImageVector cached = filledCheckIcon;
        if (cached != null) {
            return cached;
        }
        nb3 builder = new nb3("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultValue = so8.a;
        SolidColor solidColor = new SolidColor(Color.b);
        // Path from (9, 16.17) to (4.83, 12), then by (-1.42, 1.41) to about (3.41, 13.41), then
        // to (9, 19) and (21, 7), then by (-1.41, -1.41) to (19.59, 5.59), with eq5.c appended
        // last.
        ArrayList pathSegments = new ArrayList<>(32);
        pathSegments.add(new MoveTo(9.0F, 16.17F));
        pathSegments.add(new LineTo(4.83F, 12.0F));
        pathSegments.add(new RelativeLineTo(-1.42F, 1.41F));
        pathSegments.add(new LineTo(9.0F, 19.0F));
        pathSegments.add(new LineTo(21.0F, 7.0F));
        pathSegments.add(new RelativeLineTo(-1.41F, -1.41F));
        pathSegments.add(eq5.c);
        nb3.a(builder, pathSegments, 0, solidColor);
        ImageVector icon = builder.b();
        filledCheckIcon = icon;
        return icon;
    }

    /**
     * Casts event.c; anything other than a MotionEvent there throws ClassCastException.
     */
    public static final MotionEvent getMotionEvent(ri event) {
        return (MotionEvent) event.c;
    }

    /**
     * Looks up an xx3 on ctx through dy3.d and returns null when there is none. With forRender
     * set, it returns nd1.J of the key from ey3.b, which receives forClipboard, or null when no
     * key comes back. In that case speech is never tried. Only with forRender false, forTtsSpeak
     * true and bit 2 set in action.m does it build speech text from the two string IDs in
     * action.o.
     */
    public static final rx4 resolveTextAction(va6 ctx, v65 source, y05 params, boolean forRender, boolean forTtsSpeak, boolean forClipboard) {
        // Calling getClass on a null argument throws NullPointerException here, before any lookup
        // is done.
        source.getClass();
        rs2 ext = dy3.d;
        ext.getClass();
        xx3 action = (xx3) px2.B(ctx, ext);
        if (action != null) {
            if (forRender) {
                ic2 registry = ey3.a;
                cx3 key = ey3.b(ctx, source, params, forClipboard);
                if (key != null) {
                    return nd1.J(key);
                }
            } else if (forTtsSpeak && (action.m & 2) == 2) {
                vx3 speakRequest = action.o;
                speakRequest.getClass();
                String prefix = source.getString(speakRequest.n);
                String suffix = source.getString(speakRequest.o);
                // String.concat adds no separator, so a prefix of "Hello, " and a suffix of
                // "world" give "Hello, world".
                return new rx4(prefix.concat(suffix));
            }
        }
        return null;
    }

    /**
     * Each set flag bit turns a feature off: bit 8 disables rendering, bit 0x10 disables speech,
     * and forClipboard is always true. For example, flags 0 enable rendering, so the speech branch
     * is never reached. Flags 8 skip rendering and allow speech, and flags 0x18 return null
     * whenever an action exists.
     */
    public static rx4 resolveTextActionWithFlags(va6 ctx, v65 source, y05 params, int flags) {
        return resolveTextAction(ctx, source, params, (flags & 8) == 0, (flags & 0x10) == 0, true);
    }

    /**
     * Returns the l field of the ParcelImpl stored under "a" inside the nested session-token
     * bundle. Returns null when the outer key is absent and also when any RuntimeException occurs.
     * That covers a wrong type under either key, since the IllegalArgumentException and
     * ClassCastException are both caught.
     */
    public static vp8 getSessionToken(Bundle supportBundle) {
        try {
            Bundle bundle = (Bundle) supportBundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (bundle != null) {
                // Set before the inner getParcelable so that Parcelable classes loaded by this
                // class's loader can be resolved while unparceling.
                bundle.setClassLoader(MiscHelpers.class.getClassLoader());
                Parcelable sessionTokenImplLegacy = bundle.getParcelable("a");
                if (!(sessionTokenImplLegacy instanceof ParcelImpl)) {
                    throw new IllegalArgumentException("Invalid parcel");
                }
                return ((ParcelImpl) sessionTokenImplLegacy).l;
            }
        } catch (RuntimeException e) {}
        return null;
    }

    /**
     * Classifies a touch-navigation device by the shape of its X and Y axis ranges. It returns 1
     * for horizontal (only an X range, or X at least five times Y), 2 for vertical (only a Y
     * range, or Y at least five times X), and 0 when neither axis dominates, both ranges are
     * missing or the device is null. A source that is not touch navigation reaches ha2.p with a
     * message and then returns 0.
     */
    public static final int getTouchNavigationMode(MotionEvent me) {
        // 2097152 is InputDevice.SOURCE_TOUCH_NAVIGATION
        if (me.isFromSource(2097152)) {
            InputDevice device = me.getDevice();
            if (device != null) {
                // Axis 0 is MotionEvent.AXIS_X and axis 1 is AXIS_Y.
                InputDevice.MotionRange xRange = device.getMotionRange(0);
                InputDevice.MotionRange yRange = device.getMotionRange(1);
                // The nested tests sort the null cases: X alone returns 1 at the outer
                // fall-through, Y alone returns 2, neither returns 0, and only when both are
                // present are the ratios compared.
                if (xRange == null || yRange != null) {
                    if (yRange == null || xRange != null) {
                        if (xRange == null || yRange == null) {
                            return 0;
                        }
                        float horizontalRange = xRange.getRange();
                        float verticalRange = yRange.getRange();
                        // A zero range on the shorter axis counts as dominant without dividing.
                        // For example, X 1000 and Y 100 give a ratio of 10 and return 1. X 300 and
                        // Y 100 give 3, which fails this test and the vertical test after it, so
                        // the result is 0.
                        if (horizontalRange > verticalRange && (verticalRange == 0.0F || horizontalRange / verticalRange >= 5.0F)) {
                            return 1;
                        }
                        if (!(verticalRange > horizontalRange) || horizontalRange != 0.0F && !(verticalRange / horizontalRange >= 5.0F)) {
                            return 0;
                        }
                    }
                    return 2;
                }
                return 1;
            }
            return 0;
        }
        ha2.p("MotionEvent must be a touch navigation source");
        return 0;
    }

    /**
     * Runs the sv3 held in recycler.l as a trampoline instead of nesting calls. state.n holds the
     * pending result, which starts as suspendMarker, and state.m holds the current continuation,
     * which starts as state itself. While no result is pending, a new step is created and invoked.
     * Once a value is pending, the marker is restored and the continuation is resumed with that
     * value. The loop ends only when state.m reads as null, and this method never assigns it after
     * setup.
     */
    public static final Object runBlockingLoop(cw2 recycler) {
        sv3 nextBlock = (sv3) recycler.l;
        zf1 state = new zf1();
        state.l = nextBlock;
        state.m = state;
        CoroutineSingletons marker = suspendMarker;
        state.n = marker;
        while (true) {
            Object result = state.n;
            Continuation block = state.m;
            if (block == null) {
                // A failure result is thrown here instead of being returned.
                ResultKt.throwOnFailure(result);
                return result;
            }
            if (Intrinsics.areEqual(marker, result)) {
                Object invokeResult;
                try {
                    sv3 blockAction = state.l;
                    yf8.v(3, blockAction);
                    uv3 owner = blockAction.n;
                    sv3 step = new sv3(owner, block);
                    step.m = state;
                    // Each pass wraps the current continuation in a new step linked back to state,
                    // so the next round sees what the step produced.
                    invokeResult = step.invokeSuspend(Unit.a);
                } catch (Throwable t) {
                    // A thrown step is passed to the continuation wrapped in fq6, and the loop
                    // goes on, so the exception does not leave this method from here.
                    block.resumeWith(new fq6(t));
                    continue;
                }
                // When the step suspends, nothing is resumed here, and the next pass acts on
                // whatever state.n then holds.
                if (invokeResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    block.resumeWith(invokeResult);
                }
                continue;
            }
            state.n = marker;
            block.resumeWith(result);
        }
    }

    /**
     * Parses a group-delimited message into result through gen.D and returns the position it
     * reports. The depth counter state.c is raised before the call and lowered after it, so
     * sibling messages do not add up; the raise that reaches 100 throws. The parsed object is left
     * in state.d. fieldSchema must be a MessageSchema, or the cast throws.
     */
    public static int parseNestedMessage(Object result, Schema fieldSchema, byte[] data, int pos, int end, int endGroup, Registers state) throws InvalidProtocolBufferException {
        MessageSchema gen = (MessageSchema) fieldSchema;
        if (++state.c >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int msgEnd = gen.D(result, data, pos, end, endGroup, state);
        state.c--;
        state.d = result;
        return msgEnd;
    }

    /**
     * Reads a varint length prefix, taking a fast path when its first byte has the high bit clear,
     * then requires 0 <= length <= end - nextPos so the message cannot run past end. For example,
     * a first byte of 0x05 gives length 5, and the message occupies [pos + 1, pos + 6).
     */
    public static int parseLengthDelimitedMessage(Object result, Schema fieldSchema, byte[] data, int pos, int end, Registers state) throws InvalidProtocolBufferException {
        int nextPos = pos + 1;
        int length = data[pos];
        if (length < 0) {
            nextPos = readVarint32Slow(length, data, nextPos, state);
            // The decoded length is in state.b, and a value with bit 31 set reads as negative and
            // is rejected just below.
            length = state.b;
        }
        if (length < 0 || length > end - nextPos) {
            throw InvalidProtocolBufferException.f();
        }
        if (++state.c >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int msgEnd = nextPos + length;
        // The schema parses exactly [nextPos, msgEnd), and the returned position is always msgEnd.
        fieldSchema.i(result, data, nextPos, msgEnd, state);
        state.c--;
        state.d = result;
        return msgEnd;
    }

    public static void notifyAutofillChanged(int id, View view, AutofillManager manager, boolean isEnd) {
        a50.e(id, view, manager, isEnd);
    }

    /**
     * The kind of transform picks the shape. An IndicationNodeFactory goes straight into j07, and
     * a null transform gives j07 with no transform. For any other transform, a non-null predicate
     * combines it through rd3.a, chained with a j07 that has no transform, and a null predicate
     * wraps it in a k07 through o59.t. The choice is then appended to base with e.
     */
    public static final Modifier applyConditionalTransform(Modifier base, boolean condition, l45 predicate, tr6 transform, boolean chainForward, vr6 modifierReducer, Function0 callback) {
        Modifier result;
        if (transform instanceof IndicationNodeFactory) {
            result = new j07(condition, predicate, (IndicationNodeFactory) transform, chainForward, modifierReducer, callback);
        } else if (transform == null) {
            result = new j07(condition, predicate, null, chainForward, modifierReducer, callback);
        } else {
            m05 companionModifier = m05.l;
            result = predicate != null ? rd3.a(companionModifier, predicate, transform).e(new j07(condition, predicate, null, chainForward, modifierReducer, callback)) : o59.t(companionModifier, new k07(transform, condition, chainForward, modifierReducer, callback));
        }
        return base.e(result);
    }

    /**
     * Walks from group index up through each parent and calls result.h once per group, so the list
     * runs from the innermost group outward. Each call gets reader.i(index), the group's object
     * key when reader.k holds or else sz0.a, reader.a.o(index), and a data value. That value is
     * endOffset for the starting group and the anchor of the group visited just before for each
     * later one. For example, from index 7 with parent 3 whose parent is -1, there are two calls:
     * group 7 with endOffset, then group 3 with group 7's anchor.
     */
    public static final ArrayList collectChildrenFromGroup(SlotReader reader, int index, Integer endOffset) {
        // Typed as Object because after the first call it holds an anchor instead of the Integer.
        Object data = endOffset;
        j3 result = new ze6(reader);
        int parent = reader.q(index);
        tr2 anchor = reader.a(index);
        while (index >= 0) {
            Object key = reader.k(index) ? reader.p(reader.b, index) : sz0.a;
            result.h(reader.i(index), key, reader.a.o(index), data);
            if (parent >= 0) {
                tr2 parentAnchor = reader.a(parent);
                int grandParent = reader.q(parent);
                tr2 previousAnchor = anchor;
                anchor = parentAnchor;
                index = parent;
                parent = grandParent;
                data = previousAnchor;
                continue;
            }
            index = parent;
            data = anchor;
        }
        return (ArrayList) result.l;
    }

    /**
     * Appends a freshly built rj3 through e, so each call adds a new instance.
     */
    public static final Modifier thenNewElement(Modifier modifier) {
        return modifier.e(new rj3());
    }

    /**
     * In changed, bits 0-2 describe style and bits 3-5 describe content. Where a parameter's bits
     * are 0, c.h on that value picks its code: 4 or 2 for style, 32 or 16 for content. The second
     * argument to c.R is false only when flags masked with 0x13 equal 18. For example, both c.h
     * calls returning false give 2 | 16 = 18, while a different content gives 2 | 32 = 34, and 34
     * & 0x13 = 2, which counts as a change.
     */
    public static final void ProvideStyle(yv7 style, fy0 content, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.b0(2080741862);
        int flags;
        if ((changed & 6) == 0) {
            flags = (c.h(style) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= c.h(content) ? 32 : 16;
        }
        if (c.R(flags & 1, (flags & 0x13) != 18)) {
            // Only the low six bits, the two parameters' codes, are passed on to the body.
            uj3.a(style, content, c, flags & 0x7e);
        } else {
            c.U();
        }
        mh6 scope = c.t();
        if (scope != null) {
            // The restart object captures the caller's original changed value, not the computed
            // flags.
            scope.d = new StyleRestart(style, content, changed, (byte) 1);
        }
    }

    public static final yf0 createCallbackFlow(hg0 block, bt3 kType) {
        return new yf0(block, kType);
    }

    /**
     * Same upward walk as collectChildrenFromGroup, starting at the group in reader.i. The first
     * data value is reader.l minus hc7.d(groups, index), and each later call gets the anchor of
     * the group visited just before. When reader.f is set or reader.c is 0, it returns r52.l
     * without walking.
     */
    public static final List collectChildren(SlotReader reader) {
        boolean emptyGroup = reader.f;
        int[] groups = reader.b;
        if (!emptyGroup && reader.c != 0) {
            j3 result = new ze6(reader);
            int index = reader.i;
            Object data = reader.l - hc7.d(groups, index);
            for (; index >= 0; index = reader.q(index)) {
                Object key = reader.k(index) ? reader.p(groups, index) : sz0.a;
                result.h(reader.i(index), key, reader.a.o(index), data);
                data = reader.a(index);
            }
            return (ArrayList) result.l;
        }
        return r52.l;
    }

    /**
     * Writer-side version of the upward walk. Here child is the next group up from parent, found
     * with writer.D, and each step moves parent to child and child to the group above it, until
     * parent goes negative. The slot passed with each group is always writer.r of the current
     * parent, and data after the first call is writer.b of the group visited before.
     */
    public static final List collectChildrenWithSlots(ic7 writer, Integer endFallback, int parent, Integer firstChild) {
        Object data = endFallback;
        if (!writer.w && writer.o() != 0) {
            j3 result = new ze6(writer);
            int child;
            if (firstChild != null) {
                child = firstChild;
            } else {
                child = writer.v;
                if (child < 0) {
                    child = writer.D(writer.b, parent);
                }
            }
            if (endFallback == null) {
                // Without a caller-supplied end, the first data value is writer.i minus writer.M
                // for the parent's record, plus the b field of its x45 entry in writer.s when one
                // exists. For example, 40 - 30 + 2 gives 12.
                int endOffset = writer.i - writer.M(writer.b, writer.q(parent));
                qh3 auxTable = writer.s;
                x45 auxEntry;
                int auxSize;
                if (auxTable != null && (auxEntry = (x45) auxTable.b(parent)) != null) {
                    auxSize = auxEntry.b;
                } else {
                    auxSize = 0;
                }
                endFallback = endOffset + auxSize;
                data = endFallback;
            }
            int groupOffset = writer.q(parent) * 5;
            int[] groups = writer.b;
            int slot;
            // When the parent's record index lies past the end of the groups array, the walk
            // starts one group higher, from child.
            if (groupOffset < groups.length) {
                slot = writer.r(parent);
            } else {
                int next = child >= 0 ? writer.D(groups, child) : child;
                slot = writer.r(child);
                parent = child;
                child = next;
            }
            while (parent >= 0) {
                int groupIndex = writer.q(parent);
                // Bit 0x20000000 in the second int of the group's five-int record decides whether
                // writer.s(parent) or sz0.a is passed as the key.
                result.h(slot, (writer.b[groupIndex * 5 + 1] & 0x20000000) != 0 ? writer.s(parent) : sz0.a, writer.N(parent), data);
                data = writer.b(parent);
                if (child >= 0) {
                    int next = writer.D(writer.b, child);
                    slot = writer.r(child);
                    parent = child;
                    child = next;
                    continue;
                }
                parent = child;
            }
            return (ArrayList) result.l;
        }
        return r52.l;
    }

    /**
     * Starts at writer.t and passes null for both the end and the next group up, so both are
     * derived inside the walk.
     */
    public static List collectChildrenList(ic7 writer) {
        return collectChildrenWithSlots(writer, null, writer.t, null);
    }

    public static final void cancelChannel(hg0 channel) {
        channel.getClass();
        // A new IOException with a fixed message is built on each call and passed to channel.a.
        channel.a(new IOException("Channel was cancelled"));
    }

    /**
     * Creates a JDK dynamic proxy that implements clazz alone, using clazz's class loader. Each
     * call on it goes to an np handler given clazz, methodHandlers, methods and two eq7 objects
     * built from a g4 and an ma lambda. Proxy.newProxyInstance throws IllegalArgumentException if
     * clazz is not an interface.
     */
    public static final Object createProxy(Class clazz, Map methodHandlers, List methods) {
        clazz.getClass();
        methods.getClass();
        g4 mapLambda = new g4(methodHandlers, (byte) 2);
        eq7 mapLazy = new eq7(mapLambda);
        ma classLambda = new ma(clazz, methodHandlers, (byte) 1);
        eq7 classLazy = new eq7(classLambda);
        Object newProxyInstance = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new np(clazz, methodHandlers, classLazy, mapLazy, methods));
        newProxyInstance.getClass();
        return newProxyInstance;
    }

    /**
     * Looks up, for each key of methods, a declared method of that name with no parameters on
     * contract, then builds the proxy over those Method objects in key-set order. A name with no
     * matching method raises NoSuchMethodException, and a key that is not a String raises
     * ClassCastException. Both reach the caller unwrapped through rethrow$.
     */
    public static Object createInterfaceProxy(Class contract, Map methods) {
        try {
            Iterable names = (Iterable) methods.keySet();
            ArrayList declaredMethods = new ArrayList<>(ju0.Z0(names, 10));
            for (String name : (Iterable<String>) names) {
                // A null parameter-type array is treated by getDeclaredMethod as an empty one, so
                // only no-argument methods match.
                declaredMethods.add(contract.getDeclaredMethod(name, null));
            }
            return createProxy(contract, methods, declaredMethods);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Maps responseType to a typed ot1 credential. Digital credentials take the request JSON,
     * stored as bytes or as a string. Restore credentials need a non-empty response string that
     * parses as a JSONObject, passwords need both an ID and a password, and public-key credentials
     * need the authentication JSON. An lo2, thrown for an unknown type or for a missing or
     * mistyped value in the digital, password or public-key cases, is caught and becomes an ac1
     * holding the raw type and bundle.
     */
    public static c5 parseCredentialResponse(Bundle response, String responseType) {
        try {
            responseType.getClass();
            response.getClass();
            try {
                switch (responseType) {
                    case "androidx.credentials.TYPE_DIGITAL_CREDENTIAL":
                        try {
                            Object requestJson = response.get("androidx.credentials.BUNDLE_KEY_REQUEST_JSON");
                            // A missing key throws NullPointerException here, and the catch below
                            // turns that into lo2 and so into the ac1 fallback.
                            requestJson.getClass();
                            if (requestJson instanceof byte[]) {
                                byte[] jsonBytes = (byte[]) requestJson;
                                Charset charset = wp0.a;
                                // Byte values are decoded with the charset held in wp0.a.
                                String json = new String(jsonBytes, charset);
                                return new ot1(json, response, (byte) 0);
                            }
                            // A value that is neither byte[] nor String fails this cast and also
                            // ends in lo2.
                            String json = (String) requestJson;
                            return new ot1(json, response, (byte) 0);
                        } catch (Exception e) {
                            throw new lo2();
                        }
                    case "androidx.credentials.TYPE_RESTORE_CREDENTIAL":
                        String restoreResponse = response.getString("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE");
                        if (restoreResponse == null) {
                            throw new kc5("The device does not contain a restore credential.");
                        }
                        ot1 restoreCredential = new ot1("androidx.credentials.TYPE_RESTORE_CREDENTIAL", response);
                        // An empty string skips parsing. "{}" parses and returns the credential,
                        // while "abc" fails JSONObject parsing; both empty and invalid input reach
                        // the IllegalArgumentException below, which is not an lo2 and so reaches
                        // the caller.
                        if (restoreResponse.length() != 0) {
                            try {
                                new JSONObject(restoreResponse);
                                return restoreCredential;
                            } catch (Exception e) {}
                        }
                        throw new IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON");
                    case "android.credentials.TYPE_PASSWORD_CREDENTIAL":
                        try {
                            String id = response.getString("androidx.credentials.BUNDLE_KEY_ID");
                            String password = response.getString("androidx.credentials.BUNDLE_KEY_PASSWORD");
                            // Both values are checked for null, but only the password and the
                            // bundle are passed to the credential.
                            id.getClass();
                            password.getClass();
                            return new ot1(password, response, (byte) 1);
                        } catch (Exception e) {
                            throw new lo2();
                        }
                    case "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL":
                        try {
                            String authenticationJson = response.getString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON");
                            authenticationJson.getClass();
                            return new ot1(authenticationJson, response, (byte) 2);
                        } catch (Exception e) {
                            throw new lo2();
                        }
                    default:
                        throw new lo2();
                }
            } catch (lo2 parsingFailure) {
                // unknown or unparsable types fall back to a custom credential
            }
            return new ac1(responseType, response);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Reads a varint length and then that many bytes, leaving them in state.d as a ByteString. The
     * length is checked against the array's length. Zero length gives the shared ByteString.m. For
     * example, length 3 read so that newPos is 10 gives data[10..13) and returns 13.
     */
    public static int readBytes(byte[] data, int pos, Registers state) throws InvalidProtocolBufferException {
        int newPos = readVarint32(data, pos, state);
        int length = state.b;
        if (length < 0) throw InvalidProtocolBufferException.d();
        if (length > data.length - newPos) throw InvalidProtocolBufferException.f();
        if (length != 0) {
            state.d = ByteString.c(data, newPos, length);
            return newPos + length;
        }
        state.d = ByteString.m;
        return newPos;
    }

    /**
     * Little-endian: the byte at pos is the least significant, and & 255 strips each byte's sign
     * extension. For example, bytes 01 00 00 80 give 0x80000001, which is negative as an int.
     */
    public static int readFixed32(int pos, byte[] data) {
        int byte0 = data[pos] & 255;
        int byte1 = data[pos + 1] & 255;
        int byte2 = data[pos + 2] & 255;
        return (data[pos + 3] & 255) << 24 | byte0 | (byte1 << 8) | (byte2 << 16);
    }

    /**
     * Little-endian over eight bytes. Masking with 0xffL before each shift keeps a byte such as
     * 0xFF from sign-extending into the higher bits.
     */
    public static long readFixed64(int pos, byte[] data) {
        long byte0 = data[pos] & 0xffL;
        long byte1 = data[pos + 1] & 0xffL;
        long byte2 = data[pos + 2] & 0xffL;
        long byte3 = data[pos + 3] & 0xffL;
        long byte4 = data[pos + 4] & 0xffL;
        long byte5 = data[pos + 5] & 0xffL;
        long byte6 = data[pos + 6] & 0xffL;
        long byte7 = data[pos + 7] & 0xffL;
        return byte0 | (byte1 << 8) | (byte2 << 16) | (byte3 << 24) | (byte4 << 32) | (byte5 << 40) | (byte6 << 48) | (byte7 << 56);
    }

    /**
     * Creates the target with schema.d, parses into it with parseNestedMessage, passes it to
     * schema.b, then stores it in state.d, because schema.b comes after the parse.
     */
    public static int readMessage(Schema schema, byte[] data, int offset, int end, int endGroup, Registers state) throws InvalidProtocolBufferException {
        Object messageInfo = schema.d();
        int newOffset = parseNestedMessage(messageInfo, schema, data, offset, end, endGroup, state);
        schema.b(messageInfo);
        state.d = messageInfo;
        return newOffset;
    }

    /**
     * Parses one length-delimited message, then goes on appending more to list while the next tag
     * equals tag. A tag that does not match is read into state.b but not consumed, and the
     * returned position still points at it, so the caller reads it again. For example, three
     * copies of tag 0x1A followed by 0x20 add three messages and return the position of 0x20.
     */
    public static int readMessageList(Schema schema, int tag, byte[] data, int pos, int end, yi3 list, Registers state) throws InvalidProtocolBufferException {
        Object message = schema.d();
        int nextPos = parseLengthDelimitedMessage(message, schema, data, pos, end, state);
        schema.b(message);
        state.d = message;
        list.add(message);
        // keep reading while the next field repeats the same tag
        while (nextPos < end) {
            int afterTag = readVarint32(data, nextPos, state);
            if (tag != state.b) {
                break;
            }
            Object next = schema.d();
            nextPos = parseLengthDelimitedMessage(next, schema, data, afterTag, end, state);
            schema.b(next);
            state.d = next;
            list.add(next);
        }
        return nextPos;
    }

    /**
     * Skips one field whose type comes from the low three bits of tag, records it through
     * unknownFields.i and returns the position after it. Field number zero is rejected. Type 0 is
     * a varint, 1 is fixed 64-bit, 2 is length-delimited bytes, 3 is a group read recursively
     * until its matching end tag, and 5 is fixed 32-bit. Type 4 and types 6-7 fall to default and
     * throw.
     */
    public static int readField(int tag, byte[] data, int pos, int end, UnknownFieldSetLite unknownFields, Registers state) throws InvalidProtocolBufferException {
        if (tag >>> 3 == 0) throw InvalidProtocolBufferException.a();
        int wiretype = tag & 7;
        switch (wiretype) {
            case 0:
                int newPos = readVarint64(data, pos, state);
                unknownFields.i(tag, state.a);
                return newPos;
            case 1:
                unknownFields.i(tag, readFixed64(pos, data));
                return pos + 8;
            case 2:
                int newPos2 = readVarint32(data, pos, state);
                int length = state.b;
                if (length < 0) throw InvalidProtocolBufferException.d();
                if (length > data.length - newPos2) throw InvalidProtocolBufferException.f();
                if (length == 0) {
                    unknownFields.i(tag, ByteString.m);
                } else {
                    unknownFields.i(tag, ByteString.c(data, newPos2, length));
                }
                return newPos2 + length;
            case 3:
                UnknownFieldSetLite unknownSet = new UnknownFieldSetLite();
                // Same field number with wire type 4. For example, tag 0x1B (field 3, type 3)
                // gives an end tag of 0x1C.
                int endGroupTag = tag & ~7 | 4;
                if (++state.c >= 100) throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                int groupTag = 0;
                int newPos3 = pos;
                // Each pass reads a tag, and any tag other than the end tag is consumed by the
                // recursive readField in the loop update.
                for (; newPos3 < end; newPos3 = readField(groupTag, data, newPos3, end, unknownSet, state)) {
                    newPos3 = readVarint32(data, newPos3, state);
                    groupTag = state.b;
                    if (groupTag == endGroupTag) {
                        break;
                    }
                }
                state.c--;
                // Reaching end without the end tag, or reading past end, throws.
                if (newPos3 > end || groupTag != endGroupTag) {
                    throw InvalidProtocolBufferException.e();
                }
                unknownFields.i(tag, unknownSet);
                return newPos3;
            case 5:
                unknownFields.i(tag, readFixed32(pos, data));
                return pos + 4;
            default:
                throw InvalidProtocolBufferException.a();
        }
    }

    /**
     * Continues a varint whose first byte, already read with its high bit set, is firstByte, while
     * pos points at the second byte. Seven bits are added per byte, stopping at the first byte
     * with its high bit clear, and the int is stored in state.b. For example, a first byte of 0xAC
     * followed by 0x02 gives 0x2C | (2 << 7) = 300 and returns pos + 1.
     */
    public static int readVarint32Slow(int firstByte, byte[] data, int pos, Registers state) {
        int result = firstByte & 0x7f;
        int pos2 = pos + 1;
        byte b = data[pos];
        if (b >= 0) {
            state.b = result | (b << 7);
            return pos2;
        }
        int result2 = result | ((b & 0x7f) << 7);
        int pos3 = pos + 2;
        byte b2 = data[pos2];
        if (b2 >= 0) {
            state.b = result2 | (b2 << 14);
            return pos3;
        }
        int result3 = result2 | ((b2 & 0x7f) << 14);
        int pos4 = pos + 3;
        byte b3 = data[pos3];
        if (b3 >= 0) {
            state.b = result3 | (b3 << 21);
            return pos4;
        }
        int result4 = result3 | ((b3 & 0x7f) << 21);
        int pos5 = pos + 4;
        byte b4 = data[pos4];
        if (b4 >= 0) {
            // Shifting by 28 keeps only the low four bits of the fifth byte; the rest shift out of
            // the int.
            state.b = result4 | (b4 << 28);
            return pos5;
        }
        int result5 = result4 | ((b4 & 0x7f) << 28);
        // skip the remaining continuation bytes beyond 32 bits
        int next;
        // Negative int32 values are written as ten-byte varints under the protobuf encoding, and
        // this loop consumes the rest of them.
        while (true) {
            next = pos5 + 1;
            if (data[pos5] >= 0) {
                break;
            }
            pos5 = next;
        }
        state.b = result5;
        return next;
    }

    /**
     * A non-negative first byte is the whole value, from 0 to 127. Otherwise the sign-extended
     * byte goes to readVarint32Slow, which masks it with 0x7f.
     */
    public static int readVarint32(byte[] data, int pos, Registers state) {
        int pos2 = pos + 1;
        byte b = data[pos];
        if (b >= 0) {
            state.b = b;
            return pos2;
        }
        return readVarint32Slow(b, data, pos2, state);
    }

    /**
     * Same repeated-tag loop as readMessageList, but for varint values, each passed to ints.c. The
     * list must be an IntArrayList, or the cast throws.
     */
    public static int readVarint32List(int tag, byte[] data, int pos, int end, yi3 list, Registers state) {
        IntArrayList ints = (IntArrayList) list;
        int nextPos = readVarint32(data, pos, state);
        ints.c(state.b);
        while (nextPos < end) {
            int afterTag = readVarint32(data, nextPos, state);
            if (tag != state.b) {
                break;
            }
            nextPos = readVarint32(data, afterTag, state);
            ints.c(state.b);
        }
        return nextPos;
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it. The cast to T is erased, so the
     * compiler lets callers treat the throw as unchecked. It never returns; the RuntimeException
     * return type only lets callers write throw rethrow$(th) so flow analysis accepts it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable it) throws T {
        throw (T) it;
    }
}
