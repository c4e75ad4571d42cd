/*
 * Hands a loaded list of news items from one screen to the next in memory, where it would be
 * too big for an Intent: the list screen puts it in (setList/putList) just before opening the
 * detail or pager screen, which takes it out (getList/getNewsList/getVideoList). One shared
 * holder, reachable as INSTANCE, instance or store; it keeps the last list put in.
 */
package support;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public final class CacheHolder {

    public static final CacheHolder INSTANCE = new CacheHolder();
    public static final CacheHolder instance = INSTANCE;
    public static final CacheHolder store = INSTANCE;

    private final List<NewsItemBean> list = new ArrayList<>();

    private CacheHolder() {
    }

    /** Keeps a copy of the items (null empties the holder). */
    public synchronized void setList(List<? extends NewsItemBean> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
    }

    public void putList(List<? extends NewsItemBean> items) {
        setList(items);
    }

    /** A copy of the items last put in; empty when none. */
    public synchronized List<NewsItemBean> getList() {
        return new ArrayList<>(list);
    }

    public List<NewsItemBean> getNewsList() {
        return getList();
    }

    public List<NewsItemBean> getVideoList() {
        return getList();
    }
}
