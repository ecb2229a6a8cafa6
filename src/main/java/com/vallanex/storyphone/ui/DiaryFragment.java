/*
 * Diary page that lists entries through DiaryListLoader in a pull-to-refresh swipe list. When the
 * upload button is pressed, it uploads the text typed into content_input through DiaryUploadTask.
 * contentInput is bound in onActivityCreated, so onClick relies on that having run first.
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.vallanex.storyphone.R;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;

import panda.android.libs.PullToRefreshSwipeListFragment;
import panda.android.libs.ViewUtils;

public class DiaryFragment extends PullToRefreshSwipeListFragment {
	public static final String TAG = DiaryFragment.class.getSimpleName();

	
	private PullToRefreshSwipeListView listView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		contentInput = (EditText) getView().findViewById(R.id.content_input);
	}

	EditText contentInput;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.upload:
			// The text is read at click time and passed with an empty first argument and the fixed
			// value 5; the input is not cleared afterwards.
			String content = contentInput.getText().toString();
			DiaryUploadTask diaryUploadTask = new DiaryUploadTask(this, "",
					content, 5);
			diaryUploadTask.execute();
			break;
		default:
			break;
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.diary_fragment;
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
		return new int[] { R.id.upload };
	}

	@Override
	public void onListReady() {
        listView = (PullToRefreshSwipeListView) ViewUtils.findView(getView(), R.id.list_ptr);
        new DiaryListLoader(this, getActivity(), listView).execute();
	}

}
