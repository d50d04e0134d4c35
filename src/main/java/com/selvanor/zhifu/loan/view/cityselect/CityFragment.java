/*
 * Shows the cities of one province inside the activity's drawer. getCity records the province name
 * and asks the presenter for that province's cities. getCitySuccess then replaces the list
 * contents in place and refreshes the adapter. Tapping a city prefixes the province name to the
 * city's name and returns that City to the caller with result code RESULT before finishing the
 * activity.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterFragment;
import com.selvanor.zhifu.loan.bean.City;
import com.selvanor.zhifu.loan.bean.Province;
import com.selvanor.zhifu.loan.view.cityselect.mvp.CityContract;
import com.selvanor.zhifu.loan.view.cityselect.mvp.CityPresenter;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends BasePresenterFragment<CityPresenter> implements CityContract.ICityView {

    @BindView(R.id.list_cities)
    ListView mCityListView;
    /**
     * The same list instance is held by the adapter, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<City> mListCity;
    private CitiseAdapter mCityAdapter;
    /**
     * Set in getCity and prepended on item click; it is null until getCity has run.
     */
    private String provinceName;
    @BindView(R.id.txt_province_name)
    TextView mProvinceName;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_city;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The adapter is built over this exact list, which getCitySuccess later refills.
        mListCity = new ArrayList<>();
        mCityAdapter = new CitiseAdapter(getContext(), mListCity, R.layout.item_list_city);
        mCityListView.setAdapter(mCityAdapter);
        // Returning true consumes every touch on the province header, so touching it triggers no
        // further handling.
        mProvinceName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;
            }
        });
        mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = (City) parent.getItemAtPosition(position);
                // The city's own name is overwritten with the province name in front. For example,
                // province "Hebei" and city "Baoding" give "HebeiBaoding".
                city.setsCityName(provinceName+city.getsCityName());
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
    protected void initData() {

    }

    /**
     * Requests the cities for the province id, with an empty string and two false flags. The
     * header text and the remembered name are set right away, before results arrive.
     */
    public void getCity(Province province) {
        mPresenter.getCity(province.iProvinceId,"",false,false);
        mProvinceName.setText(province.sProvinceName);
        provinceName = province.sProvinceName;
    }

    /**
     * isLocate is ignored here. Previous cities are replaced, not appended, and the list is made
     * visible.
     */
    @Override
    public void getCitySuccess(List<City> cityList, boolean isLocate) {
        mCityListView.setVisibility(View.VISIBLE);
        mListCity.clear();
        mListCity.addAll(cityList);
        mCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCityFailed(boolean isLocate) {
        show("获取城市失败");
    }
}
