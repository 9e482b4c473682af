/*
 * Resumes a suspended BufferChannel.read. invokeSuspend stores the resumed value, sets the sign
 * bit of label, and calls read again with this same continuation.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ResultContinuation extends ContinuationImpl {
    public ByteBuffer buffer;
    public final BufferChannel channel;
    public Object result;
    public int label;

    public ResultContinuation(BufferChannel channel, ContinuationImpl completion) {
        super(completion);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object invocation) throws ChannelException, TransferException {
        this.result = invocation;
        this.label |= Integer.MIN_VALUE;
        return this.channel.read(null, this);
    }
}
