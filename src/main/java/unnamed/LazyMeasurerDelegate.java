/*
 * EdgeInsets that holds another EdgeInsets in a ValueState and forwards each of its four edge
 * queries to whatever value that state holds at the time of the call.
 */
package unnamed;

public final class LazyMeasurerDelegate implements EdgeInsets {
  public final ValueState delegate;

  public LazyMeasurerDelegate(EdgeInsets measurer) {
    // No inset value is cached, so if the state's value changes, later calls return the new insets
    // without a new delegate.
    this.delegate = ContinuationUtils.stateOf(measurer);
  }

  @Override
  public final int top(DensityConverter f) {
    return ((EdgeInsets) delegate.getValue()).top(f);
  }

  @Override
  public final int left(DensityConverter f, TextDirection intrinsicWidth) {
    return ((EdgeInsets) delegate.getValue()).left(f, intrinsicWidth);
  }

  @Override
  public final int bottom(DensityConverter f) {
    return ((EdgeInsets) delegate.getValue()).bottom(f);
  }

  @Override
  public final int right(DensityConverter f, TextDirection intrinsicHeight) {
    return ((EdgeInsets) delegate.getValue()).right(f, intrinsicHeight);
  }
}
