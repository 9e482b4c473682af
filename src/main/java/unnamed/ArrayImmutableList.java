/*
 * Immutable list backed by the first length entries of an array, starting at index 0. It reports
 * that array, its length and a zero offset, so callers can read or copy the elements directly.
 */
package unnamed;

import java.util.Objects;

public final class ArrayImmutableList extends BaseImmutableList {
  public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);

  /**
   * Only indices below length belong to the list.
   */
  public final transient Object[] array;
  public final transient int length;

  public ArrayImmutableList(Object[] array, int length) {
    this.array = array;
    this.length = length;
  }

  @Override
  public final int copyIntoArray(Object[] dst, int offset) {
    Object[] array = this.array;
    int length = this.length;
    System.arraycopy(array, 0, dst, offset, length);
    return offset + length;
  }

  @Override
  public final Object[] getInternalArray() {
    return array;
  }

  @Override
  public final Object get(int index) {
    CursorUtil.checkIndex(index, this.length);
    Object obj = array[index];
    Objects.requireNonNull(obj);
    return obj;
  }

  @Override
  public final int getInternalLength() {
    return length;
  }

  @Override
  public final int getInternalOffset() {
    return 0;
  }

  @Override
  public final boolean isPartial() {
    return false;
  }

  @Override
  public final int size() {
    return length;
  }
}
