/*
 * Adds query parameters to URLs. appendParams joins a map into key=value pairs and attaches them
 * after ? or after &, depending on whether the URL already has a query. appendTimestamp adds a t
 * parameter through appendParams, and removeParams strips named pairs by regex.
 */
package app.support;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UrlParamUtils {

    /**
     * 追加参数
     */
    public static String appendParams(String url, Map<String, Object> params) {
        StringBuffer urlTemp = new StringBuffer();
        for (String key : params.keySet()) {
            urlTemp.append(key + "=" + params.get(key).toString() + "&");
        }

        String urlBase = urlTemp.toString();
        urlBase = urlBase.substring(0, urlBase.length() - 1);
        String realUrl = url;
        if (url.indexOf("?") >= 0) {
            realUrl = url + "&" + urlBase;
        } else {
            realUrl = url + "?" + urlBase;
        }

        return realUrl;
    }

    /**
     * 追加 t 参数（取整到10秒的时间戳）
     */
    public static String appendTimestamp(String url) {
        if (url == null || url.length() == 0) {
            return url;
        }
        // Floors the current milliseconds to a 10-second step, so 1234567 becomes 1230000 and
        // calls within one step produce the same URL.
        long t = (new  Date().getTime() /10000) *10000  ;
        //已存在，不添加
        if (url.matches(".*[?&]t=.*")) {
            return url;
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("t", t);
            return appendParams(url, params);
        }
    }

    /**
     * 移除特定的一些参数，正则匹配
     */
    public static String removeParams(String url, String... keys){
        String newUrl = url;
        for(String key: keys){
           // Each key is used as a regex fragment; the match removes key=value after ? or & along
           // with the following &, or with the leading separator when it is the last parameter.
           newUrl = newUrl.replaceAll("(?<=[?&])"+key+"=[^&]*&", "");
           newUrl = newUrl.replaceAll("[?&]"+key+"=[^&]*$", "");
        }
        return newUrl;
    }
}
