/*
 * Hosts the province and city picker as a drawer layout whose right drawer holds the CityFragment
 * found by R.id.fragment_cities. The drawer is locked closed, so a user cannot swipe it open;
 * showCities opens it from code and passes the chosen province to that fragment, which loads and
 * lists its cities. Every selection path in the shown fragments ends the same way: it sets result
 * code RESULT with the chosen City under the CITY extra, then finishes this activity. The header's
 * left icon also finishes it.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;
import com.selvanor.zhifu.loan.bean.Province;

/**
 * 选择省市
 */
public class CityActivity extends BaseSimpleActivity {
    @BindView(R.id.drawer_layout_city)
    DrawerLayout mDrawerLayout;
    private FragmentManager mManager;
    /**
     * Intent extra key used to return the chosen City to the caller and to read a City back from a
     * search result.
     */
    public static final String CITY = "city";
    /**
     * ProvinceFragment.onActivityResult treats an incoming result with this code as a search that
     * returned a City.
     */
    public static final int CITY_SEARCH_CODE = 51;
    /**
     * Every shown selection path finishes the activity with this code and the City under CITY.
     */
    public static final int RESULT = 20;//定位结果码
    public static final int RESULT_LOCATION_FAIL = 85;//定位失败
    @BindView(R.id.main_header_tv_text)
    TextView mTitle;

    /**
     * Log tag shared by all drawer listener callbacks below.
     */
    String TAG = "FKH_DRAWER_LAYOUT";

    @Override
    @OnClick(R.id.main_header_iv_left)
    public void back(View view) {
        finish();
    }

    /**
     * The layout is inflated first. Then, on API 19 and above, the status bar is made translucent
     * and the content is laid out beneath it.
     */
    @SuppressLint("InlinedApi")
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_province_city);
        //状态栏透明
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Window window = getWindow();
            View decorView = window.getDecorView();
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the decor view draw under the
            // status bar without insets changing when system bars toggle.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    protected void getData() {

        // The manager is cached here because showCities looks up the city fragment through it, so
        // showCities must not run before initData.
        mManager = getSupportFragmentManager();

        mTitle.setText("城市");


        // LOCKED_CLOSED blocks swipe gestures only; openDrawer in showCities still opens the
        // drawer from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //设置监听
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            /**
             * 关闭抽屉
             */
            @Override
            public void onDrawerClosed(View drawerView) {

                // Releases the drawing cache the layout may hold once the drawer is hidden.
                mDrawerLayout.destroyDrawingCache();
                Log.i(TAG, "抽屉关闭了...");
            }

            /**
             * 打开抽屉
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                Log.i(TAG, "抽屉打开了...");
            }

            /**
             * 抽屉滑动
             */
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.i(TAG, "抽屉在滑动...");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Logs each of the three DrawerLayout states by name. Any other value is ignored.
                switch (newState) {
                    case DrawerLayout.STATE_DRAGGING:
                        Log.i(TAG, "拖动状态");
                        break;
                    case DrawerLayout.STATE_IDLE:
                        Log.i(TAG, "静止状态");
                        break;
                    case DrawerLayout.STATE_SETTLING:
                        Log.i(TAG, "设置状态");
                        break;
                }
            }
        });
    }

    @Override
    protected void showContent() {

    }

    /**
     * Opens the right-hand drawer first, then hands the province to the city fragment, which
     * starts loading its cities. This relies on the layout declaring R.id.fragment_cities as a
     * CityFragment.
     */
    @SuppressLint("RtlHardcoded")
    public void showCities(Province province) {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
        CityFragment cityFragment = (CityFragment) mManager.findFragmentById(R.id.fragment_cities);
        cityFragment.getCity(province);
    }

    /**
     * The same header view is also bound to back, so a single tap runs back and then this method.
     */
    @OnClick(R.id.main_header_iv_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_header_iv_left:
                finish();
                break;
            default:
                break;

        }
    }
}
