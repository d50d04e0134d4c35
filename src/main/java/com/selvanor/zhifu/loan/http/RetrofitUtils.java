/*
 * Builds Retrofit clients for APIService and the request strings sent through them. The service
 * getters build a new OkHttp client and Retrofit on every call, with the base URL chosen by a
 * flag, and store the result in a static field. The first getParams wraps caller conditions with
 * client and session fields, signs that JSON with the client RSA private key, wraps Sign and
 * SignData, and encrypts the result. HttpSubscriber.onNext reverses those steps on responses. The
 * second getParams returns plain envelope JSON with no identity fields, signing or encryption.
 */
package com.selvanor.zhifu.loan.http;

import android.content.Context;
import android.util.Log;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.utils.rsa.EncDecUtil;
import com.selvanor.zhifu.loan.utils.rsa.RSASignature;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    private static final int CONN_TIMEOUT = 12;
    private static final int READ_TIMEOUT = 60;
    /**
     * With HTML escaping off, characters such as <, > and = stay literal instead of becoming
     * unicode escapes.
     */
    public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * This field is overwritten on each newInstence call and reset to null first, so any flag
     * other than 1 or 2 returns null.
     */
    private static Retrofit mRetrofit = null;

    public static Retrofit newInstence(int flag) {
        // 定义OkHttp的builder
        mRetrofit = null;
        // OkHttp keeps the last value set, so the connect and read timeouts both end up at 20000
        // ms, and failed connections are not retried.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false);
        if (flag == 1) {
            // 用于构建Retrofit实例，并给他指定配置
            mRetrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(ApiUrl.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        } else if (flag == 2) {
            mRetrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(ApiUrl.API_UPLOAD_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Nothing is cached, so each call yields a service backed by a fresh client.
     */
    public static APIService getService() {

        return newInstence(1).create(APIService.class);
    }

    public static APIService getUploadService() {

        return newInstence(2).create(APIService.class);
    }

    private RetrofitUtils() {
    }

    public static String getParams(Map<String, Object> map) {
        String json = "";
        Map<String, Object> mRequestMap = new HashMap<>();
        Context context = MyApplication.getInstance().getApplicationContext();
        mRequestMap.put("ClientType", "1");
        mRequestMap.put("UserId", SPUtil.getUserName(context));
        mRequestMap.put("ToKen", MyApplication.token);
        mRequestMap.put("AppVersion", Tools.getVersionNameString(context));
        mRequestMap.put("DeviceToKen", SPUtil.getDeviceToken(context));
        mRequestMap.put("EquipmentNo", SPUtil.getDeviceId(context));
        // Both timestamps are fixed at "0" here; only the two-argument overload varies
        // UpdateTimeStamp.
        mRequestMap.put("RequestTimeStamp", "0");
        mRequestMap.put("UpdateTimeStamp", "0");
        mRequestMap.put("Condition", map);
        try {
            // The round trip through JSONObject produces the exact string that is signed. On a
            // JSONException the trace is printed and json keeps its initial value.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(mRequestMap));
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //私钥签名
        String signstr = RSASignature.sign(json, ApiUrl.CLIENT_RSA_PRIVATE_KEY);
        Log.i("lyh","签名文件"+signstr);
        Map<String, Object> mBMap = new HashMap<>();
        mBMap.put("Sign", signstr);
        mBMap.put("SignData", json);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonparm=gson.toJson(mBMap).toString();
        //加密
        String enc = EncDecUtil.enc("YOUR_ENC_KEY", jsonparm);
        Log.i("lyh", "enc" + enc);
        return enc;
    }

    /**
     * Unlike the overload above, this sends no user, token or device fields and skips signing and
     * encryption. modify goes into UpdateTimeStamp.
     */
    public static String getParams(Map<String, Object> map, String modify) {
        String json = "";
        Map<String, Object> mRequestMap = new HashMap<>();
        mRequestMap.put("ClientType", "1");
        mRequestMap.put("RequestTimeStamp", "0");
        mRequestMap.put("UpdateTimeStamp", modify);
        mRequestMap.put("Condition", map);
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(mRequestMap));
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("FKH", json);
        return json;
    }
}
