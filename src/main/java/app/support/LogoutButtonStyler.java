/*
 * Sets the logout button's text colour from the theme's personal style. It uses the configured
 * colour string when that is non-empty and a fixed fallback otherwise.
 */
package app.support;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.PersonalFont;

/**
 * 登出按钮的颜色
 */
public class LogoutButtonStyler {

    /**
     * 设置按钮文字颜色
     */
    public static void applyLogoutButtonColor(TextView logoutButton) {
        PersonalFont personalFont = AppThemeInstance.getInstance().getAppConfig().getStyle().getPersonal();
        int btnColor;
        if (personalFont != null && !TextUtils.isEmpty(personalFont.getLogoutBtn())) {
            // Color.parseColor throws for a string it cannot parse.
            btnColor = Color.parseColor(personalFont.getLogoutBtn());
        } else {
            btnColor = Color.parseColor("#f54d42");
        }
        logoutButton.setTextColor(btnColor);
    }
}
