package unnamed;

import java.util.List;

/** One page of results: its items, where it starts, its size and the cursor of the next page. */
public interface PagedSource {
    int getOffset();

    List getItems();

    String getCursor();

    int getLimit();
}
