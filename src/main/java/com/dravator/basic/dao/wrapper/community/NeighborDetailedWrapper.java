package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import java.util.List;

public interface NeighborDetailedWrapper {
    interface View extends IBaseView<Presenter> {
        void setNeighborDetailedCommentData(boolean arg0, List<NeighborDetailedBean> arg1);
        void setNeighborDetailedFailure(String arg0);
        void setNeighborDetailedInfo(CommunityDetailResponse arg0);
    }

    interface Presenter extends IBasePresenter {
        void addShareCount(AddShareCountParams addShareCountParams);
        void setAddCommentPraise(String commentId);
        void setAddReadCount(String id);
        void setDelCommentPraise(String commentId);
        void setNeighborDetailedComment(boolean isDown, String contentId);
        void setNeighborDetailedInfo(String id);
    }
}
