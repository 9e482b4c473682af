/*
 * Packs several unrelated helpers into one class: each constructor sets a kind tag and fills three
 * untyped slots, and most methods cast those slots back to the types their own constructor stored,
 * so a method called on an instance of another kind fails with a ClassCastException. In the
 * recording kind, the tx overrides append opcodes and integers to primary and arguments to
 * secondary, and applyTo replays them on an applier in the same order. The view kind keeps a
 * RecyclerView's children, a hidden-view list and an eq0 bucket in step. Other kinds build a
 * segment list and pick a version, join linked values in toString, read and insert work tags, or
 * back a lazily created location singleton.
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkTag
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Base64

/**
 * Shared holder whose slots are interpreted according to [kind]:
 * 0 work tags, 1 child views of a RecyclerView, 2 encoded segments, 3 and 8 string builders,
 * 4 recorded applier operations, 5 vault sync, 6 location, 7 reflective call.
 */
@Suppress("UNCHECKED_CAST")
class ViewGroupManager : tx<Any?> {
    /**
     * Set once per constructor and read only by toString; the other methods assume a kind from the
     * slots they cast.
     */
    @JvmField
    val kind: Byte

    /**
     * The only mutable slot: the view kind keeps its hidden-view list here, kinds 3 and 8 start it
     * at the same link as secondary, addValue moves it to each new link, and k() returns it
     * unchanged.
     */
    @JvmField
    var state: Any?

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(encoder: d05, version: pp8, solution: b05?) {
        kind = 2
        state = encoder
        val nodes = ArrayList<c05>()
        primary = nodes
        var length = 0
        var current = solution
        var containsEci = false
        // Walks from the last link back through e, adding each link's d to length. A node is
        // prepended when the walk reaches the first link, when the mode changes, or when an ECI is
        // needed, so the list ends in forward order and each node carries its run's summed length.
        // Example: three BYTE links of length 1 with the same nonzero charset give one ECI node
        // followed by one BYTE node of length 3.
        while (current != null) {
            val charsetIndex = current.c
            length += current.d
            val previous = current.e
            val mode = current.a
            // An ECI is needed for a BYTE link at the start of the chain whose charset index is
            // not 0, or for any link whose charset index differs from its predecessor's.
            val needsEci = mode == j05.BYTE && previous == null && charsetIndex != 0 ||
                previous != null && charsetIndex != previous.c
            if (needsEci) {
                containsEci = true
            }
            if (previous == null || previous.a != mode || needsEci) {
                nodes.add(0, c05(this, mode, current.b, charsetIndex, length))
                length = 0
            }
            if (needsEci) {
                // Also inserted at index 0 after the mode node, so the ECI lands before it, with
                // the link's charset index and zero length.
                nodes.add(0, c05(this, j05.ECI, current.b, current.c, 0))
            }
            current = previous
        }
        val ecLevel = encoder.o as e92
        // When encoder.l is set, a leading ECI node is added if any ECI was inserted but the list
        // does not start with one. An FNC1_FIRST_POSITION node then goes right after that leading
        // ECI, or at the front when there is none.
        if (encoder.l) {
            val firstNode = nodes[0]
            if (firstNode != null && firstNode.a != j05.ECI && containsEci) {
                nodes.add(0, c05(this, j05.ECI, 0, 0, 0))
            }
            val headNode = nodes[0]
            nodes.add(if (headNode.a == j05.ECI) 1 else 0, c05(this, j05.FNC1_FIRST_POSITION, 0, 0, 0))
        }
        var versionNumber = version.a
        // Versions up to 9 give class 1, 10 to 26 class 2, and above 26 class 3. The when below
        // maps EnumIndex.ordinal of the class to bounds of 1 to 9, 10 to 26 or 27 to 40, and the
        // search stays inside them.
        val sizeClass = if (versionNumber <= 9) 1 else if (versionNumber > 26) 3 else 2
        var lowerLimit = 1
        var upperLimit = 26
        when (EnumIndex.ordinal(sizeClass)) {
            0 -> upperLimit = 9
            1 -> lowerLimit = 10
            else -> {
                lowerLimit = 27
                upperLimit = 40
            }
        }
        // The size is computed once for the starting version and reused for every candidate tried
        // below.
        val size = computeSize(version)
        // Climbs until b62.c accepts the size or the upper bound is reached, then steps down while
        // the next lower version is also accepted and above the lower bound. Example: starting at
        // 5 with bounds 1 to 9, if only 7 and above are accepted, the climb stops at 7 and no step
        // down follows.
        while (versionNumber < upperLimit && !b62.c(size, pp8.a(versionNumber), ecLevel)) {
            versionNumber++
        }
        while (versionNumber > lowerLimit && b62.c(size, pp8.a(versionNumber - 1), ecLevel)) {
            versionNumber--
        }
        secondary = pp8.a(versionNumber)
    }

