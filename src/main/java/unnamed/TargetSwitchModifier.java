/*
 * Singleton apply step that looks up the key stored at slot 0 of the node in the context's lookup.
 * When an entry is found, it pushes the current value onto the context stack, created on first
 * use, and switches current to the entry's value. A missing lookup or key leaves the context
 * untouched.
 */
package unnamed;

import java.util.ArrayList;

public final class TargetSwitchModifier extends CoroutineScopes2 {
    public static final TargetSwitchModifier INSTANCE = new TargetSwitchModifier(0, 1, 1);

    public TargetSwitchModifier(int first, int second, int third) {
        super(first, second, third);
    }

    @Override public final void apply(NodeChildren node, ListMutator child, NodeInput childData, ApplyContext info, NodeOutput parent) {
        ScopeKey key = (ScopeKey) node.get(0);
        ScopeLookup lookup = info.lookup;
        ScopeEntry remembered = lookup != null ? (ScopeEntry) lookup.get(key) : null;
        if (remembered != null) {
            ArrayList<Object> stack = info.stack;
            if (stack == null) {
                stack = new ArrayList<>();
                info.stack = stack;
            }
            stack.add(info.current);
            info.current = remembered.value;
        }
    }
}
