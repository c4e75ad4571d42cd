/*
 * A row of the local table of followed media accounts: the id of a media account the user follows.
 * Following an account inserts a row so that lists can show the followed state without asking the
 * server.
 */
package com.dravator.basic.dao.model.response.user;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "media_follow")
public class MediaFollowData {
    @PrimaryKey
    @NonNull
    private String mediaId = "";

    public MediaFollowData() {
    }

    @Ignore
    public MediaFollowData(@NonNull String mediaId) {
        this.mediaId = mediaId;
    }

    @NonNull
    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(@NonNull String mediaId) {
        this.mediaId = mediaId;
    }
}
