/*
 * Describes a class at runtime, giving its naming, hierarchy, generic parameters and members, and
 * letting callers test whether a value belongs to it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ClassMetadata extends ClassifierInfo, TypeInfo, ElementInfo {
   List getSupertypes();

   String getSimpleName();

   List getTypeParameters();

   boolean isAbstract();

   @Override
   int hashCode();

   Collection getMembers();

   boolean isSealed();

   String getQualifiedName();

   boolean isInstance(Object value);
}
