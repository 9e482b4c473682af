/*
 * Compares two bounds in a context and reports a size.
 */
package unnamed;

public interface RangeComparator {
   int getSize();

   int compare(Bound first, Bound second, ComparisonContext context);
}
