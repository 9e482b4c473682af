/*
 * A source that forwards its type, children, metadata, status and enabled flag to whatever
 * getDelegate returns. Both async and sync wrapping go through wrapSource, which wraps the
 * delegate through createWrapper. Subclasses supply getDelegate and may override createWrapper to
 * change the wrapper type.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingSource extends Source {

    public abstract Source getDelegate();

    @Override
    public final SourceType getSourceType() {
        return getDelegate().getSourceType();
    }

    @Override
    public final List getChildren() {
        return getDelegate().getChildren();
    }

    @Override
    public SourceMetadata getMetadata() {
        return getDelegate().getMetadata();
    }

    @Override
    public final SourceStatus getStatus() {
        return getDelegate().getStatus();
    }

    @Override
    public boolean isEnabled() {
        return getDelegate().isEnabled();
    }

    @Override
    public AsyncSource wrapAsync(WrapContext context) {
        Source source = wrapSource(context);
        return source;
    }

    @Override
    public SyncSource wrapSync(WrapContext context) {
        Source source = wrapSource(context);
        return source;
    }

    /**
     * getClass throws a NullPointerException when getDelegate returns null, so no wrapper is built
     * around a missing delegate.
     */
    public Source wrapSource(WrapContext context) {
        Source source = getDelegate();
        source.getClass();
        return createWrapper(source);
    }

    public DelegatingSource createWrapper(Source innerSource) {
        return new SourceWrapper(innerSource);
    }
}
