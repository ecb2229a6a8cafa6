package com.vallanex.storyphone.control.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.vallanex.storyphone.model.CityOrProvice;

import panda.android.libs.util.DevUtil;

/**
 * Name click for one row. It reports the city, marks the row selected, redraws so the other rows
 * uncheck, and hides the soft keyboard.
 */
class SortAdapter$1 implements View.OnClickListener {
    final SortAdapter adapter;

    SortAdapter$1(SortAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    final int position;

    public void onClick(View view) {
        // The listener is called without a null check, so the adapter must be built with a
        // non-null listener.
        adapter.listener.onCitySelected((CityOrProvice) adapter.cities.get(position));
        adapter.selectedPosition = position;
        ((CheckedTextView) view).setChecked(true);
        adapter.notifyDataSetChanged();
        DevUtil.hideSoftInput(adapter.activity);
    }
}
