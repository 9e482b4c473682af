package unnamed;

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
    public static final CompiledRegex SUBTITLE_PATTERN;
    public static final CompiledRegex MULTI_AUDIO_PATTERN;
    public static final CompiledRegex DUB_PATTERN;
    public static final CompiledRegex CAM_PATTERN;
    public static final CompiledRegex UHD_PATTERN;
    public static final CompiledRegex RES_1440_PATTERN;
    public static final CompiledRegex FHD_PATTERN;
    public static final CompiledRegex HD_720_PATTERN;
    public static final CompiledRegex SD_PATTERN;
    public static final CompiledRegex HDR_PATTERN;
    public static final Map COUNTRY_LANGUAGES;
    public static final Map LANGUAGE_PATTERNS;
    public static final Map LOCALIZED_NAMES;

    static {
        MetaMapper instance = new MetaMapper();
        INSTANCE = instance;
        // Matches a subtitle keyword plus the rest of its phrase up to a separator (bar, newline,
        // bullet, slash, bracket or parenthesis), so languages named there are removed along with
        // it.
        SUBTITLE_PATTERN = new CompiledRegex("(?i)(\\bsubs?\\b|\\bsubtitles?\\b|\\bsubtitled\\b|\\bsoft ?subs?\\b|\\bhard ?subs?\\b|\\blegendado\\b|\\bvost\\w*|\ud83d\udcac)[^|\\n\u2022/\\[\\]()]*");
        // Case-insensitive because it runs on text that is not lowercased; the lookbehind keeps
        // "WEB-DL", "WEB.DL" and "WEB DL" from counting as dual audio.
        MULTI_AUDIO_PATTERN = new CompiledRegex("(?i)\\b(multi|multi[- ]?audio|multi[- ]?lang\\w*|dual[- ]?audio|dual|(?<!web[-. ])dl|ml)\\b");
        // This and the following patterns have no (?i) flag and are only run on lowercased text.
        DUB_PATTERN = new CompiledRegex("\\b(only|\\w*dub|dubbed|dubbing|dublado|doblada|doblaje)\\b");
        CAM_PATTERN = new CompiledRegex("\\b(cam|camrip|hdcam|ts|hdts|telesync|tc|hdtc|telecine)\\b");
        UHD_PATTERN = new CompiledRegex("\\b(2160p|4k|uhd)\\b");
        RES_1440_PATTERN = new CompiledRegex("\\b1440p\\b");
        FHD_PATTERN = new CompiledRegex("\\b(1080[pi]|fhd|fullhd)\\b");
        HD_720_PATTERN = new CompiledRegex("\\b(720p|hdtv)\\b");
        SD_PATTERN = new CompiledRegex("\\b(480p|576p|360p|sd|dvdrip|dvd)\\b");
        HDR_PATTERN = new CompiledRegex("\\b(hdr|hdr10|hdr10\\+|dv|dovi|dolby ?vision)\\b");
        ValuePair[] countryPairs = new ValuePair[]{new ValuePair("GB", "en"), new ValuePair("US", "en"), new ValuePair("AU", "en"), new ValuePair("CA", "en"), new ValuePair("NZ", "en"), new ValuePair("IE", "en"), new ValuePair("DE", "de"), new ValuePair("AT", "de"), new ValuePair("CH", "de"), new ValuePair("FR", "fr"), new ValuePair("BE", "fr"), new ValuePair("ES", "es"), new ValuePair("MX", "es"), new ValuePair("AR", "es"), new ValuePair("CO", "es"), new ValuePair("CL", "es"), new ValuePair("IT", "it"), new ValuePair("PT", "pt"), new ValuePair("BR", "pt"), new ValuePair("NL", "nl"), new ValuePair("PL", "pl"), new ValuePair("RU", "ru"), new ValuePair("TR", "tr"), new ValuePair("JP", "ja"), new ValuePair("KR", "ko"), new ValuePair("CN", "zh"), new ValuePair("TW", "zh"), new ValuePair("HK", "zh"), new ValuePair("IN", "hi"), new ValuePair("SA", "ar"), new ValuePair("AE", "ar"), new ValuePair("EG", "ar")};
        COUNTRY_LANGUAGES = MapFactory.fromPairs(countryPairs);
        // Keyword lists become whole-word patterns, so "eng" does not match inside "length".
        ValuePair[] patternPairs = new ValuePair[]{new ValuePair("en", buildPattern(new String[]{"english", "eng"})), new ValuePair("de", buildPattern(new String[]{"german", "deutsch", "ger", "deu"})), new ValuePair("fr", buildPattern(new String[]{"french", "francais", "fre", "fra", "vff", "vfq", "vfi", "vf", "vf2", "truefrench"})), new ValuePair("es", buildPattern(new String[]{"spanish", "espanol", "castellano", "latino", "spa", "esp"})), new ValuePair("it", buildPattern(new String[]{"italian", "italiano", "ita"})), new ValuePair("pt", buildPattern(new String[]{"portuguese", "portugues", "brazilian", "dublado", "por", "pt-br", "ptbr"})), new ValuePair("nl", buildPattern(new String[]{"dutch", "nederlands", "dut", "nld"})), new ValuePair("pl", buildPattern(new String[]{"polish", "polski", "lektor", "pol"})), new ValuePair("ru", buildPattern(new String[]{"russian", "rus"})), new ValuePair("tr", buildPattern(new String[]{"turkish", "turkce", "tur"})), new ValuePair("ja", buildPattern(new String[]{"japanese", "jpn", "jap"})), new ValuePair("ko", buildPattern(new String[]{"korean", "kor"})), new ValuePair("zh", buildPattern(new String[]{"chinese", "mandarin", "cantonese", "chi", "zho", "chs", "cht"})), new ValuePair("hi", buildPattern(new String[]{"hindi", "hin"})), new ValuePair("ar", buildPattern(new String[]{"arabic", "ara"}))};
        LANGUAGE_PATTERNS = MapFactory.fromPairs(patternPairs);
        // Native-script names, matched by plain substring in detectLanguages rather than by word
        // boundary.
        ValuePair[] namePairs = new ValuePair[]{new ValuePair("fr", ListFactory.of("français")), new ValuePair("es", ListFactory.of("español")), new ValuePair("pt", ListFactory.of("português")), new ValuePair("tr", ListFactory.of("türkçe")), new ValuePair("ru", ListFactory.of("русский")), new ValuePair("ja", ListFactory.of("日本語")), new ValuePair("ko", ListFactory.of("한국어")), new ValuePair("zh", ListFactory.ofAll(new String[]{"中文", "国语", "粤语"})), new ValuePair("hi", ListFactory.ofAll(new String[]{"हिन्दी", "हिंदी"})), new ValuePair("ar", ListFactory.ofAll(new String[]{"العربية", "عربي"}))};
        LOCALIZED_NAMES = MapFactory.fromPairs(namePairs);
    }

    /**
     * Words are joined unescaped, so they are read as regex syntax: ("english", "eng") gives
     * \b(english|eng)\b.
     */
    public static CompiledRegex buildPattern(String... words) {
        String alternatives = SetFactory.joinToString(words, "|", null, null, null, 62);
        return new CompiledRegex(TextConcat.concat("\\b(", alternatives, ")\\b"));
    }

    /**
     * Longer codes are also cut to two letters: " EN " gives "en" and "eng" gives "en".
     */
    public static String normalizeLanguage(String lang) {
        String lowered = PreconditionUtils.trim(lang).toString().toLowerCase(Locale.ROOT);
        // Keep only the two-letter base code of tags such as "pt-BR" or "en_US".
        return PreconditionUtils.take(2, PreconditionUtils.substringBefore(PreconditionUtils.substringBefore(lowered, '-'), '_'));
    }

    /**
     * Returns the streams ordered by comparators over each stream's computed ranking; primarySort
     * picks which comparator pair applies.
     */
    public static List rankStreams(String lang, List<StreamObject> streams, boolean primarySort) {
        // Throws NullPointerException on a null list or language, as a null element does below.
        streams.getClass();
        lang.getClass();
        String preferred = normalizeLanguage(lang);
        int capacity = MapUtils.capacityFor(CollectionUtils.sizeOrDefault(streams, 10));
        // Presized from the stream count, never below 16.
        LinkedHashMap rankings = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

        for (StreamObject stream : streams) {
            stream.getClass();
            StreamBehaviorHints behaviorHints = stream.getBehaviorHints();
            // Fields are joined with newlines, which also end a subtitle phrase, so one field's
            // subtitle tail cannot swallow the next field.
            String text = ListUtils.joinToString(SetFactory.filterNotNull(new String[]{stream.getName(), stream.getTitle(), stream.getDescription(),
                    behaviorHints != null ? behaviorHints.getFilename() : null}), "\n", null, null, null, 62);
            String target = normalizeLanguage(preferred);
            // Subtitle phrases become a space so neighbouring words do not merge and subtitle
            // languages are not taken as audio.
            String withoutSubtitles = SUBTITLE_PATTERN.replace(" ", text);
            String audioText = SUBTITLE_PATTERN.replace(" ", text);

            LinkedHashSet languages = new LinkedHashSet<>();
            // Two consecutive regional indicator symbols form a flag emoji; map its country code to a language.
            int[] codePoints = audioText.codePoints().toArray();
            int index = 0;
            // Stops one short of the end because a flag needs two code points.
            while (index < codePoints.length - 1) {
                int first = codePoints[index];
                // 127462 to 127487 are regional indicators A to Z; subtracting 127397 gives the
                // ASCII letter, so U+1F1E9 U+1F1EA becomes "DE" and then "de".
                if (127462 <= first && first < 127488) {
                    int second = codePoints[index + 1];
                    if (127462 <= second && second < 127488) {
                        String country = "" + (char) (first - 127397) + (char) (second - 127397);
                        String flagLanguage = (String) COUNTRY_LANGUAGES.get(country);
                        if (flagLanguage != null) {
                            languages.add(flagLanguage);
                        }
                        // Both code points are consumed even for an unmapped country, so the
                        // second half of one flag is never paired with the next.
                        index += 2;
                        continue;
                    }
                }
                index++;
            }

            languages.addAll(detectLanguages(audioText));
            boolean flagsOnlyNotDubbed;
            // Keyword detection finding nothing here means the languages came from flags; without
            // a dub marker such flags are read as multi-audio.
            if (!languages.isEmpty() && detectLanguages(withoutSubtitles).isEmpty()) {
                String lowerWithoutSubtitles = withoutSubtitles.toLowerCase(Locale.ROOT);
                flagsOnlyNotDubbed = !DUB_PATTERN.pattern.matcher(lowerWithoutSubtitles).find();
            } else {
                flagsOnlyNotDubbed = false;
            }
            boolean multiAudio = MULTI_AUDIO_PATTERN.pattern.matcher(withoutSubtitles).find() || flagsOnlyNotDubbed;

            // 1 = preferred language found, 2 = no language found or multi-audio, 3 = only other languages
            int langStatus;
            // The preferred language wins even when the stream is also multi-audio.
            if (languages.contains(target)) {
                langStatus = 1;
            } else if (!multiAudio && !languages.isEmpty()) {
                langStatus = 3;
            } else {
                langStatus = 2;
            }

            // For English, an untagged or multi-audio stream ranks the same as an explicit English
            // match.
            int languageRank = langStatus == 2 && target.equals("en") ? 1 : langStatus;

            String lowerText = text.toLowerCase(Locale.ROOT);
            int quality;
            // A capture marker overrides any resolution: "hdcam 1080p" scores -10.
            if (CAM_PATTERN.pattern.matcher(lowerText).find()) {
                quality = -10;
            } else {
                // The highest tier is checked first, so text naming both 2160p and 1080p scores
                // 40.
                if (UHD_PATTERN.pattern.matcher(lowerText).find()) {
                    quality = 40;
                } else if (RES_1440_PATTERN.pattern.matcher(lowerText).find()) {
                    quality = 35;
                } else if (FHD_PATTERN.pattern.matcher(lowerText).find()) {
                    quality = 30;
                } else if (HD_720_PATTERN.pattern.matcher(lowerText).find()) {
                    quality = 20;
                } else if (SD_PATTERN.pattern.matcher(lowerText).find()) {
                    quality = 10;
                } else {
                    quality = 0;
                }

                // HDR adds one point only to a known resolution, keeping it below the next tier:
                // 2160p HDR is 41, 1080p HDR is 31, still under 35.
                if (quality > 0 && HDR_PATTERN.pattern.matcher(lowerText).find()) {
                    quality++;
                }
            }

            rankings.put(stream, new StreamRanking(languageRank, quality, languages, multiAudio, langStatus));
        }

        return ListUtils.sortedWith(streams,
                primarySort ? AwaitAllHelper.compareInOrder(new EntryComparator(rankings, (byte) 0), new EntryComparator(rankings, (byte) 1))
                : AwaitAllHelper.compareInOrder(new EntryComparator(rankings, (byte) 2), new EntryComparator(rankings, (byte) 3)));
    }

    /**
     * Collects language codes named by keyword or native name; the text is lowercased first
     * because the keyword patterns are case-sensitive.
     */
    public static LinkedHashSet detectLanguages(String text) {
        String lowerText = text.toLowerCase(Locale.ROOT);

        LinkedHashSet found = new LinkedHashSet<>();
        for (Map.Entry entry : (Set<Map.Entry>) LANGUAGE_PATTERNS.entrySet()) {
            String code = (String) entry.getKey();
            if (((CompiledRegex) entry.getValue()).pattern.matcher(lowerText).find()) {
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
                if (PreconditionUtils.contains(lowerText, (String) iterator.next(), false)) {
                    found.add(code);
                    // One matching name is enough for a language.
                    break;
                }
            }
        }
        return found;
    }
}
