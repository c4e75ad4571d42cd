/*
 * The device's location as the JS bridge reports it to a page: longitude and latitude as text,
 * province, city, area and address, and a free parameter.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsLocationBean {

    public String longitude;
    public String latitude;
    public String provinces;
    public String city;
    public String area;
    public String address;
    public String parameter;

    public XhJsLocationBean() {
    }
}
