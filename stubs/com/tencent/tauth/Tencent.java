/* Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: only the privacy
 * switch the app sets before configuring QQ sharing. No QQ client is ever reached. */
package com.tencent.tauth;

public class Tencent {
    private static volatile boolean permissionGranted;

    private Tencent() {
    }

    /** Records whether the user agreed to the privacy policy; the SDK may only work after that. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
