/*
 * Holds static helpers for a live channel catalog: parsePlaylist decodes catalog JSON into a
 * LiveCatalogSnapshot, isValidPlaylist checks a decoded snapshot's shape and sizes, and
 * buildChannelsUrl gives the catalog download URL for a moment in time. The helpers share no
 * state; only the shared Patterns json instance and regexes are used. A snapshot is decoded first
 * and checked after, since the check reads fields that decoding fills.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcel;
import android.text.InputFilter;
import android.text.Layout;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import com.norteren.doevstream.R;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlinx.serialization.DeserializationStrategy;

/**
 * The app's IPTV playlist helpers (JSON playlist check and parse, channel list URL), moved out of the ComposeUiHelpers
 * grab-bag (whose other bodies are library copies).
 */
public final class IptvPlaylists {
    private IptvPlaylists() {
    }

    /**
     * Returns true only if every rule holds in order: version 1, a source matching sourcePattern,
     * at least one group with non-blank keys, 10 to 300 channels across all groups, each channel
     * well formed with a unique id, and at least one well-formed guide; the first broken rule
     * returns false.
     */
    public static boolean isValidPlaylist(LiveCatalogSnapshot playlistSpec) {
        List guides = playlistSpec.guides;
        if (playlistSpec.version == 1 && Patterns.sourcePattern.matches(playlistSpec.source)) {
            List list = playlistSpec.catalog.groups;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // One blank group key rejects the whole catalog, even if its other groups are
                    // fine.
                    if (StringsKt.isBlank(((FreeGroup) it.next()).key)) {
                        return false;
                    }
                }
                // Flattens every group's items into one list, so the channel count and id
                // uniqueness below span groups.
                ArrayList arrayList = new ArrayList();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    CollectionsKt.addAll(arrayList, ((FreeGroup) it2.next()).items);
                }
                int size = arrayList.size();
                // Bounds are inclusive 10 and exclusive 301: 10 or 300 channels pass, 9 or 301
                // fail.
                if (10 <= size && size < 301) {
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        FreeChannel channelEntry = (FreeChannel) it3.next();
                        // The id must match channelIdPattern as a whole, while name and url need
                        // only be non-blank.
                        if (StringsKt.isBlank(channelEntry.name) || StringsKt.isBlank(channelEntry.url) || !Patterns.channelIdPattern.matches(channelEntry.id)) {
                            return false;
                        }
                    }
                    // The capacity argument only presizes the id list; it does not change the
                    // result.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it4 = arrayList.iterator();
                    while (it4.hasNext()) {
                        arrayList2.add(((FreeChannel) it4.next()).id);
                    }
                    // Channel ids must be unique and at least one guide must be present
                    if (CollectionsKt.distinct(arrayList2).size() == arrayList.size() && !guides.isEmpty()) {
                        Iterator it5 = guides.iterator();
                        while (it5.hasNext()) {
                            EpgEntry epgEntry = (EpgEntry) it5.next();
                            // A guide without both start and stop fails, but either one alone is
                            // enough.
                            if (StringsKt.isBlank(epgEntry.name) || StringsKt.isBlank(epgEntry.url) || (epgEntry.start == null && epgEntry.stop == null)) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static LiveCatalogSnapshot parsePlaylist(String str) {
        // Decoding goes through the shared Patterns json settings; malformed input makes
        // decodeFromString throw rather than return null.
        return (LiveCatalogSnapshot) Patterns.json.decodeFromString((DeserializationStrategy) LiveCatalogSnapshot.Companion.serializer(), str);
    }

    public static String buildChannelsUrl(long j) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe; Locale.US
        // keeps the digits ASCII.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Formatting in UTC keys the URL by UTC day, so every instant in the same UTC day gives
        // the same URL whatever the device zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "https://downloads.example/live/channels.json?d=" + simpleDateFormat.format(new Date(j));
    }
}
