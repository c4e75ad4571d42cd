/*
 * One page of exams (quizzes) the user can take.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ExamListBean extends BaseResponse {
    public List<ExamBean> list;

    public ExamListBean() {
    }
}
