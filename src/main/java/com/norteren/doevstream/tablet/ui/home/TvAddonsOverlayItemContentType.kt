package com.norteren.doevstream.tablet.ui.home

/**
 * Adapts a per-item contentType function to an index-based one by looking up items[index].
 */
internal class TvAddonsOverlayItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
