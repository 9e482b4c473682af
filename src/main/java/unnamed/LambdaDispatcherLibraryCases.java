/*
 * Each instance keeps three captured objects and a kind byte, and invoke casts them according to
 * kind to run one of five bodies on its single argument. Kind 2 hands a pointer position to a
 * selection handle, 3 rewrites one annotation snapshot, 4 gets a state from interpolator.c for a
 * list and passes it on, 5 applies one key action to an editor state or editor, and 6 fills a
 * context menu holder. Kinds 2, 4 and 6 return Unit, 3 returns a snapshot, 5 returns Unit or null,
 * and any other kind throws IllegalArgumentException. Kind 3 carries state between calls through
 * the BooleanRef in first, and kind 5 rewrites the undo chains in editor.h.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kinds 2 to 6 of LambdaDispatcher, moved out of it: compose-foundation 1.10 text lambdas. 2 is the mouse drag of a
 * text selection (SelectionGesturesKt.mouseSelection$lambda$2 with TextFieldSelectionManager's mouseSelectionObserver
 * onDrag inlined: updateMouseSelection, then PointerInputChange.consume and the Ref.BooleanRef raised); 3 is
 * TextAnnotatorScope.replaceStyle's mapAnnotations lambda (a link's SpanStyle replaced, SpanStyle() when null); 4 is
 * TextFieldDelegate.restartInput's onEditCommand (EditProcessor.apply, TextInputSession.updateState(null, value),
 * onValueChange; the session in a Ref.ObjectRef); 5 is TextFieldKeyInput.process's KeyCommand switch over the
 * TextFieldPreparedSelection; 6 is TextFieldSelectionManager_androidKt.addBasicTextFieldTextContextMenuComponents'
 * cut, copy, paste, select all and autofill items (TextContextMenuBuilderScope, TextContextMenuItems.Autofill).
 */
