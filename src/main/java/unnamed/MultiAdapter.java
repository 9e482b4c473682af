/*
 * Implements many single-method callback interfaces from Media3 and Gson in one class. Each
 * instance is built with a byte tag and then used through one of these interfaces. Methods with
 * several variants switch on the tag, while the rest forward to one library helper or do nothing.
 * Behaviour comes only from the tag; no other state is kept.
 */
package unnamed;

import android.view.SurfaceView;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class MultiAdapter implements ListenerSet.Event, BundledChunkExtractor.ManifestFormatMerger, CacheKeyFactory, Cancellable, CmcdConfiguration.Factory, ObjectConstructor, DebugViewProvider, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DefaultGainProvider.FadeProvider, HlsPlaylistTracker.Factory, DefaultMediaNotificationProvider.NotificationIdProvider, TextOutput, MetadataOutput {
    /**
     * Tag values are spread across the different switches. A value only matters to the method
     * whose switch names it, and any unlisted value falls to that method's default branch.
     */
    public final byte tag;
    
    public MultiAdapter(byte tag) {
        this.tag = tag;
    }
    
    /**
     * The token is appended directly after msg with no separator, so "bad: " and 5 give "bad: 5";
     * every call ends by throwing JsonIOException.
     */
    public static void throwJsonError(Object token, String msg) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(token);
        
        throw new JsonIOException(sb.toString());
    }
    
    @Override
    public void accept(Object arg) {
        switch (this.tag) {
            // Tag 17 reports removed DRM keys, and every other tag reports restored keys.
            case 17: {
                ((DrmSessionEventListener.EventDispatcher) arg).drmKeysRemoved();
                break;
            }
            default: {
                ((DrmSessionEventListener.EventDispatcher) arg).drmKeysRestored();
            }
        }
    }
    
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.d(dataSpec);
    }
    
    public void cancel() {
    }
    
    @Override
    public Object construct() {
        // Serves Gson as an ObjectConstructor for maps. Tag 11 gives a sorted TreeMap, 12 and 13
        // concurrent maps, 14 the result of ConstructorConstructor.c, and any other tag an
        // insertion-ordered LinkedHashMap; all but tag 14 allocate a new map on each call.
        switch (this.tag) {
            case 11: {
                return new TreeMap();
            }
            case 12: {
                return new ConcurrentHashMap();
            }
            case 13: {
                return new ConcurrentSkipListMap();
            }
            case 14: {
                return ConstructorConstructor.c();
            }
            default: {
                return new LinkedHashMap();
            }
        }
    }
    
    public CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.b(mediaItem);
    }
    
    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory, CmcdConfiguration cmcdConfiguration, PlaylistTrackerOptions trackerOptions) {
        // Builds a new DefaultHlsPlaylistTracker on every call, whatever the tag, passing all five
        // arguments through unchanged.
        return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, (HlsPlaylistParserFactory) playlistParserFactory, (CmcdConfiguration) cmcdConfiguration, (PlaylistTrackerOptions) trackerOptions);
    }
    
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Tag 19 takes the DefaultExtractorsFactory.b constructor and any other tag .c; the
        // declared reflective exceptions propagate to the caller.
        switch (this.tag) {
            case 19: {
                return DefaultExtractorsFactory.b();
            }
            default: {
                return DefaultExtractorsFactory.c();
            }
        }
    }
    
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.c(width, height);
    }
    
    @Override
    public float getGainFactorAt(long a, long b) {
        // Tags 21, 22 and 23 use helpers d, c and b, and every other tag uses a, each given both
        // arguments in order.
        switch (this.tag) {
            case 21: {
                return DefaultGainProvider.d(a, b);
            }
            case 22: {
                return DefaultGainProvider.c(a, b);
            }
            case 23: {
                return DefaultGainProvider.b(a, b);
            }
            default: {
                return DefaultGainProvider.a(a, b);
            }
        }
    }
    
    public int getNotificationId(MediaSession mediaSession) {
        // Tag 26 uses the DefaultMediaNotificationProvider helper, and other tags use the helper
        // on its Builder.
        switch (this.tag) {
            case 26: {
                return DefaultMediaNotificationProvider.b(mediaSession);
            }
            default: {
                return DefaultMediaNotificationProvider.Builder.b(mediaSession);
            }
        }
    }
    
    @Override
    public void invoke(Object listener) {
        // Tags 0 to 3 send an AudioOutput listener underrun, release, offload data request and
        // offload presentation end, in that order. Any other tag treats the listener as an
        // AudioOutputProvider listener and reports a change in format support. A listener of the
        // wrong type for the tag fails the cast with ClassCastException.
        switch (this.tag) {
            case 0: {
                ((AudioOutput.Listener) listener).onUnderrun();
                break;
            }
            case 1: {
                ((AudioOutput.Listener) listener).onReleased();
                break;
            }
            case 2: {
                ((AudioOutput.Listener) listener).onOffloadDataRequest();
                break;
            }
            case 3: {
                ((AudioOutput.Listener) listener).onOffloadPresentationEnded();
                break;
            }
            default: {
                ((AudioOutputProvider.Listener) listener).onFormatSupportChanged();
            }
        }
    }
    
    public Format merge(Format preferredFormat, Format mainFormat) {
        return BundledChunkExtractor.ManifestFormatMerger.a(preferredFormat, mainFormat);
    }
    
    public void onCues(CueGroup cues) {
        DefaultRendererCapabilitiesList.Factory.b(cues);
    }
    
    public void onMetadata(Metadata metadata) {
        DefaultRendererCapabilitiesList.Factory.a(metadata);
    }
}
