/*
 * Tells whether any of a set of permissions is missing, checking each one against the application
 * context.
 */
package com.finance.nondo.radishfinance.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限检测器
 */
public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        // Keeps the application context instead of the passed one, so a checker built from an
        // activity does not hold on to that activity.
        this.context = context.getApplicationContext();
    }

    // 缺少任一权限时返回true
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission. An empty list gives false.
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
