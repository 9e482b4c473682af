/*
 * Receives one ResultItem per onResult call; what happens to the item is up to the implementation.
 */
package unnamed;

public interface ResultListener {
   void onResult(ResultItem search);
}
