/*
 * Presenter for the user's collected articles. refresh and loadMore request pages of
 * CollectionListByUserLogic for the current user. handleSuccessReply uses the page number in the
 * returned params to either replace or append the list and to advance the inherited pageNum.
 * deleteCollection sends one ids string for cancellation, and the reply hands those ids back to
 * the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.CancelNewsCollectionLogic;
import com.dravator.basic.dao.logic.user.CollectionListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.params.user.CancelNewsCollectionParams;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 收藏文章
 */
public class CollectionPresenter extends BasePresenter<CollectionWrapper.View> implements CollectionWrapper.Presenter {

    public CollectionPresenter(Context context, CollectionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void deleteCollection(String ids) {
        // ids goes into the params as a single string and comes back unchanged through
        // getContentIds when the delete succeeds.
        CancelNewsCollectionParams params = new CancelNewsCollectionParams(ids, UserManager.getInstance().getUserId());
        request(params, CancelNewsCollectionLogic.class);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int status, String msg) {
        mView.handleError(isStatusError, logicName, status, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T t, P params) {
        // The page number from the request params decides the branch: a page-1 reply sets pageNum
        // to 2, and later pages increment it. For example, after page 2 arrives, pageNum becomes 3
        // for the next loadMore.
        if (TextUtils.equals(CollectionListByUserLogic.class.getName(), type)) {
            MineCollectionParams collectionParams = (MineCollectionParams) params;
            if (collectionParams.getPageNum() == 1) {
                List<CollectionBean> list = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    list.add(new CollectionBean());
                }
                pageNum = 2;
                mView.handleRefreshList(((CollectionResponse) t).getList());
            } else {
                pageNum++;
                mView.handleLoadMoreList(((CollectionResponse) t).getList());
            }
        } else if (TextUtils.equals(type,CancelNewsCollectionLogic.class.getName())){
            // The cancel params come back with the reply, so the view receives the same ids it
            // asked to delete.
            CancelNewsCollectionParams collectionParams = (CancelNewsCollectionParams) params;
            mView.handleDeleteSuccess((CommonResponse) t,collectionParams.getContentIds());
        }
    }

    @Override
    public void loadMore() {
        // Sends whatever pageNum the last successful reply left, so loadMore depends on an earlier
        // refresh reply to move past page 1.
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), pageNum, pageSize);
        request(params, CollectionListByUserLogic.class);
    }

    @Override
    public void refresh() {
        // Unlike loadMore, refresh hardcodes page 1 and leaves pageNum alone until the reply sets
        // it to 2. A loadMore sent before that reply still uses the old page number.
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), 1, pageSize);
        request(params, CollectionListByUserLogic.class);
    }
}
