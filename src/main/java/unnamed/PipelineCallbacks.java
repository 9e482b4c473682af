/*
 * Declares the callbacks of a pipeline stage: configuration with state, input, output, action and
 * two feed items; start, stop and release; then point binding, state connection, flushing and
 * per-event delivery.
 */
package unnamed;

public interface PipelineCallbacks {
    void configure(State state, InputSource source, OutputTarget target, MultiCaseAction action, FeedItem firstItem, FeedItem secondItem);

    void start();

    void stop();

    void release();

    void bindPoints(State previous, HeadNode head, LambdaDispatcher resolver, ParentScope parent);

    void connect(State previous, State next);

    void flush();

    void onEvent(FeedItem event);
}
