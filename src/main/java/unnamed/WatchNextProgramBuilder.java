/*
 * Collects watch-next program fields into one ContentValues map keyed by column name, then hands
 * that same map to a new WatchNextProgram on build. Each setter overwrites any earlier value for
 * its key, and keys never set stay absent.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class WatchNextProgramBuilder {
    /**
     * The build method hands this exact map to the program, so setters called after build also
     * change the program already built.
     */
    public ContentValues values = new ContentValues();

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").setTimeZone(TimeZone.getTimeZone("GMT-0"));
    }

    public final WatchNextProgram build() {
        WatchNextProgram program = new WatchNextProgram();
        program.contentValues = this.values;
        return program;
    }

    public final void setContentId(String contentId) {
        this.values.put("content_id", contentId);
    }

    public final void setDurationMillis(int durationMillis) {
        this.values.put("duration_millis", Integer.valueOf(durationMillis));
    }

    public final void setEpisodeDisplayNumber(String episodeDisplayNumber) {
        this.values.put("episode_display_number", episodeDisplayNumber);
    }

    public final void setLastEngagementTimeUtcMillis(long lastEngagementTimeUtcMillis) {
        this.values.put("last_engagement_time_utc_millis", Long.valueOf(lastEngagementTimeUtcMillis));
    }

    public final void setLastPlaybackPositionMillis(int lastPlaybackPositionMillis) {
        this.values.put("last_playback_position_millis", Integer.valueOf(lastPlaybackPositionMillis));
    }

    public final void setPosterArtUri(Uri posterArtUri) {
        // A null Uri stores a null value under the key instead of leaving it out, so the key is
        // present with null.
        this.values.put("poster_art_uri", posterArtUri == null ? null : posterArtUri.toString());
    }

    public final void setSeasonDisplayNumber(String seasonDisplayNumber) {
        this.values.put("season_display_number", seasonDisplayNumber);
    }

    public final void setThumbnailUri(Uri thumbnailUri) {
        this.values.put("thumbnail_uri", thumbnailUri == null ? null : thumbnailUri.toString());
    }

    public final void setTitle(String title) {
        this.values.put("title", title);
    }

    public final void setType(int type) {
        this.values.put("type", Integer.valueOf(type));
    }

    public final void setWatchNextType() {
        // The watch next type is always written as 0; no argument selects another value.
        this.values.put("watch_next_type", Integer.valueOf(0));
    }
}
