/*
 * Ties the generated database implementation to its open callback: the constructor passes fixed
 * arguments to the delegate base class, and each opened connection is handed to the database.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.norteren.doevstream.core.database.DoevDatabase_Impl;

public final class DatabaseOpenCallback extends AppDatabaseDelegate {
    public final DoevDatabase_Impl database;

    public DatabaseOpenCallback(DoevDatabase_Impl doevDatabase_Impl) {
        super(9, "69ea658bcf5f118613369eb79597be73", "445a33583afe82506e301dcc304f4664");
        this.database = doevDatabase_Impl;
    }

    /**
     * Opening only attaches the connection to the database's invalidation tracker.
     */
    @Override
    public final void onOpen(SQLiteConnection db) {
        this.database.attachConnection(db);
    }
}
