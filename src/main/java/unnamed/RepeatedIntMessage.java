/*
 * Protocol-buffer style message with a repeated embedded-message field 1 (items) and a repeated
 * int32 field 5 (ints). The stream constructor parses wire data, accepting field 5 both unpacked
 * and packed, and keeps fields it does not recognise. The lists are frozen as unmodifiable on both
 * the success path and the failure path. getSerializedSize caches the total size and the packed
 * payload length. writeTo relies on that cache to emit field 5 in packed form, after field 1 and
 * before the unknown fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedIntMessage extends MessageLite {

    public List items;
    public List ints;
    /**
     * Payload byte count of the packed ints. getSerializedSize sets it and writeTo reads it; it
     * stays -1 until the first size computation.
     */
    public int memoizedIntsSize = -1;
    public byte memoizedIsInitialized = -1;
    /**
     * Cached total encoded size; -1 means it has not been computed yet.
     */
    public int memoizedSize = -1;
    public final UnknownFieldSet unknownFields;

    public static final MessageParser PARSER = new MessageParser((byte) 3);
    public static final RepeatedIntMessage DEFAULT_INSTANCE;

    static {
        // The default instance holds immutable empty lists and, through the no-argument
        // constructor, no unknown fields.
        List list = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE = new RepeatedIntMessage();
        DEFAULT_INSTANCE.items = list;
        DEFAULT_INSTANCE.ints = list;
    }

    public RepeatedIntMessage(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        try {
            this.ints = items = Collections.EMPTY_LIST;
            UnknownFieldSetBuilder unknownFields = new UnknownFieldSetBuilder();
            CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(unknownFields, 1);
            boolean done = false;
            // Bit 1 records that items now owns a fresh ArrayList, and bit 2 does the same for
            // ints. Until then, both point at the shared immutable empty list.
            int mutable = 0;
            while (!done) {
                try {
                    try {
                        int nextTag = input.readTag();
                        // A tag of 0 marks the end of input and ends the loop. A false return from
                        // parseUnknownField ends it too.
                        if (nextTag != 0) {
                            // Tag 10 is field 1 with wire type 2: a length-delimited embedded
                            // message parsed by ProtoMessage.PARSER.
                            if (nextTag == 10) {
                                if ((mutable & 1) != 1) {
                                    this.items = new ArrayList<>();
                                    mutable |= 1;
                                }
                                items.add(input.readMessage(ProtoMessage.PARSER, extensionRegistry));
                                continue;
                            }
                            // Tag 40 is field 5 with wire type 0: one unpacked varint.
                            if (nextTag == 40) {
                                if ((mutable & 2) != 2) {
                                    this.ints = new ArrayList<>();
                                    mutable |= 2;
                                }
                                ints.add(input.readInt32());
                                continue;
                            }
                            if (nextTag == 42) {
                                // packed encoding
                                int newLimit = input.readInt32();
                                // pushLimit confines the reads below to the declared payload
                                // length, and popLimit restores the enclosing limit. A zero-length
                                // payload allocates no list.
                                int outerLimit = input.pushLimit(newLimit);
                                if ((mutable & 2) != 2 && input.bytesUntilLimit() > 0) {
                                    this.ints = new ArrayList<>();
                                    mutable |= 2;
                                }
                                while (input.bytesUntilLimit() > 0) {
                                    ints.add(input.readInt32());
                                }
                                input.popLimit(outerLimit);
                                continue;
                            }
                            if (input.parseUnknownField(nextTag, codedOutputStream)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (MessageParseException e) {
                        // Attaches the partly filled message to the exception before rethrowing.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e3) {
                        // Other I/O errors are rewrapped as a MessageParseException carrying the
                        // same message text.
                        MessageParseException e4 = new MessageParseException(e3.getMessage());
                        e4.unfinishedMessage = this;
                        throw e4;
                    }
                } catch (Throwable th) {
                    // The failure path freezes the lists and builds the unknown fields just as the
                    // success path does, so the attached unfinished message is complete in form.
                    if ((mutable & 1) == 1) {
                        items = Collections.unmodifiableList(items);
                    }
                    if ((mutable & 2) == 2) {
                        this.ints = Collections.unmodifiableList(this.ints);
                    }
                    try {
                        codedOutputStream.flush();
                    } catch (IOException ignored) {
                    } finally {
                        this.unknownFields = unknownFields.build();
                    }
                    throw th;
                }
            }
            if ((mutable & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            if ((mutable & 2) == 2) {
                this.ints = Collections.unmodifiableList(this.ints);
            }
            try {
                codedOutputStream.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFields.build();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size once it has been computed; nothing here resets it.
        int serializedSize = this.memoizedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int serializedSize2 = 0;
        int i = 0;
        while (true) {
            int size = this.items.size();
            List list = this.items;
            if (i >= size) {
                break;
            }
            serializedSize2 += CodedOutputStream.computeMessageSize(1, (MessageLiteBase) list.get(i));
            i++;
        }
        int dataSize = 0;
        int i2 = 0;
        List list2;
        while (true) {
            int size2 = this.ints.size();
            list2 = this.ints;
            if (i2 >= size2) {
                break;
            }
            dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer) list2.get(i2)).intValue());
            i2++;
        }
        int computeInt32SizeNoTag = serializedSize2 + dataSize;
        // A non-empty ints list adds one byte for tag 42 plus the varint length prefix. For ints
        // {1, 300} the payload is 1 + 2 = 3 bytes and the whole field costs 5. An empty list costs
        // nothing.
        if (!list2.isEmpty()) {
            computeInt32SizeNoTag += 1;
            computeInt32SizeNoTag += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        this.memoizedIntsSize = dataSize;
        int computeInt32SizeNoTag2 = computeInt32SizeNoTag + this.unknownFields.size();
        this.memoizedSize = computeInt32SizeNoTag2;
        return computeInt32SizeNoTag2;
    }

    @Override
    public final MessageBuilder2 newBuilderForType() {
        return MessageBuilder.newBuilder();
    }

    @Override
    public final MessageBuilder2 toBuilder() {
        MessageBuilder builder = MessageBuilder.newBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Called to fill memoizedIntsSize, which supplies the length prefix written below.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, (MessageLiteBase) items.get(i));
        }
        // Raw 42 is the packed tag for field 5. It is written by hand, followed by the payload
        // length and then each value without a tag.
        if (ints.size() > 0) {
            output.writeRawVarint32(42);
            output.writeRawVarint32(memoizedIntsSize);
        }
        for (int i2 = 0; i2 < ints.size(); i2++) {
            output.writeInt32NoTag(((Integer) ints.get(i2)).intValue());
        }
        output.writeUnknownFields(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // No field is required, so the check passes and is cached as 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public RepeatedIntMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public RepeatedIntMessage(MessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    // rethrows checked parse errors without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
