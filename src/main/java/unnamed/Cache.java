package unnamed;

public final class Cache
{
    public final EntityInsertionBinder binder;
    public final DbTransactor transactor;
    
    public Cache(final DbTransactor transactor) {
        this.transactor = transactor;
        // The binder is always built with the fixed kind 4. Only the transactor comes from the
        // caller.
        this.binder = new EntityInsertionBinder((byte) 4);
    }
}
