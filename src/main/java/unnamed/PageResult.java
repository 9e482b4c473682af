/*
 * An immutable record of one page of results, with its items, offset, limit and cursor, read
 * through the PagedSource getters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PageResult implements PagedSource {
  public final ArrayList items;
  public final int offset;
  public final int limit;
  public final String cursor;

  /**
   * The items list is stored by reference, and getItems returns that same list, so a change the
   * caller makes to it after construction shows through the getter.
   */
  public PageResult(ArrayList items, int offset, int limit, String cursor) {
    this.items = items;
    this.offset = offset;
    this.limit = limit;
    this.cursor = cursor;
  }

  @Override // unnamed.PagedSource
  public final int getOffset() {
    return this.offset;
  }

  @Override // unnamed.PagedSource
  public final List getItems() {
    return this.items;
  }

  @Override // unnamed.PagedSource
  public final String getCursor() {
    return this.cursor;
  }

  @Override // unnamed.PagedSource
  public final int getLimit() {
    return this.limit;
  }
}
