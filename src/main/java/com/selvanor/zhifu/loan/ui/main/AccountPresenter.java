/*
 * Drives the account center: each public method subscribes to one AccountModel request, registers
 * the subscription with the inherited mRxManage, and lets an HttpSubscriber parse the String
 * response as the Result type given by its TypeToken. Parsed data goes to the matching success
 * method on mView; failures run HttpSubscriber's own handling first and then, for the avatar,
 * Fuyou binding and red packet requests, the view's failure callback. mView is used inside these
 * callbacks, and directly by getHomeBasicWithNoNet when offline, so it must be attached before a
 * request is made.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.util.Log;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.AvatarUrl;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.RedpacketNum;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.google.gson.reflect.TypeToken;

/**
 * 用户账户中心presenter
 */
public class AccountPresenter extends RxBasePresenter<AccountConstract.IAccountView> {

    /**
     * Created in the constructor and used for every request; the presenter never replaces it.
     */
    private AccountModel mAccountModel;

    public AccountPresenter() {
        mAccountModel = new AccountModel();
    }

    public void getHomeBasic() {
        // The anonymous TypeToken subclass keeps the generic type Result<HomeBasic> at run time,
        // which HttpSubscriber is given to parse the String response despite type erasure.
        mRxManage.add(mAccountModel.getHomeBasic().subscribe(new HttpSubscriber<HomeBasic>(this, new
                TypeToken<Result<HomeBasic>>
                        () {
                }.getType()) {
            @Override
            public void success(HomeBasic homeBasic) {
                mView.getHomeBasicSuccess(homeBasic);
                Log.i("H2", homeBasic.toString());
            }

            // On failure only the inherited handling runs and a log line is written; the view's
            // getHomeBasicFail is not called from here.
            @Override
            public void fail() {
                super.fail();
                Log.i("H2", "获取用户中心数据失败");
            }

            // Overridden so an expired token reaches the view's tokenDisable instead of
            // HttpSubscriber's default handling.
            @Override
            public void tokenDisable() {
                mView.tokenDisable();
            }
        }));
    }

    /**
     * Same request and callbacks as getHomeBasic(), except that false is passed as
     * HttpSubscriber's third constructor argument.
     */
    public void getHomeBasic(String flagclass) {
        mRxManage.add(mAccountModel.getHomeBasic().subscribe(new HttpSubscriber<HomeBasic>(this, new
                TypeToken<Result<HomeBasic>>
                        () {
                }.getType(), false) {
            @Override
            public void success(HomeBasic homeBasic) {
                mView.getHomeBasicSuccess(homeBasic);
                Log.i("H2", homeBasic.toString());
            }

            @Override
            public void fail() {
                super.fail();
                Log.i("H2", "获取用户中心数据失败");
            }

            @Override
            public void tokenDisable() {
                mView.tokenDisable();
            }
        }));
    }

    public void getHomeBasicWithNoNet() {
        // Checks connectivity before subscribing: when offline no request is made and the view
        // gets noNet at once, otherwise this behaves like getHomeBasic().
        if (NetUtils.isConnected(MyApplication.mContext)) {
            mRxManage.add(mAccountModel.getHomeBasic().subscribe(new HttpSubscriber<HomeBasic>(this, new
                    TypeToken<Result<HomeBasic>>
                            () {
                    }.getType()) {
                @Override
                public void success(HomeBasic homeBasic) {
                    mView.getHomeBasicSuccess(homeBasic);
                    Log.i("H2", homeBasic.toString());
                }

                @Override
                public void fail() {
                    super.fail();
                    Log.i("H2", "获取用户中心数据失败");
                }

                @Override
                public void tokenDisable() {
                    mView.tokenDisable();
                }
            }));
        } else {
            mView.noNet();
        }
    }

    public void updateAvatar(String picture) {
        mRxManage.add(mAccountModel.updateAvatar(picture).subscribe(new HttpSubscriber<AvatarUrl>(this, new
                TypeToken<Result<AvatarUrl>>
                        () {
                }.getType()) {
            @Override
            public void success(AvatarUrl avatarUrl) {
                mView.updateAvatarSuccess(avatarUrl);
            }

            // super.fail runs before updateAvatarFailed, so the inherited failure handling comes
            // first; there is no tokenDisable override here, so token expiry follows
            // HttpSubscriber's default.
            @Override
            public void fail() {
                super.fail();
                mView.updateAvatarFailed();
            }
        }));
    }

    public void bindFuyou() {
        // Same pattern with FuiouInfo as the parsed type; like updateAvatar it leaves token expiry
        // to HttpSubscriber.
        mRxManage.add(mAccountModel.bindFuyou().subscribe(new HttpSubscriber<FuiouInfo>(this, new TypeToken<Result<FuiouInfo>>() {
        }.getType()) {
            @Override
            public void success(FuiouInfo fuiouInfo) {
                mView.bindFuyouSuccess(fuiouInfo);
            }

            @Override
            public void fail() {
                super.fail();
                mView.bindFuyouFail();
            }
        }));
    }

    public void getRedpacketNum() {
        mRxManage.add(mAccountModel.redpacketNum().subscribe(new HttpSubscriber<RedpacketNum>(this, new TypeToken<Result<RedpacketNum>>() {
        }.getType()) {
            @Override
            public void success(RedpacketNum redpacketNum) {
                mView.getRedpacketNumSucess(redpacketNum);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getRedpacketNumFail();
            }

            @Override
            public void tokenDisable() {
                mView.tokenDisable();
            }
        }));
    }

    /**
     * Differs from getRedpacketNum() only in passing false to HttpSubscriber's third parameter.
     */
    public void getRedpacketNum(String flagclass) {
        mRxManage.add(mAccountModel.redpacketNum().subscribe(new HttpSubscriber<RedpacketNum>(this, new TypeToken<Result<RedpacketNum>>() {
        }.getType(), false) {
            @Override
            public void success(RedpacketNum redpacketNum) {
                mView.getRedpacketNumSucess(redpacketNum);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getRedpacketNumFail();
            }

            @Override
            public void tokenDisable() {
                mView.tokenDisable();
            }
        }));
    }
}
