/*
 * Packs many small UI callbacks into one Function1, with the kind byte choosing which body runs.
 * Each body casts the five captured objects to the types it needs and takes its remaining input
 * from the invocation argument. Depending on kind, a body may show a toast, fill a lazy list,
 * handle a key, register routes, attach a lifecycle or player listener and return its disposer, or
 * forward everything to a screen-level function. Because the constructors differ only in parameter
 * order, a caller must put each object in the slot its kind casts from.
 */
package unnamed;

import android.content.Context;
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

public final class ComposeScreenLambda implements Function1 {
    /**
     * Chooses the branch in invoke; it is set once in the constructor and never changes.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Cases 0, 1, 7, 8 and 13, library bodies (compose-foundation legacy text input and cursor, compose-ui
            // Popup, compose-foundation mouse-wheel scrolling, navigation-runtime restore), moved to
            // ComposeScreenLambdaLibraryCases.
            case 2:
                {
                    // The message is chosen in this order: a SuccessResult gives successMessage;
                    // otherwise StatusValues.primary gives primaryMessage and
                    // StatusValues.secondary gives secondaryMessage; anything else gives
                    // fallbackMessage.
                    String successMessage = (String) first;
                    String primaryMessage = (String) second;
                    String secondaryMessage = (String) third;
                    String fallbackMessage = (String) fourth;
                    Context context = (Context) fifth;
                    ResultState result = (ResultState) arg;
                    result.getClass();
                    // The duration argument 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context,
                            !(result instanceof SuccessResult) ? result.equals(StatusValues.primary) ? primaryMessage
                                    : result.equals(StatusValues.secondary) ? secondaryMessage : fallbackMessage
                                    : successMessage, 0).show();
                    return unit;
                }
            case 3:
                {
                    // Fills the list as header, then one row per element of items, then footer;
                    // with items of size 3 the builder gets five entries, and with an empty list
                    // it gets only the header and footer.
                    List items = (List) first;
                    ItemSelector selector = (ItemSelector) second;
                    MutableState focused = (MutableState) third;
                    FocusGroup focusGroup = (FocusGroup) fourth;
                    Action onMore = (Action) fifth;
                    ListBuilder builder = (ListBuilder) arg;
                    builder.getClass();
                    HeaderContent header = new HeaderContent(selector, (byte) 0);
                    ListBuilder.addItem(builder, null, new ComposableLambdaImpl(-467657059, true, header), 3);
                    SelectorLambda keySelector = new SelectorLambda((byte) 21);
                    // The count is read once, and the key, type and row lambdas all index into
                    // this same list, so the list must not change size while the builder uses it.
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
                    // Adds a header and a title, then one row per element of section.items, then
                    // the shared spacer; an empty section still yields those three non-row
                    // entries.
                    SectionData section = (SectionData) first;
                    SectionHeader header = (SectionHeader) second;
                    Function1 onSelect = (Function1) fifth;
                    ScrollHandle scroll = (ScrollHandle) third;
                    ListPosition position = (ListPosition) fourth;
                    ListBuilder builder = (ListBuilder) arg;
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
                    // The target state is copied from source, and the flag raised, only when the
                    // navigator reports that it handled the key; unhandled keys leave both states
                    // as they were.
                    KeyNavigator navigator = (KeyNavigator) first;
                    Function1 onKey = (Function1) fifth;
                    ValueHolder3 source = (ValueHolder3) second;
                    MutableState target = (MutableState) third;
                    MutableState flag = (MutableState) fourth;
                    KeyInput input = (KeyInput) arg;
                    input.getClass();
                    if (navigator.handle(input, onKey)) {
                        target.setValue((List) source.getValue());
                        StateUtils.setFlag(flag, true);
                    }
                    return unit;
                }
            case 6:
                {
                    // Adds a LifecycleEffect observer to the lifecycle and returns an
                    // ObserverDisposer holding that same lifecycle, observer and navigator as the
                    // effect's result.
                    xg4 lifecycle = (xg4) first;
                    KeyNavigator navigator = (KeyNavigator) second;
                    MutableState firstValue = (MutableState) third;
                    MutableState secondValue = (MutableState) fourth;
                    MutableState thirdValue = (MutableState) fifth;
                    ((EffectScope) arg).getClass();
                    LifecycleEffect observer = new LifecycleEffect(navigator, firstValue, secondValue, thirdValue, (byte) 1);
                    lifecycle.a(observer);
                    return new ObserverDisposer(lifecycle, observer, navigator, (byte) 5);
                }
            case 9:
                {
                    // Registers six routes in a fixed order: welcome, auth_landing, auth_login,
                    // auth_reset, auth_signup and auth_await/{email}. welcome and auth_landing
                    // each pass their transition in a different argument position.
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
                    // The one declared argument is named email to match the {email} placeholder in
                    // the auth_await route below.
                    List arguments = CollectionHelpers.toList(RouteArguments.argument(new TransitionLambda((byte) 8), "email"));
                    AuthFlowContent await = new AuthFlowContent(resetHelper, authState, navHandle, (byte) 0);
                    RouteRegistry.addRoute(builder, "auth_await/{email}", arguments, null, null, null, null, new ComposableLambdaImpl(878783087, true, await), 252);
                    return unit;
                }
            case 10:
                // The order here differs from the field order: fifth is passed before third and
                // fourth.
                return PinEntryPadKt.bindPinFields((FocusGroup) first, (MutableState) second, (Function1) fifth, (Action) third, (EditText[]) fourth, (Context) arg);
            case 11:
                {
                    // Does nothing while busy is set. Otherwise the current counter is synced to
                    // the selected one, and update runs only when they differed. Example: with
                    // current 2 and selected 5, current becomes 5 and update runs with input and
                    // name; a second call with the same values skips update.
                    ProfileRepository repository = (ProfileRepository) first;
                    MutableState busy = (MutableState) second;
                    IntValueHolder current = (IntValueHolder) third;
                    IntValueHolder selected = (IntValueHolder) fourth;
                    ValueHolder3 name = (MutableState) fifth;
                    String input = (String) arg;
                    input.getClass();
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
                    // Attaches a listener to the player and returns a ListenerDisposer holding the
                    // same player and listener as the effect's result.
                    ExoPlayer player = (ExoPlayer) first;
                    Function1 onEvent = (Function1) fifth;
                    MutableState playing = (MutableState) second;
                    ProgressValue progress = (ProgressValue) third;
                    Function1 onError = (Function1) fourth;
                    ((EffectScope) arg).getClass();
                    PlayerListener listener = new PlayerListener(player, onEvent, playing, progress, onError);
                    player.addListener(listener);
                    return new ListenerDisposer(player, listener, (byte) 11);
                }
            case 14:
                // Cases 14 to 17 and the default branch only recast the fields and pass them, with
                // the argument last, to their screen functions.
                return TvAuthScreenKt.bindAuthFields((String) first, (FocusGroup) second, (MutableState) third, (AuthViewModel) fourth, (EditText[]) fifth, (Context) arg);
            case 15:
                return TvDetailScreenKt.detailEffect((TaskScope) first, (TvDetailViewModel) second, (ScrollController) third, (MutableState) fourth, (MutableState) fifth, (EffectScope) arg);
            case 16:
                return TvHomeScreenKt.onHomeQuery((Function1[]) first, (HomeActions) second, (MutableState) third, (ValueHolder3) fourth, (MutableState) fifth, (String) arg);
            case 17:
                return TvProfileCreateScreenKt.bindProfileFields((String) first, (MutableState) second, (MutableState) third, (FocusGroup) fourth, (EditText[]) fifth, (Context) arg);
            // Every kind not matched by an earlier case reaches this search-results call.
            default:
                return TvSearchScreenKt.searchResults((List) first, (FocusGroup) second, (Function2) third, (Action) fourth, (FocusGroup) fifth, (GridScope) arg);
        }
    }

    /**
     * Puts fifth second in the parameter list and types second and third as MutableState; each of
     * the five slots is still stored.
     */
    public ComposeScreenLambda(Object first, Function1 fifth, MutableState second, MutableState third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Same slots as the general constructor below, but with fifth typed as Function1 and placed
     * third.
     */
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
