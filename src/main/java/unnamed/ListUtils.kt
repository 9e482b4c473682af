@file:JvmName("ListUtils")

package unnamed

/** The first element of [list], or null when it is empty. */
fun firstEntry(list: List<*>): Any? = list.firstOrNull()
