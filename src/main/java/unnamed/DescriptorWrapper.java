/*
 * Serializer wrapper that delegates to its superclass but reports an ObjectDescriptor built around
 * the wrapped serializer's descriptor.
 */
package unnamed;

import java.util.Objects;

public final class DescriptorWrapper extends AbstractSerializer {

   public final ObjectDescriptor descriptor;


   @Override
   public final SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   public DescriptorWrapper(KSerializer serializer) {
      super(serializer);
      // Construction fails with NullPointerException if the wrapped serializer reports a null
      // descriptor.
      this.descriptor = new ObjectDescriptor(
         Objects.requireNonNull(serializer.getDescriptor())
      );
   }
}
