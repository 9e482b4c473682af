/*
 * Three states: no selection, a selection, or a cursor.
 */
package unnamed;

public enum SelectionMode {
   None,
   Selection,
   Cursor;

   SelectionMode() {
   }
}
