/*
 * The personal page under the route "/me/meFragment" (the personal foot tab's default style, and
 * MeActivity's body): it shows the personal centre, MeStyle2Fragment, in its own container and
 * hands it its arguments, so FROM_ACTIVITY (set by MeActivity) shows the back arrow there. The
 * page is added once; a recreated view finds it again in the child fragment manager.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.me.R;

@Route(path = "/me/meFragment")
public class MeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout body = new FrameLayout(inflater.getContext());
        body.setId(R.id.me_page_body);
        return body;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.me_page_body) == null) {
            MeStyle2Fragment page = new MeStyle2Fragment();
            if (getArguments() != null) {
                page.getArguments().putAll(getArguments());
            }
            getChildFragmentManager().beginTransaction().replace(R.id.me_page_body, page).commit();
        }
    }
}
