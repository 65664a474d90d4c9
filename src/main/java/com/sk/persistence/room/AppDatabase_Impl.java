/*
 * Room implementation of AppDatabase for its one table, t_collections. The open helper creates the
 * table and Room's master table and records an identity hash. It also checks the table's real
 * columns against the expected ones and forwards create, open and destructive-migration events to
 * the registered callbacks. The invalidation tracker watches t_collections. clearAllTables empties
 * the table in a transaction and then checkpoints and vacuums the file.
 */
package com.sk.persistence.room;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only t_collections is tracked, with no shadow tables or views, so observers are notified
        // only about changes to that table.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_collections");
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The 1 passed to the Delegate is the schema version and matches the version in the
        // @Database annotation.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1){

            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // uid is the not-null primary key, while title and image may be null. The checks
                // in onValidateSchema must describe the same columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_collections` (`uid` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`uid`))");
                // room_master_table holds a single row (id 42) whose identity_hash Room compares
                // on open to detect a schema that differs from the compiled one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must match the first hash passed to RoomOpenHelper at the end of this
                // delegate. Changing the CREATE TABLE statement without updating both makes Room
                // treat the database as mismatched.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5df0fdf4dd63e4544de551de06fb1b16')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Drops the table, then runs onDestructiveMigration on each entry in mCallbacks. A null mCallbacks is skipped.
                _db.execSQL("DROP TABLE IF EXISTS `t_collections`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // These callbacks run only when the database file is first created, after
                // createAllTables.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mDatabase is set before internalInitInvalidationTracker(_db) and the mCallbacks callbacks run, so they see it assigned.
                AppDatabase_Impl.this.mDatabase = _db;
                // The tracker is set up before user callbacks run, so any onOpen callback that
                // writes already triggers invalidation.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Room's FTS sync triggers are removed before a migration runs. This table has no
                // FTS.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsT_collections = new HashMap<String, TableInfo.Column>(3);
                // For uid, true and 1 mark it as NOT NULL and as primary-key column 1. title and
                // image use false and 0 because they are nullable and not part of the key.
                _columnsT_collections.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsT_collections.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsT_collections.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysT_collections = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesT_collections = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoT_collections = new TableInfo("t_collections", _columnsT_collections, _foreignKeysT_collections, _indicesT_collections);
                // The actual columns, foreign keys and indices are read back from the open
                // database and compared as a whole with the expected TableInfo.
                final TableInfo _existingT_collections = TableInfo.read(_db, "t_collections");
                // On any difference, the result is marked invalid and its message lists the
                // expected and found table descriptions for RoomOpenHelper to report.
                if (! _infoT_collections.equals(_existingT_collections)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_collections(com.sk.persistence.room.MessageEntity).\n"
                            + " Expected:\n" + _infoT_collections + "\n"
                            + " Found:\n" + _existingT_collections);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5df0fdf4dd63e4544de551de06fb1b16", "8e6555ba865078adeec97462396ac75d");
        // Builds the config from configuration.context, configuration.name and the open helper, then
        // configuration.sqliteOpenHelperFactory creates the helper.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openHelper);
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The helper is built by whichever factory the configuration carries, so this code does
        // not fix the SQLite implementation.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Clearing is refused on the main thread, because it does blocking disk work.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs in a transaction, so it either clears the whole table or leaves it
            // unchanged.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_collections`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the write-ahead log into the
            // main database file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
            // transaction, that transaction is still open here and the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
