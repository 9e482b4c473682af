/*
 * A static initialiser builds a host pattern from combinator pieces, renders it to regex text and
 * compiles it. It then publishes the result once as hostParser, a StoreWrapper pairing the
 * compiled regex with an initially empty LinkedHashMap cache.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class HostParsers {
    public static final StoreWrapper hostParser;

    // Matches a dotted four-part numeric host or a bracketed hex/colon host
    static {
        Sequence first = Flows.concat(new Repeat(new Digit()), new Literal("."));
        Sequence second = Flows.concat(Flows.concat(first, new Repeat(new Digit())), new Literal("."));
        Sequence third = Flows.concat(Flows.concat(second, new Repeat(new Digit())), new Literal("."));
        Sequence dotted = Flows.concat(third, new Repeat(new Digit()));
        // The colon sits inside the repeated character set, so between the brackets colons and hex
        // digits of either case may appear in any order.
        FlatUnion hexChar = Flows.union(Flows.union(Flows.union(new Digit(), new CharRange('A', 'F')), new CharRange('a', 'f')), new Literal(":"));
        Repeat hexChars = new Repeat(hexChar);
        FlatUnion ipPattern = Flows.union(dotted, Flows.concat(Flows.concat(new Literal("["), hexChars), new Literal("]")));
        LinkedHashMap cache = new LinkedHashMap<>();
        // Only the text field of the rendered result is used as the regex source.
        String pattern = (String) ContinuationUtils.render(ipPattern, 1, false).text;
        hostParser = new StoreWrapper(new CompiledRegex(pattern), cache);
    }
}
