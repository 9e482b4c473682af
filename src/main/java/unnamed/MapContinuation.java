/*
 * Holds the state of TraktWatchedRepository.getWatchedEpisodesByShow while it is suspended: a
 * timestamp, a CacheEntry, a key, a repository reference, a map and an index. Each resumption
 * saves the result, flags state with its sign bit and calls the method again, passing itself.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public long timestamp;
    public CacheEntry descriptor;
    public String key;
    public final TraktWatchedRepository owner;
    public TraktWatchedRepository cache;
    public Map map;

    public int index;


    public MapContinuation(TraktWatchedRepository traktWatchedRepository, ContinuationImpl continuation) {

        super(continuation);
        owner = traktWatchedRepository;
    }


    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;


        state |= Integer.MIN_VALUE;
        return owner.getWatchedEpisodesByShow(null, this);
    }
}
