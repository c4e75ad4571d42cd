/*
 * The authors the user follows, as known on this device (table attention_table): one row per
 * followed author, keyed by a type (1 a user) and the author's id. A row present means followed.
 */
package com.dravator.basic.dao.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import entity.Attention;

public class AttentionStore {

    static final String TABLE = "attention_table";

    private final AppDataBase database;

    AttentionStore(AppDataBase database) {
        this.database = database;
    }

    /** The follow record of that type and id, or null. */
    public Attention findByTypeAndId(int type, String id) {
        if (id == null) {
            return null;
        }
        try (Cursor cursor = database.getReadableDatabase().query(TABLE, new String[]{"type", "id"},
                "type = ? AND id = ?", new String[]{String.valueOf(type), id}, null, null, null)) {
            return cursor.moveToFirst() ? new Attention(cursor.getInt(0), cursor.getString(1)) : null;
        }
    }

    public void insert(Attention attention) {
        ContentValues values = new ContentValues();
        values.put("type", attention.type);
        values.put("id", attention.id);
        database.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(Attention attention) {
        database.getWritableDatabase().delete(TABLE, "type = ? AND id = ?",
                new String[]{String.valueOf(attention.type), attention.id});
    }
}
