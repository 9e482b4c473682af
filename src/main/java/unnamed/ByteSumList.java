/*
 * Fixes a size at construction as the sum of the entries of a ByteArrayBuilder, so size() reports
 * that total rather than the entry count; INSTANCE is built once in the static block.
 */
package unnamed;

public final class ByteSumList extends ImmutableSetBase {
    public static final ByteSumList INSTANCE;
    public final transient ByteArrayBuilder values;
    public final transient int totalSize;
    public transient CachedView cache;

    public ByteSumList(ByteArrayBuilder builder) {
        this.values = builder;
        // Summed in a long and narrowed once by toIntChecked at the end; entries 2 and 5 give
        // totalSize 7.
        long sum = 0L;
        int idx = 0;
        while (idx < builder.count) {
            StateUtils.checkIndex(idx, builder.count);
            sum += (long) builder.data[idx];
            idx++;
        }
        this.totalSize = Preconditions.toIntChecked(sum);
    }

    @Override
    public boolean isPartialView() {
        throw null;
    }

    @Override
    public int size() {
        return this.totalSize;
    }

    static {
        ByteArrayBuilder builder = new ByteArrayBuilder();
        builder.add(3);
        INSTANCE = new ByteSumList(builder);
    }
}
