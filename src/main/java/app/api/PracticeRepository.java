/*
 * Sends the civilisation-practice requests and parses each reply into its result type: an
 * activity's detail, enrolling and praising, the shows of an activity result, and the user's
 * subscriptions at a base and their history. Every call sends the non-null fields of its params.
 */
package app.api;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.ActionDetailParams;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.EnrollParam;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionDetailResponse;
import com.dravator.basic.dao.model.response.practice.PracticeListResponse;

import app.api2.ApiCaller;
import app.api2.PracticeApi;

public class PracticeRepository extends BaseApiService<PracticeApi> {

    public PracticeRepository(Context context) {
        super(context, PracticeApi.class);
    }

    public ActionDetailResponse fetchActionDetail(ActionDetailParams params) {
        return ApiCaller.parse(ActionDetailResponse.class, service.getActivityDetail(params.getMapNotNull()));
    }

    public CommonResponse enroll(EnrollParam params) {
        return ApiCaller.parse(CommonResponse.class, service.enroll(params.getMapNotNull()));
    }

    /** The reply carries the activity's praise count and the user's praise after the praise. */
    public ActionDetailResponse praise(PraiseParams params) {
        return ApiCaller.parse(ActionDetailResponse.class, service.praise(params.getMapNotNull()));
    }

    public PracticeListResponse fetchActionShows(ActionShowParams params) {
        return ApiCaller.parse(PracticeListResponse.class, service.getActivityShowList(params.getMapNotNull()));
    }

    public PracticeListResponse fetchMySubs(MySubsParams params) {
        return ApiCaller.parse(PracticeListResponse.class, service.getMySubs(params.getMapNotNull()));
    }

    public PracticeListResponse fetchMySubsHistory(MySubsHistoryParams params) {
        return ApiCaller.parse(PracticeListResponse.class, service.getMySubsHistory(params.getMapNotNull()));
    }
}
