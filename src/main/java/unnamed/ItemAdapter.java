/*
 * Provides items by index for composition: a count, item and id lookup by index, reverse lookup
 * from a key, and binding an index with a composer and flags.
 */
package unnamed;

public interface ItemAdapter {
   int getCount();

   void bind(int index, Object key, UiComposer composer, int flags);

   Object getItem(int index);

   Object getItemId(int index);

   int indexOf(Object key);
}
