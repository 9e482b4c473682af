/*
 * Provides one iterator class whose tag picks the source and how it is walked. Tag 0 skips a
 * leading count of another iterator's elements, tag 1 walks an ArrayStack, and tags 2 to 5 walk
 * byte, int, long and short arrays, boxing each element in an unsigned wrapper. Any other tag
 * walks a ViewGroup's children. The single cursor index is shared by hasNext, next and remove, and
 * its meaning depends on the tag. Only the ViewGroup mode supports remove.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ArrayIterator implements Iterator, ClosableIterator {
    public final byte tag;
    
    public final Object source;
    
    /**
     * For tag 0 this counts elements still to skip, for tag 1 elements still to return, and for
     * the other tags it is the next position to read.
     */
    public int index;
    
    /**
     * Starting at size makes the first next read elements[0]; size is read again on every next, so
     * the positions follow the stack's current size.
     */
    public ArrayIterator(ArrayStack stack) {
        this.tag = 1;
        
        this.source = stack;
        this.index = stack.size;
    }
    
    /**
     * index starts at 0, so the array and ViewGroup modes begin at the first element.
     */
    public ArrayIterator(Object source, byte tag) {
        super();
        this.tag = tag;
        
        this.source = source;
    }
    
    /**
     * A fresh iterator is taken from the sequence and skipCount is stored; nothing is skipped
     * until the first hasNext or next.
     */
    public ArrayIterator(SkippingIterable seq) {
        this.tag = 0;
        
        this.source = seq.sequence.iterator();
        this.index = seq.skipCount;
    }
    
    public boolean hasNext() {
        switch (this.tag) {
            case 0: {
                Iterator iterator = (Iterator) this.source;
                
                // Skipping is lazy and happens once: this loop drains up to index elements, after
                // which index stays 0. A source shorter than the skip count makes hasNext report
                // false.
                for (; this.index > 0 && iterator.hasNext(); --this.index) {
                    iterator.next();
                }
                
                return iterator.hasNext();
            }
            case 1: {
                return this.index > 0;
            }
            case 2: {
                return this.index < ((byte[]) this.source).length;
            }
            case 3: {
                return this.index < ((int[]) this.source).length;
            }
            case 4: {
                return this.index < ((long[]) this.source).length;
            }
            case 5: {
                return this.index < ((short[]) this.source).length;
            }
            default: {
                return this.index < ((ViewGroup) this.source).getChildCount();
            }
        }
    }
    
    @Override
    public Object next() {
        switch (this.tag) {
            case 0: {
                Iterator iterator = (Iterator) this.source;
                
                while (true) {
                    if (this.index > 0 && iterator.hasNext()) {
                        iterator.next();
                        --this.index;
                        continue;
                    }
                    
                    // Skips lazily in the same way as hasNext, then returns the element that
                    // follows the skipped ones.
                    return iterator.next();
                }
            }
            case 1: {
                // The subtraction uses index before the decrement: with size 3 and index 3 this
                // reads elements[0] and leaves index 2, so the next call reads elements[1].
                return ((ArrayStack) this.source).elements[((ArrayStack) source).size - this.index--];
            }
            case 2: {
                Object item;
                if (this.index < ((byte[]) this.source).length) {
                    byte[] bytes = (byte[]) this.source;
                    int position = this.index++;
                    item = new UByteValue(bytes[position]);
                } else {
                    // Past the end, the current index is passed as text to noSuchElement, and null
                    // is returned if that call comes back.
                    IntAppender.noSuchElement(String.valueOf(this.index));
                    item = null;
                }
                
                return item;
            }
            case 3: {
                Object item;
                if (this.index < ((int[]) this.source).length) {
                    int[] ints = (int[]) this.source;
                    int position = this.index++;
                    // Same bounds check and advance as the byte case, boxing the int in UIntValue.
                    item = new UIntValue(ints[position]);
                } else {
                    IntAppender.noSuchElement(String.valueOf(this.index));
                    item = null;
                }
                
                return item;
            }
            case 4: {
                Object item;
                if (this.index < ((long[]) this.source).length) {
                    long[] longs = (long[]) this.source;
                    int position = this.index++;
                    item = new ULongValue(longs[position]);
                } else {
                    IntAppender.noSuchElement(String.valueOf(this.index));
                    item = null;
                }
                
                return item;
            }
            case 5: {
                Object item;
                if (this.index < ((short[]) this.source).length) {
                    short[] shorts = (short[]) this.source;
                    int position = this.index++;
                    item = new UShortValue(shorts[position]);
                } else {
                    IntAppender.noSuchElement(String.valueOf(this.index));
                    item = null;
                }
                
                return item;
            }
            default: {
                ViewGroup vg = (ViewGroup) this.source;
                // getChildAt gives null for a position past the last child, which is turned into
                // IndexOutOfBoundsException.
                View child = vg.getChildAt(this.index++);
                if (child == null) throw new IndexOutOfBoundsException();
                return child;
            }
        }
    }
    
    @Override
    public void remove() {
        switch (this.tag) {
            case 0: {
                // Modes 0 through 5 are read-only, and each of them throws on remove.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 2: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 3: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 4: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 5: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default:
                ViewGroup group = (ViewGroup) this.source;
                // next has already moved past the child it returned, so index steps back first.
                // Example: after next returned child 2, index is 3; remove drops child 2, and
                // index 2 then points at the former child 3.
                --this.index;
                group.removeViewAt(this.index);
        }
    }
}
