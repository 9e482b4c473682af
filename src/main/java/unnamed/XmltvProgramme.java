/*
 * Immutable value holding one programme entry: a channel, start and stop times as longs, a title
 * and five optional strings. equals and hashCode cover all nine fields, so equal instances hash
 * alike, and toString prints the fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class XmltvProgramme {
    public final String channel;
    public final long startMs;
    public final long stopMs;
    public final String title;
    public final String subTitle;
    public final String description;
    public final String episode;
    public final String rating;
    public final String icon;

    public XmltvProgramme(String channel, long startMs, long stopMs, String title, String subTitle,
            String description, String episode, String rating, String icon) {
        this.channel = channel;
        this.startMs = startMs;
        this.stopMs = stopMs;
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.episode = episode;
        this.rating = rating;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XmltvProgramme)) {
            return false;
        }
        XmltvProgramme xmltvProgramme = (XmltvProgramme) obj;
        // channel and title are dereferenced directly, so they must be non-null on the receiver.
        // The five optional strings go through Intrinsics.areEqual, where two nulls count as
        // equal.
        return channel.equals(xmltvProgramme.channel) && startMs == xmltvProgramme.startMs
                && stopMs == xmltvProgramme.stopMs && title.equals(xmltvProgramme.title)
                && Intrinsics.areEqual(subTitle, xmltvProgramme.subTitle)
                && Intrinsics.areEqual(description, xmltvProgramme.description)
                && Intrinsics.areEqual(episode, xmltvProgramme.episode)
                && Intrinsics.areEqual(rating, xmltvProgramme.rating)
                && Intrinsics.areEqual(icon, xmltvProgramme.icon);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the fields in declaration order, using 0 for each null
        // optional string to match equals; int overflow wraps silently.
        int c = (((channel.hashCode() * 31 + Long.hashCode(startMs)) * 31 + Long.hashCode(stopMs)) * 31
                + title.hashCode()) * 31;
        String str = subTitle;
        int hashCode = (c + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = description;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = episode;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = rating;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = icon;
        return hashCode4 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces XmltvProgramme(channel=..., ...), with null optional strings printed as null.
        StringBuilder sb = new StringBuilder("XmltvProgramme(channel=");
        sb.append(channel);
        sb.append(", startMs=");
        sb.append(startMs);
        sb.append(", stopMs=").append(stopMs).append(", title=");
        sb.append(title).append(", subTitle=").append(subTitle).append(", description=");
        sb.append(description).append(", episode=").append(episode).append(", rating=");
        return sb.append(rating).append(", icon=").append(icon).append(")").toString();
    }
}
