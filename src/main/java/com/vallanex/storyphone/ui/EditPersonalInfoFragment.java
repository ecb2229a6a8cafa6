/*
 * Lets the user edit their profile: nickname, sex, age, job and city. newInstance copies the
 * current user and the effective city from UserManager into fields, and onCreateView fills the
 * inputs from them. onClick keeps the sex and city fields current while the user edits. Saving
 * reads the text inputs and passes every value to PersonalInfoUpdateTask. Cancel, logout and
 * goBack all go through goBack, which refuses with a toast while UserManager still reports the
 * profile as incomplete.
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.vallanex.storyphone.MainActivity;
import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.model.City;
import com.vallanex.storyphone.model.UserInfo;

import panda.android.libs.PlaceholderFragment;
import panda.android.libs.UiUtils;
import panda.android.libs.ViewUtils;

public class EditPersonalInfoFragment extends PlaceholderFragment {
  public static final String TAG = EditPersonalInfoFragment.class.getSimpleName();

  TextView cityText;
  private EditText nicknameInput;
  private TextView sexText;
  private CheckBox sexCheckBox;
  private EditText ageInput;
  private EditText jobInput;

  /**
   * Set in newInstance; onCreateView reads it to fill every input.
   */
  private UserInfo userInfo;

  // current input
  City city;
  /**
   * Sex code: 0 leaves the checkbox unchecked and any other value checks it, while the checkbox
   * handler only ever writes 0 or 1.
   */
  private Integer sex = 0;
  private String nickname;
  private int age;
  private String job;

  // saved city
  private City savedCity;

  /**
   * Whether the profile was incomplete when this fragment was created.
   */
  private boolean infoIncomplete;

  /**
   * Whether cancel should be hidden.
   */
  private boolean hideCancelButton;

  /**
   * Reads all profile state when the fragment is made, not when its view is built. MainFragment
   * passes true when it opens this editor for an incomplete profile, and MoreFragment passes
   * false.
   */
  public static EditPersonalInfoFragment newInstance(boolean hideCancel) {
    final EditPersonalInfoFragment fragment = new EditPersonalInfoFragment();
    fragment.userInfo = UserManager.getCurrentUser();
    fragment.savedCity = UserManager.getMyLocation();
    fragment.city = UserManager.getEffectiveCity();
    fragment.infoIncomplete = UserManager.isProfileIncomplete();
    fragment.hideCancelButton = hideCancel;
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.edit_personal_info;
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
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    nicknameInput = (EditText) ViewUtils.findView(view, R.id.edit_nickname);
    nicknameInput.setText(userInfo.getNickname());

    sexText = (TextView) ViewUtils.findView(view, R.id.edit_sex_text);
    sexText.setText(userInfo.getSexInfo());

    ageInput = (EditText) ViewUtils.findView(view, R.id.edit_age_text);
    // A stored age of 0 is shown as 20, and that 20 is what gets saved unless the user changes it.
    age = userInfo.getAge();
    if (age == 0) {
      age = 20;
    }
    ageInput.setText(age + "");

    jobInput = (EditText) ViewUtils.findView(view, R.id.edit_job_text);
    jobInput.setText(userInfo.getJob());

    cityText = (TextView) ViewUtils.findView(view, R.id.edit_city_text);
    cityText.setText(UserManager.getMyCityName());

    sexCheckBox = (CheckBox) ViewUtils.findView(view, R.id.edit_sex_checkbox);
    // A null sex is treated as 1, so the checkbox starts checked and a later save sends 1.
    sex = userInfo.getSex();
    if (sex == null) {
      sex = 1;
    }
    if (sex == 0) {
      sexCheckBox.setChecked(false);
    } else {
      sexCheckBox.setChecked(true);
    }
    // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does not
    // shift.
    if (hideCancelButton) {
      ViewUtils.findView(view, R.id.btn_cancel).setVisibility(View.INVISIBLE);
    }
    return view;
  }

  @Override
  public int[] getClickableIds() {
    return new int[]{
      R.id.edit_sex_checkbox, R.id.btn_cancel, R.id.btn_save, R.id.city_btn, R.id.btn_logout
    };
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.city_btn:
        // The popup starts from the current sex code and city and reports through
        // CitySelectionCallback, which holds this fragment. It is anchored at the top centre of
        // the activity's main_root.
        CityPickerPopup cityPickerPopup = new CityPickerPopup(getActivity(), sex, city, new CitySelectionCallback(this), true);
        cityPickerPopup.showAtLocation((View) getActivity().findViewById(R.id.main_root), Gravity.TOP | Gravity.CENTER_HORIZONTAL,
          0, 0);
        break;
      case R.id.edit_sex_checkbox:
        // When onClick runs the checkbox has already toggled, so its new state gives the sex:
        // checked is 1, unchecked is 0.
        if (sexCheckBox.isChecked()) {
          sex = 1;
        } else {
          sex = 0;
        }
        sexText.setText(UserInfo.getSexInfo(sex));
        break;
      case R.id.btn_cancel:
        goBack();
        break;
      case R.id.btn_save:
        nickname = nicknameInput.getText().toString();
        try {
          // Unparsable text, such as an empty field or "20a", shows a toast and leaves the switch
          // without starting the update, even though the nickname was already read.
          age = Integer.parseInt(ageInput.getText().toString());
        } catch (Exception e) {
          UiUtils.showToast(getActivity(), "请输入有效年龄");
          break;
        }
        job = jobInput.getText().toString();
        // city comes from the field, which starts as the effective city taken in newInstance.
        new PersonalInfoUpdateTask(this, getActivity(), nickname, sex, age, job, city).execute();
        break;

      case R.id.btn_logout:
        // Logs out, then has the host's main fragment show its loading view before trying to go
        // back; the cast requires the host to be MainActivity.
        UserManager.logout();
        ((MainActivity) getActivity()).getFragment().showLoadingView();
        goBack();
        break;
      default:
        break;
    }
  }

  @Override
  public void goBack() {
    // Checked against UserManager on each call, not against the state captured in newInstance.
    if (!UserManager.isProfileIncomplete()) {
      super.goBack();
      return;
    }
    UiUtils.showToast(getActivity(), "请完善性别和昵称");
  }
}
