/*
 * Binds each gift exchange history record into a row that shows the gift's name, price, picture
 * and intro next to the exchange status and the recipient's name, phone and address. Every row is
 * bound with its detail block collapsed. Tapping the row's dropdown arrow toggles that block
 * between hidden and shown and swaps the arrow icon to match. The click handler finds the row
 * through the tag on the arrow, so collapse and expand both work on the row's root view rather
 * than on the arrow itself.
 */
package com.vallanex.storyphone.control.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.GiftExchangeHistoryInfo;
import com.vallanex.storyphone.model.GiftExchangeInfo;
import com.vallanex.storyphone.model.GiftInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import panda.android.libs.base.control.adapter.BaseAdapter;
import panda.android.libs.util.ViewHolder;

public class GiftExchangeHistoryResAdapter extends BaseAdapter implements View.OnClickListener {
	public GiftExchangeHistoryResAdapter(Context context,
			List<GiftExchangeHistoryInfo> list) {
		super(context, R.layout.item_gift_exchange_history, R.id.TV_giftInfo_name, list);
	}

    /**
     * Built once per adapter and passed to every picture load, so all rows share the same display
     * settings.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
    .b()
    .c()
    .a()
    .d()
    .e()
    .build();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter supplies the row view, new or recycled; every field below is
		// overwritten, so nothing from a previously shown item is left on screen.
		View v = super.getView(position, convertView, parent);
		
		GiftExchangeHistoryInfo historyInfo = (GiftExchangeHistoryInfo) getItem(position);
		// Both the gift and its exchange record are used without null checks, so each history
		// entry must carry both.
		GiftInfo giftInfo = historyInfo.getGiftInfo();
		GiftExchangeInfo giftExchangeInfo = historyInfo.getGiftExchangeInfo();
		
		TextView tvName = ViewHolder.get(v, R.id.TV_giftInfo_name);
		tvName.setText(giftInfo.getName());
		tvName.setSelected(true); // focus the TextView to scroll automatically
		TextView tvScore = ViewHolder.get(v, R.id.TV_giftInfo_score);
		// Appending an empty string turns the numeric price into text; an int passed straight to
		// setText would be read as a string resource id.
		tvScore.setText(giftInfo.getPrice() + "");
		
	    ImageView picView = ViewHolder.get(v, R.id.IV_giftInfo_picture);
	    ImageLoader.getInstance().displayImage(giftInfo.getPicUrl(), picView, displayOptions);
	    
		// 备注
		TextView tvGiftIntro = ViewHolder.get(v, R.id.TV_gift_exchange_aciont_intro);
		tvGiftIntro.setText(giftInfo.getIntro() + "");

		// 状态描述
		TextView tvExchangeStatus = ViewHolder.get(v, R.id.TV_gift_exchange_status_intro);
		tvExchangeStatus.setText(giftExchangeInfo.getStatusDesc());
		
		// 收货人，号码，地址
		TextView tvTakerName = ViewHolder.get(v, R.id.TV_take_name);
		TextView tvTakerPhone = ViewHolder.get(v, R.id.TV_take_phone);
		TextView tvTakerAddr = ViewHolder.get(v, R.id.TV_take_address);
		tvTakerName.setText(giftExchangeInfo.getName());
		tvTakerPhone.setText(giftExchangeInfo.getPhone());
		tvTakerAddr.setText(giftExchangeInfo.getAddress());
		
        // Each bind resets the detail block to hidden, so a recycled row never keeps the expanded
        // state of the item it showed before.
        collapse(v);
        
		return v;
	}
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
	    case R.id.IV_gift_exchange_status_detail_down:
	        toggleDetail(v);
	        break;
	    }
	}
	
	private void collapse(View v) {
	    ImageView iv = ViewHolder.get(v, R.id.IV_gift_exchange_status_detail_down);
	    // The listener is attached on every bind, so even a freshly inflated row's arrow reaches
	    // onClick.
	    iv.setOnClickListener(this);
	    View contentV = ViewHolder.get(v, R.id.RL_gift_exchange_status_detail_content);
	    contentV.setVisibility(View.GONE);
	    iv.setImageResource(R.drawable.btn_dropdown);
	}
	
    private void toggleDetail(View v) {
        // The arrow's tag is expected to hold the row's root view, and the cast fails with a
        // ClassCastException otherwise; the toggle then acts on the whole row.
        View itemView = (View) v.getTag();
        View additionalInfo = ViewHolder.get(itemView, R.id.RL_gift_exchange_status_detail_content);
        // The current visibility decides the direction: a visible block is collapsed, and a hidden
        // one is expanded.
        if (additionalInfo.getVisibility() == View.VISIBLE) {
            collapse(itemView);
        } else {
            expand(itemView);
        }
    }
    
    private void expand(View v) {
        ImageView iv = ViewHolder.get(v, R.id.IV_gift_exchange_status_detail_down);
        iv.setOnClickListener(this);
        View contentV = ViewHolder.get(v, R.id.RL_gift_exchange_status_detail_content);
        contentV.setVisibility(View.VISIBLE);        
        iv.setImageResource(R.drawable.btn_dropup);
    }
}
