/*
 * Titled static page for the user agreement (用户协议) that shows the pact layout, with no text
 * bindings and no clickable ids.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.app.Fragment;

import com.vallanex.storyphone.R;

import panda.android.libs.TitleFragment;

public class PactFragment extends TitleFragment {

  public static Fragment newInstance() {
    return withTitle("用户协议", new PactFragment());
  }

  @Override
  public int getLayoutId() {
    return R.layout.pact;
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
    return null;
  }
}
