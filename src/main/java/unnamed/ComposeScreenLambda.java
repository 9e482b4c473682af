package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.media3.exoplayer.ExoPlayer;

import com.norteren.doevstream.tablet.ui.TvDetailScreenKt;
import com.norteren.doevstream.tablet.ui.TvDetailViewModel;
import com.norteren.doevstream.tablet.ui.TvSearchScreenKt;
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.components.PinEntryPadKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.profile.TvProfileCreateScreenKt;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callable that stands in for many screen callbacks: kind picks the branch, and the meaning of
 * first to fifth changes with it. Each branch casts the fields to the types it needs, so a kind
 * must only be paired with the constructor arguments its branch expects.
 */
public final class ComposeScreenLambda implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Always builds kind 13, the text cursor drawing branch; arguments are stored by slot, not by
     * parameter order.
     */
    public ComposeScreenLambda(CursorState second, OffsetTranslator third, EditorValue first, LayoutResultHolder fourth, CursorBrush fifth) {
        kind = 13;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        ResolvedStyle noStyle = null;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // A missing layout state leaves primary, secondary and style null rather than keeping
            // older values.
            case 0:
                {
                    EditorValue editorValue = (EditorValue) first;
                    TextLayoutHolder holder = (TextLayoutHolder) second;
                    OffsetMapper mapper = (OffsetMapper) third;
                    InputHandler handler = (InputHandler) fourth;
                    Function1 onUpdate = (Function1) fifth;
                    LayoutConfig config = (LayoutConfig) arg;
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
                    // The view is attached to the window before its settings are applied, and the
                    // returned handle is built from that same view.
                    view.windowManager.addView(view, view.layoutParams);
                    view.update(onDismiss, config, tag, direction);
                    return new DisposeHandle(view, (byte) 1);
                }
            case 2:
                {
                    String successMessage = (String) first;
                    String primaryMessage = (String) second;
                    String secondaryMessage = (String) third;
                    String fallbackMessage = (String) fourth;
                    Context context = (Context) fifth;
                    ResultState result = (ResultState) arg;
                    // Fails fast with NullPointerException on a null result. Success wins, then
                    // the two known statuses; anything else shows the fallback text. Duration 0 is
                    // Toast.LENGTH_SHORT.
                    result.getClass();
                    Toast.makeText(context,
                            !(result instanceof SuccessResult) ? result.equals(StatusValues.primary) ? primaryMessage
                                    : result.equals(StatusValues.secondary) ? secondaryMessage : fallbackMessage
                                    : successMessage, 0).show();
                    return unit;
                }
            case 3:
                {
                    List items = (List) first;
                    ItemSelector selector = (ItemSelector) second;
                    MutableState focused = (MutableState) third;
                    FocusGroup focusGroup = (FocusGroup) fourth;
                    Action onMore = (Action) fifth;
                    ListBuilder builder = (ListBuilder) arg;
                    // Order is header, one row per item, then footer; the row count is fixed from
                    // items.size() at build time.
                    builder.getClass();
                    HeaderContent header = new HeaderContent(selector, (byte) 0);
                    ListBuilder.addItem(builder, null, new ComposableLambdaImpl(-467657059, true, header), 3);
                    SelectorLambda keySelector = new SelectorLambda((byte) 21);
                    int size = items.size();
                    ItemKeyLambda keys = new ItemKeyLambda(keySelector, items, (byte) 17);
                    ItemTypeLambda types = new ItemTypeLambda(items, (byte) 9);
                    RowContent row = new RowContent(items, selector, focused, focusGroup, (byte) 0);
                    ComposableLambdaImpl rows = new ComposableLambdaImpl(2039820996, true, row);
                    ((ListBuilderImpl) builder).items(size, keys, types, rows);
                    FooterContent footer = new FooterContent(selector, onMore, (byte) 0);
                    ListBuilder.addItem(builder, null, new ComposableLambdaImpl(-931698874, true, footer), 3);
                    return unit;
                }
            case 4:
                {
                    SectionData section = (SectionData) first;
                    SectionHeader header = (SectionHeader) second;
                    Function1 onSelect = (Function1) fifth;
                    ScrollHandle scroll = (ScrollHandle) third;
                    ListPosition position = (ListPosition) fourth;
                    ListBuilder builder = (ListBuilder) arg;
                    // Emits header, title, the section's items, then a trailing spacer, in that
                    // order.
                    builder.getClass();
                    SectionLambda headerContent = new SectionLambda(header, section, onSelect, (byte) 4);
                    ListBuilder.addItem(builder, null, new ComposableLambdaImpl(902441838, true, headerContent), 3);
                    SectionLambda titleContent = new SectionLambda(section, scroll, position, (byte) 5);
                    ListBuilder.addItem(builder, null, new ComposableLambdaImpl(-1858472091, true, titleContent), 3);
                    ArrayList sectionItems = section.items;
                    SelectorLambda keySelector = new SelectorLambda((byte) 29);
                    int size = sectionItems.size();
                    ItemKeyLambda keys = new ItemKeyLambda(keySelector, sectionItems, (byte) 27);
                    ItemTypeProvider types = new ItemTypeProvider(sectionItems, (byte) 5);
                    ItemContent content = new ItemContent(sectionItems, (byte) 1);
                    ComposableLambdaImpl rows = new ComposableLambdaImpl(2039820996, true, content);
                    ((ListBuilderImpl) builder).items(size, keys, types, rows);
                    ListBuilder.addItem(builder, null, FooterItems.spacer, 3);
                    return unit;
                }
            case 5:
                {
                    KeyNavigator navigator = (KeyNavigator) first;
                    Function1 onKey = (Function1) fifth;
                    ValueHolder source = (ValueHolder) second;
                    MutableState target = (MutableState) third;
                    MutableState flag = (MutableState) fourth;
                    KeyInput input = (KeyInput) arg;
                    input.getClass();
                    // Only a key the navigator reports as handled copies the source list into
                    // target and raises the flag.
                    if (navigator.handle(input, onKey)) {
                        target.setValue((List) source.getValue());
                        StateUtils.setFlag(flag, true);
                    }
                    return unit;
                }
            case 6:
                {
                    xg4 lifecycle = (xg4) first;
                    KeyNavigator navigator = (KeyNavigator) second;
                    MutableState firstValue = (MutableState) third;
                    MutableState secondValue = (MutableState) fourth;
                    MutableState thirdValue = (MutableState) fifth;
                    ((EffectScope) arg).getClass();
                    LifecycleEffect observer = new LifecycleEffect(navigator, firstValue, secondValue, thirdValue, (byte) 1);
                    // The observer is registered now; the returned disposer keeps the lifecycle,
                    // observer and navigator so they can be paired again later.
                    lifecycle.a(observer);
                    return new ObserverDisposer(lifecycle, observer, navigator, (byte) 5);
                }
            case 7:
                {
                    GestureTracker tracker = (GestureTracker) first;
                    ObjectBox latestRef = (ObjectBox) second;
                    FloatBox offsetRef = (FloatBox) third;
                    AxisMapper mapper = (AxisMapper) fourth;
                    BoolBox movedRef = (BoolBox) fifth;
                    float floatValue = (Float) arg;
                    // Returns false and changes nothing when no pointer sample exists.
                    PointerSample sample = GestureTracker.latest(tracker.pointers);
                    if (sample != null) {
                        VelocityPair velocity = tracker.velocity;
                        long time = sample.time;
                        // The position packs x float bits in the high 32 bits and y in the low 32,
                        // so 2.0f for x sits in the high half as 0x40000000.
                        long position = sample.position;
                        ((AxisTracker) velocity.xTracker).addPoint(time, Float.intBitsToFloat((int) (position >> 32)));
                        ((AxisTracker) velocity.yTracker).addPoint(time, Float.intBitsToFloat((int) (position & 0xffffffffL)));
                        PointerSample merged = ((PointerSample) latestRef.value).combine(sample);
                        latestRef.value = merged;
                        // offsetRef is updated in place, and movedRef is true only when the new
                        // distance differs from the argument by more than a negligible amount.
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
                    // Marked handled before the lookup, so it stays true even when the entry is
                    // not found.
                    handled.value = true;
                    int indexOf = entries.indexOf(entry);
                    List restored;
                    // Entries must be reached in list order: the slice runs from startIndex
                    // through the entry inclusive, and startIndex moves past it. With startIndex 2
                    // and the entry at 4, items 2 to 4 are passed and startIndex becomes 5. An
                    // entry before startIndex makes subList throw. The slice is a view backed by
                    // entries.
                    if (indexOf != -1) {
                        int start = startIndex.value;
                        int end = indexOf + 1;
                        restored = entries.subList(start, end);
                        startIndex.value = end;
                    } else {
                        // An entry not in the list passes an empty slice and leaves startIndex
                        // unchanged.
                        restored = EmptyItems.instance;
                    }
                    navigator.navigate(entry.destination, bundle, entry, restored);
                    return unit;
                }
            case 9:
                {
                    AuthController controller = (AuthController) first;
                    Context context = (Context) second;
                    NavHandle navHandle = (NavHandle) third;
                    AuthState authState = (AuthState) fourth;
                    ResetHelper resetHelper = (ResetHelper) fifth;
                    RouteBuilder builder = (RouteBuilder) arg;
                    builder.getClass();
                    TransitionLambda welcomeTransition = new TransitionLambda((byte) 13);
                    WelcomeContent welcome = new WelcomeContent(controller, context, navHandle);
                    RouteRegistry.addRoute(builder, "welcome", null, null, welcomeTransition, null, null, new ComposableLambdaImpl(-1990521804, true, welcome), 238);
                    TransitionLambda landingTransition = new TransitionLambda((byte) 14);
                    LandingContent landing = new LandingContent(navHandle, controller, (byte) 1);
                    RouteRegistry.addRoute(builder, "auth_landing", null, landingTransition, null, null, null, new ComposableLambdaImpl(25674091, true, landing), 246);
                    AuthFormContent login = new AuthFormContent(authState, navHandle, (byte) 0);
                    RouteRegistry.addRoute(builder, "auth_login", null, null, null, null, null, new ComposableLambdaImpl(-1908532308, true, login), 254);
                    AuthFlowContent reset = new AuthFlowContent(resetHelper, authState, navHandle, (byte) 1);
                    RouteRegistry.addRoute(builder, "auth_reset", null, null, null, null, null, new ComposableLambdaImpl(452228589, true, reset), 254);
                    AuthFormContent signup = new AuthFormContent(authState, navHandle, (byte) 1);
                    RouteRegistry.addRoute(builder, "auth_signup", null, null, null, null, null, new ComposableLambdaImpl(-1481977810, true, signup), 254);
                    List arguments = CollectionHelpers.toList(RouteArguments.argument(new TransitionLambda((byte) 8), "email"));
                    AuthFlowContent await = new AuthFlowContent(resetHelper, authState, navHandle, (byte) 0);
                    // The email is taken from the route path, declared by the matching argument
                    // list.
                    RouteRegistry.addRoute(builder, "auth_await/{email}", arguments, null, null, null, null, new ComposableLambdaImpl(878783087, true, await), 252);
                    return unit;
                }
            case 10:
                return PinEntryPadKt.bindPinFields((FocusGroup) first, (MutableState) second, (Function1) fifth, (Action) third, (EditText[]) fourth, (Context) arg);
            case 11:
                {
                    ProfileRepository repository = (ProfileRepository) first;
                    MutableState busy = (MutableState) second;
                    IntValueHolder current = (IntValueHolder) third;
                    IntValueHolder selected = (IntValueHolder) fourth;
                    ValueHolder name = (MutableState) fifth;
                    String input = (String) arg;
                    input.getClass();
                    // Nothing is saved while busy. The current counter is set to the selection
                    // before update, so repeating the same selection does not update again.
                    if (!ValueChecks.isSet(busy)) {
                        CounterImpl currentCounter = (CounterImpl) current;
                        int value = currentCounter.getInt();
                        CounterImpl selectedCounter = (CounterImpl) selected;
                        if (value != selectedCounter.getInt()) {
                            currentCounter.setInt(selectedCounter.getInt());
                            repository.update(input, (String) name.getValue());
                        }
                    }
                    return unit;
                }
            case 12:
                {
                    ExoPlayer player = (ExoPlayer) first;
                    Function1 onEvent = (Function1) fifth;
                    MutableState playing = (MutableState) second;
                    ProgressValue progress = (ProgressValue) third;
                    Function1 onError = (Function1) fourth;
                    ((EffectScope) arg).getClass();
                    // The listener stays on the player until the returned disposer is run.
                    PlayerListener listener = new PlayerListener(player, onEvent, playing, progress, onError);
                    player.addListener(listener);
                    return new ListenerDisposer(player, listener, (byte) 11);
                }
            case 13:
                {
                    CursorState cursorState = (CursorState) second;
                    OffsetTranslator translator = (OffsetTranslator) third;
                    EditorValue editorValue = (EditorValue) first;
                    LayoutResultHolder resultHolder = (LayoutResultHolder) fourth;
                    CursorBrush brush = (CursorBrush) fifth;
                    DrawScopeImpl drawScope = (DrawScopeImpl) (ContentDrawer) arg;
                    // Content is drawn first so the cursor lands on top of it; an alpha of 0 draws
                    // nothing.
                    drawScope.drawContent();
                    CanvasScope canvasScope = drawScope.canvasScope;
                    float alpha = cursorState.alpha.floatValue();
                    if (alpha != 0.0F) {
                        long selection = editorValue.selection;
                        int noRange = SelectionRanges.NONE;
                        // The high 32 bits of the selection are read as an offset, then mapped
                        // into transformed text.
                        int offset = translator.toTransformed((int) (selection >> 32));
                        LayoutResultData result = resultHolder.getLayoutResult();
                        Bounds cursorRect;
                        if (result != null) {
                            cursorRect = result.paragraphs.getCursorRect(offset);
                        } else {
                            // Without a layout the cursor is a zero-height line at the left edge.
                            cursorRect = new Bounds(0.0F, 0.0F, 0.0F, 0.0F);
                        }
                        // Two dp floored to whole pixels and never below 1, so at density 2.625
                        // this gives floor(5.25) = 5.
                        float strokeWidth = (float) Math.floor(drawScope.toPx(2.0F));
                        if (strokeWidth < 1.0F) {
                            strokeWidth = 1.0F;
                        }
                        float left = cursorRect.left;
                        // starts at the smallest x that keeps the whole stroke inside the canvas
                        float cursorX = strokeWidth / 2.0F;
                        float candidate = left + cursorX;
                        float maxX = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - cursorX;
                        // Clamped into [w/2, width - w/2]; the lower bound wins when the canvas is
                        // narrower than the stroke. With w 5, width 100 and left 98, 100.5 becomes
                        // 97.5.
                        if (candidate > maxX) {
                            candidate = maxX;
                        }
                        if (!(candidate < cursorX)) {
                            cursorX = candidate;
                        }
                        float lineX;
                        // An odd width is centred on a pixel centre so it covers whole pixels: 5
                        // at 97.5 gives 97.5, spanning 95 to 100. An even width snaps to a
                        // boundary: 2 at 10.3 gives 10.
                        if ((int) strokeWidth % 2 == 1) {
                            lineX = (float) Math.floor(cursorX) + 0.5F;
                        } else {
                            lineX = (float) Math.rint(cursorX);
                        }
                        float top = cursorRect.top;
                        // Points pack x bits high and y bits low, matching how sizes are read
                        // above.
                        long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                        float bottom = cursorRect.bottom;
                        long end = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                        LineCanvas canvas = canvasScope.drawContext.canvas;
                        PaintWrapper paint = canvasScope.strokePaint;
                        // One stroke paint is cached on the canvas scope and reused across draws.
                        if (paint == null) {
                            paint = Paints.create();
                            paint.setStyle(1);
                            canvasScope.strokePaint = paint;
                        }
                        Paint nativePaint = paint.paint;
                        brush.applyTo(alpha, canvasScope.getSize(), paint);
                        // Because the paint is shared, every property is reset here; each setter
                        // runs only when the value differs.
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
            // The remaining kinds delegate directly; any kind not listed falls to the search
            // results branch.
            case 14:
                return TvAuthScreenKt.bindAuthFields((String) first, (FocusGroup) second, (MutableState) third, (AuthViewModel) fourth, (EditText[]) fifth, (Context) arg);
            case 15:
                return TvDetailScreenKt.detailEffect((TaskScope) first, (TvDetailViewModel) second, (ScrollController) third, (MutableState) fourth, (MutableState) fifth, (EffectScope) arg);
            case 16:
                return TvHomeScreenKt.onHomeQuery((Function1[]) first, (HomeActions) second, (MutableState) third, (ValueHolder) fourth, (MutableState) fifth, (String) arg);
            case 17:
                return TvProfileCreateScreenKt.bindProfileFields((String) first, (MutableState) second, (MutableState) third, (FocusGroup) fourth, (EditText[]) fifth, (Context) arg);
            default:
                return TvSearchScreenKt.searchResults((List) first, (FocusGroup) second, (Function2) third, (Action) fourth, (FocusGroup) fifth, (GridScope) arg);
        }
    }

    /**
     * Same slots as the general constructor, with fifth typed as a callback.
     */
    public ComposeScreenLambda(Object first, Function1 fifth, MutableState second, MutableState third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ComposeScreenLambda(Object first, Object second, Function1 fifth, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }

    public ComposeScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
