/*
 * List view with two modes fixed by the constructor. Mode 0 exposes the groups of a match, and
 * mode 1 reads a wrapped list through ListUtils.reversedIndex and ReversedListIterator. Size, get
 * and the iterators choose a source by mode. In mode 0 the search methods accept only strings and
 * answer false or -1 for anything else.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MatchGroupList extends AbstractImmutableCollection {
   /**
    * 0 means a match result and 1 means a wrapped list. Every method treats any nonzero value as
    * list mode.
    */
   public final byte mode;
   public final Object source;

   public MatchGroupList(List list) {
      super(0);
      this.mode = 1;
      // getClass() rejects a null list with NullPointerException. The match-result constructor
      // performs no such check.
      list.getClass();
      this.source = list;
   }

   public MatchGroupList(MatchResultImpl matchResult) {
      super(0);
      this.mode = (byte)0;
      this.source = matchResult;
   }

   @Override
   public final int getSize() {
      byte mode = this.mode;
      Object source = this.source;
      // groupCount leaves out group 0, the whole match, so a match with 2 capturing groups has
      // size 3.
      return mode != 0 ? ((List)source).size() : ((MatchResultImpl)source).matcher.groupCount() + 1;
   }

   @Override
   public boolean contains(Object element) {
      byte mode = this.mode;
      boolean absent = false;
      boolean found = absent;
      switch(mode) {
         case 0:
            found = absent;
            // In mode 0 get never returns null and only returns strings, so any non-string element
            // is answered false without searching.
            if (element instanceof String) {
               boolean present = super.contains((String)element);
               found = absent;
               if (present) {
                  found = true;
               }
            }

            return found;
         default:
            found = super.contains(element);
            return found;
      }
   }

   @Override
   public final Object get(int index) {
      byte mode = this.mode;
      Object source = this.source;
      if (mode != 0) {
         // The caller's index goes through ListUtils.reversedIndex, together with this list,
         // before the wrapped list is read.
         return ((List)source).get(ListUtils.reversedIndex(index, this));
      } else {
         String group = ((MatchResultImpl)source).matcher.group(index);
         Object result = group;
         // A group that took no part in the match comes back as null. It is turned into an empty
         // string, so elements in mode 0 are never null.
         if (group == null) {
            result = "";
         }

         return result;
      }
   }

   @Override
   public int indexOf(Object element) {
      byte mode = this.mode;
      int missing = -1;
      int index = missing;
      switch(mode) {
         case 0:
            index = missing;
            // Uses the same string-only guard as contains. When super finds a match, its index is
            // returned unchanged; otherwise the result is -1.
            if (element instanceof String) {
               int found = super.indexOf((String)element);
               index = missing;
               if (found != -1) {
                  index = found;
               }
            }

            return index;
         default:
            index = super.indexOf(element);
            return index;
      }
   }

   @Override
   public Iterator iterator() {
      byte mode = this.mode;
      Object iterator;
      // In list mode iteration goes through ReversedListIterator starting at position 0. Match
      // mode uses the inherited iterator.
      if (mode != 0) {
         iterator = new ReversedListIterator(this, 0);
      } else {
         iterator = super.iterator();
      }

      return (Iterator)iterator;
   }

   @Override
   public int lastIndexOf(Object element) {
      byte mode = this.mode;
      int missing = -1;
      int index = missing;
      switch(mode) {
         case 0:
            index = missing;
            // Mirrors indexOf: a non-string element gives -1 without searching.
            if (element instanceof String) {
               int found = super.lastIndexOf((String)element);
               index = missing;
               if (found != -1) {
                  index = found;
               }
            }

            return index;
         default:
            index = super.lastIndexOf(element);
            return index;
      }
   }

   @Override
   public ListIterator listIterator() {
      byte mode = this.mode;
      ListIterator iterator;
      if (mode != 0) {
         iterator = new ReversedListIterator(this, 0);
      } else {
         iterator = super.listIterator();
      }

      return iterator;
   }

   @Override
   public ListIterator listIterator(int index) {
      byte mode = this.mode;
      ListIterator iterator;
      // In list mode the requested index is passed to ReversedListIterator as its starting
      // position.
      if (mode != 0) {
         iterator = new ReversedListIterator(this, index);
      } else {
         iterator = super.listIterator(index);
      }

      return iterator;
   }
}
