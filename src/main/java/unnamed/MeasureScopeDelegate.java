/*
 * A measure scope that forwards every density, unit-conversion and layout call to the wrapped
 * ValueMapper and never converts anything itself. It also holds the host, an item content provider
 * taken from the host once at construction, and a new LayoutCache for each instance.
 */
package unnamed;

import java.util.Map;

public final class MeasureScopeDelegate implements Modifier2Node
{
    public final DensityHost host;
    public final ValueMapper scope;
    public final ItemContentProvider provider;
    public final LayoutCache cache;

    public MeasureScopeDelegate(final DensityHost host, final ValueMapper scope) {
        this.host = host;
        this.scope = scope;
        // providerSource is invoked once here and the result is kept, so later calls on this
        // object see this same provider.
        this.provider = (ItemContentProvider)host.providerSource.invoke();
        Invalidator2.prepare();
        this.cache = new LayoutCache();
    }

    /**
     * Values of type long, such as sp values and sizes, are passed through exactly as the scope
     * packs them, so results match the scope's own conversions.
     */
    @Override
    public float spToPx(final long value) {
        return this.scope.spToPx(value);
    }

    @Override
    public LayoutHost layout(final int width, final int height, final Map map, final Function1Like function1Like) {
        return this.scope.layout(width, height, map, function1Like);
    }

    @Override
    public long dpToSp(final float value) {
        return this.scope.dpToSp(value);
    }

    @Override
    public float toDp(final int value) {
        return this.scope.toDp(value);
    }

    @Override
    public float pxToDp(final float value) {
        return this.scope.pxToDp(value);
    }

    @Override
    public float getFontScale() {
        return this.scope.getFontScale();
    }

    @Override
    public boolean isLookingAhead() {
        return this.scope.isLookingAhead();
    }

    @Override
    public float getDensity() {
        return this.scope.getDensity();
    }

    @Override
    public float dpToPx(final float value) {
        return this.scope.dpToPx(value);
    }

    @Override
    public Source getLayoutDirection() {
        return this.scope.getLayoutDirection();
    }

    @Override
    public LayoutHost layoutWithRulers(final int width, final int height, final Map map, final Function1Like function1Like, final Function1Like function1Like2) {
        return this.scope.layoutWithRulers(width, height, map, function1Like, function1Like2);
    }

    @Override
    public long pxToSp(final float value) {
        return this.scope.pxToSp(value);
    }

    @Override
    public long dpSizeToSize(final long value) {
        return this.scope.dpSizeToSize(value);
    }

    @Override
    public int roundToPx(final float value) {
        return this.scope.roundToPx(value);
    }

    @Override
    public float spToDp(final long value) {
        return this.scope.spToDp(value);
    }

    @Override
    public long sizeToDpSize(final long value) {
        return this.scope.sizeToDpSize(value);
    }
}
