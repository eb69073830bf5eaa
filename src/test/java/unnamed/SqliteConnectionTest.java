/*
 * Runs SqliteConnection against a real database file under Robolectric. A writable open creates
 * the file and takes writes, a read-only open of the same file rejects an INSERT with
 * SQLiteException, and the static deleteDatabase removes the file. It also pins the log prefix
 * format.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteException;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SqliteConnectionTest {

    private File dbFile() {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "conn.db");
        // mkdirs makes sure the files directory exists before SQLite tries to create conn.db
        // inside it.
        file.getParentFile().mkdirs();
        return file;
    }

    @Test
    public void openCreatesTheFileReadOnlyOpenRefusesWritesAndDeleteRemovesIt() {
        File file = dbFile();
        assertFalse(file.exists());
        SqliteConnection connection = new SqliteConnection(file.getPath(), 1, true, 0);
        connection.open();
        assertTrue(file.exists());
        connection.getDatabase().execSQL("CREATE TABLE t (v TEXT)");
        connection.getOpenDatabase().execSQL("INSERT INTO t VALUES ('a')");
        connection.close();

        // The third argument false is what makes this open read-only, as the isReadOnly check
        // below shows.
        SqliteConnection readOnly = new SqliteConnection(file.getPath(), 1, false, 1);
        readOnly.openWithCorruptionHandler();
        assertTrue(readOnly.getDatabase().isReadOnly());
        try {
            readOnly.getDatabase().execSQL("INSERT INTO t VALUES ('b')");
            fail("a read-only database took a write");
        } catch (SQLiteException expected) {
        }
        readOnly.close();

        SqliteConnection.deleteDatabase(file.getPath());
        assertFalse(file.exists());
    }

    @Test
    public void logPrefixNamesVersionAndThread() {
        Thread thread = Thread.currentThread();
        String prefix = new SqliteConnection("x.db", 3, true, 0).getLogPrefix();
        // For version 3 on a thread named main with id 1 this is "[3,main(1)] ", trailing space
        // included.
        assertEquals("[3," + thread.getName() + "(" + thread.getId() + ")] ", prefix);
    }
}
