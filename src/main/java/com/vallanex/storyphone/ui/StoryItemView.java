/*
 * Layout for one story card that fills its child views from a story and its author, and handles
 * clicks on them. bind must run before any click or hideViewById, since both look views up under
 * the stored rootView. bind also resets the text to collapsed and the diary panel to hidden.
 * Clicks dispatch on view id: following starts an AttentionTask, and the contact views open a
 * coin-cost confirmation. The other buttons toggle the diary, expand the text, open pages or start
 * a PraiseTask.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.StoryInfo;
import com.vallanex.storyphone.model.StoryInfoAndUserInfos;
import com.vallanex.storyphone.model.UserInfo;

import panda.android.libs.DateUtils;
import panda.android.libs.UiUtils;
import panda.android.libs.ViewUtils;

public class StoryItemView extends LinearLayout implements View.OnClickListener {
	public static final String TAG = StoryItemView.class.getSimpleName();
	
	private View rootView;
    /**
     * Tracks whether the story text shows all lines or the first seven; bind resets it because a
     * recycled row may have been expanded.
     */
    private boolean expanded = false;
    private StoryInfoAndUserInfos storyInfoAndUserInfos;

	public StoryItemView(Context context) {
		super(context);
	}

	public StoryItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void bind(View rootView, StoryInfoAndUserInfos infos) {
		this.rootView = rootView;
		storyInfoAndUserInfos = infos;
		StoryInfo storyInfo = infos.getStoryInfo();
		UserInfo userInfo = infos.getUserInfo();
		
		TextView timeText = (TextView) ViewUtils.findView(rootView, R.id.id_activity_time);
		TextView contextText = (TextView) ViewUtils.findView(rootView, R.id.id_activity_text);
		contextText.setLines(7);
		expanded = false;
		contextText.setOnClickListener(this);
		View diaryLayout = ViewUtils.findView(rootView, R.id.diary_layout);
		TextView nicknameText = (TextView) ViewUtils.findView(rootView, R.id.id_word_nickname);
		UserInfoView.bind(rootView, userInfo);
		TextView attentionedText = (TextView) ViewUtils.findView(rootView, R.id.id_word_already_attention);
		ImageView contactImage = (ImageView) ViewUtils.findView(rootView, R.id.id_image_contact_info);
		TextView contactText = (TextView) ViewUtils.findView(rootView, R.id.id_text_contact_info);
		RatingBar ratingBar = (RatingBar) ViewUtils.findView(rootView, R.id.activity_rating_bar); 
		Button catInfoButton = (Button) ViewUtils.findView(rootView, R.id.id_button_wathch_child_info);
		Button storyNumButton = (Button) ViewUtils.findView(rootView, R.id.id_word_story_num);
		Button commentNumButton = (Button) ViewUtils.findView(rootView, R.id.comment_num_button);
		Button praiseButton = (Button) ViewUtils.findView(rootView, R.id.fainse_button);
		
		timeText.setText(DateUtils.timeAgo(storyInfo.getCreateTime()));
		contextText.setText(storyInfo.getStory());
		nicknameText.setText(userInfo.getNickname());
		attentionedText.setText(userInfo.getAttentionedInfo());
		// The background depends only on whether the flag equals 0; see getAttentionedBackground.
		attentionedText.setBackgroundResource(getAttentionedBackground(userInfo
				.getAttentioned()));
		attentionedText.setOnClickListener(this);
		// Any contact way other than 1 gets the phone icon and text here, including values that
		// forbid contact.
		if (userInfo.getContactWay() == 1) { // 表示QQ
			contactImage.setImageResource(R.drawable.activity_qq_image);
			contactText.setText("添加QQ号到通讯录");
		} else {
			contactImage.setImageResource(R.drawable.activity_phone_image);
			contactText.setText("添加手机号到通讯录");
		}
		contactImage.setOnClickListener(this);
		contactText.setOnClickListener(this);
		// Stars equal the total contacts allowed and the fill equals those used; for example, a
		// total of 5 and 2 used show two of five stars filled.
		ratingBar.setNumStars(storyInfo.getTotalContacts());
		ratingBar.setRating(storyInfo.getUsedContacts()); // 已用次数
		catInfoButton.setOnClickListener(this);
		// story num
		storyNumButton.setText("" + userInfo.getStoryNum());
		storyNumButton.setOnClickListener(this);
		// comment num
		commentNumButton.setText("" + storyInfo.getCommentNum());
		commentNumButton.setOnClickListener(this);
		// praise num
		praiseButton.setText("" + storyInfo.getPraiseNum());
		praiseButton.setOnClickListener(this);
		// diary
		contextText.setVisibility(View.VISIBLE);
		diaryLayout.setVisibility(View.INVISIBLE);
		catInfoButton.setText("查看资料");
		catInfoButton.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.activity_view_baby_information, 0, 0, 0);
	}

	@Override
	public void onClick(View v) {
		StoryInfoAndUserInfos infos = storyInfoAndUserInfos;
		switch (v.getId()) {
		case R.id.id_word_already_attention:
			// The tapped text view is passed so the task can restyle it once the server answers.
			AttentionTask task = new AttentionTask(this, getContext(), infos, (TextView) v);
			task.execute(new Void[0]);
			break;
		case R.id.id_image_contact_info:
		case R.id.id_text_contact_info:
			String tmpStr = null;
			// Contact way 0 asks to spend coins for a phone number and 1 for a QQ number; any
			// other value only shows a toast and returns without a dialog.
			if (infos.getUserInfo().getContactWay() == 0) {
				tmpStr = String
						.format("确认消费50金币获得%s的手机号？",
								infos.getUserInfo().getNickname());
			} else if (infos.getUserInfo().getContactWay() == 1) {
				tmpStr = String.format("确认消费30金币获得%s的QQ号？",
						infos.getUserInfo().getNickname());
			} else {
				UiUtils.showToast(getContext(), "对方设置了不允许被联系，关注TA，等待TA");
				return;
			}
			ConfirmDialog dialog = new ConfirmDialog(getContext(), "提示",
					tmpStr, new ContactInfoCallback(this, infos));
			dialog.show();
			break;
		case R.id.id_button_wathch_child_info:
			Button infoButton = (Button) v;
			View view = ViewUtils.findView(rootView, R.id.id_activity_text);
			View diaryLayout = ViewUtils.findView(rootView, R.id.diary_layout);
			// The story text's visibility decides the direction of the toggle; INVISIBLE rather
			// than GONE keeps the card's height steady.
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.INVISIBLE);
				diaryLayout.setVisibility(View.VISIBLE);
				infoButton.setText("返回日记");
				infoButton.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.activity_view_diary, 0, 0, 0);
			} else {
				view.setVisibility(View.VISIBLE);
				diaryLayout.setVisibility(View.INVISIBLE);
				infoButton.setText("查看资料");
				infoButton.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.activity_view_baby_information, 0, 0, 0);
			}
			break;
		case R.id.id_activity_text:
			TextView textView = (TextView) ViewUtils.findView(rootView, R.id.id_activity_text);
			// Toggles between unlimited lines and the seven-line limit set in bind.
			if (!expanded) {
				textView.setMaxLines(Integer.MAX_VALUE);
				expanded = true;
			} else {
				textView.setMaxLines(7);
				expanded = false;
			}
			break;
		case R.id.id_word_story_num:
			// Casts the view's context to FragmentActivity, so this card must live in one.
			MainFragment.showFragment((FragmentActivity) getContext(), PersonHomeFragment.newInstance(infos.getUserInfo()));
			break;
		case R.id.comment_num_button:
			MainFragment.showFragment((FragmentActivity) getContext(), CommentFragment.createCommentPage(infos));
			break;
		case R.id.fainse_button:
			PraiseTask praiseTask = new PraiseTask(this, infos, (TextView) v);
			praiseTask.execute(new Void[0]);
			break;
		}
	}

	/**
	 * Returns the attention-button drawable for flag 0 and the unattention drawable for any other
	 * value, such as 1.
	 */
	public static int getAttentionedBackground(int attentioned) {
		return (attentioned == 0 ? R.drawable.main_attention_button
				: R.drawable.main_unattention_button);
	}

	/**
	 * Needs bind to have set rootView; the view keeps its space because it becomes INVISIBLE
	 * rather than GONE.
	 */
	public void hideViewById(int id) {
		View view = ViewUtils.findView(rootView, id);
		view.setVisibility(View.INVISIBLE);
	}
}
