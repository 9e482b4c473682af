/*
 * Suspension frame for DecoderFunctions.decode. On resume it stores the result, sets the sign bit
 * of label while keeping its lower bits, and calls decode again with itself as the frame.
 */
package unnamed;

import java.nio.charset.CharsetDecoder;

public final class DecoderContinuation extends ContinuationFrame {

    public CharsetDecoder decoder;
    public Object result;
    public int label;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DecoderFunctions.decode(null, null, this);
    }

    public DecoderContinuation(ContinuationHandle completion) {
        super(completion);
    }
}
