package unnamed;

public interface BeginFlag {
  /**
   * Evaluated once when the interface initializes. Its value is always true and only shows that
   * BeginFlagState was loaded.
   */
  boolean BEGIN = begin();

  static boolean begin() {
    // Reading the field forces BeginFlagState to initialize.
    BeginFlagState state = BeginFlagState.INSTANCE;
    return true;
  }
}
