/*
 * EventBus event asking the on-demand screens to play another program; updateData also asks them
 * to reload the program data.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

public class ChangeVodProgramEvent {
    private VodProgramBean vodProgramBean;
    private boolean updateData;

    public ChangeVodProgramEvent(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    public ChangeVodProgramEvent(VodProgramBean vodProgramBean, boolean updateData) {
        this.vodProgramBean = vodProgramBean;
        this.updateData = updateData;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public boolean isUpdateData() {
        return updateData;
    }
}
