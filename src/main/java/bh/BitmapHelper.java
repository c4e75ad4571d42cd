/*
 * Prepares the logo of another app shown on paid content of that app: the logo is given rounded
 * corners (a sixth of its shorter side) so it sits like an app icon. The download URL of that app
 * is not drawn into the picture. Returns null when there is no logo.
 */
package bh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class BitmapHelper {

    private BitmapHelper() {
    }

    public static Bitmap processBitmap(Context context, String downloadUrl, Bitmap logo) {
        if (logo == null || logo.isRecycled()) {
            return null;
        }
        int width = logo.getWidth();
        int height = logo.getHeight();
        Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(logo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = Math.min(width, height) / 6f;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return rounded;
    }
}
