/*
 * Moves the PriceAdapter selection to this listener's row, records it on the row view through
 * ViewUtils.setTagValue, and redraws the list so only that row shows as selected.
 */
package com.vallanex.storyphone.adapter;

import android.view.View;

import panda.android.libs.ViewUtils;

class PriceClickListener implements View.OnClickListener {
		final PriceAdapter outer;
		private final int position;
		private final View view;

		PriceClickListener(PriceAdapter outer, int position, View view) {
			this.outer = outer;
			this.position = position;
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			outer.selectedPosition = position;
			ViewUtils.setTagValue(view, -3, outer.selectedPosition);
			outer.notifyDataSetChanged();
		}
	}
