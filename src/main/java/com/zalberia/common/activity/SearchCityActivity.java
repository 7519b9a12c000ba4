/*
 * Lets the user pick a region from a list loaded from the country database, with an optional
 * hot-city section, a letter side bar and free-text search. onCreate gives each region a pinyin
 * and a first letter and builds a sorted copy with letter header rows. It then fills the adapter's
 * list with the hot section followed by that copy. The side bar scrolls within this list, while
 * typing replaces its contents with matches from the raw region list. Tapping a region puts its
 * code, name and level into the launching intent and returns it with RESULT_OK.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zalberia.model.bean.RegionBean;
import com.zalberia.bean.HotSearchResponse;
import com.zalberia.common.AppResources;
import com.zalberia.common.adapter.CitySearchAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.CitySideBar;
import com.zalberia.common.utils.CountryDbHelper;
import com.zalberia.common.utils.LetterComparator;
import com.zalberia.common.utils.PinyinHelper;
import com.zalberia.common.view.SpaceItemDecoration;
import com.zalberia.common.viewholder.RegionViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Search city page
 *
 */
public class SearchCityActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        RegionViewHolder.OnRegionClickListener, CitySideBar.LetterChangedListener {

    private EditText searchInput;

    private CitySearchAdapter cityAdapter;

    /**
     * All regions in database order, with pinyin and first letter set; search reads from this
     * list.
     */
    private List<RegionBean> cities;

    /**
     * The regions plus one header row per first letter, sorted by LetterComparator; header rows
     * have only firstLetter set.
     */
    private List<RegionBean> indexedCities;

    /**
     * The list handed to the adapter; afterTextChanged clears and refills it in place, then
     * notifies the adapter.
     */
    private List<RegionBean> displayCities;

    private PinyinHelper pinyinHelper = PinyinHelper.getInstance();

    private LetterComparator cityComparator = new LetterComparator();

    private RecyclerView recyclerView;

