/*
 * EventBus event carrying the program on demand that is now playing, so the program lists can mark
 * it.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

public class VodProgramBeanEvent {
    private VodProgramBean vodProgramBean;

    public VodProgramBeanEvent(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }
}
