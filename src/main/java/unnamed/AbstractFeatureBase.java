/*
 * Declares an abstract base that extends y1 and implements fs5, adding no members.
 */
package unnamed;

public abstract class AbstractFeatureBase extends y1 implements fs5 {
}
