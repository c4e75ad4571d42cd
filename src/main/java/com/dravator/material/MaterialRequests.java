/*
 * The requests of the material screens, run on the caller's (background) thread through
 * MaterialRepository's MaterialApi: the activities a material can be filed under, the material
 * library, and the upload of a picture followed by its submission as a material. The reply
 * classes of the data layer carry no list, so the replies are read here into small holders of
 * their own ("list" of items with id/name/title, and of materials with type/title/url/coverUrl;
 * the uploaded picture's address under "url"). A failed call gives an empty list or a null url,
 * but a failed library call throws, so that the library can tell it from an empty one.
 */
package com.dravator.material;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.response.material.MaterialBean;

import app.api.MaterialRepository;
import app.api2.ApiCaller;
import network.MultipartUtils;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class MaterialRequests {

    /** Material type of a picture, as MaterialBean.type. */
    public static final int TYPE_PICTURE = 1;

    /** One activity a material can belong to. */
    public static class ActivityItem {
        public String id;
        public String name;
        public String title;

        /** name, or title when the server calls it so. */
        public String displayName() {
            return !TextUtils.isEmpty(name) ? name : (title != null ? title : "");
        }
    }

    /** One material of the library. */
    public static class MaterialItem {
        public int type;
        public String title;
        public String url;
        public String coverUrl;
    }

    public static class ActivityPage extends BaseResponse {
        public List<ActivityItem> list;

        public ActivityPage() {
        }
    }

    public static class MaterialPage extends BaseResponse {
        public List<MaterialItem> list;

        public MaterialPage() {
        }
    }

    public static class UploadedPicture extends BaseResponse {
        public String url;

        public UploadedPicture() {
        }
    }

    private MaterialRequests() {
    }

    public static List<ActivityItem> activities(Context context) {
        MaterialRepository repository = new MaterialRepository(context);
        ActivityPage page = ApiCaller.parse(ActivityPage.class, repository.service.listActivities(new ActivityListParams()));
        return page != null && page.isSuccess() && page.list != null ? page.list : Collections.emptyList();
    }

    public static List<MaterialItem> materials(Context context) {
        MaterialRepository repository = new MaterialRepository(context);
        MaterialPage page = ApiCaller.parse(MaterialPage.class, repository.service.listMaterials(new MaterialListParams()));
        if (page == null || !page.isSuccess()) {
            throw new IllegalStateException("material library not loaded");
        }
        return page.list != null ? page.list : Collections.emptyList();
    }

    /**
     * Uploads the picture and files it as a material of the activity (none when activityId is
     * empty) with the text info. Returns null when both steps succeeded, else the message to show.
     */
    public static String uploadPicture(Context context, File picture, String activityId, String info,
                                       String uploaderId, String uploaderName) {
        MaterialRepository repository = new MaterialRepository(context);
        HashMap<String, Object> files = new HashMap<>();
        files.put("file", picture);
        RequestBody body = MultipartUtils.createMultipartBody(new HashMap<>(), files);
        UploadedPicture uploaded = ApiCaller.parse(UploadedPicture.class, repository.service.uploadPicture(body));
        if (uploaded == null || !uploaded.isSuccess() || TextUtils.isEmpty(uploaded.url)) {
            return uploaded != null && !TextUtils.isEmpty(uploaded.msg) ? uploaded.msg : "图片上传失败";
        }
        MaterialBean attach = new MaterialBean();
        attach.setType(TYPE_PICTURE);
        attach.setTitle(picture.getName());
        attach.setUrl(uploaded.url);
        attach.setCoverUrl(uploaded.url);
        UploadMaterialParams params = new UploadMaterialParams();
        params.setActivityId(activityId);
        params.setInfo(info);
        params.setUploaderId(uploaderId);
        params.setUploaderName(uploaderName);
        params.setAttach(attach);
        CommonResponse2 reply = repository.uploadMaterial2(params);
        if (reply == null) {
            return "提交失败";
        }
        return isSuccess(reply) ? null : "提交失败";
    }

    private static boolean isSuccess(CommonResponse2 reply) {
        return reply.isSuccess();
    }

    /** The items' display names, in order. */
    public static List<String> names(List<ActivityItem> items) {
        List<String> names = new ArrayList<>();
        for (ActivityItem item : items) {
            names.add(item.displayName());
        }
        return names;
    }
}
