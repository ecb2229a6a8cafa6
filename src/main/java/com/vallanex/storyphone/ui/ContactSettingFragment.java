/*
 * Settings page where the current user picks how others may reach them (phone, QQ or none) and
 * binds a number through a verification code. bindViews reads the user from UserManager once,
 * labels the radio buttons with the stored phone and QQ values, checks the button matching the
 * stored contact way and hides both bind panels. onClick then reveals panels or requests or
 * submits a code with the input texts. For binding, it maps the checked button to a code and
 * starts ContactUpdateTask only when that code differs from the stored one. The codes used when
 * reading and when writing the contact way must stay in step.
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.UserInfo;

import panda.android.libs.StringUtils;
import panda.android.libs.TitleFragment;
import panda.android.libs.ViewUtils;

public class ContactSettingFragment extends TitleFragment {
	public static final String TAG = ContactSettingFragment.class.getSimpleName();
    
    UserInfo userInfo;
    
    private View phoneBindPanel;
    private View qqBindPanel;
    private RadioGroup contactWayGroup;
    private EditText firstInput;
    private EditText secondInput;

    public static Fragment createContactSettingPage() {
        return withTitle("联系方式设置", new ContactSettingFragment());
    }

    @Override
    public int getLayoutId() {
        return R.layout.contact_setting_fragment;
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
		return new int[]{R.id.go_back, R.id.binding, R.id.send_verification_code,
				R.id.bind_it, R.id.bind_qq, R.id.qq, R.id.phone};
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		bindViews(v);
		return v;
	}

    /**
     * Runs on every onCreateView, so a rebuilt view shows the user's current values again.
     */
    final void bindViews(View root) {
    	userInfo = UserManager.getCurrentUser();
    	
    	phoneBindPanel = ViewUtils.findView(root, R.id.phone_bind);
		phoneBindPanel.setVisibility(View.GONE);
    	qqBindPanel = ViewUtils.findView(root, R.id.qq_bind);
		qqBindPanel.setVisibility(View.GONE);
		
		contactWayGroup = (RadioGroup) ViewUtils.findView(root, R.id.contact_way_group);
		
		RadioButton phone = (RadioButton) ViewUtils.findView(root, R.id.phone);
		// An empty phone leaves the plain label "手机号"; otherwise the number follows in full-width
		// brackets.
		phone.setText("手机号" + (StringUtils.isEmpty((CharSequence) userInfo.getPhone()) ? "" : ("（" + userInfo.getPhone() + "）")));
		RadioButton qq = (RadioButton) ViewUtils.findView(root, R.id.qq);
		qq.setText("QQ号" + (StringUtils.isEmpty((CharSequence) userInfo.getQQ()) ? "(点击绑定)" : ("（" + userInfo.getQQ() + "）")));
		RadioButton none = (RadioButton) ViewUtils.findView(root, R.id.none);
		
		// Contact way: 1 = QQ, -1 = none, otherwise phone
		if (userInfo.getContactWay().intValue() == 1) {
			qq.setChecked(true);
		} else if (userInfo.getContactWay().intValue() == -1) {
			none.setChecked(true);
		} else {
			phone.setChecked(true);
		}
		
		firstInput = (EditText) ViewUtils.findView(root, R.id.first_input);
		secondInput = (EditText) ViewUtils.findView(root, R.id.second_input);
	}
    
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
    	case R.id.send_verification_code:
    		// Requests a code for whatever the first input holds at click time.
    		new VerifyCodeRequestTask(this, firstInput.getText().toString()).execute();
    		break;
    	case R.id.bind_it:
    		// Submits the first input together with the code typed into the second input.
    		new VerifyCodeSendTask(this, firstInput.getText().toString(), secondInput.getText().toString()).execute();
    		break;
    	case R.id.qq:
    		// With no QQ stored, tapping QQ opens the phone bind panel; with a QQ stored, it opens
    		// the QQ panel.
    		if (StringUtils.isEmpty((CharSequence) userInfo.getQQ())) {
    			phoneBindPanel.setVisibility(View.VISIBLE);
    		} else {
    			qqBindPanel.setVisibility(View.VISIBLE);
    		}
    		break;
    	case R.id.phone:
    		phoneBindPanel.setVisibility(View.GONE);
    		qqBindPanel.setVisibility(View.GONE);
    		break;
    	case R.id.bind_qq:
    		qqBindPanel.setVisibility(View.GONE);
    		phoneBindPanel.setVisibility(View.VISIBLE);
    		break;
    	case R.id.binding:
    		// Mirrors the reading in bindViews: QQ becomes 1, none becomes -1, and phone is
    		// written as 0, which bindViews reads back as phone.
    		Integer contactWay = contactWayGroup.getCheckedRadioButtonId() == R.id.qq ? 1 :
    			(contactWayGroup.getCheckedRadioButtonId() == R.id.none ? -1 : 0);
    		if (userInfo.getContactWay() == contactWay) {
    			goBack();
    		} else {
    			new ContactUpdateTask(this, getActivity(), contactWay).execute();
    		}
    		break;
    	default:
    		break;
    	}
    	
    	// Runs after every case, so go_back and each id handled above also reach the base class.
    	super.onClick(v);
    }
}
