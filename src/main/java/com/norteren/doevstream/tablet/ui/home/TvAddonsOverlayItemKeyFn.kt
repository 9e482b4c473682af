package com.norteren.doevstream.tablet.ui.home

/**
 * Index-to-item adapter for keys: calls key(items[index]) and throws on a bad index.
 */
internal class TvAddonsOverlayItemKeyFn(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
