package com.sk.persistence.room;

import androidx.room.i_2;

/**
 * Declares no members. AppDatabase_Impl supplies the t_collections schema.
 */
public abstract class AppDatabase extends i_2 {
}
