/*
 * The services pinned as common services (table ServiceData): each row keeps one service as JSON.
 */
package com.dravator.basic.dao.db;

import android.database.Cursor;

import com.dravator.basic.dao.db.entities.ServiceData;

import java.util.ArrayList;
import java.util.List;

import dao.ServiceDao;

/**
 * Reads the ServiceData table of the AppDataBase that builds it, which creates the table with an
 * autoincrement id and a service text column.
 */
public class ServiceStore implements ServiceDao {

    static final String TABLE = "ServiceData";

    private final AppDataBase database;

    ServiceStore(AppDataBase database) {
        this.database = database;
    }

    @Override
    public List<ServiceData> getAll() {
        List<ServiceData> list = new ArrayList<>();
        // Ordering by the autoincrement id returns services in insertion order; try-with-resources
        // closes the cursor even if reading fails.
        try (Cursor cursor = database.getReadableDatabase().query(TABLE, new String[]{"service"},
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                // A null service column yields a ServiceData whose getServiceBean returns null.
                list.add(new ServiceData(cursor.getString(0)));
            }
        }
        // An empty table gives an empty list, not null.
        return list;
    }
}
