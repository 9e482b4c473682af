/*
 * Holds five independent mutable boolean flags with no logic.
 */
package unnamed;

public final class FlagHolder {
    public boolean isActive;
    public boolean isEnabled;
    public boolean isFocused;
    public boolean isSelected;
    public boolean isError;
}
