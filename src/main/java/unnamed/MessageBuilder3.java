/*
 * Builds IntPairMessage, a message with two int fields whose presence is tracked in bits 1 and 2
 * of a bit field. buildPartial copies both values and only the set presence bits into a new
 * message, and build also requires isInitialized. Merging, whether from a message or a parsed
 * stream, copies only the fields marked present in the source and appends its unknown fields.
 */
package unnamed;

public final class MessageBuilder3 extends MessageBuilder2 implements MessageView {
   /**
    * Presence bits: 1 for firstInt, 2 for secondInt.
    */
   public int bits;
   public int firstInt;
   public int secondInt;


   public static MessageBuilder3 newBuilder() {
      return new MessageBuilder3();
   }

   @Override
   public final MessageLiteBase build() {
      IntPairMessage message = this.buildPartial();
      if(message.isInitialized()) {
         return message;
      } else {
         throw new MalformedMessageException((byte)10);
      }
   }

   @Override
   public final Object clone() {
      MessageBuilder3 copy = new MessageBuilder3();
      copy.mergeFromInternal(this.buildPartial());
      return copy;
   }

   public final IntPairMessage buildPartial() {
      IntPairMessage message = new IntPairMessage(this);
      int fromBits = this.bits;
      int toBits;
      // Example: bits 2, firstInt 5 and secondInt 7 give a message with both values copied but
      // bitField0 2, so only the second field reads as present.
      if((fromBits & 1) == 1) {
         toBits = 1;
      } else {
         toBits = 0;
      }

      message.firstValue = this.firstInt;
      int resultBits = toBits;
      if((fromBits & 2) == 2) {
         resultBits = toBits | 2;
      }

      message.secondValue = this.secondInt;
      message.bitField0 = resultBits;
      return message;
   }

   public final void mergeFromInternal(IntPairMessage other) {
      // The shared default instance has nothing to merge, so it is skipped.
      if(other != IntPairMessage.DEFAULT_INSTANCE) {
         int otherBits = other.bitField0;
         if((otherBits & 1) == 1) {
            int first = other.firstValue;
            this.bits |= 1;
            this.firstInt = first;
         }

         if((otherBits & 2) == 2) {
            int second = other.secondValue;
            this.bits |= 2;
            this.secondInt = second;
         }

         this.unknownFields = this.unknownFields.concat(other.unknownFields);
      }
   }

   @Override
   public final MessageBuilder2 mergeFromMessage(LiteMessage message) {
      this.mergeFromInternal((IntPairMessage)message);
      return this;
   }

   @Override
   public final MessageBuilder2 mergeFromStream(MessageInput input, ExtensionTable extensions) {
      IntPairMessage parsed;
      try {
         parsed = new IntPairMessage(input);
      } catch (Throwable e) {
         // Keep whatever was parsed before the failure.
         IntPairMessage partial = null;
         if(e instanceof MessageParseException) {
            partial = (IntPairMessage)((MessageParseException)e).unfinishedMessage;
         }
         if(partial != null) {
            this.mergeFromInternal(partial);
         }
         // The original throwable is rethrown after any partial merge, so the builder may already
         // hold partially parsed fields when the caller sees the error.
         throw sneakyThrow(e);
      }
      this.mergeFromInternal(parsed);
      return this;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
