/*
 * One page of exam specials (groups of quizzes).
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ExamSpecialListBean extends BaseResponse {
    public List<ExamSpecialBean> list;

    public ExamSpecialListBean() {
    }
}
