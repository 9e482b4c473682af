/*
 * Marker interface that adds no members to Effect.
 */
package unnamed;

public interface TaggedMarker extends Effect {
}
