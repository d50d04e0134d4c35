/*
 * Downloads an apk from the url extra into the public Downloads folder and opens the system
 * installer on it. onStartCommand sets up the notification channel and builder, then starts a
 * worker thread that runs download. download updates the same notification as bytes arrive, then
 * either hands the file to installApk or turns the notification into a failure notice. The service
 * stops itself after each attempt.
 */
package com.selvanor.zhifu.loan.http.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.selvanor.zhifu.loan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包：进度显示在通知栏，下载完成后打开安装界面。
 * Started with the apk address in the "url" extra.
 */
public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    private static final String CHANNEL_ID = "download";
    /**
     * One id for every update, so each notify replaces the same notification instead of adding
     * another.
     */
    private static final int NOTIFY_ID = 1;
    /**
     * Fixed name, so each download overwrites the previous file.
     */
    private static final String APK_NAME = "zhifu_loan.apk";

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an empty url stops the service at once without showing anything.
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || url.length() == 0) {
            stopSelf();
            return START_NOT_STICKY;
        }
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, where a notification without a channel is
        // not shown.
        if (Build.VERSION.SDK_INT >= 26) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载",
                    NotificationManager.IMPORTANCE_LOW));
        }
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("正在下载新版本")
                .setProgress(100, 0, false)
                .setOngoing(true);
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
        // The download runs on its own thread; the service stops itself when it ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void download(String url) {
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        try {
            apkFile.getParentFile().mkdirs();
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            // Both the connect and the read timeout are 8 seconds; a stalled read ends in the
            // failure branch.
            http.setConnectTimeout(8000);
            http.setReadTimeout(8000);
            http.connect();
            // -1 when the server sends no length; the fileSize > 0 check below then leaves the bar
            // at 0 for the whole download.
            int fileSize = http.getContentLength();
            InputStream in = http.getInputStream();
            FileOutputStream out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            int read;
            long done = 0;
            int lastProgress = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Only whole-percent changes refresh the notification.
                if (fileSize > 0) {
                    // done is a long, so done * 100 cannot overflow; with fileSize 2,000,000,
                    // 8,192 bytes gives 0 and 20,480 bytes gives 1.
                    int progress = (int) (done * 100 / fileSize);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mBuilder.setProgress(100, progress, false).setContentText(progress + "%");
                        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
                    }
                }
            }
            out.close();
            in.close();
            http.disconnect();
            // The progress notification is removed before the installer opens.
            mNotificationManager.cancel(NOTIFY_ID);
            installApk(apkFile);
        } catch (Exception e) {
            Log.e(TAG, "下载失败", e);
            // setProgress(0, 0, false) hides the bar and setOngoing(false) lets the user dismiss
            // the notice.
            mBuilder.setContentTitle("下载失败").setContentText("").setProgress(0, 0, false).setOngoing(false);
            mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
        }
        stopSelf();
    }

    private void installApk(File apkFile) {
        // MyApplication relaxes the VM policy, so a file:// uri may be handed to the installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because startActivity is called from a Service, not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
