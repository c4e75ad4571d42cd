/*
 * The picture shown on paid content of another app: a QR code of that app's download address
 * with the app's logo in its middle, so the user can scan it to get the app. Without a download
 * address the logo is shown alone; null when there is neither.
 */
package bh;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import util.QrCodeUtils;

public final class BitmapHelper {

    private BitmapHelper() {
    }

    public static Bitmap processBitmap(Context context, String downloadUrl, Bitmap logo) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return logo;
        }
        Bitmap code = QrCodeUtils.createQrCode(context, downloadUrl, logo);
        return code != null ? code : logo;
    }
}
