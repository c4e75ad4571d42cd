/*
 * Takes the carousel's parallel lists out of a content result: the picture URL of each item (its
 * carousel picture, else its carousel image field, else its cover), its title and its link. A
 * null result or list gives empty lists; null entries are skipped.
 */
package app.support;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public final class CarouselExtractor {

    private CarouselExtractor() {
    }

    public static List<String> getImageUrls(NewsContentResult result) {
        List<String> urls = new ArrayList<>();
        for (NewsItemBean item : items(result)) {
            String url = item.getCarouselImgUrl();
            if (TextUtils.isEmpty(url)) url = item.getCarouselImg();
            if (TextUtils.isEmpty(url)) url = item.getMCoverImg_s();
            urls.add(url == null ? "" : url);
        }
        return urls;
    }

    public static List<String> getTitles(NewsContentResult result) {
        List<String> titles = new ArrayList<>();
        for (NewsItemBean item : items(result)) {
            String title = item.getTitle();
            titles.add(title == null ? "" : title);
        }
        return titles;
    }

    public static List<String> extractTitles(NewsContentResult result) {
        return getTitles(result);
    }

    public static List<String> extractLinks(NewsContentResult result) {
        List<String> links = new ArrayList<>();
        for (NewsItemBean item : items(result)) {
            String url = item.getUrl();
            links.add(url == null ? "" : url);
        }
        return links;
    }

    private static List<NewsItemBean> items(NewsContentResult result) {
        List<NewsItemBean> items = new ArrayList<>();
        if (result == null || result.getList() == null) {
            return items;
        }
        for (NewsItemBean item : result.getList()) {
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }
}
