/*
 * One reason the user can tick when reporting content: its text and whether it is ticked.
 */
package entity;

public class ReportReasonItem {

    private String reason;
    private boolean selected;

    public ReportReasonItem() {
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
