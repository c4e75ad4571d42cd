/*
 * Presenter for the user's collected media list. refresh and loadMore request pages of
 * CollectionMediaListByUserLogic for the current user. handleSuccessReply reads the page number
 * carried back in the reply's params to decide whether to replace or append the list. The
 * inherited pageNum field is the shared paging state between these calls. deleteCollection sends a
 * cancel request whose params return with the reply, so the view learns which content id was
 * removed.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.CancelMediaCollectionLogic;
import com.dravator.basic.dao.logic.user.CollectionMediaListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;

import app.user.UserManager;

/**
 * @description 收藏媒体
 */
public class CollectionMediaPresenter extends BasePresenter<CollectionMediaWrapper.View> implements CollectionMediaWrapper.Presenter {

    public CollectionMediaPresenter(Context context, CollectionMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void deleteCollection(String channelCode, String contentId) {
        // The user id is read from UserManager when the call is made, not stored in the presenter.
        CancelMediaCollectionParams params = new CancelMediaCollectionParams(channelCode, UserManager.getInstance().getUserId(),contentId);
        request(params, CancelMediaCollectionLogic.class);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int status, String msg) {
        mView.handleError(isStatusError, logicName, status, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T t, P params) {
        // A page-1 reply sets pageNum to 2 so the next loadMore asks for page 2; later replies
        // increment it, so after page 3 loads pageNum is 4. pageNum moves only on success, so a
        // failed loadMore leaves it unchanged and a retry asks for the same page.
        if (TextUtils.equals(CollectionMediaListByUserLogic.class.getName(), type)) {
            MineCollectionParams collectionParams = (MineCollectionParams) params;
            if (collectionParams.getPageNum() == 1) {
                pageNum = 2;
                mView.handleRefreshList(((CollectionMediaResponse) t).getList());
            } else {
                pageNum++;
                mView.handleLoadMoreList(((CollectionMediaResponse) t).getList());
            }
        } else if (TextUtils.equals(type,CancelMediaCollectionLogic.class.getName())){
            // The cancel params come back with the reply and supply the content id the view needs
            // to drop the item.
            CancelMediaCollectionParams collectionParams = (CancelMediaCollectionParams) params;
            mView.handleDeleteSuccess((CommonResponse) t,collectionParams.getContentId());
        }
    }

    @Override
    public void loadMore() {
        // Uses pageNum as the last successful reply left it, so loadMore asks for page 2 only
        // after a page-1 reply has arrived.
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), pageNum, pageSize);
        request(params, CollectionMediaListByUserLogic.class);
    }

    @Override
    public void refresh() {
        // pageNum is reset before the request. A loadMore sent before this reply returns would
        // therefore also ask for page 1.
        pageNum = 1;
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), pageNum, pageSize);
        request(params, CollectionMediaListByUserLogic.class);
    }
}
