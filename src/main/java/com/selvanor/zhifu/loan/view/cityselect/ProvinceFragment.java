/*
 * Lists provinces and, separately, city search results, and returns a chosen City to the caller.
 * Provinces come through this fragment's own presenter. A second CityPresenter attached to this
 * fragment delivers city results into the search list. Tapping a province asks CityActivity to
 * open its city drawer with that province. Choosing a city from the search list, from an adapter
 * row callback, or from a search activity's result sets RESULT with the City under CITY and
 * finishes the activity. The two lists are toggled so that showing one hides the other.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterFragment;
import com.selvanor.zhifu.loan.bean.City;
import com.selvanor.zhifu.loan.bean.Province;
import com.selvanor.zhifu.loan.view.cityselect.mvp.CityContract;
import com.selvanor.zhifu.loan.view.cityselect.mvp.CityPresenter;
import com.selvanor.zhifu.loan.view.cityselect.mvp.ProvinceContract;
import com.selvanor.zhifu.loan.view.cityselect.mvp.ProvincePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取省
 */
public class ProvinceFragment extends BasePresenterFragment<ProvincePresenter> implements IItemClickListener<Object>,
        ProvinceContract.IProvinceView, CityContract.ICityView {

    /**
     * Search result list, made visible only when a non-locate city query returns entries.
     */
    @BindView(R.id.list_search)
    ListView lvSearch;
    @BindView(R.id.list_city)
    ListView mListView;
    /**
     * Shared with ProvinceAdapter and refilled in place by getProvinceSuccess.
     */
    private List<Province> mList;
    private ProvinceAdapter mProvinceAdapter;
    private CitySearchAdapter mSearchAdapter;
    /**
     * Initialised at declaration and shared with the search adapter; getCitySuccess clears and
     * refills it.
     */
    private List<City> mCityList = new ArrayList<>();
    /**
     * Created in initData, not through the base class. Its results arrive through this fragment's
     * ICityView methods.
     */
    private CityPresenter mCityPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_province_city;
    }

    /**
     * Creates the province list and adapter that getProvinceSuccess later fills.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        getData();
    }

    @Override
    protected void initData() {
        getProvince();
        // Attaching this fragment as the view routes city results to getCitySuccess and
        // getCityFailed below.
        mCityPresenter = new CityPresenter();
        mCityPresenter.attachView(this);

        mSearchAdapter = new CitySearchAdapter(context, mCityList, R.layout.item_list_search);
        lvSearch.setAdapter(mSearchAdapter);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = (City) parent.getItemAtPosition(position);
                if (city != null) {
                    Intent i = new Intent();
                    i.putExtra(CityActivity.CITY, city);
                    getActivity().setResult(CityActivity.RESULT, i);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the province presenter only; mCityPresenter stays attached.
        mPresenter.detachView();
    }

    @SuppressLint("InflateParams")
    private void getData() {

        mList = new ArrayList<>();
        // Passing this as the IItemClickListener lets adapter rows report a chosen City through
        // onClick.
        mProvinceAdapter = new ProvinceAdapter(context, mList, this);
        mListView.setFastScrollEnabled(true);
        mListView.setAdapter(mProvinceAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Province province = (Province) parent.getItemAtPosition(position);
                // Refreshes the province adapter before the province is handed to the host.
                mProvinceAdapter.notifyDataSetChanged();
                // A non-null province is forwarded to the host, which must be a CityActivity for
                // the cast to succeed.
                if (province != null) {
                    Log.i("FKH_STATE", position + "");
                    ((CityActivity) getActivity()).showCities(province);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getProvince() {
        mPresenter.getProvince();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The item is cast to City, so the adapter must pass a City here. It is returned the same way
     * as a search hit.
     */
    @Override
    public void onClick(View view, Object object, int position) {
        City city = (City) object;
        Intent i = new Intent();
        i.putExtra(CityActivity.CITY, city);
        getActivity().setResult(CityActivity.RESULT, i);
        getActivity().finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CityActivity.CITY_SEARCH_CODE) {
            City city = (City) data.getSerializableExtra(CityActivity.CITY);
            Intent i = new Intent();
            i.putExtra(CityActivity.CITY, city);
            getActivity().setResult(CityActivity.RESULT, i);
            getActivity().finish();
        }
    }

    /**
     * A province load switches back from the search list to the province list and replaces its
     * contents.
     */
    @Override
    public void getProvinceSuccess(List<Province> provinceList) {
        lvSearch.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mList.clear();
        mList.addAll(provinceList);
        mProvinceAdapter.notifyDataSetChanged();
    }

    @Override
    public void getProvinceFailed() {

    }

    /**
     * With isLocate the list is left untouched. Otherwise old search results are cleared. Only a
     * non-empty result brings the search list into view, so an empty result leaves visibility as
     * it was but the search list empty.
     */
    @Override
    public void getCitySuccess(List<City> cityList, boolean isLocate) {
        if (isLocate) {
            if (cityList != null && cityList.size() > 0) {
            }
        } else {
            mCityList.clear();
            if (cityList != null && cityList.size() > 0) {
                lvSearch.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mCityList.addAll(cityList);
            }
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed non-locate query falls back to the province list. A failed locate query changes
     * nothing.
     */
    @Override
    public void getCityFailed(boolean isLocate) {
        if (!isLocate) {
            lvSearch.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }

    }
}