    private CitySideBar sideBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_search_city);

        findViewById(AppResources.IdRes.head_title).setOnClickListener(this);

        sideBar = (CitySideBar) findViewById(AppResources.IdRes.activity_search_bar);
        sideBar.setOnTouchingLetterChangedListener(this);

        searchInput = (EditText) findViewById(AppResources.IdRes.head_search);
        //搜索城市
        searchInput.setHint(getString(AppResources.StringRes.search_city));
        searchInput.addTextChangedListener(this);


        indexedCities = new ArrayList<>();
        displayCities = new ArrayList<>();
        cities = new ArrayList<RegionBean>();

        CountryDbHelper countryDbHelper = CountryDbHelper.getInstance(this);
        // The database is opened only for the query below and is closed at the end of onCreate.
        countryDbHelper.openDatabase();

        cities.addAll(countryDbHelper.queryRegions());

        // Order matters: first letters must be set before headers are added, and the sort has to
        // come after the headers.
        assignPinyin(cities);
        indexedCities.addAll(cities);
        //添加拼音首字母
        addLetterHeaders();
        //拼音根据字母排序
        Collections.sort(indexedCities, cityComparator);

        SharedPreferences preferences = getSharedPreferences("hotAndHistory", Context.MODE_PRIVATE);
        // Hot cities come from JSON cached under "hot" in the "hotAndHistory" preferences. When
        // present, a header row and that list are placed before the indexed list.
        if (preferences.getString("hot", null) != null) {
            HotSearchResponse hot = com.alibaba.fastjson.JSON.parseObject(preferences.getString("hot", null), HotSearchResponse.class);
            RegionBean hotCity = new RegionBean();
            hotCity.setFirstLetter("热门城市");
            displayCities.add(hotCity);
            displayCities.addAll(hot.getHotRegionList());
        }

        displayCities.addAll(indexedCities);

        cityAdapter = new CitySearchAdapter(displayCities, this, this);
        cityAdapter.notifyDataSetChanged();

        recyclerView = (RecyclerView) findViewById(AppResources.IdRes.activity_search_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        int divideRowSpace = 10;
        int divideColumnSpace = 10;
        recyclerView.addItemDecoration(new SpaceItemDecoration(divideRowSpace, divideColumnSpace));
        recyclerView.setAdapter(cityAdapter);
        countryDbHelper.closeDatabase();
    }

    /**
     * Assign Pinyin to cities
     *
     * @param cities city list
     */
    private void assignPinyin(List<RegionBean> cities) {
        for (int i = 0; i < cities.size(); i++) {
            String pinyin = pinyinHelper.toPinyin(cities.get(i).getRegionName());
            // The first pinyin character, upper-cased, is the letter. For example, a pinyin
            // starting with "s" gives "S", while one starting with a digit or symbol gives "#".
            String headIndex = pinyin.substring(0, 1).toUpperCase();
            cities.get(i).setPinyin(pinyin);
            if (headIndex.matches("[A-Z]")) {
                cities.get(i).setFirstLetter(headIndex.toUpperCase());
            } else {
                cities.get(i).setFirstLetter("#");
            }
        }
    }

    /**
     * Add header for alphabet row
     */
    private void addLetterHeaders() {
        // A header is made for a letter only at its first occurrence. With first letters B, S, B,
        // the third city's first match is index 0, so only two headers are made.
        for (int i = 0; i < cities.size(); i++) {
            if (i == findFirstIndexOfLetter(cities, i)) {
                RegionBean cityBean = new RegionBean();
                cityBean.setFirstLetter(cities.get(i).getFirstLetter());
                // Headers are put at the front here; the sort in onCreate decides their final
                // place.
                indexedCities.add(0, cityBean);
            }
        }
    }

    /**
     * Return First index of same letter in all cities
     *
     * @param list  city list
     * @param index the current index
     * @return index of the first city with the same first letter, or -1
     */
    public int findFirstIndexOfLetter(List<RegionBean> list, int index) {
        // Only the upper-cased first character is compared. The city at index always matches
        // itself, so for a valid index the result is at most index and -1 is not reached.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFirstLetter().toUpperCase().charAt(0) == list.get(index)
                    .getFirstLetter().toUpperCase().charAt(0)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        int offset = displayCities.size() - indexedCities.size();
        // offset counts the rows before the indexed list. With a header and five hot cities it is
        // 6, so an entry at index 12 scrolls to row 18; once the search box has been cleared, no
        // hot rows remain and offset is 0.
        for (int i = 0; i < indexedCities.size(); i++) {

            // The first matching entry in sorted order is the target; a letter with no entry
            // leaves the list where it is.
            if (indexedCities.get(i).getFirstLetter().toUpperCase().charAt(0) == s.toUpperCase().charAt(0)) {
                recyclerView.scrollToPosition(i + offset);

                // A new layout manager using scrollToPositionWithOffset with 0 is installed, so
                // the target row ends up at the top of the list.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mLayoutManager.scrollToPositionWithOffset(i + offset, 0);
                recyclerView.setLayoutManager(mLayoutManager);
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    //搜索监听
    @Override
    public void afterTextChanged(Editable s) {
        displayCities.clear();
        // An empty query restores the indexed list with the side bar and turns selection off; the
        // hot section from onCreate is not added back.
        if (s == null || s.length() == 0) {
            cityAdapter.setSelectable(false);
            sideBar.setVisibility(View.VISIBLE);
            cityAdapter.setSearchText(s.toString());
            displayCities.addAll(indexedCities);
        } else {
            cityAdapter.setSearchText(s.toString());
            cityAdapter.setSelectable(true);
            sideBar.setVisibility(View.GONE);

            // A region matches when its pinyin starts with the query (case-insensitive), its
            // regionName contains it, or its English name contains it (case-insensitive). For
            // example, "jing" does not match the pinyin "beijing", because it is not at index 0.
            for (int i = 0; i < cities.size(); i++) {
                //搜索一：搜索条件是拼音时，精准搜索
                if (
                        //第一种拼音
                        (cities.get(i).getPinyin().toLowerCase().contains(s.toString().toLowerCase())
                                && cities.get(i).getPinyin().toLowerCase().indexOf(s.toString().toLowerCase()) == 0)
                                //第二种汉语
                                || cities.get(i).getRegionName().contains(s)
                                //第三种英文
                                || cities.get(i).getRegionNameEn().toLowerCase().contains(s.toString().toLowerCase())) {
                    // A level-2 region is shown only when a region whose id equals its parent id
                    // is found, and that parent is attached for the adapter. It is added once per
                    // such parent, so a level-2 region with no parent in the list is left out.
                    if (cities.get(i).getRegionLevel() == 2) {
                        for (int j = 0; j < cities.size(); j++) {
                            //寻找本市上级市
                            if (cities.get(i).getRegionParentId().equals(cities.get(j).getRegionId())) {
                                cities.get(i).setParentRegionBean(cities.get(j));
                                displayCities.add(cities.get(i));
                            }
                        }
                    } else {
                        displayCities.add(cities.get(i));
                    }
                }
            }
        }
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRegionClick(String cityName, String cityCode, int level) {
        // The result goes back in the intent this page was started with, under RegionId,
        // RegionBean and regionLevel.
        Intent intent = getIntent();
        intent.putExtra("RegionId", cityCode);
        intent.putExtra("RegionBean", cityName);
        intent.putExtra("regionLevel", level);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the header title is registered for clicks, so this closes the page without setting
        // a result.
        finish();
    }
}