public final class LambdaDispatcherLibraryCases implements Function1 {
    /**
     * Picks the branch of invoke. Only 2 to 6 are handled, and nothing checks the value at
     * construction, so a bad kind fails only on the first invoke.
     */
    public final byte kind;
    /**
     * first, second and third change type with kind. Objects that do not match their kind fail
     * with ClassCastException inside invoke, not when the instance is built.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * The parameter order is first, second, third, kind, which differs from the order in which the
     * fields are declared.
     */
    public LambdaDispatcherLibraryCases(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        // result starts as Unit. Only the unknown-action path of kind 5 changes it, to null.
        Unit result = Unit.a;
        // Only kind 2 writes handled.
        boolean handled = false;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 2:
                // For kind 2, first is the selection handle, second the options passed on to its h
                // call, third a BooleanRef shared with the caller, and the argument the pointer
                // listener.
                SelectionHandle handle = (SelectionHandle) first;
                SelectionOptions options = (SelectionOptions) second;
                BooleanRef booleanRef = (BooleanRef) third;
                Listener listener = (Listener) arg;
                // listener.c is read before any check and is handed to h unchanged as the
                // position.
                long position = listener.c;
                // handle.o is cast to PlayerState before anything is tested, so a handle holding
                // another type throws here even for events it would ignore.
                PlayerState playerState = (PlayerState) handle.o;
                // The handle acts only when the state passes i(), the text is non-empty and the
                // anchor exposes d(). Otherwise the listener is left for others.
                if (playerState.i() && playerState.l().a.m.length() != 0) {
                    Anchor anchor = playerState.d;
                    if (anchor != null && anchor.d() != null) {
                        // playerState.l() is called again here, not reused from the check above.
                        // This h call, with false and the options, is the only place that sets
                        // handled.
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
                // Kind 2 returns Unit whether or not the handle acted. Only the BooleanRef and the
                // consumed listener show the difference.
                return result;
            case 3:
                // The BooleanRef in first lives as long as this instance and is read and rewritten
                // on every call. The order in which snapshots are passed in therefore decides
                // which one gets the new style.
                BooleanRef ignoreFilter = (BooleanRef) first;
                Snapshot prevSnapshot = (Snapshot) second;
                Style delegateStyle = (Style) third;
                Snapshot snapshot = (Snapshot) arg;
                Snapshot mapped;
                // For example, with prevSnapshot spanning 3 to 8: a call with a snapshot equal to
                // it returns that snapshot and sets the flag. If the next call gets a Style span
                // from 3 to 8, it returns new Snapshot(3, 8, style).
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
                        // The new Snapshot keeps the incoming start and end, and only the payload
                        // is swapped.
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
                // Kind 3 is the only kind that hands back an object built from its argument rather
                // than Unit or null.
                return mapped;
            case 4:
                SegmentNode interpolator = (SegmentNode) first;
                Function1 flowCollector = (Function1) second;
                CoroutineScope coroutineScope = (CoroutineScope) third;
                List list = (List) arg;
                // coroutineScope.l is cast to StateChangeDispatcher, and a null there skips the
                // notification.
                StateChangeDispatcher stateChangeDispatcher = (StateChangeDispatcher) coroutineScope.l;
                // The same state object from interpolator.c goes to both the dispatcher and the
                // collector, so both see identical values.
                State animated = interpolator.c(list);
                // The dispatcher is optional and, when present, is notified before the collector
                // sees the new state.
                if (stateChangeDispatcher != null) {
                    // a always receives null as its first argument on this path.
                    stateChangeDispatcher.a(null, animated);
                }
                flowCollector.invoke(animated);
                // The collector's own return value is discarded, and kind 4 always returns Unit.
                return result;
            case 5:
                // For kind 5, first is the Action whose ordinal selects the key command, second
                // the Editor used by clipboard, edit, newline, tab and history commands, third the
                // flag that cases 44 and 45 write, and the argument the prepared editor state.
                Action action = (Action) first;
                Editor editor = (Editor) second;
                BooleanRef booleanRef2 = (BooleanRef) third;
                EditorState editorState = (EditorState) arg;
                List editCommands;
                // Only the undo (46) and redo (47) branches set candidate, and only they call
                // editor.j.
                State candidate = null;
                // The branches are keyed by the ordinal of Action. Reordering or inserting
                // constants in that enum silently remaps every key binding here.
                switch (action.ordinal()) {
                    case 0:
                        // Cases 0, 1, 2, 3, 8, 9, 15, 16, 26 and 43, and their repeats among 33 to
                        // 42, reset e.a to null before anything else, so even empty text loses it.
                        // Cases 10, 11, 13 and 14 and their repeats 29 to 32 leave e.a alone.
                        editorState.e.a = null;
                        // With empty text the action does nothing beyond the reset above.
                        if (editorState.g.m.length() > 0) {
                            // With a collapsed range the caret moves. Otherwise the selection
                            // collapses onto one of its ends, chosen by f(), without moving
                            // further.
                            if (TextRange.c(editorState.f)) {
                                // A collapsed range calls i() here and m() in case 1. For a
                                // non-collapsed range, case 1 swaps which of TextRange.e and
                                // TextRange.f each f() result picks.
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
                        // Mirrors case 0 with the opposite pairing. The same text and selection
                        // therefore end on the other side in case 1.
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
                        // Cases 4 to 7 call j, l, o and n directly, with no reset of e.a and no
                        // empty-text test at this level.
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
                            // Cases 8 and 9 choose between o() and n() by f(), with opposite
                            // pairings, in the same way cases 2 and 3 choose between d() and e().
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
                                // g is given -1 here and 1 in case 11. A null c or empty text
                                // leaves the selection as it is.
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
                                // Works like cases 10 and 11 but through h with the line layout in
                                // i. A null i leaves the selection unchanged.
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
                            // Case 15 passes 0 as both ends to q, and case 16 passes the text
                            // length as both, for example q(12, 12) for a 12-character text.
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
                        // Cases 17 to 19 act only on editor.b and never read editorState.
                        editor.b.a(false);
                        break;
                    case 18:
                        editor.b.o();
                        break;
                    case 19:
                        editor.b.c();
                        break;
                    case 20:
                        // Cases 20 to 25 differ only in the Collector kind, 10 to 15. When
                        // editorState.a returns null, no edit reaches editor.a.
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
                            // Passes 0 and the full length as the two ends, for example q(0, 12)
                            // for 12 characters, so the range covers the whole text.
                            editorState.q(0, length2);
                            break;
                        }
                        break;
                    // Cases 27–42 repeat the moves of earlier cases and then call p(). Keep each
                    // pair in step when changing either one.
                    case 27:
                        // 27 repeats only case 0's i() call and 28 only case 1's m(), without
                        // their empty-text and collapsed-range tests. 29 to 34 repeat 10, 11, 13,
                        // 14, 15 and 16, 35 repeats 3, 36 repeats 2, 37 to 40 repeat 4 to 7, and
                        // 41 and 42 repeat 8 and 9.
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
                        // p() runs in each of cases 27 to 42 even when the text is empty or c is
                        // null and no move took place.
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
                            // booleanRef2 is third, so the document's result reaches whoever holds
                            // that BooleanRef once invoke returns. It replaces the old value
                            // rather than combining with it.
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
                                // From here the a chain starts at the older node, and the snapshot
                                // pushed above is no longer reachable from a.
                                segmentList.a = segmentNode2;
                                // Undo keeps c as the running total of text lengths held in the a
                                // chain. Each node moved off a must subtract its text length, or
                                // the total drifts.
                                segmentList.c -= ((State) segmentNode.n).a.m.length();
                                State state = (State) segmentNode.n;
                                SegmentNode segmentNode3 = segmentList.b;
                                // The removed snapshot becomes the new head of b, with b's old
                                // head as its next node, so case 47 can move it back.
                                segmentList.b = new SegmentNode(segmentNode3, false, state, (byte) 13);
                                // The state that is now at the head of a is the one reported to
                                // editor.j.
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
                        // Unlike case 46, redo pushes nothing first, and the current editorState
                        // is not recorded.
                        SegmentList segmentList2 = editor.h;
                        SegmentNode segmentNode4 = segmentList2.b;
                        // Redo needs a non-empty b. With b null, candidate stays null and editor.j
                        // is not called.
                        if (segmentNode4 != null) {
                            segmentList2.b = (SegmentNode) segmentNode4.m;
                            State state2 = (State) segmentNode4.n;
                            SegmentNode segmentNode6 = segmentList2.a;
                            // Redo mirrors undo. The node moves from b back onto a and c grows by
                            // its text length, so repeated undo and redo keep c consistent.
                            segmentList2.a = new SegmentNode(segmentNode6, false, state2, (byte) 13);
                            int redoLength = segmentList2.c;
                            // For example, c at 20 and a redone text of 10 characters give c = 30,
                            // the value before the matching undo subtracted it.
                            segmentList2.c = state2.a.m.length() + redoLength;
                            // Like undo, redo reports the state that ends up at the head of a,
                            // which here is the node just moved back.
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
                // result stays Unit for every handled ordinal, including the no-op ones.
                return result;
            case 6:
                PlayerState playerState2 = (PlayerState) first;
                CoroutineScope coroutineScope3 = (CoroutineScope) second;
                Context context2 = (Context) third;
                MenuHolder menuHolder = (MenuHolder) arg;
                // menuItems and menuBuilder read the same holder field, so both separators and all
                // items go to one builder in call order.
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
                // Cut, copy and paste use ClipboardAction kinds 1, 2 and 3. Each is launched
                // through coroutineScope3 by a LaunchAction of kind 27 and wrapped in a MenuAction
                // of kind 6, which the menu item holds.
                ClipboardAction cutTask = new ClipboardAction(playerState2, null, (byte) 1);
                LaunchAction cutLaunch = new LaunchAction(coroutineScope3, cutTask, (byte) 27);
                Resources resources = context2.getResources();
                MenuAction cutAction = new MenuAction(cutLaunch, null, (byte) 6);
                if (canCut) {
                    Object cutKey = MenuKeys.N;
                    String cutLabel = resources.getString(android.R.string.cut);
                    // Each item gets a MenuKeys key, a label from the platform string resources
                    // and a platform action-mode icon attribute.
                    menuBuilder.a(new ContextMenuItem(cutKey, cutLabel, android.R.attr.actionModeCutDrawable, cutAction));
                }
                // Copy needs the same range, Composition and h checks as cut, so it is offered
                // whenever cut is and also when h() is false.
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
                // Paste ignores the selection range entirely and depends on h(), the Boolean held
                // in x and a non-null h field.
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
                // The select-all MenuAction carries SelectionAction kinds 1 and 0, while
                // autofill's carries only kind 2 and a null second action.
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
                    // Autofill's key, label resource and icon come from the AutofillKind constant
                    // rather than from MenuKeys and android.R.
                    Object autofillKey = autofillKind.l;
                    String autofillLabel = resources5.getString(autofillKind.m);
                    int autofillIcon = autofillKind.n;
                    menuBuilder.a(new ContextMenuItem(autofillKey, autofillLabel, autofillIcon, autofillAction));
                }
                // The closing separator is added even when no item qualified, so an empty menu
                // ends up with the two separators side by side.
                menuBuilder.a(separator);
                // Kind 6 returns Unit. The menu exists only as the additions made to the holder.
                return result;
            default:
                // Any kind other than 2 to 6 throws here, naming the kind in the message.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
