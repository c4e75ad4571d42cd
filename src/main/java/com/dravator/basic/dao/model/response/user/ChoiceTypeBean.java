/*
 * One choice of a type picker: its name, the type it stands for and whether it is the one picked.
 */
package com.dravator.basic.dao.model.response.user;

public class ChoiceTypeBean {
    private String name;
    private int choiceType;
    private boolean selected;

    public ChoiceTypeBean() {
    }

    public int getChoiceType() {
        return choiceType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
