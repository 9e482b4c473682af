/*
 * CharsetCodec turns bytes into a value and a flow of values into framed output, and both methods
 * are hand-written suspend state machines. decode reads from the input through decoderSource, but
 * only for the DEFAULT charset with the ContentRating type; any other pair yields null.
 * collectDecoded writes a start sequence, then has the flow push each element through an
 * ElementWriter, then writes an end sequence. The start and end bytes come from a DelimiterBytes
 * kept in cache per charset. Each method stores its progress in a frame label and saved fields, so
 * a resumed call continues the step that suspended.
 */
package unnamed

import java.nio.charset.Charset
import java.util.LinkedHashMap
import unnamed.CoroutineState.COROUTINE_SUSPENDED

class CharsetCodec(val decoderSource: CatalogClient) {

    /**
     * Maps each charset to its DelimiterBytes and is shared by all collectDecoded calls on this
     * instance; values are typed Any?, so reads cast them back.
     */
    val cache = LinkedHashMap<Charset, Any?>()

    fun decode(charset: Charset, typeInfo: TypeDescriptor, input: InputChannel, continuation: SuspendFrame): Any? {
        val frame: DecodeFrame
        // A set high bit in the label marks a frame that is being resumed.
        if (continuation is DecodeFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            // Clearing the bit leaves the plain step number, so the checks below see 0 or 1, and
            // the frame that was passed in is reused.
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            // A new frame wraps the caller's continuation and is used on a first, non-resumed
            // entry.
            frame = DecodeFrame(this, continuation)
        }
        val state = frame.result
        val label = frame.label
        if (label == 0) {
            ResultChecks.throwOnFailure(state)
            // Only the DEFAULT charset paired with the ContentRating type is decoded; any other
            // pair falls through to return null without reading input.
            if (ChannelUtils.areEqual(charset, TextCharsets.DEFAULT) && ChannelUtils.areEqual(typeInfo.type, ClassResolver.INSTANCE.kotlinClass(ContentRating::class.java))) {
                val decoded: Any?
                try {
                    val pt = decoderSource
                    // The label is set before the call, so if decodeFrom suspends, the resumed
                    // call takes the label 1 path and returns the delivered result.
                    frame.label = 1
                    decoded = DecodeOps.decodeFrom(pt, input, typeInfo, frame)
                } catch (e: Throwable) {
                    // The resumed path wraps errors in the same way, so callers get a
                    // ConversionException with the "Illegal input: " prefix whether decoding
                    // failed at once or after suspending.
                    throw ConversionException("Illegal input: " + e.message, e)
                }
                if (decoded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return decoded
            }
            return null
        }
        if (label != 1) {
            Assertions.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            // On resume, state holds what decodeFrom delivered; a stored failure is rethrown here
            // and then wrapped.
            ResultChecks.throwOnFailure(state)
            return state
        } catch (e: Throwable) {
            throw ConversionException("Illegal input: " + e.message, e)
        }
    }

    /**
     * Labels mark progress: 0 is a fresh call, 1 follows the start write, 2 follows collection and
     * 3 follows the end write.
     */
    fun collectDecoded(flow: FlowSource, type: ValueType, charset: Charset, channel: ReplayDeleteBlock, continuation: SuspendFrame): Any? {
        val frame: EncodeFrame
        if (continuation is EncodeFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = EncodeFrame(this, continuation)
        }
        val state = frame.result
        val label = frame.label
        // These start as the arguments, but on a resume they are replaced with the values saved in
        // frame.
        var currentCharset = charset
        var currentChannel = channel
        val delimiters: DelimiterBytes
        if (label == 0 || label == 1) {
            val source: FlowSource
            val valueType: ValueType
            if (label == 0) {
                ResultChecks.throwOnFailure(state)
                // One DelimiterBytes is built per charset on first use; two calls with the same
                // charset share the instance.
                val cached = cache.getOrPut(charset) { DelimiterBytes(charset) } as DelimiterBytes
                delimiters = cached
                val bytes = cached.start()
                // Saving the arguments before the write lets the label 1 branch restore them if
                // the write suspends.
                frame.flow = flow
                frame.type = type
                frame.charset = charset
                frame.channel = channel
                frame.delimiters = cached
                frame.label = 1
                if (FeedCollector.write(channel, bytes, 0, bytes.size, frame) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                source = flow
                valueType = type
            } else {
                delimiters = frame.delimiters
                currentChannel = frame.channel
                currentCharset = frame.charset
                valueType = frame.type as ValueType
                source = frame.flow
                ResultChecks.throwOnFailure(state)
            }
            val writer = ElementWriter(currentChannel, delimiters, this, valueType, currentCharset)
            // Flow, type and charset are no longer needed once collection starts; channel and
            // delimiters stay for the end write.
            frame.flow = null
            frame.type = null
            frame.charset = null
            frame.channel = currentChannel
            frame.delimiters = delimiters
            frame.label = 2
            if (source.collect(writer, frame) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (label == 2) {
            delimiters = frame.delimiters
            currentChannel = frame.channel
            ResultChecks.throwOnFailure(state)
        } else if (label == 3) {
            ResultChecks.throwOnFailure(state)
            return UnitValue.INSTANCE
        } else {
            Assertions.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Both the direct path and a label 2 resume reach here, so the end bytes are written
        // exactly once, after collection returns.
        val bytes = delimiters.end()
        // Nothing is needed after the last write, so every saved field is cleared before it.
        frame.flow = null
        frame.type = null
        frame.charset = null
        frame.channel = null
        frame.delimiters = null
        frame.label = 3
        if (FeedCollector.write(currentChannel, bytes, 0, bytes.size, frame) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return UnitValue.INSTANCE
    }

}
