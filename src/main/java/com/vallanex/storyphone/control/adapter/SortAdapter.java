/*
 * Backs a list of cities or provinces sorted by pinyin, grouping rows under a letter heading and
 * marking the entry the user picked. The constructor normalises each entry's letter and sorts the
 * list in place. getSectionForPosition and getPositionForSection then use that letter to decide
 * which row starts each group. Tapping a name reports the entry to the OnSelectedListener, records
 * it as selected, redraws the list and hides the soft keyboard.
 */
package com.vallanex.storyphone.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.control.PinyinComparator;
import com.vallanex.storyphone.model.CityOrProvice;

import java.util.Collections;
import java.util.List;

import panda.android.libs.util.DevUtil;
import panda.android.libs.util.Log;
import panda.android.libs.util.PingYinUtil;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private static final String TAG = SortAdapter.class.getSimpleName();

	public SortAdapter(Activity activity, List data, OnSelectedListener listener) {
		this.activity = activity;
		this.cities = data;
		this.listener = listener;
		// Sorting happens only here; setCities stores the new list as given and does not call
		// sortCities.
		sortCities(cities);
	}

	public final void setCities(List list) {
		cities = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return cities.size();
	}

	public Object getItem(int position) {
		return cities.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The two child views are looked up once per inflated row and reused later through the
		// row's tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_city, null);
			viewHolder.nameView = (CheckedTextView) convertView.findViewById(R.id.NTV_select_city_title);
			viewHolder.letterView = (TextView) convertView.findViewById(R.id.TV_city_letter_catalog);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (position > cities.size()) {
			Log.e(TAG, String.format("Invalid index %d, size is %d", position, cities.size()));
			return convertView;
		}
		CityOrProvice city = (CityOrProvice) cities.get(position);
		Log.d("SortAdapter pos:", String.valueOf(position) + " City: " + city.toString());
		// 根据position获取首字母的ascii码
		int section = getSectionForPosition(position);
		// 通过首字母的ascii码获取首字母的位置
		if (position == getPositionForSection(section)) {
			viewHolder.letterView.setVisibility(View.VISIBLE);
			viewHolder.letterView.setText(city.getLetter().toUpperCase().substring(0, 1));
		} else {
			viewHolder.letterView.setVisibility(View.GONE);
		}
		viewHolder.nameView.setText(city.getName());
		// 选中CheckedTextView
		if (selectedPosition != null && position == selectedPosition) {
			viewHolder.nameView.setChecked(true);
		} else {
			viewHolder.nameView.setChecked(false);
		}

		// A new listener per bind captures this row's position, so recycled views report the entry
		// they currently show.
		viewHolder.nameView.setOnClickListener(new NameClickListener(this, position));

		return convertView;
	}

	public int getSectionForPosition(int position) {
		// Returns the char code of the letter's first character, which getPositionForSection
		// compares against.
		return ((CityOrProvice) cities.get(position)).getLetter().charAt(0);
	}

	public int getPositionForSection(int section) {
		// A linear scan for the first entry whose uppercased first letter equals the section; it
		// returns -1 when none matches.
		for (int i = 0; i < getCount(); i++) {
			String s = ((CityOrProvice) cities.get(i)).getLetter();
			char firstChar = s.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	public Object[] getSections() {
		return null;
	}

	public static void sortCities(List list) {
		if (list != null) {
			Log.d(TAG, "sort, list.size() = " + list.size());
			PinyinComparator pinyinComparator = new PinyinComparator();
			// 汉字转换成拼音
			for (int i = 0; i < list.size(); i++) {
				String pinyin = ((CityOrProvice) list.get(i)).getLetter();
			    if (pinyin == null) {
			         // An entry without a letter gets one from the pinyin of its name.
			         pinyin = PingYinUtil.toPinyin(((CityOrProvice) list.get(i)).getName(), "");
			    }
			    
				// The class keeps Latin letters and the parenthesis characters inside it. Example:
				// "bei jing" becomes "beijing" and is stored as "BEIJING". A result with no
				// characters left is stored as "#", and the list is then sorted with
				// PinyinComparator.
				String sortString = pinyin.replaceAll("[^(a-z)(A-Z)]", "");
				if (!"".equals(sortString)) {
					((CityOrProvice) list.get(i)).setLetter(sortString.toUpperCase());
				} else {
					((CityOrProvice) list.get(i)).setLetter("#");
				}
			}

			// 根据拼音进行排序
			Collections.sort(list, pinyinComparator);
		}
	}

	Activity activity;
	OnSelectedListener listener;

	List cities;

	protected Integer selectedPosition = null;

	/**
	 * Caches the name and letter views of one row so that getView skips findViewById on recycled
	 * rows.
	 */
	static final class ViewHolder {
		// ~ Fields ===========================================================
		CheckedTextView nameView;     // 城市名
		public TextView letterView;   // 首字母
		ViewHolder() {

		}
	}

	/**
	 * Receives the entry whose name was tapped.
	 */
	public interface OnSelectedListener {

		void onCitySelected(CityOrProvice city);
	}

	static class NameClickListener implements View.OnClickListener {
		final SortAdapter adapter;

		NameClickListener(SortAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		final int position;

		public void onClick(View view) {
			// The listener is told before the selection changes, using the entry at the position
			// captured when the row was bound.
			adapter.listener.onCitySelected((CityOrProvice) adapter.cities.get(position));
			adapter.selectedPosition = position;
			((CheckedTextView) view).setChecked(true);
			adapter.notifyDataSetChanged();
			// Once a choice is made, the soft keyboard is hidden on the adapter's activity.
			DevUtil.hideSoftInput(adapter.activity);
		}
	}
}
