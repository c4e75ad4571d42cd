/*
 * Turns HTML text into either plain text, by removing markup with regular expressions, or styled
 * text through HtmlCompat.
 */
package app.comment2;

import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网页内容(html)格式化
 */
public class HtmlUtils {

    //正则匹配-script标签
    public static final String SCRIPT_REGEX = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    //正则匹配-style标签
    public static final String STYLE_REGEX = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    //正则匹配-HTML标签
    public static final String TAG_REGEX = "<[^>]+>";
    //正则匹配-连续空格
    public static final String NBSP = "&nbsp;";

    /**
     * 去除Html字符串中的HTML标签, 获得纯文本信息
     */
    public static String stripHtml(String content) {
        // Null or empty input yields an empty string, never null.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        //去掉Script之间的内容
        Pattern script = Pattern.compile(SCRIPT_REGEX, Pattern.CASE_INSENSITIVE);
        // Script and style blocks are removed first, with their contents, because the general tag
        // pattern would strip only their tags and leave code or CSS as text. Their lazy
        // any-character match spans line breaks and stops at the first closing tag.
        Matcher matcher = script.matcher(content);
        content = matcher.replaceAll("");
        //去掉Style之间的内容
        Pattern style = Pattern.compile(STYLE_REGEX, Pattern.CASE_INSENSITIVE);
        matcher = style.matcher(content);
        content = matcher.replaceAll("");
        //去掉HTML标签
        Pattern html = Pattern.compile(TAG_REGEX, Pattern.CASE_INSENSITIVE);
        matcher = html.matcher(content);
        content = matcher.replaceAll("");
        //去掉连续空格符
        Pattern nbsp = Pattern.compile(NBSP, Pattern.CASE_INSENSITIVE);
        matcher = nbsp.matcher(content);
        // &nbsp; is deleted rather than turned into a space, so a&nbsp;b becomes ab, and other
        // entities such as &amp; remain. Example: <p>Hi<script>x()</script></p> gives Hi.
        content = matcher.replaceAll("");

        return content.trim();
    }

    public static CharSequence htmlToSpanned(String content) {
        if (TextUtils.isEmpty(content)) return "";
        // Legacy mode separates block-level elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
