/*
 * Holds the display fields of a title or episode as seven nullable strings, with value-based
 * equality, hashing and a readable string form. Two instances with the same field values count as
 * equal and give the same hash, so they work as map keys or for change detection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TitleMetadata {
    public final String background;
    public final String description;
    public final String episodeName;
    public final String episodeThumb;
    public final String name;
    public final String poster;
    public final String year;

    public TitleMetadata(String name, String year, String description, String poster, String background, String episodeThumb, String episodeName) {
        this.name = name;
        this.year = year;
        this.description = description;
        this.poster = poster;
        this.background = background;
        this.episodeThumb = episodeThumb;
        this.episodeName = episodeName;
    }

    /**
     * Equal only when all seven fields match in order; Intrinsics.areEqual treats two nulls as
     * equal and a null against a non-null as different.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleMetadata)) {
            return false;
        }
        TitleMetadata titleMetadata = (TitleMetadata) obj;
        return Intrinsics.areEqual(this.name, titleMetadata.name) && Intrinsics.areEqual(this.year, titleMetadata.year) && Intrinsics.areEqual(this.description, titleMetadata.description) && Intrinsics.areEqual(this.poster, titleMetadata.poster) && Intrinsics.areEqual(this.background, titleMetadata.background) && Intrinsics.areEqual(this.episodeThumb, titleMetadata.episodeThumb) && Intrinsics.areEqual(this.episodeName, titleMetadata.episodeName);
    }

    /**
     * Folds the field hashes left to right as h = h*31 + next, with null counting as 0, so an
     * instance with all fields null hashes to 0. Overflow simply wraps in int arithmetic.
     */
    public final int hashCode() {
        String str = this.name;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.year;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.description;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.poster;
        int hashCode4 = str4 == null ? 0 : str4.hashCode();
        String str5 = this.background;
        int hashCode5 = str5 == null ? 0 : str5.hashCode();
        String str6 = this.episodeThumb;
        int hashCode6 = str6 == null ? 0 : str6.hashCode();
        String str7 = this.episodeName;
        return ((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31) + (str7 != null ? str7.hashCode() : 0);
    }

    /**
     * The label printed is "TitleMeta", not the class name; null fields appear as the text "null".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("TitleMeta(name=");
        sb.append(this.name);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", poster=");
        sb.append(this.poster);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", episodeThumb=");
        sb.append(this.episodeThumb);
        sb.append(", episodeName=");
        return sb.append(this.episodeName).append(")").toString();
    }
}
