/*
 * Multi-role helper whose constructors fill three untyped fields in different ways; each method
 * casts anchor and owner to the types its role expects, and kind is read only by toString. In one
 * role it reads layout coordinates, the current MotionEvent and span selection from a Mutex2. In
 * another it drives selection on a PlayerState, with startHandle tracking whether the selection
 * still matches anchor. In the no-arg role anchor is a lock and owner a lazily created task queue,
 * with startHandle marking an active drain.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

public final class SelectionHandle implements EqualityChecker {
    public boolean startHandle;
    public Object anchor;
    public Object owner;
    public final byte kind;

    public SelectionHandle() {
        this.kind = 4;
        this.anchor = new Object();
    }

    public SelectionHandle(boolean startHandle, Object anchor, Object owner, byte kind) {
        this.kind = kind;
        this.startHandle = startHandle;
        this.anchor = anchor;
        this.owner = owner;
    }

    /**
     * Linear search for the first span whose packed range matches position; returns that span's
     * selected flag, or false when none matches or the list is empty.
     */
    public boolean isSelectedAt(long position) {
        ArrayList list = (ArrayList) ((Mutex2) this.owner).items;
        int i = 0;
        int n = list.size();

        SelectionSpan current = null;

        while (i < n) {
            Object candidate = list.get(i);
            SelectionSpan sp = (SelectionSpan) candidate;
            if (PackedUtils.sameRange(sp.packed, position)) {
                current = (SelectionSpan) candidate;
                break;
            }
            i++;
        }

        SelectionSpan span = current;

        if (span != null) {
            SelectionSpan s2 = (SelectionSpan) span;
            return s2.selected;
        } else {
            return false;
        }
    }

    public LayoutCoordinates getLayoutCoordinates() {
        LayoutCoordinates lc = (LayoutCoordinates) this.anchor;
        return (LayoutCoordinates) lc;
    }

    public CrossingState getCrossingState() {
        SelectionInfo info = (SelectionInfo) this.owner;
        int startVal = info.start;
        int endVal = info.end;

        boolean isNotCrossed;
        // Start before end is NOT_CROSSED, start after end CROSSED, equal COLLAPSED; start 2 and
        // end 5 give NOT_CROSSED.
        if (startVal < endVal) {
            isNotCrossed = true;
        } else {
            isNotCrossed = false;
        }

        boolean isCrossed;
        if (startVal > endVal) {
            isCrossed = true;
        } else {
            isCrossed = false;
        }

        if (isNotCrossed) {
            return CrossingState.NOT_CROSSED;
        }
        if (isCrossed) {
            return CrossingState.CROSSED;
        }
        return CrossingState.COLLAPSED;
    }

    @Override
    public boolean areEqual(Region a, Region b) {
        boolean flag = this.startHandle;
        PairCache c1 = (PairCache) this.anchor;
        PairCache c2 = (PairCache) this.owner;

        // Equal regions short-circuit; otherwise both paths must be PathSegments, compared by
        // UnsafeState.matches with startHandle and a comparer over the two PairCaches in anchor
        // and owner.
        boolean same = a.equals(b);
        if (same) {
            return true;
        }

        Path pa = a.getPath();
        Path pb = b.getPath();
        boolean compatible;

        if (pa instanceof PathSegment && pb instanceof PathSegment) {
            compatible = true;
        } else {
            compatible = false;
        }

        if (!compatible) {
            return false;
        }

        UnsafeState instance = UnsafeState.INSTANCE;
        PathSegment s1 = (PathSegment) pa;
        PathSegment s2 = (PathSegment) pb;
        PairComparer matcher = new PairComparer(c1, c2, (byte) 1);
        return instance.matches(s1, s2, flag, matcher);
    }

    public MotionEvent getMotionEvent() {
        Mutex2 host = (Mutex2) this.owner;
        MotionEvent evt = (MotionEvent) host.event;
        return evt;
    }

    public boolean isStartHandle() {
        return this.startHandle;
    }

    public void clearSelection() {
        boolean flag = this.startHandle;
        // Acts only while startHandle is true, which updatePosition clears once a selection
        // differs from anchor.
        if (flag) {
            PlayerState state = (PlayerState) this.owner;
            state.clearRange((TextRange) this.anchor);
        }
    }

    public long updatePosition(State st, long longVal, boolean flag, SelectionCallback cb) {
        PlayerState ps = (PlayerState) this.owner;

        long selected = ps.select(st, longVal, flag, false, cb, false, null);
        TextRange expected = (TextRange) this.anchor;

        // A result that differs from the expected range clears startHandle; this method never sets
        // it back.
        boolean isEqual = TextRange.equalsPacked(selected, expected);
        if (!isEqual) {
            this.startHandle = false;
        }

        // A collapsed range selects Cursor mode and any other range Selection mode; the packed
        // range is returned either way.
        boolean collapsed = TextRange.isCollapsed(selected);
        Object mode;
        if (collapsed) {
            mode = SelectionMode.Cursor;
        } else {
            mode = SelectionMode.Selection;
        }

        ps.setMode((SelectionMode) mode);
        return selected;
    }

    public void enqueue(QueuedTask task) {
        // anchor is the lock for the queue; the no-arg constructor supplies a fresh Object for it,
        // and the queue is created on first enqueue.
        synchronized (this.anchor) {
            Queue existing = (ArrayDeque) this.owner;
            if (existing == null) {
                existing = new ArrayDeque();
                this.owner = existing;
            }
            existing.add(task);
        }
    }

    public void drainQueue(SelectionScope scope) {
        synchronized (this.anchor) {
            Queue existing = (ArrayDeque) this.owner;
            if (existing == null) {
                return;
            }

            // startHandle marks a drain in progress, so a second caller, or a task calling
            // drainQueue again, returns at once and leaves its tasks to the running loop.
            if (this.startHandle) {
                return;
            }

            this.startHandle = true;
        }

        while (true) {
            QueuedTask task;
            // Each task is polled under the lock but executed outside it, so enqueue from other
            // threads is not blocked while tasks run; the flag is cleared under the same lock as
            // soon as the queue is found empty.
            synchronized (this.anchor) {
                Queue queue = (ArrayDeque) this.owner;
                task = (QueuedTask) queue.poll();
                if (task == null) {
                    this.startHandle = false;
                    return;
                }
            }

            task.execute(scope);
        }
    }

    public SelectionHandle(LayoutCoordinates layoutCoordinates, Mutex2 mutex2) {
        this.kind = 1;
        this.anchor = layoutCoordinates;
        this.owner = mutex2;
    }

    public SelectionHandle(PlayerState playerState) {
        this.kind = 3;
        this.owner = playerState;
        this.startHandle = true;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                boolean handle = this.isStartHandle();
                CrossingState cs = this.getCrossingState();
                SelectionInfo info = (SelectionInfo) this.owner;

                // Only kind 2 gets a custom description, built from the crossing state and the
                // SelectionInfo in owner; every other kind uses Object.toString.
                StringBuilder sb = new StringBuilder("SingleSelectionLayout(isStartHandle=");
                sb.append(handle).append(", crossed=").append(cs);
                sb.append(", info=\n\t").append(info).append(')');
                return sb.toString();

            default:
                return super.toString();
        }
    }
}
