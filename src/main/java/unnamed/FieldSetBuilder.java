/*
 * Builds FieldSet messages that hold one options message and four StreamRequest messages. Fields
 * start as their types' default instances. mergeFromInternal copies or deep-merges each field that
 * the other message marks present. buildPartial copies the fields and presence bits into a new
 * FieldSet, and build adds an isInitialized check on top. mergeFromStream parses and then merges,
 * and clone makes its copy by merging a buildPartial snapshot.
 */
package unnamed;

public final class FieldSetBuilder extends MessageBuilder2 implements MessageOrBuilder {
   // bit 0 = options, bits 1..4 = first..fourth
   public int presenceBits;
   public IntPairMessage options;
   public StreamRequest first;
   public StreamRequest second;
   public StreamRequest third;
   public StreamRequest fourth;

   /**
    * Sets every message field to its type's default instance, which mergeFromInternal compares
    * against by identity.
    */
   public static FieldSetBuilder create() {
      FieldSetBuilder builder = new FieldSetBuilder();
      builder.options = IntPairMessage.DEFAULT_INSTANCE;
      StreamRequest defaultRequest = StreamRequest.DEFAULT_INSTANCE;
      builder.first = defaultRequest;
      builder.second = defaultRequest;
      builder.third = defaultRequest;
      builder.fourth = defaultRequest;
      return builder;
   }

   @Override
   public final MessageLiteBase build() {
      FieldSet result = this.buildPartial();
      if (result.isInitialized()) {
         return result;
      } else {
         // buildPartial checks no required fields; only build rejects an uninitialized result.
         throw new MalformedMessageException((byte)10);
      }
   }

   @Override
   public final MessageBuilder2 mergeFromStream(CodedInputStream input, ExtensionRegistry registry) {
      FieldSet parsed;
      FieldSet partial = null;
      try {
         parsed = new FieldSet(input, registry);
      } catch (Throwable e) {
         // keep whatever was read before the failure
         if (e instanceof MessageParseException) {
            // Only a MessageParseException carries a partly parsed message; for any other
            // throwable nothing is merged.
            partial = (FieldSet)((MessageParseException)e).unfinishedMessage;
         }

         if (partial != null) {
            this.mergeFromInternal(partial);
         }

         // The original throwable is rethrown unchanged, so the caller sees the parse error while
         // the builder keeps the fields read before it.
         throw sneakyThrow(e);
      }

      // The parsed message is merged rather than assigned, so fields already set here and absent
      // from the input are kept.
      this.mergeFromInternal(parsed);
      return this;
   }

   @Override
   public final MessageBuilder2 mergeFromMessage(MessageLite message) {
      this.mergeFromInternal((FieldSet)message);
      return this;
   }

   @Override
   public final Object clone() {
      FieldSetBuilder copy = create();
      // In the fresh copy no presence bit is set yet, so each field is assigned directly and
      // refers to the same message object as here.
      copy.mergeFromInternal(this.buildPartial());
      return copy;
   }

   public final FieldSet buildPartial() {
      FieldSet result = new FieldSet(this);
      int bitField = 0;
      // Each presence bit is copied to the same position in the result, while the field values are
      // copied whether or not their bit is set; presenceBits 0b00101 gives a result with options
      // and second present.
      if ((this.presenceBits & 1) == 1) {
         bitField = 1;
      }

      result.options = options;
      if ((this.presenceBits & 2) == 2) {
         bitField |= 2;
      }

      result.first = first;
      if ((this.presenceBits & 4) == 4) {
         bitField |= 4;
      }

      result.second = second;
      if ((this.presenceBits & 8) == 8) {
         bitField |= 8;
      }

      result.third = third;
      if ((this.presenceBits & 16) == 16) {
         bitField |= 16;
      }

      result.fourth = fourth;
      result.presenceBits = bitField;
      return result;
   }

   public final void mergeFromInternal(FieldSet other) {
      // Merging the default instance does nothing, and its unknown fields are skipped too.
      if (other != FieldSet.DEFAULT_INSTANCE) {
         if ((other.presenceBits & 1) == 1) {
            IntPairMessage otherOptions = other.options;
            // A field that is present on both sides and not the default is deep-merged through a
            // builder; otherwise the other message's value replaces it.
            if ((this.presenceBits & 1) == 1 && this.options != IntPairMessage.DEFAULT_INSTANCE) {
               MessageBuilder3 optionsBuilder = MessageBuilder3.create();
               optionsBuilder.mergeFromInternal(this.options);
               optionsBuilder.mergeFromInternal(otherOptions);
               this.options = optionsBuilder.buildPartial();
            } else {
               this.options = otherOptions;
            }

            // The bit is set whichever branch ran, so presence ends up as the union of both
            // messages.
            this.presenceBits |= 1;
         }

         StreamRequest otherRequest;
         if ((other.presenceBits & 2) == 2) {
            otherRequest = other.first;
            if ((this.presenceBits & 2) == 2 && this.first != StreamRequest.DEFAULT_INSTANCE) {
               StreamRequestBuilder firstBuilder = StreamRequest.newBuilder(this.first);
               firstBuilder.mergeFrom(otherRequest);
               this.first = firstBuilder.buildPartial();
            } else {
               this.first = otherRequest;
            }

            this.presenceBits |= 2;
         }

         if (other.hasSecond()) {
            otherRequest = other.second;
            if ((this.presenceBits & 4) == 4 && this.second != StreamRequest.DEFAULT_INSTANCE) {
               StreamRequestBuilder secondBuilder = StreamRequest.newBuilder(this.second);
               secondBuilder.mergeFrom(otherRequest);
               this.second = secondBuilder.buildPartial();
            } else {
               this.second = otherRequest;
            }

            this.presenceBits |= 4;
         }

         if ((other.presenceBits & 8) == 8) {
            otherRequest = other.third;
            if ((this.presenceBits & 8) == 8 && this.third != StreamRequest.DEFAULT_INSTANCE) {
               StreamRequestBuilder thirdBuilder = StreamRequest.newBuilder(this.third);
               thirdBuilder.mergeFrom(otherRequest);
               this.third = thirdBuilder.buildPartial();
            } else {
               this.third = otherRequest;
            }

            this.presenceBits |= 8;
         }

         if ((other.presenceBits & 16) == 16) {
            otherRequest = other.fourth;
            if ((this.presenceBits & 16) == 16 && this.fourth != StreamRequest.DEFAULT_INSTANCE) {
               StreamRequestBuilder fourthBuilder = StreamRequest.newBuilder(this.fourth);
               fourthBuilder.mergeFrom(otherRequest);
               this.fourth = fourthBuilder.buildPartial();
            } else {
               this.fourth = otherRequest;
            }

            this.presenceBits |= 16;
         }

         // Unknown fields accumulate, with this builder's first and the other message's appended
         // after them.
         this.unknownFields = this.unknownFields.concat(other.unknownFields);
      }
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
