/*
 * Runs one of several bodies, picked by the kind fixed at construction, with first and second as
 * that body's captured values and p0 as its argument; a kind with no body throws
 * IllegalArgumentException. Some kinds build further instances: kind 3 wraps the outline it
 * creates in a kind-4 instance inside a DrawBlock, and kind 7 hands its merged style to a kind-3
 * LambdaDispatcherLibraryCases that rewrites the text. Kind 2 returns the value read from the
 * parcel and kind 3 whatever onDraw returns; every other body returns UnitValue.INSTANCE.
 */
package unnamed;

import android.os.Parcel;

import java.util.List;

/**
 * Kinds 0, 2, 3, 4, 6, 7, 8, 9 and 28 of LambdaDispatcher2, moved out of it: library lambdas. 0 is compose-foundation
 * 1.10's ScrollableNode.drag lambda (ScrollableNode$drag$2$1: the delta on the scroll axis, negated for an indirect
 * pointer event, through NestedScrollScope.scrollByWithOverscroll with NestedScrollSource.UserInput); 2 compose-runtime's
 * SnapshotStateList.CREATOR.createFromParcel element read (Parcel.readValue(loader)); 3 and 4 material3 1.4's
 * TextFieldImplKt.textFieldBackground (drawWithCache over Shape.createOutline, then drawOutline with the
 * ColorProducer's colour); 6 compose-foundation's text context menu item click
 * (TextFieldSelectionManager_androidKt.addBasicTextFieldTextContextMenuComponents textFieldItem: onClick, then
 * TextContextMenuSession.close unless closePredicate says no); 7 TextLinkScope.StyleAnnotation's style merge (the
 * link's TextLinkStyles style, focused, hovered and pressed merged by LinkStateInteractionSourceObserver's state,
 * applied through TextAnnotatorScope.replaceStyle); 8 TextLinkScope's clipLink/shapeForRange (the link's path from
 * TextLayoutResult.getPathForRange); 9 BasicText's TextMeasurePolicy placement of inline content and link
 * placeables; 28 UpdatableAnimationState.animateToZero's frame lambda (the pending value handed to beforeFrame).
 */
public final class LambdaDispatcher2LibraryCases implements kotlin.jvm.functions.Function1
{
    /**
     * Fixed per instance, so one instance always runs the same body; it also decides what types
     * first and second must have.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Builds the kind-7 instance; only brushContainer and delegateWrapper are stored, as first and
     * second.
     */
    public LambdaDispatcher2LibraryCases(LinkScope linkScope, ItemRange brushContainer, LinkStateHolder delegateWrapper)
    {
        this.kind = 7;
        this.first = brushContainer;
        this.second = delegateWrapper;
    }

