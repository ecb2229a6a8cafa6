/*
 * Lists price options in charge_item rows and marks the one at selectedPosition with a selector
 * image and a checked count. Tapping the count view runs a PriceClickListener that moves the
 * selection and redraws. Tapping a row also clicks that view and then starts a PayOrderTask for
 * the item.
 */
package com.vallanex.storyphone.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.PayOrderTask;
import com.vallanex.storyphone.model.PriceInfo;

import java.util.List;

import panda.android.libs.PositionAwareAdapter;
import panda.android.libs.ViewUtils;

public class PriceAdapter extends PositionAwareAdapter {
	/**
	 * Starts at 0, so the first option counts as selected before any tap, and getSelectedItem
	 * needs a non-empty list.
	 */
	protected int selectedPosition = 0;

	public PriceAdapter(Context context, List list) {
		super(context, R.layout.charge_item, R.id.count, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		PriceInfo priceInfo = (PriceInfo) getItem(position);
		CheckedTextView count = (CheckedTextView) ViewUtils.findView(view, R.id.count);
		count.setText(priceInfo.getName());
		TextView info = (TextView) ViewUtils.findView(view, R.id.info);
		info.setText(priceInfo.getIntro());
		ImageView selector = (ImageView) ViewUtils.findView(view, R.id.selector);
		selector.setVisibility(View.GONE);
		count.setOnClickListener(new PriceClickListener(this, position, view));
		// Both views are set in each branch, so only the selected row shows the selector and a
		// checked count.
		if (selectedPosition == position) {
			selector.setVisibility(View.VISIBLE);
			count.setChecked(true);
		} else {
			selector.setVisibility(View.GONE);
			count.setChecked(false);
		}
		return view;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		View checkbox = ViewUtils.findView(view, R.id.count);
		checkbox.performClick();
		// The context must be an Activity, and the item is taken from the id argument.
		new PayOrderTask((Activity) getContext(), (PriceInfo) getItem((int) id)).execute();
	}

	/**
	 * Returns the option at selectedPosition, or the first one if none was tapped.
	 */
	public PriceInfo getSelectedItem() {
		return (PriceInfo) getItem(selectedPosition);
	}
}
