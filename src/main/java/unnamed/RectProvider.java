/*
 * Base for builders that collect rectangle lists and insets keyed by single-bit type codes from 1
 * to 512, stored in ten-slot arrays through RectIndex.indexOf. Construction copies the rectangle
 * lists of a Provider into primaryRects and secondaryRects. setInsets records insets for every
 * type bit in a mask. applyInsets then hands subclasses the combined insets of types 1 and 2 and
 * calls the hooks for types 16, 32 and 64 where insets were set.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class RectProvider
{
    public final Provider provider;
    public final Rect[][] primaryRects = new Rect[10][];
    public final Rect[][] secondaryRects = new Rect[10][];
    public Insets[] insetsByType;
    
    public RectProvider() {
        this(new Provider((Provider)null));
    }
    
    public RectProvider(final Provider provider) {
        this.provider = provider;
        this.copyRects(provider);
    }
    
    public abstract Provider build();
    
    public abstract void applyCombinedInsets(final Insets p0);
    
    public abstract void acceptInsets(final Insets p0);
    
    public void applyInsetsOfType64(final Insets insets) {
    }
    
    public void setInsets(final int n, final Insets insets) {
        if (this.insetsByType == null) {
            this.insetsByType = new Insets[10];
        }
        int n2 = 1;
        // Walks the ten bits from 1 to 512. A mask of 5 stores the same insets for types 1 and 4
        // and leaves the other slots as they were.
        while (n2 <= 512) {
            if ((n & n2) != 0x0) {
                this.insetsByType[RectIndex.indexOf(n2)] = insets;
            }
            n2 <<= 1;
        }
    }
    
    public void copyRects(final Provider provider) {
        int n = 1;
        while (n <= 512) {
            final List f = provider.data.rects(n);
            final int a = RectIndex.indexOf(n);
            this.primaryRects[a] = (Rect[])f.toArray(new Rect[f.size()]);
            // Type 8 gets no secondary rectangles, so its secondaryRects slot stays null.
            if (n != 8) {
                final List g = provider.data.otherRects(n);
                this.secondaryRects[a] = (Rect[])g.toArray(new Rect[g.size()]);
            }
            n <<= 1;
        }
    }
    
    public final void applyInsets() {
        final Insets[] insetsByType = this.insetsByType;
        // Nothing is applied until setInsets has been called at least once.
        if (insetsByType == null) {
            return;
        }
        // Slots 0 and 1 hold the insets of types 1 and 2.
        final Insets insets = insetsByType[0];
        final Insets insets2 = insetsByType[1];
        final Provider provider = this.provider;
        Insets insets3;
        // A type without recorded insets falls back to the provider's own insets for that type
        // before the two are combined.
        if ((insets3 = insets2) == null) {
            insets3 = provider.data.insets(2);
        }
        Insets insets4;
        if ((insets4 = insets) == null) {
            insets4 = provider.data.insets(1);
        }
        this.applyCombinedInsets(Insets.combine(insets4, insets3));
        final Insets insets5 = this.insetsByType[RectIndex.indexOf(16)];
        if (insets5 != null) {
            this.applyInsetsOfType16(insets5);
        }
        final Insets insets6 = this.insetsByType[RectIndex.indexOf(32)];
        if (insets6 != null) {
            this.applyInsetsOfType32(insets6);
        }
        final Insets insets7 = this.insetsByType[RectIndex.indexOf(64)];
        if (insets7 != null) {
            this.applyInsetsOfType64(insets7);
        }
    }
    
    public void applyInsetsOfType32(final Insets insets) {
    }
    
    public void applyInsetsOfType16(final Insets insets) {
    }
}
