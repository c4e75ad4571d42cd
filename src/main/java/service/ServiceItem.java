/*
 * One entry of a header's service row: its icon and its name.
 */
package service;

import androidx.annotation.DrawableRes;

public class ServiceItem {

    @DrawableRes
    private final int iconRes;
    private final String name;

    public ServiceItem(@DrawableRes int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
