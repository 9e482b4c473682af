/*
 * Two key-exchange choices, each carrying a protocol name string; ECDHE carries ECDHE_ECDSA.
 */
package unnamed;

public enum KeyExchange {
   ECDHE("ECDHE_ECDSA"),
   RSA("RSA");

   public final String protocolName;

   private KeyExchange(String protocolName) {
      this.protocolName = protocolName;
   }
}
