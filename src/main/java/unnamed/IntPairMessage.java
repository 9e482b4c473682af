/*
 * Holds a message with two optional int32 fields, numbered 1 and 2, plus any unknown fields that
 * came with it. The stream constructor reads tags into the fields and sets bits in bitField0 to
 * record which ones appeared. writeTo and getSerializedSize emit or measure only the flagged
 * fields, then the unknown bytes. The size and the initialization check are cached in the memoized
 * fields, where -1 means not yet computed.
 */
package unnamed;

import java.io.IOException;

public final class IntPairMessage extends MessageLite {
    public static final IntPairMessage DEFAULT_INSTANCE;
    public static final IntPairParser PARSER;
	/**
	 * Bit 1 marks firstValue as present and bit 2 marks secondValue; a field whose bit is unset is
	 * never written, even if its value is non-zero.
	 */
	public int bitField0;
	public final UnknownFieldSet unknownFields;
	public int firstValue;
	public int secondValue;

	public byte memoizedIsInitialized = -1;
	public int memoizedSerializedSize = -1;

	@Override
	public final MessageBuilder2 newBuilderForType() {
		return MessageBuilder3.create();
	}

	@Override
	public final MessageBuilder2 toBuilder() {
		MessageBuilder3 builder = MessageBuilder3.create();
		builder.mergeFromInternal(this);
        return builder;
	}

	@Override
	public final void writeTo(CodedOutputStream output) {
		// Computes and caches memoizedSerializedSize before any bytes are written.
		this.getSerializedSize();
		if ((this.bitField0 & 1) == 1) {
			output.writeInt32(1, this.firstValue);
		}
		if ((this.bitField0 & 2) == 2) {
			output.writeInt32(2, this.secondValue);
		}
		output.writeRawBytes(this.unknownFields);
	}

	@Override
	public final int getSerializedSize() {
		int size;
        int part;

		size = this.memoizedSerializedSize;
        part = -1;
		// Any value other than -1 is a cached size and is returned as is; the first call computes
		// the size and stores it.
		if (size != part) {
			size = this.memoizedSerializedSize;

			return size;
		} else {
			size = 0;
			if ((this.bitField0 & 1) == 1) {
				size = 0 + CodedOutputStream.computeInt32Size(1, this.firstValue);

			}

			if ((this.bitField0 & 2) == 2) {
				part = this.secondValue;
				size += CodedOutputStream.computeInt32Size(2, part);
			}

			part = this.unknownFields.size();
			size += part;
			this.memoizedSerializedSize = size;
			return size;
		}
	}

	@Override
	public final boolean isInitialized() {
		byte state = this.memoizedIsInitialized;
		// Nothing is checked here: -1 is turned into 1 and reported true, 1 is true, and only a
		// stored 0 gives false.
		if (state != 1) {
			if (state != 0) {
				this.memoizedIsInitialized = 1;
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public IntPairMessage() {
		this.unknownFields = UnknownFieldSet.EMPTY;
	}

	public IntPairMessage(MessageBuilder3 builder) {
		this.unknownFields = builder.unknownFields;
	}

	static {
		PARSER = new IntPairParser((byte)0);
		// The default instance has both values zero and no presence bits, so writeTo emits only
		// its unknown fields.
		DEFAULT_INSTANCE = new IntPairMessage();
		DEFAULT_INSTANCE.firstValue = 0;
		DEFAULT_INSTANCE.secondValue = 0;
	}

	public IntPairMessage(CodedInputStream input) {
		try {
			int done;

			this.firstValue = 0;
			this.secondValue = 0;

			UnknownFieldsBuilder unknownField = new UnknownFieldsBuilder();

			CodedOutputStream output = CodedOutputStream.newInstance(unknownField, 1);

			done = 0;

			try {
				while(done == 0) {
	                int flag = input.readTag();
	                if (flag != 0) {
	                    // Tag 8 carries field 1 and tag 16 carries field 2, matching the numbers
	                    // passed to writeInt32; tag 0 ends the input.
	                    if (flag == 8) {
	                        this.bitField0 |= 1;
	                        this.firstValue = input.readInt32();
	                    } else if (flag == 16) {
	                        this.bitField0 |= 2;
	                        this.secondValue = input.readInt32();
	                    } else if (!input.skipField(flag, output)) {
	                        done = 1;
	                    }
	                } else {
	                    done = 1;
	                }
	            }
			} catch (MessageParseException e) {
				// Attaches the partly filled message to the error so the caller can see what was
				// parsed.
				e.unfinishedMessage = this;
				throw e;
			} catch (IOException e) {
				MessageParseException e2 = new MessageParseException(e.getMessage());
				e2.unfinishedMessage = this;
				throw e2;
			} finally {
				// A flush error is swallowed so that the inner finally still builds unknownFields,
				// even for a message that failed to parse.
				try {
					output.flush();
				} catch (IOException e) {

				} finally {
					this.unknownFields = unknownField.build();
				}
			}
		} catch (Throwable thrown) {
			// Every Throwable, including the MessageParseException built above, leaves unwrapped
			// through sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked parse errors without declaring them on the constructor.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
