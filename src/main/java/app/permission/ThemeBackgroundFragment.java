/*
 * Gives list fragments a theme-dependent background. After the base onCreateView builds or reuses
 * rootView, the colour is chosen from the configured list style, and subclasses can skip this by
 * overriding isSettingBgColor.
 */
package app.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

/**
 * description ：根据主题换肤背景
 */
public abstract class ThemeBackgroundFragment<VB extends ViewBinding>  extends VideoListFragment<VB> {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (isSettingBgColor()){
            setBgColor();
        }
        return view;
    }

    public void setBgColor(){
        // List style 2 uses the card background colour. Every other value uses the login/register
        // background.
        if (AppThemeInstance.getInstance().getAppConfig().getListStyle() == 2) {
            rootView.setBackgroundResource(R.color.color_card_bg);
        }else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }

    }

    public boolean isSettingBgColor(){
        return true;
    }
}
