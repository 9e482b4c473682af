package com.norteren.doevstream.tablet.ui.home

/** The tabs of the TV top bar, in the order the bar shows them. */
enum class TvTab {
    Home,
    Movies,
    Shows,
    LiveTV,
    Adult,
    MyStuff,
}
