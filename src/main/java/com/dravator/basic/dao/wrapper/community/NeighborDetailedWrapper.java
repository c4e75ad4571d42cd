/*
 * Contract of its screens with NeighborDetailedPersenter. The Presenter half takes the requests
 * addShareCount, setAddCommentPraise, setAddReadCount, setDelCommentPraise,
 * setNeighborDetailedComment and setNeighborDetailedInfo. The View half gets their replies through
 * setNeighborDetailedCommentData, setNeighborDetailedFailure and setNeighborDetailedInfo, and any
 * failure through handleError.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface NeighborDetailedWrapper {
    interface View extends IBaseView<Presenter> {
        void setNeighborDetailedCommentData(boolean flag, List<NeighborDetailedBean> list);
        void setNeighborDetailedFailure(String text);
        void setNeighborDetailedInfo(CommunityDetailResponse communityDetailResponse);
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
