/*
 * Room queries of the services the user pinned as common services (table of ServiceData, under
 * Room's default table name): all of them, in the order they were stored.
 */
package dao;

import androidx.room.Dao;



import androidx.room.Query;

import com.dravator.basic.dao.db.entities.ServiceData;

import java.util.List;

@Dao
public interface ServiceDao {

    @Query("SELECT * FROM ServiceData")
    List<ServiceData> getAll();


}
