/*
 * Lists contacts with a nickname, user details, a delete button, and a contact button that either
 * dials the phone or copies the QQ number. One onClick serves the contact, delete, head, content
 * and name views. Contact acts on the user's contact way, and delete starts a UserDeleteTask that
 * removes the user from this adapter on success. The other three views open the user's home page.
 */
package com.vallanex.storyphone.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.UserInfo;
import com.vallanex.storyphone.ui.MainFragment;
import com.vallanex.storyphone.ui.PersonHomeFragment;
import com.vallanex.storyphone.ui.UserInfoView;

import java.util.List;

import panda.android.libs.Logger;
import panda.android.libs.PositionAwareAdapter;
import panda.android.libs.UiUtils;
import panda.android.libs.ViewUtils;

public class UserAdapter extends PositionAwareAdapter implements View.OnClickListener {
	public static final String TAG = UserAdapter.class.getSimpleName();

	public UserAdapter(Context context, List list) {
		// Rows use contact_item, and the name view is the text field handed to the parent adapter.
		super(context, R.layout.contact_item, R.id.name, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		UserInfo userInfo = (UserInfo) getItem(position);
		((TextView) ViewUtils.findView(view, R.id.name)).setText(userInfo.getNickname());
		UserInfoView.bind(view, userInfo);

		Button contactWay = (Button) ViewUtils.findView(view, R.id.contact);
		contactWay.setOnClickListener(this);
		// Contact way 0 shows a call label and icon; any other value shows a view-QQ label and
		// icon.
		if (userInfo.getContactWay() == 0) {
			contactWay.setText("拨打电话");
			contactWay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.call, 0, 0);
		} else {
			contactWay.setText("查看QQ");
			contactWay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.get_qq, 0, 0);
		}

		Button delete = (Button) ViewUtils.findView(view, R.id.delete);
		delete.setOnClickListener(this);
		// The head, content and name views reach the default branch of onClick.
		ViewUtils.findView(view, R.id.head).setOnClickListener(this);
		ViewUtils.findView(view, R.id.content).setOnClickListener(this);
		ViewUtils.findView(view, R.id.name).setOnClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The item is looked up by the id argument, and the context must be a FragmentActivity.
		MainFragment.showFragment((FragmentActivity) getContext(),
				PersonHomeFragment.newInstance((UserInfo) getItem((int) id)));
	}

	@Override
	public void onClick(View v) {
		// Every clicked view must carry its row view as tag for this lookup.
		int position = getItemPosition((View) v.getTag());
		UserInfo user = (UserInfo) getItem(position);
		switch (v.getId()) {
			case R.id.contact:
				// Way 0 dials the phone number, which needs an Activity context; otherwise a toast
				// says the QQ number was copied, and then it is copied to the clipboard.
				if (user.getContactWay() == 0)
					UserManager.dialPhone((Activity) getContext(), user.getPhone());
				else {
					UiUtils.showToast(getContext(), String.format("QQ号（%s）已经复制", user.getQQ()));
					UserManager.copyToClipboard(getContext(), user.getQQ());
				}
				break;
			case R.id.delete:
				new UserDeleteTask(this, getContext(), user).execute();
				break;
			default:
				MainFragment.showFragment((FragmentActivity) getContext(),
						PersonHomeFragment.newInstance(user));
				Logger.d(TAG, "on Click " + v);
				break;
		}
	}

}
