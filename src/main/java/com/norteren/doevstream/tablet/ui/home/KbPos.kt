package com.norteren.doevstream.tablet.ui.home

// Position on the on-screen keyboard: (row, col).
data class KbPos(val row: Int, val col: Int)
