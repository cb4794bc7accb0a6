// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.app.AppApplication;

/**
 * Asks for runtime permissions: StartActivity calls back onSuccess at once when all are granted,
 * otherwise opens this (windowless) activity, which requests them and calls back onSuccess only
 * if the user grants all. Must be declared in the manifest.
 */
public class PermissionsActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST = 1;

    private static PermissionsCallBack pending;

    public static void StartActivity(String[] permissions, PermissionsCallBack callBack) {
        Context context = ActivityStack.getTopActivity();
        if (context == null) {
            context = AppApplication.INSTANCE;
        }
        if (context == null) {
            return;
        }
        if (granted(context, permissions)) {
            if (callBack != null) {
                callBack.onSuccess();
            }
            return;
        }
        pending = callBack;
        Intent intent = new Intent(context, PermissionsActivity.class).putExtra(EXTRA_PERMISSIONS, permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean granted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean all = grantResults.length > 0;
        for (int r : grantResults) {
            all &= r == PackageManager.PERMISSION_GRANTED;
        }
        PermissionsCallBack callBack = pending;
        pending = null;
        finish();
        if (all && callBack != null) {
            callBack.onSuccess();
        }
    }

    /** Told when every asked permission is granted. */
    public interface PermissionsCallBack {
        void onSuccess();
    }
}
