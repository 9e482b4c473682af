/*
 * Represents an array class literal by its element class name and its array depth, and builds its
 * text form once. Equality and hashing use only the name and the depth, so the cached description
 * never affects comparison.
 */
package unnamed;

public final class ArrayKClassValue extends ClassLiteralValue {
   public final String className;
   public final int dimensions;
   /**
    * Built once in the constructor, so toString does no work.
    */
   public final String description;

   public final int getDimensions() {
      return this.dimensions;
   }

   public final String getClassName() {
      return this.className;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ArrayKClassValue)) {
         return false;
      }
      ArrayKClassValue that = (ArrayKClassValue) other;
      if (!Intrinsics.areEqual(this.className, that.className)) {
         return false;
      }
      return this.dimensions == that.dimensions;
   }

   /**
    * Multiplies the name's hash by 31 and adds the depth, so className must be non-null here.
    */
   @Override
   public final int hashCode() {
      int result = this.className.hashCode() * 31;
      return Integer.hashCode(this.dimensions) + result;
   }

   @Override
   public final String toString() {
      return this.description;
   }

   public ArrayKClassValue(String className, int dimension) {
      super();
      this.className = className;
      this.dimensions = dimension;
      // A depth of 0 or less is rejected through Assertions.throwIllegalArgument, after both
      // fields have been assigned.
      if (dimension <= 0) {
         Assertions.throwIllegalArgument("ArrayKClassValue must have at least one dimension. For regular X::class argument, use KClassValue.");
         throw null;
      }
      // Wraps the name once per dimension: "kotlin/String" at depth 2 gives
      // "ArrayKClassValue(kotlin/Array<kotlin/Array<kotlin/String>>)".
      StringBuilder builder = new StringBuilder("ArrayKClassValue(");
      int i = 0;
      for (int open = 0; open < dimension; open++) {
         builder.append("kotlin/Array<");
      }
      builder.append(this.className);
      int count = this.dimensions;
      for (; i < count; i++) {
         builder.append(">");
      }
      this.description = builder.append(")").toString();
   }
}
