/*
 * Orders CityOrProvice items by the natural order of their getLetter values; any other element
 * type fails the cast.
 */
package com.vallanex.storyphone.control;

import com.vallanex.storyphone.model.CityOrProvice;

import java.util.Comparator;

public class PinyinComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		CityOrProvice a = (CityOrProvice) lhs;
		CityOrProvice b = (CityOrProvice) rhs;
		return a.getLetter().compareTo(b.getLetter());
	}

}
