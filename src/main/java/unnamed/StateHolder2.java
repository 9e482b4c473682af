package unnamed;

/**
 * Each holder creates its own buffer, which other instances never share.
 */
public final class StateHolder2 {
    public final DbTransactor source;
    public final Cache2 buffer;

    public StateHolder2(DbTransactor dbTransactor) {
        this.source = dbTransactor;
        this.buffer = new Cache2((byte) 7);
    }
}
