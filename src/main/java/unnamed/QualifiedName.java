/*
 * A dotted name such as a.b.c. Its parent and last segment are parsed lazily from the string and
 * then cached. The empty string is the root: it has neither, and it prints as the ROOT special
 * name. Names built by child get both fields at once, so they never need the parse. Equality and
 * hashing use only the string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class QualifiedName {
   public static final NameSegment ROOT = NameSegment.special("<root>");
   public final String fqName;
   /**
    * Null until a constructor or computeParentAndShortName sets it.
    */
   public transient QualifiedName parent;
   public transient NameSegment shortName;
   public transient UnsafeQualifiedName unsafeCache;

   static {
      Pattern.compile("\\.").getClass();
   }

   public QualifiedName(String fqName) {
      this.fqName = fqName;
   }

   public QualifiedName(String fqName, QualifiedName parent, NameSegment shortName) {
      this.fqName = fqName;
      this.parent = parent;
      this.shortName = shortName;
   }

   public QualifiedName(UnsafeQualifiedName unsafeCache, String fqName) {
      this.fqName = fqName;
      this.unsafeCache = unsafeCache;
   }

   /**
    * Recurses to the root, then adds short names on the way back. So a.b.c gives [a, b, c] and the
    * root gives an empty list.
    */
   public static final List pathSegments(QualifiedName qualifiedName) {
      if (qualifiedName.isRoot()) {
         return new ArrayList();
      }
      List segments = pathSegments(qualifiedName.getParent());
      segments.add(qualifiedName.getShortName());
      return segments;
   }

   /**
    * The root's child is just the segment name, with no leading dot. The child c of a.b is a.b.c,
    * with this as its parent.
    */
   public final QualifiedName child(NameSegment name) {
      String childName;
      if (this.isRoot()) {
         childName = name.asString();
      } else {
         childName = this.fqName + "." + name.asString();
      }
      return new QualifiedName(childName, this, name);
   }

   /**
    * Scans from the end for the last dot outside backticks. For a.`b.c`, the dot at index 4 lies
    * inside backticks, so the split is at index 1, giving short name `b.c` and parent a.
    */
   public final void computeParentAndShortName() {
      int lastDot = -1;
      int inBackticks = 0;
      for (int i = fqName.length() - 1; i >= 0; --i) {
         char c = fqName.charAt(i);
         if (c == '.' && !(inBackticks != 0)) {
            lastDot = i;
            break;
         }
         if (c == '`') {
            inBackticks = (inBackticks ^ 1);
         } else if (c == '\\') {
            // the escaped character is skipped
            --i;
         }
      }
      if (lastDot >= 0) {
         this.shortName = NameSegment.identifier(this.fqName.substring(lastDot + 1));
         this.parent = new QualifiedName(this.fqName.substring(0, lastDot));
      } else {
         this.shortName = NameSegment.identifier(this.fqName);
         this.parent = UnsafeQualifiedName.ROOT.safeName;
      }
   }

   public final boolean isRoot() {
      return this.fqName.length() == 0;
   }

   public final boolean isTopLevel() {
      // True when an unsafe form is already cached, or when the string contains no '<'.
      return unsafeCache != null || StringUtils.indexOf(fqName, '<', 0, 6) < 0;
   }

   /**
    * For the root, this calls LateinitErrors.throwUninitialized instead of parsing. The null
    * return is reached only if that call returns.
    */
   public final QualifiedName getParent() {
      QualifiedName p = this.parent;
      if (p != null) {
         return p;
      } else if (!isRoot()) {
         this.computeParentAndShortName();
         return this.parent;
      } else {
         LateinitErrors.throwUninitialized("root");
         return null;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof QualifiedName)) return false;
      return ObjectUtils.areEqual(this.fqName, ((QualifiedName)other).fqName);
   }

   public final NameSegment getShortName() {
      NameSegment s = this.shortName;
      if (s != null) {
         return s;
      } else if (!isRoot()) {
         this.computeParentAndShortName();
         return this.shortName;
      } else {
         LateinitErrors.throwUninitialized("root");
         return null;
      }
   }

   /**
    * Lengths must match before the region is compared, so "ab" fails against "abc.d" even though
    * it is a prefix. The root never matches.
    */
   public final boolean startsWithSegment(NameSegment segment) {
      if (!isRoot()) {
         // the first segment ends at the first dot, or at the end of the name
         int indexOfFirstDot = StringUtils.indexOf(fqName, '.', 0, 6);
         int end = indexOfFirstDot == -1 ? fqName.length() : indexOfFirstDot;
         String segmentName = segment.asString();
         if (end == segmentName.length() && IdUtils.regionMatches(0, 0, end, this.fqName, segmentName, false)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Built on first use and stored, so later calls return the same object.
    */
   public final UnsafeQualifiedName toUnsafe() {
      UnsafeQualifiedName unsafe = this.unsafeCache;
      if (unsafe == null) {
         unsafe = new UnsafeQualifiedName(this);
         this.unsafeCache = unsafe;
      }

      return unsafe;
   }

   @Override
   public int hashCode() {
      return this.fqName.hashCode();
   }

   @Override
   public String toString() {
      String result;
      if (this.isRoot()) {
         result = ROOT.asString();
      } else {
         result = this.fqName;
      }

      return result;
   }
}
