/*
 * Shows a fragment with one committed transaction. A fragment not yet added goes into the
 * container with an open transition and a back-stack entry. One already added is only shown.
 */
package panda.android.libs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {

	/**
	 * Uses the activity's support FragmentManager, so the fragment lands in the activity's own
	 * layout.
	 */
	public static void showFragment(Fragment fragment, FragmentActivity activity, int content) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		showFragment(fragment, fragmentManager, content);
	}

	public static void showFragment(Fragment fragment, FragmentManager fragmentManager, int content) {
		FragmentTransaction ft = fragmentManager.beginTransaction();

		if (!fragment.isAdded()) {
			// 如果当前fragment未被加入
			ft.add(content, fragment);
			// fragment切换时动画效果
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			// fragment回退栈
			ft.addToBackStack(null);
		} else {
			// 已加入则直接显示
			ft.show(fragment);
		}
		// commit schedules the transaction, so the fragment is not attached yet when this method
		// returns.
		ft.commit();
	}

	/**
	 * Works in parent's child FragmentManager and hides current first, unless it is target;
	 * passing the same fragment twice only shows it again.
	 */
	public static void showChildFragment(Fragment current, Fragment target, Fragment parent, int content) {
		FragmentTransaction ft = parent.getChildFragmentManager().beginTransaction();

		// 目标fragment与当前的不同时，隐藏当前的fragment
		if (current != target) {
			ft.hide(current);
		}
		if (!target.isAdded()) {
			// 如果当前fragment未被加入
			ft.add(content, target);
			// fragment切换时动画效果
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			// fragment回退栈
			ft.addToBackStack(null);
		} else {
			// 已加入则直接显示
			ft.show(target);
		}
		ft.commit();
	}

}
