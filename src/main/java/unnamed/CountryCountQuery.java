/*
 * Counts channels per country on the given SQLite connection and returns one PlaylistRow per
 * country. Only channels whose gen equals their playlist's gen are counted. Values 1 and 2 run the
 * identical statement, and any other value throws IllegalArgumentException.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The IPTV channel count per country (moved out of ActionDispatcher with the same values 1 and 2);
 * enabled is the query parameter that lets adult channels count.
 */
public final class CountryCountQuery implements Function1 {
    public final boolean enabled;
    /**
     * Picks the switch branch; the constructor does not check it, so a bad value fails only when
     * invoke is called.
     */
    public final byte value;

    public CountryCountQuery(byte b, boolean z) {
        this.value = b;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.value) {
            case 1:
                SQLiteConnection db = (SQLiteConnection) obj;
                SQLiteStatement rawQuery = db.prepare("SELECT country, COUNT(*) AS n FROM channels WHERE gen = (SELECT p.gen FROM playlists p WHERE p.id = channels.playlistId) AND (adult = 0 OR ?) GROUP BY country");
                // Bound as an int: with 1 the (adult = 0 OR ?) term is always true; with 0 only
                // rows with adult = 0 pass.
                int flag = this.enabled ? 1 : 0;
                try {
                    rawQuery.bindInt(1, flag);
                    ArrayList arrayList = new ArrayList();
                    // Each step yields one group, with column 0 the country and column 1 the count
                    // narrowed from long to int. No rows give an empty list.
                    while (rawQuery.step()) {
                        arrayList.add(new PlaylistRow(rawQuery.getText(0), (int) rawQuery.getLong(1)));
                    }
                    return arrayList;
                } finally {
                    rawQuery.close();
                }
            case 2:
                SQLiteConnection db2 = (SQLiteConnection) obj;
                SQLiteStatement rawQuery2 = db2.prepare("SELECT country, COUNT(*) AS n FROM channels WHERE gen = (SELECT p.gen FROM playlists p WHERE p.id = channels.playlistId) AND (adult = 0 OR ?) GROUP BY country");
                int flag2 = this.enabled ? 1 : 0;
                try {
                    rawQuery2.bindInt(1, flag2);
                    ArrayList arrayList2 = new ArrayList();
                    while (rawQuery2.step()) {
                        arrayList2.add(new PlaylistRow(rawQuery2.getText(0), (int) rawQuery2.getLong(1)));
                    }
                    return arrayList2;
                } finally {
                    rawQuery2.close();
                }
            default:
                // The message carries the bad value, e.g. "value 5".
                throw new IllegalArgumentException("value " + this.value);
        }
    }
}
