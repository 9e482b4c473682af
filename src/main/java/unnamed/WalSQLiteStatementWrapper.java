/*
 * A statement wrapper over a delegate: every override except executeWithJournalMode forwards
 * straight to it. executeWithJournalMode runs the delegate, reads column 0 of its result, and
 * turns write-ahead logging on the underlying Android SQLiteDatabase on or off to match what the
 * statement reported.
 */
package unnamed;

public final class WalSQLiteStatementWrapper extends SQLiteStatementBase {
    public final SQLiteStatementDelegate delegate;

    public WalSQLiteStatementWrapper(SQLiteDatabaseHolder sQLiteDatabaseHolder, String str, SQLiteStatementDelegate sQLiteStatementDelegate) {
        super(sQLiteDatabaseHolder, str);
        // A null database or SQL string is rejected with a NullPointerException, though only after
        // the superclass constructor has run.
        sQLiteDatabaseHolder.getClass();
        str.getClass();
        this.delegate = sQLiteStatementDelegate;
    }

    @Override
    public final void bindLong(int i, long j) {
        this.delegate.bindLong(i, j);
    }

    @Override
    public final void bindNull(int i) {
        this.delegate.bindNull(i);
    }

    @Override
    public final void bindString(int i, String str) {
        // A null string throws here instead of reaching the delegate; bindNull is the way to bind
        // null.
        str.getClass();
        this.delegate.bindString(i, str);
    }

    @Override
    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final boolean executeWithJournalMode() {
        SQLiteStatementDelegate statementDelegate = this.delegate;
        boolean executeWithJournalMode = statementDelegate.executeWithJournalMode();
        // Column 0 is compared ignoring case: "WAL" enables logging, while "delete" or any other
        // value disables it. It is read whatever the execute call returned.
        boolean isWal = statementDelegate.getColumnValue(0).equalsIgnoreCase("wal");
        SQLiteDatabaseHolder databaseHolder = this.database;
        if (isWal) {
            databaseHolder.sqLiteDatabase.enableWriteAheadLogging();
            return executeWithJournalMode;
        }
        databaseHolder.sqLiteDatabase.disableWriteAheadLogging();
        return executeWithJournalMode;
    }

    @Override
    public final int getColumnCount() {
        return this.delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int i) {
        return this.delegate.getColumnName(i);
    }

    @Override
    public final String getColumnValue(int i) {
        return this.delegate.getColumnValue(i);
    }

    @Override
    public final long getLong(int i) {
        return this.delegate.getLong(i);
    }

    @Override
    public final boolean isNull(int i) {
        return this.delegate.isNull(i);
    }

    @Override
    public final boolean isReadOnly() {
        return this.delegate.isReadOnly();
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }
}
