package unnamed

/** How a row of the Live TV selector lists (countries, groups) is drawn: whether it is the selected row and whether it has the focus. */
data class ChipState(@JvmField val selected: Boolean, @JvmField val focused: Boolean)
