/*
 * Fetches read counts and other statistics for news items. refreshVisitCount asks for one item's
 * count, writes it back into the bean and posts a ReadCountEvent. queryProperties batches a whole
 * list by joining "id_contentType" pairs into one comma-separated string and calls one of two
 * batch endpoints, chosen by the new-flow flag. In the batch path, an empty id string or a failed
 * request hands the callback an empty NewsPropertiesResult instead of an error.
 */
package app.support;

import android.text.TextUtils;

import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.IdParam;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import app.api2.NewsApi;

import kotlin.jvm.functions.Function1;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.HttpClientManager;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import lj.AppFlavorConfig;

/**
 * 列表阅读数
 */
public class NewsPropertiesUtils {

    /**
     * 刷新阅读数
     *
     * @param newsItemBean
     */
    public static void refreshVisitCount(NewsItemBean newsItemBean) {
        // The bean passed in is updated in place in onNext, and the same instance is wrapped in
        // the event.
        Observable<NewsPropertiesBean> observable;
        // Subscription items use getMpReadCountRx and all other items use getReadCountRx; both
        // requests are keyed only by the item id.
        if (newsItemBean.isSubscribe()) {
            observable = HttpClientManager.getInstance().createService(NewsApi.class).getMpReadCountRx(new IdParam(newsItemBean.getId()).getMapNotNull());
        } else {
            observable = HttpClientManager.getInstance().createService(NewsApi.class).getReadCountRx(new IdParam(newsItemBean.getId()).getMapNotNull());
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesBean>() {
                    @Override
                    public void onNext(NewsPropertiesBean newsPropertiesBean) {
                        // visitCount is overwritten before the event is built, so receivers of the
                        // event see the new value.
                        newsItemBean.setVisitCount(newsPropertiesBean.getVisitCount());
                        EventBus.getDefault().post(new ReadCountEvent(newsItemBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the bean keeps its previous count and no event is posted.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    /**
     * Both branches build the same id string and differ only in the endpoint: getReadCountBatchRx
     * with the new flow, getStatisticsCountBatchRx without it.
     */
    public static void queryProperties(List<NewsItemBean> newsItemBeanList, Function1<NewsPropertiesResult, Unit> callback) {
        if (AppFlavorConfig.isNewFlowEnabled()) {
            fetchPropertiesSecondary(newsItemBeanList, callback);
        } else {
            fetchPropertiesPrimary(newsItemBeanList, callback);
        }
    }

    public static void fetchPropertiesPrimary(List<NewsItemBean> newsItemBeanList, Function1<NewsPropertiesResult, Unit> callback) {
        // A null list is replaced by an empty one, which yields an empty id string and so an empty
        // result without a request.
        Observable.just(newsItemBeanList == null ? new ArrayList<NewsItemBean>() : newsItemBeanList)
                .map(new Function<List<NewsItemBean>, NewsPropertiesParams>() {
                    @Override
                    public NewsPropertiesParams apply(List<NewsItemBean> newsItemBeans) throws Exception {
                        //组装请求参数
                        StringBuilder contentIdsBuilder = new StringBuilder();
                        for (NewsItemBean newsItemBean : newsItemBeans) {
                            // Every item adds "id_contentType,"; e.g. ids 12 and 34 with types 1
                            // and 6 give "12_1,34_6,".
                            contentIdsBuilder.append(newsItemBean.getId()).append("_").append(newsItemBean.getContentType()).append(",");
                            // An item of content type 6 whose topic has cover style 1 and a
                            // non-empty cover list also adds each cover item right after itself,
                            // so their counts come back in the same batch.
                            if (newsItemBean.getContentType() == 6 &&
                                    newsItemBean.getTopicBean() != null && newsItemBean.getTopicBean().getCoverList() != null &&
                                    !newsItemBean.getTopicBean().getCoverList().isEmpty() &&
                                    newsItemBean.getTopicBean().getCoverStyle() == 1) {
                                for (NewsItemBean item : newsItemBean.getTopicBean().getCoverList()) {
                                    contentIdsBuilder.append(item.getId()).append("_").append(item.getContentType()).append(",");
                                }
                            }
                        }
                        String ids = contentIdsBuilder.toString();
                        // Drops the single trailing comma, so "12_1,34_6," becomes "12_1,34_6"; an
                        // empty builder stays empty.
                        if (contentIdsBuilder.length() > 0) {
                            ids = contentIdsBuilder.substring(0, contentIdsBuilder.length() - 1);
                        }
                        NewsPropertiesParams params = new NewsPropertiesParams();
                        params.setContentIds(ids);
                        return params;
                    }
                }).flatMap(new Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                    @Override
                    public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams newsPropertiesParams) throws Exception {
                        // Empty ids short-circuit to an empty result instead of calling the API.
                        if (TextUtils.isEmpty(newsPropertiesParams.getContentIds())) {
                            return Observable.just(new NewsPropertiesResult());
                        }
                        return HttpClientManager.getInstance().createService(NewsApi.class).getStatisticsCountBatchRx(newsPropertiesParams.getMapNotNull());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onNext(NewsPropertiesResult result) {
                        // Receives either the server's batch result or the empty result built for
                        // an empty id string.
                        callback.invoke(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The error is logged and replaced with an empty result, so the caller
                        // sees a result with no data rather than a failure.
                        callback.invoke(new NewsPropertiesResult());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    /**
     * Same steps as fetchPropertiesPrimary; only the batch endpoint differs.
     */
    public static void fetchPropertiesSecondary(List<NewsItemBean> newsItemBeanList, Function1<NewsPropertiesResult, Unit> callback) {
        Observable.just(newsItemBeanList == null ? new ArrayList<NewsItemBean>() : newsItemBeanList)
                .map(new Function<List<NewsItemBean>, NewsPropertiesParams>() {
                    @Override
                    public NewsPropertiesParams apply(List<NewsItemBean> newsItemBeans) throws Exception {
                        //组装请求参数
                        StringBuilder contentIdsBuilder = new StringBuilder();
                        for (NewsItemBean newsItemBean : newsItemBeans) {
                            contentIdsBuilder.append(newsItemBean.getId()).append("_").append(newsItemBean.getContentType()).append(",");
                            // Same expansion rule for type-6 topics with cover style 1 and a
                            // non-empty cover list.
                            if (newsItemBean.getContentType() == 6 &&
                                    newsItemBean.getTopicBean() != null && newsItemBean.getTopicBean().getCoverList() != null &&
                                    !newsItemBean.getTopicBean().getCoverList().isEmpty() &&
                                    newsItemBean.getTopicBean().getCoverStyle() == 1) {
                                for (NewsItemBean item : newsItemBean.getTopicBean().getCoverList()) {
                                    contentIdsBuilder.append(item.getId()).append("_").append(item.getContentType()).append(",");
                                }
                            }
                        }
                        String ids = contentIdsBuilder.toString();
                        if (contentIdsBuilder.length() > 0) {
                            ids = contentIdsBuilder.substring(0, contentIdsBuilder.length() - 1);
                        }
                        NewsPropertiesParams params = new NewsPropertiesParams();
                        params.setContentIds(ids);
                        return params;
                    }
                }).flatMap(new Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                    @Override
                    public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams newsPropertiesParams) throws Exception {
                        // An empty or null list short-circuits here as well, with no request.
                        if (TextUtils.isEmpty(newsPropertiesParams.getContentIds())) {
                            return Observable.just(new NewsPropertiesResult());
                        }
                        return HttpClientManager.getInstance().createService(NewsApi.class).getReadCountBatchRx(newsPropertiesParams.getMapNotNull());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onNext(NewsPropertiesResult result) {
                        callback.invoke(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // As in the primary path, a failure reaches the callback as an empty
                        // result.
                        callback.invoke(new NewsPropertiesResult());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }
}
