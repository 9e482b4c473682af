/*
 * Singleton element that creates a plain node and changes nothing on update; equality and hash are
 * by identity.
 */
package unnamed

object StaticNodeFactory : NodeBase() {

    public override fun createNode(): Node = NodeImpl()

    public override fun updateNode(node: Node) {
        val f = node as NodeImpl
    }

    public override fun hashCode(): Int = HashUtils.identityHash(this)

    public override fun equals(other: Any?): Boolean = other === this
}
