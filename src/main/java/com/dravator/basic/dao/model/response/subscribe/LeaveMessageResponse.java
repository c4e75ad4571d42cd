/*
 * One page of the messages the user left for media accounts.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class LeaveMessageResponse extends BaseResponse {
    private ArrayList<LeaveMessageBean> list;

    public LeaveMessageResponse() {
    }

    public ArrayList<LeaveMessageBean> getList() {
        return list;
    }
}
