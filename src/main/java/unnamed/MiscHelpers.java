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
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class MiscHelpers {
    public static ImageVector filledCheckIcon;
    public static ImageVector defaultIcon;

    public static final int[] vectorDrawableAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData};

    public static final fy0 shortDurationSpec;
    public static final fy0 mediumDurationSpec;
    public static final fy0 longDurationSpec;
    public static final fy0 fastSpec;
    public static final fy0 standardSpec;
    public static final fy0 emphasizedSpec;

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
    public static final StackTraceElement[] emptyStackTrace;
    public static final ColorSchemeKeyTokens hoverColor;
    public static final float hoverOpacity;
    public static final byte[] emptyByteArray;

    static {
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
        disabledOpacity = 0.38F;
        // Each alias copies a field already assigned above, so the chain must keep this order.
        // Every disabled color resolves to OnSurface, and every disabled opacity is 0.38.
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
        // onErrorColor, surfaceColor, surfaceTintColor and outlineVariantColor all resolve to
        // Error through this chain.
        onErrorColor = errorColor;
        outlineColor = disabledContainerColor;
        surfaceColor = onErrorColor;
        surfaceVariantColor = onSurfaceVariantColor;
        surfaceTintColor = surfaceColor;
        outlineVariantColor = surfaceTintColor;
        // primaryContainerColor and tertiaryColor resolve to Primary. outlineColor, secondaryColor
        // and inverseSurfaceColor resolve to OnSurface.
        primaryContainerColor = primaryColor;
        secondaryColor = outlineColor;
        tertiaryColor = primaryContainerColor;
        // The surface container colors, inverseOnSurface, scrim, overlay, onBackground, divider,
        // shadow, focus and hover colors all resolve to OnSurfaceVariant.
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
     * Decodes a base-128 varint (7 bits per byte, least significant first, top bit meaning more
     * bytes follow) into ctx.a. Returns the index after its last byte. data[index] must start a
     * varint.
     */
    public static int readVarint64(byte[] data, int index, Registers ctx) {
        int pos = index + 1;
        long first = data[index];
        if (first >= 0L) {
            ctx.a = first;
            return pos;
        }
        int pos2 = index + 2;
        byte second = data[pos];
        // first is sign-extended from the byte, so it must be masked with 0x7f before combining.
        long result = first & 0x7fL | (long) (second & 0x7f) << 7;
        int shift = 7;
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
     * Canvas.drawGlyphs exists only from API level 31, so callers must check the SDK version
     * first.
     */
    public static void drawGlyphsCompat(Canvas canvas, int[] glyphs, int offset, float[] positions, int posOffset, int count, Font font, Paint paint) {
        canvas.drawGlyphs(glyphs, offset, positions, posOffset, count, font, paint);
    }

    public static void drawNinePatchRect(Canvas canvas, NinePatch ninePatch, Rect rect, Paint paint) {
        canvas.drawPatch(ninePatch, rect, paint);
    }

    public static void drawNinePatchRectF(Canvas canvas, NinePatch ninePatch, RectF rectF, Paint paint) {
        canvas.drawPatch(ninePatch, rectF, paint);
    }

    /**
     * Searches the whole table for the first matching group. The reader is closed in finally, even
     * when a match returns early or the search throws.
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
     * Depth-first search over [from, to). Groups take 5 ints each, and word 3 holds the group's
     * size, so index plus that size is the next sibling. A match has key 206, object key equal to
     * yz0.e, and a ds2 in slot 0 wrapping a wr2 whose l is scope by identity. Returns null when
     * nothing matches.
     */
    public static final Integer findMarkerIndex(SlotReader reader, g01 scope, int from, int to) {
        int[] groups = reader.b;
        int index = from;
        while (index < to) {
            int endIndex = groups[index * 5 + 3] + index;
            if (reader.j(index) && reader.i(index) == 206 && Intrinsics.areEqual(reader.p(groups, index), yz0.e)) {
                Object slotValue = reader.h(index, 0);
                wr2 anchor = null;
                ds2 scopeHolder = slotValue instanceof ds2 ? (ds2) slotValue : null;
                gm6 wrappedAnchor = scopeHolder != null ? scopeHolder.a : null;
                if (wrappedAnchor instanceof wr2) {
                    anchor = (wr2) wrappedAnchor;
                }
                if (anchor != null && anchor.l == scope) {
                    return index;
                }
            }
            // Only descends into index + 1 up to endIndex when reader.d(index) holds; otherwise
            // the whole subtree is skipped.
            if (reader.d(index)) {
                Integer found = findMarkerIndex(reader, scope, index + 1, endIndex);
                if (found != null) return found;
            }
            index = endIndex;
        }
        return null;
    }

    /**
     * Builds the check icon on first use and caches it in filledCheckIcon. There is no locking:
     * concurrent first calls may each build one, and the last assignment is kept.
     */
    public static final ImageVector filledCheckIconOrCreate() {
        ImageVector cached = filledCheckIcon;
        if (cached != null) {
            return cached;
        }
        // Size and viewport are both 24 by 24, so the path coordinates are in units of 0 to 24.
        nb3 builder = new nb3("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultValue = so8.a;
        SolidColor solidColor = new SolidColor(Color.b);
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
     * event.c is cast to MotionEvent; any other type throws ClassCastException.
     */
    public static final MotionEvent getMotionEvent(ri event) {
        return (MotionEvent) event.c;
    }

    /**
     * Returns null unless ctx carries the dy3.d extension. With forRender set the result comes
     * only from ey3.b, and TTS is not tried even when that gives null. TTS needs forTtsSpeak and
     * bit 0x2 of action.m, and joins the two strings.
     */
    public static final rx4 resolveTextAction(va6 ctx, v65 source, y05 params, boolean forRender, boolean forTtsSpeak, boolean forClipboard) {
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
                return new rx4(prefix.concat(suffix));
            }
        }
        return null;
    }

    /**
     * Flag bit 0x8 disables rendering and bit 0x10 disables TTS; clipboard is always requested.
     * Example: flags 0x8 skips rendering and tries TTS.
     */
    public static rx4 resolveTextActionWithFlags(va6 ctx, v65 source, y05 params, int flags) {
        return resolveTextAction(ctx, source, params, (flags & 8) == 0, (flags & 0x10) == 0, true);
    }

    /**
     * Returns the token from the legacy session-token bundle, or null when that bundle is absent
     * or cannot be read.
     */
    public static vp8 getSessionToken(Bundle supportBundle) {
        try {
            Bundle bundle = (Bundle) supportBundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (bundle != null) {
                // The nested bundle needs this class loader before getParcelable so that
                // ParcelImpl can be unparceled.
                bundle.setClassLoader(MiscHelpers.class.getClassLoader());
                Parcelable sessionTokenImplLegacy = bundle.getParcelable("a");
                if (!(sessionTokenImplLegacy instanceof ParcelImpl)) {
                    // This throw is caught by the RuntimeException handler below. A wrong parcel
                    // type therefore ends in a null return, like any unparcel failure.
                    throw new IllegalArgumentException("Invalid parcel");
                }
                return ((ParcelImpl) sessionTokenImplLegacy).l;
            }
        } catch (RuntimeException e) {}
        return null;
    }

    /**
     * Classifies a touch-navigation device by its X (axis 0) and Y (axis 1) ranges. It returns 1
     * when only X is present or X is at least 5 times Y, and 2 when only Y is present or Y is at
     * least 5 times X. It returns 0 otherwise, including no device, no ranges, or a ratio under 5.
     * Examples: X 1000 and Y 100 give 1; X 300 and Y 100 give 0; equal ranges give 0.
     */
    public static final int getTouchNavigationMode(MotionEvent me) {
        // 2097152 is InputDevice.SOURCE_TOUCH_NAVIGATION
        if (me.isFromSource(2097152)) {
            InputDevice device = me.getDevice();
            if (device != null) {
                InputDevice.MotionRange xRange = device.getMotionRange(0);
                InputDevice.MotionRange yRange = device.getMotionRange(1);
                if (xRange == null || yRange != null) {
                    if (yRange == null || xRange != null) {
                        if (xRange == null || yRange == null) {
                            return 0;
                        }
                        float horizontalRange = xRange.getRange();
                        float verticalRange = yRange.getRange();
                        // A zero Y range with any larger X counts as horizontal, which also avoids
                        // dividing by zero.
                        if (horizontalRange > verticalRange && (verticalRange == 0.0F || horizontalRange / verticalRange >= 5.0F)) {
                            return 1;
                        }
                        // Reached with both ranges present and not horizontal. Returns 0 unless Y
                        // exceeds X and either X is 0 or Y / X is at least 5.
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
        // Events from other sources are passed to ha2.p; 0 is returned only if that call returns.
        ha2.p("MotionEvent must be a touch navigation source");
        return 0;
    }

    /**
     * Drives sv3 steps in a loop on the calling thread until state.m is null, then returns state.n
     * after passing it to px2.V. Each resume comes back through the loop instead of nesting calls.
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
                ResultKt.throwOnFailure(result);
                return result;
            }
            // While state.n still holds the suspend marker, a new sv3 step bound to block is built
            // and invoked. A result other than COROUTINE_SUSPENDED resumes block directly.
            if (Intrinsics.areEqual(marker, result)) {
                Object invokeResult;
                try {
                    sv3 blockAction = state.l;
                    yf8.v(3, blockAction);
                    uv3 owner = blockAction.n;
                    sv3 step = new sv3(owner, block);
                    step.m = state;
                    invokeResult = step.invokeSuspend(Unit.a);
                } catch (Throwable t) {
                    // A throwing step is delivered to block as an fq6 result instead of leaving
                    // the loop.
                    block.resumeWith(new fq6(t));
                    continue;
                }
                if (invokeResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    block.resumeWith(invokeResult);
                }
                continue;
            }
            // Putting the marker back before resuming makes the next pass run another step, unless
            // resumeWith changes state.n.
            state.n = marker;
            block.resumeWith(result);
        }
    }

    /**
     * Parses a group-delimited message, ended by the endGroup tag, into result under the same
     * nesting counter. Returns the position gen.D reports.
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
     * Reads a varint length prefix, then parses exactly that many bytes as a message into result.
     * Returns the index just past the message and leaves result in state.d.
     */
    public static int parseLengthDelimitedMessage(Object result, Schema fieldSchema, byte[] data, int pos, int end, Registers state) throws InvalidProtocolBufferException {
        int nextPos = pos + 1;
        // A non-negative first byte is the whole length (0 to 127). Otherwise readVarint32Slow
        // continues from the next byte.
        int length = data[pos];
        if (length < 0) {
            nextPos = readVarint32Slow(length, data, nextPos, state);
            length = state.b;
        }
        // The check uses end - nextPos so a large length cannot overflow int. Example: with
        // nextPos 5 and end 20, lengths up to 15 are accepted.
        if (length < 0 || length > end - nextPos) {
            throw InvalidProtocolBufferException.f();
        }
        // state.c counts active nesting and is shared with parseNestedMessage and readField
        // groups. The 100th level throws, so at most 99 levels are open at once.
        if (++state.c >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int msgEnd = nextPos + length;
        fieldSchema.i(result, data, nextPos, msgEnd, state);
        state.c--;
        state.d = result;
        return msgEnd;
    }

    public static void notifyAutofillChanged(int id, View view, AutofillManager manager, boolean isEnd) {
        a50.e(id, view, manager, isEnd);
    }

    /**
     * Returns a one-element list describing the channel. For a source type not handled here it
     * calls ha2.n() and returns null.
     */
    public static final List createMetadataList(GenericChannel channel, MetadataInfo metadata, String category) {
        String description = channel.description;
        String categoryName = channel.name;
        ChannelSource statusMessage = channel.source;
        boolean isStream = statusMessage instanceof StreamSource;
        String noImage = null;
        ChannelDetailsModel detailedItem;
        if (isStream) {
            if (metadata != null) {
                String liveDetailsCategoryName = metadata.title;
                // For streams, a metadata title replaces the channel name unless gk7.C0 holds for
                // it.
                if (liveDetailsCategoryName != null) {
                    if (gk7.C0(liveDetailsCategoryName)) {
                        liveDetailsCategoryName = null;
                    }
                    if (liveDetailsCategoryName != null) {
                        categoryName = liveDetailsCategoryName;
                    }
                }
            }
            String providerName = metadata != null ? metadata.imageUrl() : noImage;
            detailedItem = new ChannelDetailsModel(categoryName, description, providerName, 102);
        } else if (statusMessage instanceof InternalSource) {
            // Internal sources show category as the description, or an empty string when category
            // is null.
            detailedItem = new ChannelDetailsModel(categoryName, category == null ? "" : category, null, 118);
        } else {
            if (!(statusMessage instanceof PlaybackCallback) && !(statusMessage instanceof DirectSourceKey)) {
                ha2.n();
                return null;
            }
            detailedItem = new ChannelDetailsModel(categoryName, description, channel.backdropUrl, 102);
        }
        return es6.w0(detailedItem);
    }

    /**
     * Keeps the wall-clock time of the first composition in a yo5, plus a TickerEffect built once
     * around it; returns elapsedMillis.f(). The two remembered values are read in a fixed order,
     * so inserting another remembered read between them shifts what each one returns.
     */
    public static final long rememberTickerValue(Composer composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object obj = c.O();
        oi7 empty = sz0.a;
        if (obj == empty) {
            long currentTimeMillis = System.currentTimeMillis();
            obj = new yo5(currentTimeMillis);
            c.j0(obj);
        }
        yo5 elapsedMillis = (yo5) obj;
        Object obj2 = c.O();
        if (obj2 == empty) {
            obj2 = new TickerEffect(elapsedMillis, null, (byte) 1);
            c.j0(obj2);
        }
        yf8.j(c, (Function2) obj2, Unit.a);
        return elapsedMillis.f();
    }

    public static final Modifier applyConditionalTransform(Modifier base, boolean condition, l45 predicate, tr6 transform, boolean chainForward, vr6 modifierReducer, Function0 callback) {
        Modifier result;
        if (transform != null) {
            result = new j07(condition, predicate, transform, chainForward, modifierReducer, callback);
        } else if (transform == null) {
            result = new j07(condition, predicate, null, chainForward, modifierReducer, callback);
        } else {
            m05 companionModifier = m05.l;
            result = predicate != null ? rd3.a(companionModifier, predicate, transform).e(new j07(condition, predicate, null, chainForward, modifierReducer, callback)) : o59.t(companionModifier, new k07(transform, condition, chainForward, modifierReducer, callback));
        }
        return base.e(result);
    }

    /**
     * Walks from index up through its parents to the root, adding one entry per group. The first
     * entry's data is endOffset, and each ancestor's data is the anchor of the child just visited.
     * The walk ends after the root, whose parent is negative.
     */
    public static final ArrayList collectChildrenFromGroup(SlotReader reader, int index, Integer endOffset) {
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

    public static final Modifier thenNewElement(Modifier modifier) {
        return modifier.e(new rj3());
    }

    public static final void BackdropFade(String imageUrl, Modifier modifier, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.b0(122483612);
        // imageUrl gets 4 or 2 in its two-bit slot. 0x30 is always set for modifier, so only
        // imageUrl and the caller's bits affect skipping.
        int flags = (c.f(imageUrl) ? 4 : 2) | changed | 0x30;
        Modifier resultModifier;
        // The body is skipped only when bit 0 is clear and bits 1 and 4 are both set. Mask 0x13
        // covers bits 0, 1 and 4, and 18 is bits 1 and 4.
        if (c.R(flags & 1, (flags & 0x13) != 18)) {
            we2 fillModifier = db7.c;
            cw4 measurePolicy = sb0.c(su6.n, false);
            int compositeKeyHash = Long.hashCode(c.T);
            nr5 localMap = c.l();
            Modifier materialized = o59.H(c, fillModifier);
            mz0.d.getClass();
            c.d0();
            if (c.S) {
                c.k(y84.d0);
            } else {
                c.m0();
            }
            sm2.P(c, su6.I, measurePolicy);
            sm2.P(c, su6.H, localMap);
            Integer hashKey = compositeKeyHash;
            sm2.P(c, su6.J, hashKey);
            sm2.L(c);
            sm2.P(c, su6.G, materialized);
            // flags & 0xe forwards imageUrl's bits to o59.h in the same slot.
            o59.h(imageUrl, fillModifier, vv4.I0(800, 0, null, 6), "backdropFade", nn8.d, c, flags & 0xe | 0x6db0, 0);
            // vertical gradient stops over the backdrop image
            on5[] stops = new on5[4];
            Float stop0 = 0.0F;
            long black = Color.b;
            long color0 = Color.c(black, 1.0F);
            Color boxed0 = new Color(color0);
            stops[0] = new on5(stop0, boxed0);
            Float stop1 = 0.45F;
            long color1 = Color.c(black, 0.85F);
            Color boxed1 = new Color(color1);
            stops[1] = new on5(stop1, boxed1);
            Float stop2 = 0.65F;
            long color2 = Color.c(black, 0.4F);
            Color boxed2 = new Color(color2);
            stops[2] = new on5(stop2, boxed2);
            Float stop3 = 1.0F;
            long transparent = Color.g;
            Color boxed3 = new Color(transparent);
            stops[3] = new on5(stop3, boxed3);
            // The stops run 0, 0.45, 0.65 and 1, with alpha 1, 0.85 and 0.4 and then Color.g at
            // the end.
            sb0.a(o59.m(fillModifier, oi7.n(stops)), c, 0);
            c.p(true);
            resultModifier = m05.l;
        } else {
            c.U();
            resultModifier = modifier;
        }
        mh6 scope = c.t();
        if (scope != null) {
            // In the composed branch the restart receives m05.l instead of the caller's modifier.
            scope.d = new BackdropRestart((byte) 4, changed, imageUrl, resultModifier);
        }
    }

    /**
     * The image URL falls back from backdropUrl to channel.backdropUrl, then to channel.logoUrl;
     * returns whether any was found. BackdropContent still gets the original backdropUrl, which
     * may be null.
     */
    public static final boolean ChannelBackdrop(GenericChannel channel, String backdropUrl, Modifier modifier, Composer composer, int i) {
        String imageUrl;
        if (backdropUrl == null) {
            if (channel != null) {
                imageUrl = channel.backdropUrl;
            } else {
                imageUrl = null;
            }
            if (imageUrl == null) {
                if (channel != null) {
                    imageUrl = channel.logoUrl;
                } else {
                    imageUrl = null;
                }
            }
        } else {
            imageUrl = backdropUrl;
        }
        o59.h(imageUrl, modifier, vv4.I0(400, 0, null, 6), "channelBackdrop", vv4.t0(2127760549, new BackdropContent(backdropUrl, (byte) 0), composer), composer, 28080, 0);
        return imageUrl != null;
    }

    /**
     * Renders a channel either as a text label when there is no usable logo, or as a logo alone,
     * stacked over the name, or beside it. defaults bit 0x10 means stacked = false, 0x20 means
     * showName = true, and 0x40 means labelMaxWidth = NaN.
     */
    public static final void ChannelItem(GenericChannel channel, boolean isFocused, boolean isCompact, long fontSize, boolean stacked, boolean showName, float labelMaxWidth, Composer composer, int changed, int defaults) {
        ku modifierKey = su6.G;
        ku compositeHashKey = su6.J;
        ku localMapKey = su6.H;
        ku measurePolicyKey = su6.I;
        ChannelSource source = channel.source;
        ComposerImpl c = (ComposerImpl) composer;
        c.b0(598343549);
        int flags;
        if ((changed & 6) == 0) {
            flags = (c.f(channel) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= c.g(isFocused) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= c.g(isCompact) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= 0x400;
        }
        // A defaulted parameter's two bits are forced to 11 (0x6000 for stacked), so its argument
        // does not influence skipping.
        int stackedDefault = defaults & 0x10;
        if (stackedDefault != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= c.g(stacked) ? 16384 : 8192;
        }
        int showNameDefault = defaults & 0x20;
        if (showNameDefault != 0) {
            flags |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            flags |= c.g(showName) ? 131072 : 65536;
        }
        int maxWidthDefault = defaults & 0x40;
        if (maxWidthDefault != 0) {
            flags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            flags |= c.c(labelMaxWidth) ? 1048576 : 524288;
        }
        mh6 scope;
        ChannelLabelRestart restart;
        // Mask 0x92493 covers bit 0 and the high bit of each parameter slot. 599186 is 0x92492,
        // the same bits without bit 0.
        if (c.R(flags & 1, (flags & 0x92493) != 599186)) {
            c.W();
            if ((changed & 1) != 0 && !c.A()) {
                c.U();
            } else {
                // Except on the c.U() path, fontSize is overwritten with px2.G(12) when compact
                // and px2.G(15) otherwise, so the argument is not what gets rendered.
                fontSize = px2.G(isCompact ? 12 : 15);
                if (stackedDefault != 0) {
                    stacked = false;
                }
                if (showNameDefault != 0) {
                    showName = true;
                }
                if (maxWidthDefault != 0) {
                    labelMaxWidth = Float.NaN;
                }
            }
            c.q();
            long textColor;
            if (isFocused) {
                textColor = Color.b;
            } else {
                textColor = Color2Holder.textColor;
            }
            String logoUrl = channel.logoUrl;
            boolean logoChanged = c.f(logoUrl);
            Object logoState = c.O();
            oi7 empty = sz0.a;
            // logoFailed is recreated as false whenever logoUrl changes, so a new URL gets a fresh
            // attempt after an earlier failure.
            if (logoChanged || logoState == empty) {
                logoState = rl2.v(Boolean.FALSE);
                c.j0(logoState);
            }
            MutableState logoFailed = (MutableState) logoState;
            m05 baseModifier = m05.l;
            // Falls back to text for a null logo URL, one for which gk7.C0 holds, an internal
            // source, or a failed logo load.
            if (logoUrl == null || gk7.C0(logoUrl) || source instanceof InternalSource || (Boolean) logoFailed.getValue()) {
                c.a0(1139057849);
                String channelName = channel.name;
                long smallSize = px2.G(9);
                FontWeight weight = FontWeight.s;
                Notice.label(channelName, textColor, fontSize, es6.F0(baseModifier, 8.0F, 0.0F, 2), smallSize, 2, weight, 1.1F, null, c, 14380032, 256);
                c.p(false);
                scope = c.t();
                if (scope != null) {
                    restart = new ChannelLabelRestart(channel, isFocused, isCompact, fontSize, stacked, showName, labelMaxWidth, changed, defaults, (byte) 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            c.a0(1121229253);
            c.p(false);
            boolean isStream = source instanceof StreamSource;
            boolean streamChanged = c.g(isStream);
            Object logoModifierFactory = c.O();
            if (streamChanged || logoModifierFactory == empty) {
                logoModifierFactory = new LogoModifierLambda((byte) 4, isStream);
                c.j0(logoModifierFactory);
            }
            Function1 applyLogoModifier = (Function1) logoModifierFactory;
            ab3 nodeFactory = y84.d0;
            if (stacked) {
                c.a0(1139644152);
                Modifier padded = es6.D0(db7.c, 4.0F);
                g90 horizontalAlignment = su6.A;
                ov0 columnPolicy = mv0.a(es6.d, horizontalAlignment, c, 54);
                int compositeKeyHash = Long.hashCode(c.T);
                nr5 localMap = c.l();
                Modifier materialized = o59.H(c, padded);
                mz0.d.getClass();
                c.d0();
                if (c.S) {
                    c.k(nodeFactory);
                } else {
                    c.m0();
                }
                sm2.P(c, measurePolicyKey, columnPolicy);
                sm2.P(c, localMapKey, localMap);
                sm2.P(c, compositeHashKey, compositeKeyHash);
                sm2.L(c);
                sm2.P(c, modifierKey, materialized);
                // Stacked layout: the logo takes 62% of the height above a single-line name at
                // size 10.
                Modifier logoModifier = (Modifier) applyLogoModifier.invoke(db7.c(new p94(1.0F, false), 0.62F));
                boolean stateChanged = c.f(logoFailed);
                Object onError = c.O();
                if (stateChanged || onError == empty) {
                    onError = new StateActionRunner(logoFailed, (byte) 28);
                    c.j0(onError);
                }
                Notice.logo(0, c, (Function0) onError, logoModifier, logoUrl, isStream);
                Notice.label(channel.name, textColor, px2.G(10), null, px2.G(7), 1, FontWeight.r, 0.0F, new it7(3), c, 1794432, 136);
                c.p(true);
                c.p(false);
            } else if (!showName) {
                c.a0(1140220070);
                // Logo only, padded by 6 and filling the height.
                Modifier logoModifier = (Modifier) applyLogoModifier.invoke(es6.D0(db7.c(baseModifier, 1.0F), 6.0F));
                boolean stateChanged = c.f(logoFailed);
                Object onError = c.O();
                if (stateChanged || onError == empty) {
                    onError = new StateActionRunner(logoFailed, (byte) 29);
                    c.j0(onError);
                }
                Notice.logo(0, c, (Function0) onError, logoModifier, logoUrl, isStream);
                c.p(false);
            } else {
                c.a0(1140371257);
                Modifier padded = es6.E0(db7.c, 8.0F, 8.0F);
                h90 verticalAlignment = su6.x;
                ft6 rowPolicy = et6.a(es6.a, verticalAlignment, c, 48);
                int compositeKeyHash = Long.hashCode(c.T);
                nr5 localMap = c.l();
                Modifier materialized = o59.H(c, padded);
                mz0.d.getClass();
                c.d0();
                if (c.S) {
                    c.k(nodeFactory);
                } else {
                    c.m0();
                }
                sm2.P(c, measurePolicyKey, rowPolicy);
                sm2.P(c, localMapKey, localMap);
                sm2.P(c, compositeHashKey, compositeKeyHash);
                sm2.L(c);
                sm2.P(c, modifierKey, materialized);
                Modifier logoModifier = (Modifier) applyLogoModifier.invoke(db7.c(db7.r(baseModifier, 0.0F, labelMaxWidth, 1), 1.0F));
                boolean stateChanged = c.f(logoFailed);
                Object onError = c.O();
                if (stateChanged || onError == empty) {
                    onError = new ToggleLambda(logoFailed, (byte) 0);
                    c.j0(onError);
                }
                Notice.logo(0, c, (Function0) onError, logoModifier, logoUrl, isStream);
                ur2.f(c, db7.q(baseModifier, 8.0F));
                Notice.label(channel.name, textColor, fontSize, null, px2.G(9), 2, FontWeight.s, 1.1F, null, c, 14376960, 264);
                c.p(true);
                c.p(false);
            }
        } else {
            c.U();
        }
        scope = c.t();
        if (scope == null) {
            return;
        }
        restart = new ChannelLabelRestart(channel, isFocused, isCompact, fontSize, stacked, showName, labelMaxWidth, changed, defaults, (byte) 1);
        scope.d = restart;
    }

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
            // flags & 0x7e forwards style's and content's bits 1 to 6 unchanged.
            uj3.a(style, content, c, flags & 0x7e);
        } else {
            c.U();
        }
        mh6 scope = c.t();
        if (scope != null) {
            scope.d = new StyleRestart(style, content, changed, (byte) 1);
        }
    }

    /**
     * defaults bits 0x4000, 0x8000 and 0x10000 select labelMaxWidth = NaN, visibleMinutes = 120
     * and showName = true. Parameters are split across two flag words: flags covers channel
     * through onSelect, and flags2 covers onFocus onward.
     */
    public static final void ChannelRow(GenericChannel channel, List programs, long timeOrigin, boolean isFavorite, String appName, float logoWidth, float rowHeight, Function0 onClick, Function0 onSelect,
            Function0 onFocus, Modifier modifier, Modifier programModifier, Function1 onKeyEvent, float labelMaxWidth, int visibleMinutes, boolean showName, Composer composer, int changed, int defaults) {
        onClick.getClass();
        onSelect.getClass();
        onFocus.getClass();
        ComposerImpl c = (ComposerImpl) composer;
        c.b0(-2057642573);
        int baseFlags = (c.f(channel) ? 4 : 2) | changed | (c.h(programs) ? 32 : 16) | (c.e(timeOrigin) ? 256 : 128);
        int favoriteFlags = baseFlags | (c.g(isFavorite) ? 2048 : 1024);
        int unchangedBit13 = 8192;
        int appNameFlags = (changed & 0x6000) == 0 ? favoriteFlags | (c.f(appName) ? 16384 : 8192) : favoriteFlags;
        boolean logoWidthChanged = c.c(logoWidth);
        int changedBit17 = 131072;
        int logoWidthFlags = appNameFlags | (logoWidthChanged ? 131072 : 65536);
        boolean rowHeightChanged = c.c(rowHeight);
        int unchangedBit19 = 524288;
        int flags = logoWidthFlags | (rowHeightChanged ? 1048576 : 524288) | (c.g(true) ? 8388608 : 4194304) | (c.h(onClick) ? 67108864 : 33554432)
                | (c.h(onSelect) ? 536870912 : 268435456);
        int secondFlags = (c.h(onFocus) ? 4 : 2) | 0x30 | (c.f(programModifier) ? 256 : 128) | (c.h(onKeyEvent) ? 2048 : 1024);
        int labelWidthDefault = defaults & 0x4000;
        int flagsWithWidth;
        if (labelWidthDefault != 0) {
            flagsWithWidth = secondFlags | 0x6000;
        } else {
            flagsWithWidth = secondFlags | (c.c(labelMaxWidth) ? 16384 : unchangedBit13);
        }
        int visibleMinutesDefault = defaults & 0x8000;
        int flagsWithMinutes;
        if (visibleMinutesDefault != 0) {
            flagsWithMinutes = flagsWithWidth | 0x30000;
        } else {
            flagsWithMinutes = flagsWithWidth | (!c.d(visibleMinutes) ? 65536 : changedBit17);
        }
        int showNameDefault = defaults & 0x10000;
        int flags2;
        if (showNameDefault != 0) {
            flags2 = flagsWithMinutes | 0x180000;
        } else {
            flags2 = flagsWithMinutes | (c.g(showName) ? 1048576 : unchangedBit19);
        }
        Modifier restartModifier;
        int restartMinutes;
        // The body is skipped only when both words match their masks minus bit 0: 306783378 is
        // 0x12492492 and 599186 is 0x92492.
        if (c.R(flags & 1, (flags & 0x12492493) != 306783378 || (0x92493 & flags2) != 599186)) {
            if (labelWidthDefault != 0) {
                labelMaxWidth = Float.NaN;
            }
            int minutes = visibleMinutesDefault != 0 ? 120 : visibleMinutes;
            showName = showNameDefault != 0 ? true : showName;
            boolean isRtl;
            if (c.j(s01.n) == LayoutDirection.Rtl) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            String actionLabel = zk2.e0(c,
                    isFavorite ? com.norteren.doevstream.R.string.live_favorite_remove
                    : com.norteren.doevstream.R.string.live_favorite_add);
            String stateDescription;
            if (isFavorite) {
                stateDescription = j56.k(c, -1709525601, com.norteren.doevstream.R.string.live_favorite_state, c, false);
            } else {
                c.a0(-1455637781);
                c.p(false);
                stateDescription = "";
            }
            m05 baseModifier = m05.l;
            Modifier rowModifier = es6.F0(db7.h(db7.f(baseModifier, 1.0F), rowHeight), 0.0F, 3.0F, 1);
            h90 verticalAlignment = su6.x;
            ft6 rowPolicy = et6.a(es6.a, verticalAlignment, c, 48);
            int compositeKeyHash = Long.hashCode(c.T);
            nr5 localMap = c.l();
            Modifier materialized = o59.H(c, rowModifier);
            mz0.d.getClass();
            c.d0();
            boolean inserting = c.S;
            ab3 nodeFactory = y84.d0;
            if (inserting) {
                c.k(nodeFactory);
            } else {
                c.m0();
            }
            ku measurePolicyKey = su6.I;
            sm2.P(c, measurePolicyKey, rowPolicy);
            ku localMapKey = su6.H;
            sm2.P(c, localMapKey, localMap);
            Integer hashKey = compositeKeyHash;
            ku compositeHashKey = su6.J;
            sm2.P(c, compositeHashKey, hashKey);
            sm2.L(c);
            ku modifierKey = su6.G;
            sm2.P(c, modifierKey, materialized);
            Object rememberedSource = c.O();
            oi7 empty = sz0.a;
            l45 interactionSource = (l45) (rememberedSource == empty ? j56.e(c) : rememberedSource);
            MutableState focused = sm1.m(interactionSource, c, 6);
            // Tile width is logoWidth minus 8. When focused, the fill color switches and a border
            // of width 2 in Color.d is added; unfocused uses width 0 with Color.g.
            Modifier tileModifier = ff1.g(o59.n(e21.e(db7.c(db7.q(baseModifier, logoWidth - 8.0F), 1.0F), xs6.b(10.0F)),
                    ((Boolean) focused.getValue()).booleanValue() ? Color2Holder.focusedTileColor : Color2Holder.tileColor, vj3.c),
                    ((Boolean) focused.getValue()).booleanValue() ? 2.0F : 0.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? Color.d : Color.g, xs6.b(10.0F));
            // The key handler is rebuilt when isRtl changes or onKeyEvent's slot bits equal 2048
            // under mask 0x1c00.
            boolean keyHandlerChanged = c.g(isRtl) | (flags2 & 0x1c00) == 2048;
            Object keyHandler = c.O();
            if (keyHandlerChanged || keyHandler == empty) {
                keyHandler = new KeyEventLambda(onKeyEvent, isRtl);
                c.j0(keyHandler);
            }
            Modifier keyModifier = jh8.z(tileModifier, (Function1) keyHandler);
            int channelFlags = flags & 0xe;
            boolean semanticsChanged = channelFlags == 4 | c.f(actionLabel) | c.f(stateDescription);
            Object semantics = c.O();
            if (semanticsChanged || semantics == empty) {
                semantics = new CapturingLambda(channel, actionLabel, stateDescription, (byte) 19);
                c.j0(semantics);
            }
            Modifier clickModifier = vj3.t(h17.b(keyModifier, false, (Function1) semantics), interactionSource, onClick, onClick, 444);
            ((Boolean) focused.getValue()).getClass();
            Modifier boxModifier = clickModifier.e(baseModifier);
            cw4 boxPolicy = sb0.c(su6.r, false);
            int boxKeyHash = Long.hashCode(c.T);
            nr5 boxLocalMap = c.l();
            Modifier boxMaterialized = o59.H(c, boxModifier);
            c.d0();
            if (c.S) {
                c.k(nodeFactory);
            } else {
                c.m0();
            }
            sm2.P(c, measurePolicyKey, boxPolicy);
            sm2.P(c, localMapKey, boxLocalMap);
            j56.z(boxKeyHash, c, compositeHashKey, c);
            sm2.P(c, modifierKey, boxMaterialized);
            Boolean focusValue = (Boolean) focused.getValue();
            focusValue.getClass();
            boolean effectChanged = c.f(focused) | (flags2 & 0xe) == 4;
            Object focusEffect = c.O();
            if (effectChanged || focusEffect == empty) {
                focusEffect = new FocusEffect(onFocus, focused, null, (byte) 2);
                c.j0(focusEffect);
            }
            yf8.j(c, (Function2) focusEffect, focusValue);
            boolean isFocused = (Boolean) focused.getValue();
            // Rows shorter than 60 use the compact item layout.
            boolean isCompact = jz1.b(rowHeight, 60.0F) < 0;
            restartModifier = baseModifier;
            // The shifts move slots into ChannelItem's layout. showName moves from bits 19 to 21
            // down to 16 to 18 via >> 3, labelMaxWidth moves from 13 to 15 up to 19 to 21 via <<
            // 6, and channel keeps bits 1 to 3. defaults 24 includes 0x10, so stacked takes its
            // default.
            ChannelItem(channel, isFocused, isCompact, 0L, false, showName, labelMaxWidth, c, flags2 >> 3 & 0x70000 | channelFlags | flags2 << 6 & 0x380000, 24);
            if (isFavorite) {
                c.a0(-700596170);
                long starColor = Color2Holder.favoriteColor;
                long starSize = px2.G(16);
                i90 topEnd = su6.p;
                rw7.b("\u2605", es6.D0(xb0.a.a(restartModifier, topEnd), 4.0F), starColor, starSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, c, 24966, 0, 262120);
            } else {
                c.a0(-713186107);
            }
            c.p(false);
            c.p(true);
            ur2.f(c, db7.q(restartModifier, 8.0F));
            // restartMinutes takes the resolved minutes, so a restart after a defaulted call
            // carries 120 along with the original defaults bits.
            l12.d(db7.c(new p94(1.0F, true), 1.0F), null, false,
                    vv4.t0(-1530535187, new ProgramRowContent(timeOrigin, restartMinutes = minutes, programs, onFocus, channel, appName, programModifier, onSelect, rowHeight), c), c, 3072, 6);
            c.p(true);
        } else {
            c.U();
            restartModifier = modifier;
            restartMinutes = visibleMinutes;
        }
        mh6 scope = c.t();
        if (scope != null) {
            scope.d = new ChannelRowRestart(channel, programs, timeOrigin, isFavorite, appName, logoWidth, rowHeight, onClick, onSelect, onFocus, restartModifier, programModifier, onKeyEvent, labelMaxWidth, restartMinutes, showName, changed, defaults);
        }
    }

    /**
     * Header row of height 28: a date label in a column contentPadding wide, then time slots.
     * defaults 0x10 makes isLive false, and 0x20 makes visibleMinutes 120.
     */
    public static final void DateHeader(long date, float contentPadding, Modifier modifier, boolean isLive, int visibleMinutes, Composer composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.b0(-415264110);
        int flags;
        if ((changed & 6) == 0) {
            flags = (c.e(date) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= c.c(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= c.g(true) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= c.f(modifier) ? 2048 : 1024;
        }
        int isLiveDefault = defaults & 0x10;
        if (isLiveDefault != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= c.g(isLive) ? 16384 : 8192;
        }
        int minutesDefault = defaults & 0x20;
        if (minutesDefault != 0) {
            flags |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            flags |= c.d(visibleMinutes) ? 131072 : 65536;
        }
        if (c.R(flags & 1, (0x12493 & flags) != 74898)) {
            isLive = isLiveDefault != 0 ? false : isLive;
            if (minutesDefault != 0) {
                visibleMinutes = 120;
            }
            // start 15 minutes back, rounded down to the half hour
            long timeMs = date - 900000L;
            // Example: 10:20 becomes 10:05 and then 10:00; 10:50 becomes 10:35 and then 10:30. The
            // modulo works on epoch milliseconds, so slots align to UTC half hours, which differ
            // from local ones in zones with a non-half-hour offset.
            long slotStart = timeMs - timeMs % 1800000L;
            Object rememberedFormat = c.O();
            if (rememberedFormat == sz0.a) {
                // Style 3 is DateFormat.SHORT. The format is remembered without a key, so it keeps
                // the default locale in effect at first composition.
                rememberedFormat = DateFormat.getTimeInstance(3);
                c.j0(rememberedFormat);
            }
            DateFormat format = (DateFormat) rememberedFormat;
            Locale locale = ((Configuration) c.j(fh.a)).getLocales().get(0);
            Modifier rowModifier = db7.h(db7.f(modifier, 1.0F), 28.0F);
            h90 verticalAlignment = su6.x;
            ft6 rowPolicy = et6.a(es6.a, verticalAlignment, c, 48);
            int compositeKeyHash = Long.hashCode(c.T);
            nr5 localMap = c.l();
            Modifier materialized = o59.H(c, rowModifier);
            mz0.d.getClass();
            c.d0();
            if (c.S) {
                c.k(y84.d0);
            } else {
                c.m0();
            }
            sm2.P(c, su6.I, rowPolicy);
            sm2.P(c, su6.H, localMap);
            Integer hashKey = compositeKeyHash;
            sm2.P(c, su6.J, hashKey);
            sm2.L(c);
            sm2.P(c, su6.G, materialized);
            String dateLabel;
            if (isLive) {
                c.a0(-1826308078);
                c.p(false);
                locale.getClass();
                // A contentPadding of at least 140 adds the weekday to the pattern; narrower
                // headers show only month and day.
                int wide = jz1.b(contentPadding, 140.0F) >= 0 ? 1 : 0;
                dateLabel = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale,
                        wide != 0 ? "EEEMMMd" : "MMMd"), locale).format(new Date(date));
                dateLabel.getClass();
            } else {
                c.a0(-1826305533);
                // Style 2 is DateFormat.MEDIUM, using the default locale rather than the
                // configuration locale read above.
                dateLabel = zk2.e0(c, com.norteren.doevstream.R.string.live_today) + " \u00b7 "
                        + DateFormat.getDateInstance(2).format(new Date(date));
                c.p(false);
            }
            long secondaryText = Color2Holder.secondaryTextColor;
            long textSize = px2.G(12);
            rw7.b(dateLabel, es6.H0(db7.q(m05.l, contentPadding), 0.0F, 0.0F, 8.0F, 0.0F, 11), secondaryText, textSize, null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, null, c, 384, 24960, 241640);
            l12.d(db7.c(new p94(1.0F, true), 1.0F), null, false, vv4.t0(1661739596, new TimeSlotsContent(visibleMinutes, format, slotStart), c), c,
                    3072, 6);
            c.p(true);
        } else {
            c.U();
        }
        mh6 scope = c.t();
        if (scope != null) {
            scope.d = new DateHeaderRestart(date, contentPadding, modifier, isLive, visibleMinutes, changed, defaults);
        }
    }

    public static final void ChannelDetails(GenericChannel channel, ChannelDetailsModel program, String appName, boolean appInstalled, Modifier modifier, Composer composer, int changed) {
        ku modifierKey = su6.G;
        ku compositeHashKey = su6.J;
        ku localMapKey = su6.H;
        ku measurePolicyKey = su6.I;
        ComposerImpl c = (ComposerImpl) composer;
        c.b0(1670921868);
        int baseFlags = (c.f(channel) ? 4 : 2) | changed | (c.f(program) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            baseFlags |= c.f(appName) ? 256 : 128;
        }
        int flags = ((changed & 0xc00) == 0 ? baseFlags | (c.g(appInstalled) ? 2048 : 1024) : baseFlags) | (c.f(modifier) ? 131072 : 65536);
        if (c.R(flags & 1, (0x12493 & flags) != 74898)) {
            Modifier rowModifier = db7.f(modifier, 1.0F);
            h90 verticalAlignment = su6.x;
            ft6 rowPolicy = et6.a(es6.a, verticalAlignment, c, 48);
            int compositeKeyHash = Long.hashCode(c.T);
            nr5 localMap = c.l();
            Modifier materialized = o59.H(c, rowModifier);
            mz0.d.getClass();
            c.d0();
            boolean inserting = c.S;
            ab3 nodeFactory = y84.d0;
            if (inserting) {
                c.k(nodeFactory);
            } else {
                c.m0();
            }
            sm2.P(c, measurePolicyKey, rowPolicy);
            sm2.P(c, localMapKey, localMap);
            j56.z(compositeKeyHash, c, compositeHashKey, c);
            sm2.P(c, modifierKey, materialized);
            m05 baseModifier = m05.l;
            Modifier textColumnModifier = es6.H0(gt6.a(baseModifier, 1.25F), 0.0F, 0.0F, 20.0F, 0.0F, 11);
            ov0 columnPolicy = mv0.a(es6.c, su6.z, c, 0);
            int columnKeyHash = Long.hashCode(c.T);
            nr5 columnLocalMap = c.l();
            Modifier columnMaterialized = o59.H(c, textColumnModifier);
            c.d0();
            if (c.S) {
                c.k(nodeFactory);
            } else {
                c.m0();
            }
            sm2.P(c, measurePolicyKey, columnPolicy);
            sm2.P(c, localMapKey, columnLocalMap);
            j56.z(columnKeyHash, c, compositeHashKey, c);
            sm2.P(c, modifierKey, columnMaterialized);
            c.a0(1445675388);
            if (channel != null) {
                ChannelSource source = channel.source;
                if (program != null) {
                    ha2 spacingAlignment = new ha2((byte) 1);
                    ft6 headerPolicy = et6.a(new fy(10.0F, spacingAlignment), verticalAlignment, c, 54);
                    int headerKeyHash = Long.hashCode(c.T);
                    nr5 headerLocalMap = c.l();
                    Modifier headerMaterialized = o59.H(c, baseModifier);
                    c.d0();
                    if (c.S) {
                        c.k(nodeFactory);
                    } else {
                        c.m0();
                    }
                    sm2.P(c, measurePolicyKey, headerPolicy);
                    sm2.P(c, localMapKey, headerLocalMap);
                    j56.z(headerKeyHash, c, compositeHashKey, c);
                    sm2.P(c, modifierKey, headerMaterialized);
                    boolean isInternalSource = source instanceof InternalSource;
                    // The live badge appears only for channels that are neither internal nor
                    // premium.
                    if (!isInternalSource && !channel.isPremium()) {
                        c.a0(-2119770110);
                        String liveLabel = zk2.e0(c, com.norteren.doevstream.R.string.live_live);
                        long white = Color.d;
                        long badgeTextSize = px2.G(12);
                        FontWeight badgeWeight = FontWeight.s;
                        rw7.b(liveLabel, es6.E0(o59.n(e21.e(baseModifier, xs6.b(4.0F)), Color2Holder.liveBadgeColor, vj3.c), 6.0F, 2.0F), white, badgeTextSize, null, badgeWeight, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, c, 1597824, 0, 262056);
                    } else {
                        c.a0(-2140246540);
                    }
                    c.p(false);
                    rw7.b(channel.name, null, Color2Holder.secondaryTextColor, px2.G(13), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            null, c, 384, 24576, 245738);
                    pg2.w(c, true, baseModifier, 3.0F, c);
                    Notice.label(program.title, Color2Holder.textColor, px2.G(20), null, px2.G(13), 1, FontWeight.s, 0.0F, null, c, 1572912, 392);
                    ur2.f(c, db7.h(baseModifier, 4.0F));
                    String scheduleLine;
                    if (program.hasSchedule()) {
                        c.a0(1446721916);
                        c.p(false);
                        DateFormat timeInstance = DateFormat.getTimeInstance(3);
                        Long start = program.startTime;
                        // hasSchedule() must guarantee both times, because a null startTime or
                        // endTime throws NullPointerException here.
                        start.getClass();
                        long startMillis = start;
                        String startStr = timeInstance.format(new Date(startMillis));
                        Long end = program.endTime;
                        end.getClass();
                        long endMillis = end;
                        scheduleLine = gt3.g(startStr, " \u2013 ", timeInstance.format(new Date(endMillis)));
                    } else if (isInternalSource && appName != null) {
                        c.a0(1293601473);
                        scheduleLine = zk2.d0(com.norteren.doevstream.R.string.live_opens_in, new Object[]{appName}, c);
                        c.p(false);
                    } else {
                        c.a0(1293603591);
                        scheduleLine = zk2.e0(c, com.norteren.doevstream.R.string.live_now) + " \u00b7 "
                                + zk2.e0(c, com.norteren.doevstream.R.string.live_no_schedule);
                        c.p(false);
                    }
                    Iterable lines = es6.x0(new String[]{scheduleLine,
                            iu0.w1(cz.A0(new String[]{program.category, program.subcategory}), " \u00b7 ", null, null, null, 62)});
                    // Parts for which gk7.C0 holds are dropped, so no stray separators appear when
                    // the schedule or category is empty.
                    ArrayList nonBlank = new ArrayList<>();
                    for (Object line : lines) {
                        if (!gk7.C0((String) line)) {
                            nonBlank.add(line);
                        }
                    }
                    String nonBlankLines = iu0.w1(nonBlank, " \u00b7 ", null, null, null, 62);
                    long secondaryText = Color2Holder.secondaryTextColor;
                    rw7.b(nonBlankLines, null, secondaryText, px2.G(13), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, c,
                            384, 24576, 245738);
                    int groupKey;
                    int hintRes;
                    String hint;
                    // Hint priority: the not-installed message for an internal source whose app is
                    // missing, then the program description for non-premium channels, otherwise
                    // the premium hint. Nothing is shown when gk7.C0 holds for the hint.
                    if (isInternalSource && !appInstalled) {
                        groupKey = 1293618817;
                        hintRes = com.norteren.doevstream.R.string.live_app_not_installed;
                        hint = j56.k(c, groupKey, hintRes, c, false);
                    } else if (!channel.isPremium()) {
                        c.a0(1293623965);
                        c.p(false);
                        hint = program.description;
                    } else {
                        groupKey = 1293621532;
                        hintRes = com.norteren.doevstream.R.string.live_premium_hint;
                        hint = j56.k(c, groupKey, hintRes, c, false);
                    }
                    if (!gk7.C0(hint)) {
                        j56.x(3.0F, 1447705670, c, c, baseModifier);
                        rw7.b(hint, null, Color.c(Color2Holder.textColor, 0.85F), px2.G(13), null, null, null, 0L, null, null, 0L, 2, false,
                                1, 0, null, null, c, 384, 384, 241642);
                    } else {
                        c.a0(1425380400);
                    }
                    c.p(false);
                    ur2.f(c, db7.h(baseModifier, 3.0F));
                    rw7.b(zk2.d0(com.norteren.doevstream.R.string.live_provided_by, new Object[]{channel.providerName}, c), null, secondaryText,
                            px2.G(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, c, 384, 24576,
                            245738);
                    c.p(false);
                } else {
                    c.p(false);
                }
            } else {
                c.p(false);
            }
            c.p(true);
            String imageUrl;
            // Missing program image URLs, and those for which gk7.C0 holds, become null and share
            // the fallback path.
            if (program == null || (imageUrl = program.imageUrl) == null || gk7.C0(imageUrl)) {
                imageUrl = null;
            }
            boolean imageChanged = c.f(imageUrl);
            Object dismissedState = c.O();
            oi7 empty = sz0.a;
            // dismissed resets to false when imageUrl changes, so a new image is tried again after
            // an earlier failure.
            if (imageChanged || dismissedState == empty) {
                dismissedState = rl2.v(Boolean.FALSE);
                c.j0(dismissedState);
            }
            MutableState dismissed = (MutableState) dismissedState;
            Modifier imageBoxModifier = db7.c(gt6.a(baseModifier, 1.0F), 1.0F);
            cw4 outerPolicy = sb0.c(su6.s, false);
            int outerKeyHash = Long.hashCode(c.T);
            nr5 outerLocalMap = c.l();
            Modifier outerMaterialized = o59.H(c, imageBoxModifier);
            mz0.d.getClass();
            c.d0();
            if (c.S) {
                c.k(nodeFactory);
            } else {
                c.m0();
            }
            sm2.P(c, measurePolicyKey, outerPolicy);
            sm2.P(c, localMapKey, outerLocalMap);
            j56.z(outerKeyHash, c, compositeHashKey, c);
            sm2.P(c, modifierKey, outerMaterialized);
            // 1.7777778 is 16 / 9, the aspect ratio of the framed preview.
            Modifier framedModifier = e21.e(yf8.t(baseModifier, 1.7777778F), xs6.b(12.0F));
            Color[] gradientColors = new Color[2];
            long topColor = o59.e(4280953397L);
            gradientColors[0] = new Color(topColor);
            long bottomColor = o59.e(4279571740L);
            gradientColors[1] = new Color(bottomColor);
            List colorList = es6.x0(gradientColors);
            Modifier backgroundModifier = o59.m(framedModifier, new ii4(colorList, null, 0L, 9187343241974906880L));
            cw4 innerPolicy = sb0.c(su6.r, false);
            int innerKeyHash = Long.hashCode(c.T);
            nr5 innerLocalMap = c.l();
            Modifier innerMaterialized = o59.H(c, backgroundModifier);
            c.d0();
            if (c.S) {
                c.k(nodeFactory);
            } else {
                c.m0();
            }
            sm2.P(c, measurePolicyKey, innerPolicy);
            sm2.P(c, localMapKey, innerLocalMap);
            j56.z(innerKeyHash, c, compositeHashKey, c);
            sm2.P(c, modifierKey, innerMaterialized);
            // An image equal to the channel's own logo is drawn by the logo renderer with padding
            // 14 instead of filling the frame.
            if (imageUrl != null && !(Boolean) dismissed.getValue() && imageUrl.equals(channel != null ? channel.logoUrl : null)) {
                c.a0(725423376);
                boolean isStream = channel.source instanceof StreamSource;
                Modifier logoModifier = es6.D0(db7.c, 14.0F);
                boolean stateChanged = c.f(dismissed);
                Object onError = c.O();
                if (stateChanged || onError == empty) {
                    onError = new ToggleLambda(dismissed, (byte) 1);
                    c.j0(onError);
                }
                Notice.logo(0, c, (Function0) onError, logoModifier, imageUrl, isStream);
                c.p(false);
            } else if (imageUrl != null && !(Boolean) dismissed.getValue()) {
                c.a0(725648591);
                we2 fillModifier = db7.c;
                boolean stateChanged = c.f(dismissed);
                Object onError = c.O();
                if (stateChanged || onError == empty) {
                    onError = new ImageErrorLambda(dismissed, (byte) 12);
                    c.j0(onError);
                }
                pm2.g(imageUrl, null, fillModifier, null, (Function1) onError, e51.a, c, 432, 6, 31480);
                c.p(false);
            } else {
                if (channel != null) {
                    c.a0(725867823);
                    // The last fallback text prefers appName over the channel name.
                    String title = appName == null ? channel.name : appName;
                    long titleColor = Color2Holder.textColor;
                    long titleSize = px2.G(16);
                    FontWeight titleWeight = FontWeight.s;
                    rw7.b(title, es6.D0(baseModifier, 12.0F), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 2, 0, null, null,
                            c, 1573296, 24576, 245672);
                } else {
                    c.a0(701824998);
                }
                c.p(false);
            }
            pg2.x(c, true, true, true);
        } else {
            c.U();
        }
        mh6 scope = c.t();
        if (scope != null) {
            scope.d = new ChannelDetailsRestart(channel, program, appName, appInstalled, modifier, changed);
        }
    }

    public static final void TimelineStrip(long startTime, float slotWidth, Modifier modifier, int visibleMinutes, Composer composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.b0(-738268321);
        int baseFlags = changed | (c.e(startTime) ? 4 : 2) | (c.c(slotWidth) ? 32 : 16) | (c.f(modifier) ? 256 : 128);
        int minutesDefault = defaults & 8;
        int flags;
        if (minutesDefault != 0) {
            flags = baseFlags | 0xc00;
        } else {
            flags = baseFlags | (c.d(visibleMinutes) ? 2048 : 1024);
        }
        if (c.R(flags & 1, (flags & 0x493) != 1170)) {
            if (minutesDefault != 0) {
                visibleMinutes = 120;
            }
            // flags >> 6 & 0xe moves modifier's bits 7 to 9 into slot 1 for l12.d; 0xc00 is ORed
            // in as fixed bits. visibleMinutes defaults to 120 under defaults bit 8.
            l12.d(modifier, null, false, vv4.t0(882345141, new TimelineStripContent(visibleMinutes, startTime, slotWidth), c), c, flags >> 6 & 0xe | 0xc00, 6);
        } else {
            c.U();
        }
        mh6 scope = c.t();
        if (scope != null) {
            scope.d = new TimelineStripRestart(startTime, slotWidth, modifier, visibleMinutes, changed, defaults);
        }
    }

    public static final void SideEffectHandler(hh4 owner, Function1 channel, Function0 onResumed, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.b0(-1868327245);
        int flags = (c.h(owner) ? 4 : 2) | changed | (c.h(channel) ? 32 : 16) | (c.h(onResumed) ? 256 : 128);
        boolean onResumedUnchanged = true;
        if (c.R(flags & 1, (flags & 0x93) != 146)) {
            // effect is rebuilt when channel's slot reads 32, c.h(owner) holds, or onResumed's
            // slot reads 256.
            boolean effectChanged = (flags & 0x70) == 32 | c.h(owner) | ((flags & 0x380) != 256 ? false : onResumedUnchanged);
            Object effect = c.O();
            if (effectChanged || effect == sz0.a) {
                effect = new CapturingLambda(owner, channel, onResumed, (byte) 0);
                c.j0(effect);
            }
            yf8.f(owner, (Function1) effect, c);
        } else {
            c.U();
        }
        mh6 scope = c.t();
        if (scope != null) {
            scope.d = new SideEffectRestart(owner, channel, onResumed, changed, (byte) 0);
        }
    }

    public static final yf0 createCallbackFlow(hg0 block, bt3 kType) {
        return new yf0(block, kType);
    }

    /**
     * Same walk starting at reader.i. Returns r52.l when reader.f is set or reader.c is 0.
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
     * Builds the same innermost-first list from a writer. When endFallback is null it is computed
     * as the end offset plus the aux entry's b, or plus 0 when parent has no aux entry.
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
            // When parent's group offset lies past the end of groups, the walk starts from child
            // instead.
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
                // Bit 0x20000000 of word 1 decides whether the group's object key is recorded;
                // otherwise sz0.a is used.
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

    public static List collectChildrenList(ic7 writer) {
        return collectChildrenWithSlots(writer, null, writer.t, null);
    }

    public static final void cancelChannel(hg0 channel) {
        channel.getClass();
        channel.a(new IOException("Channel was cancelled"));
    }

    public static final Object createProxy(Class clazz, Map methodHandlers, List methods) {
        clazz.getClass();
        methods.getClass();
        g4 mapLambda = new g4(methodHandlers, (byte) 2);
        eq7 mapLazy = new eq7(mapLambda);
        ma classLambda = new ma(clazz, methodHandlers, (byte) 1);
        eq7 classLazy = new eq7(classLambda);
        // Proxy.newProxyInstance requires clazz to be an interface visible from its own class
        // loader. The eq7 wrappers are handed to np without being evaluated.
        Object newProxyInstance = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new np(clazz, methodHandlers, classLazy, mapLazy, methods));
        newProxyInstance.getClass();
        return newProxyInstance;
    }

    /**
     * Builds a proxy from a map keyed by method name. Each key must name a no-argument method
     * declared directly on contract. getDeclaredMethod skips inherited methods and throws
     * NoSuchMethodException otherwise, which is rethrown as is.
     */
    public static Object createInterfaceProxy(Class contract, Map methods) {
        try {
            Iterable names = (Iterable) methods.keySet();
            ArrayList declaredMethods = new ArrayList<>(ju0.Z0(names, 10));
            for (String name : (Iterable<String>) names) {
                declaredMethods.add(contract.getDeclaredMethod(name, null));
            }
            return createProxy(contract, methods, declaredMethods);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Maps a credential Bundle to a typed credential according to responseType. Anything that
     * throws lo2, an unknown type included, yields an ac1 instead.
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
                            requestJson.getClass();
                            // The request JSON may arrive as bytes or as a String; bytes are
                            // decoded with wp0.a. Any other type fails the String cast, and the
                            // catch turns that into lo2.
                            if (requestJson instanceof byte[]) {
                                byte[] jsonBytes = (byte[]) requestJson;
                                Charset charset = wp0.a;
                                String json = new String(jsonBytes, charset);
                                return new ot1(json, response, (byte) 0);
                            }
                            String json = (String) requestJson;
                            return new ot1(json, response, (byte) 0);
                        } catch (Exception e) {
                            throw new lo2();
                        }
                    case "androidx.credentials.TYPE_RESTORE_CREDENTIAL":
                        String restoreResponse = response.getString("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE");
                        // kc5 is not lo2, so a missing restore response escapes instead of falling
                        // back.
                        if (restoreResponse == null) {
                            throw new kc5("The device does not contain a restore credential.");
                        }
                        ot1 restoreCredential = new ot1("androidx.credentials.TYPE_RESTORE_CREDENTIAL", response);
                        if (restoreResponse.length() != 0) {
                            try {
                                new JSONObject(restoreResponse);
                                return restoreCredential;
                            } catch (Exception e) {}
                        }
                        // Reached for an empty response or one JSONObject rejects. This
                        // IllegalArgumentException also escapes the lo2 fallback.
                        throw new IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON");
                    case "android.credentials.TYPE_PASSWORD_CREDENTIAL":
                        try {
                            String id = response.getString("androidx.credentials.BUNDLE_KEY_ID");
                            String password = response.getString("androidx.credentials.BUNDLE_KEY_PASSWORD");
                            // Both id and password must be present, or getClass throws and the
                            // result falls back. Only password is passed to ot1.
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
     * Reads a length-prefixed byte string into state.d and returns the index after it. An empty
     * string stores ByteString.m instead of slicing and returns newPos unchanged.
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
     * Little-endian: bytes 01 02 03 04 at pos give 0x04030201. The & 255 stops bytes 0x80 and up
     * from sign-extending into the high bits.
     */
    public static int readFixed32(int pos, byte[] data) {
        int byte0 = data[pos] & 255;
        int byte1 = data[pos + 1] & 255;
        int byte2 = data[pos + 2] & 255;
        return (data[pos + 3] & 255) << 24 | byte0 | (byte1 << 8) | (byte2 << 16);
    }

    /**
     * Little-endian over 8 bytes. Each byte is masked to a long before shifting, so shifts of 32
     * and more happen in 64 bits.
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
     * Creates an instance through schema.d(), parses a group-delimited message into it, passes it
     * to schema.b, and leaves it in state.d.
     */
    public static int readMessage(Schema schema, byte[] data, int offset, int end, int endGroup, Registers state) throws InvalidProtocolBufferException {
        Object messageInfo = schema.d();
        int newOffset = parseNestedMessage(messageInfo, schema, data, offset, end, endGroup, state);
        schema.b(messageInfo);
        state.d = messageInfo;
        return newOffset;
    }

    /**
     * Reads one length-delimited element of a repeated message field, then keeps reading while the
     * following tag equals tag. The tag before the first element has already been consumed by the
     * caller.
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
            // On a different tag the method returns nextPos, which still points at that tag, so
            // the caller reads it again. state.b holds that other tag afterwards.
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
     * Decodes one field whose tag the caller already read, stores it in unknownFields, and returns
     * the position after the field. The field number is tag >>> 3 and the wire type is the low 3
     * bits, so field number 0 and wire types 4, 6 and 7 are rejected.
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
                // Precondition: data holds 8 bytes from pos for fixed64, and 4 bytes for fixed32
                // below, or the array read throws ArrayIndexOutOfBoundsException.
                unknownFields.i(tag, readFixed64(pos, data));
                return pos + 8;
            case 2:
                int newPos2 = readVarint32(data, pos, state);
                int length = state.b;
                if (length < 0) throw InvalidProtocolBufferException.d();
                // Comparing against data.length - newPos2 avoids the int overflow that newPos2 +
                // length could hit for a huge length.
                if (length > data.length - newPos2) throw InvalidProtocolBufferException.f();
                if (length == 0) {
                    unknownFields.i(tag, ByteString.m);
                } else {
                    unknownFields.i(tag, ByteString.c(data, newPos2, length));
                }
                return newPos2 + length;
            case 3:
                UnknownFieldSetLite unknownSet = new UnknownFieldSetLite();
                // The end-group tag keeps the field number and swaps wire type 3 for 4. For field
                // 3 the start tag 0x1B gives the end tag 0x1C.
                int endGroupTag = tag & ~7 | 4;
                if (++state.c >= 100) throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                int groupTag = 0;
                int newPos3 = pos;
                // Each pass reads a tag and stops on the matching end-group tag; any other tag
                // recurses into readField. Nested groups therefore share the state.c depth
                // counter.
                for (; newPos3 < end; newPos3 = readField(groupTag, data, newPos3, end, unknownSet, state)) {
                    newPos3 = readVarint32(data, newPos3, state);
                    groupTag = state.b;
                    if (groupTag == endGroupTag) {
                        break;
                    }
                }
                // The depth counter is decremented before the checks below, so it is back at its
                // entry value when the group closes normally.
                state.c--;
                // Running out of input before the end-group tag, or overshooting end, counts as a
                // malformed group.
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
     * Decodes the rest of a varint whose first byte, already consumed with its continuation bit
     * set, is firstByte; pos indexes the second byte. Stores the low 32 bits in state.b and
     * returns the index after the last byte.
     */
    public static int readVarint32Slow(int firstByte, byte[] data, int pos, Registers state) {
        int result = firstByte & 0x7f;
        int pos2 = pos + 1;
        byte b = data[pos];
        if (b >= 0) {
            // A terminating byte has its top bit clear, so it is shifted in unmasked. Example:
            // 0xAC 0x02 gives 0x2C | 2 << 7 = 300.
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
            state.b = result4 | (b4 << 28);
            return pos5;
        }
        // Only the low 4 bits of the fifth byte fit in an int; its upper bits shift out. A 10-byte
        // encoding of a negative int32 therefore decodes to the same 32-bit value.
        int result5 = result4 | ((b4 & 0x7f) << 28);
        // skip the remaining continuation bytes beyond 32 bits
        int next;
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
     * Single-byte fast path for values 0 to 127. Longer encodings go to readVarint32Slow with pos
     * already past the first byte.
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
     * Same repeated-field loop for varint ints. list must be an IntArrayList, or the cast throws
     * ClassCastException.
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
     * Throws any Throwable, checked ones included, without declaring it: the cast to T is erased,
     * so nothing is wrapped. The return type lets callers write throw rethrow$(th).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable it) throws T {
        throw (T) it;
    }
}
