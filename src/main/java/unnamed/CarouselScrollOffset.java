/*
 * Supplies the carousel layout manager's field m as an offset when its G0() check is true, and 0
 * otherwise; the base class gets a fixed 0.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScrollOffset extends CarouselOffsetProvider {
    public final CarouselLayoutManager layoutManager;

    public CarouselScrollOffset(CarouselLayoutManager layoutManager) {
        super(0);
        this.layoutManager = layoutManager;
    }

    @Override
    public final int offset() {
        int a = 0;
        if (this.layoutManager.G0()) {
            a = this.layoutManager.m;
        }
        return a;
    }
}
