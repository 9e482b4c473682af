/*
 * Scores streams for a preferred language and for video quality, then sorts them by those scores.
 * rankStreams joins each stream's name, title, description and filename into one text and strips
 * subtitle phrases from it. It then collects languages from flag emoji and from detectLanguages,
 * which checks the word patterns and native-script names built in the static block. From these it
 * derives a language status, a language rank and a quality score for each stream, and stores them
 * as a StreamRanking keyed by that stream. It then sorts with two chained EntryComparator
 * instances that are given that map.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import com.norteren.doevstream.core.network.model.StreamBehaviorHints;
import com.norteren.doevstream.core.network.model.StreamObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MetaMapper {
    public static final MetaMapper INSTANCE;
    /**
     * Matches a subtitle keyword plus the rest of its segment, up to a pipe, newline, bullet,
     * slash, bracket or parenthesis, so languages listed after it are not read as audio; e.g.
     * "Subs: English, French | German" becomes " | German".
     */
    public static final Regex SUBTITLE_PATTERN;
    /**
     * Case-insensitive; the lookbehind keeps "dl" in "WEB-DL", "web.dl" or "web dl" from counting
     * as multi-audio.
     */
    public static final Regex MULTI_AUDIO_PATTERN;
    /**
     * This pattern and the ones below it have no case flag, so rankStreams and detectLanguages
     * match them only against lowercased text.
     */
    public static final Regex DUB_PATTERN;
    public static final Regex CAM_PATTERN;
    public static final Regex UHD_PATTERN;
    public static final Regex RES_1440_PATTERN;
    public static final Regex FHD_PATTERN;
    public static final Regex HD_720_PATTERN;
    public static final Regex SD_PATTERN;
    public static final Regex HDR_PATTERN;
    /**
     * Maps the two-letter country code spelled by a flag emoji to a language code; flags of
     * countries not listed add no language.
     */
    public static final Map COUNTRY_LANGUAGES;
    /**
     * Language code to a word-boundary pattern of names and release tags; Kotlin's mapOf keeps
     * insertion order, which sets the order of codes that detectLanguages returns.
     */
    public static final Map LANGUAGE_PATTERNS;
    /**
     * Native-script names, matched as plain substrings of the lowercased text with no word
     * boundaries.
     */
    public static final Map LOCALIZED_NAMES;

    static {
        MetaMapper instance = new MetaMapper();
        INSTANCE = instance;
        SUBTITLE_PATTERN = new Regex("(?i)(\\bsubs?\\b|\\bsubtitles?\\b|\\bsubtitled\\b|\\bsoft ?subs?\\b|\\bhard ?subs?\\b|\\blegendado\\b|\\bvost\\w*|\ud83d\udcac)[^|\\n\u2022/\\[\\]()]*");
        MULTI_AUDIO_PATTERN = new Regex("(?i)\\b(multi|multi[- ]?audio|multi[- ]?lang\\w*|dual[- ]?audio|dual|(?<!web[-. ])dl|ml)\\b");
        DUB_PATTERN = new Regex("\\b(only|\\w*dub|dubbed|dubbing|dublado|doblada|doblaje)\\b");
        CAM_PATTERN = new Regex("\\b(cam|camrip|hdcam|ts|hdts|telesync|tc|hdtc|telecine)\\b");
        UHD_PATTERN = new Regex("\\b(2160p|4k|uhd)\\b");
        RES_1440_PATTERN = new Regex("\\b1440p\\b");
        FHD_PATTERN = new Regex("\\b(1080[pi]|fhd|fullhd)\\b");
        HD_720_PATTERN = new Regex("\\b(720p|hdtv)\\b");
        SD_PATTERN = new Regex("\\b(480p|576p|360p|sd|dvdrip|dvd)\\b");
        HDR_PATTERN = new Regex("\\b(hdr|hdr10|hdr10\\+|dv|dovi|dolby ?vision)\\b");
        Pair[] countryPairs = new Pair[]{new Pair("GB", "en"), new Pair("US", "en"), new Pair("AU", "en"), new Pair("CA", "en"), new Pair("NZ", "en"), new Pair("IE", "en"), new Pair("DE", "de"), new Pair("AT", "de"), new Pair("CH", "de"), new Pair("FR", "fr"), new Pair("BE", "fr"), new Pair("ES", "es"), new Pair("MX", "es"), new Pair("AR", "es"), new Pair("CO", "es"), new Pair("CL", "es"), new Pair("IT", "it"), new Pair("PT", "pt"), new Pair("BR", "pt"), new Pair("NL", "nl"), new Pair("PL", "pl"), new Pair("RU", "ru"), new Pair("TR", "tr"), new Pair("JP", "ja"), new Pair("KR", "ko"), new Pair("CN", "zh"), new Pair("TW", "zh"), new Pair("HK", "zh"), new Pair("IN", "hi"), new Pair("SA", "ar"), new Pair("AE", "ar"), new Pair("EG", "ar")};
        COUNTRY_LANGUAGES = MapsKt.mapOf(countryPairs);
        Pair[] patternPairs = new Pair[]{new Pair("en", buildPattern(new String[]{"english", "eng"})), new Pair("de", buildPattern(new String[]{"german", "deutsch", "ger", "deu"})), new Pair("fr", buildPattern(new String[]{"french", "francais", "fre", "fra", "vff", "vfq", "vfi", "vf", "vf2", "truefrench"})), new Pair("es", buildPattern(new String[]{"spanish", "espanol", "castellano", "latino", "spa", "esp"})), new Pair("it", buildPattern(new String[]{"italian", "italiano", "ita"})), new Pair("pt", buildPattern(new String[]{"portuguese", "portugues", "brazilian", "dublado", "por", "pt-br", "ptbr"})), new Pair("nl", buildPattern(new String[]{"dutch", "nederlands", "dut", "nld"})), new Pair("pl", buildPattern(new String[]{"polish", "polski", "lektor", "pol"})), new Pair("ru", buildPattern(new String[]{"russian", "rus"})), new Pair("tr", buildPattern(new String[]{"turkish", "turkce", "tur"})), new Pair("ja", buildPattern(new String[]{"japanese", "jpn", "jap"})), new Pair("ko", buildPattern(new String[]{"korean", "kor"})), new Pair("zh", buildPattern(new String[]{"chinese", "mandarin", "cantonese", "chi", "zho", "chs", "cht"})), new Pair("hi", buildPattern(new String[]{"hindi", "hin"})), new Pair("ar", buildPattern(new String[]{"arabic", "ara"}))};
        LANGUAGE_PATTERNS = MapsKt.mapOf(patternPairs);
        Pair[] namePairs = new Pair[]{new Pair("fr", CollectionsKt.listOf("français")), new Pair("es", CollectionsKt.listOf("español")), new Pair("pt", CollectionsKt.listOf("português")), new Pair("tr", CollectionsKt.listOf("türkçe")), new Pair("ru", CollectionsKt.listOf("русский")), new Pair("ja", CollectionsKt.listOf("日本語")), new Pair("ko", CollectionsKt.listOf("한국어")), new Pair("zh", CollectionsKt.listOf(new String[]{"中文", "国语", "粤语"})), new Pair("hi", CollectionsKt.listOf(new String[]{"हिन्दी", "हिंदी"})), new Pair("ar", CollectionsKt.listOf(new String[]{"العربية", "عربي"}))};
        LOCALIZED_NAMES = MapsKt.mapOf(namePairs);
    }

    /**
     * Joins the words with "|" into one alternation bounded by \b, so a word matches only whole:
     * "eng" matches "eng" but not inside "engine". Words go in unescaped, so the hyphen in "pt-br"
     * stays a literal character.
     */
    public static Regex buildPattern(String... words) {
        String alternatives = ArraysKt.joinToString(words, "|", "", "", -1, "...", null);
        return new Regex("\\b(" + alternatives + ")\\b");
    }

    /**
     * Trims and lowercases with Locale.ROOT, cuts at the first '-' and then at the first '_', and
     * keeps at most two characters, so "eng" also becomes "en". A string that is already
     * normalized comes back unchanged.
     */
    public static String normalizeLanguage(String lang) {
        String lowered = StringsKt.trim((CharSequence) lang).toString().toLowerCase(Locale.ROOT);
        // Keep only the two-letter base code of tags such as "pt-BR" or "en_US".
        return StringsKt.take(StringsKt.substringBefore(lowered = StringsKt.substringBefore(lowered, '-', lowered), '_', lowered), 2);
    }

    /**
     * Returns a new sorted list and leaves the input list as it is. primarySort picks which pair
     * of EntryComparator modes orders the result: 0 then 1, or 2 then 3. A null lang or streams
     * throws at the getClass checks.
     */
    public static List<StreamObject> rankStreams(String lang, List<StreamObject> streams, boolean primarySort) {
        streams.getClass();
        lang.getClass();
        String preferred = normalizeLanguage(lang);
        // Sizes the ranking map for the stream count, with a floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(streams, 10));
        LinkedHashMap rankings = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

        for (StreamObject stream : streams) {
            stream.getClass();
            StreamBehaviorHints behaviorHints = stream.getBehaviorHints();
            // Null fields are dropped. The newline separator also ends any subtitle match, so a
            // subtitle phrase in one field cannot swallow the next field.
            String text = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{stream.getName(), stream.getTitle(), stream.getDescription(),
                    behaviorHints != null ? behaviorHints.getFilename() : null}), "\n", "", "", -1, "...", null);
            String target = normalizeLanguage(preferred);
            // Both strings have subtitle phrases removed. audioText feeds flag and language
            // detection, and withoutSubtitles feeds the dub and multi-audio decisions.
            String withoutSubtitles = SUBTITLE_PATTERN.replace(text, " ");
            String audioText = SUBTITLE_PATTERN.replace(text, " ");

            LinkedHashSet languages = new LinkedHashSet<>();
            // Two consecutive regional indicator symbols form a flag emoji; map its country code to a language.
            int[] codePoints = audioText.codePoints().toArray();
            int index = 0;
            // Stops one code point before the end because a flag needs a pair. A matched pair
            // advances by two, so its second symbol is never paired with whatever follows it.
            while (index < codePoints.length - 1) {
                int first = codePoints[index];
                if (127462 <= first && first < 127488) {
                    int second = codePoints[index + 1];
                    if (127462 <= second && second < 127488) {
                        // Subtracting 127397 maps the regional indicators for A to Z onto 'A' to
                        // 'Z'; e.g. the indicators D and E give "DE", which the table maps to
                        // "de".
                        String country = "" + (char) (first - 127397) + (char) (second - 127397);
                        String flagLanguage = (String) COUNTRY_LANGUAGES.get(country);
                        if (flagLanguage != null) {
                            languages.add(flagLanguage);
                        }
                        index += 2;
                        continue;
                    }
                }
                index++;
            }

            languages.addAll(detectLanguages(audioText));
            boolean flagsOnlyNotDubbed;
            // A non-empty set while the text names no language means every language came from
            // flags. Such a stream counts as multi-audio unless the text holds a dub word.
            if (!languages.isEmpty() && detectLanguages(withoutSubtitles).isEmpty()) {
                String lowerWithoutSubtitles = withoutSubtitles.toLowerCase(Locale.ROOT);
                flagsOnlyNotDubbed = !DUB_PATTERN.toPattern().matcher(lowerWithoutSubtitles).find();
            } else {
                flagsOnlyNotDubbed = false;
            }
            boolean multiAudio = MULTI_AUDIO_PATTERN.toPattern().matcher(withoutSubtitles).find() || flagsOnlyNotDubbed;

            // 1 = preferred language found, 2 = no language found or multi-audio, 3 = only other languages
            int langStatus;
            // With target "de": flags for DE and GB give 1; text naming only "french" gives 3;
            // "MULTI" with no language names, or no languages at all, gives 2.
            if (languages.contains(target)) {
                langStatus = 1;
            } else if (!multiAudio && !languages.isEmpty()) {
                langStatus = 3;
            } else {
                langStatus = 2;
            }

            // For an English target, status 2 streams share rank 1 with streams that name English;
            // langStatus itself is still stored unchanged.
            int languageRank = langStatus == 2 && target.equals("en") ? 1 : langStatus;

            String lowerText = text.toLowerCase(Locale.ROOT);
            int quality;
            // Any cam or telesync tag sets -10, below the 0 of an untagged stream, whatever
            // resolution tag the text also has.
            if (CAM_PATTERN.toPattern().matcher(lowerText).find()) {
                quality = -10;
            } else {
                // Only the highest matching tier counts; e.g. "1080p hdr10" gives 30 and then 31
                // for HDR, while an HDR tag with no resolution stays at 0.
                if (UHD_PATTERN.toPattern().matcher(lowerText).find()) {
                    quality = 40;
                } else if (RES_1440_PATTERN.toPattern().matcher(lowerText).find()) {
                    quality = 35;
                } else if (FHD_PATTERN.toPattern().matcher(lowerText).find()) {
                    quality = 30;
                } else if (HD_720_PATTERN.toPattern().matcher(lowerText).find()) {
                    quality = 20;
                } else if (SD_PATTERN.toPattern().matcher(lowerText).find()) {
                    quality = 10;
                } else {
                    quality = 0;
                }

                if (quality > 0 && HDR_PATTERN.toPattern().matcher(lowerText).find()) {
                    quality++;
                }
            }

            // Streams that are equal by equals share one map entry, so the ranking put last wins.
            rankings.put(stream, new StreamRanking(languageRank, quality, languages, multiAudio, langStatus));
        }

        // sortedWith is stable, so streams the comparators rate as equal keep their input order.
        return CollectionsKt.sortedWith(streams,
                primarySort ? ComparisonsKt.then(new EntryComparator(rankings, (byte) 0), new EntryComparator(rankings, (byte) 1))
                : ComparisonsKt.then(new EntryComparator(rankings, (byte) 2), new EntryComparator(rankings, (byte) 3)));
    }

    /**
     * Lowercases once and returns codes in table order, pattern matches first and then native-name
     * matches; text with no match gives an empty set.
     */
    public static LinkedHashSet detectLanguages(String text) {
        String lowerText = text.toLowerCase(Locale.ROOT);

        LinkedHashSet found = new LinkedHashSet<>();
        for (Map.Entry entry : (Set<Map.Entry>) LANGUAGE_PATTERNS.entrySet()) {
            String code = (String) entry.getKey();
            if (((Regex) entry.getValue()).toPattern().matcher(lowerText).find()) {
                found.add(code);
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) LOCALIZED_NAMES.entrySet()) {
            String code = (String) entry.getKey();
            List names = (List) entry.getValue();
            if (names != null && names.isEmpty()) {
                continue;
            }
            Iterator iterator = names.iterator();
            while (iterator.hasNext()) {
                // Stops at the first name found, since the code is already added.
                if (StringsKt.contains(lowerText, (String) iterator.next(), false)) {
                    found.add(code);
                    break;
                }
            }
        }
        return found;
    }
}
