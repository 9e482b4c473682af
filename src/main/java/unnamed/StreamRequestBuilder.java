/*
 * Builder for StreamRequest messages with two optional int fields, timeoutMs and maxResults, whose
 * presence is tracked in bitField0 under masks 1 and 2. Values arrive by merging another
 * StreamRequest or by parsing one from a CodedInputStream. buildPartial copies them out, and build
 * additionally requires the result to be initialized.
 */
package unnamed;

public final class StreamRequestBuilder extends MessageBuilder2 implements MessageOrBuilder {
    public int bitField0;
    public int timeoutMs;
    public int maxResults;

    @Override
    public final MessageLiteBase build() {
        StreamRequest request = buildPartial();
        if (request.isInitialized()) {
            return request;
        }
        // An uninitialized result is never returned; the caller gets a MalformedMessageException
        // instead.
        throw new MalformedMessageException((byte) 10);
    }

    @Override
    public final MessageBuilder2 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        try {
            StreamRequest streamRequest = null;
            StreamRequest parsed;
            try {
                try {
                    StreamRequest.PARSER.getClass();
                    parsed = new StreamRequest(codedInputStream);
                } catch (MessageParseException e) {
                    // The exception carries the partly read message; it is remembered here so the
                    // outer handler can merge it.
                    streamRequest = (StreamRequest) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable e) {
                // Keep the fields that were read before the failure
                if (streamRequest != null) {
                    mergeFrom(streamRequest);
                }
                throw e;
            }
            mergeFrom(parsed);
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final MessageBuilder2 mergeFrom(MessageLite messageLite) {
        mergeFrom((StreamRequest) messageLite);
        return this;
    }

    @Override
    public final Object clone() {
        StreamRequestBuilder builder = new StreamRequestBuilder();
        // The copy receives only the fields marked present, through buildPartial followed by the
        // presence-aware merge.
        builder.mergeFrom(buildPartial());
        return builder;
    }

    public final StreamRequest buildPartial() {
        int toBits;
        StreamRequest streamRequest = new StreamRequest(this);
        int fromBits = this.bitField0;
        if ((fromBits & 1) == 1) {
            toBits = 1;
        } else {
            toBits = 0;
        }
        streamRequest.timeoutMs = this.timeoutMs;
        // Values are copied even when unset, but only set fields get their presence bit: with
        // bitField0 equal to 2, timeoutMs is copied as is yet reported absent.
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        streamRequest.maxResults = this.maxResults;
        streamRequest.bitField0 = toBits;
        return streamRequest;
    }

    public final void mergeFrom(StreamRequest streamRequest) {
        // Merging the default instance changes nothing, so the method returns at once.
        if (streamRequest == StreamRequest.DEFAULT_INSTANCE) {
            return;
        }
        // Only fields whose presence bit is set in the source overwrite this builder, and they are
        // then marked present here too.
        int bits = streamRequest.bitField0;
        if ((bits & 1) == 1) {
            int timeout = streamRequest.timeoutMs;
            this.bitField0 |= 1;
            this.timeoutMs = timeout;
        }
        if ((bits & 2) == 2) {
            int max = streamRequest.maxResults;
            this.bitField0 |= 2;
            this.maxResults = max;
        }
        // Unknown fields accumulate instead of being replaced.
        this.unknownFields = this.unknownFields.concat(streamRequest.unknownFields);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so any throwable is thrown without being declared. The return
        // type only lets callers write throw rethrow(...), and the method never returns.
        throw (T) thrown;
    }
}
