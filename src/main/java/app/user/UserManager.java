/*
 * Holds the signed-in user's profile in memory in one shared UserManager. The profile is loaded
 * from CacheStore when the instance is built and written back by updateUserInfo. Most queries read
 * the userInfo field directly, while getOrCreateUserInfo replaces a null profile with an empty
 * bean. The token is never held here: saveToken and getToken go to CacheStore on every call. The
 * media and service checks walk the profile's media list and the service list of each media.
 */
package app.user;

import android.text.TextUtils;

import utils.AppContext;

import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.api.CacheStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserManager {
    public UserInfoBean userInfo;

    public static final UserManager getInstance() {
        return UserManagerHolder.getInstance();
    }

    public static class UserManagerHolder {
        /**
         * Created the first time the holder class is used, so the cached profile is loaded when
         * getInstance is first called.
         */
        public static final UserManager INSTANCE = new UserManager();

        public static UserManager getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void saveToken(String token) {
        new CacheStore(AppContext.getContext()).saveToken(token);
    }

    /**
     * 返回登录状态
     */
    public int loginStatus() {
        // Returns 1 whenever any UserInfoBean is present, so an empty bean installed by
        // getOrCreateUserInfo also counts as 1.
        if (userInfo != null) {
            return 1;
        }
        return 0;
    }

    public int loginStatusCode() {
        if (userInfo != null) {
            return 1;
        }
        return 0;
    }

    public String getOpenId2() {
        return userInfo != null ? userInfo.getOpenId() : null;
    }

    public String getOwnerMediaId() {
        // Returns the media id of the first entry whose isOwner is 1, or null when no entry has
        // that value.
        if (userInfo == null) return null;
        List<MediaIdListBean> mediaList = userInfo.getMediaList();
        for (MediaIdListBean mediaIdListBean : mediaList) {
            if (mediaIdListBean.getIsOwner() == 1) {
                return mediaIdListBean.getMediaId();
            }
        }
        return null;

    }

    public String getToken() {
        String token = new CacheStore(AppContext.getContext()).getToken();
        // Nothing stored (a password log-in stores nothing): the signed-in user's session token.
        return TextUtils.isEmpty(token) && userInfo != null && userInfo.getUs() != null ? userInfo.getUs() : token;
    }

    public String getUserId() {
        return userInfo != null ? userInfo.getId() : null;
    }

    public UserInfoBean getOrCreateUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        return userInfo;
    }

    public String getMediaId2() {
        if (userInfo != null) {
            return userInfo.getMediaId();
        }
        return null;
    }

    public String getMediaIds() {
        // Null entries are skipped, and every id is followed by a comma: ids a and b build a,b,
        // and dropping the trailing comma leaves a,b. A null or empty list, or one holding only
        // nulls, yields the empty string.
        StringBuilder mediaIds = new StringBuilder();
        List<MediaIdListBean> mediaIdListBeans = userInfo != null ? userInfo.getMediaList() : null;
        if (mediaIdListBeans == null || mediaIdListBeans.isEmpty()) return "";
        for (MediaIdListBean mediaIdListBean : mediaIdListBeans) {
            if (mediaIdListBean != null) {
                mediaIds.append(mediaIdListBean.getMediaId());
                mediaIds.append(",");
            }
        }
        if (mediaIds.length() > 0) {
            //去掉最后一个","号
            mediaIds.setLength(mediaIds.length() - 1);
        }
        return mediaIds.toString();
    }

    public String getPhone() {
        if (userInfo != null) {
            return userInfo.getPhone();
        }
        return null;
    }

    public final void loadUserInfo() {
        userInfo = new CacheStore(AppContext.getContext()).getUserInfo();
    }

    /**
     * 手机号是否绑定
     */
    public boolean isPhoneBound() {
        // True only when a profile exists and both its phone and its id are non-empty.
        return userInfo != null
                && !TextUtils.isEmpty(userInfo.getPhone())
                && !TextUtils.isEmpty(userInfo.getId());
    }

    public boolean hasUserId() {
        return userInfo != null
                && !TextUtils.isEmpty(userInfo.getId());
    }

    /**
     * 媒体Id是否存在在媒体列表
     */
    public boolean hasMedia(String mediaId) {
        // An empty mediaId, or no known user id, gives false. With a non-empty media list the id
        // must match the mediaId of one entry. With an empty list it is compared with the
        // profile's own mediaId, so an empty list and a profile mediaId of m1 give true for m1.
        if (!TextUtils.isEmpty(mediaId) && hasUserId()) {
            boolean contain = false;
            if (userInfo.getMediaList().size() > 0) {
                for (int i = 0; i < userInfo.getMediaList().size(); i++) {
                    if (TextUtils.equals(mediaId, userInfo.getMediaList().get(i).getMediaId())) {
                        contain = true;
                        break;
                    }
                }
            } else {
                if (TextUtils.equals(mediaId, userInfo.getMediaId())) {
                    contain = true;
                }
            }
            return contain;
        } else {
            return false;
        }
    }

    public synchronized boolean hasLiveService() {
        // Returns true on the first service, across all media entries, whose code is XCLIVE.
        if (userInfo == null || userInfo.getMediaList().size() < 1 || !hasUserId()) {
            return false;
        } else {
            for (int i = 0; i < userInfo.getMediaList().size(); i++) {
                List<MediaServiceBean> serviceList = userInfo.getMediaList().get(i).getServiceList();
                for (int j = 0; j < serviceList.size(); j++) {
                    if (TextUtils.equals(serviceList.get(j).getCode(), "XCLIVE")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public synchronized boolean hasPaipaiService() {
        // The same scan as hasLiveService, matching the code PAIPAI.
        if (userInfo == null || userInfo.getMediaList().size() < 1 || !hasUserId()) {
            return false;
        } else {
            for (int i = 0; i < userInfo.getMediaList().size(); i++) {
                List<MediaServiceBean> serviceList = userInfo.getMediaList().get(i).getServiceList();
                for (int j = 0; j < serviceList.size(); j++) {
                    if (TextUtils.equals(serviceList.get(j).getCode(), "PAIPAI")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void updateUserInfo(final UserInfoBean bean) {
        synchronized (this) {
            synchronized (this) {
                // The cached profile is read before anything is overwritten, and supplies values
                // that the incoming bean lacks.
                UserInfoBean temp = new CacheStore(AppContext.getContext()).getUserInfo();
                if (bean != null) {
                    if (TextUtils.isEmpty(bean.getCurrentChangeMediaId())
                            && temp != null
                            && !TextUtils.isEmpty(temp.getCurrentChangeMediaId())) {
                        bean.setCurrentChangeMediaId(temp.getCurrentChangeMediaId());
                    }
                }
                if (temp != null && bean != null) {
                    // If neither the bean nor the cached profile has a Us value, the cached
                    // profile is saved as null and a LoginSuccessEvent carrying null is handed to
                    // EventBus.getDefault().post. The method then returns with the in-memory userInfo
                    // unchanged. Otherwise the cached Us is copied into the bean.
                    if (TextUtils.isEmpty(bean.getUs())) {
                        if (TextUtils.isEmpty(temp.getUs())) {
                            new CacheStore(AppContext.getContext()).saveUserInfo(null);
                            EventBus.getDefault().post(new LoginSuccessEvent(null));
                            return;
                        } else {
                            bean.setUs(temp.getUs());
                        }
                    }
                }
                // Non-empty utoken, lesseeCode and accountId values from the in-memory profile
                // replace the bean's own values. A null userInfo first becomes an empty bean, so
                // nothing is copied.
                if (bean != null && !TextUtils.isEmpty(getOrCreateUserInfo().getUtoken()))
                    bean.setUtoken(getOrCreateUserInfo().getUtoken());
                if (bean != null && !TextUtils.isEmpty(getOrCreateUserInfo().getLesseeCode()))
                    bean.setLesseeCode(getOrCreateUserInfo().getLesseeCode());
                if (bean != null && !TextUtils.isEmpty(getOrCreateUserInfo().getAccountId()))
                    bean.setAccountId(getOrCreateUserInfo().getAccountId());
                // A null bean clears the in-memory profile and is saved as null.
                userInfo = bean;
                new CacheStore(AppContext.getContext()).saveUserInfo(userInfo);
            }
        }
    }

    public UserManager() {
        loadUserInfo();
    }
}
