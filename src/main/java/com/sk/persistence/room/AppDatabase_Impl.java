package com.sk.persistence.room;

import androidx.room.k;
import androidx.room.r.f_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    protected androidx.room.f_2 d() {
        // Only t_collections is listed, with no shadow tables or views.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new androidx.room.f_2(this, _shadowTablesMap, _viewTables, "t_collections");
    }

    @Override
    protected b.u.a.c_2 a(androidx.room.a configuration) {
        k _openHelper = new k(configuration, new k.a(1){

            @Override
            public void a(b.u.a.b_2 _db) {
                // uid is the not-null primary key, while title and image may be null. The checks
                // in g must describe the same columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_collections` (`uid` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`uid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to the open helper below, so change
                // both together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5df0fdf4dd63e4544de551de06fb1b16')");
            }

            @Override
            public void b(b.u.a.b_2 _db) {
                // Drops the table, then runs b on each entry in g. A null g is skipped.
                _db.execSQL("DROP TABLE IF EXISTS `t_collections`");
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(b.u.a.b_2 _db) {
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(b.u.a.b_2 _db) {
                // a_4 is set before a(_db) and the g callbacks run, so they see it assigned.
                AppDatabase_Impl.this.a_4 = _db;
                AppDatabase_Impl.this.a(_db);
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(b.u.a.b_2 _db) {
            }

            @Override
            public void f(b.u.a.b_2 _db) {
                androidx.room.r.c_2.a(_db);
            }

            @Override
            protected k.b_2 g(b.u.a.b_2 _db) {
                final HashMap<String, f_2.a> _columnsT_collections = new HashMap<String, f_2.a>(3);
                // Must mirror the CREATE statement: uid is not null with primary-key position 1,
                // and the others use 0.
                _columnsT_collections.put("uid", new f_2.a("uid", "INTEGER", true, 1, null, 1));
                _columnsT_collections.put("title", new f_2.a("title", "TEXT", false, 0, null, 1));
                _columnsT_collections.put("image", new f_2.a("image", "TEXT", false, 0, null, 1));
                final HashSet<f_2.b_2> _foreignKeysT_collections = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesT_collections = new HashSet<f_2.d_2>(0);
                final f_2 _infoT_collections = new f_2("t_collections", _columnsT_collections, _foreignKeysT_collections, _indicesT_collections);
                final f_2 _existingT_collections = f_2.a(_db, "t_collections");
                // Any difference from the table on disk returns false with expected and found
                // text.
                if (! _infoT_collections.equals(_existingT_collections)) {
                    return new k.b_2(false, "t_collections(com.sk.persistence.room.MessageEntity).\n"
                            + " Expected:\n" + _infoT_collections + "\n"
                            + " Found:\n" + _existingT_collections);
                }
                return new k.b_2(true, null);
            }
        }, "5df0fdf4dd63e4544de551de06fb1b16", "8e6555ba865078adeec97462396ac75d");
        // Builds the config from configuration.b, configuration.c and the open helper, then
        // configuration.a creates the helper.
        final b.u.a.c_2.b_2.a _sqliteConfigBuilder = b.u.a.c_2.b_2.a(configuration.b);
        _sqliteConfigBuilder.a(configuration.c);
        _sqliteConfigBuilder.a(_openHelper);
        final b.u.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        final b.u.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }
}
