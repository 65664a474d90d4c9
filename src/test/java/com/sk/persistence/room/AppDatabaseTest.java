/*
 * Checks that AppDatabase opens through Room and creates t_collections with the columns the app
 * writes, and that clearAllTables empties it. A database file that already holds t_collections
 * with another schema must make Room fail on open, with an IllegalStateException naming the table
 * and entity. Each test uses its own file name, so one test's file does not affect the other.
 */
package com.sk.persistence.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database opens through Room, creates t_collections and validates its schema. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AppDatabase open(String name) {
        // Main-thread queries are allowed because the tests query on the test thread; Room opens
        // the file only at the first getWritableDatabase or query.
        return Room.databaseBuilder(app, AppDatabase.class, name).allowMainThreadQueries().build();
    }

    @Test
    public void opensAndCreatesTheCollectionsTable() {
        AppDatabase db = open("app.db");
        // Raw SQL bypasses any DAO, so only the table and its columns are under test here.
        db.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO t_collections (uid, title, image) VALUES (?, ?, ?)", new Object[]{7, "t", "i"});
        try (Cursor cursor = db.query("SELECT title, image FROM t_collections WHERE uid = ?", new Object[]{7})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("t", cursor.getString(0));
            assertEquals("i", cursor.getString(1));
        }
        db.clearAllTables();
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM t_collections", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(0, cursor.getInt(0));
        }
        db.close();
    }

    @Test
    public void existingTableWithAnotherSchemaIsRejected() {
        // Written with plain SQLite before Room touches the file: uid is TEXT and there is no
        // image column.
        SQLiteDatabase old = app.openOrCreateDatabase("old.db", 0, null);
        old.execSQL("CREATE TABLE t_collections (uid TEXT, title TEXT)");
        old.close();
        try {
            open("old.db").getOpenHelper().getWritableDatabase();
            fail();
        } catch (IllegalStateException e) {
            // Room's validation message names the table together with its entity class, here
            // MessageEntity.
            assertTrue(e.getMessage(), e.getMessage().contains("t_collections(com.sk.persistence.room.MessageEntity)"));
        }
    }
}
