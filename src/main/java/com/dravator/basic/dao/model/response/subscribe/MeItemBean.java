/*
 * One entry of the personal screen's tool grid: its text, its icon resource and whether it shows a
 * red dot.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class MeItemBean {
    private String item_txt;
    private int item_pic;
    private boolean showRedDot;

    public MeItemBean() {
    }

    public String getItem_txt() {
        return item_txt;
    }

    public void setItem_txt(String item_txt) {
        this.item_txt = item_txt;
    }

    public int getItem_pic() {
        return item_pic;
    }

    public void setItem_pic(int item_pic) {
        this.item_pic = item_pic;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }
}
