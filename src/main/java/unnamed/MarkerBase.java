/*
 * Abstract base joining the Marker and Tagged interfaces; declares no members of its own.
 */
package unnamed;

public abstract class MarkerBase implements Marker, Tagged {}
