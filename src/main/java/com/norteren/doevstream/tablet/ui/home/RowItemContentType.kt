/*
 * Adapts a per-item content-type function into an index-based lookup over a fixed item list.
 */
package com.norteren.doevstream.tablet.ui.home

import com.norteren.doevstream.core.ui.model.ContentItem

internal class RowItemContentType(
    private val contentType: (ContentItem) -> Any?,
    private val items: List<ContentItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
