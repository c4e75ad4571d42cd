/*
 * One label of the shield settings: its text, whether the user subscribed to it (isSub 1) and
 * whether it is checked in the list.
 */
package com.dravator.basic.dao.model.response.main;

public class LabelBean {

    private String label;
    private int isSub;
    private boolean checked;

    public LabelBean() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIsSub() {
        return isSub;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
