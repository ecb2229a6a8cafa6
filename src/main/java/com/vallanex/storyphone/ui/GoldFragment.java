/*
 * Shows the current user's gold balance above a pull-to-refresh price list and pays for the
 * selected price. The balance is read from UserManager when the view is created and again on each
 * ToggleFlag event. The fragment is registered on the default EventBus only between onCreateView
 * and onDestroyView. onListReady starts GoldListLoader on mylist, and the pay button works through
 * goldHelper.
 */
package com.vallanex.storyphone.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.PayOrderTask;
import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.adapter.PriceAdapter;
import com.vallanex.storyphone.download.flag.ToggleFlag;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.litesuits.android.log.Log;

import de.greenrobot.event.EventBus;
import panda.android.libs.TitlePullToRefreshListFragment;
import panda.android.libs.ViewUtils;

/**
 * Gold list fragment with balance and pay button.
 */
public class GoldFragment extends TitlePullToRefreshListFragment {
  public static final String TAG = GoldFragment.class.getSimpleName();

  /**
   * Package-visible and never assigned in this class, so it stays null until another class in the
   * package sets it.
   */
  PriceAdapter goldHelper;

  public static Fragment newInstance() {
    return withTitle("金币", new GoldFragment());
  }

  @Override
  public int getLayoutId() {
    return R.layout.gold;
  }

  @Override
  public int[] getClickableIds() {
    return new int[]{R.id.title_back, R.id.btn_pay};
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    refreshGold(view);
    // Registered after the balance is first drawn and paired with the unregister in onDestroyView,
    // so events stop once the view is gone.
    EventBus.getDefault().register(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  private void refreshGold(View view) {
    TextView text = (TextView) ViewUtils.findView(view, R.id.gold);
    // The number is turned into text by concatenation, because setText with a bare int would be
    // taken as a resource id.
    text.setText(UserManager.getCurrentUser().getGold() + "");
  }

  @Override
  public void onListReady() {
    new GoldListLoader(this, getActivity(), (PullToRefreshListView) getView().findViewById(R.id.mylist)).execute();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_pay:
        // Pays for whatever item goldHelper reports as selected at click time; nothing before the
        // price list has loaded.
        if (goldHelper != null) {
          new PayOrderTask(getActivity(), goldHelper.getSelectedItem()).execute();
        }
        break;
      default:
        // Other ids, title_back included, go to the base class.
        super.onClick(v);
    }
  }

  public void onEventMainThread(ToggleFlag goldEvent) {
    Log.d(TAG, "onEventMainThread");
    // Uses getView(), which is only safe because events arrive only inside the registration window
    // while the view exists.
    refreshGold(getView());
  }
}
