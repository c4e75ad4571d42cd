/*
 * The praises the user gave on this device (table post_praise_table): one row per praised thing,
 * keyed by a type (3 a post, 4 a comment) and the thing's id. A row present means praised.
 */
package com.dravator.basic.dao.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import entity.Praise;

public class PraiseStore {

    static final String TABLE = "post_praise_table";

    private final AppDataBase database;

    PraiseStore(AppDataBase database) {
        this.database = database;
    }

    /** The praise of that type and id, or null. */
    public Praise findByTypeAndId(int type, String id) {
        if (id == null) {
            return null;
        }
        try (Cursor cursor = database.getReadableDatabase().query(TABLE, new String[]{"type", "id"},
                "type = ? AND id = ?", new String[]{String.valueOf(type), id}, null, null, null)) {
            return cursor.moveToFirst() ? new Praise(cursor.getInt(0), cursor.getString(1)) : null;
        }
    }

    /** Same as findByTypeAndId. */
    public Praise find(int type, String id) {
        return findByTypeAndId(type, id);
    }

    /** Same as findByTypeAndId. */
    public Praise findRecord(int type, String id) {
        return findByTypeAndId(type, id);
    }

    public void insert(Praise praise) {
        ContentValues values = new ContentValues();
        values.put("type", praise.type);
        values.put("id", praise.id);
        database.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(Praise praise) {
        database.getWritableDatabase().delete(TABLE, "type = ? AND id = ?",
                new String[]{String.valueOf(praise.type), praise.id});
    }
}
