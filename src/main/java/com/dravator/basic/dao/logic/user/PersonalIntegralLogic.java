/*
 * Request logic for the user's points summary (PersonalIntegralResponse). It needs no params (any
 * given are ignored); it makes one call, MainRepository.fetchPersonalIntegral, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import android.os.Parcelable;
import app.api.CacheStore;
import app.api.MainRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import response.ReplyResponse;

public class PersonalIntegralLogic extends BaseLogic<Parcelable> {

    @Override
    protected ReplyResponse run(Parcelable params) throws Exception {
        return new MainRepository(context, new CacheStore(context)).fetchPersonalIntegral();
    }
}
