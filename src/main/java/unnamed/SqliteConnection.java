/*
 * Wraps one SQLite database file path. The constructor only records path, version, writable flag
 * and open flags; the database field stays null until open() or openWithCorruptionHandler()
 * assigns it. close(), getDatabase() and getOpenDatabase() all read that field, so calling close()
 * before either open method throws NullPointerException. getLogPrefix() builds a bracketed tag
 * from the version and the current thread for log lines.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class SqliteConnection {
    public SQLiteDatabase database;
    public final String path;
    public final boolean writable;
    public final int version;
    public boolean opened;
    public final int openFlags;

    public SqliteConnection(String dbPath, int version, boolean writable, int openFlags) {
        this.path = dbPath;
        this.writable = writable;
        this.version = version;
        this.openFlags = openFlags;
    }

    /**
     * SQLiteDatabase.deleteDatabase also removes the journal, WAL and other companion files kept
     * beside that path.
     */
    public static void deleteDatabase(String databasePath) {
        SQLiteDatabase.deleteDatabase(new File(databasePath));
    }

    public void close() {
        database.close();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public String getLogPrefix() {
        return "[" + getThreadTag() + "] ";
    }

    /**
     * For example, version 3 on a thread named main with id 1 gives 3,main(1), which getLogPrefix
     * turns into [3,main(1)] followed by a space.
     */
    public String getThreadTag() {
        Thread currentThread = Thread.currentThread();
        return version + "," + currentThread.getName() + "(" + currentThread.getId() + ")";
    }

    public SQLiteDatabase getOpenDatabase() {
        return database;
    }

    public void open() {
        // A missing file is created and opened read-write.
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    public void openWithCorruptionHandler() {
        // A custom handler replaces the platform default, so the platform does not delete a
        // corrupt file.
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY, new DatabaseErrorHandler() {
            @Override
            public void onCorruption(SQLiteDatabase dbObj) {
            }
        });
    }
}
