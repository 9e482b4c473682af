/*
 * A protocol-buffer style builder for ProtoMessage. It collects four scalar fields and two lists,
 * and bitField records which scalars were set and which lists this builder owns. buildPartial
 * copies the state into a new ProtoMessage and freezes the owned lists. mergeFrom overlays another
 * message, taken either from parsed input or given directly, and build adds the initialization
 * check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder5 extends MessageBuilder2 implements MessageContract
{
    /**
     * Bits 1, 2, 4 and 8 mark priority, offset, label and mode as set. Bits 16 and 32 mark items
     * and extras as ArrayList copies that this builder may append to in place.
     */
    public int bitField;
    public int priority;
    public int offset;
    public Object label;
    public Mode mode;
    public List items;
    public List extras;

    /**
     * Defaults are priority 1, an empty label and Mode.NONE, with both lists sharing one immutable
     * empty list. No bits are set, so the first merge into a list adopts or copies it and never
     * appends to the shared empty list.
     */
    public static MessageBuilder5 create()
    {
        MessageBuilder5 builder = new MessageBuilder5();
        builder.priority = 1;
        builder.label = "";
        builder.mode = Mode.NONE;
        builder.items = Collections.emptyList();
        builder.extras = builder.items;
        return builder;
    }

    @Override
    public final MessageLiteBase build()
    {
        ProtoMessage result = buildPartial();
        // buildPartial itself never checks initialization; only build rejects an uninitialized
        // result, with MalformedMessageException.
        if (!result.isInitialized())
        {
            throw new MalformedMessageException((byte) 10);
        }
        return result;
    }

    @Override
    public final MessageBuilder2 mergeFrom(ProtoInput input, ExtensionLookup extensionRegistry)
    {
        ProtoMessage parsedMessage = null;
        try
        {
            ProtoMessage.PARSER.getClass();
            parsedMessage = new ProtoMessage(input);
        }
        catch (Throwable e)
        {
            // On a parse failure the partly read message is kept, so the finally block still
            // merges what was read before the original exception is rethrown.
            if (e instanceof ProtoParseException)
            {
                parsedMessage = (ProtoMessage) ((ProtoParseException) e).unfinishedMessage;
            }
            throw sneakyThrow(e);
        }
        finally
        {
            if (parsedMessage != null)
            {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final MessageBuilder2 mergeFrom(BaseMessage message)
    {
        mergeFrom((ProtoMessage) message);
        return this;
    }

    @Override
    public final Object clone()
    {
        // Starts from the same defaults as create and then merges a snapshot. buildPartial freezes
        // this builder's owned lists, so afterwards both builders share unmodifiable lists and
        // each copies before its next append.
        MessageBuilder5 clone = new MessageBuilder5();
        clone.priority = 1;
        clone.label = "";
        clone.mode = Mode.NONE;
        clone.items = Collections.emptyList();
        clone.extras = clone.items;
        clone.mergeFrom(buildPartial());
        return clone;
    }

    public final ProtoMessage buildPartial()
    {
        // Only the scalar set bits (1, 2, 4, 8) reach the result's bitField. Bits 16 and 32
        // describe list ownership inside the builder only.
        ProtoMessage result = new ProtoMessage(this);
        int builderBits = this.bitField;
        int resultBits = 1;
        if ((builderBits & 1) != 1)
        {
            resultBits = 0;
        }
        result.priority = this.priority;
        if ((builderBits & 2) == 2)
        {
            resultBits |= 2;
        }
        result.offset = this.offset;
        if ((builderBits & 4) == 4)
        {
            resultBits |= 4;
        }
        result.label = this.label;
        if ((builderBits & 8) == 8)
        {
            resultBits |= 8;
        }
        result.mode = this.mode;
        // An owned list is wrapped as unmodifiable and its bit cleared, so the message and the
        // builder share it and the next append in mergeFrom copies it first.
        if ((builderBits & 16) == 16)
        {
            this.items = Collections.unmodifiableList(this.items);
            builderBits &= ~16;
            this.bitField = builderBits;
        }
        result.items = this.items;
        if ((builderBits & 32) == 32)
        {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField &= ~32;
        }
        result.extras = this.extras;
        result.bitField = resultBits;
        return result;
    }

    public final void mergeFrom(ProtoMessage other)
    {
        // Merging the default instance changes nothing, and its unknown fields are not added
        // either.
        if (other == ProtoMessage.defaultInstance)
        {
            return;
        }
        int otherBits = other.bitField;
        // Only scalars marked as set in the other message overwrite this builder's values; scalars
        // left unset there keep their current values here.
        if ((otherBits & 1) == 1)
        {
            int value = other.priority;
            this.bitField |= 1;
            this.priority = value;
        }
        if ((otherBits & 2) == 2)
        {
            int value = other.offset;
            this.bitField |= 2;
            this.offset = value;
        }
        if ((otherBits & 4) == 4)
        {
            this.bitField |= 4;
            this.label = other.label;
        }
        if ((otherBits & 8) == 8)
        {
            Mode value = other.mode;
            // getClass rejects a null mode with NullPointerException before the set bit or the
            // field is changed.
            value.getClass();
            this.bitField |= 8;
            this.mode = value;
        }
        // Lists are appended. If this list is empty, the other list is adopted without a copy and
        // marked as not owned. Otherwise it is copied once into an ArrayList, unless already
        // owned, and then extended. For example, items [a] merged with [b, c] gives an owned [a,
        // b, c].
        if (!other.items.isEmpty())
        {
            if (this.items.isEmpty())
            {
                this.items = other.items;
                this.bitField &= ~16;
            }
            else
            {
                if ((this.bitField & 16) != 16)
                {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 16;
                }
                this.items.addAll(other.items);
            }
        }
        if (!other.extras.isEmpty())
        {
            if (this.extras.isEmpty())
            {
                this.extras = other.extras;
                this.bitField &= ~32;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.extras = new ArrayList(this.extras);
                    this.bitField |= 32;
                }
                this.extras.addAll(other.extras);
            }
        }
        // Unknown fields build up by concatenation, with this builder's fields first.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
