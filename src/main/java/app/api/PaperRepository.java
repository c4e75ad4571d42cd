/*
 * Fetches newspaper data for articles, the latest issues and single issue details, and parses each
 * reply into its result type. Every call sends the non-null fields of its params as a map. The
 * request for the latest issues needs no caller input and sends only the common parameters.
 */
package app.api;

import android.content.Context;

import com.dravator.basic.dao.model.params.paper.PaperArticleInfoParams;
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;

import app.api2.ApiCaller;
import app.api2.NewspaperApi;

public class PaperRepository extends BaseApiService<NewspaperApi> {

    public PaperRepository(Context context) {
        super(context, NewspaperApi.class);
    }

    public PaperArticleResult fetchPaperArticle(PaperArticleInfoParams params) {
        PaperArticleResult result = ApiCaller.parse(PaperArticleResult.class, service.getArticleInfo(params.getMapNotNull()));
        return result;
    }

    public PaperLastPeriodResult fetchLastPaperPeriod() {
        // The latest-issue request sends only the fields of a fresh CommonParams, so it has no
        // input from the caller.
        PaperLastPeriodResult result = ApiCaller.parse(PaperLastPeriodResult.class, service.getLastPeriodList(new CommonParams().getMapNotNull()));
        return result;
    }

    public PaperPeriodResult fetchPaperPeriod(PaperPeriodParams params) {
        PaperPeriodResult result = ApiCaller.parse(PaperPeriodResult.class, service.getPeriodInfo(params.getMapNotNull()));
        return result;
    }

}
