/*
 * Walks an XMLTV document with a pull parser, handing each channel's id and display names to one
 * callback and each programme that overlaps a time window to another. skipElement and readText
 * both consume the parser up to the current element's own end tag, so the walk resumes right after
 * that element. parseXmltv relies on this after every channel, skipped programme and text read.
 * Event codes are the XmlPullParser constants: 1 end of document, 2 start tag, 3 end tag, 4 text.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The app's XMLTV (Live TV guide) parsing, moved out of the ParsingUtilsKt grab-bag (whose other bodies are library
 * copies): the pull-parser helpers and the channel/programme walk.
 */
public final class XmltvParser {
    private XmltvParser() {
    }

    /**
     * Moves the parser from a start tag to its matching end tag by counting nesting: each start
     * tag adds one, each end tag removes one, and zero means the element is closed. On any event
     * other than a start tag it does nothing.
     */
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() == 2) {
            int i = 1;
            while (i != 0) {
                int next = parser.next();
                // An unterminated document ends the skip early rather than looping forever.
                if (next == 1) {
                    return;
                }
                if (next != 2) {
                    if (next != 3) {
                        continue;
                    }
                    i--;
                    continue;
                }
                i++;
            }
        }
    }

    /**
     * Returns the trimmed text of the current element, or null when that text is empty or blank,
     * and leaves the parser on the element's end tag. Text of nested child elements is appended
     * too, so <title>A<b>B</b></title> gives "AB".
     */
    public static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder builder = new StringBuilder();
        int depth = parser.getDepth();
        int next;
        do {
            next = parser.next();
            if (next == 4) {
                builder.append(parser.getText());
            }
        } while (next != 1 && (next != 3 || parser.getDepth() != depth));
        String s = StringsKt.trim((CharSequence) builder.toString()).toString();
        return s.length() == 0 ? null : s;
    }

    /**
     * Streams channels and programmes to the handlers as they are met, starting from the parser's
     * current event. fromMs and toMs bound the programmes that are kept. Elements other than
     * channel and programme are stepped into, so their children are still visited.
     */
    public static void parseXmltv(XmlPullParser parser, long fromMs, long toMs, Function2<? super String, ? super List<String>, Unit> channelHandler,
            Function1<? super XmltvProgramme, Unit> programmeHandler) throws IOException, XmlPullParserException {
        // The for update calls next after every branch, including after an element has been
        // consumed up to its end tag.
        for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
            if (eventType == 2) {
                String name = parser.getName();
                boolean m = Intrinsics.areEqual(name, "channel");
                // Reset for each start tag, so a programme is handed on only when it was built
                // from this element.
                XmltvProgramme r = null;
                if (m) {
                    String attributeValue = parser.getAttributeValue(null, "id");
                    // A channel without an id is skipped whole. A channel with an id has every
                    // non-empty display-name inside it collected, in document order.
                    if (attributeValue != null) {
                        ArrayList<String> list = new ArrayList<>(2);
                        int depth = parser.getDepth();
                        while (true) {
                            int next = parser.next();
                            // The loop also stops at end of document, so a truncated channel still
                            // reaches the handler with the names read so far.
                            if (next == 1 || (next == 3 && parser.getDepth() == depth)) {
                                break;
                            }
                            if (next == 2 && Intrinsics.areEqual(parser.getName(), "display-name")) {
                                String s = readText(parser);
                                if (s != null) {
                                    list.add(s);
                                }
                            }
                        }
                        // The loop above stopped on the channel's end tag, so continue moves on to
                        // the event after it.
                        channelHandler.invoke(attributeValue, list);
                        continue;
                    }
                    skipElement(parser);
                } else if (Intrinsics.areEqual(name, "programme")) {
                    String attributeValue = parser.getAttributeValue(null, "channel");
                    DateTimeFormatter formatter = XmltvDates.FORMATTER;
                    Long l2 = XmltvDates.parseTime(parser.getAttributeValue(null, "start"));
                    Long l3 = XmltvDates.parseTime(parser.getAttributeValue(null, "stop"));
                    // A programme is kept only when channel, start and stop are present, stop is
                    // after start, and the span overlaps [fromMs, toMs). With fromMs 1000 and toMs
                    // 2000, start 500 and stop 1500 is kept, while stop 1000 or start 2000 is
                    // dropped.
                    if (attributeValue == null || l2 == null || l3 == null || l3 <= l2 || l3 <= fromMs || l2 >= toMs) {
                        skipElement(parser);
                    } else {
                        int depth = parser.getDepth();
                        String s = null;
                        String s1 = null;
                        String s2 = null;
                        String s3 = null;
                        String s4 = null;
                        String s5 = null;
                        // Collects the programme's fields from its descendants until its own end
                        // tag. Unknown elements are not skipped, so matching names are read at any
                        // depth inside it.
                        l3:
                        while (true) {
                            int next = parser.next();
                            if (next == 1 || (next == 3 && parser.getDepth() == depth)) {
                                break;
                            }
                            if (next == 2) {
                                String name1 = parser.getName();
                                if (name1 != null) {
                                    // Each case also checks equals, because different names can
                                    // share a hash code.
                                    switch (name1.hashCode()) {
                                        case -1473756021: {
                                            if (!name1.equals("sub-title")) {
                                                continue;
                                            }
                                            String s6 = readText(parser);
                                            // The first non-empty sub-title wins, and the same
                                            // holds for title and desc.
                                            if (s1 == null) {
                                                s1 = s6;
                                            }
                                            continue;
                                        }
                                        case -1196267340: {
                                            if (!name1.equals("episode-num")) {
                                                continue;
                                            }
                                            String attributeValue1 = parser.getAttributeValue(null, "system");
                                            String s6 = readText(parser);
                                            // Episode text is taken when none is set yet, and an
                                            // onscreen value replaces any earlier one. Other
                                            // systems never replace a value that is already set.
                                            if (s6 != null && (s3 == null || Intrinsics.areEqual(attributeValue1, "onscreen"))) {
                                                if (Intrinsics.areEqual(attributeValue1, "xmltv_ns")) {
                                                    DateTimeFormatter formatter1 = XmltvDates.FORMATTER;
                                                    // xmltv_ns numbers are zero-based
                                                    // "season.episode.part", each part optionally
                                                    // "n/total". "1.4.0/1" gives season 1 and episode 4,
                                                    // shown as "S2 E5", and ".3." gives "E4".
                                                    List list = StringsKt.split(s6, new char[]{'.'}, false, 0);
                                                    String s7 = (String) CollectionsKt.getOrNull(list, 0);
                                                    String s8;
                                                    Integer integer;
                                                    if (s7 != null && (s8 = StringsKt.trim((CharSequence) StringsKt.substringBefore(s7, '/', s7)).toString()) != null) {
                                                        integer = StringsKt.toIntOrNull(s8);
                                                    } else {
                                                        integer = null;
                                                    }
                                                    String s9 = (String) CollectionsKt.getOrNull(list, 1);
                                                    String s10;
                                                    Integer integer1;
                                                    if (s9 != null && (s10 = StringsKt.trim((CharSequence) StringsKt.substringBefore(s9, '/', s9)).toString()) != null) {
                                                        integer1 = StringsKt.toIntOrNull(s10);
                                                    } else {
                                                        integer1 = null;
                                                    }
                                                    String s11;
                                                    if (integer != null && integer1 != null) {
                                                        s11 = "S" + (integer.intValue() + 1) + " E" + (integer1.intValue() + 1);
                                                    } else if (integer1 != null) {
                                                        s11 = "E" + (integer1.intValue() + 1);
                                                    } else if (integer != null) {
                                                        s11 = "S" + (integer.intValue() + 1);
                                                    } else {
                                                        s11 = null;
                                                    }
                                                    // When neither part is a number, the xmltv_ns value
                                                    // is ignored and any earlier episode text stays.
                                                    if (s11 == null) {
                                                        continue;
                                                    }
                                                    s3 = s11;
                                                    continue;
                                                }
                                                // Any other system, or no system at all, stores the
                                                // text as given.
                                                s3 = s6;
                                            }
                                            continue;
                                        }
                                        case -938102371: {
                                            if (!name1.equals("rating")) {
                                                continue;
                                            }
                                            // Reads the first non-empty value inside a rating;
                                            // later ratings are read only while none is set.
                                            // continue l3 resumes the programme loop once the
                                            // rating's end tag is reached.
                                            int depth1 = parser.getDepth();
                                            while (true) {
                                                int next1 = parser.next();
                                                if (next1 == 1 || (next1 == 3 && parser.getDepth() == depth1)) {
                                                    continue l3;
                                                }
                                                if (next1 == 2 && Intrinsics.areEqual(parser.getName(), "value") && s4 == null) {
                                                    s4 = readText(parser);
                                                }
                                            }
                                        }
                                        case 3079825: {
                                            if (!name1.equals("desc")) {
                                                continue;
                                            }
                                            String s6 = readText(parser);
                                            if (s2 == null) {
                                                s2 = s6;
                                            }
                                            continue;
                                        }
                                        case 3226745:
                                            // Only the first icon whose src begins with "http" is
                                            // kept, which also accepts https. A non-matching src
                                            // is cleared so that a later icon can still supply
                                            // one.
                                            if (!name1.equals("icon") || s5 != null) {
                                                continue;
                                            }
                                            s5 = parser.getAttributeValue(null, "src");
                                            if (s5 != null && StringsKt.startsWith(s5, "http", false)) {
                                                continue;
                                            }
                                            s5 = null;
                                            continue;
                                        case 110371416: {
                                            if (!name1.equals("title")) {
                                                continue;
                                            }
                                            String s6 = readText(parser);
                                            if (s == null) {
                                                s = s6;
                                            }
                                            continue;
                                        }
                                        default: {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        // Both times are non-null here, because the window check above rejected
                        // missing ones.
                        long longValue = l2;
                        long longValue1 = l3;
                        // A programme without a title is dropped and never reaches the handler.
                        if (s != null) {
                            r = new XmltvProgramme(attributeValue, longValue, longValue1, s, s1, s2, s3, s4, s5);
                        }
                    }
                    if (r != null) {
                        programmeHandler.invoke(r);
                    }
                }
            }
        }
    }
}
