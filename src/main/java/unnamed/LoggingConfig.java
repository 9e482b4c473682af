/*
 * Wraps a logging factory with a fixed INFO default level. Equality compares only the factory,
 * while hashing and toString also include LogLevel.INFO.
 */
package unnamed;

public final class LoggingConfig {
  public final LoggingFactory loggingFactory;

  public LoggingConfig(LoggingFactory defaultLoggingFactory) {
    this.loggingFactory = defaultLoggingFactory;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!((other instanceof LoggingConfig)))
      return false;
    LoggingConfig that = (LoggingConfig) other;
    // The factories are compared by reference, so two distinct factory objects make the configs
    // unequal even if their equals would match.
    if (this.loggingFactory != that.loggingFactory)
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int levelHash = LogLevel.INFO.hashCode();
    return (31 * levelHash) + this.loggingFactory.hashCode();
  }

  @Override
  public final String toString() {
    return "SupabaseLoggingConfig(defaultLogLevel=" + LogLevel.INFO + ", " +
            "defaultLoggingFactory=" + this.loggingFactory + ")";
  }
}
