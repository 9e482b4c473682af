/*
 * Item function that returns null for any input, whatever its value.
 */
package com.norteren.doevstream.tablet.ui.home

internal object TvAddonsOverlayItemKeyNull : (Any?) -> Nothing? {
    override fun invoke(index: Any?): Nothing? = null
}
