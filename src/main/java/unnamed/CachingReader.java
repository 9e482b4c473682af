/*
 * Memoizes only the most recent delegate read: a call whose position, source and then all match
 * the previous call returns the stored result. Any other call reads through the delegate and
 * replaces the remembered key and result.
 */
package unnamed;

public final class CachingReader implements Reader {
    public BoxedResult cachedResult;
    public BoxedLong lastOffset;
    public TextDirection lastSource;
    public BoxedLong lastPosition;
    public final RecyclerHolder delegate;

    public CachingReader(RecyclerHolder readStrategy) {
        this.delegate = readStrategy;
    }

    @Override
    public final long readCached(Buffer offset, long position, TextDirection source, long then) {
        // Before the first call cachedResult is null, so the delegate is always consulted. The
        // Buffer argument is not part of the key.
        BoxedResult cached = this.cachedResult;
        if (cached != null) {
            BoxedLong boxedLong = this.lastOffset;
            if ((boxedLong != null && BoxedLong.areEqual(boxedLong.value, position)) && this.lastSource == source) {
                BoxedLong boxedLong2 = this.lastPosition;
                if (boxedLong2 != null && BoxedLong.areEqual(boxedLong2.value, then)) {
                    return cached.value;
                }
            }
        }
        long result = this.delegate.read(offset, position, source, then);
        this.lastOffset = new BoxedLong(position);
        this.lastSource = source;
        this.lastPosition = new BoxedLong(then);
        this.cachedResult = new BoxedResult(result);
        return result;
    }
}
