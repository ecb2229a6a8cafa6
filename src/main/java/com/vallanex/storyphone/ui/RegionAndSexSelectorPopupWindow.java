/*
 * Shows a full-screen popup where the user picks a gender and a city or province, then reports the
 * pair through OnResultListener. The constructor loads the candidate list from DataModelManager.
 * It connects a search box and an A–Z side bar to a SortAdapter, and initCityGrid builds a short
 * grid of the current location, recent names and default names. Taps in the grid or list only
 * update selectedCity, or reveal the full list. The OK button compares the choice with the values
 * passed in, fires the listener, and writes the recent-name history to MySharedPreferences, which
 * the next popup reads back.
 */
package com.vallanex.storyphone.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vallanex.storyphone.R;
import com.vallanex.storyphone.control.PageDateController;
import com.vallanex.storyphone.control.adapter.SortAdapter;
import com.vallanex.storyphone.model.City;
import com.vallanex.storyphone.model.CityOrProvice;
import com.vallanex.storyphone.model.DataModelManager;
import com.vallanex.storyphone.model.MySharedPreferences;
import com.google.gson.Gson;
import com.litesuits.android.log.Log;

import java.util.ArrayList;
import java.util.Iterator;

import panda.android.libs.base.model.BaseModel;
import panda.android.libs.util.DevUtil;
import panda.android.libs.util.PingYinUtil;
import panda.android.libs.util.TextUtil;
import panda.android.libs.util.ViewHolder;

public class RegionAndSexSelectorPopupWindow extends PopupWindow implements View.OnClickListener {
    private static final String TAG = RegionAndSexSelectorPopupWindow.class.getSimpleName();
    private Activity activity;
    View contentView;

    /** 所有可选的市和省 */
    ArrayList cityList;

    ListView cityListView;

    /** 最近搜索过的市/省 */
    private MainCity mainCity;

    /**
     * Incoming gender code (0 male, 1 female, anything else shown as the third option), kept so
     * onClick can tell whether the user changed it.
     */
    private int sex;
    /**
     * Starting city; on OK its id is compared with selectedCity's id to decide whether anything
     * changed.
     */
    private CityOrProvice originalCity;

    /** 当前选择的城市 */
    protected CityOrProvice selectedCity;
    GridView cityGrid;
    private SideBar sideBar;
    protected SortAdapter sortAdapter;
    private RadioGroup sexRadioGroup;
    View cityListLayout;
    private OnResultListener resultListener;
    /**
     * When true the gender controls are hidden, only cities are listed, and OK refuses a selection
     * whose type is not 2.
     */
    private boolean cityOnly;

    public RegionAndSexSelectorPopupWindow(Activity activity, int sex, CityOrProvice curCity, OnResultListener listener) {
        this(activity, sex, curCity, listener, false);
    }

