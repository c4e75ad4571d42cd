/*
 * Drop-down that lets the user pick the handling unit of a question or letter. It lists the units
 * by name, one row each; a tap hands the picked UnitBean to the listener and closes the window.
 * Tapping outside closes it without a pick.
 */
package com.dravator.module_politics.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravator.basic.dao.model.response.politics.UnitBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseUnitPopWindow extends PopupWindow {

    /** Told which unit the user picked. */
    public interface OnUnitChosenListener {
        void onUnitChosen(UnitBean unit);
    }

    private final List<UnitBean> units = new ArrayList<>();
    private final ArrayAdapter<String> namesAdapter;

    public ChooseUnitPopWindow(Context context, List<UnitBean> unitList, OnUnitChosenListener listener) {
        super(context);
        namesAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(namesAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null && position < units.size()) {
                listener.onUnitChosen(units.get(position));
            }
            dismiss();
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setUnits(unitList);
    }

    /** Replaces the listed units; a unit without a name shows as an empty row. */
    public void setUnits(List<UnitBean> unitList) {
        units.clear();
        namesAdapter.clear();
        if (unitList != null) {
            for (UnitBean unit : unitList) {
                if (unit == null) {
                    continue;
                }
                units.add(unit);
                namesAdapter.add(unit.getName() != null ? unit.getName() : "");
            }
        }
        namesAdapter.notifyDataSetChanged();
    }
}
