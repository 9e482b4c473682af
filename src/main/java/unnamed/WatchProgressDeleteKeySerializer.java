/*
 * kotlinx.serialization serializer for WatchProgressDeleteKey with four elements: two required
 * strings and two optional nullable ints. A static block builds the descriptor once. deserialize
 * loops over element indices and records each element it reads in a bitmask. serialize always
 * writes both strings, and writes each int only when it is non-null or defaults are requested.
 */
package unnamed;

public final class WatchProgressDeleteKeySerializer implements KSerializerLike {

   public static final WatchProgressDeleteKeySerializer INSTANCE = new WatchProgressDeleteKeySerializer();
   /**
    * Assigned in the static block after INSTANCE, because the builder is handed INSTANCE.
    */
   private static final SerialDescriptor descriptor;


   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      Integer episode = null;

      boolean reading = true;
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Bitmask of decoded elements: bit 0 profile_id, 1 content_id, 2 season, 3 episode; e.g.
      // reading only the strings gives 0b0011 = 3, which is passed to the constructor with the
      // values.
      int seen = 0;
      String profileId = null;
      String contentId = null;

      Integer season = null;

      while(reading) {
         // Index -1 is the decoder's end-of-structure marker; elements may arrive in any order.
         int index = input.decodeElementIndex(desc);
         switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               profileId = input.decodeStringElement(desc, 0);
               seen |= 1;
               break;
            case 1:
               contentId = input.decodeStringElement(desc, 1);
               seen |= 2;
               break;
            case 2:
               // The current value is passed as the previous one, so a repeated element sees the
               // earlier value.
               season = (Integer)input.decodeNullableElement(desc, 2, IntSerializer.INSTANCE, season);
               seen |= 4;
               break;
            case 3:
               episode = (Integer)input.decodeNullableElement(desc, 3, IntSerializer.INSTANCE, episode);
               seen |= 8;
               break;
            default:
               // An index outside 0..3 is handed to unknownIndex, and the method returns null.
               SerializerErrors.unknownIndex(index);
               return null;
         }
      }

      input.endStructure(desc);
      return new WatchProgressDeleteKey(seen, profileId, contentId, season, episode);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      WatchProgressDeleteKey obj = (WatchProgressDeleteKey)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeStringElement(desc, 0, obj.profileId);
      output.encodeStringElement(desc, 1, obj.contentId);
      // E.g. season 2 is always written, while a null season is written only when
      // shouldEncodeElementDefault is true.
      if (output.shouldEncodeElementDefault(desc) || obj.season != null) {
         output.encodeNullableElement(desc, 2, IntSerializer.INSTANCE, obj.season);
      }

      if (output.shouldEncodeElementDefault(desc) || obj.episode != null) {
         output.encodeNullableElement(desc, 3, IntSerializer.INSTANCE, obj.episode);
      }

      output.endStructure(desc);
   }

   @Override
   public KSerializer[] childSerializers() {
      IntSerializer obj = IntSerializer.INSTANCE;
      return new KSerializer[]{StringSerializer.INSTANCE,
                               StringSerializer.INSTANCE,
                               SerializerUtils.nullable(obj),
                               SerializerUtils.nullable(obj)};
   }

   static {
      // The count 4 must match the addElement calls; the boolean marks an element optional, so
      // only season and episode may be absent from input.
      PluginDescriptorBuilder builder = new PluginDescriptorBuilder("com.norteren.doevstream.core.supabase.WatchProgressDeleteKey", INSTANCE, 4);
      builder.addElement("profile_id", false);
      builder.addElement("content_id", false);
      builder.addElement("season", true);
      builder.addElement("episode", true);
      descriptor = builder;
   }
}
