/*
 * A like the user gave, kept on the device (post_praise_table): what kind of thing is liked
 * (type, e.g. 3 = a post) and its id. One row per kind and id.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "post_praise_table", primaryKeys = {"type", "id"})
public class Praise {

    public int type;

    @NonNull
    public String id = "";

    public Praise() {
    }

    public Praise(int type, @NonNull String id) {
        this.type = type;
        this.id = id;
    }
}
