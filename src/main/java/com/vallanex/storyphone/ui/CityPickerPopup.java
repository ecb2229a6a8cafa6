/*
 * Full-screen popup for choosing a region type and a city, reporting both through a
 * CityPickCallback. The constructor inflates the layout and wires helper listeners that share the
 * popup's package-visible fields. The hot-city grid and the searchable list both write
 * selectedCity, the search box drives filterCities, the side bar scrolls cityList, and taps above
 * the panel dismiss. The search button reports the checked region and selectedCity, then
 * dismisses; the clear button just dismisses.
 */
package com.vallanex.storyphone.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.adapter.CityAdapter;
import com.vallanex.storyphone.model.City;
import com.vallanex.storyphone.model.CityDatabase;

import java.util.ArrayList;

import panda.android.libs.PinyinUtils;
import panda.android.libs.StringUtils;
import panda.android.libs.UiUtils;
import panda.android.libs.ViewUtils;

public class CityPickerPopup extends PopupWindow implements View.OnClickListener {
	private static final String TAG = CityPickerPopup.class.getSimpleName();

	private Activity activity;
	private CityPickCallback callback;

	/**
	 * Starts as the city passed to the constructor, which may be null, and is replaced by grid or
	 * list picks; onClick refuses to report while it is null.
	 */
	protected City selectedCity;

	View contentView;
	private SideBar sideBar;
	ListView cityList;
	View searchLayout;
	GridView cityGrid;
	private RadioGroup provinceGroup;
	protected CityAdapter cityAdapter;
	/**
	 * The last entry is not a city: clicking it switches to the search view, and
	 * DrawableArrayAdapter gives it the search icon.
	 */
	final String[] hotCities = new String[] { "上海", "北京", "广州", "深圳", "武汉", "其它" };
	
	/**
	 * When visibleRegion is true the region title and radio group are hidden; getSelectedRegion
	 * still reads the group, which keeps the check set from the region argument.
	 */
	public CityPickerPopup(FragmentActivity context, int region,
			City city, CityPickCallback callback, boolean visibleRegion) {
		this(context, region, city, callback);
		if (visibleRegion) {
			ViewUtils.findView(contentView, R.id.region_title).setVisibility(View.GONE);
			ViewUtils.findView(contentView, R.id.province_group).setVisibility(View.GONE);
		}
	}
	
	@SuppressWarnings("deprecation")
	public CityPickerPopup(Activity context, int region, City city, CityPickCallback callback) {
		super();
		activity = context;
		selectedCity = city;
		this.callback = callback;

		int width = WindowManager.LayoutParams.MATCH_PARENT;
		int height = WindowManager.LayoutParams.MATCH_PARENT;
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_city_picker, null);

		this.setContentView(contentView);
		this.setWidth(width);
		this.setHeight(height);
		this.setFocusable(true);
		// Alpha 0x0A is 10 out of 255, so the backdrop is black at about 4% opacity.
		ColorDrawable dw = new ColorDrawable(0x0A000000);
		this.setBackgroundDrawable(dw);
		contentView.setOnTouchListener(new DismissTouchListener(this));
		// Each init step looks up views inside contentView, so the content view must already be
		// set here.
		initRegionChecks(region);
		initHotCityGrid(context);
		initCityList();
		
		contentView.findViewById(R.id.clear_button).setOnClickListener(this);
		contentView.findViewById(R.id.search_button).setOnClickListener(this);
	}

	/**
	 * Maps the region code to a checked radio button: 0 checks province, 1 checks municipalities,
	 * and any other value, such as 2 or -1, checks region.
	 */
	private void initRegionChecks(int region) {
		provinceGroup = (RadioGroup) contentView.findViewById(R.id.province_group);
		switch (region) {
		case 0:
			((RadioButton) contentView.findViewById(R.id.radio_province)).setChecked(true);
			break;
		case 1:
			((RadioButton) contentView.findViewById(R.id.radio_municipalities)).setChecked(true);
			break;
		default:
			((RadioButton) contentView.findViewById(R.id.radio_region)).setChecked(true);
			break;
		}
	}

	/**
	 * Builds the full city list with its search box and letter side bar; the list stays hidden
	 * behind the hot-city grid until the grid's last cell is clicked.
	 */
	private void initCityList() {
		searchLayout = contentView.findViewById(R.id.linearlayout_search);
		ClearEditText searchEdit = (ClearEditText) contentView.findViewById(R.id.filter_edit);
		searchEdit.addTextChangedListener(new CitySearchWatcher(this));
		cityList = (ListView) contentView.findViewById(R.id.country_lvcountry);
		sideBar = (SideBar) contentView.findViewById(R.id.sidrbar);
		TextView dialog = (TextView) contentView.findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		sideBar.setOnTouchingLetterChangedListener(new LetterChangedListener(this));
		cityAdapter = new CityAdapter(activity, CityDatabase.getCities(), new CitySelectedListener(this));
		cityList.setAdapter(cityAdapter);
		cityList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		searchLayout.setVisibility(View.GONE);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressWarnings("unchecked")
	private void initHotCityGrid(Activity context) {
		cityGrid = (GridView) ViewUtils.findView(contentView, R.id.datepicker);
		DrawableArrayAdapter adapter = new DrawableArrayAdapter(this, context, R.layout.dialog_list_item, R.id.hotcity_ItemTextView, hotCities);
		cityGrid.setAdapter(adapter);
		cityGrid.setOnItemClickListener(new CityItemClickListener(this));
		cityGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
	}

	@SuppressWarnings("unchecked")
	void filterCities(String filterStr) {
        ArrayList<City> filterCities = new ArrayList<City>();
        if (!StringUtils.isEmpty(filterStr)) {
            filterCities.clear();
            for (City city : (ArrayList<City>) CityDatabase.getCities()) {
                String name = city.getName();
                if (name.indexOf(filterStr) != -1 || PinyinUtils.toPinyin(name, "").startsWith(filterStr)) {
                	filterCities.add(city);
                }
            }
        } else {
            filterCities = CityDatabase.getCities();
        }
        CityAdapter.sortCities(filterCities);
        cityAdapter.setCities(filterCities);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		// Without a selection only a toast is shown and the popup stays open.
		case R.id.search_button:
			if (selectedCity == null) {
				UiUtils.showToast(activity, "请选择要搜索的城市");
				break;
			}
			// With a selection the callback runs and control falls through to the dismiss below,
			// so a successful pick always closes the popup.
			callback.onCityPicked(getSelectedRegion(), selectedCity);
		case R.id.clear_button:
		default:
			dismiss();
			break;
		}
	}

	/**
	 * Inverse of initRegionChecks: province gives 0, municipalities 1, and anything else,
	 * including no checked button, gives 2.
	 */
	private int getSelectedRegion() {
		int region;
		switch (provinceGroup
				.getCheckedRadioButtonId()) {
		case R.id.radio_province:
			region = 0;
			break;
		case R.id.radio_municipalities:
			region = 1;
			break;
		default:
			region = 2;
			break;
		}
		return region;
	}
}
