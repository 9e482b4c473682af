/*
 * Text node of the document tree. It reports the name "#text", writes its value escaped through
 * Writer.escape, and makes both clone paths return a TextNode.
 */
package unnamed;

public class TextNode extends CharacterNode {
    public TextNode(String text) {
        super(text);
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    @Override
    public void writeHtml(OutputAccumulator accumulator, OutputSettings settings) {
        Writer.escape(this.coreValue(), accumulator, settings.escapeMode, settings.encoder, 1);
    }

    public TextNode copyTextNode() {
        // Both clone and cloneNode route through this method, so a copy always keeps the TextNode
        // type.
        return (TextNode)super.cloneNode();
    }

    @Override
    public Object clone() {
        return this.copyTextNode();
    }

    @Override
    public Node2 cloneNode() {
        return this.copyTextNode();
    }

    public static boolean endsWithSpace(StringBuilder builder) {
        // An empty builder counts as not ending in a space, so charAt(-1) is never reached.
        return builder.length() == 0 ? false : builder.charAt(builder.length() - 1) == ' ';
    }

    @Override
    public final String toString() {
        return this.renderHtml();
    }
}
