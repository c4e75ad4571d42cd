/*
 * The pictures of a nine-picture grid (NineGridView): a tap on one opens the picture viewer
 * (route /news/photoDetail) on that picture, with all the grid's pictures to swipe through.
 * detailed tells whether the grid sits on a detail page.
 */
package common;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

public class ImageAdapter extends NineGridView.Adapter {

    private final boolean detailed;

    public ImageAdapter(Context context, List<ImageInfo> imageInfo, boolean detailed) {
        super(context, imageInfo);
        this.detailed = detailed;
    }

    public boolean isDetailed() {
        return detailed;
    }

    @Override
    public void onImageItemClick(Context context, NineGridView view, int index, List<ImageInfo> imageInfo) {
        if (imageInfo == null || imageInfo.isEmpty()) {
            return;
        }
        StringBuilder urls = new StringBuilder();
        int shownIndex = index;
        for (int i = 0; i < imageInfo.size(); i++) {
            ImageInfo info = imageInfo.get(i);
            if (info == null || TextUtils.isEmpty(info.getPath())) {
                if (i < index) {
                    shownIndex--;
                }
                continue;
            }
            if (urls.length() > 0) {
                urls.append(',');
            }
            urls.append(info.getPath());
        }
        if (urls.length() == 0) {
            return;
        }
        ARouter.getInstance()
                .build("/news/photoDetail")
                .withString("picString", urls.toString())
                .withInt("photo_index", shownIndex)
                .navigation(context);
    }
}
