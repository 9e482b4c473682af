/*
 * Builds one shared ValueFactory from a kind-29 FactoryLambda when the class loads.
 */
package unnamed;

public abstract class SerializerHolder {
  public static final ValueFactory SERIALIZER;

  static {
    FactoryLambda api = new FactoryLambda((byte) 29);
    SERIALIZER
        = new ValueFactory(api, (byte) 0);
  }
}
