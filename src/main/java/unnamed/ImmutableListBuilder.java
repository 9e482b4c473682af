/*
 * Collects elements into a growable array, rejecting nulls, and turns them into a read-only list
 * whose form depends on how many were added.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ImmutableListBuilder extends ImmutableListBuilderBase {
   public ImmutableListBuilder() {
      super(4);
   }

   @Override
   public final CollectionBuilder add(Object element) {
      this.addChecked(element);
      return this;
   }

   public final void addChecked(Object element) {
      // getClass() on a null element throws NullPointerException, so nulls never reach append.
      element.getClass();
      this.append(element);
   }

   public final void addAll(List elements) {
      // Only the list itself is null-checked here; its elements go to appendAll without a check in
      // this method.
      elements.getClass();
      this.appendAll(elements);
   }

   public final ReadOnlyList build() {
      int size = this.size;
      ReadOnlyList list;
      // Zero elements give the shared EMPTY list, one gives a SectionSource wrapping it, and two
      // or more give a list built from the first size slots of contents.
      if (size != 0) {
         Object[] contents = this.contents;
         if (size != 1) {
            list = ReadOnlyList.fromArray(contents, size);
            this.size = list.size();
            forceCopy = true;
            return list;
         } else {
            Object element = contents[0];
            Objects.requireNonNull(element);
            int marker = ReadOnlyList.classMarker;
            return new SectionSource(element);
         }
      } else {
         size = ReadOnlyList.classMarker;
         list = EmptyReadOnlyList.EMPTY;
         return list;
      }
   }

   public ImmutableListBuilder(int initialCapacity) {
      super(initialCapacity);
   }
}
