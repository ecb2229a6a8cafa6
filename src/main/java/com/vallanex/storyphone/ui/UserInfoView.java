/*
 * Static helper that fills the sex icon, age, city name and job views found under a root view from
 * a UserInfo; the only constructor is protected and passes a null context, so callers use bind.
 */
package com.vallanex.storyphone.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.model.UserInfo;

import panda.android.libs.ViewUtils;

public class UserInfoView extends LinearLayout {

	protected UserInfoView() {
		super(null);
	}
	
	public static void bind(View rootView, UserInfo userInfo) {
		ImageView sex = (ImageView) ViewUtils.findView(rootView, R.id.id_word_sex);
		TextView age = (TextView) ViewUtils.findView(rootView, R.id.id_word_age);
		TextView city = (TextView) ViewUtils.findView(rootView, R.id.id_word_city);
		TextView job = (TextView) ViewUtils.findView(rootView, R.id.id_word_job);
		
		sex.setImageResource(userInfo.getSexRes());
		// Appending an empty string turns the numeric age into text, so the String overload of
		// setText is used rather than the resource-id one.
		age.setText(userInfo.getAge() + "");
		city.setText(userInfo.getCityName());
		job.setText(userInfo.getJob());
	}
}
