/*
 * Lists the child packages of one package name through a PackageResolver, for queries that ask for
 * subpackages. Children are filtered by nameFilter and hidden packages are dropped. Each remaining
 * child is resolved and kept unless its flag at Subpackage.FLAGS index 1 is set. getNames always
 * returns the empty set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SubpackagesProvider extends KeySetProvider {
    public final PackageResolver resolver;
    public final PackageName packageName;

    public SubpackagesProvider(PackageResolver packageResolver, PackageName packageName) {
        this.resolver = packageResolver;
        this.packageName = packageName;
    }

    @Override
    public Collection getSubpackages(Query query, Function1Like nameFilter) {
        Kind kind = Query.SUBPACKAGES_KIND;
        // Returns an empty list when the query does not ask for subpackages. It also does so when
        // the package name's segment is empty and the options contain ZeroSpacing.
        if (query.matchesKind(Query.SUBPACKAGES) && !(this.packageName.segment.isEmpty() && query.getOptions().contains(ZeroSpacing.INSTANCE))) {
            Collection collection = this.resolver.listChildren(this.packageName, nameFilter);
            // Sized to the child count, which is the most the result can hold.
            ArrayList arrayList = new ArrayList(collection.size());
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                PackageInfo pkg = ((PackageName) it.next()).segment.getPackage();
                // nameFilter is applied again to each child's package info, in addition to being
                // passed to listChildren.
                if (((Boolean) nameFilter.invoke(pkg)).booleanValue()) {
                    Subpackage subpackage = null;
                    if (!pkg.hidden) {
                        Subpackage resolvePackage = this.resolver.resolvePackage(this.packageName.childFor(pkg));
                        // A child whose resolved data has this flag set is skipped. Hidden
                        // children are never resolved at all.
                        if (!((Boolean) Properties.getFlag(resolvePackage.data, Subpackage.FLAGS[1])).booleanValue()) {
                            subpackage = resolvePackage;
                        }
                    }
                    if (subpackage != null) {
                        arrayList.add(subpackage);
                    }
                }
            }
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public Set getNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public String toString() {
        return "subpackages of " + this.packageName + " from " + this.resolver;
    }
}
