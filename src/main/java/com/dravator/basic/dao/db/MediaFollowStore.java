/*
 * The media accounts the user follows, as known on this device (table media_follow, one row per
 * media id): following inserts a row, unfollowing deletes it, and a row present means followed.
 * findRecord answers for followed authors (attention_table), which the post lists ask here.
 */
package com.dravator.basic.dao.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravator.basic.dao.model.response.user.MediaFollowData;

import entity.Attention;

public class MediaFollowStore {

    static final String TABLE = "media_follow";

    private final AppDataBase database;

    MediaFollowStore(AppDataBase database) {
        this.database = database;
    }

    public void insert(MediaFollowData data) {
        ContentValues values = new ContentValues();
        values.put("mediaId", data.getMediaId());
        database.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Records whether that media account is followed (as the server said or a follow did). */
    public void setFollowed(String mediaId, boolean followed) {
        if (followed) {
            insert(new MediaFollowData(mediaId));
        } else {
            deleteByMediaId(mediaId);
        }
    }

    public void deleteByMediaId(String mediaId) {
        if (mediaId != null) {
            database.getWritableDatabase().delete(TABLE, "mediaId = ?", new String[]{mediaId});
        }
    }

    /** Same as deleteByMediaId. */
    public void deleteById(String mediaId) {
        deleteByMediaId(mediaId);
    }

    /** The follow row of that media account, or null when it is not followed. */
    public MediaFollowData findByMediaId(String mediaId) {
        if (mediaId == null) {
            return null;
        }
        try (Cursor cursor = database.getReadableDatabase().query(TABLE, new String[]{"mediaId"},
                "mediaId = ?", new String[]{mediaId}, null, null, null)) {
            return cursor.moveToFirst() ? new MediaFollowData(cursor.getString(0)) : null;
        }
    }

    /** Same as findByMediaId. */
    public MediaFollowData findById(String mediaId) {
        return findByMediaId(mediaId);
    }

    /** The follow record of an author of that type and id (attention_table), or null. */
    public Attention findRecord(int type, String id) {
        return database.getAttentionDao().findByTypeAndId(type, id);
    }
}
