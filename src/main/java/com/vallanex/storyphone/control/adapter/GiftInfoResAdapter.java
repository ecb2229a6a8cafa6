/*
 * Shows the gift catalog as a list under a header that holds the current user's score and two
 * links, one to the score history and one to a page on earning score. Each row shows a gift's
 * name, price and picture plus an edit-address button. Tapping the row opens the gift's detail
 * page, while the button opens the address editor for that gift. Every navigation goes through
 * MainFragment.switchFragment, with the adapter's context cast to FragmentActivity. The header's
 * score is read from PageDateController when the header is built and again whenever
 * onEventMainThread receives a UserInfoUpdateEvent.
 */
package com.vallanex.storyphone.control.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.control.PageDateController;
import com.vallanex.storyphone.control.event.UserInfoUpdateEvent;
import com.vallanex.storyphone.model.GiftInfo;
import com.vallanex.storyphone.ui.fragment.EditAddressFragment;
import com.vallanex.storyphone.ui.fragment.GiftDetailFragment;
import com.vallanex.storyphone.ui.fragment.HowToGetScoreFragment;
import com.vallanex.storyphone.ui.fragment.MainFragment;
import com.vallanex.storyphone.ui.fragment.ShopHistoryFragment;
import com.litesuits.android.log.Log;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import panda.android.libs.base.control.adapter.TwoTypeAdapter;
import panda.android.libs.util.ViewHolder;

public class GiftInfoResAdapter extends TwoTypeAdapter implements View.OnClickListener {
    // ~ Static fields/initializers =======================================
    private static final String TAG = GiftInfoResAdapter.class.getSimpleName();
    
	// ~ Constructors =====================================================
	public GiftInfoResAdapter(Context context,
			List<GiftInfo> list, Object arg) {
		super(context, R.layout.item_gift, R.id.TV_giftInfo_name,
		        list, PageDateController.getCurUserInfo(), arg);
	}

	// ~ Fields ===========================================================
	protected int selectedPosition = 0; // 默认选中第一条
	
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
    .b()
    .c()
    .a()
    .d()
    .e()
    .build();
    
	// ~ Methods ==========================================================
    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        // The base class supplies the row view, new or recycled; it is final here, so subclasses
        // cannot change how gift rows are filled.
        View v = super.getItemView(position, convertView, parent);
        
        GiftInfo giftInfo = (GiftInfo) getItem(position);

        TextView tvName = ViewHolder.get(v, R.id.TV_giftInfo_name);
        tvName.setText(giftInfo.getName());
        tvName.setSelected(true); // focus the TextView to scroll automatically
        TextView tvScore = ViewHolder.get(v, R.id.TV_giftInfo_score);
        // Concatenating with an empty string makes the price a string, which keeps setText from
        // treating it as a resource id.
        tvScore.setText(giftInfo.getPrice() + "");

        ImageView picView = ViewHolder.get(v, R.id.IV_giftInfo_picture);
        ImageLoader.getInstance().displayImage(giftInfo.getPicUrl(), picView, displayOptions);
        
        // The listener is reattached on every bind, and no position is captured; onClick later
        // works out which gift the button belongs to from the button itself.
        ViewHolder.get(v, R.id.BTN_gift_item_edit_address).setOnClickListener(this);
        
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The gift is looked up by the row id cast to int, not by position.
        GiftInfo giftInfo = (GiftInfo) getItem((int) id);
        // The context must be a FragmentActivity, or this cast throws.
        MainFragment.switchFragment((FragmentActivity) getContext(), 
                GiftDetailFragment.newInstance(giftInfo));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.TV_storyphone_score_record: // 心语记录
                MainFragment.switchFragment((FragmentActivity)getContext(), ShopHistoryFragment.newInstance());
            break;
        case R.id.TV_storyphone_get_score: // 获取心语
                MainFragment.switchFragment((FragmentActivity) getContext(), HowToGetScoreFragment.newInstance());
            break;
        case R.id.BTN_gift_item_edit_address: 
            // getItemFromView maps the clicked button back to the gift of the row that holds it.
            GiftInfo giftInfo = (GiftInfo) getItemFromView(v);
            MainFragment.switchFragment((FragmentActivity) getContext(), 
                    EditAddressFragment.newInstance(giftInfo));
            break;
        }
    }

    @Override
    public final View createHeaderView() {
        // The header is inflated with no parent, so the layout params of its root are not resolved
        // against a container.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.header_gift, null);
        // The score is filled in once at creation; later changes arrive only through
        // onEventMainThread.
        updateScore(v);
        ViewHolder.get(v, R.id.TV_storyphone_score_record).setOnClickListener(this);
        ViewHolder.get(v, R.id.TV_storyphone_get_score).setOnClickListener(this);
        return v;
    }

    /**
     * Static and stateless: it re-reads the score from PageDateController on each call instead of
     * caching it.
     */
    private static void updateScore(View header) {
        TextView tvScore = ViewHolder.get(header, R.id.TV_storyphone_score);
        tvScore.setText(PageDateController.getCurUserInfo().getScore() + "");
    }
    
    // event callbacks
    public void onEventMainThread(UserInfoUpdateEvent event) {
        Log.d(TAG, "onEventMainThread");
        // Only the header's score text is refreshed; gift rows are not rebound.
        updateScore(getHeaderView());
    }
}
