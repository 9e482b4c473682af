/*
 * A DescriptorScope that reports no descriptors: computeAllDescriptors returns the shared empty
 * list whatever provider and loader it is given.
 */
package unnamed;

import java.util.List;

public final class EmptyItemsSource extends DescriptorScope {
   public EmptyItemsSource(ChannelProvider channelProvider, DriverLoader driverLoader) {
      super(driverLoader, channelProvider);
   }

   @Override
   public final List computeAllDescriptors() {
      return EmptyList.INSTANCE;
   }
}