    /**
     * The caller must give first and second the types the chosen kind casts them to, or invoke
     * fails with ClassCastException.
     */
    public LambdaDispatcher2LibraryCases(Object first, Object second, byte kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0)
    {
        byte kind = this.kind;
        if (kind == 9)
        {
            // Either list may be null and is then skipped; entries of the first list carry a ready
            // packed position in their value, entries of the second a callback that yields one.
            List appendList1 = (List) this.first;
            List removeList1 = (List) this.second;
            LayoutPlacer _this = (LayoutPlacer) p0;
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
                    // A null callback places the element at packed position 0L; otherwise the
                    // callback runs at this placement and the packed value of its result is used.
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
            // A path is built only when the current layout result was measured for the same text
            // the link scope holds; otherwise path stays null and the layer is left untouched.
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
            if (ObjectChecks.areEqual(targetTextRef, currentTextRef))
            {
                LayoutResult element2 = (LayoutResult) layoutResultState.getValue();
                if (element2 != null)
                {
                    ParagraphSet multiParagraph = element2.paragraphs;
                    // When visibleRange gives null, no path is built and the layer keeps its
                    // shape.
                    ItemRange selectionBounds = LinkScope.visibleRange(brushContainer, element2);

                    if (selectionBounds != null)
                    {
                        path = element2.getPathForRange(selectionBounds.start, selectionBounds.end);
                        // The last character sits at end - 1, so the bounding boxes of the first
                        // and last character give the offset the path is moved by.
                        Bounds startOffset = element2.getBoundingBox(selectionBounds.start);
                        Bounds endOffset = element2.getBoundingBox(selectionBounds.end - 1);

                        int startParagraph = multiParagraph.paragraphIndexOf(selectionBounds.start);
                        int endParagraph = multiParagraph.paragraphIndexOf(selectionBounds.end - 1);

                        float startSpace;

                        // Within one paragraph the path starts at the smaller left edge: a start
                        // box at left 40 and an end box at left 12 give startSpace 12; across
                        // paragraphs it starts at 0.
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
            // Shape and clip are set together, so the layer is clipped to the link's path only
            // when one exists.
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
            // Each bit of node.flags() adds one more style: bit 1 the second, bit 2 the third, bit
            // 4 the fourth, each merged over the result so far.
            CounterImpl node = ((LinkStateHolder) this.second).state;
            TextRun textRun = (TextRun) p0;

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
            // A null result so far takes the next style as it is: with no first style and flags 6,
            // the second is skipped, the third becomes the result and the fourth is merged over
            // it.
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

            // The kind-3 rewrite runs over the spans of the original text with the accumulated
            // style and shares foundAny; the rebuilt text goes to textRun.transformed.
            BooleanHolder foundAny = new BooleanHolder();
            AnnotatedText textColor = textRun.original;
            LambdaDispatcherLibraryCases overrideSpanStyle = new LambdaDispatcherLibraryCases(foundAny, brushContainer, accumulatedBrush, (byte) 3);
            // Throws NullPointerException here when the original text is null, before any builder
            // is made.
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
            // The item's action always runs first; the session is closed when no predicate is
            // given or the predicate returns true.
            callbackA.invoke();
            if (linkCallback != null ? ((Boolean) linkCallback.invoke()).booleanValue() : true)
            {
                zip.close();
            }
            return UnitValue.INSTANCE;
        }

        if (kind == 4)
        {
            Changed changed = (Changed) this.first;
            ColorHolder el = (ColorHolder) this.second;
            DrawTarget el2 = (DrawTarget) p0;
            // The colour is read from the holder at each draw rather than when the outline was
            // made, so a new colour needs no new outline.
            Color2 preventTextScalingResult = (Color2) el.current.get();
            OutlineDrawing.drawOutline(el2, changed, preventTextScalingResult.value);
            return UnitValue.INSTANCE;
        }

        if (kind == 3)
        {
            ShadowShape shadowShape = (ShadowShape) this.first;
            ColorHolder shadowExtra = (ColorHolder) this.second;
            DrawCacheScope shadowDraw = (DrawCacheScope) p0;
            // The outline depends on the cache's size and layout direction; the kind-4 body inside
            // DrawBlock kind 16 then draws it on each onDraw with the colour current at that time.
            Changed shadowMode = shadowShape.createOutline(shadowDraw.cacheParams.getSize(), shadowDraw.cacheParams.getLayoutDirection(), shadowDraw);
            LambdaDispatcher2LibraryCases shadowColor = new LambdaDispatcher2LibraryCases(shadowMode, shadowExtra, (byte) 4);
            DrawBlock shadowLayer = new DrawBlock(shadowColor, (byte) 16);
            return shadowDraw.onDraw(shadowLayer);
        }

        if (kind == 2)
        {
            // p0 must be a non-null Integer, as the cast and getClass check, but only the parcel's
            // next value, read with the given class loader, is returned.
            Parcel source = (Parcel) this.first;
            ClassLoader parcel = (ClassLoader) this.second;
            ((Integer) p0).getClass();
            return source.readValue(parcel);
        }

        if (kind == 0)
        {
            DragHandler dragState2 = (DragHandler) this.first;
            DraggableConfig zippedFlow = (DraggableConfig) this.second;
            DragDelta dragActionResult = (DragDelta) p0;
            // s is -1 for a reversed delta and 1 otherwise; the offset goes through copyAxis with
            // 1 for a Horizontal orientation and 2 for any other, is scaled by s and is passed to
            // drag together with 1.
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

        if (kind == 28)
        {
            ScrollAccumulator accumulator = (ScrollAccumulator) this.first;
            Lambda1 onDelta = (Lambda1) this.second;
            ((Long) p0).getClass();
            // The pending delta is taken and zeroed before onDelta runs, so each accumulated
            // amount is passed on once; p0 only has to be a non-null Long.
            float pending = accumulator.pendingDelta;
            accumulator.pendingDelta = 0.0F;
            onDelta.invoke(pending);
            return UnitValue.INSTANCE;
        }

        // Kinds with no body above, such as 1 and 5, end in this exception.
        throw new IllegalArgumentException("kind " + kind);
    }
}
