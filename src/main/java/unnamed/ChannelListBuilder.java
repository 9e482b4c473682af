/*
 * Accumulates field values for a ChannelListMessage and turns them into a message. bitField
 * records which scalar and nested fields were set (bits 1 to 16) and whether each item list is a
 * private mutable copy (bits 32 and 64). mergeMessage copies set fields from another message and
 * appends list items. buildPartial snapshots the builder and freezes its lists, so later appends
 * copy them again. mergeFrom parses a message from a stream and merges it, including any partial
 * result when parsing fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChannelListBuilder extends MessageBuilder2 implements MessageOrBuilder {
    // Presence bits for the fields below.
    public int bitField;
    public int firstValue;
    public int secondValue;
    public ConstantKind constant;
    public NestedMessage nested;
    public int thirdValue;
    public List firstItems;
    public List secondItems;

    /**
     * Starts with no presence bits, constant TRUE, the nested default and empty shared lists.
     */
    public static ChannelListBuilder create() {
        ChannelListBuilder channelListBuilder = new ChannelListBuilder();
        channelListBuilder.constant = ConstantKind.TRUE;
        channelListBuilder.nested = NestedMessage.DEFAULT;
        channelListBuilder.secondItems = Collections.EMPTY_LIST;
        channelListBuilder.firstItems = Collections.EMPTY_LIST;
        return channelListBuilder;
    }

    /**
     * Copies by building a snapshot of this builder and merging it into a freshly defaulted one,
     * so only set fields and non-empty lists carry over.
     */
    @Override
    public final Object clone() {
        ChannelListBuilder channelListBuilder = new ChannelListBuilder();
        channelListBuilder.constant = ConstantKind.TRUE;
        channelListBuilder.nested = NestedMessage.DEFAULT;
        channelListBuilder.secondItems = Collections.EMPTY_LIST;
        channelListBuilder.firstItems = Collections.EMPTY_LIST;
        channelListBuilder.mergeMessage(buildPartial());
        return channelListBuilder;
    }

    /**
     * Returns the snapshot only when it reports itself initialized; otherwise throws
     * MalformedMessageException.
     */
    @Override
    public final MessageLiteBase build() {
        ChannelListMessage buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new MalformedMessageException((byte) 10);
    }

    public final ChannelListMessage buildPartial() {
        ChannelListMessage message = new ChannelListMessage(this);
        int i = this.bitField;
        // Presence bits 1 to 16 move to the message unchanged; for example, bitField 5 gives i2 =
        // 5 (firstValue and constant set). Values are copied whether or not their bit is set.
        int i2 = (i & 1) == 1 ? 0 | 1 : 0;
        message.firstValue = this.firstValue;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        message.secondValue = this.secondValue;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        message.constant = this.constant;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        message.nested = this.nested;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        message.thirdValue = this.thirdValue;
        // Freezes the list and clears bit 32, so the message and builder share an unmodifiable
        // list. The next append in mergeMessage first makes a new ArrayList.
        if ((i & 32) == 32) {
            this.firstItems = Collections.unmodifiableList(this.firstItems);
            i &= -33;
            this.bitField = i;
        }
        message.firstItems = this.firstItems;
        if ((i & 64) == 64) {
            this.secondItems = Collections.unmodifiableList(this.secondItems);
            this.bitField &= -65;
        }
        message.secondItems = this.secondItems;
        // The message receives only the scalar and nested presence bits; the list bits stay in the
        // builder.
        message.bitField = i2;
        return message;
    }

    @Override
    public final MessageBuilder2 mergeFrom(MessageLite other) {
        mergeMessage((ChannelListMessage) other);
        return this;
    }

    public final void mergeMessage(ChannelListMessage message) {
        // Merging the default instance changes nothing, so it returns early.
        if (message == ChannelListMessage.DEFAULT) {
            return;
        }
        int i = message.bitField;
        // Scalar fields set in the other message overwrite this builder's values and mark them
        // present.
        if ((i & 1) == 1) {
            int i2 = message.firstValue;
            this.bitField |= 1;
            this.firstValue = i2;
        }
        if ((i & 2) == 2) {
            int i3 = message.secondValue;
            this.bitField |= 2;
            this.secondValue = i3;
        }
        if ((i & 4) == 4) {
            ConstantKind constantKind = message.constant;
            // Throws NullPointerException if the other message's constant is null.
            constantKind.getClass();
            this.bitField |= 4;
            this.constant = constantKind;
        }
        if ((message.bitField & 8) == 8) {
            NestedMessage nestedMessage = message.nested;
            int i4 = this.bitField;
            // Takes the other nested message directly when this builder has none set or holds only
            // the default. Otherwise it merges the other into a NestedMessageBuilder made from the
            // current one.
            if ((i4 & 8) != 8 || this.nested == NestedMessage.DEFAULT) {
                this.nested = nestedMessage;
            } else {
                NestedMessageBuilder nestedBuilder = NestedMessage.newBuilder(this.nested);
                nestedBuilder.mergeMessage(nestedMessage);
                this.nested = nestedBuilder.buildPartial();
            }
            this.bitField = i4 | 8;
        }
        if ((message.bitField & 16) == 16) {
            int i6 = message.thirdValue;
            this.bitField |= 16;
            this.thirdValue = i6;
        }
        // An empty list in the other message leaves this one alone. When this builder's list is
        // empty, it shares the other's list and clears bit 32; otherwise it copies to an ArrayList
        // once (setting bit 32) and appends.
        if (!message.firstItems.isEmpty()) {
            if (this.firstItems.isEmpty()) {
                this.firstItems = message.firstItems;
                this.bitField &= -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.firstItems = new ArrayList(this.firstItems);
                    this.bitField |= 32;
                }
                this.firstItems.addAll(message.firstItems);
            }
        }
        // Same rules for the second list, using bit 64.
        if (!message.secondItems.isEmpty()) {
            if (this.secondItems.isEmpty()) {
                this.secondItems = message.secondItems;
                this.bitField &= -65;
            } else {
                if ((this.bitField & 64) != 64) {
                    this.secondItems = new ArrayList(this.secondItems);
                    this.bitField |= 64;
                }
                this.secondItems.addAll(message.secondItems);
            }
        }
        // Unknown fields of both messages are kept, with this builder's first.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    @Override
    public final MessageBuilder2 mergeFrom(CodedInputStream rt, ExtensionRegistry ic) {
        try {
            ChannelListMessage partial = null;
            ChannelListMessage parsed;
            try {
                try {
                    // getClass() only fails if the parser is null; the actual parsing is done by
                    // the stream constructor.
                    ChannelListMessage.parser.getClass();
                    parsed = new ChannelListMessage(rt, ic);
                } catch (MessageParseException e) {
                    // Keeps the partially read message from the parse exception before rethrowing
                    // it.
                    partial = (ChannelListMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable th) {
                // Fields read before a failure are still merged into this builder, then the
                // original throwable propagates.
                if (partial != null) {
                    mergeMessage(partial);
                }
                throw th;
            }
            mergeMessage(parsed);
            return this;
        } catch (Throwable th2) {
            // Rethrows checked exceptions without declaring them.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause. The
        // RuntimeException return type only allows callers to write throw rethrow(...).
        throw (T) thrown;
    }
}
