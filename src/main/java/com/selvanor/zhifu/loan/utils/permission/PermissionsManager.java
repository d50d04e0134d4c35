package com.selvanor.zhifu.loan.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 运行时权限申请: asks the system only for the permissions not yet held and reports to the
 * PermissionsResultAction. The screen that gets onRequestPermissionsResult passes it on through
 * notifyPermissionsChange.
 */
public class PermissionsManager {
    public static final int REQUEST_CODE = 2301;

    private static PermissionsManager mInstance;
    private final List<PermissionsResultAction> mPendingActions = new ArrayList<>(1);

    public static synchronized PermissionsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    /**
     * @param request true to ask the user for the missing permissions; false reports the first
     *                missing one to onDenied at once
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action, boolean request) {
        action.registerPermissions(permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            Permissions state;
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                state = Permissions.GRANTED;
            } else {
                state = request ? Permissions.NOT_FOUND : Permissions.DENIED;
            }
            if (state == Permissions.NOT_FOUND) {
                missing.add(permission);
            } else if (action.onResult(permission, state)) {
                return;
            }
        }
        if (!missing.isEmpty()) {
            mPendingActions.add(action);
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        }
    }

    /**
     * Hands the system's answer to every waiting action; an action that has ended is dropped.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        Iterator<PermissionsResultAction> iterator = mPendingActions.iterator();
        while (iterator.hasNext()) {
            PermissionsResultAction action = iterator.next();
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                Permissions state = results[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED;
                if (action.onResult(permissions[i], state)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
