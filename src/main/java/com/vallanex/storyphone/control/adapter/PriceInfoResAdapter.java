/*
 * Lists price options for buying gold, each row showing a checkable title and an intro, with a
 * check mark shown only on the selected row. The selection lives in selectedPosition, which starts
 * at the first row. Tapping a title stores the new position and redraws the list, and
 * getSelectedItem reads the chosen item back. Tapping a row selects it the same way and at once
 * starts a BuyGoldTask for that option, using the adapter's Activity context.
 */
package com.vallanex.storyphone.control.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.control.BuyGoldTask;
import com.vallanex.storyphone.model.PriceInfo;

import java.util.List;

import panda.android.libs.base.control.adapter.BaseAdapter;
import panda.android.libs.util.ViewHolder;

public class PriceInfoResAdapter extends BaseAdapter {
	// ~ Constructors ===========================================================
	public PriceInfoResAdapter(Context context, List<PriceInfo> list) {
		super(context, R.layout.item_select_price, R.id.CTV_select_price_title, list);
	}

	// ~ Fields ===========================================================
	protected int selectedPosition = 0; // 默认选中第一条

	// ~ Methods ================================================================

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	    View v = super.getView(position, convertView, parent);
	    PriceInfo priceInfo = (PriceInfo) getItem(position);
	    CheckedTextView ctvPriceTitle = ViewHolder.get(v, R.id.CTV_select_price_title);
	    ctvPriceTitle.setText(priceInfo.getName());
	    TextView tvPriceIntro = ViewHolder.get(v, R.id.TV_select_price_intro);
	    tvPriceIntro.setText(priceInfo.getIntro());
	    
	    ImageView ivCorrect = ViewHolder.get(v, R.id.IV_price_item_correct);
	    ivCorrect.setVisibility(View.GONE);

        // A new listener is made on each bind and captures this row's position, so a recycled view
        // always selects the item it currently shows.
        ctvPriceTitle.setOnClickListener(new TitleClickListener(this, position, v));

        // 选中的ListView的item, 勾选标志可见，其他不可见
        if (selectedPosition == position) {
            ivCorrect.setVisibility(View.VISIBLE);
            ctvPriceTitle.setChecked(true);
        } else {
            ivCorrect.setVisibility(View.GONE);
            ctvPriceTitle.setChecked(false);
        }
        
	    return v;
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicking the title runs TitleClickListener, so the option being bought also becomes the
		// selected one.
		ViewHolder.get(view, R.id.CTV_select_price_title).performClick();
		// The option is looked up by the row id cast to int; the context must be an Activity for
		// the cast to succeed.
		new BuyGoldTask((Activity) getContext(), (PriceInfo) getItem((int) id)).execute();
	}
	
	public final PriceInfo getSelectedItem() {
		// The selection starts at 0, so this needs at least one item in the list.
		return (PriceInfo) getItem(selectedPosition);
	}

	static class TitleClickListener implements View.OnClickListener {
		final PriceInfoResAdapter adapter;

		TitleClickListener(PriceInfoResAdapter adapter, int position, View view) {
			this.adapter = adapter;
			this.position = position;
			v = view;
		}

		final int position;
		final View v;

		public void onClick(View view) {
			adapter.selectedPosition = position;
			ViewHolder.put(v, -3, adapter.selectedPosition);
			// Redrawing every visible row is what moves the check mark off the previously selected
			// row.
			adapter.notifyDataSetChanged();
		}
	}
}
