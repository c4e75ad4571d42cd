/*
 * The placeholder picture that matches a cover's aspect ratio ("16:9", "1:1", "2:1", "3:2",
 * "4:3", "9:16"; any other ratio gets the neutral placeholder).
 */
package image;

import androidx.annotation.DrawableRes;

import com.dravator.basic.core.R;

public final class RatioImageHelper {

    private static final RatioImageHelper INSTANCE = new RatioImageHelper();

    private RatioImageHelper() {
    }

    public static RatioImageHelper getInstance() {
        return INSTANCE;
    }

    @DrawableRes
    public int getPlaceholder(String ratio) {
        if (ratio == null) {
            return R.drawable.vc_default_image_empty;
        }
        switch (ratio.replace(" ", "")) {
            case "16:9":
                return R.drawable.vc_default_image_16_9;
            case "1:1":
                return R.drawable.vc_default_image_1_1;
            case "2:1":
                return R.drawable.vc_default_image_2_1;
            case "3:2":
                return R.drawable.vc_default_image_3_2;
            case "4:3":
                return R.drawable.vc_default_image_4_3;
            case "9:16":
                return R.drawable.vc_default_image_9_16;
            default:
                return R.drawable.vc_default_image_empty;
        }
    }
}
