/*
 * Places a source drawable so that it lands on a target position. It takes the gap between the
 * target coordinates and the source's current l and m, packs that gap into one long, and passes it
 * with the layout direction to the owner's measure function. The placer then receives the source
 * with the long taken from the returned CachedValue.
 */
package unnamed;

public final class PlaceLambda implements Function1Like {

	public final int targetX;
	public final int targetY;
	public final PlaceableOwner owner;
	public final LayoutHolder layoutHolder;
	public final DrawTarget source;

	public PlaceLambda(final PlaceableOwner owner, final int targetX, final DrawTarget source, final int targetY, final LayoutHolder layoutHolder) {
		this.owner = owner;
		this.targetX = targetX;
		this.source = source;
		this.targetY = targetY;
		this.layoutHolder = layoutHolder;
	}

	@Override
	public final Object invoke(final Object arg) {
		Placer placer = (Placer) arg;
		Function2 placeWithLayerFn = this.owner.measure;
		int deltaX = this.targetX - source.l;
		int deltaY = this.targetY - source.m;
		// x in the high 32 bits, y in the low 32 bits
		long offset = (((long) deltaX) << 32) | ((long) deltaY & 4294967295L);
		CachedValue value = (CachedValue) placeWithLayerFn.invoke(new BoxedLong(offset), layoutHolder.getLayoutDirection());
		long placeable = value.value;
		Placer.j(placer, source, placeable);
		return Unit.a;
	}
}
