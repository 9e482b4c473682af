/*
 * Four stages. Declaration order gives them ordinals 0 to 3.
 */
package unnamed;

public enum SelectionStage {
   CHOICE,
   SET_ENTER,
   SET_CONFIRM,
   REMOVE_CONFIRM;
}
