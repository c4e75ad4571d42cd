/*
 * Sizes picture views before a picture is loaded into them, so rows keep their shape while the
 * picture loads. resizeByRatio: the screen width less a margin (dp) is shared among a number of
 * columns, and the height follows a "w:h" ratio. resizeByListPattern: the size a news row's list
 * pattern gives its picture (2 = one big picture, 7 = one of three small pictures, 10 = a video
 * cover; all 16:9 across the row except pattern 7, three to a row at 4:3).
 */
package tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ImageSizeManager {

    private static final ImageSizeManager INSTANCE = new ImageSizeManager();

    /** Left and right margins of a news row, dp. */
    private static final int ROW_MARGIN_DP = 30;
    /** Gap between the small pictures of a three-picture row, dp. */
    private static final int SMALL_GAP_DP = 4;

    private ImageSizeManager() {
    }

    public static ImageSizeManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param columns  how many pictures share the row (at least 1)
     * @param ratio    "w:h", e.g. "16:9"; an unreadable ratio keeps the picture square
     * @param marginDp the part of the screen width (dp) that is not picture
     */
    public void resizeByRatio(Context context, View view, int columns, String ratio, int marginDp) {
        if (context == null || view == null) {
            return;
        }
        int width = (screenWidth(context) - dp(context, marginDp)) / Math.max(1, columns);
        float[] wh = parseRatio(ratio);
        setSize(view, width, Math.round(width * wh[1] / wh[0]));
    }

    public void resizeByListPattern(Context context, View view, int listPattern) {
        if (context == null || view == null) {
            return;
        }
        if (listPattern == 7) {
            int width = (screenWidth(context) - dp(context, ROW_MARGIN_DP) - 2 * dp(context, SMALL_GAP_DP)) / 3;
            setSize(view, width, width * 3 / 4);
        } else {
            int width = screenWidth(context) - dp(context, ROW_MARGIN_DP);
            setSize(view, width, width * 9 / 16);
        }
    }

    private static float[] parseRatio(String ratio) {
        if (ratio != null) {
            String[] parts = ratio.split(":");
            if (parts.length == 2) {
                try {
                    float w = Float.parseFloat(parts[0].trim());
                    float h = Float.parseFloat(parts[1].trim());
                    if (w > 0 && h > 0) {
                        return new float[]{w, h};
                    }
                } catch (NumberFormatException ignored) {
                    // falls back to square
                }
            }
        }
        return new float[]{1f, 1f};
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    private static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
