/*
 * Converts AffiliateCard values to and from kotlinx.serialization structures with four string
 * elements: id and name are required, and url and tagline are optional. The static descriptor
 * fixes each element's index. deserialize reads elements in whatever order the decoder yields them
 * and records each index it sees in a bitmask, which it passes to the AffiliateCard constructor.
 * serialize writes the elements back in index order and can leave out the optional ones.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AffiliateCardSerializer implements GeneratedSerializer {
   public static final AffiliateCardSerializer INSTANCE = new AffiliateCardSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The last constructor argument is the element count. In each addElement call, the boolean
      // marks whether that element may be absent from the input.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.norteren.doevstream.feature.livetv.catalog.AffiliateCard", INSTANCE, 4);
      builder.addElement("id", false);
      builder.addElement("name", false);
      builder.addElement("url", true);
      builder.addElement("tagline", true);
      descriptor = builder;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Array slots must line up with the descriptor indices 0 to 3. All four elements use the
      // same string serializer.
      KSerializer[] serializers = new KSerializer[4];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      serializers[2] = stringSerializer;
      serializers[3] = stringSerializer;
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AffiliateCardSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Bit i is set once element i has been decoded. For example, reading only id and url gives 1
      // | 4 = 5.
      int seenFields = 0;
      String id = null;
      String name = null;
      String url = null;
      String tagline = null;
      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         // An index of -1 is the decoder's signal that the structure has no more elements.
         if (index == -1) {
            reading = false;
         } else if (index == 0) {
            id = input.decodeStringElement(descriptor, 0);
            seenFields |= 1;
         } else if (index == 1) {
            name = input.decodeStringElement(descriptor, 1);
            seenFields |= 2;
         } else if (index == 2) {
            url = input.decodeStringElement(descriptor, 2);
            seenFields |= 4;
         } else if (index == 3) {
            tagline = input.decodeStringElement(descriptor, 3);
            seenFields |= 8;
         } else {
            // Any index outside 0 to 3 aborts decoding.
            throw new UnknownFieldException(index);
         }
      }

      // The structure is closed before the object is built, so the decoder can finish its own
      // checks first.
      input.endStructure(descriptor);
      return new AffiliateCard(seenFields, id, name, url, tagline);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AffiliateCard card = (AffiliateCard) value;
      SerialDescriptor descriptor = AffiliateCardSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      String id = card.id;
      String tagline = card.tagline;
      String url = card.url;
      // id and name are written unconditionally because they are required elements.
      output.encodeStringElement(descriptor, 0, id);
      output.encodeStringElement(descriptor, 1, card.name);
      // optional fields are skipped while they hold the empty default
      if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(url, "")) {
         output.encodeStringElement(descriptor, 2, url);
      }

      // tagline follows the same rule as url. It is written when the format asks for defaults, or
      // when its value differs from the empty string.
      if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(tagline, "")) {
         output.encodeStringElement(descriptor, 3, tagline);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
