/*
 * Orders City objects by the natural ordering of their letter values. Both arguments must be City
 * instances with non-null letters.
 */
package com.vallanex.storyphone.download;

import com.vallanex.storyphone.model.City;

import java.util.Comparator;

public class CityLetterComparator implements Comparator {
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByLetter((City)lhs, (City)rhs);
	}
	
	public int compareByLetter(City left, City right){
		return left.getLetter().compareTo(right.getLetter());
	}
}
