/*
 * Draws QR codes (for sharing, invitation and download links) with ZXing: the text as UTF-8, error
 * correction level M, or H when a logo is laid over the middle, drawn black on white with a
 * four-module quiet zone into a square bitmap of about 240dp. A logo, when given, is drawn on a
 * white frame in the centre at a fifth of the width. Empty text, or text too long for any QR
 * version, gives null.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class QrCodeUtils {

    private QrCodeUtils() {
    }

    /** The QR code of content, with logo (may be null) in the middle; null for empty or too long text. */
    public static Bitmap createQrBitmap(Context context, String content, Bitmap logo) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 4);
        BitMatrix modules;
        try {
            // Size 0: one pixel a module, quiet zone included; render scales it up.
            modules = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints);
        } catch (WriterException e) {
            return null;
        }
        int sizePx = Math.round(240 * context.getResources().getDisplayMetrics().density);
        return render(modules, Math.max(sizePx, 100), logo);
    }

    public static Bitmap createQrCode(Context context, String content, Bitmap logo) {
        return createQrBitmap(context, content, logo);
    }

    private static Bitmap render(BitMatrix modules, int sizePx, Bitmap logo) {
        int total = modules.getWidth();
        int scale = Math.max(1, sizePx / total);
        int px = total * scale;
        int[] pixels = new int[px * px];
        for (int y = 0; y < px; y++) {
            for (int x = 0; x < px; x++) {
                pixels[y * px + x] = modules.get(x / scale, y / scale) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, px, 0, 0, px, px);
        if (logo != null) {
            Canvas canvas = new Canvas(bitmap);
            int logoSize = px / 5;
            int frame = Math.max(2, logoSize / 10);
            int left = (px - logoSize) / 2;
            Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
            white.setColor(Color.WHITE);
            canvas.drawRoundRect(new RectF(left - frame, left - frame, left + logoSize + frame, left + logoSize + frame),
                    frame, frame, white);
            canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return bitmap;
    }
}
