/*
 * A screen with no layout of its own that asks for permissions on a caller's behalf.
 * startActivityForResult packs the permission names into the intent and starts it. onCreate either
 * finishes at once with PERMISSIONS_GRANTED, when none is missing, or asks the system.
 * onRequestPermissionsResult then turns the user's answer into the result code. The caller reads
 * that code in onActivityResult under the requestCode it passed in.
 */
package com.finance.nondo.radishfinance.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Asks for the given permissions, then finishes with PERMISSIONS_GRANTED or PERMISSIONS_DENIED.
 */
public class PermissionsActivity extends Activity {
    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 权限拒绝

    /**
     * Code for the system permission request only. It is unrelated to the requestCode the caller
     * used to start this screen.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "permissions";

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        // Stored as a String array, which is how onCreate reads it back.
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (new PermissionsChecker(this).lacksPermissions(permissions)) {
            // Activity.requestPermissions is the API 23 call. The answer comes back in
            // onRequestPermissionsResult with this same code.
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        } else {
            setResult(PERMISSIONS_GRANTED);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts true only if the answer is for this class's own request. Any single refusal among
        // several entries then turns the result into PERMISSIONS_DENIED.
        boolean granted = requestCode == PERMISSION_REQUEST_CODE;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        setResult(granted ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
        finish();
    }
}
