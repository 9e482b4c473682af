/*
 * Lists three severities, each tied to a small code that HasCode exposes as an int.
 */
package unnamed;

public enum DiagnosticSeverity implements HasCode {
   WARNING(0),
   ERROR(1),
   HIDDEN(2);

   public final byte code;

   private DiagnosticSeverity(int code) {
      // The codes 0 to 2 fit in a byte, and getCode widens the stored byte back to an int.
      this.code = (byte)code;
   }

   @Override
   public final int getCode() {
      return this.code;
   }
}
