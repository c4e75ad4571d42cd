package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import app.api.CacheStore;
import app.api.MainRepository;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class NewsFragmentPresenter extends BasePresenter<NewsFragmentWrapper.View> implements NewsFragmentWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the requestChannelInfo call in the reply and error hooks. */
    private static final String CALL_REQUEST_CHANNEL_INFO = "MainRepository.fetchChannelInfo";
    /** Name of the requestChannelListByCode call in the reply and error hooks. */
    private static final String CALL_REQUEST_CHANNEL_LIST_BY_CODE = "MainRepository.fetchChannelListRemote";

    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        super(context, view);
    }
    // TODO ctor arities {2, 3}

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (RequestPraiseVideoListResultLogic.class.getName().equals(ns)) {
            mView.handleBannerResult((NewsContentResult) reply);
        } else if (CALL_REQUEST_CHANNEL_INFO.equals(ns)) {
            mView.handleChannelInfo((ChannelInfoResponse) reply);
        } else if (CALL_REQUEST_CHANNEL_LIST_BY_CODE.equals(ns)) {
            mView.handleChannelListByCode((ChannelListResult) reply);
        } else if (RequestNewsListResultLogic.class.getName().equals(ns)) {
            mView.handleNewsListResult((NewsContentResult) reply);
        } else if (RequestStyleCardContentsLogic.class.getName().equals(ns)) {
            mView.handleStyleCardContents((NewsContentResult) reply);
        }
    }

    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams params) {
        request(params, RequestPraiseVideoListResultLogic.class);
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_CHANNEL_INFO, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchChannelInfo(params)));
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_CHANNEL_LIST_BY_CODE, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchChannelListRemote(params)));
    }

    @Override
    public void requestNewsData(boolean isRefresh, boolean isCache, boolean isLoadMore, ChannelBean channel, int pageNum) {
        // TODO no logic or repository call
    }

    @Override
    public void requestNewsListResult(NewsContentListParams params) {
        request(params, RequestNewsListResultLogic.class);
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(params, RequestStyleCardContentsLogic.class);
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