    public RegionAndSexSelectorPopupWindow(Activity activity, int sex, CityOrProvice curCity, OnResultListener listener,
            boolean cityOnly) {
        this.sex = sex;
        this.originalCity = curCity;
        this.activity = activity;
        this.selectedCity = curCity;
        this.resultListener = listener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_window_region_and_sex_selector, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setFocusable(true);
        // Any ACTION_UP whose y lies below the bottom edge of the view with id top dismisses the
        // popup; returning true consumes every touch on the content view.
        contentView.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event) {
                // 如果触摸位置在窗口外面则销毁
                final int top = contentView.findViewById(R.id.top).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y > top) {
                    dismiss();
                }
                return true;
            }
        });

        this.cityOnly = cityOnly;
        if (cityOnly) {
            ViewHolder.get(contentView, R.id.seprator).setVisibility(View.GONE);
            ViewHolder.get(contentView, R.id.sexRadioGroup).setVisibility(View.GONE);
            cityList = new ArrayList();
            // This local shadows the field, so the loop reads the manager's list and appends each
            // element to this.cityList.
            ArrayList cityList = DataModelManager.getCityList();
            for (Object city : cityList) {
                this.cityList.add(city);
            }
        } else {
            ViewHolder.get(contentView, R.id.seprator).setVisibility(View.VISIBLE);
            ViewHolder.get(contentView, R.id.sexRadioGroup).setVisibility(View.VISIBLE);
            cityList = DataModelManager.getCityAndProviceList();
        }

        sexRadioGroup = (RadioGroup) contentView.findViewById(R.id.sexRadioGroup);
        // getSelectedSex maps back the other way, so for example an incoming sex of 5 shows the
        // third option and reads back as 2, which onClick counts as a change.
        switch (sex) {
            case 0:
                ((RadioButton) (contentView.findViewById(R.id.male))).setChecked(true);
                break;
            case 1:
                ((RadioButton) (contentView.findViewById(R.id.female))).setChecked(true);
                break;
            default:
                ((RadioButton) (contentView.findViewById(R.id.secret))).setChecked(true);
                break;
        }

        // Runs before cityListLayout is assigned; the grid's click handler reads that field only
        // when tapped, after the constructor has finished.
        initCityGrid(activity);

        cityListLayout = contentView.findViewById(R.id.city_all_layout);

        ClearEditText cityName = (ClearEditText) contentView.findViewById(R.id.filter_edit);
        cityName.setHint("输入搜索城市/省份的拼音或汉字");
        // Each change rebuilds the shown list from the full cityList. An empty query restores
        // every entry. Otherwise an entry stays if its name contains the query or the pinyin of
        // its name starts with it, compared case-sensitively. sortAdapter is read only when text
        // changes, so it is already assigned by then.
        cityName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                String queryText = s.toString();
                ArrayList filterList = null;
                if (TextUtil.isEmpty(queryText)) {
                    filterList = cityList;
                } else {
                    filterList = new ArrayList();
                    Iterator iterator = cityList.iterator();
                    while (iterator.hasNext()) {
                        CityOrProvice cop = (CityOrProvice) iterator.next();
                        String name = cop.getName();
                        // For a query of 州, an entry named 广州 matches through indexOf; a
                        // Latin-letter query can only match through the pinyin prefix.
                        if (name.indexOf(queryText) != -1 || PingYinUtil.getPingYin(name, "").startsWith(queryText)) {
                            filterList.add(cop);
                        }
                    }
                }

                // 根据a-z进行排序
                SortAdapter.sortCities(filterList);
                sortAdapter.setCities(filterList);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cityListView = (ListView) contentView.findViewById(R.id.country_lvcountry);
        sideBar = (SideBar) contentView.findViewById(R.id.sidebar);
        TextView dialog = (TextView) contentView.findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener()
        {
            @Override
            public final void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                // -1 means no entry falls under that letter, so the list is left where it is.
                if (position != -1) {
                    cityListView.setSelection(position);
                }
            }
        });

        // Assigned after the two listeners above, which read this field only on user input.
        // Picking a row only records it; nothing is reported until OK.
        sortAdapter = new SortAdapter(activity, cityList, new SortAdapter.OnSelectedListener()
        {

            @Override
            public final void onSelected(CityOrProvice cop) {
                selectedCity = cop;
            }

        });
        cityListView.setAdapter(sortAdapter);

        cityListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The full list starts hidden; tapping the grid's last cell hides the grid and shows this
        // layout instead.
        cityListLayout.setVisibility(View.GONE);

        View cacelBtn = contentView.findViewById(R.id.cacelBtn);
        cacelBtn.setOnClickListener(this);
        View okBtn = contentView.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(this);
    }

    /**
     * GridView.setChoiceMode, used at the end, exists from API level 11.
     */
    @TargetApi(11)
    private void initCityGrid(Activity activity) {
        cityGrid = (GridView) ViewHolder.get(contentView, R.id.city_grid);

        // read main cities from preference
        String mainCityJson = MySharedPreferences.getSearchInfo();

        // With no saved history, an empty MainCity lets the loops below run over an empty list;
        // otherwise the stored string is parsed by Gson.
        if (TextUtil.isEmpty(mainCityJson)) {
            mainCity = new MainCity();
            mainCity.setCityOrProviceList(new ArrayList());
        } else {
            Gson gson = new Gson();
            mainCity = gson.fromJson(mainCityJson, MainCity.class);
        }

        ArrayList cityOrProviceList = new ArrayList();

        // my location
        City myLocation = PageDateController.getMyLocation();
        String myLocationName = "";
        if (myLocation != null) {
            myLocationName = myLocation.getName();
            cityOrProviceList.add(myLocationName);
            Log.d(TAG, "cityOrProviceList 1 add " + myLocationName);
        }

        // last selected cities
        ArrayList otherCities = mainCity.getCityOrProviceList();
        // Skips the entry equal to the location name, ignoring case, and stops once five names are
        // collected.
        for (Iterator iterator = otherCities.iterator(); iterator.hasNext();) {
            String cityName = (String) iterator.next();
            if (myLocationName.equalsIgnoreCase(cityName)) {
                continue;
            }
            cityOrProviceList.add(cityName);
            Log.d(TAG, "cityOrProviceList 2 add " + cityName);
            if (cityOrProviceList.size() >= 5) {
                break;
            }
        }

        // fill default cities if less then 5
        if (cityOrProviceList.size() < 5) {
            // Example: location 上海 and no history give [上海]. Then 全国 is added, 上海 is skipped as a
            // duplicate, and 北京, 广州 and 深圳 bring the size to five, so the loop stops.
            String[] defaultCities = { "全国", "上海", "北京", "广州", "深圳" };
            for (String defaultCity : defaultCities) {
                boolean shouldUse = true;
                for (String existCity : (ArrayList<String>) cityOrProviceList) {
                    if (existCity.equalsIgnoreCase(defaultCity)) {
                        shouldUse = false;
                        break;
                    }
                }
                if (shouldUse) {
                    cityOrProviceList.add(defaultCity);
                    Log.d(TAG, "cityOrProviceList 3 add " + defaultCity);
                    if (cityOrProviceList.size() >= 5) {
                        break;
                    }
                }
            }
        }

        // Always last; getView and onItemClick both recognise it as position getCount() - 1.
        cityOrProviceList.add("更多");

        final ArrayAdapter moreCityAdapter = new ArrayAdapter(activity, R.layout.list_items_for_citys, R.id.itemTextView,
                cityOrProviceList) {
            // super.getView rebinds the text every time, so the (定位) suffix on cell 0 never piles
            // up. The drawable is cleared on other cells because a recycled view may still carry
            // the icon from the last cell.
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (position != this.getCount() - 1) {
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_update, 0);
                }

                if (myLocation != null && position == 0) {
                    String locationName = view.getText() + "(定位)";
                    view.setText(locationName);
                }
                return view;
            }
        };

        cityGrid.setAdapter(moreCityAdapter);
        cityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                if (position == moreCityAdapter.getCount() - 1) {
                    // 更多
                    cityGrid.setVisibility(View.GONE);
                    cityListLayout.setVisibility(View.VISIBLE);
                } else {
                    // getItem returns the stored name without the (定位) suffix shown on screen, so
                    // the lookup uses the plain name.
                    selectedCity = DataModelManager.findCityOrProviceByName((String) moreCityAdapter.getItem(position));
                }
            }

        });
        cityGrid.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void onClick(View v) {
        // OK with no selected city, or with neither gender nor city id changed, reaches dismiss
        // without calling the listener. In city-only mode a non-city selection shows a prompt, and
        // the break keeps the popup open. Otherwise the listener and history save run, then
        // control falls into the cancel case and dismisses.
        switch (v.getId()) {
            case R.id.okBtn:
                if (selectedCity != null) {
                    if (sex != getSelectedSex() || selectedCity.getId() != originalCity.getId()) {
                        // 仅选城市时，省份不可作为结果，窗口保持打开
                        if (cityOnly && selectedCity.getType() != 2) {
                            DevUtil.showInfo(activity, "请选择城市");
                            break;
                        }
                        Log.d(TAG, "mResultCity is " + selectedCity.toString());
                        resultListener.onCitySelected(getSelectedSex(), selectedCity);
                        saveCityHistory();
                    }
                }
            case R.id.cacelBtn:
            default:
                dismiss();
                break;
        }
    }

    /**
     * Saves the selected name first, then earlier names without it (ignoring case), stopping once
     * the size passes ten, so at most eleven are kept. Example: choosing 北京 with history [上海, 北京,
     * 广州] saves [北京, 上海, 广州].
     */
    private void saveCityHistory() {
        String selectedCityName = selectedCity.getName();

        MainCity newMainCity = new MainCity();
        ArrayList cityOrProviceList = new ArrayList();
        newMainCity.setCityOrProviceList(cityOrProviceList);

        ArrayList historyList = mainCity.getCityOrProviceList();
        cityOrProviceList.add(selectedCityName);
        for (Iterator iterator = historyList.iterator(); iterator.hasNext();) {
            String cityName = (String) iterator.next();
            if (selectedCityName.equalsIgnoreCase(cityName)) {
                continue;
            }
            cityOrProviceList.add(cityName);
            if (cityOrProviceList.size() > 10) {
                break;
            }
        }

        MySharedPreferences.setSearchInfo(newMainCity.toString());
    }

    /**
     * Maps the checked button to 0, 1 or 2; when no button is checked the result is also 2.
     */
    private int getSelectedSex() {
        int genderCode;
        int id = sexRadioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.male:
                genderCode = 0;
                break;
            case R.id.female:
                genderCode = 1;
                break;
            default:
                genderCode = 2;
                break;
        }
        return genderCode;
    }

    /**
     * Recent-choice record stored through MySharedPreferences; its list holds names as strings,
     * which initCityGrid casts each element to.
     */
    public class MainCity extends BaseModel {

        public ArrayList getCityOrProviceList() {
            return mCityOrProviceList;
        }

        public void setCityOrProviceList(ArrayList cityOrProviceList) {
            mCityOrProviceList = cityOrProviceList;
        }

        private ArrayList mCityOrProviceList;
    }

    /**
     * Called only from OK when the gender code or the city id differs from the starting values.
     */
    public interface OnResultListener {
        void onCitySelected(int sex, CityOrProvice city);
    }
}
