/*
 * A service a page opened, for the statistics: what kind (serviceType, "service" or
 * "service_page") and the service's id and name.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsServicePageBean {

    public String serviceType;
    public String service_id;
    public String service_name;

    public XhJsServicePageBean() {
    }
}
