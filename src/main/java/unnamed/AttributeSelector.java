/*
 * Matches document elements against one attribute test. kind picks the operator: 0 equals, 1
 * contains, 2 ends-with, 3 not-equals, and 4 or any other value starts-with. toString prints these
 * as =, *=, $=, != and ^=. The constructor normalizes the name and lowercases the value once, so
 * matches only has to lowercase the element's side before comparing.
 */
package unnamed;

public final class AttributeSelector extends Selector {
    public final byte kind;
    public final String attrName;
    public final String attrValue;

    public AttributeSelector(String str, String str2, byte b) {
        super();
        this.kind = b;
        Validate.notNull(str);
        this.attrName = TextUtil.normalizeKey(str);
        // A value wrapped in matching single or double quotes is unquoted, e.g. 'Foo' becomes Foo
        // and then foo. A lone quote character passes both end checks with length 1 and fails the
        // length rule.
        if ((str2.startsWith("'") && str2.endsWith("'")) || (str2.startsWith("\"") && str2.endsWith("\""))) {
            Validate.isTrue("Quoted value must have content", str2.length() > 1);
            str2 = str2.substring(1, str2.length() - 1);
        }
        this.attrValue = TextUtil.lowerCase(str2);
    }

    @Override
    public final boolean matches(Element root, Element element) {
        String lowerCase;
        switch (this.kind) {
            case 0:
                return element.hasAttr(this.attrName) && this.attrValue.equalsIgnoreCase(element.attr(this.attrName));
            case 1:
                return element.hasAttr(this.attrName) && TextUtil.lowerCase(element.attr(this.attrName)).contains(this.attrValue);
            case 2:
                return element.hasAttr(this.attrName) && TextUtil.lowerCase(element.attr(this.attrName)).endsWith(this.attrValue);
            case 3:
                // Unlike the other operators there is no hasAttr check here, so the result for an
                // element without the attribute depends on what attr returns for a missing key.
                return !this.attrValue.equalsIgnoreCase(element.attr(this.attrName));
            case 4:
            default:
                lowerCase = this.attrName;
                return element.hasAttr(lowerCase) && TextUtil.lowerCase(element.attr(lowerCase)).startsWith(this.attrValue);
        }
    }

    @Override
    public final int specificity() {
        switch (this.kind) {
            case 0:
                return 3;
            case 1:
                return 6;
            case 2:
                return 4;
            case 3:
                return 3;
            default:
                return 4;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return StringBuilders.concat("[", this.attrName, "=", this.attrValue, "]");
            case 1:
                return StringBuilders.concat("[", this.attrName, "*=", this.attrValue, "]");
            case 2:
                return StringBuilders.concat("[", this.attrName, "$=", this.attrValue, "]");
            case 3:
                return StringBuilders.concat("[", this.attrName, "!=", this.attrValue, "]");
            case 4:
            default:
                return StringBuilders.concat("[", this.attrName, "^=", this.attrValue, "]");
        }
    }
}
