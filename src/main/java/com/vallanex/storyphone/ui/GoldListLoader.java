/*
 * Feeds gold price data into the shared ListLoader. loadPage returns the price list, and
 * createAdapter builds a PriceAdapter that is also stored on the fragment as goldHelper.
 */
package com.vallanex.storyphone.ui;

import android.support.v4.app.FragmentActivity;

import com.vallanex.storyphone.download.UserManager;
import com.vallanex.storyphone.adapter.PriceAdapter;
import com.vallanex.storyphone.model.PriceInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import panda.android.libs.ListLoader;
import panda.android.libs.PositionAwareAdapter;

public class GoldListLoader extends ListLoader {
    final GoldFragment goldFragment;

    public GoldListLoader(GoldFragment goldFragment, FragmentActivity activity, PullToRefreshListView listView) {
        super(goldFragment, activity, listView, null);
        this.goldFragment = goldFragment;
    }

    public PriceInfo[] loadPrices(Integer start, Integer count) {
        // start and count are ignored, so each call fetches the whole price list.
        return UserManager.getGoldPriceList(goldFragment.getActivity());
    }

    public PriceAdapter updateList(ArrayList copy) {
        // Each new adapter replaces the one the fragment held, so goldHelper points at the adapter
        // built most recently.
        goldFragment.goldHelper = new PriceAdapter(goldFragment.getActivity(), copy);

        return goldFragment.goldHelper;
    }

    @Override
    public PositionAwareAdapter createAdapter(ArrayList copy) {
        return updateList(copy);
    }

    @Override
    public Object[] loadPage(Integer start, Integer count) {
        return loadPrices(start, count);
    }
}
