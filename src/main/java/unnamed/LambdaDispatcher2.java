package unnamed;

import android.os.Parcel;
import android.widget.EditText;

import com.norteren.doevstream.core.network.model.Episode;
import com.norteren.doevstream.core.network.model.MetaPreview;
import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.tablet.ExternalPlayerViewModel;
import com.norteren.doevstream.tablet.navigation.TvNavHostKt;
import com.norteren.doevstream.tablet.ui.TvDetailScreenKt;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;
import com.norteren.doevstream.tablet.ui.TvSearchScreenKt;
import com.norteren.doevstream.tablet.ui.addons.TvAddonsScreenKt;
import com.norteren.doevstream.tablet.ui.auth.AuthMode;
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.auth.TvPairingViewModel;
import com.norteren.doevstream.tablet.ui.components.TvKeyPressAnimation;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvTab;
import com.norteren.doevstream.tablet.ui.home.TvTopNavBarKt;
import com.norteren.doevstream.tablet.ui.profile.TvProfileSelectorScreenKt;

import java.util.List;

/**
 * One Lambda1 whose behavior is chosen by kind. The types of first and second depend on kind, and
 * the watch-history insert (any kind outside 0..28) and kind 1 moved to DaoInsertCall.
 */
public final class LambdaDispatcher2 implements kotlin.jvm.functions.Function1
{
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Always kind 7. linkScope is not stored.
     */
    public LambdaDispatcher2(LinkScope linkScope, ItemRange brushContainer, LinkStateHolder delegateWrapper)
    {
        this.kind = 7;
        this.first = brushContainer;
        this.second = delegateWrapper;
    }

