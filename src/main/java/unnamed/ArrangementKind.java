/*
 * Lays out a run of children along one axis by writing a start offset for each size into
 * outPositions at the same index. An edge of 0 packs the run against the layout end and any other
 * value packs it against the layout start, with the offsets mirrored when the direction is not
 * Ltr. toString reports the choice as End or Start.
 */
package unnamed;

public final class ArrangementKind implements Arrangement2 {
   public final byte edge;

   public ArrangementKind(byte edge) {
      this.edge = edge;
   }

   @Override
   public final void arrange(DensityConverter density, int totalSize, int[] sizes, TextDirection layoutDirection, int[] outPositions) {
      byte edge = this.edge;
      TextDirection ltr = TextDirection.Ltr;
      // cursor is the loop index in three branches and the running offset in the edge-0
      // right-to-left branch. outPositions needs at least sizes.length entries, or the writes
      // throw ArrayIndexOutOfBoundsException.
      int cursor = 0;
      switch (edge) {
         case 0:
            if (layoutDirection == ltr) {
               int consumed = 0;
               for (int size : sizes) {
                  consumed += size;
               }
               // Offsets start where the leftover space ends, so totalSize 100 and sizes {10, 20}
               // give {70, 80}. If the sizes add up to more than totalSize, the first offset is
               // negative.
               int position = totalSize - consumed;
               int length = sizes.length;
               int outIndex = 0;
               while (cursor < length) {
                  int size = sizes[cursor];
                  outPositions[outIndex] = position;
                  position += size;
                  cursor++;
                  outIndex++;
               }
            } else {
               // Right to left, the end is offset 0, so the last child goes there and earlier ones
               // follow it: sizes {10, 20} give {20, 0}.
               for (int index = sizes.length - 1; -1 < index; index--) {
                  int size = sizes[index];
                  outPositions[index] = cursor;
                  cursor += size;
               }
            }
            return;
         default:
            if (layoutDirection == ltr) {
               int length = sizes.length;
               int outIndex = 0;
               // Packed from 0 in order, whatever totalSize is: sizes {10, 20} give {0, 10}.
               int position = 0;
               while (cursor < length) {
                  int size = sizes[cursor];
                  outPositions[outIndex] = position;
                  position += size;
                  cursor++;
                  outIndex++;
               }
            } else {
               int length = sizes.length;
               int consumed = 0;
               for (; cursor < length; cursor++) {
                  consumed += sizes[cursor];
               }
               // Right to left, the start is the far side. With totalSize 100 and sizes {10, 20},
               // position begins at 70, the last child gets 70 and the first gets 90.
               int position = totalSize - consumed;
               for (int index = sizes.length - 1; -1 < index; index--) {
                  int size = sizes[index];
                  outPositions[index] = position;
                  position += size;
               }
            }
            return;
      }
   }

   @Override
   public final String toString() {
      return this.edge == 0 ? "Arrangement#End" : "Arrangement#Start";
   }
}
