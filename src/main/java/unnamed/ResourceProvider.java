/*
 * Supplies a resource by calling load on the wrapped loader for every request, with no caching.
 */
package unnamed;

public final class ResourceProvider extends ComposeUtils {
    public final ResourceLoader provider;

    public ResourceProvider(ResourceLoader provider) {
        this.provider = provider;
    }

    @Override
    public final FeedItem getResource() {
        return provider.load();
    }
}
