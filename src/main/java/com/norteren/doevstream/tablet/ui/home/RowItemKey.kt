/*
 * Turns a per-item key function into an index-based key lookup over a fixed list.
 */
package com.norteren.doevstream.tablet.ui.home

import com.norteren.doevstream.core.ui.model.ContentItem

internal class RowItemKey(
    private val key: (ContentItem) -> Any,
    private val items: List<ContentItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
