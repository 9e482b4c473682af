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
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwner;

/**
 * The app's Live TV / EPG guide composables (channel rows and items, backdrop, channel details, date header, timeline
 * strip, guide clock, resume effect) and the channel metadata list, moved out of the MiscHelpers grab-bag (whose other
 * bodies are library copies).
 */
public final class LiveTvGuideUi {
    private LiveTvGuideUi() {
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
                    if (StringsKt.isBlank(liveDetailsCategoryName)) {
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
            if (logoUrl == null || StringsKt.isBlank(logoUrl) || source instanceof InternalSource || (Boolean) logoFailed.getValue()) {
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
                            CollectionsKt.joinToString(cz.A0(new String[]{program.category, program.subcategory}), " \u00b7 ", "", "", -1, "...", null)});
                    // Parts for which gk7.C0 holds are dropped, so no stray separators appear when
                    // the schedule or category is empty.
                    ArrayList nonBlank = new ArrayList<>();
                    for (Object line : lines) {
                        if (!StringsKt.isBlank((String) line)) {
                            nonBlank.add(line);
                        }
                    }
                    String nonBlankLines = CollectionsKt.joinToString(nonBlank, " \u00b7 ", "", "", -1, "...", null);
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
                    if (!StringsKt.isBlank(hint)) {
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
            if (program == null || (imageUrl = program.imageUrl) == null || StringsKt.isBlank(imageUrl)) {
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

    public static final void SideEffectHandler(LifecycleOwner owner, Function1 channel, Function0 onResumed, Composer composer, int changed) {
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
}
