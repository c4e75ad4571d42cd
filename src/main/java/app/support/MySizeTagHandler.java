/*
 * Handles a custom mysize tag during Html parsing. On the opening tag it records where the tagged
 * text starts in the output. On the closing tag it reads the font-size attribute, strips the px
 * suffix and spans that size over the text written in between. The attributes are pulled by
 * reflection from the parser's internal fields into styleMap, because handleTag receives no
 * attributes.
 */
package app.support;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

import utils.AppContext;
import utils.DensityUtils;

/**
 * 自定义TagHandler类，使用mysize标签来标记自定义的字体大小
 * 例如<mysize font-size="14px">文字</mysize>
 */
public class MySizeTagHandler implements Html.TagHandler {
    /**
     * A single pair of offsets into the output Editable; it is held between the opening and
     * closing handleTag calls of one tag.
     */
    public int spanStart = 0;
    public int spanEnd = 0;
    /**
     * Never cleared, so a value from an earlier tag stays until a later tag sets an attribute with
     * the same name.
     */
    public final HashMap<String, String> styleMap = new HashMap<String, String>();

    public static int dpToPx(final float dp) {
        float density = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 收集Tag中的所有属性
     *
     * @param xmlReader XMLReader类
     */
    public final void collectAttributes(final XMLReader xmlReader) {
        try {
            final Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            final Object element = elementField.get(xmlReader);
            // A missing field or a type mismatch anywhere in this chain ends in the catch and
            // leaves styleMap as it was.
            final Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            final Object atts = attsField.get(element);
            final Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            final String[] data = (String[]) dataField.get(atts);
            final Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            final int len = (Integer) lengthField.get(atts);
            for (int i = 0; i < len; i++) {
                // 将属性名以key,属性值为value保存在styleMap中
                styleMap.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (final Exception e) {
            // ignore
        }
    }

    /**
     * 操作字体标签
     */
    @Override
    public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader) {
        // 自定义的标签名称字符串
        if (tag.toLowerCase().equals("mysize")) {
            collectAttributes(xmlReader);
            if (opening) {
                spanStart = output.length();
            } else {
                spanEnd = output.length();
                String size = styleMap.get("font-size");
                try {
                    if (!TextUtils.isEmpty(size)) {
                        // e.g. "14px" splits to "14", which is parsed and converted from sp to
                        // pixels; a value without px is parsed whole.
                        size = size.split("px")[0];
                    }
                    output.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(Integer.parseInt(size))), spanStart, spanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
