/*
 * Main screen that hosts four tab fragments (home, invest, account, more), switched by a bottom
 * RadioGroup. Checking a button triggers showFragmentChoosed, which creates the chosen fragment on
 * first use and adds it under its class simple name as tag. It then records the fragment in
 * listFragments, hides every recorded fragment and shows the chosen one. String events from
 * EventBus drop and rebuild the account fragment after login or logout, and send a refresh request
 * to the invest tab. An account presenter fetches the red-packet count to toggle a badge, and the
 * back key opens an exit dialog.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvanor.zhifu.loan.AppManager;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.AvatarUrl;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.RedpacketNum;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.permission.PermissionsManager;
import com.selvanor.zhifu.loan.view.DoubleClickRadioButton;
import com.selvanor.zhifu.loan.view.ExitDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 主界面
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, BaseView, AccountConstract.IAccountView {
    /**
     * Each tab fragment is created the first time its tab is chosen and then reused.
     */
    private HomeFragment homeFragment;//首页fragment
    private InvestFragment investFragment;//理财fragment
    private AccountFragment accountFragment;//账户fragment
    private MoreFragment moreFragment;//更多fragment

    private FragmentManager fm;//fragment管理
    /**
     * This lists every fragment added to the container; showFragmentChoosed hides each one before
     * showing the current one.
     */
    private List<Fragment> listFragments;//存添加的Fragment

    @BindView(R.id.base_ragroup_bottom)
    RadioGroup rgBaseBottom;
    @BindView(R.id.rbt_account)
    DoubleClickRadioButton mAccountButton;//我的账户
    private ExitDialog exitDialog;
    /**
     * Tab index 0 to 3 in the RadioGroup's child order; the event handler uses it to re-check a
     * tab.
     */
    private int currentPosition = 0;
    /**
     * The fragment shown by the most recent transaction.
     */
    private Fragment mCurrentFm;//当前显示的界面
    @BindView(R.id.tv_redpacket_count_dot)
    TextView tvRedpacketState;

    private AccountPresenter mAccountPresenter;

    Subscriber<String> mySubscriber = new Subscriber<String>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(String s) {

        }
    };

    /**
     * 捕捉back键，弹出退出提示框
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dis_superflag = false;

        // Only the back key's press-down is intercepted, and returning true consumes it. All other
        // key events go to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The dialog is built once and reused on later back presses.
            if (exitDialog == null) {
                exitDialog = new ExitDialog(this);
            }
            exitDialog.showDilog();
            return true;
        } else {
            dis_superflag = super.dispatchKeyEvent(event);
        }

        return dis_superflag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before rgBaseBottom and mAccountButton are used below.
        ButterKnife.bind(this);
        // This registration lets refreshEventBus receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        mAccountPresenter = new AccountPresenter();
        // Attaching routes getRedpacketNum results back to this activity's callbacks.
        mAccountPresenter.attachView(this);
        // The stored user name and token are copied into application-wide fields before any
        // fragment is created, with an empty string when nothing is stored.
        MyApplication.username = SharePrefUtil.getString(MainActivity.this, "userName", "");
        MyApplication.token = SharePrefUtil.getUserInfoString(MainActivity.this, "token", "");
        fm = getSupportFragmentManager();
        // The listener must be set before showFragment(0), so that checking the first button
        // reaches showFragmentChoosed and adds the home fragment.
        rgBaseBottom.setOnCheckedChangeListener(this);
        listFragments = new ArrayList<>();
        if (savedInstanceState != null) {
            // Fragments restored by the fragment manager are tracked again so they can be hidden.
            homeFragment = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getSimpleName());
            investFragment = (InvestFragment) fm.findFragmentByTag(InvestFragment.class.getSimpleName());
            accountFragment = (AccountFragment) fm.findFragmentByTag(AccountFragment.class.getSimpleName());
            moreFragment = (MoreFragment) fm.findFragmentByTag(MoreFragment.class.getSimpleName());
            // Only non-null restored fragments are recorded; a tab that was never opened stays
            // null and is created when first chosen.
            for (Fragment f : new Fragment[]{homeFragment, investFragment, accountFragment, moreFragment}) {
                if (f != null) {
                    listFragments.add(f);
                }
            }
        }
        showFragment(0);
        mAccountButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isAction = false;
                // On finger-up while logged out, this opens the SMS login with request code 1003
                // and extra "GPS"="account", and sets currentPosition to 2. It returns true to
                // consume the touch so the button is not checked. When logged in it returns false,
                // so the normal click checks the account tab, and the red-packet count is
                // refreshed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!MyApplication.isLogin()) {
                        Intent intent = new Intent(MainActivity.this, SmsVerifyLoginActivity.class);
                        intent.putExtra("GPS", "account");
                        startActivityForResult(intent, 1003);
                        currentPosition = 2;
                        isAction = true;
                    } else {
                        mAccountPresenter.getRedpacketNum("main");
                    }
                }
                return isAction;
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showFragmentChoosed(checkedId);
    }

    /**
     * 控制按钮展示
     *
     * @param i 0首页，1理财，2我的，3更多
     */
    public void showFragment(final int i) {
        ((RadioButton) rgBaseBottom.getChildAt(i)).setChecked(true);
    }


    /**
     * 显示fragment
     */
    private synchronized void showFragmentChoosed(int checkedId) {
        FragmentTransaction ft = fm.beginTransaction();
        // An unknown id changes nothing here, so mCurrentFm keeps its previous fragment.
        switch (checkedId) {
            case R.id.rbt_home:
                // The contains check stops the same fragment from being added twice. The null
                // check reuses a fragment that was restored or kept from earlier.
                if (!listFragments.contains(homeFragment)) {
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }
                    ft.add(R.id.base_layout_view, homeFragment, homeFragment.getClass().getSimpleName());
                    listFragments.add(homeFragment);
                }
                mCurrentFm = homeFragment;
                currentPosition = 0;
                break;
            case R.id.rbt_invest:
                if (!listFragments.contains(investFragment)) {
                    if (investFragment == null) {
                        investFragment = new InvestFragment();
                    }
                    ft.add(R.id.base_layout_view, investFragment, investFragment.getClass().getSimpleName());
                    listFragments.add(investFragment);
                }
                mCurrentFm = investFragment;
                currentPosition = 1;
                break;

            case R.id.rbt_account:
                if (!listFragments.contains(accountFragment)) {
                    if (accountFragment == null) {
                        accountFragment = new AccountFragment();
                    }
                    ft.add(R.id.base_layout_view, accountFragment, accountFragment.getClass().getSimpleName());
                    listFragments.add(accountFragment);
                }
                mCurrentFm = accountFragment;
                currentPosition = 2;
                break;
            case R.id.rbt_more:
                if (!listFragments.contains(moreFragment)) {
                    if (moreFragment == null) {
                        moreFragment = new MoreFragment();
                    }
                    ft.add(R.id.base_layout_view, moreFragment, moreFragment.getClass().getSimpleName());
                    listFragments.add(moreFragment);
                }
                mCurrentFm = moreFragment;
                currentPosition = 3;
                break;
            default:
                break;
        }
        // Every tracked fragment is hidden and the chosen one shown in the same transaction, so
        // one tab is visible afterwards.
        for (int i = 0; i < listFragments.size(); i++) {
            ft.hide(listFragments.get(i));
        }
        ft.show(mCurrentFm);
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, though that change may not be restored later.
        ft.commitAllowingStateLoss();
    }

    /**
     * 去除fragment
     */
    public void removeFragmentByTag(String fragmentName) {
        // This acts only when the manager holds a fragment with this tag, and it also drops that
        // fragment from listFragments so later hide loops skip it.
        if (isFragmentAddedByTag(fragmentName)) {
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = fm.findFragmentByTag(fragmentName);
            ft.remove(fragment);
            if (listFragments.contains(fragment)) {
                listFragments.remove(fragment);
            }
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Only the account fragment is removed. Clearing the field makes the next selection of the
     * account tab create a fresh AccountFragment.
     */
    public void removeAllFragment() {
        if (listFragments != null && listFragments.size() > 0) {
            if (isFragmentAddedByTag(AccountFragment.class.getSimpleName())) {
                removeFragmentByTag(AccountFragment.class.getSimpleName());
                // Removing an element that is no longer in the list does nothing, so this repeat
                // is harmless.
                listFragments.remove(accountFragment);
                accountFragment = null;
            }
        }
    }

    /**
     * 是否根据fragment的tag，加载了fragment
     */
    public boolean isFragmentAddedByTag(String fragmentName) {
        // The result depends only on whether the fragment manager finds a fragment under this tag.
        Fragment fragment = fm.findFragmentByTag(fragmentName);
        if (fragment == null) {
            return false;
        }
        return true;
    }

    /**
     * MAIN thread mode keeps the fragment transactions below on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String s) {
        switch (s) {
            case "login_success_showFragment_account":
                // Checking the button fires the listener only if it was not already checked, so
                // showFragmentChoosed is also called directly. This makes sure the rebuilt tab is
                // shown.
                currentPosition = 2;
                removeAllFragment();
                ((RadioButton) rgBaseBottom.getChildAt(currentPosition)).setChecked(true);
                showFragmentChoosed(((RadioButton) rgBaseBottom.getChildAt(currentPosition)).getId());
                break;
            case "login_success_showFragment_home":
                currentPosition = 0;
                removeAllFragment();
                ((RadioButton) rgBaseBottom.getChildAt(currentPosition)).setChecked(true);
                showFragmentChoosed(((RadioButton) rgBaseBottom.getChildAt(currentPosition)).getId());
                break;
            case "logout_success":
                removeAllFragment();
                // The account tab is tied to login, so a logout while on tab 2 falls back to home;
                // other tabs stay selected.
                if (currentPosition == 2) {
                    currentPosition = 0;
                }
                ((RadioButton) rgBaseBottom.getChildAt(currentPosition)).setChecked(true);
                showFragmentChoosed(((RadioButton) rgBaseBottom.getChildAt(currentPosition)).getId());
                break;
            case "refresh_invest":
                // The refresh applies only if the invest tab has been created.
                if (investFragment != null) {
                    investFragment.setRefresh();
                }

                break;
        }
    }

    /**
     * activity销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 51 is the login opened by tokenDisable, and result code 0 equals
        // RESULT_CANCELED. So abandoning that login returns to the home tab.
        if (requestCode == 51 && resultCode == 0) {//登录页面
            showFragment(0);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to the shared PermissionsManager.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The badge is refreshed on every resume and hidden when no user is logged in.
        if (MyApplication.isLogin()) {
            mAccountPresenter.getRedpacketNum("main");
        } else {
            tvRedpacketState.setVisibility(View.GONE);
        }
        // A value of 1 asks once for the invest tab; resetting it to 0 keeps later resumes from
        // switching again.
        if (MyApplication.intMainPage == 1) {
            showFragment(1);
            MyApplication.intMainPage = 0;
        }
        // This pairs with MobclickAgent.onPause for Umeng session tracking.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void getHomeBasicSuccess(HomeBasic homeBasic) {

    }

    @Override
    public void getHomeBasicFail() {

    }

    @Override
    public void updateAvatarSuccess(AvatarUrl avatarUrl) {

    }

    @Override
    public void updateAvatarFailed() {

    }

    /**
     * An invalid token opens LoginActivity with code 51, which onActivityResult handles.
     */
    @Override
    public void tokenDisable() {
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        startActivityForResult(intent, 51);
    }

    @Override
    public void noNet() {

    }

    @Override
    public void bindFuyouSuccess(FuiouInfo fuiouInfo) {

    }

    @Override
    public void bindFuyouFail() {

    }

    @Override
    public void getRedpacketNumSucess(RedpacketNum mRedpacketNum) {
        Log.i("lyh",mRedpacketNum.toString());
        // Any non-zero count shows the dot. For example, 3 makes it visible and 0 hides it.
        if (mRedpacketNum.redpacket_num != 0) {
            tvRedpacketState.setVisibility(View.VISIBLE);

        } else {
            tvRedpacketState.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRedpacketNumFail() {
        // On failure the badge is hidden, not left in its previous state.
        tvRedpacketState.setVisibility(View.GONE);
    }
}
