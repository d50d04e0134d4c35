/*
 * Sets up the process-wide state the app shares through static fields. attachBaseContext installs
 * MultiDex first. onCreate then stores this instance in context and mContext before init, because
 * init reads both while it starts push, social sharing, crash handling and the scanner, and copies
 * the screen size and saved user details into statics. Other code reads and writes those statics
 * directly: isLogin and isRealName test them, and logout blanks them along with their stored
 * copies. The instance also keeps a shared activity stack and picture lists for the image viewer.
 */
package com.selvanor.zhifu.loan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.selvanor.zhifu.loan.utils.CrashHandler;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.Stack;

public class MyApplication extends Application {
    private static final String SINA_WB_APP_ID = "YOUR_SINA_WB_APP_ID";

    private static final String SINA_WB_SECRET_KEY = "YOUR_SINA_WB_SECRET_KEY";

    public static final String WEI_XIN_APP_ID = "YOUR_WEI_XIN_APP_ID";

    private static final String WEI_XIN_SECRET_KEY = "YOUR_WEI_XIN_SECRET_KEY";

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static final String QQ_SECRET_KEY = "YOUR_QQ_SECRET_KEY";
    /**
     * Static, so it outlives any one activity; addActivity fills it and remove takes out one entry
     * at a time.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static MyApplication context = null;

    /**
     * Screen size in pixels, read once in init and not refreshed on rotation or any later size
     * change.
     */
    public static int width, height;

    public static Context mContext = null;

    public static String avatar = "", token = "", realname = "", phone = "",
            username = "", password = "";

    public static boolean isLogin = false;

    // 用户是否有更新
    public static String strUpdate = "", strDownloadUrl = "", strUpdateDesc = "";

    // 新版本安装包的下载状态（service/DownloadAPKServer）
    public enum LoadStatus { START, LOADING, PAUSE, COMPLETE }
    public static LoadStatus loadStatus = LoadStatus.START;
    // 更新提示状态："1" 去更新，"2" 暂不更新；versioncode 为服务端的强制更新标记
    public static String update = "", versioncode = "";

    public static String invitecode = "";// 我的邀请码
    public static int intMainPage = 0;// 用来设置首页跳转
    private SharedPreferences sharedPrefSp;


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        mContext = this;

        // 安卓7.0及以上
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        init();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load when init touches the libraries.
        MultiDex.install(this);
    }


    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return context;
    }

    /** 下载安装包等文件的存放目录 */
    public File getAppDir() {
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // dir is used instead, so callers always get a directory.
        File dir = getExternalFilesDir(null);
        return dir != null ? dir : getFilesDir();
    }

    private void init() {
        // 初始化极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(mContext);

        // 初始化友盟
        UMShareAPI.get(this);
        PlatformConfig.setWeixin(WEI_XIN_APP_ID, WEI_XIN_SECRET_KEY);
        PlatformConfig.setSinaWeibo(SINA_WB_APP_ID, SINA_WB_SECRET_KEY);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_SECRET_KEY);

        // 获取分辨率
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;

        sharedPrefSp = getSharedPreferences("sp", Context.MODE_PRIVATE);
        // These reads default to null, so avatar, realname, password and invitecode become null
        // rather than empty when the key is missing.
        avatar = sharedPrefSp.getString("avatar", null);

        sharedPrefSp = getSharedPreferences("sp", Context.MODE_PRIVATE);
        realname = sharedPrefSp.getString("realName", null);

        // token is not loaded here, so isLogin() reports false after startup until other code sets
        // token.
        phone = SPUtil.getPhone(context);

        password = sharedPrefSp.getString("password", null);

        invitecode = sharedPrefSp.getString("invitecode", null);// 我的邀请码

        // 崩溃日志文件初始化
        CrashHandler.getInstance().init(context);

        // 扫一扫初始化
        ZXingLibrary.initDisplayOpinion(this);
    }

    /**
     * Logged in means a non-empty token; the isLogin field is not consulted.
     */
    public static boolean isLogin() {
        return !Tools.isEmpty(token);
    }

    public static boolean isRealName() {
        return !Tools.isEmpty(realname);
    }

    /**
     * Blanks the token, username, realname and avatar fields and overwrites their stored values
     * with empty strings, then passes null to SPUtil's money and phone savers.
     */
    public static void logout() {
        token = "";
        username = "";
        realname = "";
        avatar = "";
        SharePrefUtil.saveUserInfoString(context, "token", "");

        SharePrefUtil.saveString(context, "userName", "");
        SharePrefUtil.saveString(context, "realName", "");
        SharePrefUtil.saveString(context, "avatar", "");
        SPUtil.saveMoney(context, null);
        SPUtil.savePhone(context, null);

    }

    // 标的车辆图片（大图地址与类别名称），供图片浏览页翻看
    private ArrayList<String> picUrls = new ArrayList<>(), picNames = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so a caller's changes are seen by every later
     * reader.
     */
    public ArrayList<String> getPicUrls() {
        return picUrls;
    }

    /**
     * Replaces the reference, so the caller's list becomes the shared one.
     */
    public void setPicUrls(ArrayList<String> picUrls) {
        this.picUrls = picUrls;
    }

    public ArrayList<String> getPicNames() {
        return picNames;
    }

    public void setPicNames(ArrayList<String> picNames) {
        this.picNames = picNames;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Null is ignored. Otherwise the activity is removed from the stack and finished, even if it
     * was never added.
     */
    public void remove(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }
}
