/*
 * Caches a city row's header letter view and its city name check view, so a recycled row can be
 * bound again without searching for them.
 */
package com.vallanex.storyphone.adapter;

import android.widget.CheckedTextView;
import android.widget.TextView;

final class ViewHolder {
    public TextView nameView;
	CheckedTextView checkBox;
}
