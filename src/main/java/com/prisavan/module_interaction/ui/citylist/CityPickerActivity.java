/*
 * Lets the user pick a City and returns it to the caller as the "city" extra with RESULT_OK. The
 * TYPE extra selects the mode. CITY fills the indexed list from the local time-zone JSON and hands
 * the same list to SearchFragment. WEATHER loads nothing locally, so SearchFragment looks cities
 * up remotely. Text in the SearchView shows or hides the SearchFragment overlay and forwards each
 * query to it. Separately, the ViewModel's finish state closes the activity.
 */
package com.prisavan.module_interaction.ui.citylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityCityPickerBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.indexablerv.EntityWrapper;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableAdapter;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;
import com.prisavan.module_service.util.JsonArrayIterable;
import com.prisavan.module_service.util.TimeZoneJsonUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description 框选城市的Activity
 */
//region 框选城市的Activity
/**
 * 功能点
 * 1. 城市列表拼音搜索
 */
public class CityPickerActivity extends MyBaseActivity<BMAC<ActivityCityPickerBinding, CityPickerViewModel>> {

    //region param
    //数据类型 类别
    //CITY 点击进入城市列表
    //WEATHER 点击进入天气列表
    private static final String TYPE = "TYPE";
    /**
     * Mode values passed through the TYPE extra; SearchFragment compares its own type against
     * these same constants.
     */
    public static final int CITY = 123;
    public static final int WEATHER = 234;
    //endregion param

    private SearchFragment mSearchFragment;
    private SearchView mSearchView;
    private int type;//数据类型 类别

    @Override
    protected BMAC<ActivityCityPickerBinding, CityPickerViewModel> newAC() {
        // Supplies a factory lambda that creates CityPickerViewModel from the application;
        // onCreate later casts getAc().getViewModel() to that type.
        return new BMAC<>(this,
                R.layout.activity_city_picker,
                null,
                this,
                () -> new CityPickerViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be looked up before initDatas and initSearch run, because both of them
        // call into it.
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.act_city_picker_search_fragment);
        final IndexableLayout indexableLayout = findViewById(R.id.indexableLayout);
        mSearchView = findViewById(R.id.act_city_picker_searchview);

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        //初始化汉字转拼音的引擎
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));

        indexableLayout.setCompareMode(0);

        final CityAdapter mAdapter = new CityAdapter(this);

        indexableLayout.setAdapter(mAdapter);

        // This also sets the type field, which both click listeners below read later.
        initDatas(mAdapter);

        indexableLayout.setOverlayStyle_Center();
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<City>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, City entity) {
                // Clearing focus hides the soft keyboard before the result is set and the activity
                // finishes.
                mSearchView.clearFocus();
                if (type == WEATHER) {
                    // In weather mode the remote rows carry an id, which is copied into identify
                    // so callers can read identify in both modes; CITY entries already get
                    // identify from the JSON.
                    entity.setIdentify(entity.getId());
                }
                Intent intent = new Intent();
                intent.putExtra("city", entity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mSearchFragment.setOnEventClickListener(new SearchFragment.OnEventClickListener() {
            @Override
            public void onCityClick(City city) {
                // This mirrors the main list's click handling, but for a city tapped in the search
                // results.
                mSearchView.clearFocus();
                if (type == WEATHER) {
                    city.setIdentify(city.getId());
                }
                Intent intent = new Intent();
                intent.putExtra("city", city);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        initSearch();

        //ViewModel
        ((CityPickerViewModel) getAc().getViewModel()).state.observe(this, vmState -> {
            // LiveData can hold null, for example before finishActivity has ever run, so a null
            // value is ignored.
            if (vmState == null) {
                return;
            }
            switch (vmState) {
                case finish:
                    finish();
                    break;
            }
        });
    }

    private void initDatas(CityAdapter adapter) {
        // The default is -1 when TYPE is absent; any value other than CITY or WEATHER sets no
        // title, loads no data and never binds the search fragment.
        type = getIntent().getIntExtra(TYPE, -1);
        if (type == CITY) {
            final AppBarView appBarView = findViewById(R.id.act_city_pick_app_bar);
            appBarView.setTitle(getString(R.string.base_city_list_choose_a_city));
            initCityData(adapter);
        } else if (type == WEATHER) {
            final AppBarView appBarView = findViewById(R.id.act_city_pick_app_bar);
            appBarView.setTitle(getString(R.string.base_city_List_weather));
            initWeather(adapter);
        }
    }

    /**
     * create a intentIn of {@link CityPickerActivity}
     * @param type determine the data you want
     *             CITY cities
     *             WEATHER weather
     */
    public static Intent newIntent(Context context, int type) {
        final Intent intent = new Intent(context, CityPickerActivity.class);
        intent.putExtra(TYPE, type);
        return intent;
    }

    /**
     * create a intentIn of {@link CityPickerActivity} without a data type param
     * its default is CITY
     */
    public static Intent newIntent(Context context) {
        final Intent intent = new Intent(context, CityPickerActivity.class);
        intent.putExtra(TYPE, CITY);
        return intent;
    }

    //region 返回键
    public void onBackClickListener(View.OnClickListener listener) {

    }

    /**
     * Reads the City that this activity put into its result intent; it returns null if the "city"
     * extra is absent.
     */
    public static City getCity(Intent intent) {
        return intent.getParcelableExtra("city");
    }
    //endregion 返回键

    private void initSearch() {
        // The overlay starts hidden, so the indexed list is visible until the user types.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // SearchFragment acts on a submit only in WEATHER mode. Returning false leaves
                // SearchView's default submit handling in place.
                mSearchFragment.bindSubmitQueryText(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Whitespace-only text counts as empty and hides the overlay. The untrimmed text
                // is still forwarded below.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }

                // This runs on every change, including the empty case, so that weather mode can
                // clear its results.
                mSearchFragment.bindQueryText(newText);

                return false;
            }
        });
    }

    private void initWeather(final CityAdapter mAdapter) {
        // Weather mode starts with no data; results arrive only from remote search.
        mSearchFragment.bindData(null, type);

    }

    private void initCityData(final CityAdapter mAdapter) {
        List<City> datas = new ArrayList<>();
        try {
            // Each JSON object supplies identify and name. Any exception stops the loop and is
            // logged, and cities parsed before the failure are kept.
            final JSONArray timeZoneJsonArray = TimeZoneJsonUtils.localTimeZoneJsonArray();
            for (JSONObject jsonObject : new JsonArrayIterable(timeZoneJsonArray)) {
                City c = new City();
                c.setIdentify(jsonObject.getString("identify"));
                c.setName(jsonObject.getString("name"));
                datas.add(c);
            }
        } catch (Exception ex) {
            Logger.Companion.error(null, ex);
        }

        // SearchFragment receives the same list only after the adapter reports that indexing has
        // finished.
        mAdapter.setDatas(datas, new IndexableAdapter.IndexCallback<City>() {
            @Override
            public void onFinished(List<EntityWrapper<City>> mDatas) {
                mSearchFragment.bindData(datas, type);
            }
        });
    }

}
