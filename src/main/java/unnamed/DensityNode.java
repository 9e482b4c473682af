/*
 * Node whose convert ignores both arguments and returns the node itself.
 */
package unnamed;

public final class DensityNode extends Node implements DensityAware {
    public Object value;

    @Override
    public final Object convert(DensityConverter density, Object value) {
        return this;
    }
}
