/*
 * Placement lambda that places one stored item inside the given PlacementContext at offset 0,0,
 * choosing how by opcode. Opcodes 0–2 and 5–7 use placeAt; 3, 8 and every other value use
 * placeRelativeAt. Opcode 4 works out the horizontal position itself so that in a non-Ltr layout
 * the item sits against the right edge. Every path returns Unit.
 */
package unnamed;

public final class TextLayoutAction implements Lambda1 {
  public final byte opcode;
  public final PlaceableItem layoutParams;

  public TextLayoutAction(PlaceableItem layoutParams, byte opcode) {
    this.opcode = opcode;
    this.layoutParams = layoutParams;
  }

  @Override
  public final Object invoke(Object p0) {
    byte opcode = this.opcode;
    Unit unit = Unit.INSTANCE;
    PlaceableItem layoutParams = this.layoutParams;
    PlacementContext $this$graphicsLayer = (PlacementContext) p0;
    switch (opcode) {
      case 0:
        PlacementContext.placeAt($this$graphicsLayer, layoutParams, 0, 0);
        break;
      case 1:
        PlacementContext.placeAt($this$graphicsLayer, layoutParams, 0, 0);
        break;
      case 2:
        PlacementContext.placeAt($this$graphicsLayer, layoutParams, 0, 0);
        break;
      case 3:
        PlacementContext.placeRelativeAt($this$graphicsLayer, layoutParams, 0, 0);
        break;
      case 4:
        // Mirrors the horizontal position for right-to-left layouts.
        if ($this$graphicsLayer.getLayoutDirection() != TextDirection.Ltr
            && $this$graphicsLayer.getParentWidth() != 0) {
          // Example: a parent width of 300 and an item width of 100 give 200, shifted into the
          // upper 32 bits of the packed offset. A parent width of 0 takes the else branch and
          // places the item at 0.
          long offset = (long) ($this$graphicsLayer.getParentWidth() - layoutParams.width) << 32;
          // Both branches mark the item as placed before placeWithOffset, passing 0.0f and null as
          // the remaining arguments.
          $this$graphicsLayer.markPlaced(layoutParams);
          long position = CachedValue.combine(offset, layoutParams.placeOffset);
          layoutParams.placeWithOffset(position, 0.0f, null);
        } else {
          $this$graphicsLayer.markPlaced(layoutParams);
          long position2 = CachedValue.combine(0, layoutParams.placeOffset);
          layoutParams.placeWithOffset(position2, 0.0f, null);
        }
        break;
      case 5:
        PlacementContext.placeAt($this$graphicsLayer, layoutParams, 0, 0);
        break;
      case 6:
        PlacementContext.placeAt($this$graphicsLayer, layoutParams, 0, 0);
        break;
      case 7:
        PlacementContext.placeAt($this$graphicsLayer, layoutParams, 0, 0);
        break;
      case 8:
        PlacementContext.placeRelativeAt($this$graphicsLayer, layoutParams, 0, 0);
        break;
      default:
        PlacementContext.placeRelativeAt($this$graphicsLayer, layoutParams, 0, 0);
        break;
    }
    return unit;
  }
}
