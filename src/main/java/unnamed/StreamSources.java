/*
 * A success result that holds a required video URL and an optional audio URL, with equality,
 * hashing and text built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StreamSources extends ResultSuccess
{
    public final String audioUrl;
    public final String videoUrl;

    public StreamSources(final String videoUrl, final String audioUrl) {
        super();
        // getClass() rejects a null video URL at construction, while a null audio URL is allowed
        // and handled by equals and hashCode.
        videoUrl.getClass();
        this.videoUrl = videoUrl;
        this.audioUrl = audioUrl;
    }

    @Override
    public boolean equals(final Object o) {
        boolean same = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamSources)) {
            return false;
        }
        final StreamSources other = (StreamSources)o;
        // Intrinsics.areEqual treats two nulls as equal, so two results without audio are equal
        // when their video URLs match.
        if (!Intrinsics.areEqual(this.videoUrl, other.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioUrl, other.audioUrl)) {
            same = false;
        }
        return same;
    }

    @Override
    public int hashCode() {
        final int videoHash = this.videoUrl.hashCode();
        final String audio = this.audioUrl;
        int hashCode;
        if (audio == null) {
            hashCode = 0;
        }
        else {
            hashCode = audio.hashCode();
        }
        // Combines the two hashes with a factor of 31, with a null audio URL counting as 0. For
        // example, a video hash of 5 with no audio gives 155.
        return videoHash * 31 + hashCode;
    }

    @Override
    public String toString() {
        // A missing audio URL prints as null.
        return "Success(videoUrl=" + this.videoUrl + ", audioUrl=" + this.audioUrl + ")";
    }
}
