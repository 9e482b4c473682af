/*
 * Logger proxy keyed by tag that forwards every logging and level call to a delegate resolved at
 * call time. Until setDelegate supplies a logger, calls go to a NoOpLogger when disabled, or
 * otherwise to a FallbackLogger that shares this instance's pending queue. It can also call a
 * log(LogRecord) method on the delegate through reflection, looked up once and cached.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class LazyLogger implements Logger {
    public final String tag;
    public final LinkedBlockingQueue pendingQueue;
    public final boolean disabled;
    /**
     * Volatile so a logger installed by setDelegate on one thread is seen by getDelegate on
     * others.
     */
    public volatile Logger delegate;
    /**
     * Tri-state cache for the reflective lookup: null means not yet tried, and true or false
     * records the outcome.
     */
    public Boolean logMethodResolved;
    public Method logMethod;
    public FallbackLogger fallbackLogger;

    public LazyLogger(String tag, LinkedBlockingQueue pendingQueue, boolean disabled) {
        this.tag = tag;
        this.pendingQueue = pendingQueue;
        this.disabled = disabled;
    }

    @Override
    public boolean isTraceEnabled() {
        return this.getDelegate().isTraceEnabled();
    }

    @Override
    public boolean isDebugEnabled() {
        return this.getDelegate().isDebugEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return this.getDelegate().isInfoEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return this.getDelegate().isWarnEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return this.getDelegate().isErrorEnabled();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode use only the tag, so two proxies with the same tag are equal
        // whatever their delegate or queue.
        if (this == other) {
            return true;
        } else if (other != null && LazyLogger.class == other.getClass()) {
            LazyLogger otherLogger = (LazyLogger) other;
            return this.tag.equals(otherLogger.tag);
        } else {
            return false;
        }
    }

    @Override
    public void error(String message, Throwable throwable) {
        this.getDelegate().error(message, throwable);
    }

    @Override
    public void warn(String message, Throwable throwable) {
        this.getDelegate().warn(message, throwable);
    }

    @Override
    public void debug(String message) {
        this.getDelegate().debug(message);
    }

    @Override
    public int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public void info(String message) {
        this.getDelegate().info(message);
    }

    @Override
    public void trace(String message) {
        this.getDelegate().trace(message);
    }

    @Override
    public boolean isLoggable(int level) {
        return this.getDelegate().isLoggable(level);
    }

    public final Logger getDelegate() {
        Logger existing = this.delegate;
        if (existing != null) {
            return existing;
        } else if (this.disabled) {
            return NoOpLogger.INSTANCE;
        } else {
            FallbackLogger fallbackLogger = this.fallbackLogger;
            // The fallback is built once and kept, so every message before a delegate arrives
            // reaches the same FallbackLogger and queue.
            if (fallbackLogger == null) {
                LinkedBlockingQueue queue = this.pendingQueue;
                FallbackLogger logger = new FallbackLogger();
                logger.owner = this;
                logger.queue = queue;
                fallbackLogger = logger;
                this.fallbackLogger = logger;
            }
            return fallbackLogger;
        }
    }

    public final String getTag() {
        return this.tag;
    }

    public final boolean isLogMethodAvailable() {
        Boolean cached = this.logMethodResolved;
        if (cached != null) {
            return cached;
        } else {
            try {
                // Looks up log(LogRecord) on the delegate's runtime class, so a delegate must be
                // set first, since getClass on null throws NullPointerException; the outcome is
                // cached after the first lookup.
                this.logMethod = this.delegate.getClass().getMethod("log", LogRecord.class);
                boolean resolved = true;
                this.logMethodResolved = resolved;
                return true;
            } catch (NoSuchMethodException e) {
                this.logMethodResolved = false;
                return false;
            }
        }
    }

    public final boolean isNoOp() {
        return this.delegate instanceof NoOpLogger;
    }

    public final boolean isDelegateMissing() {
        return this.delegate == null;
    }

    public final void invokeLog(LogRecord record) {
        // Does nothing when the delegate has no such method; reflective failures, including
        // exceptions thrown inside log, are swallowed.
        if (this.isLogMethodAvailable()) {
            try {
                this.logMethod.invoke(this.delegate, record);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ignored) {
            }
        }
    }

    public final void setDelegate(Logger logger) {
        this.delegate = logger;
    }
}
