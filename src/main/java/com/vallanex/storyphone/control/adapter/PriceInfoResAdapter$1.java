package com.vallanex.storyphone.control.adapter;

import android.view.View;

import panda.android.libs.util.ViewHolder;

/**
 * Title click handler for one row. It stores the row's position as the selection.
 */
class PriceInfoResAdapter$1 implements View.OnClickListener {
    final PriceInfoResAdapter adapter;

    PriceInfoResAdapter$1(PriceInfoResAdapter adapter, int i, View view) {
        this.adapter = adapter;
        position = i;
        v = view;
    }

    final int position;
    final View v;

    public void onClick(View view) {
        adapter.selectedPosition = position;
        ViewHolder.put(v, -3, Integer.valueOf(adapter.selectedPosition));
        // Redrawing all rows is what removes the tick from the previously selected row.
        adapter.notifyDataSetChanged();
    }
}
