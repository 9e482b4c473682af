/*
 * A forwarding sink that feeds the bytes of each write into a SHA-256 digest before passing the
 * write on to the wrapped sink. finishHash returns the hash of the bytes written since the digest
 * was created or last finished.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public final class Sha256Sink extends ForwardingSinkBase {
   public final MessageDigest digest;

   public Sha256Sink(Sink sink) throws NoSuchAlgorithmException {
      super(sink);
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.getClass();
      this.digest = digest;
   }

   /**
    * MessageDigest.digest() also resets the digest, so a second call covers only bytes written
    * after the first.
    */
   public final ByteString finishHash() {
      byte[] result = this.digest.digest();
      return new ByteString(Objects.requireNonNull(result));
   }

   @Override
   public final void write(Buffer source, long byteCount) {
      source.getClass();
      // Bounds are checked first, so a byteCount above the buffer's size fails before any byte is
      // hashed.
      CoroutineContexts.checkOffsetAndCount(source.size, 0L, byteCount);
      Segment seg = source.head;
      seg.getClass();
      long done = 0L;

      while (done < byteCount) {
         // Hashes the readable bytes segment by segment without consuming them. For example, 10
         // bytes over segments holding 6 and 8 readable bytes hash 6, then 4.
         int len = (int) Math.min(byteCount - done, seg.limit - seg.pos);
         this.digest.update(seg.data, seg.pos, len);
         done += len;
         seg = seg.next;
         seg.getClass();
      }

      // Forwarding comes after hashing, so the digest sees the bytes while they are still in
      // source.
      super.write(source, byteCount);
   }
}
