/*
 * The app's local database, one SQLite file ("app_database.db") on a plain SQLiteOpenHelper. It
 * keeps what the user did on this device so that lists can show it without asking the server:
 * praises of posts and comments (post_praise_table, by type and id), followed authors
 * (attention_table, by type and id), followed media accounts (media_follow, by media id) and the
 * services pinned as common services (ServiceData). getInstance and getDatabase give the one
 * instance; each xxxDao() gives the access object of one table.
 */
package com.dravator.basic.dao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dao.ServiceDao;

public final class AppDataBase extends SQLiteOpenHelper {

    private static final String NAME = "app_database.db";
    private static final int VERSION = 1;

    private static volatile AppDataBase instance;

    private final PraiseStore praiseStore = new PraiseStore(this);
    private final AttentionStore attentionStore = new AttentionStore(this);
    private final MediaFollowStore mediaFollowStore = new MediaFollowStore(this);
    private final ServiceStore serviceStore = new ServiceStore(this);

    private AppDataBase(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new AppDataBase(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    /** The same instance as getInstance. */
    public static AppDataBase getDatabase(Context context) {
        return getInstance(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + PraiseStore.TABLE
                + " (type INTEGER NOT NULL, id TEXT NOT NULL, PRIMARY KEY (type, id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + AttentionStore.TABLE
                + " (type INTEGER NOT NULL, id TEXT NOT NULL, PRIMARY KEY (type, id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + MediaFollowStore.TABLE
                + " (mediaId TEXT NOT NULL PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ServiceStore.TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, service TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Praises of posts (type 3) and of comments (type 4). */
    public PraiseStore praiseDao() {
        return praiseStore;
    }

    /** Kotlin callers read it as the property praiseDao. */
    public PraiseStore getPraiseDao() {
        return praiseStore;
    }

    /** The praises the user gave on this device, the same table as praiseDao. */
    public PraiseStore mobLocalDao() {
        return praiseStore;
    }

    /** Followed authors; Kotlin callers read it as the property attentionDao. */
    public AttentionStore getAttentionDao() {
        return attentionStore;
    }

    /** Followed media accounts, and the follow record of an author (findRecord). */
    public MediaFollowStore followDao() {
        return mediaFollowStore;
    }

    public MediaFollowStore mediaDao() {
        return mediaFollowStore;
    }

    public MediaFollowStore mediaFollowDao() {
        return mediaFollowStore;
    }

    public MediaFollowStore subscribeDao() {
        return mediaFollowStore;
    }

    /** Services pinned as common services. */
    public ServiceDao serviceDao() {
        return serviceStore;
    }
}
