/*
 * Builds a ThirdLoginParams login request from the key-value profile map returned by a social
 * login. It picks the key that holds the account id, a platform type code and a numeric sex code.
 * It also adds the push client id and, for QQ only, a configured app id.
 */
package app.support;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;

import java.util.Map;

import common.ConfigUtils;
import lj.AppFlavorConfig;

/**
 * 构建第三方登录参数
 */
public class ThirdLoginUtils {

    public static ThirdLoginParams buildThirdLoginParams(Context context, SHARE_MEDIA platform, Map<String, String> data) {
        String openid;
        // With the new flow on, every platform except Sina reads the id from "openid"; with the
        // flow off, or for Sina, the id comes from "uid".
        if (AppFlavorConfig.isNewFlowEnabled() && platform != SHARE_MEDIA.SINA) {
            openid = data.get("openid");
        } else {
            openid = data.get("uid");
        }
        String username = data.get("name");
        String sex = data.get("gender");
        String headimg = data.get("iconurl");
        String refreshToken = data.get("refreshToken");
        String accessToken = data.get("accessToken");
        String type = "";
        if (platform == SHARE_MEDIA.WEIXIN) {
            type = "wx";
        } else if (platform == SHARE_MEDIA.QQ) {
            type = "qq";
        } else if (platform == SHARE_MEDIA.SINA) {
            type = "wb";
        }

        // Sex stays 0 for any gender value other than the two literals, including a missing one;
        // e.g. "女" gives 2, which is sent as the string "2".
        int iSex = 0;
        if ("男".equals(sex)) {
            iSex = 1;
        } else if ("女".equals(sex)) {
            iSex = 2;
        }
        ThirdLoginParams thirdLoginParams = new ThirdLoginParams();
        thirdLoginParams.setHeadimg(headimg);
        thirdLoginParams.setSex(iSex + "");
        thirdLoginParams.setUsername(username);
        thirdLoginParams.setOpenid(openid);
        thirdLoginParams.setType(type);
        thirdLoginParams.setDeviceToken(PushManager.getInstance().getClientid(context));
        thirdLoginParams.setRefreshToken(refreshToken);
        thirdLoginParams.setAccessToken(accessToken);
        if (platform == SHARE_MEDIA.QQ) {
            thirdLoginParams.setOauthConsumerKey(ConfigUtils.getValue("QQ_APPID"));
        }
        return thirdLoginParams;
    }
}
