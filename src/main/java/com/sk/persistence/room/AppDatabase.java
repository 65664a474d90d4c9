/*
 * Room database declaration with the single MessageEntity table, schema version 1.
 */
package com.sk.persistence.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {MessageEntity.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
}
