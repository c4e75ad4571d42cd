/*
 * Keeps user details that a screen has just fetched: they become the signed-in user's stored
 * details (the user store writes them to the cache).
 */
package account;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.user.UserManager;

public final class UserInfoHelper {

    private UserInfoHelper() {
    }

    public static void saveUserInfo(Object screen, UserInfoBean userInfo) {
        if (userInfo != null) {
            UserManager.getInstance().updateUserInfo(userInfo);
        }
    }
}
