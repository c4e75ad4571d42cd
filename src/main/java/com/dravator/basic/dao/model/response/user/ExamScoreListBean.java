/*
 * One page of the user's exam answers and scores.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ExamScoreListBean extends BaseResponse {
    public List<ExamBean> list;

    public ExamScoreListBean() {
    }
}