    public LambdaDispatcher2(Object first, Object second, byte kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0)
    {
        byte kind = this.kind;
        if (kind == 11)
        {
            return new EffectDisposer((SessionOwner) this.first, (SessionState) this.second, (byte) 14);
        }
        if (kind == 10)
        {
            // The tour card's offset, a class of its own.
            return new CardOffsetLambda(this.first, this.second, kind).invoke(p0);
        }
        if (kind == 9)
        {
            List appendList1 = (List) this.first;
            List removeList1 = (List) this.second;
            LayoutPlacer _this = (LayoutPlacer) p0;
            // Either list may be null. Appended pairs carry a packed position, and a removed pair
            // with no callback is placed at 0.
            if (appendList1 != null)
            {
                int i = 0;
                for (int j = appendList1.size(); i < j; i++)
                {
                    EpisodeKey fetchedPair = (EpisodeKey) appendList1.get(i);
                    LayoutPlacer.place(_this, (PlacedElement) fetchedPair.key, ((CachedValue) fetchedPair.value).packedValue);
                }
            }
            if (removeList1 != null)
            {
                int i = 0;
                for (int j = removeList1.size(); i < j; i++)
                {
                    EpisodeKey operationPair = (EpisodeKey) removeList1.get(i);
                    PlacedElement element = (PlacedElement) operationPair.key;
                    Callback episodeIdFunction = (Callback) operationPair.value;
                    LayoutPlacer.place(_this, element, episodeIdFunction != null ? ((CachedValue) episodeIdFunction.invoke()).packedValue : 0L);
                }
            }
            return UnitValue.INSTANCE;
        }
        if (kind == 8)
        {
            LinkScope renderResult = (LinkScope) this.first;
            ItemRange brushContainer = (ItemRange) this.second;
            LayerScope mapping = (LayerScope) p0;
            AnnotatedText targetTextRef = renderResult.text;
            ObservableState layoutResultState = renderResult.layoutResultState;
            LayoutResult element = (LayoutResult) layoutResultState.getValue();
            AnnotatedText currentTextRef = null;
            if (element != null)
            {
                LayoutInput currentTextStyledString = element.input;
                if (currentTextStyledString != null) currentTextRef = currentTextStyledString.text;
            }

            DrawPath path = null;
            // A shape is built only when the current layout was made for this same text. Otherwise
            // no shape or clip is set.
            if (ObjectChecks.areEqual(targetTextRef, currentTextRef))
            {
                LayoutResult element2 = (LayoutResult) layoutResultState.getValue();
                if (element2 != null)
                {
                    ParagraphSet multiParagraph = element2.paragraphs;
                    ItemRange selectionBounds = LinkScope.visibleRange(brushContainer, element2);

                    if (selectionBounds != null)
                    {
                        path = element2.getPathForRange(selectionBounds.start, selectionBounds.end);
                        Bounds startOffset = element2.getBoundingBox(selectionBounds.start);
                        // The end is exclusive, so end - 1 is the last character of the range.
                        Bounds endOffset = element2.getBoundingBox(selectionBounds.end - 1);

                        int startParagraph = multiParagraph.paragraphIndexOf(selectionBounds.start);
                        int endParagraph = multiParagraph.paragraphIndexOf(selectionBounds.end - 1);

                        float startSpace;

                        // Within one paragraph the path starts at the leftmost of the first and
                        // last character boxes. Across paragraphs it starts at 0.
                        if (startParagraph == endParagraph) {
                            startSpace = Math.min(endOffset.left, startOffset.left);
                        }

                        else {
                            startSpace = 0.0f;
                        }

                        float selectionBounds2 = startOffset.top;
                        // moves the path by the negated (startSpace, top) offset
                        path.translate(((long) Float.floatToRawIntBits(startSpace) << 32
                                | 0xffffffffL & Float.floatToRawIntBits(selectionBounds2)) ^ 0x8000000080000000L);
                    }
                }
            }
            PathShape result = null;
            if (path != null)
            {
                result = new PathShape(path);
            }
            if (result != null)
            {
                MutableLayerScope layerScope = (MutableLayerScope) mapping;
                layerScope.setShape(result);
                layerScope.setClip(true);
            }
            return UnitValue.INSTANCE;
        }

        if (kind == 7)
        {
            ItemRange brushContainer = (ItemRange) this.first;
            CounterImpl node = ((LinkStateHolder) this.second).state;
            TextRun textRun = (TextRun) p0;

            // Styles are merged in a fixed order: the first always, then the second, third and
            // fourth when flag bits 1, 2 and 4 are set. Each later style is merged onto the ones
            // before it.
            StyleSource specifiedBrush = (StyleSource) brushContainer.item;
            FourBrushSet textColorResult = specifiedBrush.styles();
            TextStyleSpan accumulatedBrush = null;

            TextStyleSpan specifiedBrush0 = null;
            if (textColorResult != null)
            {
                specifiedBrush0 = textColorResult.first;
                accumulatedBrush = specifiedBrush0;
            }

            specifiedBrush0 = null;
            if ((node.flags() & 1) != 0)
            {
                FourBrushSet fieldResult = specifiedBrush.styles();
                if (fieldResult != null)
                {
                    specifiedBrush0 = fieldResult.second;
                }
            }
            if (accumulatedBrush != null)
            {
                accumulatedBrush = accumulatedBrush.merge(specifiedBrush0);
            }
            else
            {
                accumulatedBrush = specifiedBrush0;
            }

            specifiedBrush0 = null;
            if ((node.flags() & 2) != 0)
            {
                FourBrushSet fieldResult = specifiedBrush.styles();
                if (fieldResult != null)
                {
                    specifiedBrush0 = fieldResult.third;
                }
            }
            if (accumulatedBrush != null)
            {
                accumulatedBrush = accumulatedBrush.merge(specifiedBrush0);
            }
            else
            {
                accumulatedBrush = specifiedBrush0;
            }

            specifiedBrush0 = null;
            if ((node.flags() & 4) != 0)
            {
                FourBrushSet fieldResult = specifiedBrush.styles();
                if (fieldResult != null)
                {
                    specifiedBrush0 = fieldResult.fourth;
                }
            }
            if (accumulatedBrush != null)
            {
                accumulatedBrush = accumulatedBrush.merge(specifiedBrush0);
            }
            else
            {
                accumulatedBrush = specifiedBrush0;
            }

            // The original text is left unchanged. The restyled copy goes to transformed.
            BooleanHolder foundAny = new BooleanHolder();
            AnnotatedText textColor = textRun.original;
            LambdaDispatcher overrideSpanStyle = new LambdaDispatcher(foundAny, brushContainer, accumulatedBrush, (byte) 3);
            textColor.getClass();
            AnnotatedTextBuilder styledText = new AnnotatedTextBuilder(textColor);
            styledText.transform(overrideSpanStyle);
            textRun.transformed = styledText.build();

            return UnitValue.INSTANCE;
        }

        if (kind == 6)
        {
            Callback callbackA = (Callback) this.first;
            Callback linkCallback = (Callback) this.second;
            SheetHandle zip = (SheetHandle) p0;
            callbackA.invoke();
            // A null linkCallback always closes. callbackA runs before the check in every case.
            if (linkCallback != null ? ((Boolean) linkCallback.invoke()).booleanValue() : true)
            {
                zip.close();
            }
            return UnitValue.INSTANCE;
        }

        if (kind == 5)
        {
            MutableValue focused = (MutableValue) this.first;
            LoginUseCase el = (LoginUseCase) this.second;
            // Kinds 5 and 11 only build disposers, with tags 12 and 14.
            return new EffectDisposer(focused, el, (byte) 12);
        }

        if (kind == 4)
        {
            Changed changed = (Changed) this.first;
            ColorHolder el = (ColorHolder) this.second;
            DrawTarget el2 = (DrawTarget) p0;
            // The color is read at draw time, so a color change redraws without rebuilding the
            // outline.
            Color2 preventTextScalingResult = (Color2) el.current.get();
            OutlineDrawing.drawOutline(el2, changed, preventTextScalingResult.value);
            return UnitValue.INSTANCE;
        }

        if (kind == 3)
        {
            ShadowShape shadowShape = (ShadowShape) this.first;
            ColorHolder shadowExtra = (ColorHolder) this.second;
            DrawCacheScope shadowDraw = (DrawCacheScope) p0;
            Changed shadowMode = shadowShape.createOutline(shadowDraw.cacheParams.getSize(), shadowDraw.cacheParams.getLayoutDirection(), shadowDraw);
            // The outline is made once per cache pass, and the kind 4 draw step reuses it.
            LambdaDispatcher2 shadowColor = new LambdaDispatcher2(shadowMode, shadowExtra, (byte) 4);
            DrawBlock shadowLayer = new DrawBlock(shadowColor, (byte) 16);
            return shadowDraw.onDraw(shadowLayer);
        }

        if (kind == 2)
        {
            Parcel source = (Parcel) this.first;
            ClassLoader parcel = (ClassLoader) this.second;
            ((Integer) p0).getClass();
            // The Integer argument is only null-checked. The parcel read does not use it.
            return source.readValue(parcel);
        }

        if (kind == 0)
        {
            DragHandler dragState2 = (DragHandler) this.first;
            DraggableConfig zippedFlow = (DraggableConfig) this.second;
            DragDelta dragActionResult = (DragDelta) p0;
            // A reversed drag negates the delta. Axis selector 1 is used for horizontal
            // orientation and 2 otherwise.
            float s = dragActionResult.reversed ? -1.0f : 1.0f;
            long v = dragActionResult.offset;
            long delta;
            LayoutOrientation orientation = zippedFlow.orientation;
            if (orientation == LayoutOrientation.Horizontal)
            {
                delta = TimeoutMark.copyAxis(1, v, 0.0f);
            }
            else
            {
                delta = TimeoutMark.copyAxis(2, v, 0.0f);
            }
            dragState2.drag(1, TimeoutMark.times(delta, s));
            return UnitValue.INSTANCE;
        }

        if (kind == 12)
        {
            // Kinds 12 to 27 pass the two captured values and the argument to screen functions.
            return TvAddonsScreenKt.addonFieldsAction((EditText[]) this.first, (MutableValue) this.second, (HostContext) p0);
        }

        if (kind == 13)
        {
            return TvAuthScreenKt.onAuthModeChanged((AuthViewModel) this.first, (MutableValue) this.second, (AuthMode) p0);
        }

        if (kind == 14)
        {
            return TvAuthScreenKt.pairingEffect((PairingState) this.first, (TvPairingViewModel) this.second, (EffectScope) p0);
        }

        if (kind == 15)
        {
            return TvDetailScreenKt.onMetaPreviewSelected((TvDetailViewModel) this.first, (NavigationAction) this.second, (MetaPreview) p0);
        }

        if (kind == 16)
        {
            return TvDetailScreenKt.onEpisodeSelected((TvDetailViewModel) this.first, (EpisodeListState) this.second, (Episode) p0);
        }

        if (kind == 17)
        {
            return TvHomeScreenKt.onContentItemSelected((HomeNavigator) this.first, (String) this.second, (ContentItem) p0);
        }

        if (kind == 18)
        {
            RowScrollState scrollState = (RowScrollState) this.first;
            List rows = (List) this.second;
            return TvHomeScreenKt.onRowIndexChanged((Integer) p0, scrollState, rows);
        }

        if (kind == 19)
        {
            return TvHomeScreenKt.onTabSelected((HomeNavigator) this.first, (Lambda1) this.second, (TvTab) p0);
        }

        if (kind == 20)
        {
            return TvHomeScreenKt.onItemIndexChanged((HomeScope) this.first, (List) this.second, (Integer) p0);
        }

        if (kind == 21)
        {
            return TvHomeScreenKt.onContentItemMenu((ItemMenuState) this.first, (HomeNavigator) this.second, (ContentItem) p0);
        }

        if (kind == 22)
        {
            return TvNavHostKt.detailDestination((NavigationAction) this.first, (NavigationHost) this.second, (RouteEntry) p0);
        }

        if (kind == 23)
        {
            return TvNavHostKt.playerDestination((ExternalPlayerViewModel) this.first, (MutableValue) this.second, (RouteEntry) p0);
        }

        if (kind == 24)
        {
            return TvNavHostKt.onTopTabSelected((NavigationHost) this.first, (MutableValue) this.second, (TvTab) p0);
        }

        if (kind == 25)
        {
            return TvProfileSelectorScreenKt.onProfileFocusChanged((ProfileCardState) this.first, (FocusedFlag) this.second, (Boolean) p0);
        }

        if (kind == 26)
        {
            return TvSearchScreenKt.keyPressLayer((TvKeyPressAnimation) this.first, (AnimatableState) this.second, (LayerScope) p0);
        }

        if (kind == 27)
        {
            return TvTopNavBarKt.onNavTabFocusChanged((TvTab) this.first, (MutableValue) this.second, (Boolean) p0);
        }

        if (kind == 28)
        {
            ScrollAccumulator accumulator = (ScrollAccumulator) this.first;
            Lambda1 onDelta = (Lambda1) this.second;
            ((Long) p0).getClass();
            float pending = accumulator.pendingDelta;
            // Cleared before the callback, so any delta added while onDelta runs is kept for the
            // next call.
            accumulator.pendingDelta = 0.0F;
            onDelta.invoke(pending);
            return UnitValue.INSTANCE;
        }

        // Kind 1 and the default watch-history insert moved to DaoInsertCall.
        throw new IllegalArgumentException("kind " + kind);
    }
}
