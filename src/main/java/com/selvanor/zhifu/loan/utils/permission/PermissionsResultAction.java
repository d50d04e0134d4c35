package com.selvanor.zhifu.loan.utils.permission;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 权限申请结果回调: onGranted once every permission asked for is held, or onDenied for the
 * first one refused; either ends the request. Both run on the main thread.
 */
public abstract class PermissionsResultAction {
    private final Set<String> mPermissions = new HashSet<>(1);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(String[] permissions) {
        Collections.addAll(mPermissions, permissions);
    }

    /**
     * Takes the state of one permission; true once the request has ended (all granted or one
     * denied). NOT_FOUND means it still has to be asked for, so nothing happens yet.
     */
    synchronized boolean onResult(final String permission, Permissions result) {
        if (result == Permissions.GRANTED) {
            mPermissions.remove(permission);
            if (mPermissions.isEmpty()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onGranted();
                    }
                });
                return true;
            }
        } else if (result == Permissions.DENIED) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onDenied(permission);
                }
            });
            return true;
        }
        return false;
    }
}
