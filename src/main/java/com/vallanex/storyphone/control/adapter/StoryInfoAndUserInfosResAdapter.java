/*
 * Feeds story entries into a list whose rows are StoryItemView instances. Each row hands its entry
 * to the view's bindData, which fills in all the fields, and item clicks are only logged with
 * their position.
 */
package com.vallanex.storyphone.control.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.ui.StoryItemView;

import java.util.ArrayList;

import panda.android.libs.base.control.adapter.BaseAdapter;
import panda.android.libs.util.Log;

public class StoryInfoAndUserInfosResAdapter extends BaseAdapter { // List<StoryInfoAndUserInfos>

	// ~ Static fields/initializers =======================================
	private static final String TAG = StoryInfoAndUserInfosResAdapter.class.getSimpleName();
	
	// ~ Constructors =====================================================
	public StoryInfoAndUserInfosResAdapter(Context context, ArrayList<StoryInfoAndUserInfos> list) {
		super(context, R.layout.item_story, R.id.TV_story, list);
	}

	// ~ Methods ==========================================================
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		StoryInfoAndUserInfos storyInfoAndUserInfos = (StoryInfoAndUserInfos) getItem(position);
		// The cast requires the root of item_story to be a StoryItemView; v is both the receiver
		// and the view argument passed to bindData.
		StoryItemView newsItemView = (StoryItemView) v;
		newsItemView.bindData(v, storyInfoAndUserInfos);
		
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.d(TAG, "position = " + position);
	}

}
