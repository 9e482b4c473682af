/*
 * Lists seven kinds of text node, from paragraphs and spans to links and plain strings.
 */
package unnamed;

public enum TextNodeType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String;

    private TextNodeType() {
    }
}
