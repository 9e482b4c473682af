/*
 * Immutable record of a language code, a name and two greeting strings, with value equality, a
 * hash and a readable toString over all four fields.
 */
package unnamed;

public final class WelcomeLanguage {
   public final String code;
   public final String name;
   public final String hello;
   public final String welcome;

   public WelcomeLanguage(String code, String name, String hello, String welcome) {
      this.code = code;
      this.name = name;
      this.hello = hello;
      this.welcome = welcome;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WelcomeLanguage)) {
         return false;
      } else {
         WelcomeLanguage language = (WelcomeLanguage)other;
         // String.equals is called on this object's fields, so a null field here throws
         // NullPointerException, while a null field only on the other side compares unequal.
         if (!this.code.equals(language.code)) {
            return false;
         } else if (!this.name.equals(language.name)) {
            return false;
         } else if (!this.hello.equals(language.hello)) {
            return false;
         } else {
            return this.welcome.equals(language.welcome);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields with multiplier 31 in the order code, name, hello, and adds welcome last
      // without a further multiply. A null field throws NullPointerException here.
      int partial = ((this.code.hashCode() * 31 + this.name.hashCode()) * 31 + this.hello.hashCode()) * 31;
      return this.welcome.hashCode() + partial;
   }

   @Override
   public final String toString() {
      return "WelcomeLanguage(code=" + this.code + ", name=" + this.name + ", hello=" + this.hello + ", welcome=" + this.welcome + ")";
   }
}
