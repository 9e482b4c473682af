/*
 * Runs one of several three-argument lambda bodies, picked by the kind byte, so a single class
 * serves several call sites. Each kind casts data and the three arguments to its own types.
 * Several kinds forward to dedicated classes or top-level functions, while kinds 1, 7 and 9 are
 * handled inline. The Compose kinds receive a Composer and an Integer change-flag word among their
 * arguments.
 */
package unnamed;

import androidx.navigation.NavHostController;

import kotlin.collections.MapsKt;

import androidx.compose.ui.unit.TextUnitKt;

import android.content.Context;
import android.net.Uri;

import com.norteren.doevstream.R;
import com.norteren.doevstream.core.network.model.StreamObject;
import com.norteren.doevstream.core.network.model.StreamTitleContext;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import com.norteren.doevstream.tablet.ui.TvDetailScreenKt;
import com.norteren.doevstream.tablet.ui.addons.TvAddonsScreenKt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.gestures.Orientation;

public final class ComposeLambda3 implements Function3 {
    public final byte kind;
    public final Object data;

    public ComposeLambda3(Object data, byte kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        int changedFlag = 4;
        // Sentinel for a remembered slot that was never written; comparing nextSlot() against it
        // detects the first composition.
        Object emptyMarker = Composer.Companion.getEmpty();
        Object none = null;
        boolean handled = true;
        Unit unit = Unit.INSTANCE;
        boolean falseValue = false;
        Object data = this.data;
        switch (kind) {
            case 0:
                // The tour prompt, a class of its own.
                return new TourPromptContent((DeviceType) data, kind).invoke(first, second, third);
            case 1:
                Context context = (Context) data;
                String imageUrl = (String) first;
                Composer imageComposer = (Composer) second;
                int imageFlags = ((Integer) third).intValue();
                // When the flag bits under mask 6 are unset, the caller did not report whether
                // imageUrl changed, so the composer is asked: 4 means changed, 2 means unchanged.
                if ((imageFlags & 6) == 0) {
                    imageFlags |= ((ComposerImpl) imageComposer).changedValue(imageUrl) ? 4 : 2;
                }
                // shouldRun is false only when the masked flags equal exactly 18. For example,
                // flags 18 (bit 16 plus unchanged bit 2) gives false and lets shouldExecute skip,
                // while flags 20 (URL changed) gives 16 after masking and forces the body to run.
                boolean imageShouldRun = (imageFlags & 19) != 18;
                int imageSkipBit = imageFlags & 1;
                ComposerImpl imageComposerImpl = (ComposerImpl) imageComposer;
                if (imageComposerImpl.shouldExecute(imageShouldRun, imageSkipBit)) {
                    // A null URL draws nothing but still returns Unit.
                    if (imageUrl != null) {
                        // Endless zoom between scale 1.0 and 1.08: each leg takes 6000 ms and then
                        // reverses, so the image drifts in and out.
                        Animation zoom = PairUtils.animateFloat(PairUtils.rememberTransition("welcomeZoom", imageComposerImpl, 0), 1.0f, 1.08f, ComposableLambdas.repeating(ComposableLambdas.tween(6000, 0, EasingLib.STANDARD, 2), RepeatMode.Reverse, 4), "zoom", imageComposerImpl, 29112, 0);
                        // (flags & 14) == 4 means the URL was reported changed; that, or an empty
                        // slot on first composition, rebuilds the image request.
                        boolean urlChanged = (imageFlags & 14) == 4 ? true : falseValue;
                        Object requestSlot = imageComposerImpl.nextSlot();
                        if (urlChanged || requestSlot == emptyMarker) {
                            ImageBuilder builder = new ImageBuilder(context);
                            builder.data = imageUrl;
                            Transform[] transforms = {new Transform()};
                            TagKey transformsKey = TransformKeys.key;
                            List transformList = ArrayUtils.asList(transforms);
                            // The builder's tags may be an immutable TagsMap; it is wrapped in
                            // MutableTags once and stored back, so later edits go to the mutable
                            // copy. Any other type throws AssertionError.
                            Object currentTags = builder.tags;
                            MutableTags mutableTags;
                            if (currentTags instanceof MutableTags) {
                                mutableTags = (MutableTags) currentTags;
                            } else {
                                if (!(currentTags instanceof TagsMap)) {
                                    throw new AssertionError();
                                }
                                mutableTags = new MutableTags((TagsMap) currentTags);
                                builder.tags = mutableTags;
                            }
                            TagKey key = TransformKeys.key;
                            List transformCopy = AuthClients.toListOrNull(transformList);
                            Map tagMap = mutableTags.map;
                            // A null list copy removes the transformations entry instead of
                            // storing null.
                            if (transformCopy != null) {
                                tagMap.put(key, transformCopy);
                            } else {
                                tagMap.remove(key);
                            }
                            Counter counter = new Counter();
                            // Joins the transformation names with ", " and no item limit, for the
                            // extras entry written below.
                            String transformNames = CollectionsKt.joinToString(transformList, ", ", "", "", -1, "...", new CounterLambda(counter, (byte) 7));
                            Map extras = builder.extras;
                            // Before writing, the extras are copied into a new LinkedHashMap and
                            // flagged as copied, so the map the builder started with is not
                            // modified.
                            if (!Intrinsics.areEqual(extras, builder.extrasCopied)) {
                                if (!(extras instanceof Map)) {
                                    throw new AssertionError();
                                }
                                Map previousExtras = (Map) extras;
                                LinkedHashMap copiedExtras = new LinkedHashMap(previousExtras);
                                builder.extras = copiedExtras;
                                builder.extrasCopied = true;
                                extras = copiedExtras;
                            }
                            extras.getClass();
                            AuthClients.asMutableMap(extras).put("coil#transformations", transformNames);
                            // The built request is remembered in the slot, so recompositions with
                            // the same URL reuse it.
                            requestSlot = builder.build();
                            imageComposerImpl.updateValue(requestSlot);
                        }
                        ProgressFlowTarget request = (ProgressFlowTarget) requestSlot;
                        ScaleMode scale = ScaleModes.DEFAULT;
                        FillModifier imageFill = Padding.FILL_MAX_SIZE;
                        boolean zoomChanged = imageComposerImpl.changedValue(zoom);
                        Object zoomSlot = imageComposerImpl.nextSlot();
                        // The layer lambda that applies the zoom is remembered and rebuilt only
                        // when the zoom state object changes.
                        if (zoomChanged || zoomSlot == emptyMarker) {
                            zoomSlot = new TvScreenLambda2(zoom, (byte) 15);
                            imageComposerImpl.updateValue(zoomSlot);
                        }
                        ImageRenderer.render(request, null, StateFlowFactory.withLayer(imageFill, (Function1) zoomSlot), ImageDefaults.DEFAULT, scale, imageComposerImpl, 102236208, 1720);
                    }
                } else {
                    // The group is skipped, so the previously emitted image stays in place.
                    imageComposerImpl.skipCurrentGroup();
                }
                return unit;
            case 2:
                // The trailer route's navigation: StoreEventHandler's body.
                return new StoreEventHandler((NavHostController) data, (byte) 2).invoke(first, second, third);
            case 5:
            case 6:
                // The downloads detail header's lines live in DownloadHeaderLines.
                return new DownloadHeaderLines(data, kind).invoke(first, second, third);
            case 7:
                // Only the current listener's delay is read, and the tracker's timer is
                // rescheduled with it in TimeUnits.PRIMARY units.
                Timer tracker = (Timer) data;
                Listener previousListener = (Listener) first;
                Listener currentListener = (Listener) second;
                TimeoutMark mark = (TimeoutMark) third;
                long delay = currentListener.delay;
                tracker.attachedTimer.schedule(delay, TimeUnits.PRIMARY);
                return unit;
            case 8:
                // The vault's extras merge lives in VaultExtrasMerge.
                return new VaultExtrasMerge((IptvSync) data).invoke((Map) first, (Map) second, (Long) third);
            case 9:
                Orientable orientable = (Orientable) data;
                Disposable2 measureScope = (Disposable2) first;
                Size placeable = ((LayoutMeasurer) second).measure(((Constraints) third).value);
                // When equalsAny holds, the baseline is half the measured width for a vertical
                // orientation or half the height otherwise; if it does not hold, the baseline is
                // dpToIntPx(NaN). For example, vertical with width 120 gives 60.
                int baseline = FloatUtils.equalsAny(Float.NaN, Float.NaN) ? orientable.orientationFromAxis == Orientation.Vertical ? placeable.width / 2 : placeable.height / 2 : measureScope.dpToIntPx(Float.NaN);
                int width = placeable.width;
                int height = placeable.height;
                // The layout reports the placeable's size plus a single baseline alignment line,
                // and the placement action receives the measured placeable.
                Map alignmentLines = Collections.singletonMap(Key.BASELINE, Integer.valueOf(baseline));
                alignmentLines.getClass();
                return measureScope.layout(width, height, alignmentLines, new TextLayoutAction(placeable, (byte) 5));
            case 11:
                // Forwards the list scope, receiver, composer and flags to the addons screen's
                // empty-state content.
                return TvAddonsScreenKt.renderEmptyState((LazyListScope) data, (ScopeReceiver) first, (Composer) second, ((Integer) third).intValue());
            default:
                // Every kind not matched above, including 3, 4 and 10, lands here and is handled
                // as a picked stream in the detail screen.
                StreamTitleContext streamContext = (StreamTitleContext) data;
                return TvDetailScreenKt.onStreamPicked((StreamObject) first, streamContext, (Composer) second, ((Integer) third).intValue());
        }
    }
}
