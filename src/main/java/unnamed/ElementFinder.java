/*
 * Single-method lookup that maps a string to an ElementResults.
 */
package unnamed;

public interface ElementFinder {
    ElementResults find(String str);
}
