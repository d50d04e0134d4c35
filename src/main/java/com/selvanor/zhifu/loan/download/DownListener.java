/*
 * Callback contract through which callers receive an integer progress value and a failure signal.
 */
package com.selvanor.zhifu.loan.download;

public interface DownListener {
    void setProgress(int progress);

    void fail();

}
