/*
 * Presenter of NewsFlashMoreActivity, NewsShortVideoFragment, ShortVideoFullscreenFragment,
 * TorviLixListFragment and VerticalShortVideoFragment (NewsFragmentWrapper). Its requests:
 * requestAlreadyPraise through RequestPraiseVideoListResultLogic, requestChannelInfo through
 * RequestChannelInfoLogic, requestChannelListByCode through MainRepository.fetchChannelListRemote,
 * requestNewsData through RequestNewsListLogic, requestNewsListResult through
 * RequestNewsListResultLogic and requestStyleCardContents through RequestStyleCardContentsLogic;
 * requestBannerList through DataRepository.getCarouselList and requestLeaderCardData through
 * MainApi.loadLeaderHomeCard.
 * Calls without a logic class run through DirectCall on an io thread. Each reply reaches the view
 * in the handle callback that takes its type; failures go to handleError. A page of
 * requestNewsListResult is followed by its items' counts (NewsPropertiesUtils), which are put on
 * the items; the view is then told through handleError with RequestNewsPropertiesLogic's name and
 * the notify-only flag set, where the screens that hold a page back show it.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import android.util.Log;

import com.dravator.basic.dao.model.params.news.CarouseListParams;

import app.api.CacheStore;
import app.support.NewsPropertiesUtils;
import java.util.List;
import kotlin.Unit;
import app.api.DataRepository;
import app.api2.MainApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.HttpClientManager;
import app.api.MainRepository;
import io.reactivex.disposables.CompositeDisposable;

public class NewsFragmentPresenter extends BasePresenter<NewsFragmentWrapper.View> implements NewsFragmentWrapper.Presenter {

    /** Name of the requestChannelListByCode call in the reply and error hooks. */
    private static final String CALL_REQUEST_CHANNEL_LIST_BY_CODE = "MainRepository.fetchChannelListRemote";
    /** Name of the requestBannerList call in the reply and error hooks. */
    private static final String CALL_REQUEST_BANNER_LIST = "DataRepository.getCarouselList";
    /** Name of the requestLabelNews call in the reply and error hooks. */
    private static final String CALL_REQUEST_LABEL_NEWS = "MainRepository.fetchContentByLabel";

    private final CompositeDisposable calls = new CompositeDisposable();

    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        super(context, view);
    }

    /** For a screen that hands its callbacks to a separate view object; fragment is its host. */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view, Fragment fragment) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (RequestNewsListResultLogic.class.getName().equals(logicName)) {
            List<NewsItemBean> page = ((NewsContentResult) reply).getList();
            mView.handleNewsListResult((NewsContentResult) reply);
            NewsPropertiesUtils.queryProperties(page, counts -> {
                for (int i = 0; counts.getList() != null && i < counts.getList().size(); i++) {
                    for (NewsItemBean item : page) {
                        if (item.getId() != null && item.getId().equals(counts.getList().get(i).getId())) {
                            item.setCommentCount(counts.getList().get(i).getCommentCount());
                            item.setPraiseCount(counts.getList().get(i).getPraiseCount());
                        }
                    }
                }
                mView.handleError(true, RequestNewsPropertiesLogic.class.getName(), 200, null);
                return Unit.INSTANCE;
            });
        } else if (RequestPraiseVideoListResultLogic.class.getName().equals(logicName)
                || RequestNewsListLogic.class.getName().equals(logicName) || CALL_REQUEST_LABEL_NEWS.equals(logicName)) {
            mView.handleNewsListResult((NewsContentResult) reply);
        } else if (RequestChannelInfoLogic.class.getName().equals(logicName)) {
            mView.handleChannelInfo((ChannelInfoResponse) reply);
        } else if (CALL_REQUEST_CHANNEL_LIST_BY_CODE.equals(logicName)) {
            mView.handleChannelListByCode((ChannelListResult) reply);
        } else if (RequestStyleCardContentsLogic.class.getName().equals(logicName)) {
            mView.handleStyleCardContents((NewsContentResult) reply);
        } else if (CALL_REQUEST_BANNER_LIST.equals(logicName)) {
            mView.handleBannerResult((NewsContentResult) reply);
        }
    }

    /** The videos the user praised; the page arrives in handleNewsListResult. */
    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams params) {
        request(params, RequestPraiseVideoListResultLogic.class);
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams params) {
        request(params, RequestChannelInfoLogic.class);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_CHANNEL_LIST_BY_CODE, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchChannelListRemote(params)));
    }

    /**
     * Page pageNum of the channel's news list, from the channel's list file on the first page of a
     * channel that has one, else from the list endpoint; it arrives in handleNewsListResult.
     */
    @Override
    public void requestNewsData(boolean isRefresh, boolean isCache, boolean isLoadMore, ChannelBean channel, int pageNum) {
        if (channel == null) {
            return;
        }
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channel.getId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setPullRefresh(isRefresh);
        boolean fromJson = pageNum <= 1 && channel.getJsonPath() != null && !channel.getJsonPath().isEmpty();
        params.setRequestJson(fromJson);
        if (fromJson) {
            params.setJsonPath(channel.getJsonPath());
        }
        request(params, RequestNewsListLogic.class);
    }

    /** Page pageNum of the news carrying the label; it arrives in handleNewsListResult. */
    public void requestLabelNews(String label, int pageNum) {
        com.dravator.basic.dao.model.params.main.LeaderNewsContentParams params = new com.dravator.basic.dao.model.params.main.LeaderNewsContentParams();
        params.setLabelCode(label);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        calls.add(DirectCall.run(this, CALL_REQUEST_LABEL_NEWS, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchContentByLabel(params)));
    }

    /** The channel's carousel; it arrives in handleBannerResult. */
    public void requestBannerList(CarouseListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_BANNER_LIST, params,
                () -> DataRepository.getInstance(context).getCarouselList(params)));
    }

    /** The leaders' card of the home list (leader.json); it arrives in handleLeaderCardData. */
    public void requestLeaderCardData() {
        calls.add(HttpClientManager.getInstance().createService(MainApi.class).loadLeaderHomeCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(card -> mView.handleLeaderCardData(card),
                        error -> Log.w("NewsFragmentPresenter", "leader card failed", error)));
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
