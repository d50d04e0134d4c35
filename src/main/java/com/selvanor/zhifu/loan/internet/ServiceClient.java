package com.selvanor.zhifu.loan.internet;

import android.os.Handler;
import android.os.Looper;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.http.ApiUrl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The legacy screens' way to the server: one POST per act to {@code ApiUrl.API_BASE_URL + "legacy?act=<act>"},
 * the params as form fields plus the session's {@code _token_}; the reply is a JSON object
 * {@code {errorcode, dataresult, errormsg}} (errorcode 0 = success), handed to the callback on the main thread.
 * A request that fails or a reply that is not JSON reaches the callback as errorcode -1 with an errormsg.
 */
public class ServiceClient {
    public static final String PATH = "legacy";

    public interface Callback {
        void callback(JSONObject data);
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void call(final String act, Map<String, Object> params, final Callback cb) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Null values are sent as empty strings, and all others through toString.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
            }
        }
        // _token_ is added after params, so a param with the same key is sent as a second field as
        // well.
        form.add("_token_", MyApplication.token == null ? "" : MyApplication.token);
        final Request request = new Request.Builder()
                .url(ApiUrl.API_BASE_URL + PATH + "?act=" + act)
                .post(form.build())
                .build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject data;
                // try-with-resources closes the response on every path.
                try (Response response = client.newCall(request).execute()) {
                    // A non-2xx reply is still parsed. Only its JSON body decides errorcode.
                    data = new JSONObject(response.body().string());
                } catch (IOException | JSONException e) {
                    data = new JSONObject();
                    try {
                        // put cannot fail for these literal values, which is why the catch below
                        // is empty.
                        data.put("errorcode", -1);
                        data.put("errormsg", "网络请求失败");
                    } catch (JSONException ignored) {
                    }
                }
                final JSONObject reply = data;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback just drops the reply.
                        if (cb != null) cb.callback(reply);
                    }
                });
            }
        }).start();
    }
}
