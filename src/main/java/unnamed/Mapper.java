/*
 * Single-method contract that turns a MappingInput into a MappingResult.
 */
package unnamed;

public interface Mapper {
   MappingResult map(MappingInput input);
}
