/*
 * Serializes double arrays element by element through a structure encoder, and rebuilds them by
 * appending each decoded double to a list builder. The shared instance is wired to the double
 * element serializer.
 */
package unnamed;

public final class DoubleArraySerializer extends PrimitiveArraySerializerBase {
   public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleValueSerializer.INSTANCE);

   @Override
   public final Object empty() {
      return new double[0];
   }

   @Override
   public final int getSize(Object value) {
      double[] array = (double[])value;
      // The getClass call makes a null value fail with a NullPointerException before the length is
      // read.
      array.getClass();
      return array.length;
   }

   @Override
   public final Object wrap(Object value) {
      double[] array = (double[])value;
      array.getClass();
      return new DoubleListBuilder(array);
   }

   @Override
   public final void writeAll(StructureEncoder encoder, Object value, int size) {
      double[] array = (double[])value;
      encoder.getClass();
      array.getClass();

      // Only the first size elements are written; a size above the array length throws
      // ArrayIndexOutOfBoundsException.
      for(int index = 0; index < size; ++index) {
         encoder.encodeDoubleElement(this.descriptor, index, array[index]);
      }
   }

   @Override
   public final void writeElement(StructureDecoder decoder, int index, Object builder) {
      DoubleListBuilder doubleBuilder = (DoubleListBuilder)builder;
      doubleBuilder.getClass();
      doubleBuilder.append(decoder.decodeDoubleElement(this.descriptor, index));
   }

   public DoubleArraySerializer(SerializerProvider elementSerializer) {
      super(elementSerializer);
   }
}
