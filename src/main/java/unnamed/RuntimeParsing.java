/*
 * Turns a runtime label such as "1h 30m" or "90" into milliseconds. Hours and minutes are each
 * taken from their first "<digits>h" or "<digits>m" match. A string made only of digits counts as
 * minutes. A result of zero, a blank string or null gives null instead of a number.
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
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * The app's runtime text parse ("1h 30m" / "90"), moved out of the ComposeUiHelpers grab-bag (whose other bodies are
 * library copies).
 */
public final class RuntimeParsing {
    /**
     * The constructor is private and the class holds only a static method, so it is never
     * instantiated.
     */
    private RuntimeParsing() {
    }

    /** Parses strings like "1h 30m" or "90" and returns the duration in milliseconds. */
    public static final Long parseDurationMinutes(String str) {
        // Null or blank input falls straight through to return null.
        if (str != null && !StringsKt.isBlank(str)) {
            // find starts at index 0 and takes the first digits followed by "h", even with spaces
            // between them, anywhere in the text. In "1h 30m" it gives 1.
            Pattern hoursPattern = Pattern.compile("(\\d+)\\s*h");
            Matcher hoursMatcher = hoursPattern.matcher(str);
            MatchResult hoursMatch = new Regex(hoursPattern).find(str, 0);
            String hoursText;
            Long hoursValue;
            long hours;
            // toLongOrNull returns null for digit runs too long for a Long, and then hours count
            // as 0.
            if (hoursMatch != null && (hoursText = (String) hoursMatch.getGroupValues().get(1)) != null && (hoursValue = StringsKt.toLongOrNull(hoursText)) != null) {
                hours = hoursValue;
            } else {
                hours = 0L;
            }
            // Also matches "90 min", giving 90, because only the "m" after the digits is needed.
            Pattern minutesPattern = Pattern.compile("(\\d+)\\s*m");
            Matcher minutesMatcher = minutesPattern.matcher(str);
            MatchResult minutesMatch = new Regex(minutesPattern).find(str, 0);
            String minutesText;
            Long minutesValue;
            long minutes;
            if (minutesMatch != null && (minutesText = (String) minutesMatch.getGroupValues().get(1)) != null && (minutesValue = StringsKt.toLongOrNull(minutesText)) != null) {
                minutes = minutesValue;
            } else {
                // This fallback runs only when no minutes match. It accepts a string of digits
                // with optional surrounding spaces, so "90" gives 90 minutes. "2h" fails it and
                // keeps 0 minutes.
                Pattern plainPattern = Pattern.compile("^\\s*(\\d+)\\s*$");
                Matcher plainMatcher = plainPattern.matcher(str);
                MatchResult plainMatch = new Regex(plainPattern).find(str, 0);
                String plainText;
                Long plainValue;
                if (plainMatch != null && (plainText = (String) plainMatch.getGroupValues().get(1)) != null) {
                    plainValue = StringsKt.toLongOrNull(plainText);
                } else {
                    plainValue = null;
                }
                minutes = plainValue != null ? plainValue.longValue() : 0L;
            }
            // "1h 30m" gives 60 + 30 = 90 minutes, which is 90 × 60000 = 5,400,000 ms. Inputs such
            // as "0m" or "abc" total 0 and return null.
            long totalMinutes = hours * 60L + minutes;
            if (totalMinutes > 0L) {
                return totalMinutes * 60000L;
            }
        }
        return null;
    }
}
