/*
 * Builder for Message4 holding a mode value and four repeated-field lists. In bitField, bit 1
 * marks that mode was set, and bits 2, 4, 8 and 16 mark which lists are private mutable copies.
 * mergeFrom either adopts another message's list or copies its own list into an ArrayList before
 * appending, so appending never touches a list the builder does not own. buildPartial seals owned
 * lists as unmodifiable, clears their bits and hands them to the message, so a later merge copies
 * again. build adds an initialization check, and the stream overload of mergeFrom parses a
 * Message4 and merges it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder4 extends AbstractMessageBuilder {
    public int bitField;
    public int mode;
    public List firstList;
    public List secondList;
    public List thirdList;
    public List fourthList;

    /**
     * Starts with mode 6, the shared immutable empty list in every slot and all bits clear, so the
     * first merge into a slot adopts the incoming list.
     */
    public static MessageBuilder4 newBuilder() {
        MessageBuilder4 builder = new MessageBuilder4();
        builder.mode = 6;
        List list = Collections.EMPTY_LIST;
        builder.firstList = list;
        builder.secondList = list;
        builder.thirdList = list;
        builder.fourthList = list;
        return builder;
    }

    @Override
    public final MessageLiteBase build() {
        Message4 result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        // Thrown instead of returning a message whose isInitialized check fails.
        throw new MalformedMessageException((byte) 10);
    }

    @Override
    public final Object clone() {
        // Builds a partial message from this builder and merges it into a fresh builder. Because
        // buildPartial seals the lists, both builders then share unmodifiable lists until one of
        // them appends and makes its own copy.
        MessageBuilder4 builder = new MessageBuilder4();
        builder.mode = 6;
        List list = Collections.EMPTY_LIST;
        builder.firstList = list;
        builder.secondList = list;
        builder.thirdList = list;
        builder.fourthList = list;
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final MessageBuilder2 mergeFrom(MessageLite messageLite) {
        mergeFrom((Message4) messageLite);
        return this;
    }

    @Override
    public final MessageBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        try {
            Message4 unfinishedMessage = null;
            Message4 parsedMessage;
            try {
                try {
                    if (false) {
                        throw (MessageParseException) null;
                    }
                    Message4.PARSER.getClass();
                    // The Message4 constructor does the parsing. A MessageParseException carries
                    // the partly built message, which is captured here for the outer handler.
                    parsedMessage = new Message4(input, extensionRegistry);
                } catch (MessageParseException e) {
                    unfinishedMessage = (Message4) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable e2) {
                // keep whatever was parsed before the failure
                if (unfinishedMessage != null) {
                    mergeFrom(unfinishedMessage);
                }
                throw e2;
            }
            mergeFrom(parsedMessage);
            return this;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Only mode's presence bit is copied to the message; the list bits stay with the builder.
     * Example: bitField 3 (mode set, firstList owned) gives a message with bitField 1 and an
     * unmodifiable firstList, and leaves the builder's bitField at 1.
     */
    public final Message4 buildPartial() {
        Message4 messageLite = new Message4(this);
        int bitField = this.bitField;
        int bitField2 = 0;
        if ((bitField & 1) == 1) {
            bitField2 = 1;
        }
        messageLite.mode = this.mode;
        if ((bitField & 2) == 2) {
            this.firstList = Collections.unmodifiableList(this.firstList);
            bitField &= -3;
            this.bitField = bitField;
        }
        messageLite.firstList = this.firstList;
        if ((bitField & 4) == 4) {
            this.secondList = Collections.unmodifiableList(this.secondList);
            bitField &= -5;
            this.bitField = bitField;
        }
        messageLite.secondList = this.secondList;
        if ((bitField & 8) == 8) {
            this.thirdList = Collections.unmodifiableList(this.thirdList);
            bitField &= -9;
            this.bitField = bitField;
        }
        messageLite.thirdList = this.thirdList;
        if ((bitField & 16) == 16) {
            this.fourthList = Collections.unmodifiableList(this.fourthList);
            bitField &= -17;
            this.bitField = bitField;
        }
        messageLite.fourthList = this.fourthList;
        messageLite.bitField = bitField2;
        return messageLite;
    }

    public final void mergeFrom(Message4 message) {
        // Merging the shared default instance returns at once, skipping extensions and unknown
        // fields as well.
        if (message == Message4.DEFAULT_INSTANCE) {
            return;
        }
        // mode is taken only when it is set on the incoming message, overwriting this builder's
        // value. An unset mode leaves the current one in place.
        if ((message.bitField & 1) == 1) {
            int i = message.mode;
            this.bitField |= 1;
            this.mode = i;
        }
        if (!message.firstList.isEmpty()) {
            // An empty slot adopts the incoming list directly and gives up ownership of it. A
            // non-empty slot is copied to an ArrayList once, then appended to, e.g. [a] merged
            // with [b] becomes a new list [a, b] with bit 2 set.
            if (this.firstList.isEmpty()) {
                this.firstList = message.firstList;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.firstList = new ArrayList(this.firstList);
                    this.bitField |= 2;
                }
                this.firstList.addAll(message.firstList);
            }
        }
        if (!message.secondList.isEmpty()) {
            if (this.secondList.isEmpty()) {
                this.secondList = message.secondList;
                this.bitField &= -5;
            } else {
                if ((this.bitField & 4) != 4) {
                    this.secondList = new ArrayList(this.secondList);
                    this.bitField |= 4;
                }
                this.secondList.addAll(message.secondList);
            }
        }
        if (!message.thirdList.isEmpty()) {
            if (this.thirdList.isEmpty()) {
                this.thirdList = message.thirdList;
                this.bitField &= -9;
            } else {
                if ((this.bitField & 8) != 8) {
                    this.thirdList = new ArrayList(this.thirdList);
                    this.bitField |= 8;
                }
                this.thirdList.addAll(message.thirdList);
            }
        }
        if (!message.fourthList.isEmpty()) {
            if (this.fourthList.isEmpty()) {
                this.fourthList = message.fourthList;
                this.bitField &= -17;
            } else {
                if ((this.bitField & 16) != 16) {
                    this.fourthList = new ArrayList(this.fourthList);
                    this.bitField |= 16;
                }
                this.fourthList.addAll(message.fourthList);
            }
        }
        mergeExtensions(message);
        // Unknown fields are concatenated, this builder's first and the merged message's after.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
