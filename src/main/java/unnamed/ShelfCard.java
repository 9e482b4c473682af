/*
 * A card record holding a key, a title, a year and a poster string, two float values, a task
 * status and a list of rows. Equality compares all eight fields, using Float.compare for the
 * floats. hashCode combines the same fields in the same order with the multiply-by-31 scheme, so
 * equal cards hash alike, and toString lists every field by name.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfCard {

    public final String key;
    public final String title;
    public final String year;
    public final String poster;
    public final float watched;
    public final TaskState status;
    public final float downloaded;
    public final List rows;


    public ShelfCard(String key, String title, String year, String poster, float left, TaskState right, float bottom, List top) {
        // Only title is null-checked here; equals and hashCode call methods on key, status and
        // rows directly, so those must be non-null too.
        title.getClass();
        this.key = key;
        this.title = title;
        this.year = year;
        this.poster = poster;
        this.watched = left;
        this.status = right;
        this.downloaded = bottom;
        this.rows = top;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        ShelfCard that;
        if (o instanceof ShelfCard) {
            that = (ShelfCard) o;
            // Float.compare counts NaN as equal to NaN and tells 0.0f from -0.0f, matching
            // Float.hashCode; status is compared by reference.
            if (this.key.equals(that.key) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.year, that.year) && Intrinsics.areEqual(this.poster, that.poster) && Float.compare(this.watched, that.watched) == 0 && this.status == that.status && Float.compare(this.downloaded, that.downloaded) == 0 && this.rows.equals(that.rows)) {

                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example of the first step: a key hash of 1 and a null title give (1*31+0)*31 = 961, and
        // the year hash is added to that next.
        int result = (this.key.hashCode() * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31;
        String str = this.year;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.poster;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        result = (result + Float.hashCode(this.watched)) * 31;
        result = (this.status.hashCode() + result) * 31;
        result = (result + Float.hashCode(this.downloaded)) * 31;
        // rows is added last, with no trailing multiply, which ends the eight-field chain.
        return this.rows.hashCode() + result;
    }

    @Override
    public final String toString() {
        String str = "ShelfCard(key=";
        String str2 = ", title=";
        String str3 = ", year=";
        String str4 = ", poster=";
        String str5 = ", watched=";
        String str6 = ", status=";
        String str7 = ", downloaded=";
        String str8 = ", rows=";
        // A null year or poster is printed as "null" by StringBuilder.append.
        StringBuilder sb = new StringBuilder(str).append(this.key).append(str2).append(this.title).append(str3);
        sb.append(this.year).append(str4).append(this.poster).append(str5);
        sb.append(this.watched);
        sb.append(str6);
        sb.append(this.status);
        sb.append(str7);
        sb.append(this.downloaded);
        sb.append(str8);
        sb.append(this.rows);
        sb.append(")");
        return sb.toString();
    }

}
