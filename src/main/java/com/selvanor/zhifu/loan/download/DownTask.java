/*
 * Downloads an APK into the app directory and resumes across runs, using a byte offset and total
 * size stored through SharePrefUtil. A missing local file resets that stored state. A stored
 * offset that matches the stored size is treated as complete. Otherwise the task requests the
 * bytes from the offset onward and writes each chunk at its position in the file. After each chunk
 * it saves the new offset and reports a percentage to the listener, and setPause can end the loop
 * early.
 */
package com.selvanor.zhifu.loan.download;

import android.content.Context;
import android.util.Log;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownTask implements Runnable {

    private int mMark;// 下载的文件位移

    private Context mContext;

    private DownListener mListener;

    private File dir;// 下载文件存放地址

    private File mApkFile;

    private boolean pause = false;

    private static final String TAG = "下载";

    public DownTask(Context context, DownListener listener) {
        mContext = context;
        mListener = listener;
        dir = MyApplication.getInstance().getAppDir();
    }

    public void run() {
        mMark = SharePrefUtil.getApkMark(mContext);
        File file = new File(MyApplication.getInstance().getAppDir(), "zhifu_360.apk");
        if (!file.exists()) {
            SharePrefUtil.saveApkMark(mContext, 0);
            SharePrefUtil.saveApkSize(mContext, 0);
            SharePrefUtil.saveIsDown(mContext, false);
            mMark = 0;
        }
        // A nonzero offset equal to the recorded size means the earlier run finished, so no
        // request is made.
        if (mMark == SharePrefUtil.getApkSize(mContext) && mMark != 0) {
            SharePrefUtil.saveIsDown(mContext, true);
            setProgress();
        } else {
            try {
                URL url = new URL("https://www.lender.example/download/app.apk");

                HttpURLConnection http = (HttpURLConnection) url.openConnection();
                http.setConnectTimeout(8000);//设置连接服务器超时时间
                http.setRequestProperty("Range", "bytes=" + mMark + "-");//设置request头里面的一些信息，这里主要设置当前的指针，目的是为了实现文件的断点续传
                http.setRequestProperty("Connection", "Keep-Alive");//这种是为长连接的。目的是为了实现保持连接状态。
                http.setReadTimeout(8000);//设置读取流的等待时间
                http.connect();
                // With a 206 reply the length covers only the rest of the file, e.g. offset 1000
                // plus 4000 remaining gives 5000.
                int fileSize = http.getContentLength();
                if (http.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                    fileSize += mMark;// 断点续传时返回的是剩余长度，加上已下载部分得到总大小
                }
                SharePrefUtil.saveApkSize(mContext, fileSize);
                Log.d(TAG, "文件总大小:" + fileSize);
                Log.d(TAG, "文件mark:" + mMark);
                InputStream inStream = http.getInputStream();//根据相应的url地址得到一个输入流

                byte[] buffer = new byte[8192];
                int offset = 0;
                mApkFile = new File(dir, "zhifu_360.apk");
                RandomAccessFile threadfile = new RandomAccessFile(mApkFile, "rwd");
                threadfile.seek(mMark);//seek(x)表示文件指针本次写开始的偏移位置
                // Pre-sizes the file to the full length so that bytes written at the offset land
                // inside it.
                threadfile.setLength(SharePrefUtil.getApkSize(mContext));
                while (!pause && (offset = inStream.read(buffer)) != -1) {
                    threadfile.write(buffer, 0, offset);// 文件保存
                    // The offset is saved after every chunk, so a pause or crash resumes from the
                    // last written byte.
                    SharePrefUtil.saveApkMark(mContext, SharePrefUtil.getApkMark(mContext) + offset);// 保存下载文件长度
                    setProgress();
                }
                threadfile.close();
                inStream.close();

            } catch (Exception e) {
                e.printStackTrace();
                // Every exception, whether on connect, read or write, is reported to the listener
                // as a failure.
                mListener.fail();
            }
        }

    }

    //设置下载进度
    private void setProgress() {
        // For example, 2500 of 5000 bytes gives 50. With both values 0 the float result is NaN,
        // and the int cast turns it into 0.
        int progress = (int) (((float) SharePrefUtil.getApkMark(mContext) / (float) SharePrefUtil.getApkSize(mContext)) * 100);
        mListener.setProgress(progress);
    }

    public void setPause(boolean isPause) {
        pause = isPause;
    }
}
