package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.EditText;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.TvSearchScreenKt;
import com.norteren.doevstream.tablet.ui.addons.TvAddonsScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvContentRowsKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.profile.TvProfileSelectorScreenKt;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * A single Lambda1 whose behaviour is chosen by kind. Each value of kind needs a matching branch
 * in invoke().
 */
public final class LambdaDispatcher implements Function1 {
    // Selects which lambda body invoke() runs.
    public final byte kind;
    /**
     * The meaning and type of first, second and third depend on kind. Each branch casts them to
     * its own types.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * This constructor always selects branch 12. Its field assignments match the argument order
     * used there.
     */
    public LambdaDispatcher(MutableState mutableValue, MutableIntState mutableIntState, MutableIntState mutableIntState2) {
        this.kind = (byte) 12;
        this.second = mutableValue;
        this.first = mutableIntState;
        this.third = mutableIntState2;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit result = Unit.a;
        Typeface typeface = null;
        Object candidate = null;
        // Holds a value from the selected branch. In the URI branch nothing assigns it, so it
        // stays null and serves as the fallback for a failed read.
        boolean handled = false;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 0:
                ExoPlayer player = (ExoPlayer) first;
                MutableState value = (MutableState) second;
                SyncSettings syncSettings = (SyncSettings) third;
                Context context = (Context) arg;
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(player);
                playerView.setUseController(false);
                // The holder receives the view even when no subtitle view exists. Styling is then
                // skipped but playback still works.
                value.setValue(playerView);
                SubtitleView subtitleView = playerView.getSubtitleView();
                if (subtitleView != null) {
                    // Embedded styles and sizes are turned off so that the colours and size from
                    // syncSettings below are the ones shown.
                    subtitleView.setApplyEmbeddedStyles(false);
                    subtitleView.setApplyEmbeddedFontSizes(false);
                    int foregroundColor = syncSettings.m;
                    int backgroundColor = syncSettings.n;
                    int edgeColor = syncSettings.o;
                    // Edge type 1 (outline) is used only when an edge colour is set. A colour of 0
                    // means no edge is drawn.
                    int edgeType = edgeColor != 0 ? 1 : 0;
                    if (syncSettings.l) {
                        typeface = Typeface.DEFAULT_BOLD;
                        candidate = typeface;
                    }
                    // The window colour is 0, so no window box is drawn behind the text. The
                    // typeface stays null unless bold is requested.
                    subtitleView.setStyle(new CaptionStyleCompat(foregroundColor, backgroundColor, 0, edgeType, edgeColor, typeface));
                    // j and k are percentages. For example, j = 150 gives 1.5 × 0.0533 ≈ 0.08 of
                    // the view height for text size, and k = 10 gives a bottom padding of 0.10.
                    subtitleView.setFractionalTextSize((syncSettings.j / 100.0f) * 0.0533f);
                    subtitleView.setBottomPaddingFraction(syncSettings.k / 100.0f);
                }
                return playerView;
            case 2:
                SelectionHandle handle = (SelectionHandle) first;
                SelectionOptions options = (SelectionOptions) second;
                BooleanRef booleanRef = (BooleanRef) third;
                Listener listener = (Listener) arg;
                long position = listener.c;
                PlayerState playerState = (PlayerState) handle.o;
                // The handle acts only when the state passes i(), the text is non-empty and the
                // anchor exposes d(). Otherwise the listener is left for others.
                if (playerState.i() && playerState.l().a.m.length() != 0) {
                    Anchor anchor = playerState.d;
                    if (anchor != null && anchor.d() != null) {
                        handle.h(playerState.l(), position, false, options);
                        handled = true;
                    }
                }
                // The event is consumed and the shared flag raised only when the handle acted, so
                // the caller can tell a handled gesture from an ignored one.
                if (handled) {
                    listener.a();
                    booleanRef.l = true;
                }
                return result;
            case 3:
                BooleanRef ignoreFilter = (BooleanRef) first;
                Snapshot prevSnapshot = (Snapshot) second;
                Style delegateStyle = (Style) third;
                Snapshot snapshot = (Snapshot) arg;
                Snapshot mapped;
                if (ignoreFilter.l) {
                    Object data = snapshot.a;
                    int end = snapshot.c;
                    int start = snapshot.b;
                    // The Style payload is replaced only when the span covers exactly the same
                    // start and end as prevSnapshot. Any other payload or range passes through
                    // unchanged.
                    if ((data instanceof Style) && start == prevSnapshot.b && end == prevSnapshot.c) {
                        // A null delegateStyle falls back to a Style built with every field
                        // defaulted, never to the original span style.
                        Style style = delegateStyle == null
                                ? new Style(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                                : delegateStyle;
                        mapped = new Snapshot(start, end, style);
                    } else {
                        mapped = snapshot;
                    }
                } else {
                    mapped = snapshot;
                }
                // The flag is recomputed after every call, so the substitution above applies only
                // to the snapshot right after one equal to prevSnapshot.
                ignoreFilter.l = prevSnapshot.equals(snapshot);
                return mapped;
            case 4:
                SegmentNode interpolator = (SegmentNode) first;
                Function1 flowCollector = (Function1) second;
                CoroutineScope coroutineScope = (CoroutineScope) third;
                List list = (List) arg;
                StateChangeDispatcher stateChangeDispatcher = (StateChangeDispatcher) coroutineScope.l;
                State animated = interpolator.c(list);
                // The dispatcher is optional and, when present, is notified before the collector
                // sees the new state.
                if (stateChangeDispatcher != null) {
                    stateChangeDispatcher.a(null, animated);
                }
                flowCollector.invoke(animated);
                return result;
            case 5:
                Action action = (Action) first;
                Editor editor = (Editor) second;
                BooleanRef booleanRef2 = (BooleanRef) third;
                EditorState editorState = (EditorState) arg;
                List editCommands;
                // The branches are keyed by the ordinal of Action. Reordering or inserting
                // constants in that enum silently remaps every key binding here.
                switch (action.ordinal()) {
                    case 0:
                        editorState.e.a = null;
                        if (editorState.g.m.length() > 0) {
                            // With a collapsed range the caret moves. Otherwise the selection
                            // collapses onto one of its ends, chosen by f(), without moving
                            // further.
                            if (TextRange.c(editorState.f)) {
                                editorState.i();
                                break;
                            } else if (editorState.f()) {
                                int caret = TextRange.f(editorState.f);
                                editorState.q(caret, caret);
                                break;
                            } else {
                                int caret2 = TextRange.e(editorState.f);
                                editorState.q(caret2, caret2);
                                break;
                            }
                        }
                        break;
                    case 1:
                        editorState.e.a = null;
                        if (editorState.g.m.length() > 0) {
                            if (TextRange.c(editorState.f)) {
                                editorState.m();
                                break;
                            } else if (editorState.f()) {
                                int caret3 = TextRange.e(editorState.f);
                                editorState.q(caret3, caret3);
                                break;
                            } else {
                                int caret4 = TextRange.f(editorState.f);
                                editorState.q(caret4, caret4);
                                break;
                            }
                        }
                        break;
                    case 2:
                        SelectionState selectionState = editorState.e;
                        selectionState.a = null;
                        TextValue textValue = editorState.g;
                        String currentText = textValue.m;
                        String checkedText = textValue.m;
                        if (currentText.length() > 0) {
                            // The direction depends on f(). The same key picks d() or e()
                            // according to that flag, and case 3 uses the opposite pairing.
                            if (editorState.f()) {
                                selectionState.a = null;
                                if (checkedText.length() > 0) {
                                    Number number = editorState.d();
                                    // A null target from d() or e() leaves the selection untouched
                                    // rather than moving the caret to 0.
                                    if (number != null) {
                                        int intValue = number.intValue();
                                        editorState.q(intValue, intValue);
                                    }
                                }
                                break;
                            } else {
                                selectionState.a = null;
                                if (checkedText.length() > 0) {
                                    Number number2 = editorState.e();
                                    if (number2 != null) {
                                        int intValue2 = number2.intValue();
                                        editorState.q(intValue2, intValue2);
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        SelectionState selectionState2 = editorState.e;
                        selectionState2.a = null;
                        TextValue textValue2 = editorState.g;
                        String currentText2 = textValue2.m;
                        String checkedText2 = textValue2.m;
                        if (currentText2.length() > 0) {
                            if (editorState.f()) {
                                selectionState2.a = null;
                                if (checkedText2.length() > 0) {
                                    Number number3 = editorState.e();
                                    if (number3 != null) {
                                        int intValue3 = number3.intValue();
                                        editorState.q(intValue3, intValue3);
                                    }
                                }
                                break;
                            } else {
                                selectionState2.a = null;
                                if (checkedText2.length() > 0) {
                                    Number number4 = editorState.d();
                                    if (number4 != null) {
                                        int intValue4 = number4.intValue();
                                        editorState.q(intValue4, intValue4);
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        editorState.j();
                        break;
                    case 5:
                        editorState.l();
                        break;
                    case 6:
                        editorState.o();
                        break;
                    case 7:
                        editorState.n();
                        break;
                    case 8:
                        editorState.e.a = null;
                        if (editorState.g.m.length() > 0) {
                            if (editorState.f()) {
                                editorState.o();
                                break;
                            } else {
                                editorState.n();
                                break;
                            }
                        }
                        break;
                    case 9:
                        editorState.e.a = null;
                        if (editorState.g.m.length() > 0) {
                            if (editorState.f()) {
                                editorState.n();
                                break;
                            } else {
                                editorState.o();
                                break;
                            }
                        }
                        break;
                    case 10:
                        if (editorState.g.m.length() > 0) {
                            LayoutHint layoutHint = editorState.c;
                            if (layoutHint != null) {
                                int offset = editorState.g(layoutHint, -1);
                                editorState.q(offset, offset);
                                break;
                            }
                        }
                        break;
                    case 11:
                        if (editorState.g.m.length() > 0) {
                            LayoutHint layoutHint2 = editorState.c;
                            if (layoutHint2 != null) {
                                int offset2 = editorState.g(layoutHint2, 1);
                                editorState.q(offset2, offset2);
                                break;
                            }
                        }
                        break;
                    // These two ordinals are deliberately no-ops and still return Unit.
                    case 12:
                    case 48:
                        break;
                    case 13:
                        if (editorState.g.m.length() > 0) {
                            LineLayout lineLayout = editorState.i;
                            if (lineLayout != null) {
                                int lineOffset = editorState.h(lineLayout, -1);
                                editorState.q(lineOffset, lineOffset);
                                break;
                            }
                        }
                        break;
                    case 14:
                        if (editorState.g.m.length() > 0) {
                            LineLayout lineLayout2 = editorState.i;
                            if (lineLayout2 != null) {
                                int lineOffset2 = editorState.h(lineLayout2, 1);
                                editorState.q(lineOffset2, lineOffset2);
                                break;
                            }
                        }
                        break;
                    case 15:
                        editorState.e.a = null;
                        if (editorState.g.m.length() > 0) {
                            editorState.q(0, 0);
                            break;
                        }
                        break;
                    case 16:
                        editorState.e.a = null;
                        TextValue textValue3 = editorState.g;
                        if (textValue3.m.length() > 0) {
                            int length = textValue3.m.length();
                            editorState.q(length, length);
                            break;
                        }
                        break;
                    case 17:
                        editor.b.a(false);
                        break;
                    case 18:
                        editor.b.o();
                        break;
                    case 19:
                        editor.b.c();
                        break;
                    case 20:
                        editCommands = editorState.a(new Collector((byte) 10));
                        if (editCommands != null) {
                            editor.a(editCommands);
                        }
                        break;
                    case 21:
                        editCommands = editorState.a(new Collector((byte) 11));
                        if (editCommands != null) {
                            editor.a(editCommands);
                            break;
                        }
                        break;
                    case 22:
                        editCommands = editorState.a(new Collector((byte) 12));
                        if (editCommands != null) {
                            editor.a(editCommands);
                            break;
                        }
                        break;
                    case 23:
                        editCommands = editorState.a(new Collector((byte) 13));
                        if (editCommands != null) {
                            editor.a(editCommands);
                            break;
                        }
                        break;
                    case 24:
                        editCommands = editorState.a(new Collector((byte) 14));
                        if (editCommands != null) {
                            editor.a(editCommands);
                            break;
                        }
                        break;
                    case 25:
                        editCommands = editorState.a(new Collector((byte) 15));
                        if (editCommands != null) {
                            editor.a(editCommands);
                            break;
                        }
                        break;
                    case 26:
                        editorState.e.a = null;
                        TextValue textValue4 = editorState.g;
                        if (textValue4.m.length() > 0) {
                            int length2 = textValue4.m.length();
                            editorState.q(0, length2);
                            break;
                        }
                        break;
                    // Cases 27–42 repeat the moves of earlier cases and then call p(). Keep each
                    // pair in step when changing either one.
                    case 27:
                        editorState.i();
                        editorState.p();
                        break;
                    case 28:
                        editorState.m();
                        editorState.p();
                        break;
                    case 29:
                        if (editorState.g.m.length() > 0) {
                            LayoutHint layoutHint3 = editorState.c;
                            if (layoutHint3 != null) {
                                int offset3 = editorState.g(layoutHint3, -1);
                                editorState.q(offset3, offset3);
                            }
                        }
                        editorState.p();
                        break;
                    case 30:
                        if (editorState.g.m.length() > 0) {
                            LayoutHint layoutHint4 = editorState.c;
                            if (layoutHint4 != null) {
                                int offset4 = editorState.g(layoutHint4, 1);
                                editorState.q(offset4, offset4);
                            }
                        }
                        editorState.p();
                        break;
                    case 31:
                        if (editorState.g.m.length() > 0) {
                            LineLayout lineLayout3 = editorState.i;
                            if (lineLayout3 != null) {
                                int lineOffset3 = editorState.h(lineLayout3, -1);
                                editorState.q(lineOffset3, lineOffset3);
                            }
                        }
                        editorState.p();
                        break;
                    case 32:
                        if (editorState.g.m.length() > 0) {
                            LineLayout lineLayout4 = editorState.i;
                            if (lineLayout4 != null) {
                                int lineOffset4 = editorState.h(lineLayout4, 1);
                                editorState.q(lineOffset4, lineOffset4);
                            }
                        }
                        editorState.p();
                        break;
                    case 33:
                        editorState.e.a = null;
                        if (editorState.g.m.length() > 0) {
                            editorState.q(0, 0);
                        }
                        editorState.p();
                        break;
                    case 34:
                        editorState.e.a = null;
                        TextValue textValue5 = editorState.g;
                        if (textValue5.m.length() > 0) {
                            int length3 = textValue5.m.length();
                            editorState.q(length3, length3);
                        }
                        editorState.p();
                        break;
                    case 35:
                        SelectionState selectionState3 = editorState.e;
                        selectionState3.a = null;
                        TextValue textValue6 = editorState.g;
                        String currentText3 = textValue6.m;
                        String checkedText3 = textValue6.m;
                        if (currentText3.length() > 0) {
                            if (editorState.f()) {
                                selectionState3.a = null;
                                if (checkedText3.length() > 0) {
                                    Number number5 = editorState.e();
                                    if (number5 != null) {
                                        int intValue5 = number5.intValue();
                                        editorState.q(intValue5, intValue5);
                                    }
                                }
                            } else {
                                selectionState3.a = null;
                                if (checkedText3.length() > 0) {
                                    Number number6 = editorState.d();
                                    if (number6 != null) {
                                        int intValue6 = number6.intValue();
                                        editorState.q(intValue6, intValue6);
                                    }
                                }
                            }
                        }
                        editorState.p();
                        break;
                    case 36:
                        SelectionState selectionState4 = editorState.e;
                        selectionState4.a = null;
                        TextValue textValue7 = editorState.g;
                        String currentText4 = textValue7.m;
                        String checkedText4 = textValue7.m;
                        if (currentText4.length() > 0) {
                            if (editorState.f()) {
                                selectionState4.a = null;
                                if (checkedText4.length() > 0) {
                                    Number number7 = editorState.d();
                                    if (number7 != null) {
                                        int intValue7 = number7.intValue();
                                        editorState.q(intValue7, intValue7);
                                    }
                                }
                            } else {
                                selectionState4.a = null;
                                if (checkedText4.length() > 0) {
                                    Number number8 = editorState.e();
                                    if (number8 != null) {
                                        int intValue8 = number8.intValue();
                                        editorState.q(intValue8, intValue8);
                                    }
                                }
                            }
                        }
                        editorState.p();
                        break;
                    case 37:
                        editorState.j();
                        editorState.p();
                        break;
                    case 38:
                        editorState.l();
                        editorState.p();
                        break;
                    case 39:
                        editorState.o();
                        editorState.p();
                        break;
                    case 40:
                        editorState.n();
                        editorState.p();
                        break;
                    case 41:
                        editorState.e.a = null;
                        if (editorState.g.m.length() > 0) {
                            if (editorState.f()) {
                                editorState.o();
                            } else {
                                editorState.n();
                            }
                        }
                        editorState.p();
                        break;
                    case 42:
                        editorState.e.a = null;
                        if (editorState.g.m.length() > 0) {
                            if (editorState.f()) {
                                editorState.n();
                            } else {
                                editorState.o();
                            }
                        }
                        editorState.p();
                        break;
                    case 43:
                        editorState.e.a = null;
                        if (editorState.g.m.length() > 0) {
                            // f packs two 32-bit offsets into one long and the mask keeps the low
                            // half. For example, 0x0000000500000009 gives 9, and the caret
                            // collapses there.
                            int caretEnd = (int) (editorState.f & 4294967295L);
                            editorState.q(caretEnd, caretEnd);
                            break;
                        }
                        break;
                    case 44:
                        // When editor.e is false, the key inserts a newline as one edit. Otherwise
                        // nothing is inserted and the flag reports the document's answer for the
                        // current line.
                        if (!editor.e) {
                            editor.a(AwaitFetch.listOf(new Separator("\n", 1)));
                        } else {
                            Document document = editor.a.x;
                            int lineIndex = editor.k;
                            booleanRef2.l = document.m.r.b(lineIndex);
                        }
                        break;
                    case 45:
                        // In the same mode that suppresses the newline, a tab clears the flag
                        // instead of inserting anything.
                        if (!editor.e) {
                            editor.a(AwaitFetch.listOf(new Separator("\t", 1)));
                        } else {
                            booleanRef2.l = false;
                        }
                        break;
                    case 46:
                        // The current state is pushed before stepping back, so the node removed
                        // below is this fresh snapshot and the one restored is the state before
                        // it.
                        editor.h.a(State.a(editorState.h, editorState.g, editorState.f, 4));
                        SegmentList segmentList = editor.h;
                        SegmentNode segmentNode = segmentList.a;
                        // Undo needs at least two entries in a: the state just pushed plus an
                        // older one. With only one, nothing moves and candidate stays null, so
                        // editor.j is not called.
                        if (segmentNode != null) {
                            SegmentNode segmentNode2 = (SegmentNode) segmentNode.m;
                            if (segmentNode2 != null) {
                                segmentList.a = segmentNode2;
                                // Undo keeps c as the running total of text lengths held in the a
                                // chain. Each node moved off a must subtract its text length, or
                                // the total drifts.
                                segmentList.c -= ((State) segmentNode.n).a.m.length();
                                State state = (State) segmentNode.n;
                                SegmentNode segmentNode3 = segmentList.b;
                                segmentList.b = new SegmentNode(segmentNode3, false, state, (byte) 13);
                                candidate = (State) segmentNode2.n;
                            }
                        }
                        // editor.j runs only when a state was actually restored. An empty history
                        // produces no callback.
                        if (candidate != null) {
                            editor.j.invoke(candidate);
                            break;
                        }
                        break;
                    case 47:
                        SegmentList segmentList2 = editor.h;
                        SegmentNode segmentNode4 = segmentList2.b;
                        if (segmentNode4 != null) {
                            segmentList2.b = (SegmentNode) segmentNode4.m;
                            State state2 = (State) segmentNode4.n;
                            SegmentNode segmentNode6 = segmentList2.a;
                            // Redo mirrors undo. The node moves from b back onto a and c grows by
                            // its text length, so repeated undo and redo keep c consistent.
                            segmentList2.a = new SegmentNode(segmentNode6, false, state2, (byte) 13);
                            int redoLength = segmentList2.c;
                            segmentList2.c = state2.a.m.length() + redoLength;
                            candidate = (State) segmentNode4.n;
                        }
                        if (candidate != null) {
                            editor.j.invoke(candidate);
                            break;
                        }
                        break;
                    // An unknown ordinal returns null instead of Unit, which the caller can tell
                    // apart from a handled action.
                    default:
                        Assertions.n();
                        result = null;
                        break;
                }
                return result;
            case 6:
                PlayerState playerState2 = (PlayerState) first;
                CoroutineScope coroutineScope3 = (CoroutineScope) second;
                Context context2 = (Context) third;
                MenuHolder menuHolder = (MenuHolder) arg;
                OpData menuItems = menuHolder.a;
                OpData menuBuilder = menuHolder.a;
                MenuSeparator separator = MenuSeparator.b;
                // The items are framed by the same separator at the start and the end. Each action
                // is built on every call, but only added when its condition holds.
                menuItems.a(separator);
                // Cut needs a non-collapsed selection, h() true, no active Composition and a
                // non-null h. Copy drops only the h() requirement.
                boolean canCut = !TextRange.c(playerState2.l().b) && playerState2.h()
                        && !(playerState2.f instanceof Composition) && playerState2.h != null;
                ClipboardAction cutTask = new ClipboardAction(playerState2, null, (byte) 1);
                LaunchAction cutLaunch = new LaunchAction(coroutineScope3, cutTask, (byte) 27);
                Resources resources = context2.getResources();
                MenuAction cutAction = new MenuAction(cutLaunch, null, (byte) 6);
                if (canCut) {
                    Object cutKey = MenuKeys.N;
                    String cutLabel = resources.getString(android.R.string.cut);
                    menuBuilder.a(new ContextMenuItem(cutKey, cutLabel, android.R.attr.actionModeCutDrawable, cutAction));
                }
                boolean canCopy = !TextRange.c(playerState2.l().b) && !(playerState2.f instanceof Composition)
                        && playerState2.h != null;
                ClipboardAction copyTask = new ClipboardAction(playerState2, null, (byte) 2);
                LaunchAction copyLaunch = new LaunchAction(coroutineScope3, copyTask, (byte) 27);
                Resources resources2 = context2.getResources();
                MenuAction copyAction = new MenuAction(copyLaunch, null, (byte) 6);
                if (canCopy) {
                    Object copyKey = MenuKeys.O;
                    String copyLabel = resources2.getString(android.R.string.copy);
                    menuBuilder.a(new ContextMenuItem(copyKey, copyLabel, android.R.attr.actionModeCopyDrawable, copyAction));
                }
                boolean canPaste = playerState2.h() && ((Boolean) playerState2.x.getValue()).booleanValue()
                        && playerState2.h != null;
                ClipboardAction pasteTask = new ClipboardAction(playerState2, null, (byte) 3);
                LaunchAction pasteLaunch = new LaunchAction(coroutineScope3, pasteTask, (byte) 27);
                Resources resources3 = context2.getResources();
                MenuAction pasteAction = new MenuAction(pasteLaunch, null, (byte) 6);
                if (canPaste) {
                    Object pasteKey = MenuKeys.P;
                    String pasteLabel = resources3.getString(android.R.string.paste);
                    menuBuilder.a(new ContextMenuItem(pasteKey, pasteLabel, android.R.attr.actionModePasteDrawable, pasteAction));
                }
                // Select all is offered only while d() of the selection differs from the text
                // length.
                boolean canSelectAll = TextRange.d(playerState2.l().b) != playerState2.l().a.m.length();
                SelectionAction selectAllDone = new SelectionAction(playerState2, (byte) 0);
                SelectionAction selectAll = new SelectionAction(playerState2, (byte) 1);
                Resources resources4 = context2.getResources();
                MenuAction selectAllAction = new MenuAction(selectAll, selectAllDone, (byte) 6);
                if (canSelectAll) {
                    Object selectAllKey = MenuKeys.Q;
                    String selectAllLabel = resources4.getString(android.R.string.selectAll);
                    menuBuilder.a(new ContextMenuItem(selectAllKey, selectAllLabel, android.R.attr.actionModeSelectAllDrawable, selectAllAction));
                }
                AutofillKind autofillKind = AutofillKind.Autofill;
                // Autofill is offered only for a collapsed selection.
                boolean canAutofill = playerState2.h() && TextRange.c(playerState2.l().b);
                SelectionAction autofill = new SelectionAction(playerState2, (byte) 2);
                Resources resources5 = context2.getResources();
                MenuAction autofillAction = new MenuAction(autofill, null, (byte) 6);
                if (canAutofill) {
                    Object autofillKey = autofillKind.l;
                    String autofillLabel = resources5.getString(autofillKind.m);
                    int autofillIcon = autofillKind.n;
                    menuBuilder.a(new ContextMenuItem(autofillKey, autofillLabel, autofillIcon, autofillAction));
                }
                menuBuilder.a(separator);
                return result;
            case 7:
                return TvAddonsScreenKt.createUrlField((String) first, (AddonSyncer) second, (EditText[]) third, (Context) arg);
            case 8:
                return TvContentRowsKt.notifySelectedItem((ContentRow) first, (Function1) second, (MutableIntState) third, (Boolean) arg);
            case 9:
                return TvDetailPanelsKt.l((List) first, (Modifier2) second, (Function0) third, (LazyScope2) arg);
            case 10:
                // The second and third fields are also passed in swapped order.
                return TvHomeScreenKt.homeRowItem((BackfillDependencies) first, (Function0) third, (MutableState) second, (Integer) arg);
            case 11:
                return TvProfileSelectorScreenKt.e((Modifier2) first, (Modifier2) second, (Modifier2) third, (ProfileSelectorScope) arg);
            case 12:
                // The first two fields are passed in swapped order, because the three-argument
                // constructor stores the MutableValue in second.
                return TvSearchScreenKt.n((MutableState) second, (MutableIntState) first, (MutableIntState) third, (Integer) arg);
            case 13:
                AboutViewModel viewModel2 = (AboutViewModel) first;
                MutableState value2 = (MutableState) second;
                MutableState value3 = (MutableState) third;
                String key = (String) arg;
                String currentProfile = (String) value2.getValue();
                // Key presses are ignored while no profile is set.
                if (currentProfile != null) {
                    int hashCode = key.hashCode();
                    // For a one-character string, hashCode equals its character code. So 8, 8629
                    // and 8998 match exactly the three escapes compared below, and equals() guards
                    // against collisions.
                    if (hashCode != 8) {
                        if (hashCode != 8629) {
                            if (hashCode == 8998 && key.equals("\u2326")) {
                                value3.setValue("");
                                return result;
                            }
                        } else if (key.equals("\u21b5")) {
                            // Confirming submits the typed text for the current profile and then
                            // clears the profile, which closes input until a new one is set.
                            viewModel2.m(currentProfile, (String) value3.getValue());
                            value2.setValue(null);
                            return result;
                        }
                    } else if (key.equals("\b")) {
                        value3.setValue(StringUtils.dropLastChar((String) value3.getValue()));
                        return result;
                    }
                    // Any other key, including a hash match that fails equals(), is appended to
                    // the text.
                    value3.setValue((String) value3.getValue() + key);
                }
                return result;
            default:
                AboutViewModel viewModel3 = (AboutViewModel) first;
                Context context3 = (Context) third;
                MutableState value4 = (MutableState) second;
                Uri uri = (Uri) arg;
                if (uri != null) {
                    Object loaded;
                    try {
                        InputStream openInputStream = context3.getContentResolver().openInputStream(uri);
                        if (openInputStream == null) {
                            loaded = null;
                        } else {
                            try {
                                // The whole stream is read into memory and only the first 64000
                                // bytes are kept. A multi-byte character cut at that boundary is
                                // decoded with the charset's replacement rules.
                                byte[] truncatedBytes = ListUtils.toByteArray(ArrayUtils.take(64000, LiveTvUiHelpers.readAllBytes(openInputStream)));
                                Charset charset = TextCharsets.a;
                                loaded = new String(truncatedBytes, charset);
                            } catch (Throwable readError) {
                                // On a read error the stream is closed via CloseableUtils.m with
                                // the error and then rethrown. The outer catch turns it into a
                                // Failure, so the error never leaves invoke().
                                CloseableUtils.m(openInputStream, readError);
                                throw readError;
                            }
                            // Reached only after a successful read. The close is outside the inner
                            // try, so an exception from close itself is also caught below as a
                            // Failure.
                            openInputStream.close();
                        }
                    } catch (Throwable error) {
                        loaded = new Failure(error);
                    }
                    // In this branch candidate is still null, so a read failure and a null stream
                    // both leave content null and store ProfileStatus.INVALID.
                    String content = (String) (!(loaded instanceof Failure) ? loaded : candidate);
                    value4.setValue(content == null ? ProfileStatus.INVALID : viewModel3.h("", content));
                }
                return result;
        }
    }

    /**
     * This constructor stores owner in first, state in second and extra in third. Branches that
     * read them must cast in this layout.
     */
    public LambdaDispatcher(Function3 owner, Object extra, MutableState state, byte kind) {
        this.kind = kind;
        this.first = owner;
        this.third = extra;
        this.second = state;
    }

    public LambdaDispatcher(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