    /**
     * Work-tag kind: primary is the database, and secondary is the lm1 whose e stores each WorkTag
     * in insertTags.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        secondary = lm1(database, 6)
        state = mq7(database, 20)
    }

    /**
     * Only stores the target, the method array and one method; apart from k() returning the
     * method, nothing here reads them.
     */
    constructor(target: vh3, methods: Array<Method>, method: Method) {
        kind = 7
        primary = target
        secondary = methods
        state = method
    }

    /**
     * View kind: primary's l is cast to the RecyclerView on every use, secondary is the bucket
     * that index mapping consults, and state is the hidden-view list.
     */
    constructor(callback: cw2) {
        kind = 1
        primary = callback
        secondary = eq0()
        state = ArrayList<View>()
    }

    constructor(context: Context, locationManager: LocationManager?) {
        kind = 6
        state = ue8()
        primary = context
        secondary = locationManager
    }

    /**
     * Kind 8 starts a d29 chain that addValue extends, and any other kind value starts a c29
     * chain. secondary stays on the head while state follows the tail, and toString prints from
     * the link after the head.
     */
    constructor(className: String, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            8 -> {
                val head = d29()
                secondary = head
                state = head
                primary = className
            }
            else -> {
                val head = c29(8, false)
                secondary = head
                state = head
                primary = className
            }
        }
    }

    /**
     * Recording kind: primary takes opcodes and integer operands, secondary takes object
     * arguments, and state is the root that k() returns.
     */
    constructor(root: Any?) {
        kind = 4
        primary = h45()
        secondary = x45()
        state = root
    }

    fun isHidden(view: View): Boolean {
        return (state as ArrayList<View>).contains(view)
    }

    fun reset() {
        (primary as h45).a(9)
    }

    /**
     * Replays what the overrides below recorded. Each opcode is read at cursor, followed by its
     * integer operands, while object arguments come from args in recording order through argIndex.
     * Opcodes 1, 5 and 6 take one argument, 7 takes two, and the rest take none. Example: g() then
     * f(2, 3) are recorded as 0, 2, 2, 3 and replay as applier.g() then applier.f(2, 3).
     */
    fun applyTo(applier: os0, tracker: fm6) {
        val ops = primary as h45
        val opCount = ops.b
        val args = secondary as x45
        // Collects every node popped by opcode 8, so the ez0 thrown on failure can carry them.
        val abandoned = x45()
        try {
            var cursor = 0
            var argIndex = 0
            try {
                while (cursor < opCount) {
                    when (ops.c(cursor++)) {
                        0 -> applier.g()
                        1 -> {
                            applier.b(args.g(argIndex))
                            argIndex++
                        }
                        2 -> {
                            val index = ops.c(cursor++)
                            val count = ops.c(cursor++)
                            applier.f(index, count)
                        }
                        3 -> {
                            val from = ops.c(cursor++)
                            val to = ops.c(cursor++)
                            val count = ops.c(cursor++)
                            applier.e(from, to, count)
                        }
                        4 -> applier.r()
                        5 -> {
                            val index = ops.c(cursor++)
                            applier.a(index, args.g(argIndex))
                            argIndex++
                        }
                        6 -> {
                            val index = ops.c(cursor++)
                            applier.i(index, args.g(argIndex) as y84)
                            argIndex++
                        }
                        7 -> {
                            val block = args.g(argIndex) as Function2<Any?, Any?, Unit>
                            // The block sits at argIndex and its value directly after it, the same
                            // order in which l() records them.
                            val valueIndex = argIndex + 1
                            argIndex += 2
                            applier.l(block, args.g(valueIndex))
                        }
                        8 -> {
                            val node = applier.o
                            // Only a cz0 node that tracker.f.k accepts gets d(), but every node
                            // goes into abandoned before applier.c().
                            if (node is cz0) {
                                if (tracker.f.k(node)) {
                                    node.d()
                                }
                            }
                            abandoned.a(node)
                            applier.c()
                        }
                        else -> {}
                    }
                }
                // Every recorded argument must be consumed; a mismatch between argIndex and args.b
                // goes to yz0.a with this message.
                if (argIndex != args.b) {
                    yz0.a("Applier operation size mismatch")
                }
                // Clears the arguments and zeroes the opcode count so the holders can record the
                // next batch; this is reached only when the replay throws nothing.
                args.d()
                ops.b = 0
            } catch (e: Exception) {
                // cursor - 1 is the position of the last integer read, which may be an operand
                // rather than the opcode itself.
                throw ez0(args, abandoned, ops, cursor - 1, e)
            }
        } finally {
            // applier.j() runs whether the replay succeeds or throws.
            applier.j()
        }
    }

    /**
     * Resets the bucket, then empties the hidden list from its end so removeAt never shifts an
     * entry not yet visited, calling onLeftHiddenState for each. Every child then gets
     * onViewDetachedFromWindow and clearAnimation before all views are removed.
     */
    fun detachAllViews() {
        (secondary as eq0).i()
        val hiddenViews = state as ArrayList<View>
        for (index in hiddenViews.size - 1 downTo 0) {
            val holder = RecyclerView.getChildViewHolderInt(hiddenViews[index])
            if (holder != null) {
                holder.onLeftHiddenState((primary as cw2).l as RecyclerView)
            }
            hiddenViews.removeAt(index)
        }
        val recyclerView = (primary as cw2).l as RecyclerView
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val childAt = recyclerView.getChildAt(i)
            val holder = RecyclerView.getChildViewHolderInt(childAt)
            val adapter = recyclerView.mAdapter
            if (adapter != null && holder != null) {
                adapter.onViewDetachedFromWindow(holder)
            }
            childAt.clearAnimation()
        }
        recyclerView.removeAllViews()
    }

    /**
     * The holder is notified only when the view was actually in the hidden list.
     */
    fun unhideView(view: View) {
        if ((state as ArrayList<View>).remove(view)) {
            val callback = primary as cw2
            val holder = RecyclerView.getChildViewHolderInt(view)
            if (holder != null) {
                holder.onLeftHiddenState(callback.l as RecyclerView)
            }
        }
    }

    /**
     * Links a new d29 after the tail in state and makes it the new tail; toString prints it as
     * name=value, or just the value when name is null.
     */
    fun addValue(value: Any?, name: String?) {
        val holder = d29()
        (state as d29).c = holder
        state = holder
        holder.b = value
        holder.a = name
    }

    /**
     * Opcode 5 with index i and argument o, replayed as applier.a(i, o).
     */
    override fun a(i: Int, o: Any?) {
        val ops = primary as h45
        ops.a(5)
        ops.a(i)
        (secondary as x45).a(o)
    }

    /**
     * Opcode 1 with one argument.
     */
    override fun b(o: Any?) {
        (primary as h45).a(1)
        (secondary as x45).a(o)
    }

    /**
     * Opcode 8 with no operands; on replay it also records the applier's current node as
     * abandoned.
     */
    override fun c() {
        (primary as h45).a(8)
    }

    fun addView(view: View) {
        addView(view, -1, true)
    }

    /**
     * Opcode 3 followed by three integers in call order.
     */
    override fun e(i: Int, i1: Int, i2: Int) {
        val ops = primary as h45
        ops.a(3)
        ops.a(i)
        ops.a(i1)
        ops.a(i2)
    }

    override fun f(i: Int, i1: Int) {
        val ops = primary as h45
        ops.a(2)
        ops.a(i)
        ops.a(i1)
    }

    /**
     * Opcode 0, with no operands or arguments.
     */
    override fun g() {
        (primary as h45).a(0)
    }

    /**
     * A negative index resolves to the child count, which means the end. The bucket is updated at
     * the raw offset before the view joins the hidden list and the RecyclerView, so later index
     * lookups already see the new slot.
     */
    fun addView(view: View, index: Int, hidden: Boolean) {
        val recyclerView = (primary as cw2).l as RecyclerView
        val offset = if (index < 0) {
            recyclerView.childCount
        } else {
            toRawIndex(index)
        }
        (secondary as eq0).f(offset, hidden)
        if (hidden) {
            addHiddenView(view)
        }
        recyclerView.addView(view, offset)
        val holder = RecyclerView.getChildViewHolderInt(view)
        val adapter = recyclerView.mAdapter
        if (adapter != null && holder != null) {
            adapter.onViewAttachedToWindow(holder)
        }
    }

    /**
     * Opcode 6; replay casts its argument to y84.
     */
    override fun i(i: Int, o: Any?) {
        val ops = primary as h45
        ops.a(6)
        ops.a(i)
        (secondary as x45).a(o)
    }

    override fun k(): Any? {
        return state
    }

    /**
     * Opcode 7 has no integer operands: the block and the value are pushed as two consecutive
     * arguments.
     */
    override fun l(fq: Function2<Any?, Any?, Unit>, o: Any?) {
        (primary as h45).a(7)
        val args = secondary as x45
        args.a(fq)
        args.a(o)
    }

    /**
     * The child must already be temporarily detached or ignored, otherwise
     * IllegalArgumentException is thrown; its tmp-detach flag is cleared before RecyclerView.a
     * attaches it at the raw offset.
     */
    fun attachViewToParent(view: View, index: Int, params: ViewGroup.LayoutParams?, hidden: Boolean) {
        val recyclerView = (primary as cw2).l as RecyclerView
        val offset = if (index < 0) {
            recyclerView.childCount
        } else {
            toRawIndex(index)
        }
        (secondary as eq0).f(offset, hidden)
        if (hidden) {
            addHiddenView(view)
        }
        val holder = RecyclerView.getChildViewHolderInt(view)
        if (holder != null) {
            if (!holder.isTmpDetached() && !holder.shouldIgnore()) {
                throw IllegalArgumentException("Called attach on a child which is not detached: " + holder + recyclerView.exceptionLabel())
            }
            holder.clearTmpDetachFlag()
        }
        RecyclerView.a(recyclerView, view, offset, params)
    }

    /**
     * Throws if the child is already temporarily detached and not ignored; otherwise the holder
     * gets flag 256 before RecyclerView.b runs at the same raw offset.
     */
    fun detachViewFromParent(index: Int) {
        val offset = toRawIndex(index)
        (secondary as eq0).h(offset)
        val recyclerView = (primary as cw2).l as RecyclerView
        val childAt = recyclerView.getChildAt(offset)
        if (childAt != null) {
            val holder = RecyclerView.getChildViewHolderInt(childAt)
            if (holder != null) {
                if (holder.isTmpDetached() && !holder.shouldIgnore()) {
                    throw IllegalArgumentException("called detach on an already detached child " + holder + recyclerView.exceptionLabel())
                }
                holder.addFlags(256)
            }
        }
        RecyclerView.b(recyclerView, offset)
    }

    /**
     * Skips hidden children through toRawIndex; when that returns -1, getChildAt gives null.
     */
    fun getChildAtOffset(index: Int): View? {
        val offset = toRawIndex(index)
        return ((primary as cw2).l as RecyclerView).getChildAt(offset)
    }

    /**
     * Hidden views are still children of the RecyclerView, so they are subtracted: 10 children
     * with 2 hidden gives 8.
     */
    fun getVisibleChildCount(): Int {
        return ((primary as cw2).l as RecyclerView).childCount - (state as ArrayList<View>).size
    }

    /**
     * Looks for the raw offset where offset minus bucket.b(offset) equals index, jumping forward
     * by the shortfall each time, and on a match moves past offsets for which bucket.d is true.
     * Example: index 3 with bucket.b(3) = 1 gives diff 1, so the search retries at 4, which
     * matches if bucket.b(4) is 1. A negative index, or passing childCount, returns -1.
     */
    fun toRawIndex(index: Int): Int {
        val bucket = secondary as eq0
        if (index >= 0) {
            val childCount = ((primary as cw2).l as RecyclerView).childCount
            var offset = index
            while (offset < childCount) {
                val diff = index - (offset - bucket.b(offset))
                if (diff == 0) {
                    while (bucket.d(offset)) {
                        offset++
                    }
                    return offset
                }
                offset += diff
            }
        }
        return -1
    }

    /**
     * Each node costs 4 plus mode.a(version) bits, plus a payload that depends on the mode
     * ordinal. For ordinal 1 with length 7: 7 / 3 * 10 = 20, and remainder 1 adds 4. Ordinal 2
     * adds 11 per pair and 6 for an odd last one. Ordinal 4 adds node.a() * 8 and ordinal 6 adds
     * 13 per unit. Ordinal 5 replaces the node's cost with countBits + 12, and other ordinals keep
     * just the header.
     */
    fun computeSize(version: pp8): Int {
        var size = 0
        for (node in primary as ArrayList<c05>) {
            val length = node.d
            val mode = node.a
            val countBits = mode.a(version)
            var bits = countBits + 4
            when (mode.ordinal) {
                1 -> {
                    val remainderBits = when (length % 3) {
                        1 -> 4
                        2 -> 7
                        else -> 0
                    }
                    bits = length / 3 * 10 + bits + remainderBits
                }
                2 -> {
                    val remainderBits = if (length % 2 == 1) 6 else 0
                    bits = length / 2 * 11 + bits + remainderBits
                }
                4 -> bits += node.a() * 8
                5 -> bits = countBits + 12
                6 -> bits += length * 13
            }
            size += bits
        }
        return size
    }

    override fun toString(): String {
        // Only kinds 3 and 8 use the separator; it starts empty, so the first value gets no
        // leading comma.
        var separator = ""
        when (kind.toInt()) {
            1 -> return (secondary as eq0).toString() + ", hidden list:" + (state as ArrayList<View>).size
            2 -> {
                val builder = StringBuilder()
                var previous: c05? = null
                for (node in primary as ArrayList<c05>) {
                    if (previous != null) {
                        builder.append(",")
                    }
                    builder.append(node.toString())
                    previous = node
                }
                return builder.toString()
            }
            3 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String)
                builder.append('{')
                var holder = (secondary as c29).n as c29?
                while (holder != null) {
                    val value = holder.m
                    builder.append(separator)
                    // The array is wrapped in a one-element array so deepToString prints its
                    // contents, then the outer brackets are cut: an int array of 1 and 2 prints as
                    // [[1, 2]] and is appended as [1, 2].
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.n as c29?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            8 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String)
                builder.append('{')
                var holder = (secondary as d29).c as d29?
                while (holder != null) {
                    val value = holder.b
                    builder.append(separator)
                    val name = holder.a as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    // Same array handling as kind 3, placed after the optional name= prefix.
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.c as d29?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The id is bound as the query's only argument, and the list is sized from the cursor count.
     * The cursor is closed and query.f() is called in finally, even when reading throws.
     */
    fun getTagsForWorkSpecId(id: String): ArrayList<String> {
        val query = ks6.b(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        query.q(1, id)
        val database = primary as WorkDatabase_Impl
        database.b()
        val cursor = eh.y(database, query)
        val tags: ArrayList<String>
        try {
            tags = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.f()
        }
        return tags
    }

    /**
     * Raw access: unlike getChildAtOffset and getVisibleChildCount, this and getChildCount include
     * hidden children.
     */
    fun getViewAt(index: Int): View? {
        return ((primary as cw2).l as RecyclerView).getChildAt(index)
    }

    fun getChildCount(): Int {
        return ((primary as cw2).l as RecyclerView).childCount
    }

    /**
     * A view that is not a child gives indexOfChild -1 and goes to ThrowHelper.fail, and neither
     * the bucket nor the hidden list changes.
     */
    fun hideView(view: View) {
        val indexOfChild = ((primary as cw2).l as RecyclerView).indexOfChild(view)
        if (indexOfChild >= 0) {
            (secondary as eq0).l(indexOfChild)
            addHiddenView(view)
            return
        }
        ThrowHelper.fail(view, "view is not a child, cannot hide ")
    }

    /**
     * Only adds the view to the hidden list and notifies its holder; each caller updates the
     * bucket before calling this.
     */
    fun addHiddenView(view: View) {
        (state as ArrayList<View>).add(view)
        val callback = primary as cw2
        val holder = RecyclerView.getChildViewHolderInt(view)
        if (holder != null) {
            holder.onEnteredHiddenState(callback.l as RecyclerView)
        }
    }

    /**
     * Each tag gets its own WorkTag and its own c()/u()/q() bracket: u() is reached only when
     * e(workTag) returns, and q() runs either way. An empty set writes nothing.
     */
    fun insertTags(id: String, tags: Set<String>) {
        for (tag in tags) {
            val workTag = WorkTag(tag, id)
            val database = primary as WorkDatabase_Impl
            database.b()
            database.c()
            try {
                (secondary as lm1).e(workTag)
                database.u()
            } finally {
                database.q()
            }
        }
    }

    companion object {
        @JvmField
        var instance: ViewGroupManager? = null

        @JvmStatic
        fun getInstance(appContext: Context): ViewGroupManager {
            var store = instance
            if (store == null) {
                val applicationContext = appContext.applicationContext
                store = ViewGroupManager(applicationContext, applicationContext.getSystemService("location") as LocationManager?)
                instance = store
            }
            return store
        }
    }
}
