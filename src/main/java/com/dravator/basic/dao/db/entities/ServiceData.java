/*
 * A row of the pinned common services: the service (ServiceBean) kept as JSON.
 */
package com.dravator.basic.dao.db.entities;

import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.google.gson.Gson;

public class ServiceData {

    private static final Gson GSON = new Gson();

    private final String serviceJson;

    public ServiceData(String serviceJson) {
        this.serviceJson = serviceJson;
    }

    /** The stored service, or null when the row holds none. */
    public ServiceBean getServiceBean() {
        return serviceJson == null ? null : GSON.fromJson(serviceJson, ServiceBean.class);
    }
}
