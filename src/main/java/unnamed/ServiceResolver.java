/*
 * Finds a SerializerProvider for class metadata; MultiTypeHolder's kind 3 caches the answers per
 * class.
 */
package unnamed;

public interface ServiceResolver {
   SerializerProvider resolve(ClassMetadata type);
}
