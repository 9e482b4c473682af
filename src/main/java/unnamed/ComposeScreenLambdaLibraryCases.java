/*
 * Runs one of several one-argument lambda bodies selected by kind, using up to five captured
 * values whose types depend on that kind. Kind 0 copies an editor value, mapper, handlers and
 * layout-state fields into a LayoutConfig. Kind 1 adds a popup view to its window manager, updates
 * it and returns a DisposeHandle. Kind 7 feeds a pointer sample to velocity trackers and updates
 * shared boxes. Kind 8 restores a slice of entries through a navigator. The default branch draws
 * the content and then a cursor line. Kinds 0, 7 and 8 report their results mainly through the
 * objects they mutate.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cases 0, 1, 7, 8 and 13 of ComposeScreenLambda, moved out of it: library lambdas. 0 is compose-foundation's
 * AndroidLegacyPlatformTextInputServiceAdapter.startInput$lambda$0 (LegacyTextInputMethodRequest.startInput inlined:
 * value, ImeOptions, onEditCommand, onImeActionPerformed, and the node's legacyTextFieldState, textFieldSelectionManager
 * and LocalViewConfiguration), 1 compose-ui's Popup side effect (AndroidPopup_androidKt$Popup$2$1: PopupLayout.show,
 * updateParameters(onDismissRequest, properties, testTag, layoutDirection)), 7 compose-foundation's
 * MouseWheelScrollingLogic.dispatchMouseWheelScroll next-delta step (sumOrNull, trackVelocity, reverseIfNeeded/toFloat,
 * isLowScrollingDelta), 8 navigation-runtime's NavControllerImpl.executeRestoreState$lambda$57, 13 compose-foundation's
 * TextFieldCursorKt.cursor$lambda$0$2$0 (the cursor line drawn with drawLine inlined).
 */
