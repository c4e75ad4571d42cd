/*
 * The signed-in user's token, for the pages that need it (e.g. handed to web pages); empty when
 * nobody is signed in. Read from the user store each time.
 */
package store;

import android.text.TextUtils;

import app.user.UserManager;

public final class UserTokenStore {

    public static final UserTokenStore instance = new UserTokenStore();

    private UserTokenStore() {
    }

    public String getToken() {
        String token = UserManager.getInstance().getToken();
        return TextUtils.isEmpty(token) ? "" : token;
    }
}
