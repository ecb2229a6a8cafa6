/*
 * Lists cities grouped by an uppercase initial, with a letter header above the first city of each
 * group and a check mark on the last tapped row. The constructor normalizes and sorts the list in
 * place with sortCities. getView relies on that order, because headers come from
 * getSectionForPosition and getPositionForSection. Each row gets a CityClickListener that reports
 * the city to the CitySelectListener and records selectedPosition.
 */
package com.vallanex.storyphone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.download.CityLetterComparator;
import com.vallanex.storyphone.model.City;

import java.util.Collections;
import java.util.List;

import panda.android.libs.Logger;
import panda.android.libs.PinyinUtils;

public class CityAdapter extends BaseAdapter implements SectionIndexer {
	private static final String TAG = CityAdapter.class.getSimpleName();
    Activity activity;
    /**
     * The list is shared with the caller, so sortCities reorders it and rewrites the letters of
     * the caller's City objects.
     */
    List cities = null;
    CitySelectListener listener;
    /**
     * Null until a city is tapped, so no row is checked at first.
     */
    protected Integer selectedPosition = null;

    public CityAdapter(Activity activity, List cities, CitySelectListener listener) {
    	this.activity = activity;
        this.cities = cities;
        this.listener = listener;
    	// 需要对首字母方式进行处理
    	sortCities(cities);
	}
    
	/**
	 * Replaces the list and redraws without calling sortCities, so the headers only line up if the
	 * new list is already normalized and sorted.
	 */
	public void setCities(List list) {
		this.cities = list;
        notifyDataSetChanged();
	}
	
    @Override
    public int getCount() {
    	return this.cities.size();
    }
    
    @Override
    public Object getItem(int position) {
    	return this.cities.get(position);
    }

    @Override
    public long getItemId(int position) {
    	// The position doubles as the id.
    	return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder holder;
        // Inflates city_item only for a new row view and caches its two child views in a
        // ViewHolder tag, so recycled rows skip findViewById.
        if (convertView == null) {
        	holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.city_item, null);
            holder.checkBox = (CheckedTextView) convertView.findViewById(R.id.city_name);
    	    holder.nameView = (TextView) convertView.findViewById(R.id.top_letter);
            convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }
        if(position > cities.size()) {
        	Logger.e(TAG, String.format("Invalid index %d, size is %d", position, cities.size()));
        } else {
        	City city = (City) cities.get(position);
	    	Logger.d("SortAdapter pos:",position + " City: "+city.toString());
	        // 根据position获取分类的首字母的char ascii值
	        int section = getSectionForPosition(position);
	        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
	        if(position == getPositionForSection(section)){
	        	// With sorted initials A, B, B, rows 0 and 1 show headers A and B, and row 2 hides
	        	// its header.
	        	holder.nameView.setVisibility(View.VISIBLE);
	        	holder.nameView.setText(city.getLetter().toUpperCase().substring(0, 1));
	        }else{
	        	holder.nameView.setVisibility(View.GONE);
	        }
	
			// The check state is set on every bind, so a recycled view never keeps another row's
			// check.
			holder.checkBox.setText(city.getName());
			//如果以前选过，则更新状态
			if(selectedPosition != null && position == selectedPosition)
				holder.checkBox.setChecked(true);
			else
				holder.checkBox.setChecked(false);
			// A new listener is made on each bind and captures this row's position.
			holder.checkBox.setOnClickListener(new CityClickListener(this, position));
        }
        return convertView;
    }


	@Override
	public int getSectionForPosition(int position) {
    	// Returns the char code of the first letter, e.g. 66 for "BEIJING"; letters are already
    	// uppercase after sortCities.
    	return ((City) cities.get(position)).getLetter().charAt(0);
	}


	@Override
	public int getPositionForSection(int section) {
		// A linear scan for the first city whose uppercased initial matches, so each header check
		// can cost up to the list size; it returns -1 when no city matches.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = ((City) cities.get(i)).getLetter();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		// No section array is provided.
		return null;
	}
	
	/**
	 * Fills a missing letter from the pinyin of the city name, keeps only ASCII letters and
	 * parentheses, and uppercases the result, e.g. "xi'an" becomes "XIAN"; "#" is used when
	 * nothing is left. The list is then sorted with CityLetterComparator.
	 */
	public static void sortCities(List array) {
		Logger.d(TAG, "sort, list.size() = " + array.size());
		CityLetterComparator comparator = new CityLetterComparator();
		for(int i = 0; i < array.size(); i++) {
			String letter = ((City)array.get(i)).getLetter();
			if (letter == null)
				letter = PinyinUtils.toPinyin(((City) array.get(i)).getName(), "");
			
			letter =  letter.replaceAll("[^(a-z)(A-Z)]", "");
			if(!"".equals(letter)) {
				((City) array.get(i)).setLetter(letter.toUpperCase());
			} else {
				((City) array.get(i)).setLetter("#");
			}
		}
		Collections.sort(array, comparator);
	}
}
