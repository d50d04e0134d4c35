package com.selvanor.zhifu.loan.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 崩溃日志: an uncaught exception is written to files/crash/ and sent to the server
 * (Config/ClientErrorLogCollect), then handed on to the handler that was there before, which ends
 * the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    // 上报最多等待的时间（毫秒）
    private static final long REPORT_WAIT = 3000;

    private static CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context, so no Activity is kept alive by this singleton.
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not make this handler its own predecessor.
        if (current != this) {
            // May be null when no handler was installed before init. Then nothing runs after
            // reporting.
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Log, file, then server, all before the previous handler, because that handler ends the
        // process.
        String log = collectInfo(thread, ex);
        Log.e(TAG, log);
        saveToFile(log);
        report(log);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private String collectInfo(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // Local time, second resolution.
        printWriter.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        printWriter.println("version: " + Tools.getVersionNameString(mContext));
        printWriter.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        printWriter.println("thread: " + thread.getName());
        ex.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    private void saveToFile(String log) {
        try {
            File dir = new File(mContext.getFilesDir(), "crash");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Named by second, so two crashes within one second write to the same file and the
            // later one overwrites it.
            String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".log";
            FileWriter fw = new FileWriter(new File(dir, name));
            fw.write(log);
            fw.close();
        } catch (Exception e) {
            Log.e(TAG, "save crash log failed", e);
        }
    }

    /**
     * Sends the log on its own thread (the crash may be on the main thread, where network calls
     * are refused) and waits for it at most REPORT_WAIT ms.
     */
    private void report(final String log) {
        Thread sender = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("sContent", log);
                    // execute() is synchronous and runs on this sender thread.
                    RetrofitUtils.getService().captureCrash(RetrofitUtils.getParams(map)).execute();
                } catch (Throwable e) {
                    Log.e(TAG, "report crash failed", e);
                }
            }
        });
        sender.start();
        try {
            // Returns after at most 3000 ms even if the request has not finished. The crash then
            // proceeds regardless.
            sender.join(REPORT_WAIT);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
