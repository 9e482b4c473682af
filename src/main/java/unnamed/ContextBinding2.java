/*
 * Node element that only holds the Lambda3 source passed to its constructor.
 */
package unnamed;

public final class ContextBinding2 extends ComposeUtils implements NodeElement {
    public final Lambda3 source;

    public ContextBinding2(Lambda3 source) {
        this.source = source;
    }
}
