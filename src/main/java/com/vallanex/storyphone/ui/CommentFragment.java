/*
 * Page for one story: it shows the story item, its author's attention state and today's date,
 * loads the comment list through CommentListLoader, and sends new comments from an input box. The
 * story arrives as a field set by createCommentPage rather than through fragment arguments. So
 * onSaveInstanceState writes it as JSON, and onCreateView reads it back when the system recreates
 * the fragment with an empty field. Clicks on the ids from getClickableIds reach onClick, which
 * starts a send or attention task and passes anything else to the base class.
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.model.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;

import panda.android.libs.DateUtils;
import panda.android.libs.TitlePullToRefreshSwipeListFragment;
import panda.android.libs.ViewUtils;

public class CommentFragment extends TitlePullToRefreshSwipeListFragment {
	public static final String TAG = CommentFragment.class.getSimpleName();

	StoryInfoAndUserInfos storyInfo;
	private UserInfo userInfo;

    /**
     * storyInfo must carry a non-null UserInfo, whose nickname forms the page title, e.g. a
     * nickname of Lin gives "Lin的日记主页".
     */
    public static Fragment createCommentPage(StoryInfoAndUserInfos storyInfo) {
        CommentFragment fragment = new CommentFragment();
        fragment.storyInfo = storyInfo;
        fragment.userInfo = storyInfo.getUserInfo();
        String title = fragment.userInfo.getNickname() + "的日记主页";
        return withTitle(title, fragment);
    }
    
    StoryItemView storyItemView;
    EditText commentInput;

    @Override
    public void onClick(View v) {
    	int id = v.getId();
		switch (id) {
		case R.id.send_comment:
			// Sends the story id and the input text read at click time; the input is not cleared
			// here.
			new CommentSendTask(this, storyInfo.getStoryInfo().getId(), commentInput.getText().toString()).execute();
			break;
		case R.id.comment_date:
			break;
		case R.id.attention:
			// The task receives the author's UserInfo together with the clicked TextView.
			AttentionToggleTask task = new AttentionToggleTask(getActivity(), storyInfo.getUserInfo(), (TextView) v);
        	task.execute();
        	break;
		default:
			// go_back is among the clickable ids and has no case of its own, so it is handled by
			// the base class here.
			super.onClick(v);
			break;
		}
      
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the one read in onCreateView.
		outState.putString("storyInfo", new Gson().toJson(storyInfo));
	}

	@Override
	public void onListReady() {
        new CommentListLoader(this, getActivity(), (PullToRefreshSwipeListView) getView().findViewById(R.id.list_ptr)).execute();
	}

	@Override
	public int getLayoutId() {
		return R.layout.comment_fragment;
	}

	@Override
	public int[] getTextViewIds() {
		return null;
	}

	@Override
	public CharSequence[] getTexts() {
		return null;
	}

	@Override
	public int[] getClickableIds() {
		return new int[] { R.id.go_back, R.id.send_comment, R.id.attention };
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// a page that the system rebuilds (after a rotation) has its story only in the saved state
		if (storyInfo == null) {
			// When the field is empty, savedInstanceState must be non-null and hold the JSON
			// written by onSaveInstanceState, or this line fails.
			storyInfo = new Gson().fromJson(savedInstanceState.getString("storyInfo"), StoryInfoAndUserInfos.class);
			userInfo = storyInfo.getUserInfo();
		}
		
		TextView date = (TextView) ViewUtils.findView(v, R.id.comment_date);
		TextView attention = (TextView) ViewUtils.findView(v, R.id.attention);
		
		storyItemView = (StoryItemView) ViewUtils.findViewCached(v, R.id.item_layout, false);
		
		date.setText(DateUtils.formatMillis(System.currentTimeMillis(), "MM月dd日"));
		
		attention.setText(userInfo.getAttentionedInfo());
		attention.setBackgroundResource(userInfo.getAttentionedResourceIdOnPersonHomePage());
		
		// The story item here is shown without its delete, attention and edit controls
		storyItemView.bind(v, storyInfo);
		storyItemView.hideViewById(R.id.delete);
		storyItemView.hideViewById(R.id.item_attention);
		storyItemView.hideViewById(R.id.edit);
		
		commentInput = (EditText) ViewUtils.findView(v, R.id.comment_input);

		return v;
	}

}
