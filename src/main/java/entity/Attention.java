/*
 * A follow the user made, kept on the device (attention_table): what kind of thing is followed
 * (type, e.g. 1 = a user) and its id. One row per kind and id.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "attention_table", primaryKeys = {"type", "id"})
public class Attention {

    public int type;

    @NonNull
    public String id = "";

    public Attention() {
    }

    public Attention(int type, @NonNull String id) {
        this.type = type;
        this.id = id;
    }
}
