/*
 * Wraps one java.util.regex.Pattern and offers Kotlin-style helpers: first match, whole-input and
 * prefix-at-offset matching, transform-based and literal replacement, and splitting. Match results
 * are av4 objects built over the matcher and the input, and the matching methods return null where
 * nothing matches.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CompiledRegex implements Serializable {
    public final Pattern pattern;

    public CompiledRegex(String pattern, int flags) {
        // flags is ignored: always CASE_INSENSITIVE | UNICODE_CASE (66)
        Pattern patternCompile = Pattern.compile(pattern, 66);
        this.pattern = patternCompile;
    }

    public CompiledRegex(String pattern) {
        Pattern patternCompile = Pattern.compile(pattern);
        this.pattern = patternCompile;
    }

    /**
     * Searches from index 0 through the helper zk2.w, which decides what is returned.
     */
    public static av4 findFirst(CompiledRegex compiledRegex, String str) {
        compiledRegex.getClass();
        Matcher matcherMatcher = compiledRegex.pattern.matcher(str);
        return zk2.w(matcherMatcher, 0, str);
    }

    /**
     * Does no matching here; it packs this regex and the input into a TaskRunnable of kind 19 and
     * hands that to zs2.
     */
    public static zs2 findAllSequence(CompiledRegex compiledRegex, String str) {
        compiledRegex.getClass();
        if (str.length() >= 0) {
            return new zs2(new TaskRunnable(compiledRegex, str, (byte) 19), jl6.l);
        }
        throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + str.length());
    }

    /**
     * Matches only at startPos and does not search forward. Transparent bounds let lookbehind see
     * text before startPos, and non-anchoring bounds stop ^ from matching at startPos. Returns
     * null when no match starts there.
     */
    public final av4 lookingAtFrom(int startPos, String input) {
        Matcher matcherRegion = this.pattern.matcher(input).useAnchoringBounds(false).useTransparentBounds(true).region(startPos, input.length());
        if (matcherRegion.lookingAt()) {
            return new av4(matcherRegion, input);
        }
        return null;
    }

    /**
     * Returns null unless the whole input matches.
     */
    public final av4 matchEntire(CharSequence charSequence) {
        Matcher matcherMatcher = this.pattern.matcher(charSequence);
        if (!matcherMatcher.matches()) {
            return null;
        }
        return new av4(matcherMatcher, charSequence);
    }

    public final boolean matches(CharSequence charSequence) {
        return this.pattern.matcher(charSequence).matches();
    }

    /**
     * Copies the text between matches and puts transform's result in place of each match, stepping
     * through matches with match.d(). With no match it returns the input unchanged. Example with
     * pattern \d on "a1b2": it appends "a" and transform("1"), sets i to 2, then appends "b" and
     * transform("2"), sets i to 4, and stops.
     */
    public final String replaceWith(rp2 transform, String str) {
        Matcher matcherMatcher = this.pattern.matcher(str);
        av4 match = zk2.w(matcherMatcher, 0, str);
        if (match == null) {
            return str.toString();
        }
        int length = str.length();
        StringBuilder sb = new StringBuilder(length);
        int i = 0;
        do {
            sb.append((CharSequence) str, i, match.b().l);
            sb.append((CharSequence) transform.invoke(match));
            // the match range end is inclusive, so continue right after it
            i = match.b().m + 1;
            match = match.d();
        } while (i < length && match != null);
        // Adds the text after the last handled match, if any remains.
        if (i < length) {
            sb.append((CharSequence) str, i, length);
        }
        return sb.toString();
    }

    public final String replaceAllWith(String str, CharSequence charSequence) {
        String strReplaceAll = this.pattern.matcher(charSequence).replaceAll(str);
        return strReplaceAll;
    }

    /**
     * Splits around every match and keeps empty pieces, including a trailing one. With no match it
     * returns a one-element list holding the input. Example: splitting "a,,b," on "," gives ["a",
     * "", "b", ""].
     */
    public final List split(String str) {
        gk7.L0(0);
        Matcher matcherMatcher = this.pattern.matcher(str);
        if (!matcherMatcher.find()) {
            return es6.w0(str.toString());
        }
        ArrayList arrayList = new ArrayList(10);
        int iEnd = 0;
        do {
            arrayList.add(str.subSequence(iEnd, matcherMatcher.start()).toString());
            iEnd = matcherMatcher.end();
        } while (matcherMatcher.find());
        arrayList.add(str.subSequence(iEnd, str.length()).toString());
        return arrayList;
    }

    @Override
    public final String toString() {
        String string = this.pattern.toString();
        return string;
    }
}
