/*
 * Static helpers used by the UI and data layers. Most Drawable methods forward one call. The rest
 * cover a lazily built download icon, packed-float offset math, binary searches over paragraph
 * lists, a two-level text style cache, Compose remembered state, error enrichment for socket
 * timeouts and locked storage, and a sign-in option Bundle. Two pieces of static state are shared
 * across calls: the icon cached in downloadForOfflineIconCache and TextStyleCache.last, which
 * getOrCreateTextStyleCache reads and replaces. The paragraph helpers expect lists sorted by index
 * and by vertical position.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcel;
import android.text.InputFilter;
import android.text.Layout;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.norteren.doevstream.R;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;

public abstract class ComposeUiHelpers {
    /**
     * Holds the vector built by buildDownloadForOfflineIcon after its first call; null until then,
     * so later calls skip rebuilding the paths.
     */
    public static Modifier downloadForOfflineIconCache;

    public abstract void setActiveState(boolean z);

    public abstract void setEnabledState(boolean z);

    public static ColorFilter getColorFilter(Drawable drawable) {
        return drawable.getColorFilter();
    }

    public static final Modifier buildDownloadForOfflineIcon() {
        // A non-null cache is returned as is, so the path data below runs only on the first call.
        Modifier modifier4 = downloadForOfflineIconCache;
        if (modifier4 != null) {
            return modifier4;
        }
        // Viewport and default size are both 24 by 24, so the path coordinates below are in the
        // same units as the icon's size.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.DownloadForOffline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = Sizes.iconFillType;
        SolidColor solidColor = new SolidColor(Color2.black);
        // Three closed subpaths follow: an outer circle centered at (12,12), a downward arrow
        // inside it, and a bar spanning x 7 to 17 near the bottom.
        PathBuilder pathBuilder = new PathBuilder((byte) 1);
        pathBuilder.moveTo(12.0f, 2.0f);
        pathBuilder.curveTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f);
        pathBuilder.reflectiveCurveToRelative(4.49f, 10.0f, 10.0f, 10.0f);
        pathBuilder.reflectiveCurveToRelative(10.0f, -4.49f, 10.0f, -10.0f);
        pathBuilder.reflectiveCurveTo(17.51f, 2.0f, 12.0f, 2.0f);
        pathBuilder.close();
        pathBuilder.moveTo(11.0f, 10.0f);
        pathBuilder.verticalLineTo(6.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineToRelative(4.0f);
        pathBuilder.horizontalLineToRelative(3.0f);
        pathBuilder.lineToRelative(-4.0f, 4.0f);
        pathBuilder.lineToRelative(-4.0f, -4.0f);
        pathBuilder.horizontalLineTo(11.0f);
        pathBuilder.close();
        pathBuilder.moveTo(17.0f, 17.0f);
        pathBuilder.horizontalLineTo(7.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(10.0f);
        pathBuilder.verticalLineTo(17.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);
        // The assignment stores the built vector before returning it, so the next call takes the
        // early return above.
        return downloadForOfflineIconCache = imageVectorBuilder.build();
    }

    public abstract InputFilter[] applyFilters(InputFilter[] inputFilterArr);

    /**
     * Remaps stream values that older SDK levels do not accept, checking from the newest threshold
     * down so one value can be remapped by more than one stage; -1 passes straight through as the
     * no-stream marker.
     */
    public static int sanitizeAudioStream(int streamType) {
        if (streamType == -1) {
            return -1;
        }
        // Below SDK 34, 21, 23 and 26 become 6, 22, 24 and 27 become 4, and 25 becomes 0. For
        // example, 26 on SDK 29 becomes 6 here and then passes the later checks unchanged.
        if (Build.VERSION.SDK_INT < 34) {
            if (streamType == 21 || streamType == 23 || streamType == 26) {
                streamType = 6;
            } else if (streamType == 22 || streamType == 24 || streamType == 27) {
                streamType = 4;
            } else if (streamType == 25) {
                streamType = 0;
            }
        }
        // Below SDK 30, 12 and 16 become 1, 13 becomes 6 and 17 becomes 0. Other values fall
        // through unchanged.
        if (Build.VERSION.SDK_INT < 30) {
            if (streamType != 12) {
                if (streamType != 13) {
                    if (streamType != 16) {
                        if (streamType == 17) {
                            streamType = 0;
                        }
                    } else {
                        streamType = 1;
                    }
                } else {
                    streamType = 6;
                }
            } else {
                streamType = 1;
            }
        }
        // Below SDK 27 there is no replacement for 7, 8 or 9, so the caller gets -1 instead.
        if (Build.VERSION.SDK_INT < 27 && (streamType == 7 || streamType == 8 || streamType == 9)) {
            return -1;
        }
        return streamType;
    }

    /**
     * Class metadata is returned directly. For a type parameter, the erasure comes from the first
     * bound that is a concrete class, or else from its first bound of any kind. A parameter with
     * no bounds erases to Object's class. Any other type reaches Checks.fail.
     */
    public static final ClassMetadata erasureOfType(KotlinType type) {
        if (type instanceof ClassMetadata) {
            return (ClassMetadata) type;
        }
        if (type instanceof TypeParameterRef) {
            List upperBounds = ((TypeParameterRef) type).getUpperBounds();
            Object found = null;
            Iterator it = upperBounds.iterator();
            while (it.hasNext()) {
                Object candidate = it.next();
                KotlinType type2 = ((TypeBound) candidate).getType();
                ClassDescriptorRef classDescriptorRef = type2 instanceof ClassDescriptorRef ? (ClassDescriptorRef) type2 : null;
                // The first bound that is a real class (not an interface or annotation) defines the erasure
                if (classDescriptorRef != null && classDescriptorRef.getKind() != ClassKind.INTERFACE && classDescriptorRef.getKind() != ClassKind.ANNOTATION_CLASS) {
                    found = candidate;
                    break;
                }
            }
            TypeBound typeBound = (TypeBound) found;
            if (typeBound == null) {
                // Fallback when every bound is an interface or annotation, or is not a class
                // descriptor at all.
                typeBound = (TypeBound) CollectionsKt.firstOrNull(upperBounds);
            }
            if (typeBound != null) {
                // erasureOfBound calls back into erasureOfType, so a bound that is itself a type
                // parameter is resolved through its own bounds.
                return erasureOfBound(typeBound);
            }
            return Reflection.factory.getOrCreateKotlinClass(Object.class);
        }
        Checks.fail(type, "Cannot calculate JVM erasure for type: ");
        return null;
    }

    /**
     * A bound with a null type cannot be erased and goes to Checks.fail with the bound in the
     * message.
     */
    public static final ClassMetadata erasureOfBound(TypeBound typeBound) {
        KotlinType type = typeBound.getType();
        if (type != null) {
            return erasureOfType(type);
        }
        Checks.fail(typeBound, "Cannot calculate JVM erasure for type: ");
        return null;
    }

    public static int layoutDirectionOf(LayoutDirectionProvider layoutDirectionProvider) {
        return layoutDirectionProvider.getLayoutDirection();
    }

    /**
     * Offsets at or before 0 map to the first line, and offsets at or past the text length map to
     * the last line. An offset on a line boundary belongs to the line Layout reports unless the
     * flag picks the neighbour.
     */
    public static final int findAdjacentLine(Layout layout, int i, boolean z) {
        if (i <= 0) {
            return 0;
        }
        if (i >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int lineForOffset = layout.getLineForOffset(i);
        int lineStart = layout.getLineStart(lineForOffset);
        int lineEnd = layout.getLineEnd(lineForOffset);
        if (lineStart == i || lineEnd == i) {
            if (lineStart == i) {
                if (z) {
                    return lineForOffset - 1;
                }
            } else if (!z) {
                return lineForOffset + 1;
            }
        }
        return lineForOffset;
    }

    /**
     * Climbs from the owner's layout node through parent nodes whose rootNode is set, then returns
     * the outer node of the topmost one reached.
     */
    public static final NodeHolder findOutermostLayer(NodeHolder nodeHolder) {
        DelegatableNode node = nodeHolder.owner.layoutNode;
        while (true) {
            DelegatableNode parent = node.getParentNode();
            if ((parent != null ? parent.rootNode : null) == null) {
                break;
            }
            node = node.getParentNode().rootNode;
        }
        return node.nodes.outer.toNodeHolder();
    }

    public static void inflateDrawable(Drawable drawable, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(resources, xmlPullParser, attributeSet, theme);
    }

    public static boolean isAutoMirroredCompat(Drawable drawable) {
        return drawable.isAutoMirrored();
    }

    public static final boolean hasNoValue(ValueHolder valueHolder) {
        return valueHolder.current() == null;
    }

    /**
     * A positive j under 60000 always counts as valid. Larger values are valid only when l is
     * positive and j is under a quarter of l. Example: j = 120000 and l = 600000 gives 120000 <
     * 150000, which is valid.
     */
    public static final boolean isCacheValid(long j, Long l) {
        if (j <= 0) {
            return false;
        }
        if (j < 60000) {
            return true;
        }
        return l != null && l.longValue() > 0 && j < l.longValue() / 4;
    }

    public static void jumpToCurrentStateCompat(Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    /**
     * Linear interpolation from f to f2. Example: lerp(10, 20, 0.25) = 2.5 + 10 = 12.5. f3 is not
     * clamped here.
     */
    public static float lerp(float f, float f2, float f3) {
        return (f2 - f) * f3 + f;
    }

    public static final Throwable withTimeoutDetails(Throwable th, Stamp stamp) {
        Throwable th2 = th;
        // Walks to the deepest cause so a timeout wrapped in other exceptions is still detected.
        while ((th2 != null ? th2.getCause() : null) != null) {
            th2 = th2.getCause();
        }
        if (th2 instanceof SocketTimeoutException) {
            Logger2 logger2 = Timeouts.logger;
            StringBuilder sb = new StringBuilder("Socket timeout has expired [url=");
            sb.append(stamp.url);
            sb.append(", socket_timeout=");
            // The socket timeout is read from the stamp's capability. If the header or its value
            // is missing, the text "unknown" goes into the message instead.
            RequestHeader requestHeader = (RequestHeader) stamp.capability(Timeouts2.KEY);
            Object obj = (requestHeader == null || requestHeader.socketTimeoutMillis == null) ? "unknown" : requestHeader.socketTimeoutMillis;
            sb.append(obj);
            sb.append("] ");
            sb.append("ms");
            SocketTimeoutException socketTimeoutException = new SocketTimeoutException(sb.toString());
            // The cause is the throwable passed in, not the root, so the full original chain stays
            // reachable below the new exception.
            socketTimeoutException.initCause(th);
            return socketTimeoutException;
        }
        return th;
    }

    /**
     * Both anchor positions are packed longs with one float in the high 32 bits and another in the
     * low 32. With an orientation and axis 1 or 2, the previous position is projected onto that
     * orientation exactly as computeScaledSize projects the current one, and the two are passed to
     * TimeoutMark.minus.
     */
    public static final long resolveOffset(AnchorInfo anchorInfo, Orientation orientation, AxisInfo axisInfo, boolean z) {
        long previous = anchorInfo.previousPosition;
        if (orientation != null && (axisInfo.axis == 1 || axisInfo.axis == 2)) {
            int i = axisInfo.axis;
            float intBitsToFloat = i == 1 ? Float.intBitsToFloat((int) (previous >> 32)) : Float.intBitsToFloat((int) (previous & 4294967295L));
            previous = orientation == Orientation.Horizontal
                    ? ((long) Float.floatToRawIntBits(intBitsToFloat)) << 32 | (Float.floatToRawIntBits(0.0f) & 4294967295L)
                    : ((long) Float.floatToRawIntBits(0.0f)) << 32 | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L);
        }
        long d = TimeoutMark.minus(computeScaledSize(anchorInfo, orientation, axisInfo), previous);
        // Without the flag, an anchor already marked consumed yields 0, even though the difference
        // was computed above.
        if (!z && anchorInfo.consumed) {
            return 0L;
        }
        return d;
    }

    /**
     * Without an orientation, or with an axis other than 1 or 2, the packed position is returned
     * unchanged.
     */
    public static final long computeScaledSize(AnchorInfo anchorInfo, Orientation orientation, AxisInfo axisInfo) {
        if (orientation == null) {
            return anchorInfo.position;
        }
        int i = axisInfo.axis;
        if (i != 1 && i != 2) {
            return anchorInfo.position;
        }
        // Axis 1 reads the float from the high half and axis 2 from the low half. The value is
        // then placed in the high half for Horizontal or the low half otherwise, with the other
        // half set to 0.0f. Example: high 5.0, low 3.0, axis 2, Horizontal gives high 3.0, low
        // 0.0.
        float intBitsToFloat = i == 1 ? Float.intBitsToFloat((int) (anchorInfo.position >> 32)) : Float.intBitsToFloat((int) (anchorInfo.position & 4294967295L));
        if (orientation == Orientation.Horizontal) {
            return ((long) Float.floatToRawIntBits(intBitsToFloat)) << 32 | (Float.floatToRawIntBits(0.0f) & 4294967295L);
        }
        return ((long) Float.floatToRawIntBits(0.0f)) << 32 | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L);
    }

    public static final TaggedPayload parseTaggedPayload(PayloadEnvelope payloadEnvelope) {
        byte[] bArr = payloadEnvelope.data;
        // At least two bytes are needed for the leading short code. A shorter array returns null
        // instead of failing on the read.
        if (bArr.length < 2) {
            return null;
        }
        ByteBuffer byteBuffer = new ByteBuffer();
        ObjectUtils.writeAll(byteBuffer, bArr);
        short code = byteBuffer.readShort();
        // The bytes remaining after the short are decoded as UTF-8 text.
        String text = Utf8Utils.readUtf8(byteBuffer, null, 3);
        return new TaggedPayload(code, text);
    }

    public static void setAutoMirroredCompat(Drawable drawable, boolean z) {
        drawable.setAutoMirrored(z);
    }

    public static void setHotspotCompat(Drawable drawable, float f, float f2) {
        drawable.setHotspot(f, f2);
    }

    public static void setHotspotBoundsCompat(Drawable drawable, int i, int i2, int i3, int i4) {
        drawable.setHotspotBounds(i, i2, i3, i4);
    }

    public static void setTintCompat(Drawable drawable, int i) {
        drawable.setTint(i);
    }

    public static final LayoutInfo createLayoutInfo(OsRequestQueue obj, Request g) {
        return new LayoutInfo(obj, g);
    }

    public static void setTintListCompat(Drawable drawable, ColorStateList colorStateList) {
        drawable.setTintList(colorStateList);
    }

    public static void applyThemeCompat(Drawable drawable, Resources.Theme theme) {
        drawable.applyTheme(theme);
    }

    public static void setTintModeCompat(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }

    /**
     * REPLACE_EXISTING overwrites an existing destination file. An IOException is reported as
     * false, while unchecked exceptions from Files.move still propagate.
     */
    public static final boolean moveFileSafely(File file, File file2) {
        try {
            Files.move(file.toPath(), file2.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    public static final String describeObject(Object obj) {
        // Anonymous classes have an empty simple name, so their full name is used instead. The
        // identity hash is printed as lowercase hex padded to at least seven digits; for example,
        // 0x1a2b gives "Foo@0001a2b".
        return StringBuilders2.concat(obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName(), "@",
                String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1)));
    }

    public static void canApplyThemeCompat(Drawable drawable) {
        drawable.canApplyTheme();
    }

    public static final long toInsetsCompat(long j) {
        return Bounds.of(Sides.minWidth(j), Sides.maxWidth(j), Sides.minHeight(j), Sides.maxHeight(j));
    }

    public static final boolean isVisibleAnchor(AnchorInfo anchorInfo) {
        // True only on the step where pressed goes from false to true.
        return !anchorInfo.previousPressed && anchorInfo.pressed;
    }

    /** Wraps the error when the failure looks like credential-encrypted storage being locked (direct boot). */
    public static final Exception diagnoseStorageError(String str, FileNotFoundException fileNotFoundException) {
        boolean z = false;
        try {
            // SystemProperties is reached by reflection. Any failure there, or in the invoke
            // below, is attached as a suppressed exception and leaves z false.
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            int i;
            Parcel obtain = Parcel.obtain();
            // The user id is taken as the first int written by UserHandle.writeToParcel. If that
            // fails, user 0 is used, and the Parcel is recycled in every case.
            try {
                android.os.Process.myUserHandle().writeToParcel(obtain, 0);
                obtain.setDataPosition(0);
                i = obtain.readInt();
            } catch (Throwable unused) {
                Log.d("DirectBootExceptionUtil", "Error when reading current user id. Selected default user id `0`.");
                i = 0;
            } finally {
                obtain.recycle();
            }
            // The property lookup defaults to "false", so a missing property counts the same as
            // storage being unavailable.
            Object invoke = method.invoke(null, "sys.user." + i + ".ce_available", "false");
            z = ((String) invoke).equals("true");
        } catch (Throwable th) {
            Collections2.addSuppressed(fileNotFoundException, th);
        }
        // When the property reports availability, or there is no directory to probe, the original
        // exception is returned unchanged.
        if (z || str == null) {
            return fileNotFoundException;
        }
        // A stale probe file is removed first so createNewFile tests whether a new file can be
        // created now. The finally block deletes the probe whether creation succeeded or not.
        File file = new File(str, "siblingTestFile.txt");
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException unused2) {
            // Failure to create a file beside the requested path is taken as locked storage, and
            // the original exception is kept as the cause.
            return new StorageLockedException(fileNotFoundException);
        } finally {
            file.delete();
        }
        return fileNotFoundException;
    }

    public static final boolean isOnlyHidden(AnchorInfo anchorInfo) {
        // True only on the step where pressed goes from true to false, the mirror of
        // isVisibleAnchor.
        return anchorInfo.previousPressed && !anchorInfo.pressed;
    }

    /**
     * The nonce is the caller's argument. The hosted domain filter is explicitly null, and
     * auto-select is turned on.
     */
    public static final Bundle buildGoogleSignInBundle(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID", "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE", str);
        bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED", true);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE", "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL");
        return bundle;
    }

    public static final MutableState rememberInteractionState(FlagSource flagSource, Composer composer, int i) {
        Object obj;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Remembered slots are read in a fixed order on every composition, so the state slot must
        // stay before the watcher slot.
        Object O = composerImpl.rememberedValue();
        Object emptyMarker = Composer.Companion.getEmpty();
        if (O == emptyMarker) {
            // The Boolean state starts false on first composition and then survives
            // recompositions.
            obj = ContinuationUtils.stateOf(Boolean.FALSE);
            composerImpl.updateRememberedValue(obj);
        } else {
            obj = O;
        }
        MutableState mutableValue = (MutableState) obj;
        // The low bits of i carry the caller's change information for flagSource. When they leave
        // it uncertain, composer.changed decides; when (i & 6) == 4, the watcher is rebuilt
        // without asking.
        boolean z = (((i & 14) ^ 6) > 4 && composerImpl.changed(flagSource)) || (i & 6) == 4;
        Object O2 = composerImpl.rememberedValue();
        if (z || O2 == emptyMarker) {
            O2 = new FlagWatcher(flagSource, mutableValue, null, (byte) 0);
            composerImpl.updateRememberedValue(O2);
        }
        // The effect is keyed on flagSource, so a new source restarts the watcher that writes into
        // mutableValue.
        LaunchedEffect.launch(composerImpl, (SuspendBlock) O2, flagSource);
        return mutableValue;
    }

    /**
     * When first is null or empty, EMPTY is returned even if second has locales. Otherwise the
     * entries of first and then second are combined, dropping nulls and keeping only the first
     * copy of each. Example: [en, fr] with [fr, de] gives [en, fr, de].
     */
    public static LocaleSet mergeLocales(LocaleSet first, LocaleSet second) {
        if (first != null) {
            LocaleSetImpl impl = first.impl;
            if (!impl.locales.isEmpty()) {
                Set linkedHashSet = new LinkedHashSet<>();
                // Indexes run over both lists as one sequence: below first's size they read first,
                // and after that they read second shifted by first's size. second must be non-null
                // on this path.
                for (int i = 0; i < impl.locales.size() + second.impl.locales.size(); i++) {
                    Locale locale = i < impl.locales.size() ? impl.locales.get(i) : second.impl.locales.get(i - impl.locales.size());
                    if (locale != null) {
                        linkedHashSet.add(locale);
                    }
                }
                LocaleList localeList = new LocaleList((Locale[]) linkedHashSet.toArray(new Locale[linkedHashSet.size()]));
                return new LocaleSet(new LocaleSetImpl(localeList));
            }
        }
        return LocaleSet.EMPTY;
    }

    public static float inverseLerpClamped(float f, float f2, float f3, float f4, float f5) {
        // Finds where f5 lies between f3 and f4, clamps that fraction to [0, 1] and lerps f to f2
        // with it. Equal f3 and f4 give 0 and so return f. Example: f3 0, f4 100, f5 150 gives
        // 1.5, clamped to 1, which returns f2.
        return lerp(f, f2, Math.max(0.0f, Math.min(1.0f, f3 == f4 ? 0.0f : (f5 - f3) / (f4 - f3))));
    }

    public static long swapAxes(long j, LayoutOrientation orientation) {
        LayoutOrientation horizontal = LayoutOrientation.Horizontal;
        // Horizontal keeps widths in the first two slots and heights in the last two. Any other
        // orientation swaps the width and height pairs, so the main-axis limits always come first.
        return Bounds.of(orientation == horizontal ? Sides.minWidth(j) : Sides.minHeight(j), orientation == horizontal ? Sides.maxWidth(j) : Sides.maxHeight(j), orientation == horizontal ? Sides.minHeight(j) : Sides.minWidth(j), orientation == horizontal ? Sides.maxHeight(j) : Sides.maxWidth(j));
    }

    public static final boolean containsPoint(FeedItem feedItem, float f, float f2) {
        // All four edges are inclusive, so a point exactly on the border counts as inside.
        return feedItem.left <= f && f <= feedItem.right && feedItem.top <= f2 && f2 <= feedItem.bottom;
    }

    public static long withZeroLeft(int i, long j) {
        // Minimum width is always 0. Minimum height is kept only when bit 4 of i is set, and both
        // maximums are kept.
        return Bounds.of(0, Sides.maxWidth(j), (i & 4) != 0 ? Sides.minHeight(j) : 0, Sides.maxHeight(j));
    }

    public static boolean safeEquals(Object obj, Object obj2) {
        // Two nulls compare equal through the identity check, and a null first argument never
        // reaches equals.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static final int findParagraphIndex(int i, List paragraphs) {
        // Looks for the paragraph whose range, start inclusive and end exclusive, holds i. An
        // index past the last paragraph's end is reported through Invariants.fail before the
        // search.
        int c = ((ParagraphInfo) CollectionsKt.last(paragraphs)).endIndex;
        if (i > ((ParagraphInfo) CollectionsKt.last(paragraphs)).endIndex) {
            Invariants.fail("Index " + i + " should be less or equal than last line's end " + c);
        }
        int high = paragraphs.size() - 1;
        int low = 0;
        int mid;
        while (true) {
            if (low > high) {
                // No paragraph holds i, so mid becomes the negative insertion point. The range
                // check below then sends it to the failure report.
                mid = -(low + 1);
                break;
            }
            // The unsigned shift halves the sum without overflow even if low + high exceeds
            // Integer.MAX_VALUE.
            mid = low + high >>> 1;
            ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphs.get(mid);
            int cmp;
            if (paragraphInfo.startIndex > i) {
                cmp = 1;
            } else if (paragraphInfo.endIndex <= i) {
                cmp = -1;
            } else {
                cmp = 0;
            }
            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                break;
            }
            high = mid - 1;
        }
        if (mid >= 0 && mid < paragraphs.size()) {
            return mid;
        }
        int size = paragraphs.size();
        // The failure message lists every paragraph so the index and ranges can be compared from
        // the log.
        String a = ListJoiner.join(paragraphs, null, new LineFormatter((byte) 16), 31);
        StringBuilder k = Preconditions3.builderOf(mid, "Found paragraph index ", " should be in range [0, ", size, ").\nDebug info: index=");
        k.append(i);
        k.append(", paragraphs=[");
        k.append(a);
        k.append("]");
        Invariants.fail(k.toString());
        return mid;
    }

    /**
     * Binary search over line ranges, start inclusive and end exclusive. When no range holds i, it
     * returns -(insertion point + 1), so a negative result means no paragraph was found.
     */
    public static final int findLineIndex(int i, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            ParagraphInfo paragraphInfo = (ParagraphInfo) list.get(mid);
            if (paragraphInfo.startLineIndex <= i) {
                if (paragraphInfo.endLineIndex <= i) {
                    low = mid + 1;
                } else {
                    return mid;
                }
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final int findLineIndexForY(ArrayList arrayList, float f) {
        // A y at or above 0 clamps to the first entry, and a y at or below the last bottom clamps
        // to the last entry. Values in between are found by binary search on top inclusive and
        // bottom exclusive.
        if (f <= 0.0f) {
            return 0;
        }
        if (f >= ((ParagraphInfo) CollectionsKt.last(arrayList)).bottom) {
            return arrayList.size() - 1;
        }
        int high = arrayList.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList.get(mid);
            if (paragraphInfo.top <= f) {
                if (paragraphInfo.bottom <= f) {
                    low = mid + 1;
                } else {
                    return mid;
                }
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final void forEachLineInRange(ArrayList arrayList, long j, ValueCallback callback) {
        // Starts at the paragraph holding the range's lower end and stops at the first paragraph
        // starting at or after its upper end. Example: range 5 to 15 over [0,10), [10,10),
        // [10,20), [20,30) calls back for the first and third, skipping the empty second one.
        for (int t = findParagraphIndex(TextRange.min(j), arrayList); t < arrayList.size(); t++) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList.get(t);
            if (paragraphInfo.startIndex >= TextRange.max(j)) {
                return;
            }
            if (paragraphInfo.startIndex != paragraphInfo.endIndex) {
                callback.invoke(paragraphInfo);
            }
        }
    }

    public static TextStyleCache getOrCreateTextStyleCache(TextStyleCache textStyleCache, GlobalSource globalSource, SizeSpec sizeSpec, DensityConverter densityConverter, Constraints constraints) {
        // The cache passed in is reused when direction and font resolver are the same objects, the
        // resolved style is equal and the density matches.
        if (textStyleCache != null && globalSource == textStyleCache.direction && StateUtils.resolve(sizeSpec, globalSource).equals(textStyleCache.style) && densityConverter.getDensity() == textStyleCache.density.density && constraints == textStyleCache.fontResolver) {
            return textStyleCache;
        }
        // Second chance: the most recently created cache, held statically and shared by all
        // callers, is checked with the same test.
        TextStyleCache textStyleCache2 = TextStyleCache.last;
        if (textStyleCache2 != null && globalSource == textStyleCache2.direction && StateUtils.resolve(sizeSpec, globalSource).equals(textStyleCache2.style) && densityConverter.getDensity() == textStyleCache2.density.density && constraints == textStyleCache2.fontResolver) {
            return textStyleCache2;
        }
        SizeSpec resolve = StateUtils.resolve(sizeSpec, globalSource);
        float b = densityConverter.getDensity();
        float X = densityConverter.getFontScale();
        DensityConverterImpl densityConverterImpl = new DensityConverterImpl(b, X);
        // A miss builds a new cache from the resolved style and the current density and font
        // scale, and replaces the shared last entry with it.
        return TextStyleCache.last = new TextStyleCache(globalSource, resolve, densityConverterImpl, constraints);
    }

    public static TextRangeOffset zeroOffsetOf(DensityWithConverter densityWithConverter) {
        // The size is converted from a packed value of 0, and the start offset is also 0.
        long size = densityWithConverter.toSize(SerialKindType.fromPacked(0L));
        return new TextRangeOffset(0L, size);
    }

    public static int getAlphaCompat(Drawable drawable) {
        return drawable.getAlpha();
    }
}
