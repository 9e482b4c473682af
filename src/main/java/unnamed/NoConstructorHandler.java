/*
 * A type visitor built on a delegate passed to the base class that rejects constructor
 * descriptors: visiting one throws IllegalStateException naming the node.
 */
package unnamed;

public final class NoConstructorHandler extends TypeVisitorBase {
   public final byte mode;

   public NoConstructorHandler(TypeVisitor delegate, byte mode) {
      super(delegate);
      this.mode = mode;
   }

   @Override
   public final Object visitConstructorDescriptor(TypeNode node, Object data) {
      // Both branches end in the same exception whatever the mode. The cast to Unit comes first,
      // so a non-Unit data value fails with ClassCastException instead.
      switch (this.mode) {
         case 0:
            Unit unit = (Unit) data;
            throw new IllegalStateException("No constructors should appear here: " + node);
         default:
            Unit unit2 = (Unit) data;
            throw new IllegalStateException("No constructors should appear here: " + node);
      }
   }
}