public final class ComposeScreenLambdaLibraryCases implements Function1 {
    /**
     * The typed constructor sets this to 13; the generic constructor stores any byte. Values other
     * than 0, 1, 7 and 8 reach the cursor branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The parameters arrive in the order second, third, first, fourth, fifth, and each is stored
     * in the field with the same name. So the EditorValue passed third becomes first, which is
     * where the cursor branch reads it.
     */
    public ComposeScreenLambdaLibraryCases(CursorState second, OffsetTranslator third, EditorValue first, LayoutResultHolder fourth, CursorBrush fifth) {
        kind = 13;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The runtime types passed here must match the casts made by the chosen kind's branch;
     * otherwise invoke throws ClassCastException.
     */
    public ComposeScreenLambdaLibraryCases(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        // This null is the style given to kind 0 when there is no layout state.
        ResolvedStyle noStyle = null;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    EditorValue editorValue = (EditorValue) first;
                    TextLayoutHolder holder = (TextLayoutHolder) second;
                    OffsetMapper mapper = (OffsetMapper) third;
                    InputHandler handler = (InputHandler) fourth;
                    Function1 onUpdate = (Function1) fifth;
                    LayoutConfig config = (LayoutConfig) arg;
                    // When layoutState is null, primary, secondary and style are all overwritten
                    // with null rather than left at earlier values.
                    LayoutState state = holder.layoutState;
                    config.editorValue = editorValue;
                    config.mapping = mapper;
                    config.handler = handler;
                    config.onUpdate = onUpdate;
                    config.primary = state != null ? state.primary : null;
                    config.secondary = state != null ? state.secondary : null;
                    config.style = state != null ? (ResolvedStyle) LocalReader.read(state, LocalKeys.resolvedKey) : noStyle;
                    return unit;
                }
            case 1:
                {
                    PopupView view = (PopupView) first;
                    Action onDismiss = (Action) second;
                    PopupConfig config = (PopupConfig) third;
                    String tag = (String) fourth;
                    DirectionMode direction = (DirectionMode) fifth;
                    EffectScope scope = (EffectScope) arg;
                    // The view is added with its stored layout params, then given the dismiss
                    // action, config, tag and direction. The DisposeHandle wrapping the view is
                    // the effect's result.
                    view.windowManager.addView(view, view.layoutParams);
                    view.update(onDismiss, config, tag, direction);
                    return new DisposeHandle(view, (byte) 1);
                }
            case 7:
                {
                    GestureTracker tracker = (GestureTracker) first;
                    ObjectBox latestRef = (ObjectBox) second;
                    FloatBox offsetRef = (FloatBox) third;
                    AxisMapper mapper = (AxisMapper) fourth;
                    BoolBox movedRef = (BoolBox) fifth;
                    float floatValue = (Float) arg;
                    // With no recorded sample, nothing is updated and false is returned.
                    PointerSample sample = GestureTracker.latest(tracker.pointers);
                    if (sample != null) {
                        VelocityPair velocity = tracker.velocity;
                        long time = sample.time;
                        // The position packs x as float bits in the high 32 bits and y in the low
                        // 32. Each axis tracker gets the sample time with its own coordinate.
                        long position = sample.position;
                        ((AxisTracker) velocity.xTracker).addPoint(time, Float.intBitsToFloat((int) (position >> 32)));
                        ((AxisTracker) velocity.yTracker).addPoint(time, Float.intBitsToFloat((int) (position & 0xffffffffL)));
                        // latestRef must already hold a PointerSample. The merge of it with the
                        // new sample replaces the stored value, so samples build up across calls.
                        PointerSample merged = ((PointerSample) latestRef.value).combine(sample);
                        latestRef.value = merged;
                        // offsetRef receives the merged position converted to a distance along the
                        // axis. movedRef is set from whether that distance minus the incoming
                        // value counts as negligible. For example, a distance of 12.0 against an
                        // argument of 12.0 passes a difference of 0.
                        movedRef.value = !LayoutFunctions.isNegligible((offsetRef.value = mapper.toDistance(mapper.toOffset(merged.position))) - floatValue);
                    }
                    return sample != null;
                }
            case 8:
                {
                    BoolBox handled = (BoolBox) first;
                    ArrayList entries = (ArrayList) second;
                    IntBox startIndex = (IntBox) third;
                    EntryNavigator navigator = (EntryNavigator) fourth;
                    Bundle bundle = (Bundle) fifth;
                    StackEntry entry = (StackEntry) arg;
                    entry.getClass();
                    // This is set for every visited entry, even one that is not in the list.
                    handled.value = true;
                    int indexOf = entries.indexOf(entry);
                    List restored;
                    // A found entry restores the slice from startIndex through itself, and
                    // startIndex moves past it. For example, start 2 and index 4 give subList(2,
                    // 5), entries 2 to 4, and startIndex becomes 5. An absent entry gets an empty
                    // list and leaves startIndex unchanged.
                    if (indexOf != -1) {
                        int start = startIndex.value;
                        int end = indexOf + 1;
                        restored = entries.subList(start, end);
                        startIndex.value = end;
                    } else {
                        restored = EmptyItems.instance;
                    }
                    navigator.navigate(entry.destination, bundle, entry, restored);
                    return unit;
                }
            // Case 13 and every kind not listed above.
            default:
                {
                    CursorState cursorState = (CursorState) second;
                    OffsetTranslator translator = (OffsetTranslator) third;
                    EditorValue editorValue = (EditorValue) first;
                    LayoutResultHolder resultHolder = (LayoutResultHolder) fourth;
                    CursorBrush brush = (CursorBrush) fifth;
                    // drawContent runs first, so the cursor is painted over the existing content.
                    DrawScopeImpl drawScope = (DrawScopeImpl) (ContentDrawer) arg;
                    drawScope.drawContent();
                    CanvasScope canvasScope = drawScope.canvasScope;
                    float alpha = cursorState.alpha.floatValue();
                    // At zero alpha only the content is drawn.
                    if (alpha != 0.0F) {
                        long selection = editorValue.selection;
                        int noRange = SelectionRanges.NONE;
                        // The cursor sits at the selection start, taken from the high 32 bits and
                        // translated into transformed-text offsets.
                        int offset = translator.toTransformed((int) (selection >> 32));
                        LayoutResultData result = resultHolder.getLayoutResult();
                        Bounds cursorRect;
                        if (result != null) {
                            cursorRect = result.paragraphs.getCursorRect(offset);
                        } else {
                            // Without a layout result the rect is all zeros, so the line runs from
                            // y 0 to y 0 at half the stroke width from the left edge.
                            cursorRect = new Bounds(0.0F, 0.0F, 0.0F, 0.0F);
                        }
                        // The stroke is 2 dp converted to pixels and floored, with a minimum of 1.
                        // For example, a factor of 2.625 gives 5.25, which floors to 5.
                        float strokeWidth = (float) Math.floor(drawScope.toPx(2.0F));
                        if (strokeWidth < 1.0F) {
                            strokeWidth = 1.0F;
                        }
                        float left = cursorRect.left;
                        // starts at the smallest x that keeps the whole stroke inside the canvas
                        float cursorX = strokeWidth / 2.0F;
                        float candidate = left + cursorX;
                        // The canvas width is in the high 32 bits of its size. Example: stroke 5,
                        // left 200, width 201 give candidate 202.5, clamped to maxX 198.5.
                        float maxX = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - cursorX;
                        if (candidate > maxX) {
                            candidate = maxX;
                        }
                        // When the canvas is narrower than the stroke, the clamped candidate drops
                        // below half the stroke and is ignored, so cursorX stays at half the
                        // stroke.
                        if (!(candidate < cursorX)) {
                            cursorX = candidate;
                        }
                        float lineX;
                        // An odd width centres on a half pixel and an even width on a whole pixel,
                        // so the stroke covers whole pixels. For example, width 5 at 198.5 gives
                        // 198 + 0.5, while width 2 at 10.4 rounds to 10.
                        if ((int) strokeWidth % 2 == 1) {
                            lineX = (float) Math.floor(cursorX) + 0.5F;
                        } else {
                            lineX = (float) Math.rint(cursorX);
                        }
                        float top = cursorRect.top;
                        // Points pack x float bits in the high 32 and y in the low 32, the same
                        // layout as the canvas size. Both ends share lineX, so the line is
                        // vertical from top to bottom.
                        long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                        float bottom = cursorRect.bottom;
                        long end = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                        LineCanvas canvas = canvasScope.drawContext.canvas;
                        PaintWrapper paint = canvasScope.strokePaint;
                        // The stroke paint is created once with style 1 and cached on the canvas
                        // scope, so later draws reuse it.
                        if (paint == null) {
                            paint = Paints.create();
                            paint.setStyle(1);
                            canvasScope.strokePaint = paint;
                        }
                        Paint nativePaint = paint.paint;
                        // The brush first applies its colour using the cursor alpha and the canvas
                        // size. Because the paint is cached, each following setting is checked and
                        // set only when it differs: no color filter, blend mode 3, this stroke
                        // width, miter 4, cap 0, join 0, no path effect, and filter quality 1 when
                        // bitmap filtering is off.
                        brush.applyTo(alpha, canvasScope.getSize(), paint);
                        if (!Intrinsics.areEqual(paint.colorFilter, null)) {
                            paint.setColorFilter(null);
                        }
                        if (paint.blendMode != 3) {
                            paint.setBlendMode(3);
                        }
                        if (nativePaint.getStrokeWidth() != strokeWidth) {
                            paint.setStrokeWidth(strokeWidth);
                        }
                        if (nativePaint.getStrokeMiter() != 4.0F) {
                            nativePaint.setStrokeMiter(4.0F);
                        }
                        if (paint.getStrokeCap() != 0) {
                            paint.setStrokeCap(0);
                        }
                        if (paint.getStrokeJoin() != 0) {
                            paint.setStrokeJoin(0);
                        }
                        if (!Intrinsics.areEqual(paint.pathEffect, null)) {
                            paint.setPathEffect(null);
                        }
                        if (!nativePaint.isFilterBitmap()) {
                            paint.setFilterQuality(1);
                        }
                        canvas.drawLine(start, end, paint);
                    }
                    return unit;
                }
        }
    }
}
