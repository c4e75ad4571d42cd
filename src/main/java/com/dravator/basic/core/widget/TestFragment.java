/*
 * Placeholder page for a bottom tab whose type the app does not know: it shows the tab's name in
 * the middle of the page.
 */
package com.dravator.basic.core.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class TestFragment extends Fragment {

    public static TestFragment newInstance(String title, String content) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        text.setGravity(Gravity.CENTER);
        Bundle args = getArguments();
        String content = args == null ? null : args.getString("content");
        text.setText(content != null ? content : (args == null ? "" : args.getString("title")));
        return text;
    }
}
