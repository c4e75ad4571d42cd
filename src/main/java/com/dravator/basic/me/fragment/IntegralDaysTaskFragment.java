/*
 * The daily tasks tab of IntegralDetailActivity (/me/IntegralDaysTaskFragment): the user's progress
 * in the daily point tasks from MainRepository.fetchIntegralDays, one row per task (its name, its
 * points and whether it is done), listed as IntegralFragment lists the point movements.
 */
package com.dravator.basic.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;

@Route(path = "/me/IntegralDaysTaskFragment")
public class IntegralDaysTaskFragment extends IntegralFragment {

    @Override
    public void loadData() {
        load(() -> {
            IntegralDaysTaskResponse reply = repository().fetchIntegralDays();
            return new Page(reply, reply.getList());
        });
    }
}
