/*
 * A Room entity with three public columns, keyed by uid, so a second row with the same uid
 * conflicts on insert. Room maps each field to the column named in its ColumnInfo.
 */
package com.sk.persistence.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of t_collections, the table AppDatabase_Impl creates and validates.
 */
@Entity(tableName = "t_collections")
public class MessageEntity {

    @PrimaryKey
    @ColumnInfo(name = "uid")
    public long uid;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "image")
    public String image;
}
