/*
 * Holds one titled section: five text labels plus a list of cards, with equality, hashing and
 * printing done field by field. equals and hashCode call methods on every field, so a null label
 * or card list makes them throw NullPointerException.
 */
package unnamed;

import java.util.ArrayList;

public final class AffiliateSection {
   public final ArrayList cards;
   public final String disclosure;
   public final String openLabel;
   public final String paidLabel;
   public final String scanLabel;
   public final String title;

   /**
    * The card list reference is stored as given, so later changes to the caller's list show up in
    * this section, including in its equality and hash.
    */
   public AffiliateSection(String title, String paidLabel, String disclosure, String scanLabel, String openLabel, ArrayList cards) {
      this.title = title;
      this.paidLabel = paidLabel;
      this.disclosure = disclosure;
      this.scanLabel = scanLabel;
      this.openLabel = openLabel;
      this.cards = cards;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof AffiliateSection) {
         AffiliateSection section = (AffiliateSection)other;
         // Two sections are equal only when all six fields are equal; the card lists are compared
         // by ArrayList.equals, which compares elements pairwise in order.
         if (this.title.equals(section.title) && this.paidLabel.equals(section.paidLabel) && this.disclosure.equals(section.disclosure) && this.scanLabel.equals(section.scanLabel) && this.openLabel.equals(section.openLabel) && this.cards.equals(section.cards)) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the five labels with the usual multiplier 31, title first. The trailing multiply
      // leaves room for the cards hash added below, and overflow just wraps around.
      int combined = ((((this.title.hashCode() * 31 + this.paidLabel.hashCode()) * 31 + this.disclosure.hashCode()) * 31 + this.scanLabel.hashCode()) * 31 + this.openLabel.hashCode()) * 31;
      return this.cards.hashCode() + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AffiliateSection(title=").append(this.title).append(", paidLabel=").append(this.paidLabel).append(", disclosure=");
      builder.append(this.disclosure).append(", scanLabel=").append(this.scanLabel).append(", openLabel=");
      return builder.append(this.openLabel).append(", cards=").append(this.cards).append(")").toString();
   }
}
