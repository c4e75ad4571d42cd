/*
 * The /qiyukf/KFService route's QIYUKFService, in front of the customer-service chat SDK (Qiyu).
 * init starts the SDK when ARouter first hands the service out. logout, which the main screen
 * calls whenever the signed-in user changes, ends the chat of the user before and ties the chat
 * to the user signed in now, if any.
 */
package net.dravator.qiyukf;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.dravator.basic.common.service.QIYUKFService;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import app.user.UserManager;

@Route(path = "/qiyukf/KFService")
public class KFServiceImpl implements QIYUKFService {

    private static final String APP_KEY = "YOUR_QIYU_APP_KEY";

    @Override
    public void init(Context context) {
        Unicorn.init(context, APP_KEY, null, null);
    }

    @Override
    public void logout() {
        Unicorn.logout();
        if (UserManager.getInstance().hasUserId()) {
            YSFUserInfo user = new YSFUserInfo();
            user.userId = UserManager.getInstance().getUserId();
            Unicorn.setUserInfo(user);
        }
    }
}
