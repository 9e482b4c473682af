/*
 * Reads one length-prefixed message from a byte stream: a varint size, then that many bytes handed
 * to the subclass's parsePartial. A stream already at its end gives null instead of an error. A
 * failure leaves as a MessageParseException or as the original throwable, and the partly parsed
 * message is attached where there is one.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class ProtoParser {
   static {
      int state = ExtensionRegistry.state;
   }

   public final MessageLiteBase parseDelimitedFrom(ByteArrayInputStream stream, ExtensionRegistry registry) {
      try {
         MessageLiteBase message;
         parse: {
            int size;
            try {
               size = stream.read();
               // End of stream before any prefix byte means there is no message.
               if (size == -1) {
                  message = null;
                  break parse;
               }
               // The length prefix is a varint: keep reading while the high bit is set
               if ((size & 0x80) != 0) {
                  // Each byte adds 7 bits: 0xAC 0x02 gives 0x2C | 2 << 7 = 300.
                  size &= 0x7f;
                  int shift = 7;
                  varint: while (true) {
                     // After five bytes the size is complete; up to five more bytes are read and
                     // ignored, ten in all, and a varint still unfinished after that is malformed.
                     if (shift >= 32) {
                        // Bytes beyond 32 bits are skipped
                        for (; shift < 64; shift += 7) {
                           int next = stream.read();
                           if (next == -1) {
                              throw MessageParseException.truncatedMessage();
                           }
                           if ((next & 0x80) == 0) {
                              break varint;
                           }
                        }
                        throw new MessageParseException("CodedInputStream encountered a malformed varint.");
                     }
                     int next = stream.read();
                     if (next == -1) {
                        throw MessageParseException.truncatedMessage();
                     }
                     size |= (next & 0x7f) << shift;
                     if ((next & 0x80) == 0) {
                        break;
                     }
                     shift += 7;
                  }
               }
            } catch (IOException e) {
               throw new MessageParseException(e.getMessage());
            }
            // The decoded size bounds what parsePartial may read from the stream.
            LimitedInputStream limited = new LimitedInputStream(stream, size);
            CodedInputStream input = new CodedInputStream(limited);
            message = (MessageLiteBase) parsePartial(input, registry);
            try {
               if (false) {
                  throw (MessageParseException) null;
               }
               // The last tag read must be 0; if not, the thrown exception carries the partial
               // message.
               input.checkLastTagWas(0);
            } catch (MessageParseException e) {
               e.unfinishedMessage = message;
               throw e;
            }
         }
         // A parsed message that reports itself not initialized is rejected, with the message
         // attached to the exception.
         if (message != null && !message.isInitialized()) {
            MessageParseException exception = new MalformedMessageException((byte) 10).asParseException();
            exception.unfinishedMessage = message;
            throw exception;
         }
         return message;
      } catch (Throwable thrown) {
         // The unchecked cast to T is erased, so the caught throwable is rethrown as it is,
         // checked or not, without being wrapped or declared.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Subclasses decode fields from input; the result may still be uninitialized, which
    * parseDelimitedFrom checks afterwards.
    */
   public abstract Object parsePartial(CodedInputStream input, ExtensionRegistry registry);

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
