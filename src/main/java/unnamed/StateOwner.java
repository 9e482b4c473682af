/*
 * A BaseComponent that exposes its current ComponentState through getState.
 */
package unnamed;

public interface StateOwner extends BaseComponent {
    ComponentState getState();
}
