/*
 * ScopeProvider pairing a HostScope with a SharedScope; getScope returns only the shared scope,
 * and the host is just kept as a field.
 */
package unnamed;

public final class ScopeHolder implements ScopeProvider {
    public final HostScope host;
    public final SharedScope scope;

    public ScopeHolder(HostScope hostScope, SharedScope clientScope) {
        host = hostScope;
        scope = clientScope;
    }

    @Override
    public final ScopeHandle getScope() {
        return scope;
    }

}
