/*
 * A node in a tree of type information. It holds a classifier, a depth, links to its parent and to
 * its previous and next nodes, its child nodes, and one NodeParams per registered annotations
 * provider. Equality compares every field, while the hash uses depth, classifier and children.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeNode {
    /**
     * Set after construction; reading it through getClassifier before then throws.
     */
    public SerialKindType classifier;
    public TypeNode parent;
    public TypeNode previous;
    public TypeAlias nextTypeNode;
    public int depth;
    public final ArrayList children;
    public final ArrayList list;

    public TypeNode(int depth) {
        this.depth = depth;
        this.children = new ArrayList<>(0);
        AnnotationsProvider.INSTANCE.getClass();
        Iterable providers = AnnotationsHolder.all();
        // Presized to the provider count when known, else 10; one fresh NodeParams is added per
        // provider, so the list's size equals the provider count.
        ArrayList destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(providers, 10));
        for (AnnotationsProvider provider : (Iterable<AnnotationsProvider>) providers) {
            ((DefaultAnnotationsProvider) provider).getClass();
            destination.add(new NodeParams());
        }
        this.list = destination;
    }

    public final SerialKindType getClassifier() {
        SerialKindType serialKindType = this.classifier;
        if (serialKindType == null) {
            ObjectUtils.throwUninitialized("classifier");
            throw null;
        }
        return serialKindType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            Class type = obj != null ? obj.getClass() : null;
            if (TypeNode.class.equals(type)) {
                obj.getClass();
                TypeNode other = (TypeNode) obj;
                // This can throw when classifier is unset, because getClassifier is called on both
                // nodes. Parent and previous nodes are compared too, so the comparison can reach
                // up the links.
                if (this.depth == other.depth && getClassifier().equals(other.getClassifier())
                        && ObjectUtils.areEqual(this.children, other.children)
                        && ObjectUtils.areEqual(this.previous, other.previous)
                        && ObjectUtils.areEqual(this.parent, other.parent)
                        && ObjectUtils.areEqual(this.nextTypeNode, other.nextTypeNode)
                        && ObjectUtils.areEqual(this.list, other.list)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, depth 2 gives (classifier hash + 62) * 31 + children hash. Every field used
        // here is also compared in equals, so equal nodes hash alike.
        return this.children.hashCode() + ((getClassifier().hashCode() + (this.depth * 31)) * 31);
    }
}
